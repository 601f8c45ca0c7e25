/*
 * Carries a pre-order across the binder as id, amount and an optional CashlessError, written and
 * read in that fixed order. The two-argument constructor leaves the error null, and
 * setCashlessError attaches a failure to the same object.
 */
package io.garvimex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.android.sdk.utils.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

/**
 * An order placed in advance, to be paid with a card: its id and its amount in cents, or the error
 * that fetching it ended with.
 */
public class PreOrder extends SimpleParcelable {

    public static final Parcelable.Creator<PreOrder> CREATOR = DefaultCreator.getCreator(PreOrder.class);

    private String id;
    private long amount;
    private CashlessError cashlessError;

    public PreOrder() {
    }

    public PreOrder(String id, long amount) {
        this.id = id;
        this.amount = amount;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Must match toParcel field by field; reading the error before the amount would misread
        // both.
        id = ParcelHelper.readString(in);
        amount = in.readLong();
        cashlessError = ParcelHelper.readParcelable(in, CashlessError.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeString(dest, id);
        dest.writeLong(amount);
        ParcelHelper.writeParcelable(dest, cashlessError, flags);
    }

    public String getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public CashlessError getCashlessError() {
        return cashlessError;
    }

    /**
     * Unlike id and amount, this can change after construction, so an error can be attached to an
     * existing pre-order.
     */
    public void setCashlessError(CashlessError cashlessError) {
        this.cashlessError = cashlessError;
    }
}
