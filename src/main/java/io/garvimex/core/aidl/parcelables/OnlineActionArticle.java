/*
 * Holds one line of an OnlineAction: a UUID plus five long values, four named like the parent's
 * totals and an extra vat. It is sent as a BaseAidlResponse inside the parent's typed list, so its
 * fromParcel and toParcel define the nested layout that the parent's list read depends on. equals,
 * hashCode and toString cover every field after the base class state.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

public class OnlineActionArticle extends BaseAidlResponse {

    /**
     * OnlineAction.fromParcel passes this creator to ParcelHelper.readTypedList to rebuild each
     * element of its articles list.
     */
    public static final Parcelable.Creator<OnlineActionArticle> CREATOR = DefaultCreator.getCreator(OnlineActionArticle.class);

    private UUID uid;
    private long amount;
    private long refundable;
    private long nonRefundable;
    private long nonAccounting;
    /**
     * vat is stored as a raw long like the other amounts, and nothing here ties it to amount.
     */
    private long vat;

    public OnlineActionArticle() {
    }

    /**
     * Error-only reply: uid stays null and all five amounts stay 0.
     */
    public OnlineActionArticle(AidlError error) {
        super(error);
    }

    public OnlineActionArticle(UUID uid, long amount, long refundable, long nonRefundable, long nonAccounting, long vat) {
        this.uid = uid;
        this.amount = amount;
        this.refundable = refundable;
        this.nonRefundable = nonRefundable;
        this.nonAccounting = nonAccounting;
        this.vat = vat;
    }

    /**
     * The fields of this class are one UUID, which is immutable, and primitives, so this copy
     * shares no mutable state with the source through them.
     */
    public OnlineActionArticle(OnlineActionArticle onlineActionArticle) {
        super(onlineActionArticle);

        this.uid = onlineActionArticle.uid;
        this.amount = onlineActionArticle.amount;
        this.refundable = onlineActionArticle.refundable;
        this.nonRefundable = onlineActionArticle.nonRefundable;
        this.nonAccounting = onlineActionArticle.nonAccounting;
        this.vat = onlineActionArticle.vat;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Order is uid, amount, refundable, nonRefundable, nonAccounting, vat and must match
        // toParcel. Because articles sit back to back in the parent's list, a mismatch here would
        // also misplace every following article.
        this.uid = ParcelHelper.readUUID(in);
        this.amount = in.readLong();
        this.refundable = in.readLong();
        this.nonRefundable = in.readLong();
        this.nonAccounting = in.readLong();
        this.vat = in.readLong();
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.uid);
        dest.writeLong(this.amount);
        dest.writeLong(this.refundable);
        dest.writeLong(this.nonRefundable);
        dest.writeLong(this.nonAccounting);
        dest.writeLong(this.vat);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getRefundable() {
        return refundable;
    }

    public void setRefundable(long refundable) {
        this.refundable = refundable;
    }

    public long getNonRefundable() {
        return nonRefundable;
    }

    public void setNonRefundable(long nonRefundable) {
        this.nonRefundable = nonRefundable;
    }

    public long getNonAccounting() {
        return nonAccounting;
    }

    public void setNonAccounting(long nonAccounting) {
        this.nonAccounting = nonAccounting;
    }

    public long getVat() {
        return vat;
    }

    public void setVat(long vat) {
        this.vat = vat;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnlineActionArticle)) return false;
        if (!super.equals(o)) return false;

        OnlineActionArticle that = (OnlineActionArticle) o;

        if (this.amount != that.amount) return false;
        if (this.refundable != that.refundable) return false;
        if (this.nonRefundable != that.nonRefundable) return false;
        if (this.nonAccounting != that.nonAccounting) return false;
        if (this.vat != that.vat) return false;
        // uid is compared last, after the cheap primitive checks; two null uids are treated as
        // equal.
        return this.uid != null ? this.uid.equals(that.uid) : that.uid == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.uid != null ? this.uid.hashCode() : 0);
        // Each long is folded by XORing its high and low halves. For example, vat -1L gives
        // 0xFFFFFFFF00000000 after the XOR, which casts to 0, so -1 and 0 contribute the same
        // value.
        result = 31 * result + (int) (this.amount ^ (this.amount >>> 32));
        result = 31 * result + (int) (this.refundable ^ (this.refundable >>> 32));
        result = 31 * result + (int) (this.nonRefundable ^ (this.nonRefundable >>> 32));
        result = 31 * result + (int) (this.nonAccounting ^ (this.nonAccounting >>> 32));
        result = 31 * result + (int) (this.vat ^ (this.vat >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "OnlineActionArticle{" +
                "uid=" + this.uid +
                ", amount=" + this.amount +
                ", refundable=" + this.refundable +
                ", nonRefundable=" + this.nonRefundable +
                ", nonAccounting=" + this.nonAccounting +
                ", vat=" + this.vat +
                "} " + super.toString();
    }
}
