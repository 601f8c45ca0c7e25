/*
 * Describes a vendor record returned over IPC: two UUIDs, first and last names, a list of Policy
 * entries and a url string, plus the inherited optional error. BaseAidlResponse writes and reads
 * the error first and then calls toParcel or fromParcel here. Those methods move the six fields in
 * one fixed order through ParcelHelper, each behind its own null-flag byte. equals and hashCode
 * combine the inherited error with every field, so two vendors match only when their errors match
 * too.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.List;
import java.util.UUID;

public class Vendor extends BaseAidlResponse {

    /**
     * DefaultCreator builds a Vendor through the public no-argument constructor and then fills it
     * from the parcel; without that constructor createFromParcel logs a warning and returns null.
     */
    public static final Parcelable.Creator<Vendor> CREATOR = DefaultCreator.getCreator(Vendor.class);

    private UUID uid;
    private String firstName;
    private String lastName;
    private UUID card;
    private List<Policy> policies;
    private String url;

    public Vendor() {
        super();
    }

    public Vendor(AidlError error) {
        super(error);
    }

    /**
     * The inherited error stays null here, so hasError returns false.
     */
    public Vendor(UUID uid, String firstName, String lastName, UUID card, List<Policy> policies, String url) {
        this.uid = uid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.card = card;
        this.policies = policies;
        this.url = url;
    }

    /**
     * Copies references, so the policies list is shared by both instances and a change made
     * through one is seen by the other.
     */
    public Vendor(Vendor other) {
        super(other);
        this.uid = other.uid;
        this.firstName = other.firstName;
        this.lastName = other.lastName;
        this.card = other.card;
        this.policies = other.policies;
        this.url = other.url;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Order has to mirror toParcel field for field, because the parcel holds no names. For
        // example, for a vendor with only uid set, toParcel writes byte 1 and the uid string, then
        // byte -1 for each of firstName, lastName, card, policies and url.
        this.uid = ParcelHelper.readUUID(in);
        this.firstName = ParcelHelper.readString(in);
        this.lastName = ParcelHelper.readString(in);
        this.card = ParcelHelper.readUUID(in);
        // Returns null, not an empty list, when the writer had a null policies list; an empty list
        // written by the sender comes back as an empty ArrayList.
        this.policies = ParcelHelper.readTypedList(in, Policy.CREATOR);
        this.url = ParcelHelper.readString(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.uid);
        ParcelHelper.writeString(dest, this.firstName);
        ParcelHelper.writeString(dest, this.lastName);
        ParcelHelper.writeUUID(dest, this.card);
        ParcelHelper.writeTypedList(dest, this.policies);
        ParcelHelper.writeString(dest, this.url);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public UUID getCard() {
        return card;
    }

    public void setCard(UUID card) {
        this.card = card;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public void setPolicies(List<Policy> policies) {
        this.policies = policies;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vendor)) return false;
        if (!super.equals(o)) return false;

        Vendor vendor = (Vendor) o;

        if (uid != null ? !uid.equals(vendor.uid) : vendor.uid != null) return false;
        if (firstName != null ? !firstName.equals(vendor.firstName) : vendor.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(vendor.lastName) : vendor.lastName != null)
            return false;
        if (card != null ? !card.equals(vendor.card) : vendor.card != null) return false;
        if (policies != null ? !policies.equals(vendor.policies) : vendor.policies != null)
            return false;
        return url != null ? url.equals(vendor.url) : vendor.url == null;

    }

    @Override
    public int hashCode() {
        // Starts from the error's hash and folds in each field with the multiplier 31, using 0 for
        // null fields, over the same fields equals compares.
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (card != null ? card.hashCode() : 0);
        result = 31 * result + (policies != null ? policies.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Vendor{" +
                "uid=" + uid +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", card=" + card +
                ", policies=" + policies +
                ", url='" + url + '\'' +
                "} " + super.toString();
    }
}
