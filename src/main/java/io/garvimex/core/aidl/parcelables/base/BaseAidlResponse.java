/*
 * Base for IPC response objects that may carry an AidlError instead of, or alongside, their
 * payload. writeToParcel and readFromParcel fix the layout: the error's null-flag and contents
 * come first, then the subclass's toParcel or fromParcel writes or reads its own fields.
 */
package io.garvimex.core.aidl.parcelables.base;

import android.os.Parcel;

import io.garvimex.core.aidl.parcelables.commons.AidlError;

/**
 * All of the responses send in response to AIDL calls must extend this class in order to contain
 * a possible error.
 */
public abstract class BaseAidlResponse extends BaseParcelable {

    private AidlError error;

    protected BaseAidlResponse() {
        super();
    }

    protected BaseAidlResponse(AidlError error) {
        this.error = error;
    }

    public BaseAidlResponse(BaseAidlResponse other) {
        this.error = other.error;
    }

    /**
     * DefaultCreator calls this on a freshly built instance; it must consume bytes in the same
     * order that writeToParcel produced them.
     */
    public void readFromParcel(Parcel in) {
        this.error = ParcelHelper.readParcelable(in, AidlError.class);
        this.fromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeParcelable(dest, this.error, flags);
        this.toParcel(dest, flags);
    }

    protected abstract void fromParcel(Parcel in);

    protected abstract void toParcel(Parcel dest, int flags);

    public AidlError getError() {
        return error;
    }

    public void setError(AidlError error) {
        this.error = error;
    }

    /**
     * True whenever an error is set, whether or not payload fields are also filled.
     */
    public boolean hasError() {
        return this.error!=null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseAidlResponse)) return false;

        BaseAidlResponse that = (BaseAidlResponse) o;

        // Only the error is compared here; subclasses call this and then compare their own fields.
        return error != null ? error.equals(that.error) : that.error == null;

    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BaseAidlResponse{" +
                "error='" + (error!=null ? error.toString() : "null") + '\'' +
                '}';
    }
}
