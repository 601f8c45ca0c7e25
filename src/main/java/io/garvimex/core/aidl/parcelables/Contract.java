package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

import java.util.UUID;

/**
 * The contract the terminal runs under: its UID and its name.
 */
public class Contract extends BaseAidlResponse {

    public static final Parcelable.Creator<Contract> CREATOR = DefaultCreator.getCreator(Contract.class);

    private UUID uid;
    private String name;

    public Contract() {
    }

    public Contract(UUID uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /**
     * Reads the UID, then the name, in the order toParcel writes them.
     */
    @Override
    protected void fromParcel(Parcel in) {
        this.uid = ParcelHelper.readUUID(in);
        this.name = ParcelHelper.readString(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.uid);
        ParcelHelper.writeString(dest, this.name);
    }
}
