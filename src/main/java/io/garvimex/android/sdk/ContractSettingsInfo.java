package io.garvimex.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.android.sdk.utils.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

/**
 * The contract's limits as the daemon applies them: the highest balance a card may hold, in cents,
 * and how many days the terminal may still work without synchronising.
 */
public class ContractSettingsInfo extends SimpleParcelable {

    public static final Parcelable.Creator<ContractSettingsInfo> CREATOR = DefaultCreator.getCreator(ContractSettingsInfo.class);

    private long maxCardBalance;
    private int leftOfflineDays;

    public ContractSettingsInfo() {
    }

    public ContractSettingsInfo(long maxCardBalance, int leftOfflineDays) {
        this.maxCardBalance = maxCardBalance;
        this.leftOfflineDays = leftOfflineDays;
    }

    @Override
    protected void fromParcel(Parcel in) {
        maxCardBalance = in.readLong();
        leftOfflineDays = in.readInt();
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        dest.writeLong(maxCardBalance);
        dest.writeInt(leftOfflineDays);
    }

    public long getMaxCardBalance() {
        return maxCardBalance;
    }

    public int getLeftOfflineDays() {
        return leftOfflineDays;
    }
}
