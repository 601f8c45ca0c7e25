/*
 * Public section of a card layout: a field-keyed data map and an optional offset, with no
 * position, permissions or counters. It parcels the map through the MapParcelerUtils pair and then
 * the offset, reading them back in that order. Its lookups treat a null map as empty. DataHolder
 * queries it before the private section, so a field present here hides the same field in
 * PrivateData.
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
import io.garvimex.core.aidl.parcelables.card.layout.common.helper.MapParcelerUtils;
import io.garvimex.core.aidl.parcelables.card.layout.common.interfaces.IData;

import java.util.Map;

public class PublicData extends SimpleParcelable implements IData {

    public static final Parcelable.Creator<PublicData> CREATOR = DefaultCreator.getCreator(PublicData.class);

    private Map<DataField, Data> data;
    private Offset offset;

    public PublicData() {
        super();
    }

    /**
     * Chains with a null offset, so hasOffset is false until setOffset is called.
     */
    public PublicData(Map<DataField, Data> data) {
        this(data, null);
    }

    /**
     * Keeps the given map itself, not a copy.
     */
    public PublicData(Map<DataField, Data> data, Offset offset) {
        super();
        this.data = data;
        this.offset = offset;
    }

    /**
     * Copies references only, so the copy and the source share the same map and offset.
     */
    public PublicData(PublicData source) {
        super();
        this.data = source.data;
        this.offset = source.offset;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Map first, then offset, mirroring toParcel; the parceler pair must match on both sides.
        data = ParcelHelper.readMap(in, MapParcelerUtils.DATA_FIELD_PARCELER, MapParcelerUtils.DATA_PARCELER);
        offset = ParcelHelper.readParcelable(in, Offset.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        // Write order is the contract fromParcel follows.
        ParcelHelper.writeMap(dest, data, flags, MapParcelerUtils.DATA_FIELD_PARCELER, MapParcelerUtils.DATA_PARCELER);
        ParcelHelper.writeParcelable(dest, offset, flags);
    }

    public Map<DataField, Data> getData() {
        return data;
    }

    public void setData(Map<DataField, Data> data) {
        this.data = data;
    }

    public Offset getOffset() {
        return offset;
    }

    public void setOffset(Offset offset) {
        this.offset = offset;
    }

    @Override
    public boolean hasOffset() {
        return this.offset != null;
    }

    @Override
    public boolean hasData(DataField dataField) {
        // Uses containsKey, so a field mapped to null counts as present and, through DataHolder,
        // shadows the private value.
        return data != null && data.containsKey(dataField);
    }

    @Override
    public Data getData(DataField dataField) {
        // Null for an absent map, a missing key or a key mapped to null.
        return data != null ? data.get(dataField) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublicData)) {
            return false;
        }

        PublicData that = (PublicData) o;

        // Map comparison follows Map.equals, so entry order is irrelevant; null matches only null.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return offset != null ? offset.equals(that.offset) : that.offset == null;
    }

    @Override
    public int hashCode() {
        // Hash of the map, or 0, times 31 plus that of the offset, or 0; an empty instance gives
        // 0.
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (offset != null ? offset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PublicData{");
        sb.append("data=").append(data);
        sb.append(", offset=").append(offset);
        // Appends the superclass string after the closing brace.
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
