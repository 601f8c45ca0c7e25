package io.garvimex.core.aidl.parcelables.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

/**
 * Bean containing order's permission history
 */
public class PermissionHistory extends BaseAidlResponse {
    public static final Parcelable.Creator<PermissionHistory> CREATOR = DefaultCreator.getCreator(PermissionHistory.class);

    private UUID                      permissionUid;
    /**
     * Primitive flags default to false, so an empty or error instance reports both states as false
     * and isStatusChanged returns false.
     */
    private boolean previousStatus;
    private boolean nextStatus;

    /**
     * Instantiate an empty model object, to support AIDL parceling
     */
    public PermissionHistory() {
    }

    /**
     * Instantiate a model object bearing error details
     *
     * @param error {@link AidlError}
     */
    public PermissionHistory(AidlError error) {
        super(error);
    }

    /**
     * Instantiate permission history model object
     *
     * @param permissionUid  {@link UUID}
     * @param previousStatus boolean
     * @param nextStatus     boolean
     */
    public PermissionHistory(UUID permissionUid, boolean previousStatus, boolean nextStatus) {
        this.permissionUid = permissionUid;
        this.previousStatus = previousStatus;
        this.nextStatus = nextStatus;
    }

    /**
     * Instantiate a copy of the provided other instance
     *
     * @param other {@link PermissionHistory}
     */
    public PermissionHistory(PermissionHistory other) {
        super(other);
        this.permissionUid = other.permissionUid;
        this.previousStatus = other.previousStatus;
        this.nextStatus = other.nextStatus;
    }

    @Override
    protected void fromParcel(Parcel in) {
        this.permissionUid = ParcelHelper.readUUID(in);
        // Reads in the same order toParcel writes: UUID, previous status, then next status.
        this.previousStatus = ParcelHelper.readBoolean(in);
        this.nextStatus = ParcelHelper.readBoolean(in);
    }

    @Override
    protected void toParcel(Parcel out, int flags) {
        ParcelHelper.writeUUID(out, this.permissionUid);
        // Must mirror fromParcel; swapping the two flags would go unnoticed by isStatusChanged but
        // would invert the reported direction.
        ParcelHelper.writeBoolean(out, this.previousStatus);
        ParcelHelper.writeBoolean(out, this.nextStatus);

    }

    /**
     * @return {@link UUID}
     */
    public UUID getPermissionUid() {
        return this.permissionUid;
    }

    /**
     * @param permissionUid {@link UUID}
     */
    public void setPermissionUid(UUID permissionUid) {
        this.permissionUid = permissionUid;
    }

    /**
     * @return Value of status before the action
     */
    public boolean getPreviousStatus() {
        return this.previousStatus;
    }

    /**
     * @param previousStatus Value of status before the action
     */
    public void setPreviousStatus(boolean previousStatus) {
        this.previousStatus = previousStatus;
    }

    /**
     * @return Value of status after the action
     */
    public boolean getNextStatus() {
        return this.nextStatus;
    }


    /**
     * @param nextStatus Value of status after the action
     */
    public void setNextStatus(boolean nextStatus) {
        this.nextStatus = nextStatus;
    }


    /**
     * @return Status difference (changed / unchanged)
     */
    public boolean isStatusChanged() {
        // True for a change in either direction. For example, false to true gives true, and true
        // to true gives false.
        return (this.previousStatus != this.nextStatus);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionHistory)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        PermissionHistory that = (PermissionHistory) o;

        // The primitive flags are compared before the UUID, and a null UUID is equal only to
        // another null.
        if (this.previousStatus != that.previousStatus) {
            return false;
        }
        if (this.nextStatus != that.nextStatus) {
            return false;
        }
        return this.permissionUid != null ? this.permissionUid.equals(that.permissionUid) : that.permissionUid == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.permissionUid != null ? this.permissionUid.hashCode() : 0);
        // Each flag contributes 1 or 0, consistent with the == comparison in equals.
        result = 31 * result + (this.previousStatus ? 1 : 0);
        result = 31 * result + (this.nextStatus ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PermissionHistory{" +
                "permissionUid=" + this.permissionUid +
                ", previousStatus=" + this.previousStatus +
                ", nextStatus=" + this.nextStatus +
                "} " + super.toString();
    }

}
