/*
 * Holds a key record as a parcelable response that can instead carry an AidlError through
 * BaseAidlResponse: a UUID, an int identifier, a string value and an optional expiry Date.
 * toParcel writes the four fields in declaration order, and fromParcel reads them back in that
 * same order. equals and hashCode cover the same four fields plus the inherited state.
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

public class Key extends BaseAidlResponse {

    public static final Parcelable.Creator<Key> CREATOR = DefaultCreator.getCreator(Key.class);

    private UUID uid;
    private int identifier;
    private String value;
    private Date expiryDate;

    public Key() {
    }

    public Key(AidlError error) {
        super(error);
    }

    public Key(UUID uid, int identifier, String value, Date expiryDate) {
        this.uid = uid;
        this.identifier = identifier;
        this.value = value;
        this.expiryDate = expiryDate;
    }

    /**
     * Shallow copy: the Date is mutable and shared by reference, so calling setTime on either
     * copy's expiry changes both.
     */
    public Key(Key other) {
        super(other);
        this.uid = other.uid;
        this.identifier = other.identifier;
        this.value = other.value;
        this.expiryDate = other.expiryDate;
    }

    @Override
    protected void fromParcel(Parcel in) {
        this.uid = ParcelHelper.readUUID(in);
        // The identifier is a primitive int read with Parcel.readInt to match the writeInt in
        // toParcel; it can't be null and defaults to 0 on an empty Key.
        this.identifier = in.readInt();
        this.value = ParcelHelper.readString(in);
        this.expiryDate = ParcelHelper.readDate(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.uid);
        dest.writeInt(this.identifier);
        ParcelHelper.writeString(dest, this.value);
        ParcelHelper.writeDate(dest, this.expiryDate);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Key)) return false;
        if (!super.equals(o)) return false;

        Key key = (Key) o;

        // The cheap primitive check runs before the object comparisons.
        if (identifier != key.identifier) return false;
        if (uid != null ? !uid.equals(key.uid) : key.uid != null) return false;
        if (value != null ? !value.equals(key.value) : key.value != null) return false;
        return expiryDate != null ? expiryDate.equals(key.expiryDate) : key.expiryDate == null;
    }

    @Override
    public int hashCode() {
        // Folds each field into the running value with multiplier 31, starting from the base hash.
        // For example, with a base hash of 0, a null uid, value and expiryDate, and identifier 7,
        // the steps give 0, 7, 217 and 6727.
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + identifier;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (expiryDate != null ? expiryDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Key{" +
                "uid=" + uid +
                ", identifier=" + identifier +
                ", value='" + value + '\'' +
                ", expiryDate=" + expiryDate +
                "} " + super.toString();
    }
}
