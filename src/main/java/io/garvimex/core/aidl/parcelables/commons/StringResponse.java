/*
 * Carries a nullable String result of an AIDL call, or an AidlError through the inherited
 * constructor. The overridden fromParcel and toParcel hooks move only the response field via
 * ParcelHelper's string helpers, leaving base state to BaseAidlResponse. equals and hashCode fold
 * in the parent's result before the string.
 */
package io.garvimex.core.aidl.parcelables.commons;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

/**
 * String response.
 */
public class StringResponse extends BaseAidlResponse {
    //<editor-fold desc="IParcelable">
    public static final Parcelable.Creator<StringResponse> CREATOR = DefaultCreator.getCreator(StringResponse.class);
    //</editor-fold>

    /**
     * String response.
     */
    private String response;

    public StringResponse() {
        super();
    }

    public StringResponse(final String response) {
        super();

        this.response = response;
    }

    /**
     * Error form: response stays null, so callers need the inherited error to tell failure from an
     * empty result.
     */
    public StringResponse(final AidlError aidlError) {
        super(aidlError);
    }

    public StringResponse(final StringResponse stringResponse) {
        super(stringResponse);

        this.response = stringResponse.response;
    }

    //<editor-fold desc="BaseAidlResponse">
    @Override
    protected void fromParcel(final Parcel in) {
        // Must read with the string helper that toParcel writes with, keeping the parcel stream in
        // step.
        response = ParcelHelper.readString(in);
    }

    @Override
    protected void toParcel(final Parcel dest, final int flags) {
        ParcelHelper.writeString(dest, response);
    }
    //</editor-fold>

    public String getResponse() {
        return response;
    }

    public void setResponse(final String response) {
        this.response = response;
    }

    //<editor-fold desc="java.lang.Object">
    @Override
    public boolean equals(final Object obj) {
        boolean isEquals = true;

        if (this == obj) {
            return true;
        } else if (!(obj instanceof StringResponse)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }

        final StringResponse other = (StringResponse) obj;

        // == handles both-null and same-instance cases; String.equals handles distinct strings
        // with equal content.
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
        // The response is printed inside quotes, so a null one shows as 'null' and an empty one as
        // ''.
        return "StringResponse{" +
                "response='" + response + '\'' +
                "} " + super.toString();
    }
    //</editor-fold>
}
