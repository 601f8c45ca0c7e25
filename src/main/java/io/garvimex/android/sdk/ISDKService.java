/*
 * Defines the binder contract between the SDK and the daemon: each method has a fixed transaction
 * code, and Stub, on the daemon's side, decodes the parcel, runs the method and encodes its
 * answer. The tag calls put the ParcelUuid handle first, right after the interface token, and the
 * Stub reads it before dispatching. Results are encoded by their runtime type: a Boolean as an
 * int, a Long as a long, the upload state as an enum, anything else as a parcelable. The four void
 * calls write nothing after the no-exception marker.
 */
package io.garvimex.android.sdk;

import android.content.Intent;
import android.nfc.Tag;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.ServiceSpecificException;

import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.tag.CommitInfo;
import io.garvimex.android.sdk.tag.TagInfo;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

/**
 * The daemon's SDK service, bound with the action garvimex.intent.action.BIND_SDK. Its calls do
 * not throw RemoteException: a refusal or a lost daemon comes as an {@link SDKException}. Tag calls
 * take the handle that {@link #provideTag} gave for that presentation of the tag.
 */
public interface ISDKService extends IInterface {

    /**
     * Sent as three strings in this order, and Stub reads them back in the same order, so swapping
     * arguments on one side mixes them up.
     */
    void registerAppIdentity(String appCodeName, String applicationId, String versionName);

    /**
     * @return the daemon's SDK version, major in the high 16 bits and minor in the low ones
     */
    long getSdkImplVersion();

    /**
     * Registers a tag read by this device (tag) or by an external reader (intent).
     *
     * @return the handle of this presentation of the tag
     */
    ParcelUuid provideTag(Tag tag, Intent intent);

    ContractSettingsInfo getContractSettingsInfo();

    boolean isConfigValid();

    void displayExternalLcdNfcReader(String text, boolean clear);

    void forceSynchronization();

    UploadResultOrders getForceSynchronizationResult();

    PreOrder getPreOrder(String preOrderId) throws SDKException;

    CashlessError sendPreOrderConfirmation(String preOrderId, ParcelUuid cardUuid) throws SDKException;

    /**
     * From here to stopRetry every call takes a handle, and Stub reads that handle for every code
     * from TRANSACTION_getTagInfo upward.
     */
    TagInfo getTagInfo(ParcelUuid handle);

    boolean isNewTag(ParcelUuid handle);

    /**
     * Written as a long right after the handle, which is the order the Stub's debit case reads.
     */
    boolean debit(ParcelUuid handle, long amount);

    boolean cancelOrder(ParcelUuid handle, OrderInfo orderInfo);

    boolean commit(ParcelUuid handle, String orderId);

    CommitInfo getCommitInfo(ParcelUuid handle);

    boolean hasRetry(ParcelUuid handle);

    boolean retry(ParcelUuid handle);

    void stopRetry(ParcelUuid handle);

    /**
     * The daemon's side: reads each call from the parcel, runs it and writes its answer. An
     * {@link SDKException} goes back as a ServiceSpecificException whose code is the error code's
     * ordinal, or -1 without a code.
     */
    abstract class Stub extends Binder implements ISDKService {

        /**
         * The proxy writes this as the interface token, and enforceInterface checks it before any
         * argument is read, so both sides must use the same string.
         */
        static final String DESCRIPTOR = "io.garvimex.android.sdk.ISDKService";

        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION. onTransact's range check stops at
         * TRANSACTION_stopRetry, and the handle is read for every code from TRANSACTION_getTagInfo
         * up. So a call numbered after stopRetry falls outside the range, and a non-tag call
         * numbered above getTagInfo gets a handle read from its arguments.
         */
        static final int TRANSACTION_registerAppIdentity = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getSdkImplVersion = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_provideTag = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getContractSettingsInfo = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_isConfigValid = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_displayExternalLcdNfcReader = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_forceSynchronization = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getForceSynchronizationResult = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getPreOrder = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_sendPreOrderConfirmation = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getTagInfo = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_isNewTag = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_debit = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_cancelOrder = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_commit = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_getCommitInfo = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_hasRetry = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_retry = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_stopRetry = IBinder.FIRST_CALL_TRANSACTION + 18;

