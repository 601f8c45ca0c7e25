package io.garvimex.core.aidl.parcelables.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.List;
import java.util.UUID;

/**
 * Generic bean containing list of history of a card
 */
public class CardHistory extends BaseAidlResponse {
    /**
     * Creator that rebuilds a CardHistory from a parcel; fromParcel uses the nested types' CREATOR
     * fields in the same way.
     */
    public static final Parcelable.Creator<CardHistory> CREATOR = DefaultCreator.getCreator(CardHistory.class);

    /**
     * Each field may be null: equals, hashCode and toString all allow for it.
     */
    private UUID                    orderUid;
    private List<PermissionHistory> permissionsHistory;
    private List<CounterHistory>    countersHistory;


    /**
     * Instantiate an empty model object, to support AIDL parceling
     */
    public CardHistory() {
    }

    /**
     * Instantiate a model object bearing error details
     *
     * @param error {@link AidlError}
     */
    public CardHistory(AidlError error) {
        super(error);
    }

    /**
     * Instantiate card history model object
     *
     * @param orderUid           {@link UUID}
     * @param permissionsHistory {@link List} of {@link PermissionHistory}
     * @param countersHistory    {@link List} of {@link CounterHistory}
     */
    public CardHistory(UUID orderUid,
                       List<PermissionHistory> permissionsHistory,
                       List<CounterHistory> countersHistory) {
        // Sets no error, and keeps the given lists by reference rather than copying them.
        this.orderUid = orderUid;
        this.permissionsHistory = permissionsHistory;
        this.countersHistory = countersHistory;
    }

    /**
     * Instantiate a copy of the provided other instance
     *
     * @param other {@link CardHistory}
     */
    public CardHistory(CardHistory other) {
        super(other);
        // Shallow copy: both instances share the same list objects, so changing an entry through
        // one is visible through the other.
        this.orderUid = other.orderUid;
        this.permissionsHistory = other.permissionsHistory;
        this.countersHistory = other.countersHistory;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Read order must match toParcel exactly (UUID, permissions, then counters); reordering
        // either method misreads every field after the change.
        this.orderUid = ParcelHelper.readUUID(in);
        this.permissionsHistory = ParcelHelper.readTypedList(in, PermissionHistory.CREATOR);
        this.countersHistory = ParcelHelper.readTypedList(in, CounterHistory.CREATOR);
    }

    @Override
    protected void toParcel(Parcel out, int flags) {
        // Write order must mirror fromParcel; any new field goes at the same position in both
        // methods.
        ParcelHelper.writeUUID(out, this.orderUid);
        ParcelHelper.writeTypedList(out, this.permissionsHistory);
        ParcelHelper.writeTypedList(out, this.countersHistory);
    }

    /**
     * @return {@link UUID}
     */
    public UUID getOrderUid() {
        return this.orderUid;
    }

    /**
     * @param orderUid {@link UUID}
     */
    public void setOrderUid(UUID orderUid) {
        this.orderUid = orderUid;
    }

    /**
     * @return {@link List} of {@link PermissionHistory}
     */
    public List<PermissionHistory> getPermissionsHistory() {
        return this.permissionsHistory;
    }

    /**
     * @param permissionsHistory {@link List} of {@link PermissionHistory}
     */
    public void setPermissionsHistory(List<PermissionHistory> permissionsHistory) {
        this.permissionsHistory = permissionsHistory;
    }

    /**
     * @return {@link List} of {@link CounterHistory}
     */
    public List<CounterHistory> getCountersHistory() {
        return this.countersHistory;
    }

    /**
     * @param countersHistory {@link List} of {@link CounterHistory}
     */
    public void setCountersHistory(List<CounterHistory> countersHistory) {
        this.countersHistory = countersHistory;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardHistory)) {
            return false;
        }
        // Base-class state must match too, so two histories with the same lists but different
        // error details are not equal.
        if (!super.equals(o)) {
            return false;
        }

        CardHistory that = (CardHistory) o;

        if (this.orderUid != null ? !this.orderUid.equals(that.orderUid) : that.orderUid != null) {
            return false;
        }
        // List equality is order-sensitive: the same entries in another order make the histories
        // unequal.
        if (this.permissionsHistory != null ? !this.permissionsHistory.equals(that.permissionsHistory) : that.permissionsHistory != null) {
            return false;
        }
        return this.countersHistory != null ? this.countersHistory.equals(that.countersHistory) : that.countersHistory == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal histories hash alike; keep both methods in step
        // when adding a field.
        int result = super.hashCode();
        result = 31 * result + (this.orderUid != null ? this.orderUid.hashCode() : 0);
        result = 31 * result + (this.permissionsHistory != null ? this.permissionsHistory.hashCode() : 0);
        result = 31 * result + (this.countersHistory != null ? this.countersHistory.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CardHistory{" +
                "orderUid=" + this.orderUid +
                ", permissionsHistory=" + this.permissionsHistory +
                ", countersHistory=" + this.countersHistory +
                "} " + super.toString();
    }

}
