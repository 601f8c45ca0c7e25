package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

/**
 * Identity a client application declares to the daemon when it binds: its code name, its
 * application id and its version name. It travels in the bind intent.
 */
public class ClientAppIdentity extends SimpleParcelable {

    public static final Parcelable.Creator<ClientAppIdentity> CREATOR = DefaultCreator.getCreator(ClientAppIdentity.class);

    private String appCodeName;
    private String applicationId;
    private String versionName;

    public ClientAppIdentity() {
    }

    public ClientAppIdentity(String appCodeName, String applicationId, String versionName) {
        this.appCodeName = appCodeName;
        this.applicationId = applicationId;
        this.versionName = versionName;
    }

    /**
     * Reads the code name, the application id and the version name, in the order toParcel writes
     * them.
     */
    @Override
    protected void fromParcel(Parcel in) {
        appCodeName = ParcelHelper.readString(in);
        applicationId = ParcelHelper.readString(in);
        versionName = ParcelHelper.readString(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeString(dest, appCodeName);
        ParcelHelper.writeString(dest, applicationId);
        ParcelHelper.writeString(dest, versionName);
    }
}