        public Stub() {
            // Lets queryLocalInterface return this object to a caller in the same process, with no
            // parcel round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            // Codes outside the SDK's range, such as Binder's ping or interface transactions, go
            // to Binder's own handling.
            if (code < IBinder.FIRST_CALL_TRANSACTION || code > TRANSACTION_stopRetry) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException for a parcel whose token is not DESCRIPTOR, before any
            // argument is read.
            data.enforceInterface(DESCRIPTOR);
            // Handle first for the tag calls: every one of them reads it before its other arguments.
            ParcelUuid handle = code >= TRANSACTION_getTagInfo ? ParcelHelper.readParcelable(data, ParcelUuid.class) : null;
            try {
                Object result = dispatch(code, handle, data);
                // The no-exception marker must come before the result, because the proxy's
                // readException consumes it first.
                reply.writeNoException();
                // Example: isConfigValid returning true writes the int 1, which the proxy's
                // readBoolean reads back as true.
                if (result instanceof Boolean) {
                    reply.writeInt((Boolean) result ? 1 : 0);
                } else if (result instanceof Long) {
                    reply.writeLong((Long) result);
                } else if (result instanceof UploadResultOrders) {
                    // Checked before the generic branch because this enum is not a Parcelable, so
                    // the cast there would fail.
                    ParcelHelper.writeEnum(reply, (UploadResultOrders) result);
                } else if (code != TRANSACTION_registerAppIdentity && code != TRANSACTION_displayExternalLcdNfcReader
                        && code != TRANSACTION_forceSynchronization && code != TRANSACTION_stopRetry) {
                    ParcelHelper.writeParcelable(reply, (android.os.Parcelable) result, flags);
                }
            } catch (SDKException e) {
                // Example: an SDKException with TAG_BANNED, the fifth constant, gives code 4, and
                // the proxy maps 4 back by index. Reordering ErrorCode on only one side breaks
                // that mapping.
                int errorCode = e.getErrorCode() == null ? -1 : e.getErrorCode().ordinal();
                // The message travels too, so a code-less refusal keeps its text on the SDK's
                // side.
                reply.writeException(new ServiceSpecificException(errorCode, e.getMessage()));
            }
            // Returning true marks the code as handled, even when a refusal was written instead of
            // a result.
            return true;
        }

        /**
         * Reads each call's remaining arguments in the order the proxy wrote them. It returns the
         * result, boxed for primitives, or null for void calls. For tag calls the handle has
         * already been taken off the parcel.
         */
        private Object dispatch(int code, ParcelUuid handle, Parcel data) {
            switch (code) {
                case TRANSACTION_registerAppIdentity:
                    registerAppIdentity(data.readString(), data.readString(), data.readString());
                    return null;
                case TRANSACTION_getSdkImplVersion:
                    return getSdkImplVersion();
                case TRANSACTION_provideTag:
                    // The tag is read before the intent, matching the proxy's write order.
                    Tag tag = ParcelHelper.readParcelable(data, Tag.class);
                    return provideTag(tag, ParcelHelper.readParcelable(data, Intent.class));
                case TRANSACTION_getContractSettingsInfo:
                    return getContractSettingsInfo();
                case TRANSACTION_isConfigValid:
                    return isConfigValid();
                case TRANSACTION_displayExternalLcdNfcReader:
                    displayExternalLcdNfcReader(data.readString(), data.readInt() != 0);
                    return null;
                case TRANSACTION_forceSynchronization:
                    forceSynchronization();
                    return null;
                case TRANSACTION_getForceSynchronizationResult:
                    return getForceSynchronizationResult();
                case TRANSACTION_getPreOrder:
                    return getPreOrder(data.readString());
                case TRANSACTION_sendPreOrderConfirmation:
                    String preOrderId = data.readString();
                    // Arguments come off the parcel in write order: the pre-order id first, then
                    // the card UUID.
                    return sendPreOrderConfirmation(preOrderId, ParcelHelper.readParcelable(data, ParcelUuid.class));
                case TRANSACTION_getTagInfo:
                    return getTagInfo(handle);
                case TRANSACTION_isNewTag:
                    return isNewTag(handle);
                case TRANSACTION_debit:
                    return debit(handle, data.readLong());
                case TRANSACTION_cancelOrder:
                    return cancelOrder(handle, ParcelHelper.readParcelable(data, OrderInfo.class));
                case TRANSACTION_commit:
                    return commit(handle, data.readString());
                case TRANSACTION_getCommitInfo:
                    return getCommitInfo(handle);
                case TRANSACTION_hasRetry:
                    return hasRetry(handle);
                case TRANSACTION_retry:
                    return retry(handle);
                // Only TRANSACTION_stopRetry reaches this branch, because onTransact passes codes
                // above it to Binder.
                default:
                    stopRetry(handle);
                    return null;
            }
        }
    }
}
