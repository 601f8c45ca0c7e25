/*
 * Carries a pair of UUIDs, one for a group and one for a card, as a parcelable response that can
 * also hold an AidlError through BaseAidlResponse. The static CREATOR comes from DefaultCreator,
 * while fromParcel and toParcel move the two UUIDs through ParcelHelper in the same order, group
 * first and then card.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

public class GroupCard extends BaseAidlResponse {

    /**
     * Android looks up this public static CREATOR field by name when it unparcels, so the field
     * must keep this exact name and type.
     */
    public static final Parcelable.Creator<GroupCard> CREATOR = DefaultCreator.getCreator(GroupCard.class);

    private UUID groupUid;
    private UUID cardUid;

    public GroupCard() {
    }

    /**
     * Error-only instance: both UUIDs remain null.
     */
    public GroupCard(AidlError error) {
        super(error);
    }

    public GroupCard(UUID groupUid, UUID cardUid) {
        this.groupUid = groupUid;
        this.cardUid = cardUid;
    }

    public GroupCard(GroupCard other) {
        super(other);
        this.groupUid = other.groupUid;
        this.cardUid = other.cardUid;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Must mirror toParcel, because a Parcel is read in sequence; swapping these two reads
        // would put the card UUID into groupUid.
        this.groupUid = ParcelHelper.readUUID(in);
        this.cardUid = ParcelHelper.readUUID(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.groupUid);
        ParcelHelper.writeUUID(dest, this.cardUid);
    }

    public UUID getGroupUid() {
        return groupUid;
    }

    public void setGroupUid(UUID groupUid) {
        this.groupUid = groupUid;
    }

    public UUID getCardUid() {
        return cardUid;
    }

    public void setCardUid(UUID cardUid) {
        this.cardUid = cardUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupCard)) return false;
        if (!super.equals(o)) return false;

        GroupCard groupCard = (GroupCard) o;

        // Null-safe comparison: two null uids count as equal, and a null never equals a non-null.
        if (groupUid != null ? !groupUid.equals(groupCard.groupUid) : groupCard.groupUid != null) return false;
        return cardUid != null ? cardUid.equals(groupCard.cardUid) : groupCard.cardUid == null;
    }

    @Override
    public String toString() {
        return "GroupCard{" +
                "groupUid=" + groupUid +
                ", cardUid=" + cardUid +
                "} " + super.toString();
    }
}
