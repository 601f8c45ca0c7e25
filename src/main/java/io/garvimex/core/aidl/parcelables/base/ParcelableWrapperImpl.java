/*
 * Supplies a ParcelableWrapper that carries UUID values as android.os.ParcelUuid, so lists of
 * UUIDs can pass through ParcelHelper.writeWrappedList and readWrappedList.
 */
package io.garvimex.core.aidl.parcelables.base;

import android.os.ParcelUuid;
import android.os.Parcelable;

import java.util.UUID;

public class ParcelableWrapperImpl {

    public static ParcelableWrapper<UUID, ParcelUuid> getUUIDWrapper() {
        return new ParcelableWrapper<UUID, ParcelUuid>() {
            @Override
            public ParcelUuid wrap(UUID uuid) {
                // A null element stays null in both directions instead of causing an exception.
                return uuid !=null ? new ParcelUuid(uuid) : null;
            }

            @Override
            public UUID unWrap(ParcelUuid parcelUuid) {
                return parcelUuid!=null ? parcelUuid.getUuid() : null;
            }

            @Override
            public Parcelable.Creator<ParcelUuid> wrapperCreator() {
                return ParcelUuid.CREATOR;
            }
        };
    }
}
