/*
 * Converts between a plain type and a Parcelable form for ParcelHelper's wrapped-list methods.
 */
package io.garvimex.core.aidl.parcelables.base;

import android.os.Parcelable;

public interface ParcelableWrapper<T, P extends Parcelable> {

    T unWrap(P p);

    P wrap(T t);

    Parcelable.Creator<P> wrapperCreator();
}
