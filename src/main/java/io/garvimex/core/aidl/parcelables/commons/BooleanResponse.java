/*
 * Carries a nullable Boolean result of an AIDL call, or an AidlError through the inherited error
 * constructor. It overrides BaseAidlResponse's fromParcel and toParcel hooks to read and write
 * only the response field via ParcelHelper, leaving base state to the parent. equals and hashCode
 * chain to the parent before looking at the response.
 */
package io.garvimex.core.aidl.parcelables.commons;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

/**
 * Boolean response.
 */
public class BooleanResponse extends BaseAidlResponse {
    //<editor-fold desc="IParcelable">
    public static final Parcelable.Creator<BooleanResponse> CREATOR = DefaultCreator.getCreator(BooleanResponse.class);
    //</editor-fold>

    /**
     * Boolean response.
     */
    private Boolean response;

    public BooleanResponse() {
        super();
    }

    public BooleanResponse(final Boolean response) {
        super();

        this.response = response;
    }

    /**
     * Error form: response is left null, so callers must check the inherited error before reading
     * getResponse.
     */
    public BooleanResponse(final AidlError aidlError) {
        super(aidlError);
    }

    public BooleanResponse(final BooleanResponse booleanResponse) {
        super(booleanResponse);

        this.response = booleanResponse.response;
    }

    //<editor-fold desc="BaseAidlResponse">
    @Override
    protected void fromParcel(final Parcel in) {
        // Must read the same kind of value toParcel writes, or the parcel stream goes out of step.
        response = ParcelHelper.readBoolean(in);
    }

    @Override
    protected void toParcel(final Parcel dest, final int flags) {
        ParcelHelper.writeBoolean(dest, response);
    }
    //</editor-fold>

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(final Boolean response) {
        this.response = response;
    }

    //<editor-fold desc="java.lang.Object">
    @Override
    public boolean equals(final Object obj) {
        boolean isEquals = true;

        if (this == obj) {
            return true;
        } else if (!(obj instanceof BooleanResponse)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }

        final BooleanResponse other = (BooleanResponse) obj;

        // == covers the case where both are null; Boolean.equals covers two distinct boxes holding
        // the same value.
        isEquals &= (response == other.response) ||
                (response != null && response.equals(other.response));

        return isEquals;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        // Example: parent hash h and response TRUE give h * 31 + 1231, the value
        // Boolean.TRUE.hashCode() returns.
        hash = hash * 31 + super.hashCode();
        hash = hash * 31 + ((response != null) ? response.hashCode() : 0);

        return hash;
    }

    @Override
    public String toString() {
        return "BooleanResponse{" +
                "response=" + response +
                "} " + super.toString();
    }
    //</editor-fold>
}
