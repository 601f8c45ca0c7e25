/*
 * Holds an organization record made of a UUID, name, website, logo string and creation Date, and
 * moves it through a Parcel as a BaseAidlResponse. The two value constructors differ only in
 * whether logo is supplied, and a copy constructor duplicates another instance. fromParcel and
 * toParcel share one field order, in which createdAt comes before logo rather than in declaration
 * order. equals and hashCode start from the base class and then cover all five fields.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.Date;
import java.util.UUID;

public class Organization extends BaseAidlResponse {

    public static final Parcelable.Creator<Organization> CREATOR = DefaultCreator.getCreator(Organization.class);

    private UUID uid;
    private String name;
    private String website;
    private String logo;
    private Date createdAt;

    public Organization() {
    }

    /**
     * Error-only reply: all five fields stay null.
     */
    public Organization(AidlError error) {
        super(error);
    }

    /**
     * Leaves logo null, so equals only matches another Organization whose logo is also null.
     */
    public Organization(UUID uid, String name, String website, Date createdAt) {
        this.uid = uid;
        this.name = name;
        this.website = website;
        this.createdAt = createdAt;
    }

    public Organization(UUID uid, String name, String website, String logo, Date createdAt) {
        this.uid = uid;
        this.name = name;
        this.website = website;
        this.logo = logo;
        this.createdAt = createdAt;
    }

    /**
     * Shallow copy: createdAt is a mutable Date shared with the source, so calling setTime on
     * either object's date changes both.
     */
    public Organization(Organization organization) {
        super(organization);

        this.uid = organization.uid;
        this.name = organization.name;
        this.website = organization.website;
        this.logo = organization.logo;
        this.createdAt = organization.createdAt;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // The order here (uid, name, website, createdAt, logo) differs from declaration order. It
        // must match toParcel, which also writes createdAt before logo, or the date and logo
        // values would be read from the wrong positions.
        this.uid = ParcelHelper.readUUID(in);
        this.name = ParcelHelper.readString(in);
        this.website = ParcelHelper.readString(in);
        this.createdAt = ParcelHelper.readDate(in);
        this.logo = ParcelHelper.readString(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.uid);
        ParcelHelper.writeString(dest, this.name);
        ParcelHelper.writeString(dest, this.website);
        ParcelHelper.writeDate(dest, this.createdAt);
        // logo is written last, mirroring its final position in fromParcel.
        ParcelHelper.writeString(dest, this.logo);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Exposes the createdAt field under the name CreationDate; equals, hashCode and toString still
     * work directly on createdAt.
     */
    public Date getCreationDate() {
        return createdAt;
    }

    public void setCreationDate(Date createdAt) {
        this.createdAt = createdAt;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Organization)) return false;
        if (!super.equals(o)) return false;

        Organization that = (Organization) o;

        if (this.uid != null ? !this.uid.equals(that.uid) : that.uid != null) return false;
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
        if (this.website != null ? !this.website.equals(that.website) : that.website != null)
            return false;
        if (this.logo != null ? !this.logo.equals(that.logo) : that.logo != null) return false;
        // Date.equals compares millisecond values, so two distinct Date objects for the same
        // instant count as equal.
        return this.createdAt != null ? this.createdAt.equals(that.createdAt) : that.createdAt == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.uid != null ? this.uid.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.website != null ? this.website.hashCode() : 0);
        result = 31 * result + (this.logo != null ? this.logo.hashCode() : 0);
        // Date.hashCode is derived from the same millisecond value that equals compares, keeping
        // the two methods consistent.
        result = 31 * result + (this.createdAt != null ? this.createdAt.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes in the output, while the Date is printed
        // through Date.toString without quotes.
        return "Organization{" +
                "uid=" + this.uid +
                ", name='" + this.name + '\'' +
                ", website='" + this.website + '\'' +
                ", logo='" + this.logo + '\'' +
                ", createdAt=" + this.createdAt +
                "} " + super.toString();
    }
}
