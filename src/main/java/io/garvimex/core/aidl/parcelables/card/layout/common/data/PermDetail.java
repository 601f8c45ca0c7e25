/*
 * Pairs an integer index with a perm UUID and is the element type of the list held by DataPerm. It
 * writes the index as an int and then the UUID, and fromParcel reads them in that order. CREATOR
 * is what DataPerm passes when it rebuilds its list. Equality requires the same index and either
 * equal UUIDs or both UUIDs null.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

import java.util.UUID;

/**
 * Detail of a Perm
 */
public class PermDetail extends SimpleParcelable {

    /**
     * DataPerm.fromParcel uses this as the element creator for its typed list, so the field must
     * stay public and static.
     */
    public static final Parcelable.Creator<PermDetail> CREATOR = DefaultCreator.getCreator(PermDetail.class);

    private int index;
    private UUID permUid;

    /**
     * Empty constructor
     */
    public PermDetail() {
    }

    /**
     * Constructor
     *
     * @param index   Perm index
     * @param permUid Perm UUID
     */
    public PermDetail(int index, UUID permUid) {
        this.index = index;
        this.permUid = permUid;
    }

    @Override
    protected void fromParcel(Parcel in) {
        this.index = in.readInt();
        this.permUid = ParcelHelper.readUUID(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        ParcelHelper.writeUUID(dest, this.permUid);
    }

    /**
     * Get Perm index
     *
     * @return Perm index
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Set Perm index
     *
     * @param index Perm index
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Get Perm UUID
     *
     * @return Perm UUID
     */
    public UUID getPermUid() {
        return this.permUid;
    }

    /**
     * Set Perm UUID
     *
     * @param permUid Perm UUID
     */
    public void setPermUid(UUID permUid) {
        this.permUid = permUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PermDetail))
            return false;

        PermDetail that = (PermDetail) o;

        if (this.index != that.index) {
            return false;
        }
        // A null UUID matches only another null UUID, so PermDetail(1, null) equals PermDetail(1,
        // null) but not PermDetail(1, someUid).
        return this.permUid != null ? this.permUid.equals(that.permUid) : that.permUid == null;
    }

    @Override
    public int hashCode() {
        // Starts from the index and folds in the UUID hash, using 0 when the UUID is null; index 2
        // with no UUID hashes to 31*2+0 = 62.
        int result = this.index;
        result = 31 * result + (this.permUid != null ? this.permUid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PermDetail{" +
                "index=" + this.index +
                ", permUid=" + this.permUid +
                "} " + super.toString();
    }
}
