/*
 * Binds a daemon-issued handle to the service so that app code can work on a tag without passing
 * the handle around. Each method forwards to the matching ISDKService call and returns its answer
 * unchanged, SDKException included. The handle never changes, so one object serves one
 * presentation of the tag.
 */
package io.garvimex.android.sdk.tag;

import android.os.ParcelUuid;

import io.garvimex.android.sdk.ISDKService;
import io.garvimex.android.sdk.OrderInfo;

/**
 * A tag as the daemon handed it to the SDK: every call goes to the daemon with the tag's handle.
 */
public class CashlessTag implements ICashlessTag {

    private final ISDKService sdkService;
    private final ParcelUuid handle;

    public CashlessTag(ISDKService sdkService, ParcelUuid handle) {
        this.sdkService = sdkService;
        this.handle = handle;
    }

    @Override
    public TagInfo getInfo() {
        return sdkService.getTagInfo(handle);
    }

    @Override
    public TagInfo getInfoDetailed() {
        // Goes through the same getTagInfo call as getInfo, so both return what the daemon answers
        // for this handle.
        return sdkService.getTagInfo(handle);
    }

    @Override
    public boolean isNew() {
        return sdkService.isNewTag(handle);
    }

    @Override
    public boolean debit(Long amount) {
        // The boxed amount is unboxed here, so a null amount throws NullPointerException before
        // any call is sent.
        return sdkService.debit(handle, amount);
    }

    @Override
    public boolean cancelOrder(OrderInfo orderInfo) {
        return sdkService.cancelOrder(handle, orderInfo);
    }

    @Override
    public boolean commit(String orderId) {
        return sdkService.commit(handle, orderId);
    }

    @Override
    public CommitInfo getCommitInfo() {
        return sdkService.getCommitInfo(handle);
    }

    @Override
    public boolean hasRetry() {
        return sdkService.hasRetry(handle);
    }

    @Override
    public boolean retry() {
        return sdkService.retry(handle);
    }

    @Override
    public void stopRetry() {
        sdkService.stopRetry(handle);
    }
}
