/*
 * Client half of the binder link to the daemon: each interface method packs its arguments with a
 * Writer lambda and sends them through call. A small reader then unpacks the reply and recycles
 * it. Tag methods go through callTag, which writes the handle before the other arguments, so the
 * Stub can read it first. call turns a ServiceSpecificException back into an SDKException and
 * treats a RemoteException as a lost daemon. The proxyListener is shared by registerProxyListener,
 * death notices and failed calls, and is cleared when it fires.
 */
package io.garvimex.android.sdk;

import android.content.Intent;
import android.nfc.Tag;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.RemoteException;
import android.os.ServiceSpecificException;

import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.tag.CommitInfo;
import io.garvimex.android.sdk.tag.TagInfo;
import io.garvimex.android.sdk.util.Logger;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

/**
 * The SDK's side of {@link ISDKService}: every call is written to a parcel and sent through the
 * daemon's binder. The daemon's refusals come back as {@link SDKException} with their code; a dead
 * daemon gives an SDKException without a code and calls the listener given to
 * {@link #registerProxyListener}.
 */
public class ISDKService_Proxy implements ISDKService {

    /**
     * Fills the data parcel after the interface token; an empty lambda sends a call with no
     * arguments.
     */
    private interface Writer {
        void write(Parcel data);
    }

    private final IBinder remote;
    /**
     * Set by registerProxyListener and cleared by onDaemonDied, so a later death report finds null
     * and runs nothing.
     */
    private Runnable proxyListener;

    public ISDKService_Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * The listener runs once, when the daemon dies.
     */
    public void registerProxyListener(Runnable listener) {
        proxyListener = listener;
        try {
            // linkToDeath throws RemoteException when the binder is already dead; the listener
            // then runs at once, since no death notice will come.
            remote.linkToDeath(this::onDaemonDied, 0);
        } catch (RemoteException e) {
            onDaemonDied();
        }
    }

    private void onDaemonDied() {
        // Copied and cleared before running, so a binder death notice and a failing call do not
        // both run the listener.
        Runnable listener = proxyListener;
        proxyListener = null;
        if (listener != null) {
            listener.run();
        }
    }

