/*
 * Private section of a card layout. It holds a position number, a field-keyed data map, lists of
 * permissions and counters, and an optional offset. It parcels these five in a fixed order, using
 * the MapParcelerUtils pair for the map and the DataPerm and DataCounter creators for the lists,
 * and reads them back in the same order. Lookups treat a null map or list like an empty one, and
 * DataHolder relies on hasPermissions and hasCounter for its own answers.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.memory;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.Data;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.DataCounter;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.DataPerm;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.Offset;
import io.garvimex.core.aidl.parcelables.card.layout.common.enums.DataField;
import io.garvimex.core.aidl.parcelables.card.layout.common.helper.MapParcelerUtils;
import io.garvimex.core.aidl.parcelables.card.layout.common.interfaces.IPrivateData;

import java.util.List;
import java.util.Map;

/**
 * Besides IPrivateData, exposes position and the raw map, lists and offset through getters and
 * setters.
 */
public class PrivateData extends SimpleParcelable implements IPrivateData {

    public static final Parcelable.Creator<PrivateData> CREATOR = DefaultCreator.getCreator(PrivateData.class);

    private int position;
    private Map<DataField, Data> data;
    private List<DataPerm> permissions;
    private List<DataCounter> counter;
    private Offset offset;

    public PrivateData() {
        super();
    }

    /**
     * Chains with null permissions, counter and offset, so hasPermissions, hasCounter and
     * hasOffset all start out false.
     */
    public PrivateData(int position, Map<DataField, Data> data) {
        this(position, data, null, null);
    }

    public PrivateData(int position, Map<DataField, Data> data, List<DataPerm> permissions, List<DataCounter> counter) {
        this(position, data, permissions, counter, null);
    }

    /**
     * Keeps the given map and lists as they are, without copying, so later changes by the caller
     * show here.
     */
    public PrivateData(int position, Map<DataField, Data> data, List<DataPerm> permissions, List<DataCounter> counter, Offset offset) {
        super();
        this.position = position;
        this.data = data;
        this.permissions = permissions;
        this.counter = counter;
        this.offset = offset;
    }

    /**
     * Copies references only; the copy shares the map, both lists and the offset with the source.
     */
    public PrivateData(PrivateData source) {
        super();
        this.position = source.position;
        this.data = source.data;
        this.permissions = source.permissions;
        this.counter = source.counter;
        this.offset = source.offset;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Position comes first, then map, permissions, counter and offset, mirroring toParcel
        // exactly.
        position = in.readInt();
        // The key and value parcelers must be the same pair that toParcel uses, or entries read
        // back misaligned.
        data = ParcelHelper.readMap(in, MapParcelerUtils.DATA_FIELD_PARCELER, MapParcelerUtils.DATA_PARCELER);
        // Each list is read with the CREATOR of its element type, matching the writeTypedList
        // calls in toParcel.
        permissions = ParcelHelper.readTypedList(in, DataPerm.CREATOR);
        counter = ParcelHelper.readTypedList(in, DataCounter.CREATOR);
        offset = ParcelHelper.readParcelable(in, Offset.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        // Write order is the contract fromParcel follows; any new field needs the same slot on
        // both sides.
        dest.writeInt(position);
        ParcelHelper.writeMap(dest, data, flags, MapParcelerUtils.DATA_FIELD_PARCELER, MapParcelerUtils.DATA_PARCELER);
        ParcelHelper.writeTypedList(dest, permissions);
        ParcelHelper.writeTypedList(dest, counter);
        ParcelHelper.writeParcelable(dest, offset, flags);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Map<DataField, Data> getData() {
        return data;
    }

    public void setData(Map<DataField, Data> data) {
        this.data = data;
    }

    public List<DataPerm> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<DataPerm> permissions) {
        this.permissions = permissions;
    }

    public List<DataCounter> getCounter() {
        return counter;
    }

    public void setCounter(List<DataCounter> counter) {
        this.counter = counter;
    }

    public Offset getOffset() {
        return offset;
    }

    public void setOffset(Offset offset) {
        this.offset = offset;
    }

    @Override
    public boolean hasOffset() {
        return offset != null;
    }

    @Override
    public boolean hasData(DataField dataField) {
        // Uses containsKey rather than get, so a field mapped to null still counts as present.
        return data != null && data.containsKey(dataField);
    }

    @Override
    public Data getData(DataField dataField) {
        // Null when the map is absent, the key is missing or the key maps to null; hasData tells
        // the last case apart.
        return data != null ? data.get(dataField) : null;
    }

    @Override
    public boolean hasCounter() {
        // An empty list counts as no counter, the same as a null one.
        return counter != null && !counter.isEmpty();
    }

    @Override
    public boolean hasPermissions() {
        // An empty permission list counts as none, just like a null one.
        return permissions != null && !getPermissions().isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivateData)) {
            return false;
        }

        PrivateData that = (PrivateData) o;

        // Checks position first, then the map by Map.equals, where entry order does not matter.
        // The lists compare element by element in order, and the offset comes last.
        if (position != that.position) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (permissions != null ? !permissions.equals(that.permissions) : that.permissions != null) {
            return false;
        }
        if (counter != null ? !counter.equals(that.counter) : that.counter != null) {
            return false;
        }
        return offset != null ? offset.equals(that.offset) : that.offset == null;
    }

    @Override
    public int hashCode() {
        // Starts from position and folds in four fields with factor 31, 0 for null; position 2
        // with all else null gives 2*31*31*31*31 = 1847042.
        int result = position;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
        result = 31 * result + (counter != null ? counter.hashCode() : 0);
        result = 31 * result + (offset != null ? offset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PrivateData{");
        sb.append("position=").append(position);
        sb.append(", data=").append(data);
        sb.append(", permissions=").append(permissions);
        sb.append(", counter=").append(counter);
        sb.append(", offset=").append(offset);
        // Appends the superclass string after the closing brace.
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
