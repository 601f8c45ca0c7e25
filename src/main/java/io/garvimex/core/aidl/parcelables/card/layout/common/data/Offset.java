/*
 * Holds a position and a length as plain ints and writes them to a Parcel as two consecutive ints,
 * position first; fromParcel reads them back in the same order. Equality and hashing use both
 * values. Nothing checks the two against each other, so negative values or any length are stored
 * as given.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

/**
 * Offset with position and length
 */
public class Offset extends SimpleParcelable {

    public static final Parcelable.Creator<Offset> CREATOR = DefaultCreator.getCreator(Offset.class);

    private int position;
    private int length;

    /**
     * Empty constructor
     */
    public Offset() {
    }

    /**
     * Constructor
     *
     * @param position Offset position
     * @param length   Offset length
     */
    public Offset(int position, int length) {
        this.position = position;
        this.length = length;
    }

    /**
     * Copy constructor
     *
     * @param offset Offset
     */
    public Offset(Offset offset) {
        this.position = offset.position;
        this.length = offset.length;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Order must match toParcel; swapping the reads would exchange position and length without
        // any error.
        this.position = in.readInt();
        this.length = in.readInt();
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.length);
    }

    /**
     * Get offset position
     *
     * @return Offset position
     */
    public int getPosition() {
        return this.position;
    }

    /**
     * Set Offset position
     *
     * @param position Offset position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Get Offset length
     *
     * @return Offset length
     */
    public int getLength() {
        return this.length;
    }

    /**
     * Set Offset length
     *
     * @param length Offset length
     */
    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Offset)) {
            return false;
        }

        Offset offset = (Offset) o;

        // Two offsets are equal only when both position and length match, so the same start with a
        // different length counts as different.
        if (this.position != offset.position) {
            return false;
        }
        return this.length == offset.length;
    }

    @Override
    public int hashCode() {
        // Position is weighted by 31 before length is added, so Offset(3, 4) hashes to 97 while
        // Offset(4, 3) gives 127, keeping swapped pairs apart.
        int result = this.position;
        result = 31 * result + this.length;
        return result;
    }

    @Override
    public String toString() {
        return "Offset{" +
                "position=" + this.position +
                ", length=" + this.length +
                "} " + super.toString();
    }
}
