/*
 * Factory of ready-made MapParceler instances for strings, string lists, parcelable objects and
 * enums. Each one delegates to the matching null-safe ParcelHelper pair, so map keys and values
 * may be null. The same parceler kinds must be passed to ParcelHelper.writeMap and readMap,
 * otherwise the reader misinterprets the bytes.
 */
package io.garvimex.core.aidl.parcelables.base;

import android.os.Parcel;

import java.util.List;

public final class MapParcelerImpl {

    public static MapParceler<String> getStringParceler() {
        return new MapParceler<String>() {
            @Override
            public void write(Parcel dest, String data, int flags) {
                ParcelHelper.writeString(dest, data);
            }

            @Override
            public String read(Parcel src) {
                return ParcelHelper.readString(src);
            }
        };
    }

    public static MapParceler<List<String>> getStringListParceler() {
        return new MapParceler<List<String>>() {
            @Override
            public void write(Parcel dest, List<String> data, int flags) {
                ParcelHelper.writeList(dest, data);
            }

            @Override
            public List<String> read(Parcel src) {
                return  ParcelHelper.readList(src);
            }
        };
    }

    public static <T extends BaseParcelable> MapParceler<T> getParcelableParceler(final Class<T> clazz) {
        return new MapParceler<T>() {
            @Override
            public void write(Parcel dest, T data, int flags) {
                ParcelHelper.writeParcelable(dest, data, flags);
            }

            @Override
            public T read(Parcel src) {
                // The class argument serves only for its class loader, which Parcel.readParcelable
                // needs to resolve the concrete class recorded by writeParcelable.
                return ParcelHelper.readParcelable(src, clazz);
            }
        };
    }

    public static <T extends Enum<T>> MapParceler<T> getEnumParceler(final Class<T> clazz) {
        return new MapParceler<T>() {
            @Override
            public void write(Parcel dest, T data, int flags) {
                ParcelHelper.writeEnum(dest, data);
            }

            @Override
            public T read(Parcel src) {
                // A name that matches no constant of clazz comes back as null rather than
                // throwing.
                return ParcelHelper.readEnum(src, clazz);
            }
        };
    }

}
