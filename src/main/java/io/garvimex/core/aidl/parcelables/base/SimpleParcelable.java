/*
 * Base for parcelables without the error slot: readFromParcel and writeToParcel pass straight to
 * the subclass's fromParcel and toParcel, and describeContents returns 0 through BaseParcelable.
 */
package io.garvimex.core.aidl.parcelables.base;

import android.os.Parcel;

public abstract class SimpleParcelable extends BaseParcelable {

    protected SimpleParcelable() {
        super();
    }

    public void readFromParcel(Parcel in) {
        this.fromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        this.toParcel(dest, flags);
    }

    protected abstract void fromParcel(Parcel in);

    protected abstract void toParcel(Parcel dest, int flags);

    @Override
    public String toString() {
        return "SimpleParcelable{} " + super.toString();
    }
}
