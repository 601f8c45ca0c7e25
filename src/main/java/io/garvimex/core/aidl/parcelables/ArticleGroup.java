package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

import java.util.UUID;

/**
 * Group of articles, as the daemon lists them for the session: its UID and its name, by which groups are sorted.
 */
public class ArticleGroup extends BaseAidlResponse {

    public static final Parcelable.Creator<ArticleGroup> CREATOR = DefaultCreator.getCreator(ArticleGroup.class);

    private UUID uid;
    private String name;

    public ArticleGroup() {
    }

    public ArticleGroup(UUID uid, String name) {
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

    public UUID getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
