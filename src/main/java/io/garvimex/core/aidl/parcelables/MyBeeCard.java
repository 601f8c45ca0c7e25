/*
 * Holds three boolean flags named accepted, keepCredit and keepFreeCredit, plus a list of key
 * strings, as a parcelable response that may carry an AidlError instead. toParcel writes the three
 * flags and then the list, and fromParcel reads them back in that same sequence, so the flag order
 * is part of the parcel layout. equals and hashCode cover all four fields plus the inherited
 * state.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.List;

public class MyBeeCard extends BaseAidlResponse {

    public static final Parcelable.Creator<MyBeeCard> CREATOR = DefaultCreator.getCreator(MyBeeCard.class);

    private boolean accepted;
    private boolean keepCredit;
    private boolean keepFreeCredit;
    private List<String> keys;

    public MyBeeCard() {
    }

    public MyBeeCard(AidlError error) {
        super(error);
    }

    public MyBeeCard(boolean accepted, boolean keepCredit, boolean keepFreeCredit, List<String> keys) {
        this.accepted = accepted;
        this.keepCredit = keepCredit;
        this.keepFreeCredit = keepFreeCredit;
        this.keys = keys;
    }

    /**
     * Shallow copy: the keys list is shared with the source object.
     */
    public MyBeeCard(MyBeeCard other) {
        super(other);
        this.accepted = other.accepted;
        this.keepCredit = other.keepCredit;
        this.keepFreeCredit = other.keepFreeCredit;
        this.keys = other.keys;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Each read just takes the next boolean, so swapping any two of these lines would silently
        // exchange flag values with nothing to detect the mismatch.
        this.accepted = ParcelHelper.readBoolean(in);
        this.keepCredit = ParcelHelper.readBoolean(in);
        this.keepFreeCredit = ParcelHelper.readBoolean(in);
        // Pairs with writeList in toParcel; unlike the typed-list calls used for the Menu
        // components, no CREATOR is passed for the String elements.
        this.keys = ParcelHelper.readList(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeBoolean(dest, this.accepted);
        ParcelHelper.writeBoolean(dest, this.keepCredit);
        ParcelHelper.writeBoolean(dest, this.keepFreeCredit);
        ParcelHelper.writeList(dest, this.keys);
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isKeepCredit() {
        return keepCredit;
    }

    public void setKeepCredit(boolean keepCredit) {
        this.keepCredit = keepCredit;
    }

    public boolean isKeepFreeCredit() {
        return keepFreeCredit;
    }

    public void setKeepFreeCredit(boolean keepFreeCredit) {
        this.keepFreeCredit = keepFreeCredit;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyBeeCard)) return false;
        if (!super.equals(o)) return false;

        MyBeeCard myBeeCard = (MyBeeCard) o;

        if (accepted != myBeeCard.accepted) return false;
        if (keepCredit != myBeeCard.keepCredit) return false;
        if (keepFreeCredit != myBeeCard.keepFreeCredit) return false;
        return keys != null ? keys.equals(myBeeCard.keys) : myBeeCard.keys == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each flag adds 1 or 0 after the running value is multiplied by 31. For example, a base
        // hash of 0 with accepted true, keepCredit false, keepFreeCredit true and null keys gives
        // 1, 31, 962 and finally 29822.
        result = 31 * result + (accepted ? 1 : 0);
        result = 31 * result + (keepCredit ? 1 : 0);
        result = 31 * result + (keepFreeCredit ? 1 : 0);
        result = 31 * result + (keys != null ? keys.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MyBeeCard{" +
                "accepted=" + accepted +
                ", keepCredit=" + keepCredit +
                ", keepFreeCredit=" + keepFreeCredit +
                ", keys=" + keys +
                "} " + super.toString();
    }
}
