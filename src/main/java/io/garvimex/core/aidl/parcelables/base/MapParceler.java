/*
 * Writes and reads a single map key or value for ParcelHelper.writeMap and readMap.
 */
package io.garvimex.core.aidl.parcelables.base;

import android.os.Parcel;

public interface MapParceler<T> {

    void write(Parcel dest, T data, int flags);

    T read(Parcel src);

}
