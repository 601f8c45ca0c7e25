/*
 * Carries a java.util.Date result of an AIDL call, or an AidlError through the inherited
 * constructor. Only the response field is moved by the fromParcel and toParcel hooks it overrides,
 * through ParcelHelper's date helpers; base state stays with BaseAidlResponse. equals and hashCode
 * include the parent's result before the date.
 */
package io.garvimex.core.aidl.parcelables.commons;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

import java.util.Date;

/**
 * Date response.
 */
public class DateResponse extends BaseAidlResponse {
    //<editor-fold desc="IParcelable">
    public static final Parcelable.Creator<DateResponse> CREATOR = DefaultCreator.getCreator(DateResponse.class);
    //</editor-fold>

    /**
     * Date response.
     */
    private Date response;

    public DateResponse() {
        super();
    }

    public DateResponse(final Date response) {
        super();

        this.response = response;
    }

    public DateResponse(final AidlError aidlError) {
        super(aidlError);
    }

    /**
     * The Date object is shared, not cloned, so mutating it through either response changes both.
     */
    public DateResponse(final DateResponse dateResponse) {
        super(dateResponse);

        this.response = dateResponse.response;
    }

    //<editor-fold desc="BaseAidlResponse">
    @Override
    protected void fromParcel(final Parcel in) {
        // Reads with the date helper matching writeDate in toParcel; the two must stay paired.
        response = ParcelHelper.readDate(in);
    }

    @Override
    protected void toParcel(final Parcel dest, final int flags) {
        ParcelHelper.writeDate(dest, response);
    }
    //</editor-fold>

    public Date getResponse() {
        // Returns the stored mutable Date itself; callers that change it change this response.
        return response;
    }

    public void setResponse(final Date response) {
        this.response = response;
    }

    //<editor-fold desc="java.lang.Object">
    @Override
    public boolean equals(final Object obj) {
        boolean isEquals = true;

        if (this == obj) {
            return true;
        } else if (!(obj instanceof DateResponse)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }

        final DateResponse other = (DateResponse) obj;

        // Date.equals compares millisecond timestamps, so two distinct Date objects for the same
        // instant are equal.
        isEquals &= (response == other.response) ||
                (response != null && response.equals(other.response));

        return isEquals;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        hash = hash * 31 + super.hashCode();
        hash = hash * 31 + ((response != null) ? response.hashCode() : 0);

        return hash;
    }

    @Override
    public String toString() {
        return "DateResponse{" +
                "response=" + response +
                "} " + super.toString();
    }
    //</editor-fold>
}
