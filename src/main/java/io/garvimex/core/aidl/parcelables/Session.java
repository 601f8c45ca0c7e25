package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.Date;
import java.util.UUID;

/**
 * Response describing a session: its own UID, the vendor, vendor card, point of interest and
 * contract UIDs, the start and end dates, and the application. All fields may be null.
 */
public class Session extends BaseAidlResponse {

    /**
     * The name CREATOR and the public static modifiers are required for Android to rebuild a
     * Session from a Parcel.
     */
    public static final Parcelable.Creator<Session> CREATOR = DefaultCreator.getCreator(Session.class);

    //region ATTRIBUTES

    /**
     * Uid of the session.
     */
    private UUID uid;

    /**
     * UID of the vendor.
     */
    private UUID vendor;
    /**
     * UID of the vendor card.
     */
    private UUID vendorCardUid;
    /**
     * UID of the point of interest.
     */
    private UUID pointOfInterest;
    /**
     * Date of the beginning of the session.
     */
    private Date startDate;
    /**
     * Date of the end of the session.
     */
    private Date endDate;
    /**
     * Application of the session.
     */
    private String application;
    /**
     * UID of the contract.
     */
    private UUID contract;
    //endregion

    //region CONSTRUCTOR

    /**
     * Create an empty {@link Session}.
     */
    public Session() {
        // nothing to do
    }

    /**
     * Create a new {@link Session} with the given value.
     */
    public Session(UUID uid, UUID vendor, UUID vendorCardUid, UUID pointOfInterest, Date startDate, Date endDate, String application, UUID contract) {
        // Both dates are stored as references. A Date is mutable, so if the caller changes the
        // same Date object later, this session changes too.
        super();
        this.uid = uid;
        this.vendor = vendor;
        this.vendorCardUid = vendorCardUid;
        this.pointOfInterest = pointOfInterest;
        this.startDate = startDate;
        this.endDate = endDate;
        this.application = application;
        this.contract = contract;
    }

    /**
     * Create a {@link Session} with an error during the parcel operation.
     *
     * @param error Error that occurred
     */
    public Session(final AidlError error) {
        // Only the error is stored. Every session field stays null.
        super(error);
    }

    /**
     * Create a new {@link Session} from an existed one
     *
     * @param session the {@link Session} to copy
     */
    public Session(final Session session) {
        // UUIDs and the string are immutable, but startDate and endDate are shared mutable Date
        // objects. Calling setTime on one changes both sessions.
        super(session);
        uid = session.uid;
        vendor = session.vendor;
        vendorCardUid = session.vendorCardUid;
        pointOfInterest = session.pointOfInterest;
        startDate = session.startDate;
        endDate = session.endDate;
        application = session.application;
        contract = session.contract;
    }

    @Override
    protected void fromParcel(final Parcel in) {
        // Order: four UUIDs (uid, vendor, vendor card, point of interest), then the start and end
        // dates, then the application, with contract last. This must match toParcel exactly,
        // because a swap between two UUIDs would not fail and would silently mix up the IDs.
        uid = ParcelHelper.readUUID(in);
        vendor = ParcelHelper.readUUID(in);
        vendorCardUid = ParcelHelper.readUUID(in);
        pointOfInterest = ParcelHelper.readUUID(in);
        startDate = ParcelHelper.readDate(in);
        endDate = ParcelHelper.readDate(in);
        application = ParcelHelper.readString(in);
        contract = ParcelHelper.readUUID(in);
    }

    @Override
    protected void toParcel(final Parcel dest, final int flags) {
        // The write order is the layout fromParcel reads back. A new field has to be added at the
        // same position in both methods.
        ParcelHelper.writeUUID(dest, uid);
        ParcelHelper.writeUUID(dest, vendor);
        ParcelHelper.writeUUID(dest, vendorCardUid);
        ParcelHelper.writeUUID(dest, pointOfInterest);
        ParcelHelper.writeDate(dest, startDate);
        ParcelHelper.writeDate(dest, endDate);
        ParcelHelper.writeString(dest, application);
        ParcelHelper.writeUUID(dest, contract);
    }

