/*
 * Defines the callback contract the daemon uses to push synchronization, tracking, transfer-check,
 * migration and configuration events to a client, plus the Binder plumbing that carries those
 * calls across processes. A holder of an IBinder goes through Stub.asInterface, which returns the
 * local object when it lives in the same process and otherwise wraps the binder in a Proxy. Proxy
 * marshals each call into a Parcel headed by the interface descriptor and sent with a transaction
 * code, and Stub.onTransact on the receiving side checks that descriptor, unmarshals the argument
 * and dispatches to the concrete implementation. Both sides must agree on the codes and the
 * argument layout.
 */
package io.garvimex.core.aidl.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.garvimex.core.aidl.parcelables.callbacks.sync.SyncTracker;
import io.garvimex.core.aidl.parcelables.commons.BooleanResponse;

/**
 * Implemented by the client and handed to the daemon, for example through
 * DaemonClient.registerServiceCallback, so each method runs when the daemon reports the matching
 * event.
 */
public interface IClientCallback extends IInterface {
    /**
     * The daemon send back a synchronize response
     *
     * @param response {@link BooleanResponse}
     * @throws RemoteException must be handled by application
     */
    void onSynchronize(BooleanResponse response) throws RemoteException;

    /**
     * The daemon send back a status for one synchronization tracker
     *
     * @param tracker {@link SyncTracker}
     * @throws RemoteException must be handled by application
     */
    void onSynchronizeTracking(SyncTracker tracker) throws RemoteException;

    /**
     * The daemon send back a transfer check response
     *
     * @param response {@link BooleanResponse}
     * @throws RemoteException must be handled by application
     */
    void onTransferChecked(BooleanResponse response) throws RemoteException;

    /**
     * The daemon send back migration response
     *
     * @param response {@link BooleanResponse}
     * @throws RemoteException must be handled by application
     */
    void onMigration(BooleanResponse response) throws RemoteException;

    /**
     * Carries a single string from the daemon; unlike the other callbacks its argument is written
     * as a plain string, so null travels without a separate presence flag.
     */
    void onConfigurationChanged(String param) throws RemoteException;

    /**
     * Abstract class to handle IClientCallback which can be called from a remote process
     */
    abstract class Stub extends Binder implements IClientCallback {
        /**
         * Written first into every outgoing Parcel and checked by enforceInterface on receipt; the
         * same value answers INTERFACE_TRANSACTION and is the key for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "io.garvimex.core.aidl.client.IClientCallback";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and do not follow declaration order:
         * onConfigurationChanged takes offset 0 although declared last. Renumbering any of them
         * breaks calls between peers that number them differently.
         */
        static final int TRANSACTION_onConfigurationChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onSynchronize = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onSynchronizeTracking = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onTransferChecked = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onMigration = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Construct the stub
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it when
            // caller and implementation share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IClientCallback interface, generating
         * a proxy if needed.
         */
        public static IClientCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // Same-process case: the stub itself is returned and calls become direct Java method
            // calls with no marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IClientCallback)) {
                return ((IClientCallback) iin);
            }
            // Cross-process case: every call is marshalled through the remote binder.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case mirrors one Proxy method and reads the arguments in the exact order that
            // method wrote them.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSynchronize: {
                    // Throws SecurityException if the Parcel was not headed by this interface's
                    // token, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    BooleanResponse _arg0;
                    // The leading int is the presence flag written by the Proxy: 0 means null was
                    // sent, any other value means the object follows and is rebuilt by its
                    // CREATOR.
                    if ((0 != data.readInt())) {
                        _arg0 = BooleanResponse.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onSynchronize(_arg0);
                    // Writes the success header that Proxy.readException consumes on the calling
                    // side.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSynchronizeTracking: {
                    data.enforceInterface(DESCRIPTOR);
                    SyncTracker _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = SyncTracker.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onSynchronizeTracking(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTransferChecked: {
                    data.enforceInterface(DESCRIPTOR);
                    BooleanResponse _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = BooleanResponse.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onTransferChecked(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMigration: {
                    data.enforceInterface(DESCRIPTOR);
                    BooleanResponse _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = BooleanResponse.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onMigration(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConfigurationChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // No presence flag here; readString itself restores a null that writeString
                    // sent.
                    _arg0 = data.readString();
                    this.onConfigurationChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed go to Binder's own handling, which returns false for ones
                    // it does not recognise; the Proxy treats false as its cue to use the default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IClientCallback {

            /**
             * Process-wide fallback shared by every Proxy, used only when a transact returns
             * false; installed through Stub.setDefaultImpl.
             */
            public static IClientCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so a Proxy passed back across Binder hands over the
                // original remote object.
                return mRemote;
            }

            @Override
            public void onConfigurationChanged(String param) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(param);
                    // Flag 0 makes this a blocking two-way call: the thread waits until the
                    // receiver has run onTransact and filled _reply.
                    boolean _status = mRemote.transact(TRANSACTION_onConfigurationChanged, _data, _reply, 0);
                    // A false result means the receiver did not handle the code; with a fallback
                    // set, the call is served locally and the reply is never read.
                    if (!_status && getDefaultImpl() != null) {
                        sDefaultImpl.onConfigurationChanged(param);
                        return;
                    }
                    // Rethrows any exception the receiver recorded in the reply; on success it
                    // just consumes the header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSynchronize(BooleanResponse response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Presence flag, e.g. a null response sends only the int 0 after the token and
                    // arrives as null on the other side.
                    if ((response != null)) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_onSynchronize, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        sDefaultImpl.onSynchronize(response);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSynchronizeTracking(SyncTracker tracker) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((tracker != null)) {
                        _data.writeInt(1);
                        tracker.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_onSynchronizeTracking, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSynchronizeTracking(tracker);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onTransferChecked(BooleanResponse response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((response != null)) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_onTransferChecked, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onTransferChecked(response);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMigration(BooleanResponse response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((response != null)) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_onMigration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onMigration(response);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        /**
         * The fallback can be installed only once per process: any call after a successful install
         * throws IllegalStateException, even with null, while a null argument before that leaves
         * the slot empty and returns false.
         */
        public static boolean setDefaultImpl(IClientCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IClientCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose callbacks ignore their arguments and whose asBinder returns null
     * because no binder backs it; passed to setDefaultImpl, it makes unhandled transactions
     * silently do nothing.
     */
    class Default implements IClientCallback {
        public void onSynchronize(BooleanResponse response) throws RemoteException {
        }

        public void onSynchronizeTracking(SyncTracker tracker) throws RemoteException {
        }

        public void onTransferChecked(BooleanResponse response) throws RemoteException {
        }

        public void onMigration(BooleanResponse response) throws RemoteException {
        }

        public void onConfigurationChanged(String param) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
