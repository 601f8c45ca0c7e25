/*
 * Describes an error returned over AIDL, either as an ErrorCode with format arguments or as a
 * free-form type, message and map of string lists. writeToParcel and readFromParcel move all five
 * fields through ParcelHelper in one fixed order, and the public CREATOR from DefaultCreator lets
 * Android rebuild instances. getMessage prefers a localized text produced by the ErrorCode when a
 * Context is supplied and falls back to the stored message; hasMessage and the no-argument
 * overloads all reuse that path.
 */
package io.garvimex.core.aidl.parcelables.commons;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseParcelable;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.MapParcelerImpl;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.enums.ErrorCode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AidlError extends BaseParcelable {
    //<editor-fold desc="IParcelable">
    public static final Parcelable.Creator<AidlError> CREATOR = DefaultCreator.getCreator(AidlError.class);
    //</editor-fold>

    private ErrorCode errorCode;
    private String type;
    /**
     * Plain-text fallback returned by getMessage whenever the ErrorCode yields no text or there is
     * no Context to resolve it with.
     */
    private String message;
    private Map<String, List<String>> extra;

    /**
     * Arguments handed to ErrorCode.getMessage along with the Context; stays null when the varargs
     * constructor receives no extras.
     */
    private List<Object> errorCodeExtras;

    public AidlError() {
        super();
    }

    public AidlError(final ErrorCode errorCode) {
        super();

        this.errorCode = errorCode;
    }

    public AidlError(final ErrorCode errorCode, final Object... extra) {
        super();

        this.errorCode = errorCode;

        // A null or empty varargs array leaves errorCodeExtras null rather than an empty list,
        // which keeps equals and hashCode matching the single-argument constructor; Arrays.asList
        // yields a fixed-size list backed by the array.
        if (extra != null && extra.length > 0) {
            this.errorCodeExtras = Arrays.asList(extra);
        }
    }

    public AidlError(final String type, final String message, final Map<String, List<String>> extra) {
        super();

        this.type = type;
        this.message = message;
        this.extra = extra;
    }

    /**
     * Copies references only, so the new error shares the same extra map and errorCodeExtras list
     * with the source; changes to either collection show through both.
     */
    public AidlError(final AidlError aidlError) {
        this.errorCode = aidlError.errorCode;
        this.type = aidlError.type;
        this.message = aidlError.message;
        this.extra = aidlError.extra;
        this.errorCodeExtras = aidlError.errorCodeExtras;
    }

    //<editor-fold desc="IParcelable">
    @Override
    public void readFromParcel(final Parcel in) {
        // Reads must follow the exact order writeToParcel uses: errorCode, type, message, extra,
        // errorCodeExtras; reordering either method misaligns every later field.
        errorCode = ParcelHelper.readEnum(in, ErrorCode.class);
        type = ParcelHelper.readString(in);
        message = ParcelHelper.readString(in);
        // The same string key parceler and string-list value parceler must be used here as in
        // writeToParcel.
        extra = ParcelHelper.readMap(in, MapParcelerImpl.getStringParceler(), MapParcelerImpl.getStringListParceler());
        errorCodeExtras = ParcelHelper.readList(in);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelHelper.writeEnum(dest, errorCode);
        ParcelHelper.writeString(dest, type);
        ParcelHelper.writeString(dest, message);
        ParcelHelper.writeMap(dest, extra, flags, MapParcelerImpl.getStringParceler(), MapParcelerImpl.getStringListParceler());
        ParcelHelper.writeList(dest, errorCodeExtras);
    }
    //</editor-fold>

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(final ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    /**
     * With a null Context the ErrorCode lookup is skipped, so this only reports whether the raw
     * message field is non-null.
     */
    public boolean hasMessage() {
        return hasMessage(null);
    }

    public boolean hasMessage(final Context context) {
        return getMessage(context) != null;
    }

    public String getMessage() {
        return getMessage(null);
    }

    /**
     * Example: errorCode set, context null, message "Timeout" returns "Timeout"; with a context
     * and the ErrorCode returning text, that text wins over message.
     */
    public String getMessage(final Context context) {
        String errorMessage = null;

        if ((context != null) && (errorCode != null)) {
            errorMessage = errorCode.getMessage(context, errorCodeExtras);
        }

        if (errorMessage == null) {
            errorMessage = message;
        }

        return errorMessage;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public Map<String, List<String>> getExtra() {
        return extra;
    }

    /**
     * Joins every value of every entry with line breaks, dropping the keys; order follows the
     * map's iteration. Example: {a:[p,q], b:[r]} gives "p\nq\nr". A null map gives null, an empty
     * map gives "".
     */
    public String getExtraAsString() {
        String string = null;

        if (extra != null) {
            StringBuilder stringBuilder = new StringBuilder();

            for (final Map.Entry<String, List<String>> entry : extra.entrySet()) {
                for (final String s : entry.getValue()) {
                    stringBuilder.append(s)
                                 .append("\n");
                }
            }

            // Drop the trailing line break
            if (stringBuilder.length() > 0) {
                stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
            }

            string = stringBuilder.toString();
        }

        return string;
    }

    public void setExtra(final Map<String, List<String>> extra) {
        this.extra = extra;
    }

    /**
     * An entry whose list is empty still makes this true; only a null or empty map gives false.
     */
    public boolean hasExtra() {
        return extra != null && !extra.isEmpty();
    }

    public List<Object> getErrorCodeExtra() {
        return errorCodeExtras;
    }

    public void setErrorCodeExtra(final List<Object> errorCodeExtras) {
        this.errorCodeExtras = errorCodeExtras;
    }

    //<editor-fold desc="java.lang.Object">
    @Override
    public boolean equals(final Object obj) {
        // Compares all five fields null-safely without calling super.equals; instanceof lets
        // subclass instances compare equal to an AidlError.
        boolean isEquals = true;

        if (this == obj) {
            return true;
        } else if (!(obj instanceof AidlError)) {
            return false;
        }

        final AidlError aidlError = (AidlError) obj;

        isEquals &= (errorCode == aidlError.errorCode) ||
                (errorCode != null && errorCode.equals(aidlError.errorCode));
        isEquals &= (type == aidlError.type) ||
                (type != null && type.equals(aidlError.type));
        isEquals &= (message == aidlError.message) ||
                (message != null && message.equals(aidlError.message));
        isEquals &= (extra == aidlError.extra) ||
                (extra != null && extra.equals(aidlError.extra));
        isEquals &= (errorCodeExtras == aidlError.errorCodeExtras) ||
                (errorCodeExtras != null && errorCodeExtras.equals(aidlError.errorCodeExtras));

        return isEquals;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, with null counting as 0, so equal errors
        // always share a hash.
        int hash = 0;

        hash = hash * 31 + ((errorCode != null) ? errorCode.hashCode() : 0);
        hash = hash * 31 + ((type != null) ? type.hashCode() : 0);
        hash = hash * 31 + ((message != null) ? message.hashCode() : 0);
        hash = hash * 31 + ((extra != null) ? extra.hashCode() : 0);
        hash = hash * 31 + ((errorCodeExtras != null) ? errorCodeExtras.hashCode() : 0);

        return hash;
    }

    @Override
    public String toString() {
        return "AidlError{" +
                "errorCode=" + errorCode +
                ", type='" + type + '\'' +
                ", message='" + message + '\'' +
                ", extra=" + extra +
                ", errorCodeExtra=" + errorCodeExtras +
                "} " + super.toString();
    }
    //</editor-fold>
}