    /**
     * Sends one call; the reply comes back positioned on the result, and the caller recycles it.
     */
    private Parcel call(int code, Writer arguments) {
        // Both parcels come from the pool. data is recycled in finally; reply goes back to the
        // caller on success and is recycled here on failure.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(Stub.DESCRIPTOR);
            arguments.write(data);
            remote.transact(code, data, reply, 0);
            // Throws the exception the Stub wrote instead of a result; otherwise it leaves the
            // reply on the first result value.
            reply.readException();
            return reply;
        } catch (ServiceSpecificException e) {
            reply.recycle();
            // A negative code means the daemon's SDKException had no code. Otherwise the code
            // indexes ErrorCode, so code 1 gives CONTRACT_NOT_CONFIGURED. A coded exception takes
            // the constant's name as its message, and the daemon's text is dropped.
            throw e.errorCode < 0 ? new SDKException(e.getMessage()) : new SDKException(SDKException.ErrorCode.values()[e.errorCode]);
        } catch (RemoteException e) {
            reply.recycle();
            // Any transport failure counts as a dead daemon: it is logged with the transaction
            // code, the listener runs, and the caller gets a code-less SDKException.
            Logger.w("ISDKService_Proxy", "Daemon call " + code + " failed", e);
            onDaemonDied();
            throw new SDKException("Daemon unreachable: " + e);
        } finally {
            data.recycle();
        }
    }

    private Parcel callTag(int code, ParcelUuid handle, Writer arguments) {
        // The handle goes first so that the Stub, which reads it before dispatching, finds it in
        // place.
        return call(code, data -> {
            ParcelHelper.writeParcelable(data, handle, 0);
            arguments.write(data);
        });
    }

    /**
     * Reads the single int the Stub writes for a Boolean, treating any nonzero value as true, and
     * recycles the reply even when reading throws.
     */
    private static boolean readBoolean(Parcel reply) {
        try {
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
        }
    }

    /**
     * Recycles the reply after reading, so callers can pass the parcel straight from call without
     * keeping a reference.
     */
    private static <T extends android.os.Parcelable> T readParcelable(Parcel reply, Class<T> clazz) {
        try {
            return ParcelHelper.readParcelable(reply, clazz);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public void registerAppIdentity(String appCodeName, String applicationId, String versionName) {
        // Void calls still recycle the reply that call hands back after readException.
        call(Stub.TRANSACTION_registerAppIdentity, data -> {
            data.writeString(appCodeName);
            data.writeString(applicationId);
            data.writeString(versionName);
        }).recycle();
    }

    @Override
    public long getSdkImplVersion() {
        Parcel reply = call(Stub.TRANSACTION_getSdkImplVersion, data -> { });
        try {
            // Split by the interface's layout: for example, 0x00020003 is major 2, minor 3.
            return reply.readLong();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public ParcelUuid provideTag(Tag tag, Intent intent) {
        return readParcelable(call(Stub.TRANSACTION_provideTag, data -> {
            ParcelHelper.writeParcelable(data, tag, 0);
            ParcelHelper.writeParcelable(data, intent, 0);
        }), ParcelUuid.class);
    }

    @Override
    public ContractSettingsInfo getContractSettingsInfo() {
        return readParcelable(call(Stub.TRANSACTION_getContractSettingsInfo, data -> { }), ContractSettingsInfo.class);
    }

    @Override
    public boolean isConfigValid() {
        return readBoolean(call(Stub.TRANSACTION_isConfigValid, data -> { }));
    }

    @Override
    public void displayExternalLcdNfcReader(String text, boolean clear) {
        call(Stub.TRANSACTION_displayExternalLcdNfcReader, data -> {
            data.writeString(text);
            data.writeInt(clear ? 1 : 0);
        }).recycle();
    }

    @Override
    public void forceSynchronization() {
        call(Stub.TRANSACTION_forceSynchronization, data -> { }).recycle();
    }

    @Override
    public UploadResultOrders getForceSynchronizationResult() {
        Parcel reply = call(Stub.TRANSACTION_getForceSynchronizationResult, data -> { });
        try {
            // Read as an enum, matching the Stub's writeEnum branch for this type.
            return ParcelHelper.readEnum(reply, UploadResultOrders.class);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public PreOrder getPreOrder(String preOrderId) {
        // Declared without throws, but SDKException is unchecked and can still come out of call.
        return readParcelable(call(Stub.TRANSACTION_getPreOrder, data -> data.writeString(preOrderId)), PreOrder.class);
    }

    @Override
    public CashlessError sendPreOrderConfirmation(String preOrderId, ParcelUuid cardUuid) {
        return readParcelable(call(Stub.TRANSACTION_sendPreOrderConfirmation, data -> {
            data.writeString(preOrderId);
            ParcelHelper.writeParcelable(data, cardUuid, 0);
        }), CashlessError.class);
    }

    @Override
    public TagInfo getTagInfo(ParcelUuid handle) {
        return readParcelable(callTag(Stub.TRANSACTION_getTagInfo, handle, data -> { }), TagInfo.class);
    }

    @Override
    public boolean isNewTag(ParcelUuid handle) {
        return readBoolean(callTag(Stub.TRANSACTION_isNewTag, handle, data -> { }));
    }

    @Override
    public boolean debit(ParcelUuid handle, long amount) {
        return readBoolean(callTag(Stub.TRANSACTION_debit, handle, data -> data.writeLong(amount)));
    }

    @Override
    public boolean cancelOrder(ParcelUuid handle, OrderInfo orderInfo) {
        return readBoolean(callTag(Stub.TRANSACTION_cancelOrder, handle,
                data -> ParcelHelper.writeParcelable(data, orderInfo, 0)));
    }

    @Override
    public boolean commit(ParcelUuid handle, String orderId) {
        return readBoolean(callTag(Stub.TRANSACTION_commit, handle, data -> data.writeString(orderId)));
    }

    @Override
    public CommitInfo getCommitInfo(ParcelUuid handle) {
        return readParcelable(callTag(Stub.TRANSACTION_getCommitInfo, handle, data -> { }), CommitInfo.class);
    }

    @Override
    public boolean hasRetry(ParcelUuid handle) {
        return readBoolean(callTag(Stub.TRANSACTION_hasRetry, handle, data -> { }));
    }

    @Override
    public boolean retry(ParcelUuid handle) {
        return readBoolean(callTag(Stub.TRANSACTION_retry, handle, data -> { }));
    }

    @Override
    public void stopRetry(ParcelUuid handle) {
        // The reply holds no result but must still be recycled, since call returns it.
        callTag(Stub.TRANSACTION_stopRetry, handle, data -> { }).recycle();
    }
}
