package io.garvimex.android.sdk.tag;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.android.sdk.utils.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

import java.util.UUID;

/**
 * What a tag holds: its card UUID and its balance in cents, staged operation included.
 */
public class TagInfo extends SimpleParcelable {

    public static final Parcelable.Creator<TagInfo> CREATOR = DefaultCreator.getCreator(TagInfo.class);

    private UUID uid;
    private long balance;

    public TagInfo() {
    }

    public TagInfo(UUID uid, long balance) {
        this.uid = uid;
        this.balance = balance;
    }

    @Override
    protected void fromParcel(Parcel in) {
        uid = ParcelHelper.readUUID(in);
        balance = in.readLong();
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, uid);
        dest.writeLong(balance);
    }

    public UUID getUid() {
        return uid;
    }

    public long getBalance() {
        return balance;
    }
}
