package io.garvimex.android.sdk.tag;

import android.os.Parcelable;

import io.garvimex.android.sdk.utils.DefaultCreator;
import io.garvimex.core.aidl.parcelables.nfc.TagDump;

import java.util.UUID;

/**
 * What a tag holds, as the daemon reads it: its card UUID and its three balances in cents, staged
 * operation included.
 */
public class TagInfo extends TagDump {

    public static final Parcelable.Creator<TagInfo> CREATOR = DefaultCreator.getCreator(TagInfo.class);

    public TagInfo() {
    }

    public TagInfo(UUID uid, int refundable, int nonRefundable, int nonAccounting) {
        super(uid, null, null, null, null, refundable, nonRefundable, nonAccounting, null, null, null, null);
    }

    /**
     * The whole balance, in cents: the sum of the three balances.
     */
    public long getBalance() {
        return (long) getRefundableBalance() + getNonRefundableBalance() + getNonAccountingBalance();
    }
}
