/*
 * Supplies the key and value parcelers that PublicData and PrivateData pass to
 * ParcelHelper.readMap and writeMap. This lets a Map of DataField to Data cross a Parcel. Both
 * classes use this same pair for reading and for writing.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.helper;

import android.os.Parcel;

import io.garvimex.core.aidl.parcelables.base.MapParceler;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.Data;
import io.garvimex.core.aidl.parcelables.card.layout.common.enums.DataField;

public final class MapParcelerUtils {

    /**
     * Keys go out through ParcelHelper.writeEnum and come back through readEnum against DataField;
     * the two halves must stay paired so each read consumes what write produced.
     */
    public static final MapParceler<DataField> DATA_FIELD_PARCELER = new MapParceler<DataField>() {
        @Override
        public void write(Parcel dest, DataField object, int flags) {
            ParcelHelper.writeEnum(dest, object);
        }

        @Override
        public DataField read(Parcel in) {
            return ParcelHelper.readEnum(in, DataField.class);
        }
    };

    /**
     * Values are written as Parcelables with the flags of the enclosing toParcel and read back as
     * Data instances.
     */
    public static final MapParceler<Data> DATA_PARCELER = new MapParceler<Data>() {
        @Override
        public void write(Parcel dest, Data object, int flags) {
            ParcelHelper.writeParcelable(dest, object, flags);
        }

        @Override
        public Data read(Parcel in) {
            return ParcelHelper.readParcelable(in, Data.class);
        }
    };
}
