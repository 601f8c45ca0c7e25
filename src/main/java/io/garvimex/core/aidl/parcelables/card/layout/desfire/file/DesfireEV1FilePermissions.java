/*
 * Holds four nullable Integer access values for a Desfire file: read, write, readWrite and admin.
 * They move through a Parcel in that order. No range is enforced, so any int or null is stored as
 * given. equals, hashCode and toString cover the same four values.
 */
package io.garvimex.core.aidl.parcelables.card.layout.desfire.file;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

/**
 * Represents the Desfire file permissions
 *
 */
public class DesfireEV1FilePermissions extends SimpleParcelable {
    public static final Parcelable.Creator<DesfireEV1FilePermissions> CREATOR = DefaultCreator.getCreator(DesfireEV1FilePermissions.class);

    /**
     * Each value is a boxed Integer, so null and 0 hash alike but are still unequal under equals.
     */
    private Integer read;
    private Integer write;
    private Integer readWrite;
    private Integer admin;

    public DesfireEV1FilePermissions() {}

    /**
     * Arguments go in the same read, write, readWrite, admin order as the Parcel layout.
     */
    public DesfireEV1FilePermissions(Integer read, Integer write, Integer readWrite, Integer admin) {
        this.read = read;
        this.write = write;
        this.readWrite = readWrite;
        this.admin = admin;
    }

    /**
     * Parcel values are read by position, so this order must match toParcel exactly; all four
     * share one type, so a mismatch would move values between fields.
     */
    @Override
    protected void fromParcel(Parcel in) {
        this.read = ParcelHelper.readInt(in);
        this.write = ParcelHelper.readInt(in);
        this.readWrite = ParcelHelper.readInt(in);
        this.admin = ParcelHelper.readInt(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeInt(dest, this.read);
        ParcelHelper.writeInt(dest, this.write);
        ParcelHelper.writeInt(dest, this.readWrite);
        ParcelHelper.writeInt(dest, this.admin);
    }

    public Integer getRead() {
        return read;
    }

    public void setRead(Integer read) {
        this.read = read;
    }

    public Integer getWrite() {
        return write;
    }

    public void setWrite(Integer write) {
        this.write = write;
    }

    public Integer getReadWrite() {
        return readWrite;
    }

    public void setReadWrite(Integer readWrite) {
        this.readWrite = readWrite;
    }

    public Integer getAdmin() {
        return admin;
    }

    public void setAdmin(Integer admin) {
        this.admin = admin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DesfireEV1FilePermissions that = (DesfireEV1FilePermissions) o;

        // Integer.equals compares values, so boxed numbers outside the small Integer cache still
        // match, where == would compare object identity.
        if (read != null ? !read.equals(that.read) : that.read != null) return false;
        if (write != null ? !write.equals(that.write) : that.write != null) return false;
        if (readWrite != null ? !readWrite.equals(that.readWrite) : that.readWrite != null)
            return false;
        return admin != null ? admin.equals(that.admin) : that.admin == null;

    }

    @Override
    public int hashCode() {
        // Example: read 1, write 2, readWrite 3, admin 4 gives 1, then 33, then 1026, and finally
        // 31810; a null value counts as 0.
        int result = read != null ? read.hashCode() : 0;
        result = 31 * result + (write != null ? write.hashCode() : 0);
        result = 31 * result + (readWrite != null ? readWrite.hashCode() : 0);
        result = 31 * result + (admin != null ? admin.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DesfireEV1FilePermissions{" +
                "read=" + read +
                ", write=" + write +
                ", readWrite=" + readWrite +
                ", admin=" + admin +
                '}';
    }
}
