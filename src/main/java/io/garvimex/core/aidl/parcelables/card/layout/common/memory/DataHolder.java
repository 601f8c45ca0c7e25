/*
 * Joins an optional public and an optional private section of a card layout and answers lookups
 * over them. Each per-section method yields false or null when its section is absent. The combined
 * hasData, getData, hasOffset and getOffset look in the public section first and fall back to the
 * private one, while permissions and counters come from the private section alone. The holder
 * parcels as the public section followed by the private one.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.memory;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.Data;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.Offset;
import io.garvimex.core.aidl.parcelables.card.layout.common.enums.DataField;
import io.garvimex.core.aidl.parcelables.card.layout.common.interfaces.IDataHolder;

public class DataHolder extends SimpleParcelable implements IDataHolder {

    public static final Parcelable.Creator<DataHolder> CREATOR = DefaultCreator.getCreator(DataHolder.class);

    private PublicData publicData;
    private PrivateData privateData;

    public DataHolder() {
        super();
    }

    public DataHolder(PublicData publicData, PrivateData privateData) {
        super();
        this.publicData = publicData;
        this.privateData = privateData;
    }

    /**
     * Shares the source's section objects rather than copying them, so edits to a section's map
     * through one holder appear in the other.
     */
    public DataHolder(DataHolder source) {
        super();
        this.publicData = source.publicData;
        this.privateData = source.privateData;
    }

    @Override
    protected void fromParcel(Parcel in) {
        publicData = ParcelHelper.readParcelable(in, PublicData.class);
        privateData = ParcelHelper.readParcelable(in, PrivateData.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeParcelable(dest, publicData, flags);
        ParcelHelper.writeParcelable(dest, privateData, flags);
    }

    public PublicData getPublicData() {
        return publicData;
    }

    public void setPublicData(PublicData publicData) {
        this.publicData = publicData;
    }

    public PrivateData getPrivateData() {
        return privateData;
    }

    public void setPrivateData(PrivateData privateData) {
        this.privateData = privateData;
    }

    @Override
    public boolean hasPublicData(DataField dataField) {
        // False both when there is no public section and when its map lacks the key.
        return publicData != null && publicData.hasData(dataField);
    }

    @Override
    public Data getPublicData(DataField dataField) {
        return publicData != null ? publicData.getData(dataField) : null;
    }

    @Override
    public boolean hasPrivateData(DataField dataField) {
        return privateData != null && privateData.hasData(dataField);
    }

    @Override
    public Data getPrivateData(DataField dataField) {
        return privateData != null ? privateData.getData(dataField) : null;
    }

    @Override
    public boolean hasData(DataField dataField) {
        // True when either section has the key; the public check runs first and short-circuits.
        return hasPublicData(dataField) || hasPrivateData(dataField);
    }

    @Override
    public Data getData(DataField dataField) {
        // The public value wins when both sections hold a field, even if the public entry maps to
        // null; with neither holding it, the private getter runs and returns null.
        return hasPublicData(dataField) ? getPublicData(dataField) : getPrivateData(dataField);
    }

    @Override
    public boolean hasPublicOffset() {
        return publicData != null && publicData.hasOffset();
    }

    @Override
    public Offset getPublicOffset() {
        return publicData != null ? publicData.getOffset() : null;
    }

    @Override
    public boolean hasPrivateOffset() {
        return privateData != null && privateData.hasOffset();
    }

    @Override
    public Offset getPrivateOffset() {
        return privateData != null ? privateData.getOffset() : null;
    }

    @Override
    public boolean hasOffset() {
        return hasPublicOffset() || hasPrivateOffset();
    }

    @Override
    public Offset getOffset() {
        // Same precedence as getData: a public offset hides any private one, and with neither
        // present the result is null.
        return hasPublicOffset() ? getPublicOffset() : getPrivateOffset();
    }

    @Override
    public boolean hasCounter() {
        // Counters exist only in the private section, so a missing private section means false.
        return getPrivateData() != null && getPrivateData().hasCounter();
    }

    @Override
    public boolean hasPermissions() {
        // Also private-only; a present but empty permission list still gives false through
        // PrivateData.hasPermissions.
        return getPrivateData() != null && getPrivateData().hasPermissions();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataHolder)) {
            return false;
        }

        DataHolder that = (DataHolder) o;

        // Compares the public sections with null meaning absent on both sides, then the private
        // sections the same way.
        if (publicData != null ? !publicData.equals(that.publicData) : that.publicData != null) {
            return false;
        }
        return privateData != null ? privateData.equals(that.privateData) : that.privateData == null;
    }

    @Override
    public int hashCode() {
        // Hash of the public section, or 0, times 31 plus that of the private section, or 0; two
        // null sections give 0.
        int result = publicData != null ? publicData.hashCode() : 0;
        result = 31 * result + (privateData != null ? privateData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DataHolder{");
        sb.append("publicData=").append(publicData);
        sb.append(", privateData=").append(privateData);
        // Appends the superclass string after the closing brace.
        sb.append("} ").append(super.toString());
        return sb.toString();
    }

}
