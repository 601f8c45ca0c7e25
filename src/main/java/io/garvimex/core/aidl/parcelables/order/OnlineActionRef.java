/*
 * Holds a UUID together with a long amount as an Android Parcelable, and extends BaseAidlResponse
 * so that it can carry an AidlError instead. fromParcel and toParcel handle uid first and amount
 * second, and that order has to stay the same in both methods. equals and hashCode combine the
 * base-class result with both fields.
 */
package io.garvimex.core.aidl.parcelables.order;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

public class OnlineActionRef extends BaseAidlResponse {

    public static final Parcelable.Creator<OnlineActionRef> CREATOR = DefaultCreator.getCreator(OnlineActionRef.class);

    /**
     * Is null after the no-argument or error constructor unless setUid is called later.
     */
    private UUID uid;
    private long amount;

    public OnlineActionRef() {
        super();
    }

    public OnlineActionRef(AidlError error) {
        super(error);
    }

    /**
     * Sets both fields on top of the base no-argument constructor, so no error is attached.
     */
    public OnlineActionRef(UUID uid, long amount) {
        super();
        this.uid = uid;
        this.amount = amount;
    }

    /**
     * The copy shares the UUID reference, which is harmless because UUID is immutable.
     */
    public OnlineActionRef(OnlineActionRef other) {
        super(other);
        this.uid = other.uid;
        this.amount = other.amount;
    }

    @Override
    protected void fromParcel(final Parcel in) {
        // Reads the values in the same order toParcel writes them: the UUID first, then the long.
        this.uid = ParcelHelper.readUUID(in);
        this.amount = in.readLong();
    }

    @Override
    protected void toParcel(final Parcel parcel, final int flags) {
        ParcelHelper.writeUUID(parcel, uid);
        parcel.writeLong(amount);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnlineActionRef)) return false;
        if (!super.equals(o)) return false;

        OnlineActionRef that = (OnlineActionRef) o;

        if (amount != that.amount) return false;
        // Treats two null uids as equal, and a null uid and a non-null uid as unequal.
        return uid != null ? uid.equals(that.uid) : that.uid == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        // Folds the 64-bit amount into 32 bits by XORing its high half into its low half.
        result = 31 * result + (int) (amount ^ (amount >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Appends the base-class string after the two fields.
        return "OnlineActionRef{" +
                "uid=" + uid +
                ", amount=" + amount +
                "} " + super.toString();
    }
}
