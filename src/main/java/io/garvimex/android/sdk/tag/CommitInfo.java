/*
 * Wraps the OrderInfo of a tag's last commit so it can cross the binder: toParcel writes it
 * through ParcelHelper and fromParcel reads it back the same way. The order stays null until the
 * constructor or fromParcel sets it.
 */
package io.garvimex.android.sdk.tag;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.android.sdk.OrderInfo;
import io.garvimex.android.sdk.utils.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

/**
 * What the last write on a tag committed: the order it wrote.
 */
public class CommitInfo extends SimpleParcelable {

    public static final Parcelable.Creator<CommitInfo> CREATOR = DefaultCreator.getCreator(CommitInfo.class);

    private OrderInfo orderInfo;

    public CommitInfo() {
    }

    public CommitInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Read with the OrderInfo class so that the nested parcelable is rebuilt as an OrderInfo,
        // the only value this parcel holds.
        orderInfo = ParcelHelper.readParcelable(in, OrderInfo.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeParcelable(dest, orderInfo, flags);
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
}
