/*
 * Carries a current key, a next key, a list of other allowed keys and the linked gateways across
 * the AIDL boundary as a BaseAidlResponse, so it can also carry an AidlError in place of data. The
 * shared CREATOR from DefaultCreator builds instances, and fromParcel reads the four fields back
 * in exactly the order toParcel writes them. Equality, hashing and toString combine these fields
 * with the base response's own state.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.List;

public class SecurityKey extends BaseAidlResponse {

    public static final Parcelable.Creator<SecurityKey> CREATOR = DefaultCreator.getCreator(SecurityKey.class);

    /**
     * The current key.
     */
    private Key currentKey;
    /**
     * The next key.
     */
    private Key nextKey;
    /**
     * The other keys that are still allowed.
     */
    private List<Key> allowedKeys;
    /**
     * The gateways linked to these keys.
     */
    private List<Gateway> gateways;

    /**
     * Create an empty {@link SecurityKey}.
     */
    public SecurityKey() {
        // nothing to do
    }

    /**
     * Create a {@link SecurityKey} which contains an error
     *
     * @param error Error that occurred
     */
    public SecurityKey(AidlError error) {
        super(error);
    }

    /**
     * Stores the given references as they are, so the lists stay shared with the caller and later
     * changes to them show through this object.
     */
    public SecurityKey(Key currentKey, Key nextKey, List<Key> allowedKeys, List<Gateway> gateways) {
        this.currentKey = currentKey;
        this.nextKey = nextKey;
        this.allowedKeys = allowedKeys;
        this.gateways = gateways;
    }

    /**
     * Shallow copy: both instances share the same Key objects and list instances, so editing a
     * list through one is visible through the other.
     */
    public SecurityKey(SecurityKey securityKey) {
        super(securityKey);
        this.currentKey = securityKey.currentKey;
        this.nextKey = securityKey.nextKey;
        this.allowedKeys = securityKey.allowedKeys;
        this.gateways = securityKey.gateways;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Must mirror toParcel field for field; reordering either side would make every later
        // field read the wrong bytes.
        currentKey = ParcelHelper.readParcelable(in, Key.class);
        nextKey = ParcelHelper.readParcelable(in, Key.class);
        // List elements are rebuilt through each type's CREATOR, while the two single keys above
        // go through readParcelable with the Key class.
        allowedKeys = ParcelHelper.readTypedList(in, Key.CREATOR);
        gateways = ParcelHelper.readTypedList(in, Gateway.CREATOR);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        // The incoming flags are forwarded so the nested keys are written under the same write
        // flags as this object.
        ParcelHelper.writeParcelable(dest, currentKey, flags);
        ParcelHelper.writeParcelable(dest, nextKey, flags);
        ParcelHelper.writeTypedList(dest, allowedKeys);
        ParcelHelper.writeTypedList(dest, gateways);
    }

    public Key getCurrentKey() {
        return currentKey;
    }

    public void setCurrentKey(Key currentKey) {
        this.currentKey = currentKey;
    }

    public Key getNextKey() {
        return nextKey;
    }

    public void setNextKey(Key nextKey) {
        this.nextKey = nextKey;
    }

    public List<Key> getAllowedKeys() {
        return allowedKeys;
    }

    public void setAllowedKeys(List<Key> allowedKeys) {
        this.allowedKeys = allowedKeys;
    }

    public List<Gateway> getGateways() {
        return gateways;
    }

    public void setGateways(List<Gateway> gateways) {
        this.gateways = gateways;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SecurityKey)) return false;
        if (!super.equals(o)) return false;

        SecurityKey that = (SecurityKey) o;

        // Null-safe field by field comparison; the lists use List.equals, so the same keys in a
        // different order make two instances unequal.
        if (currentKey != null ? !currentKey.equals(that.currentKey) : that.currentKey != null)
            return false;
        if (nextKey != null ? !nextKey.equals(that.nextKey) : that.nextKey != null) return false;
        if (allowedKeys != null ? !allowedKeys.equals(that.allowedKeys) : that.allowedKeys != null)
            return false;
        return gateways != null ? gateways.equals(that.gateways) : that.gateways == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Null fields add 0 and each step multiplies by 31, which keeps the hash consistent with
        // the fields equals compares.
        result = 31 * result + (currentKey != null ? currentKey.hashCode() : 0);
        result = 31 * result + (nextKey != null ? nextKey.hashCode() : 0);
        result = 31 * result + (allowedKeys != null ? allowedKeys.hashCode() : 0);
        result = 31 * result + (gateways != null ? gateways.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SecurityKey{" +
                "currentKey=" + currentKey +
                ", nextKey=" + nextKey +
                ", allowedKeys=" + allowedKeys +
                ", gateways=" + gateways +
                "} " +
                super.toString();
    }
}
