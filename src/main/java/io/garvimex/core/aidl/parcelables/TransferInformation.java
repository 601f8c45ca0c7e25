/*
 * Carries a card layout and a list of Key entries as an IPC response, and inherits the optional
 * error slot from BaseAidlResponse. Marshalling runs through BaseAidlResponse, which handles the
 * error first and then calls toParcel or fromParcel here. Those methods move the layout and then
 * the key list, each behind a null-flag byte from ParcelHelper. On the receiving side the shared
 * DefaultCreator rebuilds instances, and it needs the public no-argument constructor to do so.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.card.CardLayout;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.List;

/**
 * This class contains all of the required information for a card transfer.
 */
public class TransferInformation extends BaseAidlResponse {

    /**
     * Built reflectively for this class; Parcel.readParcelable looks up this static field when a
     * TransferInformation is nested inside another parcel.
     */
    public static final Parcelable.Creator<TransferInformation> CREATOR = DefaultCreator.getCreator(TransferInformation.class);

    private CardLayout layout;

    private List<Key> keys;

    public TransferInformation() {
        super();
    }

    public TransferInformation(AidlError error) {
        super(error);
    }

    /**
     * Leaves the inherited error null, so hasError reports false for a response built this way.
     */
    public TransferInformation(CardLayout layout, List<Key> keys) {
        this.layout = layout;
        this.keys = keys;
    }

    /**
     * Shallow copy: the layout and the key list are shared with the source, not duplicated.
     */
    public TransferInformation(TransferInformation other) {
        super(other);

        this.layout = other.layout;
        this.keys = other.keys;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Read order must match toParcel exactly, layout first and then keys, because the parcel
        // stores no field names.
        this.layout = ParcelHelper.readParcelable(in, CardLayout.class);
        this.keys = ParcelHelper.readTypedList(in, Key.CREATOR);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeParcelable(dest, this.layout, flags);
        ParcelHelper.writeTypedList(dest, this.keys);
    }

    public CardLayout getLayout() {
        return layout;
    }

    public void setLayout(CardLayout layout) {
        this.layout = layout;
    }

    public List<Key> getKeys() {
        return keys;
    }

    public void setKeys(List<Key> keys) {
        this.keys = keys;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransferInformation)) return false;
        if (!super.equals(o)) return false;

        TransferInformation that = (TransferInformation) o;

        if (layout != null ? !layout.equals(that.layout) : that.layout != null) return false;
        return keys != null ? keys.equals(that.keys) : that.keys == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (layout != null ? layout.hashCode() : 0);
        result = 31 * result + (keys != null ? keys.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TransferInformation{" +
                "layout=" + layout +
                ", keys=" + keys +
                "} " + super.toString();
    }
}
