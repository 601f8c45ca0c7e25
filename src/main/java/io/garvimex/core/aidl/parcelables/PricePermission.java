package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

/**
 * Parcelable that encapsulate the permission to sell a product at a different price.
 */
public class PricePermission extends BaseAidlResponse {

    /**
     * Android finds this through the field name CREATOR when unmarshalling. It must stay public,
     * static and named exactly this.
     */
    public static final Parcelable.Creator<PricePermission> CREATOR = DefaultCreator.getCreator(PricePermission.class);

    //region ATTRIBUTES

    /**
     * UUID of the product to sell.
     */
    private UUID uid;
    /**
     * Price decrement to apply when selling the product.
     */
    private Integer decreaseBy;


    //endregion

    //region CONSTRUCTOR

    /**
     * Create an empty {@link PricePermission}.
     */
    public PricePermission() {
        // nothing to do
    }

    /**
     * Create a new {@link PricePermission} with the given value.
     *
     * @param uid The product uid
     * @param decreaseBy The price decrement
     */
    public PricePermission(final UUID uid, final Integer decreaseBy) {
        // decreaseBy is a boxed Integer, so null is accepted here and kept as null rather than
        // turned into 0.
        super();
        this.uid = uid;
        this.decreaseBy = decreaseBy;
    }

    /**
     * Create a {@link PricePermission} with an error during the parcel operation.
     *
     * @param error Error that occurred
     */
    public PricePermission(final AidlError error) {
        super(error);
    }

    /**
     * Create a new {@link PricePermission} from an existed one
     *
     * @param pricePermission the {@link PricePermission} to copy
     */
    public PricePermission(final PricePermission pricePermission) {
        // The copy shares the same UUID and Integer objects. Both are immutable, so neither
        // instance can change the other.
        super(pricePermission);
        uid = pricePermission.uid;
        decreaseBy = pricePermission.decreaseBy;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // The read order, UUID then decrement, must match toParcel exactly, because the Parcel
        // holds values only by position.
        uid = ParcelHelper.readUUID(in);
        decreaseBy = ParcelHelper.readInt(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, uid);
        ParcelHelper.writeInt(dest, decreaseBy);
    }

    //endregion

    //region METHODS

    /**
     * Get the UUID of the product to sell.
     *
     * @return The product UUID
     */
    public UUID getUid() {
        return uid;
    }

    /**
     * Set the UUID of the product to sell.
     *
     * @param uid The product UUID
     */
    public void setUid(UUID uid) {
        // Unlike in PreSale, the setters here return nothing, so calls on a PricePermission cannot
        // be chained.
        this.uid = uid;
    }

    /**
     * Return the price decrement to apply when selling the product.
     *
     * @return The price decrement
     */
    public Integer getDecreaseBy() {
        return decreaseBy;
    }

    /**
     * Set the price decrement to apply when selling the product.
     *
     * @param decreaseBy The price decrement
     */
    public void setDecreaseBy(Integer decreaseBy) {
        this.decreaseBy = decreaseBy;
    }
    //endregion

    //region EQUALS/HASHCODE/TOSTRING

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PricePermission)) return false;
        if (!super.equals(o)) return false;

        final PricePermission that = (PricePermission) o;

        if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
        // Integer.equals compares the numeric value, so two separately boxed equal decrements
        // still count as equal.
        return decreaseBy != null ? decreaseBy.equals(that.decreaseBy) : that.decreaseBy == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (decreaseBy != null ? decreaseBy.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PricePermission{" +
                "uid=" + uid +
                ", decreaseBy=" + decreaseBy +
                "} " +
                super.toString();
    }

    //endregion
}
