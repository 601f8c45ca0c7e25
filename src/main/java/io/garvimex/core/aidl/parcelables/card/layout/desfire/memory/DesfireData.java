/*
 * Groups a card's mapped applications with the AID held in garvimexAid, plus optional permission
 * and counter lists. Lookups work in two steps: getGarvimexApplication searches applications for
 * that AID, then getGarvimexFile and hasFile search the files of the match for a DataField. The
 * four fields go to and from a Parcel in one fixed order. Equality covers all four fields, with
 * nulls treated as values.
 */
package io.garvimex.core.aidl.parcelables.card.layout.desfire.memory;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.Data;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.DataCounter;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.DataPerm;
import io.garvimex.core.aidl.parcelables.card.layout.common.enums.DataField;
import io.garvimex.core.aidl.parcelables.card.layout.common.interfaces.IPrivateData;
import io.garvimex.core.aidl.parcelables.card.layout.desfire.application.DesfireEV1Application;
import io.garvimex.core.aidl.parcelables.card.layout.desfire.file.DesfireEV1File;

import java.util.List;

/**
 * Mapped content of a DESFire card: every application, the AID of the one treated as the Garvimex
 * application, and optional permission and counter lists.
 */
public class DesfireData extends SimpleParcelable implements IPrivateData {
    public static final Parcelable.Creator<DesfireData> CREATOR = DefaultCreator.getCreator(DesfireData.class);

    //-- Mapped fields --//
    private Integer garvimexAid;
    /**
     * Any list may be null. The getters return the stored list itself, so a caller that changes it
     * changes this object.
     */
    private List<DesfireEV1Application> applications;
    private List<DataPerm> permissions;
    private List<DataCounter> counters;

    public DesfireData() {

    }

    /**
     * Leaves permissions and counters null, so hasPermissions and hasCounter return false.
     */
    public DesfireData(Integer garvimexAid, List<DesfireEV1Application> applications) {
        this(garvimexAid, applications, null, null);
    }

    public DesfireData(Integer garvimexAid, List<DesfireEV1Application> applications, List<DataPerm> permissions, List<DataCounter> counters) {
        this.garvimexAid = garvimexAid;
        this.applications = applications;
        this.permissions = permissions;
        this.counters = counters;
    }

    /**
     * Shallow copy: the three lists are shared with source, not duplicated.
     */
    public DesfireData(DesfireData source) {
        this.garvimexAid = source.garvimexAid;
        this.applications = source.applications;
        this.permissions = source.permissions;
        this.counters = source.counters;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Reads the Integer and then the three lists in the order toParcel writes them. Each list
        // is rebuilt with the CREATOR of its element type.
        garvimexAid = ParcelHelper.readInt(in);
        applications = ParcelHelper.readTypedList(in, DesfireEV1Application.CREATOR);
        permissions  = ParcelHelper.readTypedList(in, DataPerm.CREATOR);
        counters = ParcelHelper.readTypedList(in, DataCounter.CREATOR);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeInt(dest, garvimexAid);
        ParcelHelper.writeTypedList(dest, applications);
        ParcelHelper.writeTypedList(dest, permissions);
        ParcelHelper.writeTypedList(dest, counters);
    }

    /**
     * Returns the first application whose AID equals garvimexAid, or null if none does. The
     * applications list must be set, since a null list throws NullPointerException in the loop.
     */
    public DesfireEV1Application getGarvimexApplication() {
        // Walks the list in order, so when two applications share the AID the earlier one is
        // returned.
        for (DesfireEV1Application application : applications) {
            // An application whose getAid returns null throws NullPointerException here, because
            // equals is called on that value.
            if (application.getAid().equals(this.garvimexAid)) {
                return application;
            }
        }
        return null;
    }

    public List<DesfireEV1Application> getApplications() {
        return applications;
    }

    public void setApplications(List<DesfireEV1Application> applications) {
        this.applications = applications;
    }

    public List<DataPerm> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<DataPerm> permissions) {
        this.permissions = permissions;
    }

    public List<DataCounter> getCounters() {
        return counters;
    }

    public void setCounters(List<DataCounter> counters) {
        this.counters = counters;
    }

    @Override
    public boolean hasCounter() {
        // True only for a non-null, non-empty list; an empty list counts as having no counters.
        return this.getCounters() != null && !this.getCounters().isEmpty();
    }

    @Override
    public Data getData(DataField key) {
        // The result does not depend on key: this type reports no Data, no data presence and no
        // offset through these IPrivateData methods.
        return null;
    }

    @Override
    public boolean hasData(DataField key) {
        return false;
    }

    @Override
    public boolean hasOffset() {
        return false;
    }

    @Override
    public boolean hasPermissions() {
        // Uses the same null-or-empty rule as hasCounter.
        return this.getPermissions() != null && !this.getPermissions().isEmpty();
    }

    /**
     * Same search as getGarvimexFile: true exactly when that method would return non-null. False
     * when no application matches garvimexAid.
     */
    public boolean hasFile(DataField dataField) {
        // Each call searches the applications again, so hasFile followed by getGarvimexFile runs
        // the same search twice.
        DesfireEV1Application application = getGarvimexApplication();
        if (application != null) {
            for (DesfireEV1File file : application.getFiles()) {
                // Example: files A and B tagged X and Y; asking for Y checks A, fails, then
                // returns true at B.
                if (file.getDataField().equals(dataField)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first file of the Garvimex application whose data field equals dataField.
     * Returns null when either the application or the file is absent.
     */
    public DesfireEV1File getGarvimexFile(DataField dataField) {
        // Finds the application the same way hasFile does, so the two methods always agree on
        // which files are searched.
        DesfireEV1Application application = getGarvimexApplication();
        if (application != null) {
            for (DesfireEV1File file : application.getFiles()) {
                // When two files share a DataField, the first one in the list is returned.
                if (file.getDataField().equals(dataField)) {
                    return file;
                }
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return "DesfireData{" +
                "garvimexAid=" + garvimexAid +
                ", applications=" + applications +
                ", permissions=" + permissions +
                ", counters=" + counters +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass means an instance of a subclass never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        DesfireData that = (DesfireData) o;
        if (garvimexAid != null ? !garvimexAid.equals(that.garvimexAid) : that.garvimexAid != null)
            return false;
        if (applications != null ? !applications.equals(that.applications) : that.applications != null)
            return false;
        if (permissions != null ? !permissions.equals(that.permissions) : that.permissions != null)
            return false;
        return counters != null ? counters.equals(that.counters) : that.counters == null;
    }

    @Override
    public int hashCode() {
        // Example: garvimexAid hash 3 and three null lists give 3, 93, 2883, 89373.
        int result = garvimexAid != null ? garvimexAid.hashCode() : 0;
        result = 31 * result + (applications != null ? applications.hashCode() : 0);
        result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
        result = 31 * result + (counters != null ? counters.hashCode() : 0);
        return result;
    }

}
