package io.garvimex.android.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.garvimex.core.aidl.parcelables.base.DefaultParcelable;

import java.lang.reflect.Array;

/**
 * Parcelable.Creator that builds instances by reflection, so a DefaultParcelable subclass needs no
 * hand-written creator.
 */
public class DefaultCreator<T extends DefaultParcelable> implements Parcelable.Creator<T> {

    // Read-only attributes
    private final Class<T> clazz;

    /**
     * Builds a new instance of {@link DefaultCreator}
     * @param cls   Class to instantiate
     */
    private DefaultCreator(Class<T> cls) {
        clazz = cls;
    }

    /**
     * Creates a new instance of your Parcelable class from the given Parcel
     * whose data had previously been written
     * with {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of your Parcelable class, or null if it could not
     * be created.
     */
    @Override
    public T createFromParcel(Parcel source) {
        // clazz needs an accessible no-argument constructor, or newInstance throws and null is
        // returned. Any exception while reading also gives null, with the parcel already partly
        // consumed.
        T instance = null;
        try {
            instance = clazz.newInstance();
            instance.readFromParcel(source);
        } catch(Exception e) {
            Log.w("DefaultCreator", "Oops something goes wrong...", e);
            instance = null;
        }
        return instance;
    }


    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public T[] newArray(int size) {
        // Array.newInstance uses the runtime class, so the unchecked cast holds. A negative size
        // throws NegativeArraySizeException.
        return (T[]) Array.newInstance(clazz, size);
    }

    /**
     * Get a parcelable creator for given class
     * @param clazz Class to instantiate
     * @param <T>   Final class should extends {@link DefaultParcelable}
     * @return {@link DefaultCreator} instance to provide parcelable usage
     */
    public static<T extends DefaultParcelable> DefaultCreator<T> getCreator(Class<T> clazz) {
        // Returns a new creator on every call; nothing is cached.
        return new DefaultCreator<>(clazz);
    }
}
