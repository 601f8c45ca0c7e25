/*
 * Stores SkiData card settings, a data segment stamp, an end date and a memory size, as a
 * parcelable that a ConfigHolder carries in its SkiData slot. The three fields are written and
 * read in one fixed order, and equality and hashing cover exactly these fields, with no base class
 * state involved.
 */
package io.garvimex.core.aidl.parcelables.card.config.skidata;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

import java.util.Date;

public class SkiDataConfig extends SimpleParcelable {

    public static final Parcelable.Creator<SkiDataConfig> CREATOR = DefaultCreator.getCreator(SkiDataConfig.class);

    private String  dataSegmentStamp;
    private Date    endDate;
    private Integer memorySize;

    public SkiDataConfig() {
    }

    public SkiDataConfig(String dataSegmentStamp, Date endDate, Integer memorySize) {
        this.dataSegmentStamp = dataSegmentStamp;
        this.endDate = endDate;
        this.memorySize = memorySize;
    }

    /**
     * The copy shares the source's Date object, which is mutable, so changing it through one
     * instance shows in the other.
     */
    public SkiDataConfig(SkiDataConfig source) {
        this.dataSegmentStamp = source.dataSegmentStamp;
        this.endDate = source.endDate;
        this.memorySize = source.memorySize;
    }

    @Override
    protected void fromParcel(Parcel source) {
        // Must mirror toParcel's order of string, date, then integer, since a Parcel is read
        // sequentially and each read takes whatever comes next.
        this.dataSegmentStamp = ParcelHelper.readString(source);
        this.endDate = ParcelHelper.readDate(source);
        this.memorySize = ParcelHelper.readInt(source);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeString(dest, this.dataSegmentStamp);
        ParcelHelper.writeDate(dest, this.endDate);
        ParcelHelper.writeInt(dest, this.memorySize);
    }

    public String getDataSegmentStamp() {
        return this.dataSegmentStamp;
    }

    public void setDataSegmentStamp(String dataSegmentStamp) {
        this.dataSegmentStamp = dataSegmentStamp;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getMemorySize() {
        return this.memorySize;
    }

    public void setMemorySize(Integer memorySize) {
        this.memorySize = memorySize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An instanceof test lets subclasses compare equal, and unlike the holder classes no
        // superclass state is compared.
        if (!(o instanceof SkiDataConfig)) {
            return false;
        }

        SkiDataConfig that = (SkiDataConfig) o;

        if (this.dataSegmentStamp != null ? !this.dataSegmentStamp.equals(that.dataSegmentStamp) : that.dataSegmentStamp != null) {
            return false;
        }
        if (this.endDate != null ? !this.endDate.equals(that.endDate) : that.endDate != null) {
            return false;
        }
        return this.memorySize != null ? this.memorySize.equals(that.memorySize) : that.memorySize == null;

    }

    @Override
    public int hashCode() {
        // Example: with stamp and date null and a memory size of 5, Integer's hashCode is its
        // value, so the result is 31*(31*0+0)+5 = 5.
        int result = this.dataSegmentStamp != null ? this.dataSegmentStamp.hashCode() : 0;
        result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
        result = 31 * result + (this.memorySize != null ? this.memorySize.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The stamp is quoted so an empty or padded value stays visible in the output.
        return "SkiDataConfig{"
                + "dataSegmentStamp='" + this.dataSegmentStamp + '\''
                + ", endDate=" + this.endDate
                + ", memorySize=" + this.memorySize
                + '}'
                + ' '
                + super.toString();
    }
}