    //endregion

    //region METHODS

    /**
     * @return the uid
     */
    public UUID getUid() {
        return uid;
    }

    /**
     * @param uid the uid to set
     */
    public void setUid(UUID uid) {
        this.uid = uid;
    }

    /**
     * @return the vendor
     */
    public UUID getVendor() {
        return vendor;
    }

    /**
     * @param vendor the vendor to set
     */
    public void setVendor(UUID vendor) {
        this.vendor = vendor;
    }

    /**
     * @return the vendorCardUid
     */
    public UUID getVendorCardUid() {
        return vendorCardUid;
    }

    /**
     * @param vendorCardUid the vendorCardUid to set
     */
    public void setVendorCardUid(UUID vendorCardUid) {
        this.vendorCardUid = vendorCardUid;
    }

    /**
     * @return the pointOfInterest
     */
    public UUID getPointOfInterest() {
        return pointOfInterest;
    }

    /**
     * @param pointOfInterest the pointOfInterest to set
     */
    public void setPointOfInterest(UUID pointOfInterest) {
        this.pointOfInterest = pointOfInterest;
    }

    /**
     * @return the startDate
     */
    public Date getStartDate() {
        // The stored Date itself is returned, so changing it through this reference also changes
        // the session.
        return startDate;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate) {
        // The Date is kept by reference, not copied.
        this.startDate = startDate;
    }

    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * @return the application
     */
    public String getApplication() {
        return application;
    }

    /**
     * @param application the application to set
     */
    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * @return the contract
     */
    public UUID getContract() {
        return contract;
    }

    /**
     * @param contract the contract to set
     */
    public void setContract(UUID contract) {
        this.contract = contract;
    }

    //endregion

    //region EQUALS/HASHCODE/TOSTRING

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Session)) return false;
        // Inherited state is compared first, and a difference there ends the comparison.
        if (!super.equals(o)) return false;

        Session session = (Session) o;

        if (uid != null ? !uid.equals(session.uid) : session.uid != null) return false;
        if (vendor != null ? !vendor.equals(session.vendor) : session.vendor != null) return false;
        if (vendorCardUid != null ? !vendorCardUid.equals(session.vendorCardUid) : session.vendorCardUid != null)
            return false;
        if (pointOfInterest != null ? !pointOfInterest.equals(session.pointOfInterest) : session.pointOfInterest != null)
            return false;
        // Date.equals compares the millisecond value, so two Date objects for the same instant are
        // equal.
        if (startDate != null ? !startDate.equals(session.startDate) : session.startDate != null)
            return false;
        if (endDate != null ? !endDate.equals(session.endDate) : session.endDate != null)
            return false;
        if (application != null ? !application.equals(session.application) : session.application != null)
            return false;
        return contract != null ? contract.equals(session.contract) : session.contract == null;

    }

    @Override
    public int hashCode() {
        // This covers the same fields, in the same order, as equals, so equal sessions hash alike.
        // A null field adds 0.
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (vendor != null ? vendor.hashCode() : 0);
        result = 31 * result + (vendorCardUid != null ? vendorCardUid.hashCode() : 0);
        result = 31 * result + (pointOfInterest != null ? pointOfInterest.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (application != null ? application.hashCode() : 0);
        result = 31 * result + (contract != null ? contract.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Dates are printed with Date.toString, which uses the default time zone, so the text for
        // the same session can differ between devices.
        return "Session{" +
                "uid=" + uid +
                ", vendor=" + vendor +
                ", vendorCardUid=" + vendorCardUid +
                ", pointOfInterest=" + pointOfInterest +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", application='" + application + '\'' +
                ", contract=" + contract +
                "} " +
                super.toString();
    }

    //endregion
}
