/*
 * Carries one ErrorInfo value across the binder: toParcel writes it as an enum through
 * ParcelHelper and fromParcel reads it back the same way, so both sides need the same ErrorInfo
 * constants.
 */
package io.garvimex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.android.sdk.utils.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

/**
 * Error a pre-order call ends with.
 */
public class CashlessError extends SimpleParcelable {

    public static final Parcelable.Creator<CashlessError> CREATOR = DefaultCreator.getCreator(CashlessError.class);

    /**
     * Stays null after the no-argument constructor until fromParcel sets it.
     */
    private ErrorInfo errorInfo;

    public CashlessError() {
    }

    public CashlessError(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Must mirror toParcel exactly, since this enum is the only value in the parcel.
        errorInfo = ParcelHelper.readEnum(in, ErrorInfo.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeEnum(dest, errorInfo);
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
