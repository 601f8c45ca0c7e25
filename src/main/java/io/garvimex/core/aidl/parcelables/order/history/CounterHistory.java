package io.garvimex.core.aidl.parcelables.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

/**
 * Bean containing order's counter history
 */
public class CounterHistory extends BaseAidlResponse {
    public static final Parcelable.Creator<CounterHistory> CREATOR = DefaultCreator.getCreator(CounterHistory.class);

    private UUID    counterUid;
    /**
     * Boxed so that a missing value can be null; valueDiff relies on this to report an unknown
     * difference.
     */
    private Integer previousValue;
    private Integer nextValue;

    /**
     * Instantiate an empty model object, to support AIDL parceling
     */
    public CounterHistory() {
    }

    /**
     * Instantiate a model object bearing error details
     *
     * @param error {@link AidlError}
     */
    public CounterHistory(AidlError error) {
        super(error);
    }

    /**
     * Instantiate counter history model object
     *
     * @param counterUid    {@link UUID}
     * @param previousValue {@link Integer}
     * @param nextValue     {@link Integer}
     */
    public CounterHistory(UUID counterUid, Integer previousValue, Integer nextValue) {
        this.counterUid = counterUid;
        this.previousValue = previousValue;
        this.nextValue = nextValue;
    }

    /**
     * Instantiate a copy of the provided other instance
     *
     * @param other {@link CounterHistory}
     */
    public CounterHistory(CounterHistory other) {
        super(other);
        this.counterUid = other.counterUid;
        this.previousValue = other.previousValue;
        this.nextValue = other.nextValue;
    }

    @Override
    protected void fromParcel(Parcel in) {
        this.counterUid = ParcelHelper.readUUID(in);
        // Fields are read in the same order toParcel writes them: UUID, previous value, then next
        // value.
        this.previousValue = ParcelHelper.readInt(in);
        this.nextValue = ParcelHelper.readInt(in);
    }

    @Override
    protected void toParcel(Parcel out, int flags) {
        ParcelHelper.writeUUID(out, this.counterUid);
        // Must stay in step with fromParcel; swapping the two values would silently invert
        // valueDiff.
        ParcelHelper.writeInt(out, this.previousValue);
        ParcelHelper.writeInt(out, this.nextValue);

    }

    /**
     * @return {@link UUID}
     */
    public UUID getCounterUid() {
        return this.counterUid;
    }

    /**
     * @param counterUid {@link UUID}
     */
    public void setCounterUid(UUID counterUid) {
        this.counterUid = counterUid;
    }

    /**
     * @return Value of counter before the action
     */
    public Integer getPreviousValue() {
        return this.previousValue;
    }

    /**
     * @param previousValue Value of counter before the action
     */
    public void setPreviousValue(Integer previousValue) {
        this.previousValue = previousValue;
    }

    /**
     * @return Value of counter after the action
     */
    public Integer getNextValue() {
        return this.nextValue;
    }


    /**
     * @param nextValue Value of counter after the action
     */
    public void setNextValue(Integer nextValue) {
        this.nextValue = nextValue;
    }

    /**
     * @return Value difference (positive / negative)
     */
    public Integer valueDiff() {
        // Null when either value is missing. A counter going from 10 to 7 gives -3. The int
        // subtraction wraps on overflow: a previous value of 1 and a next value of
        // Integer.MIN_VALUE give Integer.MAX_VALUE.
        return (this.previousValue != null && this.nextValue != null)
                ? this.nextValue - this.previousValue
                : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CounterHistory)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CounterHistory that = (CounterHistory) o;

        if (this.counterUid != null ? !this.counterUid.equals(that.counterUid) : that.counterUid != null) {
            return false;
        }
        // A null value is equal only to another null, matching the hashCode contribution of 0.
        if (this.previousValue != null ? !this.previousValue.equals(that.previousValue) : that.previousValue != null) {
            return false;
        }
        return this.nextValue != null ? this.nextValue.equals(that.nextValue) : that.nextValue == null;
    }

    @Override
    public int hashCode() {
        // Mirrors the fields tested in equals, including the base class, so that equal objects
        // hash alike.
        int result = super.hashCode();
        result = 31 * result + (this.counterUid != null ? this.counterUid.hashCode() : 0);
        result = 31 * result + (this.previousValue != null ? this.previousValue.hashCode() : 0);
        result = 31 * result + (this.nextValue != null ? this.nextValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CounterHistory{" +
                "counterUid=" + this.counterUid +
                ", previousValue=" + this.previousValue +
                ", nextValue=" + this.nextValue +
                "} " + super.toString();
    }

}
