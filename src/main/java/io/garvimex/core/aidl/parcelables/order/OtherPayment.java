/*
 * Describes one non-card payment within an order, holding an id, an amount and a UUID for the
 * method, and carries it across processes as a Parcelable. toParcel and fromParcel handle uid,
 * amount and method in one fixed order that both must keep.
 */
package io.garvimex.core.aidl.parcelables.order;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

import java.util.UUID;

/**
 * الدفع عن طريق شيء آخرمن غير البطاقة
 * <p/>
 * A money transfert between a card an a vendor or a pointOfInterest, WITHOUT using a card.<br/>
 * For example: cash payment<br/>
 */
public class OtherPayment extends BaseAidlResponse {

	/**
	 * Android finds this static CREATOR field by name when rebuilding OtherPayment values.
	 */
	public static final Parcelable.Creator<OtherPayment> CREATOR = DefaultCreator.getCreator(OtherPayment.class);

	private UUID uid;

	private long     amount;
	private UUID     method;

	public OtherPayment() {
	}

	/**
	 * uid is left null.
	 */
	public OtherPayment(final long amount, final UUID method) {
		this.amount = amount;
		this.method = method;
	}

	public OtherPayment(final UUID uid, final long amount, final UUID method) {
		this.uid = uid;
		this.amount = amount;
		this.method = method;
	}

	/**
	 * Also copies base-class state through the super constructor.
	 */
	public OtherPayment(final OtherPayment copy) {
		super(copy);
		this.uid = copy.uid;
		this.method = copy.method;
		this.amount = copy.amount;
	}

	/**
	 * Order must match toParcel: uid, then the plain long amount, then method.
	 */
	@Override
	protected void fromParcel(final Parcel in) {
		this.uid = ParcelHelper.readUUID(in);
		this.amount = in.readLong();
		this.method = ParcelHelper.readUUID(in);
	}

	@Override
	protected void toParcel(final Parcel dest, final int flags) {
		ParcelHelper.writeUUID(dest, this.uid);
		dest.writeLong(this.amount);
		ParcelHelper.writeUUID(dest, this.method);
	}

	public UUID getUid() {
		return this.uid;
	}

	/**
	 * Replaces uid.
	 */
	public void setId(final UUID uid) {
		this.uid = uid;
	}

	public long getAmount() {
		return this.amount;
	}

	public void setAmount(final long amount) {
		this.amount = amount;
	}

	public UUID getMethod() {
		return this.method;
	}

	/**
	 * Replaces method.
	 */
	public void setType(final UUID method) {
		this.method = method;
	}

	/**
	 * Equal only when base state, amount, uid and method all match, with null matching only null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof OtherPayment)) return false;
		if (!super.equals(o)) return false;

		final OtherPayment that = (OtherPayment) o;

		if (amount != that.amount) return false;
		if (uid != null
				? !uid.equals(that.uid)
				: that.uid != null) return false;
		return method != null
				? method.equals(that.method)
				: that.method == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (uid != null ? uid.hashCode() : 0);
		result = 31 * result + (method != null ? method.hashCode() : 0);
		// The amount is folded from both 32-bit halves into the hash; the field order here differs
		// from equals, which does not affect correctness.
		result = 31 * result + (int) (amount ^ (amount >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "OtherPayment{" +
				"uid=" + uid +
				", method=" + method +
				", amount=" + amount +
				"} " + super.toString();
	}
}
