/*
 * Extends Data with a counter UUID and keeps the parent's type and position. The parcel layout is
 * the parent's fields followed by the UUID. equals and hashCode first apply the parent's checks
 * and then the UUID.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.enums.DataType;

import java.util.UUID;

/**
 * Data for Counter
 */
public class DataCounter extends Data {

    public static final Parcelable.Creator<DataCounter> CREATOR = DefaultCreator.getCreator(DataCounter.class);

    private UUID counterUid;

    /**
     * Empty constructor
     */
    public DataCounter() {
    }

    /**
     * Constructor
     *
     * @param type       Data type
     * @param position   Data position
     * @param counterUid Counter UUID
     */
    public DataCounter(DataType type, int position, UUID counterUid) {
        super(type, position);
        this.counterUid = counterUid;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // The parent's fields must be read first because toParcel writes them first; reading the
        // UUID earlier would consume bytes meant for the type.
        super.fromParcel(in);
        this.counterUid = ParcelHelper.readUUID(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        super.toParcel(dest, flags);
        ParcelHelper.writeUUID(dest, this.counterUid);
    }

    /**
     * Get Counter UUID
     *
     * @return Counter UUID
     */
    public UUID getCounterUid() {
        return this.counterUid;
    }

    /**
     * Set Counter UUID
     *
     * @param counterUid Counter UUID
     */
    public void setCounterUid(UUID counterUid) {
        this.counterUid = counterUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DataCounter))
            return false;
        // Delegates the type and position comparison to Data before comparing the UUID, which
        // matches only if both are null or UUID.equals holds.
        if (!super.equals(o))
            return false;

        DataCounter that = (DataCounter) o;

        return this.counterUid != null ? this.counterUid.equals(that.counterUid) : that.counterUid == null;
    }

    @Override
    public int hashCode() {
        // Extends the parent hash by one more step: the parent hash times 31, plus the UUID hash
        // or plus 0 when the UUID is null.
        int result = super.hashCode();
        result = 31 * result + (this.counterUid != null ? this.counterUid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DataCounter{" +
                "counterUid=" + this.counterUid +
                "} " + super.toString();
    }
}
