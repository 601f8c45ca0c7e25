/*
 * Describes one data item by a DataType and an integer position, and serializes both through a
 * Parcel with the type first and the position second. DataCounter and DataPerm extend it and call
 * its fromParcel and toParcel before handling their own fields, so in both of them these two
 * values come first in the parcel.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;
import io.garvimex.core.aidl.parcelables.enums.DataType;

/**
 * Data class
 */
public class Data extends SimpleParcelable {

    public static final Parcelable.Creator<Data> CREATOR = DefaultCreator.getCreator(Data.class);

    private DataType type;
    private int position;

    /**
     * Empty constructor
     */
    public Data() {
    }

    /**
     * Constructor with type and position
     *
     * @param type     Data type
     * @param position Data position
     */
    public Data(DataType type, int position) {
        this.type = type;
        this.position = position;
    }

    /**
     * Copy constructor
     *
     * @param data Data
     */
    public Data(Data data) {
        // A shallow copy is enough: type is an enum constant and position a primitive, so the two
        // objects share nothing that can change.
        this.type = data.type;
        this.position = data.position;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Type then position, mirroring toParcel; subclasses read their extra fields after this,
        // so changing this order also shifts their layout.
        this.type = ParcelHelper.readEnum(in, DataType.class);
        this.position = in.readInt();
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeEnum(dest, this.type);
        dest.writeInt(this.position);
    }

    /**
     * Get data type
     *
     * @return Data type
     */
    public DataType getType() {
        return this.type;
    }

    /**
     * Set data type
     *
     * @param type Data type
     */
    public void setType(DataType type) {
        this.type = type;
    }

    /**
     * Get data position
     *
     * @return Data position
     */
    public int getPosition() {
        return this.position;
    }

    /**
     * Set data position
     *
     * @param position Data position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Data))
            return false;

        Data data = (Data) o;

        if (this.position != data.position) {
            return false;
        }
        // Enum constants are singletons, so == compares the type and also handles null on either
        // side.
        return this.type == data.type;
    }

    @Override
    public int hashCode() {
        // A null type counts as 0; for example a null type at position 5 hashes to 31*0+5 = 5.
        int result = this.type != null ? this.type.hashCode() : 0;
        result = 31 * result + this.position;
        return result;
    }

    @Override
    public String toString() {
        return "Data{" +
                "type=" + this.type +
                ", position=" + this.position +
                "} " + super.toString();
    }
}
