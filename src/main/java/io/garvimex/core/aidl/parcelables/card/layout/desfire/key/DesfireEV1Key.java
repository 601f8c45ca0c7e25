/*
 * Holds one key entry made of a key number, a key string and a version, and carries it across a
 * Parcel. fromParcel and toParcel handle the three fields in one fixed order. equals and hashCode
 * use all three fields, and a null field counts as a value in its own right.
 */
package io.garvimex.core.aidl.parcelables.card.layout.desfire.key;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

public class DesfireEV1Key extends SimpleParcelable {
    /**
     * All three fields are boxed, so each may be null, and the getters can return null.
     */
    private Integer keyId;
    private String key;
    private Integer version;

    public DesfireEV1Key() {

    }

    @Override
    protected void fromParcel(Parcel in) {
        // Reads in the same order that toParcel writes; changing one order without the other
        // misreads every field after the change.
        keyId = ParcelHelper.readInt(in);
        key = ParcelHelper.readString(in);
        version = ParcelHelper.readInt(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeInt(dest, keyId);
        ParcelHelper.writeString(dest, key);
        ParcelHelper.writeInt(dest, version);
    }

    /**
     * The shared creator comes from DefaultCreator for this class, next to the public no-arg
     * constructor.
     */
    public static final Parcelable.Creator<DesfireEV1Key> CREATOR = DefaultCreator.getCreator(DesfireEV1Key.class);

    public DesfireEV1Key(Integer keyId, String key, Integer version) {
        this.keyId = keyId;
        this.key = key;
        this.version = version;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer keyId) {
        this.keyId = keyId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "DesfireEV1Key{" +
                "keyId=" + keyId +
                ", key='" + key + '\'' +
                ", version=" + version +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DesfireEV1Key that = (DesfireEV1Key) o;
        // A field matches when both sides are null or both sides are equal.
        if (keyId != null ? !keyId.equals(that.keyId) : that.keyId != null) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return version != null ? version.equals(that.version) : that.version == null;
    }

    @Override
    public int hashCode() {
        // Example: keyId 1, key null and version 2 give 1, then 31*1+0=31, then 31*31+2=963.
        int result = keyId != null ? keyId.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }
}
