/*
 * Wraps one DesfireData as the data holder of a card layout and parcels it as a single nested
 * parcelable. Only the counter and permission checks reach the wrapped data, and they guard
 * against a null wrapper. Every other IDataHolder query, public or private, for data or offset,
 * returns null or false whatever the key.
 */
package io.garvimex.core.aidl.parcelables.card.layout.desfire.memory;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.Data;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.Offset;
import io.garvimex.core.aidl.parcelables.card.layout.common.enums.DataField;
import io.garvimex.core.aidl.parcelables.card.layout.common.interfaces.IDataHolder;

public class DesfireDataHolder extends SimpleParcelable implements IDataHolder {
    public static final Parcelable.Creator<DesfireDataHolder> CREATOR = DefaultCreator.getCreator(DesfireDataHolder.class);

    /**
     * May be null after the no-arg constructor, after setData(null), or after a parcel read of a
     * null value; hasCounter and hasPermissions treat null as false.
     */
    private DesfireData data;

    public DesfireDataHolder() {

    }

    /**
     * Keeps the given instance; it does not copy it.
     */
    public DesfireDataHolder(DesfireData source) {
        this.data = source;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Reads back the single nested value that toParcel writes.
        data = ParcelHelper.readParcelable(in, DesfireData.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeParcelable(dest, data, flags);
    }

    public DesfireData getData() {
        return data;
    }

    public void setData(DesfireData data) {
        this.data = data;
    }

    @Override
    public Data getData(DataField key) {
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
    public Offset getOffset() {
        return null;
    }

    @Override
    public boolean hasCounter() {
        // Stops before calling into a null data. A holder whose data has an empty counters list
        // also returns false.
        return data != null && data.hasCounter();
    }

    @Override
    public boolean hasPermissions() {
        // Uses the same guard as hasCounter, then the null-or-empty rule of DesfireData.
        return data != null && data.hasPermissions();
    }

    @Override
    public Data getPublicData(DataField key) {
        return null;
    }

    @Override
    public boolean hasPublicData(DataField key) {
        return false;
    }

    @Override
    public Data getPrivateData(DataField key) {
        return null;
    }

    @Override
    public boolean hasPrivateData(DataField key) {
        return false;
    }

    @Override
    public Offset getPublicOffset() {
        return null;
    }

    @Override
    public boolean hasPublicOffset() {
        return false;
    }

    @Override
    public Offset getPrivateOffset() {
        return null;
    }

    @Override
    public boolean hasPrivateOffset() {
        return false;
    }

    @Override
    public String toString() {
        return "DesfireDataHolder{" +
                "data=" + data +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DesfireDataHolder that = (DesfireDataHolder) o;
        // Two holders are equal when both wrap null or both wrap equal DesfireData, even if those
        // are different instances.
        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        // The hash is the wrapped data's hash, or 0 for null, which keeps it consistent with
        // equals.
        return data != null ? data.hashCode() : 0;
    }
}
