/*
 * A Parcelable that can fill an existing empty instance from a parcel, as DefaultCreator requires.
 */
package io.garvimex.core.aidl.parcelables.base;

import android.os.Parcel;
import android.os.Parcelable;

public interface DefaultParcelable extends Parcelable {

    void readFromParcel(Parcel in);

}
