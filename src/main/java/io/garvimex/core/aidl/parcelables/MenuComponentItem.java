/*
 * Carries a single UUID that identifies one entry inside a MenuComponent, as a parcelable response
 * that can also hold an AidlError; fromParcel and toParcel move just that UUID through
 * ParcelHelper.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

public class MenuComponentItem extends BaseAidlResponse {

    public static final Parcelable.Creator<MenuComponentItem> CREATOR = DefaultCreator.getCreator(MenuComponentItem.class);

    private UUID uid;

    public MenuComponentItem() {
    }

    /**
     * Error-only instance: uid stays null, so equality between two such items rests on the
     * inherited state alone.
     */
    public MenuComponentItem(AidlError error) {
        super(error);
    }

    public MenuComponentItem(UUID uid) {
        this.uid = uid;
    }

    public MenuComponentItem(MenuComponentItem other) {
        super(other);
        this.uid = other.uid;
    }

    @Override
    protected void fromParcel(Parcel in) {
        this.uid = ParcelHelper.readUUID(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.uid);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuComponentItem)) return false;
        if (!super.equals(o)) return false;

        MenuComponentItem that = (MenuComponentItem) o;

        // Two items are equal when the base-class check passes and their uids match; two null uids
        // count as equal.
        return uid != null ? uid.equals(that.uid) : that.uid == null;
    }

    @Override
    public int hashCode() {
        // With a base hash of 0 the result is just the uid's hash, since 31 * 0 adds nothing; a
        // null uid contributes 0.
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuComponentItem{" +
                "uid=" + uid +
                "} " + super.toString();
    }
}
