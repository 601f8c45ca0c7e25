/*
 * Generic Parcelable.Creator that rebuilds any DefaultParcelable. It creates an instance through
 * the no-argument constructor and then has the instance read itself with readFromParcel.
 */
package io.garvimex.core.aidl.parcelables.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.lang.reflect.Array;

public class DefaultCreator<T extends DefaultParcelable> implements Parcelable.Creator<T> {

    private final Class<T> clazz;

    private DefaultCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T createFromParcel(Parcel source) {
        try {
            // Any failure is logged as a warning and turns into a null result; this includes a
            // missing or inaccessible no-argument constructor and an exception thrown while
            // reading.
            T ended = clazz.newInstance();
            ended.readFromParcel(source);
            return ended;
        } catch (Exception e) {
            Log.w("DefaultCreator", "Oops something goes wrong...", e);
        }

        return null;
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }

    public static <T extends DefaultParcelable> DefaultCreator<T> getCreator(Class<T> clazz) {
        return new DefaultCreator<T>(clazz);
    }
}
