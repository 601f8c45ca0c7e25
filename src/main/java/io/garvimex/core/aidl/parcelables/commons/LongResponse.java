/*
 * Carries a nullable Long result of an AIDL call, or an AidlError through the inherited
 * constructor. It overrides BaseAidlResponse's fromParcel and toParcel hooks to move only the
 * response value via ParcelHelper's long helpers. equals and hashCode fold in the parent's result
 * first, then the boxed value.
 */
package io.garvimex.core.aidl.parcelables.commons;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

/**
 * Long response.
 */
public class LongResponse extends BaseAidlResponse {
    //<editor-fold desc="IParcelable">
    public static final Parcelable.Creator<LongResponse> CREATOR = DefaultCreator.getCreator(LongResponse.class);
    //</editor-fold>

    /**
     * Long response.
     */
    private Long response;

    public LongResponse() {
        super();
    }

    public LongResponse(final Long response) {
        super();

        this.response = response;
    }

    /**
     * Error form: response stays null, so check the inherited error before reading it.
     */
    public LongResponse(final AidlError aidlError) {
        super(aidlError);
    }

    public LongResponse(final LongResponse longResponse) {
        super(longResponse);

        this.response = longResponse.response;
    }

    //<editor-fold desc="BaseAidlResponse">
    @Override
    protected void fromParcel(final Parcel in) {
        // Must stay paired with writeLong in toParcel so both sides agree on the encoding.
        response = ParcelHelper.readLong(in);
    }

    @Override
    protected void toParcel(final Parcel dest, final int flags) {
        ParcelHelper.writeLong(dest, response);
    }
    //</editor-fold>

    public Long getResponse() {
        return response;
    }

    public void setResponse(final Long response) {
        this.response = response;
    }

    //<editor-fold desc="java.lang.Object">
    @Override
    public boolean equals(final Object obj) {
        boolean isEquals = true;

        if (this == obj) {
            return true;
        } else if (!(obj instanceof LongResponse)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }

        final LongResponse other = (LongResponse) obj;

        // == on boxed Long compares identity and only settles the both-null case; equals compares
        // the numeric value.
        isEquals &= (response == other.response) ||
                (response != null && response.equals(other.response));

        return isEquals;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        hash = hash * 31 + super.hashCode();
        // Example: parent hash h and response 5L give h * 31 + 5, since Long.hashCode folds the
        // upper 32 bits into the lower and those are zero here.
        hash = hash * 31 + ((response != null) ? response.hashCode() : 0);

        return hash;
    }

    @Override
    public String toString() {
        return "LongResponse{" +
                "response=" + response +
                "} " + super.toString();
    }
    //</editor-fold>
}
