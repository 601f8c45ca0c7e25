package io.garvimex.android.sdk;

import android.os.Parcelable;

import io.garvimex.android.sdk.utils.DefaultCreator;
import io.garvimex.core.aidl.parcelables.order.Balances;

import java.util.UUID;

/**
 * An order written on a tag: its UID and how its amount, in cents, is split over the tag's three
 * balances. A refund sends the same split back.
 */
public class OrderInfo extends Balances {

    public static final Parcelable.Creator<OrderInfo> CREATOR = DefaultCreator.getCreator(OrderInfo.class);

    public OrderInfo() {
    }

    public OrderInfo(UUID orderUid, long refundable, long nonRefundable, long nonAccounting) {
        super(orderUid, refundable, nonRefundable, nonAccounting);
    }

    public UUID getOrderUid() {
        return getUid();
    }
}
