/*
 * Extends Data with a list of PermDetail entries. The list follows the parent's type and position
 * in the parcel. On read it is rebuilt through PermDetail.CREATOR, so each element goes through
 * PermDetail's own fromParcel.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.enums.DataType;

import java.util.List;

/**
 * Data for Perm
 */
public class DataPerm extends Data {

    public static final Parcelable.Creator<DataPerm> CREATOR = DefaultCreator.getCreator(DataPerm.class);

    private List<PermDetail> perm;

    /**
     * Empty constructor
     */
    public DataPerm() {
    }

    /**
     * Constructor
     *
     * @param type     Data type
     * @param position Data position
     * @param perm     Perms
     */
    public DataPerm(DataType type, int position, List<PermDetail> perm) {
        super(type, position);
        // Stores the caller's list itself, not a copy, so later changes the caller makes to that
        // list show up here; setPerm and getPerm behave the same way.
        this.perm = perm;
    }

    @Override
    protected void fromParcel(Parcel in) {
        super.fromParcel(in);
        // Read after the parent's fields to match the write order in toParcel.
        this.perm = ParcelHelper.readTypedList(in, PermDetail.CREATOR);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        super.toParcel(dest, flags);
        ParcelHelper.writeTypedList(dest, this.perm);
    }

    /**
     * Get Perms
     *
     * @return Perms
     */
    public List<PermDetail> getPerm() {
        return this.perm;
    }

    /**
     * Set Perms
     *
     * @param perm Perms
     */
    public void setPerm(List<PermDetail> perm) {
        this.perm = perm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DataPerm))
            return false;
        if (!super.equals(o))
            return false;

        DataPerm dataPerm = (DataPerm) o;

        // List equality compares elements pairwise in order, so the same PermDetail entries in a
        // different order make two DataPerm objects unequal.
        return this.perm != null ? this.perm.equals(dataPerm.perm) : dataPerm.perm == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.perm != null ? this.perm.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DataPerm{" +
                "perm=" + this.perm +
                "} " + super.toString();
    }
}
