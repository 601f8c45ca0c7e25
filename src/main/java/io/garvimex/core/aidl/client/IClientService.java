/*
 * Defines a Binder IPC contract for a client service and both ends of its transport. The interface
 * lists the calls. Stub is the receiving side: it decodes an incoming Parcel by transaction code,
 * calls the subclass's implementation and encodes the reply. Proxy is the sending side: it packs
 * arguments, transacts on a remote IBinder and unpacks the reply, and Stub.asInterface chooses
 * between the in-process object and a new Proxy. Both ends must agree on each transaction number
 * and on the exact order and encoding of arguments and results. A Proxy falls back to a
 * process-wide default set through setDefaultImpl when the remote side doesn't handle a code, and
 * Default supplies an implementation that returns null, false or nothing.
 */
package io.garvimex.core.aidl.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.os.RemoteException;

import io.garvimex.core.aidl.parcelables.Article;
import io.garvimex.core.aidl.parcelables.ArticleGroup;
import io.garvimex.core.aidl.parcelables.CardPermission;
import io.garvimex.core.aidl.parcelables.Contract;
import io.garvimex.core.aidl.parcelables.ContractSettings;
import io.garvimex.core.aidl.parcelables.GroupCard;
import io.garvimex.core.aidl.parcelables.OnlineAction;
import io.garvimex.core.aidl.parcelables.PointOfInterest;
import io.garvimex.core.aidl.parcelables.PreSale;
import io.garvimex.core.aidl.parcelables.Receipt;
import io.garvimex.core.aidl.parcelables.SecurityKey;
import io.garvimex.core.aidl.parcelables.Session;
import io.garvimex.core.aidl.parcelables.Vendor;
import io.garvimex.core.aidl.parcelables.card.CardLayout;
import io.garvimex.core.aidl.parcelables.card.layout.ultralightc.CardLayoutULC;
import io.garvimex.core.aidl.parcelables.commons.BooleanResponse;
import io.garvimex.core.aidl.parcelables.commons.DateResponse;
import io.garvimex.core.aidl.parcelables.commons.StringResponse;
import io.garvimex.core.aidl.parcelables.external.ExternalEntry;
import io.garvimex.core.aidl.parcelables.nfc.CardIssue;
import io.garvimex.core.aidl.parcelables.order.Order;

import java.util.List;

/**
 * Interface generated from the aidl file
 */
public interface IClientService extends IInterface {

    /**
     * Both strings cross in declaration order and arrive in that order. The StringResponse result
     * sits behind an int presence marker in the reply, so a null from the implementation reaches
     * the caller as null rather than failing.
     */
    StringResponse openSession(String code, String sessionKey) throws RemoteException;

    /**
     * A single string is sent. The BooleanResponse comes back nullable, so a caller has to handle
     * a null object separately from whatever value a non-null response carries.
     */
    BooleanResponse closeCurrentSession(String deviceSessionKey) throws RemoteException;

    /**
     * Position is the only link between caller and callee. The Proxy writes sessionKey then
     * deviceSessionKey, and the Stub reads and passes them in that same order.
     */
    BooleanResponse closeSession(String sessionKey, String deviceSessionKey) throws RemoteException;

    /**
     * The keys travel as a string list. A null list arrives as null and an empty one as an empty
     * list. Across processes the implementation gets a new ArrayList built by the Stub, not the
     * caller's list object.
     */
    BooleanResponse closeSessions(String deviceSessionKey, List<String> keys) throws RemoteException;

    /**
     * Returns a nullable Vendor. The Proxy calls its second parameter sessionKey, but Binder
     * arguments match by position only, so the value passed here as uid is the one the
     * implementation receives second.
     */
    Vendor getVendor(String code, String uid) throws RemoteException;

    /**
     * Two strings go out and a nullable Vendor comes back. The Proxy and Default label these
     * parameters differently, which has no effect on what is sent, because the order of writes and
     * reads decides the meaning.
     */
    Vendor getVendorByUid(String cardSerialNumber, String cardSubCode) throws RemoteException;

    /**
     * Takes no arguments, so the request parcel holds only the interface token. The Contract
     * result is nullable.
     */
    Contract getContract() throws RemoteException;

    /**
     * No arguments. The result uses the same presence-marker encoding as other single-object
     * returns, so null is a legal answer.
     */
    PointOfInterest getPointOfInterest() throws RemoteException;

    /**
     * The Order list is written as a count, or -1 for a null list, followed by each element behind
     * its own 1/0 marker. A caller may therefore receive null, an empty list or a list containing
     * null entries.
     */
    List<Order> getTagTransactions(String cardSerialNumber, String cardSubCode) throws RemoteException;

    /**
     * The signature is identical to getTagTransactions but the call uses a separate transaction
     * code, so the server dispatches the two to different methods.
     */
    List<Order> getTransactions(String cardSerialNumber, String cardSubCode) throws RemoteException;

    /**
     * limit is written as a plain int after the two strings and handed to the implementation
     * unchanged. Neither Proxy nor Stub range-checks it, so zero or negative values arrive as
     * given.
     */
    List<Order> getTransactionsPaged(String cardSerialNumber, String cardSubCode, int limit) throws RemoteException;

    /**
     * Only the serial number is sent, with no sub code. The reply uses the same nullable
     * typed-list encoding as the other Order queries.
     */
    List<Order> getTransactionsAllSessions(String cardSerialNumber) throws RemoteException;

    /**
     * The Proxy calls this int pageSize and Default calls it height. All three name the same
     * positional int, written after the serial number.
     */
    List<Order> getTransactionsAllSessionsPaged(String cardSerialNumber, int limit) throws RemoteException;

    /**
     * Start and end dates cross as opaque strings. This layer does no parsing or validation, so
     * their format is whatever caller and implementation agree on.
     */
    List<Order> getTransactionsPeriod(String cardSerialNumber, String cardSubCode, String startDate, String endDate) throws RemoteException;

    /**
     * Five arguments are written and read in the fixed order serial, sub code, start, end, limit.
     * Because four of them are strings, swapping two on one side only would not fail and would
     * instead change the query.
     */
    List<Order> getTransactionsPeriodPaged(String cardSerialNumber, String cardSubCode, String startDate, String endDate, int limit) throws RemoteException;

    /**
     * A period query without a sub code, sent as three strings in the order serial, start, end.
     */
    List<Order> getTransactionsPeriodAllSessions(String cardSerialNumber, String startDate, String endDate) throws RemoteException;

    /**
     * The paged all-sessions period query. The int comes last, after the three strings, on both
     * ends.
     */
    List<Order> getTransactionsPeriodAllSessionsPaged(String cardSerialNumber, String startDate, String endDate, int limit) throws RemoteException;

    /**
     * The Order travels as a parcelable behind a presence marker. A null order is allowed by the
     * transport and reaches the implementation as null.
     */
    BooleanResponse addTransaction(String sessionKey, Order order) throws RemoteException;

    /**
     * Returns a nullable wrapper rather than a primitive, so a null reply carries no answer at all
     * and needs its own handling.
     */
    BooleanResponse isBlacklisted(String cardSerialNumber, String cardSubcode) throws RemoteException;

    /**
     * Three strings are sent in the order sessionKey, key, value. Any of them may be null, and
     * null passes through unchanged.
     */
    BooleanResponse setParameter(String sessionKey, String key, String value) throws RemoteException;

    /**
     * The value comes back wrapped in a nullable StringResponse with a presence marker, unlike
     * getConfigurationHash, which returns a bare String.
     */
    StringResponse getParameter(String sessionKey, String key) throws RemoteException;

    /**
     * The result is a typed list of Article that may be null, empty or contain null elements, per
     * the typed-list encoding.
     */
    List<Article> getArticles(String sessionKey) throws RemoteException;

    /**
     * type is passed as an opaque string after the session key. Filtering by it, if any, happens
     * in the implementation.
     */
    List<Article> getArticlesByType(String sessionKey, String type) throws RemoteException;

    /**
     * A single string argument. ArticleGroup items are read back with their CREATOR into a new
     * list.
     */
    List<ArticleGroup> getArticleGroups(String sessionKey) throws RemoteException;

    /**
     * Only the type string is sent. The SecurityKey comes back behind a presence marker and may be
     * null.
     */
    SecurityKey getSecurityKey(String type) throws RemoteException;

    /**
     * Keyed by an androidId string. It returns a typed list of CardLayoutULC, which may be null.
     */
    List<CardLayoutULC> getUltralightCCardLayouts(String androidId) throws RemoteException;

    /**
     * No arguments. The result is a nullable parcelable decoded with ContractSettings.CREATOR.
     */
    ContractSettings getContractSettings() throws RemoteException;

    /**
     * A single key string. The Session list uses the typed-list encoding, so null and empty are
     * distinct results.
     */
    List<Session> getSessions(String sessionKey) throws RemoteException;

    /**
     * The Proxy and Default call this string appContext, but it is the sole positional argument
     * and is sent as is.
     */
    List<Session> getNonEmptySessions(String vendorUid) throws RemoteException;

    /**
     * Two strings in order. The result is a nullable list of Session.
     */
    List<Session> getVendorSessions(String sessionKey, String vendorUid) throws RemoteException;

    /**
     * Same wire shape as getVendorSessions but a separate transaction code, so the two reach
     * different server methods.
     */
    List<Session> getNonEmptyVendorSessions(String sessionKey, String vendorUid) throws RemoteException;

    /**
     * The int is the third and last argument. The Proxy and Default rename the two strings, but
     * their order on the wire is unchanged.
     */
    List<OnlineAction> getOnlineActions(String cardSerialNumber, String cardSubCode, int limit) throws RemoteException;

    /**
     * Two strings go out and a typed list of OnlineAction comes back. The list itself may be null.
     */
    List<OnlineAction> getGroupOnlineActions(String sessionKey, String actionId) throws RemoteException;

    /**
     * The GroupCard is sent behind a presence marker after the session key. Null is transported as
     * just the 0 marker.
     */
    BooleanResponse addGroupCard(String sessionKey, GroupCard groupCard) throws RemoteException;

    /**
     * The single string is called paymentNumber in the Proxy and Default. The Receipt result is
     * nullable.
     */
    Receipt getReceipt(String sessionKey) throws RemoteException;

    /**
     * The Stub writes this result with the named return-value flag, which has the same value as
     * the literal 1 used in most other cases, so the encoding is identical.
     */
    PreSale getPreSale(String sessionKey, String productionUrl) throws RemoteException;

    /**
     * The parcelable is the only argument, so its presence marker is the first thing after the
     * interface token.
     */
    BooleanResponse addExternalEntry(ExternalEntry target) throws RemoteException;

    /**
     * The callback crosses as a binder object, so across processes the implementation receives a
     * proxy to the caller's object and can call into it. The ParcelUuid is written first, with its
     * own presence marker.
     */
    void registerCallback(ParcelUuid callbackId, IClientCallback callback) throws RemoteException;

    /**
     * Only the callback's binder is sent, with no id, so any matching against earlier
     * registrations has to rely on that binder.
     */
    void unRegisterCallback(IClientCallback callback) throws RemoteException;

    /**
     * Returned as a bare String with no wrapper and no presence marker, because writeString and
     * readString carry null themselves.
     */
    String getConfigurationHash() throws RemoteException;

    /**
     * A session key string followed by a nullable CardIssue parcelable. The result is a nullable
     * BooleanResponse.
     */
    BooleanResponse addCardIssue(String sessionKey, CardIssue cardIssue) throws RemoteException;

    /**
     * A typed list of CardIssue decoded with its CREATOR. A null list and an empty list are
     * distinct results.
     */
    List<CardIssue> getCardIssues(String sessionKey) throws RemoteException;

    /**
     * The paged form. limit is an unchecked int written after the key.
     */
    List<CardIssue> getCardIssuesPaged(String sessionKey, int limit) throws RemoteException;

    /**
     * The boolean is sent as an int, 1 or 0, and the Stub treats any nonzero int as true. The
     * ParcelUuid ahead of it has its own presence marker, so a null id shifts nothing.
     */
    BooleanResponse setCardIssueStatus(String sessionKey, ParcelUuid cardIssueId, boolean status) throws RemoteException;

    /**
     * A key string plus a nullable ParcelUuid. The CardIssue result is nullable and is written by
     * the Stub with the return-value flag.
     */
    CardIssue getCardIssue(String sessionKey, ParcelUuid cardIssueId) throws RemoteException;

    /**
     * A single key string. The CardPermission list comes back through the typed-list encoding.
     */
    List<CardPermission> getCardPermissions(String sessionKey) throws RemoteException;

    /**
     * The paged form. Default calls the int itemId, but it is the same positional limit.
     */
    List<CardPermission> getCardPermissionsPaged(String sessionKey, int limit) throws RemoteException;

    /**
     * A primitive result, so unlike the wrapper-returning calls it can't be null. It travels as an
     * int 1 or 0, and Default returns false.
     */
    boolean isDeviceTimeValid() throws RemoteException;

    /**
     * An androidId string goes out and a nullable CardLayout comes back.
     */
    CardLayout getCardLayout(String androidId) throws RemoteException;

    /**
     * Returns a typed Article list. It shares the Article encoding with getArticles but uses a
     * separate transaction code.
     */
    List<Article> getOnlineArticles(String androidId) throws RemoteException;

    /**
     * The one call sent one-way. The Proxy doesn't wait for the server, gets no reply and sees no
     * server-side exception, so any outcome has to reach the caller by another route, since the
     * method returns void and no reply parcel exists.
     */
    void requestSynchronization(String sessionKey, ParcelUuid callbackId) throws RemoteException;

    /**
     * A single string. The result is a nullable BooleanResponse.
     */
    BooleanResponse isTransferAvailable(String androidId) throws RemoteException;

    /**
     * Two ParcelUuids, each with its own presence marker, written in the order uuid then
     * supervisorCardId. Either one may be null independently of the other.
     */
    BooleanResponse migrateTag(String androidId, ParcelUuid uuid, ParcelUuid supervisorCardId) throws RemoteException;

    /**
     * Returns a nullable DateResponse behind a presence marker.
     */
    DateResponse getLastIsoDate(String androidId) throws RemoteException;

    /**
     * Returns a single nullable Session, unlike getSessions, which returns a list.
     */
    Session getSession(String sessionKey) throws RemoteException;

    /**
     * The receiving side: a Binder that decodes incoming transactions into calls on the subclass's
     * implementations of the interface methods. Subclasses supply the methods; Stub supplies
     * registration, dispatch and the asInterface factory.
     */
    abstract class Stub extends Binder implements IClientService {
        /**
         * The interface token. The Proxy writes it first in each request and onTransact checks it
         * with enforceInterface, so both ends must use the identical string.
         */
        private static final String DESCRIPTOR = "io.garvimex.core.aidl.client.IClientService";

        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION, which is 1. openSession is
         * therefore code 1, and getSession at offset 54 is code 55. Proxy and Stub must agree on
         * every number: renumbering one side only routes calls to the wrong method and misreads
         * their arguments.
         */
        static final int TRANSACTION_openSession = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_closeCurrentSession = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_closeSession = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_closeSessions = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getVendor = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getVendorByUid = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getContract = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getPointOfInterest = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getTagTransactions = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getTransactions = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getTransactionsPaged = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getTransactionsAllSessions = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getTransactionsAllSessionsPaged = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getTransactionsPeriod = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getTransactionsPeriodPaged = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getTransactionsPeriodAllSessions = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getTransactionsPeriodAllSessionsPaged = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_addTransaction = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_isBlacklisted = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_setParameter = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_getParameter = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_getArticles = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_getArticlesByType = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_getArticleGroups = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_getSecurityKey = (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_getUltralightCCardLayouts = (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_getContractSettings = (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_getSessions = (IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_getNonEmptySessions = (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_getVendorSessions = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_getNonEmptyVendorSessions = (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_getOnlineActions = (IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_getGroupOnlineActions = (IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_addGroupCard = (IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_getReceipt = (IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_getPreSale = (IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_addExternalEntry = (IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_unRegisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_getConfigurationHash = (IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_addCardIssue = (IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_getCardIssues = (IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_getCardIssuesPaged = (IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_setCardIssueStatus = (IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_getCardIssue = (IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_getCardPermissions = (IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_getCardPermissionsPaged = (IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_isDeviceTimeValid = (IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_getCardLayout = (IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_getOnlineArticles = (IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_requestSynchronization = (IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_isTransferAvailable = (IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_migrateTag = (IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_getLastIsoDate = (IBinder.FIRST_CALL_TRANSACTION + 53);
        /**
         * The highest offset in use. Another method would take offset 55, code 56, and must be
         * added with the same value on both the sending and the receiving side.
         */
        static final int TRANSACTION_getSession = (IBinder.FIRST_CALL_TRANSACTION + 54);

        /**
         * attachInterface records this object under DESCRIPTOR, so queryLocalInterface on this
         * binder within the same process returns the object itself. asInterface depends on that to
         * skip parceling.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. If the binder lives in this process and answers DESCRIPTOR
         * with an IClientService, that object is returned and calls become plain Java calls with
         * no parceling. Any other binder is wrapped in a new Proxy each time.
         */
        public static IClientService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                // The instanceof check means a local interface registered under this descriptor
                // but of another type is not cast; it falls through to a Proxy instead.
                return (IClientService) (iin != null && iin instanceof IClientService ? (IClientService) iin : new Proxy(binder));
            }
        }

        /**
         * Stub is itself the Binder, so it returns itself. This is the object a service hands to
         * clients.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Installs a process-wide fallback that a Proxy uses when the remote doesn't handle a
         * code. Once a value is set, any later call throws IllegalStateException, even with null.
         * While the slot is unset, null returns false and leaves it unset. Example: the first call
         * with a non-null impl returns true, and the second call throws.
         */
        public static boolean setDefaultImpl(IClientService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Reads the shared fallback slot. Proxy methods call this on each transaction, so a value
         * installed later takes effect for existing proxies.
         */
        public static IClientService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Dispatches by code. Each handled case checks the token, reads arguments in the order the
         * Proxy wrote them, calls the implementation, then writes the no-exception header ahead of
         * any result and returns true. Unknown codes go to Binder.onTransact, which returns false
         * for codes it doesn't know, and the Proxy treats false as its cue to use the default
         * implementation.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_openSession: {
                    String _arg0;
                    String _arg1;
                    // enforceInterface has to come before any argument read. It consumes the token
                    // the Proxy wrote and throws SecurityException if it isn't DESCRIPTOR, so
                    // arguments are never read from a request meant for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    StringResponse _result = this.openSession(_arg0, _arg1);
                    // The header goes in before the result because the Proxy calls readException
                    // first. Swapping the order would make the Proxy misread result bytes as an
                    // exception header.
                    reply.writeNoException();
                    // A nullable parcelable return is encoded as 1 followed by the object, or 0
                    // alone. The Proxy reads this marker before deciding whether to call
                    // createFromParcel.
                    if (_result != null) {
                        reply.writeInt(1);
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the object as a return
                        // value. A few later cases write the named constant, and the bytes are the
                        // same.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                // One string argument, then the same nullable BooleanResponse encoding as the
                // other wrapper-returning calls.
                case TRANSACTION_closeCurrentSession: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    BooleanResponse _result = this.closeCurrentSession(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                // Reads sessionKey then deviceSessionKey, the order the Proxy writes them.
                case TRANSACTION_closeSession: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    BooleanResponse _result = this.closeSession(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_closeSessions: {
                    String _arg0;
                    List<String> _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // This mirrors the Proxy's writeStringList: a count of -1 gives null,
                    // otherwise a new ArrayList holding the strings in order.
                    _arg1 = data.createStringArrayList();
                    BooleanResponse _result = this.closeSessions(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                // The Proxy's second string, which it calls sessionKey, is read here into the
                // interface's uid position, because only order counts.
                case TRANSACTION_getVendor: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    Vendor _result = this.getVendor(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Two strings in, a nullable Vendor out. Same shape as getVendor but dispatched
                // under a different code.
                case TRANSACTION_getVendorByUid: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    Vendor _result = this.getVendorByUid(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getContract: {
                    // There are no arguments to read, but the token is still checked before the
                    // implementation runs.
                    data.enforceInterface(DESCRIPTOR);
                    Contract _result = this.getContract();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Like getContract, a no-argument call whose nullable result follows the header
                // behind a marker.
                case TRANSACTION_getPointOfInterest: {
                    data.enforceInterface(DESCRIPTOR);
                    PointOfInterest _result = this.getPointOfInterest();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getTagTransactions: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    List<Order> _result = this.getTagTransactions(_arg0, _arg1);
                    reply.writeNoException();
                    // writeTypedList writes -1 for a null list, otherwise the size and then each
                    // element behind its own 1/0 marker. The Proxy's createTypedArrayList reverses
                    // exactly that, so no extra presence marker precedes a list.
                    reply.writeTypedList(_result);
                    return true;
                }
                // Same decoding as getTagTransactions. Only the code distinguishes the two, so
                // their constants must not be swapped.
                case TRANSACTION_getTransactions: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    List<Order> _result = this.getTransactions(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getTransactionsPaged: {
                    String _arg0;
                    String _arg1;
                    int _arg2;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    // The limit int is consumed after both strings. Reading it earlier would shift
                    // every later field and hand the strings garbage.
                    _arg2 = data.readInt();
                    List<Order> _result = this.getTransactionsPaged(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getTransactionsAllSessions: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // Only the serial number is read here; there is no sub code in this request.
                    _arg0 = data.readString();
                    List<Order> _result = this.getTransactionsAllSessions(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getTransactionsAllSessionsPaged: {
                    String _arg0;
                    int _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // The int follows the single string, matching the Proxy's pageSize write.
                    _arg1 = data.readInt();
                    List<Order> _result = this.getTransactionsAllSessionsPaged(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getTransactionsPeriod: {
                    String _arg0;
                    String _arg1;
                    String _arg2;
                    String _arg3;
                    data.enforceInterface(DESCRIPTOR);
                    // Four strings are read in order: serial, sub code, start, end. Since they are
                    // all strings, a misordered read would not fail and would silently pass wrong
                    // values.
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    _arg2 = data.readString();
                    _arg3 = data.readString();
                    List<Order> _result = this.getTransactionsPeriod(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getTransactionsPeriodPaged: {
                    String _arg0;
                    String _arg1;
                    String _arg2;
                    String _arg3;
                    int _arg4;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    _arg2 = data.readString();
                    _arg3 = data.readString();
                    // The trailing int is the page limit, read last after all four strings.
                    _arg4 = data.readInt();
                    List<Order> _result = this.getTransactionsPeriodPaged(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getTransactionsPeriodAllSessions: {
                    String _arg0;
                    String _arg1;
                    String _arg2;
                    data.enforceInterface(DESCRIPTOR);
                    // Three strings here: serial, start, end, with no sub code.
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    _arg2 = data.readString();
                    List<Order> _result = this.getTransactionsPeriodAllSessions(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getTransactionsPeriodAllSessionsPaged: {
                    String _arg0;
                    String _arg1;
                    String _arg2;
                    int _arg3;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    _arg2 = data.readString();
                    // The int comes after the three strings, mirroring the Proxy's write sequence.
                    _arg3 = data.readInt();
                    List<Order> _result = this.getTransactionsPeriodAllSessionsPaged(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_addTransaction: {
                    String _arg0;
                    Order _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // The presence marker from the Proxy: nonzero means an Order follows and is
                    // rebuilt with its CREATOR, while zero means the caller passed null and
                    // nothing else was written for it.
                    if (data.readInt() != 0) {
                        _arg1 = Order.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    BooleanResponse _result = this.addTransaction(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isBlacklisted: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    // Two strings in, a nullable wrapper out, using the same pattern as
                    // closeSession.
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    BooleanResponse _result = this.isBlacklisted(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setParameter: {
                    String _arg0;
                    String _arg1;
                    String _arg2;
                    data.enforceInterface(DESCRIPTOR);
                    // The three strings are read as sessionKey, key, value, the order the Proxy
                    // writes them.
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    _arg2 = data.readString();
                    BooleanResponse _result = this.setParameter(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getParameter: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // The second string is read inline after the first. The order still matches
                    // the Proxy's writes.
                    String _arg1 = data.readString();
                    StringResponse _result = this.getParameter(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getArticles: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // The single key is read, then the Article list is written with the typed-list
                    // encoding.
                    _arg0 = data.readString();
                    List<Article> _result = this.getArticles(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getArticlesByType: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    // The second string is the type filter, passed to the implementation
                    // unchanged.
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    List<Article> _result = this.getArticlesByType(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getArticleGroups: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // The ArticleGroup list comes back through writeTypedList; a null list from
                    // the implementation becomes the -1 count.
                    _arg0 = data.readString();
                    List<ArticleGroup> _result = this.getArticleGroups(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getSecurityKey: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // The type string is the only argument. The SecurityKey reply is written
                    // behind a marker and may be absent.
                    _arg0 = data.readString();
                    SecurityKey _result = this.getSecurityKey(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getUltralightCCardLayouts: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // The androidId string is read, then the CardLayoutULC list is written typed.
                    _arg0 = data.readString();
                    List<CardLayoutULC> _result = this.getUltralightCCardLayouts(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getContractSettings: {
                    // No arguments, and the nullable ContractSettings result follows the header.
                    data.enforceInterface(DESCRIPTOR);
                    ContractSettings _result = this.getContractSettings();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSessions: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // The single key string is read, then the Session list is written with the
                    // typed-list encoding.
                    _arg0 = data.readString();
                    List<Session> _result = this.getSessions(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getNonEmptySessions: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // The string read here is the one the Proxy calls appContext.
                    _arg0 = data.readString();
                    List<Session> _result = this.getNonEmptySessions(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getVendorSessions: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    // Two strings are read in order, and the Session list is written typed.
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    List<Session> _result = this.getVendorSessions(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getNonEmptyVendorSessions: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    // The same decoding as getVendorSessions, under its own code.
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    List<Session> _result = this.getNonEmptyVendorSessions(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getOnlineActions: {
                    String _arg0;
                    String _arg1;
                    int _arg2;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    // The int is read third, after the two strings, and passed as the limit.
                    _arg2 = data.readInt();
                    List<OnlineAction> _result = this.getOnlineActions(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getGroupOnlineActions: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    // Two strings are read, and an OnlineAction list is written back.
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    List<OnlineAction> _result = this.getGroupOnlineActions(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_addGroupCard: {
                    String _arg0;
                    GroupCard _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // The marker decides whether a GroupCard follows. Zero means null, and no
                    // GroupCard bytes were written.
                    if (data.readInt() != 0) {
                        _arg1 = GroupCard.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    BooleanResponse _result = this.addGroupCard(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getReceipt: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // A single string is read. The Receipt reply is written behind a marker.
                    _arg0 = data.readString();
                    Receipt _result = this.getReceipt(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPreSale: {
                    String _arg0;
                    String _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    _arg1 = data.readString();
                    PreSale _result = this.getPreSale(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // The named flag used here has the same value as the literal 1 in
                        // neighbouring cases, so the bytes written match.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_addExternalEntry: {
                    ExternalEntry _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // No string precedes this marker, so it is the first value after the token.
                    // Nonzero means an ExternalEntry follows.
                    if (data.readInt() != 0) {
                        _arg0 = ExternalEntry.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    BooleanResponse _result = this.addExternalEntry(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    ParcelUuid _arg0;
                    IClientCallback _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    // The UUID marker and object come before the binder, matching the Proxy's
                    // write order.
                    if (data.readInt() != 0) {
                        _arg0 = ParcelUuid.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // readStrongBinder yields the caller's binder, as a proxy to it when the
                    // caller is in another process, and IClientCallback.Stub.asInterface turns it
                    // into a callable interface.
                    _arg1 = IClientCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0, _arg1);
                    // No result follows the header because the call is void. It is still a two-way
                    // call, so the Proxy waits for the header and checks it for an exception.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterCallback: {
                    IClientCallback _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // Only the callback binder is read, with no UUID, unlike registerCallback.
                    _arg0 = IClientCallback.Stub.asInterface(data.readStrongBinder());
                    this.unRegisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getConfigurationHash: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getConfigurationHash();
                    reply.writeNoException();
                    // writeString carries null itself, so this String result needs no presence
                    // marker.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_addCardIssue: {
                    String _arg0;
                    CardIssue _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // The CardIssue marker comes after the key string. Zero means the caller
                    // passed null.
                    if (data.readInt() != 0) {
                        _arg1 = CardIssue.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    BooleanResponse _result = this.addCardIssue(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCardIssues: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // The CardIssue list is written typed after the header.
                    List<CardIssue> _result = this.getCardIssues(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getCardIssuesPaged: {
                    String _arg0;
                    int _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // The limit int is read after the key string.
                    _arg1 = data.readInt();
                    List<CardIssue> _result = this.getCardIssuesPaged(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_setCardIssueStatus: {
                    String _arg0;
                    ParcelUuid _arg1;
                    boolean _arg2;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    if (data.readInt() != 0) {
                        _arg1 = ParcelUuid.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // Any nonzero int counts as true. The Proxy writes exactly 1 or 0.
                    _arg2 = 0 != data.readInt();
                    BooleanResponse _result = this.setCardIssueStatus(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // The named return-value flag again. Its encoding is the same as the
                        // literal 1 used elsewhere.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCardIssue: {
                    String _arg0;
                    ParcelUuid _arg1;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // The ParcelUuid marker is read after the key. When it is zero the
                    // implementation receives a null id.
                    if (data.readInt() != 0) {
                        _arg1 = ParcelUuid.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    CardIssue _result = this.getCardIssue(_arg0, _arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCardPermissions: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // A single key is read, then CardPermission items are written as a typed list.
                    List<CardPermission> _result = this.getCardPermissions(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getCardPermissionsPaged: {
                    String _arg0;
                    int _arg1;

                    data.enforceInterface(DESCRIPTOR);
                    _arg0 = data.readString();
                    // The limit int comes after the key string.
                    _arg1 = data.readInt();
                    List<CardPermission> _result = this.getCardPermissionsPaged(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_isDeviceTimeValid: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isDeviceTimeValid();
                    reply.writeNoException();
                    // The boolean result is written as 1 or 0, and the Proxy maps any nonzero
                    // value back to true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getCardLayout: {
                    String _arg0;
                    data.enforceInterface(DESCRIPTOR);
                    // The androidId string is read, and the nullable CardLayout is written with
                    // its marker.
                    _arg0 = data.readString();
                    CardLayout _result = this.getCardLayout(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getOnlineArticles: {
                    data.enforceInterface(DESCRIPTOR);
                    // The argument is declared inline, but it is still read immediately after the
                    // token check.
                    String _arg0 = data.readString();
                    List<Article> _result = this.getOnlineArticles(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_requestSynchronization: {
                    // Nothing is written to reply, neither header nor result, because the Proxy
                    // sends this one-way with a null reply parcel and reads nothing back.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    ParcelUuid _arg1;
                    // The marker for the optional callback id. Zero means null, and no UUID bytes
                    // follow.
                    if (0 != data.readInt()) {
                        _arg1 = ParcelUuid.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.requestSynchronization(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_isTransferAvailable: {
                    data.enforceInterface(DESCRIPTOR);
                    // The single string is read, then a nullable BooleanResponse is written.
                    String _arg0 = data.readString();
                    BooleanResponse _result = this.isTransferAvailable(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;


                }
                case TRANSACTION_migrateTag: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    ParcelUuid _arg1;
                    // Two markers are read in sequence: the first governs uuid and the second
                    // supervisorCardId. Example: a null uuid with the supervisor set arrives as 0,
                    // then 1 followed by the UUID, giving a null and a UUID.
                    if (0 != data.readInt()) {
                        _arg1 = ParcelUuid.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    ParcelUuid _arg2;
                    if (0 != data.readInt()) {
                        _arg2 = ParcelUuid.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    BooleanResponse _result = this.migrateTag(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getLastIsoDate: {
                    data.enforceInterface(DESCRIPTOR);
                    // A single string is read, and the DateResponse reply is written behind a
                    // marker.
                    String _arg0 = data.readString();
                    DateResponse _result = this.getLastIsoDate(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_getSession: {
                    data.enforceInterface(DESCRIPTOR);
                    // A single key is read, and one nullable Session is written, not a list.
                    String _arg0 = data.readString();
                    Session _result = this.getSession(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // INTERFACE_TRANSACTION is the framework's descriptor query. Answering with
                // DESCRIPTOR lets a remote holder learn which interface this binder implements.
                // There is no token check because this query carries none.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Codes not listed above fall through to Binder's own handling. Its false return
                // is what makes a Proxy consult the default implementation.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The sending side, used when asInterface gets a binder that doesn't resolve locally to an
         * IClientService. Each call writes the token and arguments into a pooled Parcel, transacts
         * on mRemote, and decodes the reply in the order the Stub wrote it.
         */
        private static class Proxy implements IClientService {
            /**
             * Shared by all Proxy instances in the process. It is set only through
             * Stub.setDefaultImpl and consulted only when transact reports that the remote didn't
             * handle a code.
             */
            public static IClientService sDefaultImpl;
            /**
             * The remote binder passed to asInterface. Every call is made through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder, not this wrapper, so passing it to Stub.asInterface again
             * yields a new Proxy for the same remote.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of IClientService. It reports the token this Proxy writes without a round
             * trip.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Both Parcels come from the framework pool and go back in finally on every path,
             * including the early return and any exception from transact or readException. Flags 0
             * make the call block until the server has replied.
             */
            public StringResponse openSession(String code, String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                StringResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(code);
                    _data.writeString(sessionKey);
                    // transact returns false when the remote doesn't handle this code. If a
                    // default implementation is set, the call is then served locally instead of
                    // reading a reply that was never written.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_openSession, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        // readException rethrows an exception the server side reported in the
                        // reply. It must run before the result is read because its header sits in
                        // front of the result.
                        _reply.readException();
                        // The presence marker the Stub wrote: zero means the implementation
                        // returned null and nothing more follows.
                        if (0 != _reply.readInt()) {
                            _result = StringResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        // Returning inside try still runs finally, but the result has already been
                        // read out of the reply by then.
                        return _result;
                    }

                    // The fallback receives the caller's original arguments, not the parcel, so
                    // nothing is serialized on this path.
                    _result = getDefaultImpl().openSession(code, sessionKey);
                } finally {
                    // Both parcels are returned to the pool here and must not be touched
                    // afterwards.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The same blocking pattern with a single string argument.
             */
            public BooleanResponse closeCurrentSession(String deviceSessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceSessionKey);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_closeCurrentSession, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().closeCurrentSession(deviceSessionKey);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The two strings are written in the order the Stub reads them.
             */
            public BooleanResponse closeSession(String sessionKey, String deviceSessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    _data.writeString(deviceSessionKey);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_closeSession, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().closeSession(sessionKey, deviceSessionKey);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public BooleanResponse closeSessions(String deviceSessionKey, List<String> sessionKeys) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceSessionKey);
                    // writeStringList writes -1 for a null list, so the Stub's
                    // createStringArrayList can tell null from empty.
                    _data.writeStringList(sessionKeys);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_closeSessions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().closeSessions(deviceSessionKey, sessionKeys);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The second parameter is named sessionKey here, but it is written second and
             * therefore reaches the interface's uid position on the server.
             */
            public Vendor getVendor(String code, String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Vendor _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(code);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getVendor, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = Vendor.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getVendor(code, sessionKey);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The parameter names differ from the interface, but the two strings are written in
             * the same positions the Stub reads.
             */
            public Vendor getVendorByUid(String serialNumber, String devicePlatform) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Vendor _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serialNumber);
                    _data.writeString(devicePlatform);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getVendorByUid, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = Vendor.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getVendorByUid(serialNumber, devicePlatform);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * No arguments, so only the token is written before transacting.
             */
            public Contract getContract() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Contract _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getContract, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = Contract.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getContract();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * No-argument call. The nullable result is decoded with PointOfInterest.CREATOR.
             */
            public PointOfInterest getPointOfInterest() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                PointOfInterest _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getPointOfInterest, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = PointOfInterest.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getPointOfInterest();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * A list result: there is no presence marker to read, because the typed-list count
             * itself encodes null.
             */
            public List<Order> getTagTransactions(String cardSerialNumber, String cardSubCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Order> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    _data.writeString(cardSubCode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTagTransactions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        // createTypedArrayList returns null if the server wrote a null list;
                        // otherwise it returns a new ArrayList with one element rebuilt per entry,
                        // null where the entry's marker was 0.
                        _result = _reply.createTypedArrayList(Order.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getTagTransactions(cardSerialNumber, cardSubCode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same encoding as getTagTransactions, differing only in the transaction code passed
             * to transact.
             */
            public List<Order> getTransactions(String cardSerialNumber, String cardSubCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Order> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    _data.writeString(cardSubCode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTransactions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Order.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getTransactions(cardSerialNumber, cardSubCode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public List<Order> getTransactionsPaged(String cardSerialNumber, String cardSubCode, int limit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Order> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    _data.writeString(cardSubCode);
                    // The limit goes after the two strings, the position the Stub reads it from.
                    _data.writeInt(limit);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTransactionsPaged, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Order.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getTransactionsPaged(cardSerialNumber, cardSubCode, limit);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * A single string is written, and the Order list is decoded from the reply.
             */
            public List<Order> getTransactionsAllSessions(String cardSerialNumber) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Order> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTransactionsAllSessions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Order.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getTransactionsAllSessions(cardSerialNumber);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public List<Order> getTransactionsAllSessionsPaged(String cardSerialNumber, int pageSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Order> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    // pageSize is written after the serial number; the Stub reads it into the
                    // interface's limit.
                    _data.writeInt(pageSize);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTransactionsAllSessionsPaged, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Order.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getTransactionsAllSessionsPaged(cardSerialNumber, pageSize);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Four strings are written in a fixed order. The Stub reads them back positionally, so
             * this order is part of the contract.
             */
            public List<Order> getTransactionsPeriod(String cardSerialNumber, String cardSubCode, String startDate, String endDate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Order> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    _data.writeString(cardSubCode);
                    _data.writeString(startDate);
                    _data.writeString(endDate);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTransactionsPeriod, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Order.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getTransactionsPeriod(cardSerialNumber, cardSubCode, startDate, endDate);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public List<Order> getTransactionsPeriodPaged(String cardSerialNumber, String cardSubCode, String startDate, String endDate, int pageSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Order> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    _data.writeString(cardSubCode);
                    _data.writeString(startDate);
                    _data.writeString(endDate);
                    // The int is written after all four strings.
                    _data.writeInt(pageSize);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTransactionsPeriodPaged, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Order.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getTransactionsPeriodPaged(cardSerialNumber, cardSubCode, startDate, endDate, pageSize);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Three strings are written: serial, start, end.
             */
            public List<Order> getTransactionsPeriodAllSessions(String cardSerialNumber, String startDate, String endDate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Order> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    _data.writeString(startDate);
                    _data.writeString(endDate);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTransactionsPeriodAllSessions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Order.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getTransactionsPeriodAllSessions(cardSerialNumber, startDate, endDate);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public List<Order> getTransactionsPeriodAllSessionsPaged(String cardSerialNumber, String startDate, String endDate, int pageSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Order> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    _data.writeString(startDate);
                    _data.writeString(endDate);
                    // The trailing int follows the three strings.
                    _data.writeInt(pageSize);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTransactionsPeriodAllSessionsPaged, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Order.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getTransactionsPeriodAllSessionsPaged(cardSerialNumber, startDate, endDate, pageSize);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public BooleanResponse addTransaction(String sessionKey, Order order) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    // A 1 marker followed by the Order, or a lone 0 for null. The Stub reads the
                    // marker first to choose between the two.
                    if (order != null) {
                        _data.writeInt(1);
                        // Flag 0 is used for an argument, as opposed to the return-value flag the
                        // Stub uses for results.
                        order.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Proxy is nested inside Stub, so the code constants are reachable without the
                    // Stub prefix; both spellings name the same field.
                    boolean _status = this.mRemote.transact(TRANSACTION_addTransaction, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().addTransaction(sessionKey, order);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Two strings go out and a nullable BooleanResponse comes back.
             */
            public BooleanResponse isBlacklisted(String cardSerialNumber, String cardSubcode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardSerialNumber);
                    _data.writeString(cardSubcode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_isBlacklisted, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().isBlacklisted(cardSerialNumber, cardSubcode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Three strings are written in the order the Stub reads them: sessionKey, key, value.
             */
            public BooleanResponse setParameter(String sessionKey, String key, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    _data.writeString(key);
                    _data.writeString(value);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setParameter, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().setParameter(sessionKey, key, value);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The StringResponse is decoded only when the marker is nonzero.
             */
            public StringResponse getParameter(String sessionKey, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                StringResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    _data.writeString(key);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getParameter, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = StringResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getParameter(sessionKey, key);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * A single key goes out and a typed Article list comes back.
             */
            public List<Article> getArticles(String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Article> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getArticles, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Article.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getArticles(sessionKey);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The type string is written second, after the session key.
             */
            public List<Article> getArticlesByType(String sessionKey, String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Article> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    _data.writeString(type);
                    boolean _status = this.mRemote.transact(TRANSACTION_getArticlesByType, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Article.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getArticlesByType(sessionKey, type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The ArticleGroup list is decoded with its CREATOR. A null list comes back as null.
             */
            public List<ArticleGroup> getArticleGroups(String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<ArticleGroup> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(TRANSACTION_getArticleGroups, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(ArticleGroup.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getArticleGroups(sessionKey);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

         /**
          * A single string goes out, and the SecurityKey is decoded only when its marker is
          * nonzero.
          */
         public SecurityKey getSecurityKey(String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

             SecurityKey _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(type);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSecurityKey, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = SecurityKey.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getSecurityKey(type);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * androidId is written, and the CardLayoutULC list is decoded.
             */
            public List<CardLayoutULC> getUltralightCCardLayouts(String androidId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<CardLayoutULC> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(androidId);
                    boolean _status = this.mRemote.transact(TRANSACTION_getUltralightCCardLayouts, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(CardLayoutULC.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getUltralightCCardLayouts(androidId);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * No arguments, and the ContractSettings result is nullable.
             */
            public ContractSettings getContractSettings() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                ContractSettings _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getContractSettings, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = ContractSettings.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getContractSettings();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * A single key goes out and a Session list comes back.
             */
            public List<Session> getSessions(String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Session> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSessions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Session.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getSessions(sessionKey);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The string called appContext here is the sole positional argument.
             */
            public List<Session> getNonEmptySessions(String appContext) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Session> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appContext);
                    boolean _status = this.mRemote.transact(TRANSACTION_getNonEmptySessions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Session.CREATOR);
                        return _result;
                    }


                    _result = getDefaultImpl().getNonEmptySessions(appContext);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Two strings go out in order and a Session list comes back.
             */
            public List<Session> getVendorSessions(String sessionKey, String itemId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Session> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    _data.writeString(itemId);
                    boolean _status = this.mRemote.transact(TRANSACTION_getVendorSessions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Session.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getVendorSessions(sessionKey, itemId);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same wire shape as getVendorSessions but a different code.
             */
            public List<Session> getNonEmptyVendorSessions(String sessionKey, String itemId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Session> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    _data.writeString(itemId);
                    boolean _status = this.mRemote.transact(TRANSACTION_getNonEmptyVendorSessions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Session.CREATOR);
                        return  _result;
                    }

                    _result = getDefaultImpl().getNonEmptyVendorSessions(sessionKey, itemId);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The two strings are named differently from the interface; they are written in the
             * same positions, with the int last.
             */
            public List<OnlineAction> getOnlineActions(String sessionKey, String deviceSessionKey, int pageSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<OnlineAction> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    _data.writeString(deviceSessionKey);
                    _data.writeInt(pageSize);
                    boolean _status = this.mRemote.transact(TRANSACTION_getOnlineActions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(OnlineAction.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getOnlineActions(sessionKey, deviceSessionKey, pageSize);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Two strings go out and an OnlineAction list comes back.
             */
            public List<OnlineAction> getGroupOnlineActions(String sessionKey, String parentSessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<OnlineAction> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    _data.writeString(parentSessionKey);
                    boolean _status = this.mRemote.transact(TRANSACTION_getGroupOnlineActions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(OnlineAction.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getGroupOnlineActions(sessionKey, parentSessionKey);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public BooleanResponse addGroupCard(String sessionKey, GroupCard groupCard) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    // The GroupCard marker and object follow the key, mirroring the Stub's read
                    // order.
                    if (groupCard != null) {
                        _data.writeInt(1);
                        groupCard.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(TRANSACTION_addGroupCard, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().addGroupCard(sessionKey, groupCard);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The single string is named paymentNumber here; it is written as the call's only
             * argument.
             */
            public Receipt getReceipt(String paymentNumber) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Receipt _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(paymentNumber);
                    boolean _status = this.mRemote.transact(TRANSACTION_getReceipt, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = Receipt.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getReceipt(paymentNumber);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The two strings are named differently from the interface, but they travel in the
             * same positions.
             */
            public PreSale getPreSale(String preSaleCode, String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                PreSale _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(preSaleCode);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(TRANSACTION_getPreSale, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = PreSale.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getPreSale(preSaleCode, sessionKey);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public BooleanResponse addExternalEntry(ExternalEntry target) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The marker is the first value after the token, because the parcelable is the
                    // only argument.
                    if (target != null) {
                        _data.writeInt(1);
                        target.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(TRANSACTION_addExternalEntry, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().addExternalEntry(target);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * A void two-way call: there is no result to decode, but the reply is still read for
             * an exception.
             */
            public void registerCallback(ParcelUuid cardSerialNumber, IClientCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The UUID marker and object are written before the binder, matching the
                    // Stub's read order.
                    if (cardSerialNumber != null) {
                        _data.writeInt(1);
                        cardSerialNumber.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null callback is sent as a null binder. Otherwise its binder is sent,
                    // which for a local Stub is the object itself.
                    IBinder iBinder = callback != null ? callback.asBinder() : null;
                    _data.writeStrongBinder(iBinder);
                    boolean _status = this.mRemote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    // This inverted test has the same effect as the other methods' checks:
                    // delegate only when the remote didn't handle the code and a default exists.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerCallback(cardSerialNumber, callback);
                        return;
                    }

                    // Surfaces any server-side exception even though no value is returned.
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void unRegisterCallback(IClientCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback's binder is written; there is no UUID for this call.
                    IBinder iBinder = callback != null ? callback.asBinder() : null;
                    _data.writeStrongBinder(iBinder);
                    boolean _status = this.mRemote.transact(TRANSACTION_unRegisterCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unRegisterCallback(callback);
                        return;
                    }

                    _reply.readException();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments. The result is read with readString, which restores null without a
             * marker.
             */
            public String getConfigurationHash() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getConfigurationHash, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = getDefaultImpl().getConfigurationHash();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public BooleanResponse addCardIssue(String deviceSessionKey, CardIssue cardIssue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceSessionKey);
                    // The CardIssue marker and object come after the key string.
                    if (cardIssue != null) {
                        _data.writeInt(1);
                        cardIssue.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(TRANSACTION_addCardIssue, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().addCardIssue(deviceSessionKey, cardIssue);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * A single key goes out and a typed CardIssue list comes back.
             */
            public List<CardIssue> getCardIssues(String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<CardIssue> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(TRANSACTION_getCardIssues, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(CardIssue.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getCardIssues(sessionKey);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public List<CardIssue> getCardIssuesPaged(String sessionKey, int limit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<CardIssue> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    // The limit is written after the key string.
                    _data.writeInt(limit);
                    boolean _status = this.mRemote.transact(TRANSACTION_getCardIssuesPaged, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(CardIssue.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getCardIssuesPaged(sessionKey, limit);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public BooleanResponse setCardIssueStatus(String sessionKey, ParcelUuid cardSerialNumber, boolean cardSubcode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    if (cardSerialNumber != null) {
                        _data.writeInt(1);
                        cardSerialNumber.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The boolean becomes 1 or 0 because Parcel has no boolean field here. The
                    // Stub maps any nonzero value back to true.
                    int cardSubcodeInt = cardSubcode ? 1 : 0;
                    _data.writeInt((int) cardSubcodeInt);
                    boolean _status = this.mRemote.transact(TRANSACTION_setCardIssueStatus, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().setCardIssueStatus(sessionKey, cardSerialNumber, cardSubcode);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public CardIssue getCardIssue(String sessionKey, ParcelUuid cardSerialNumber) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                CardIssue _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    // The ParcelUuid marker is written after the key, and the nullable CardIssue
                    // is decoded from the reply.
                    if (cardSerialNumber != null) {
                        _data.writeInt(1);
                        cardSerialNumber.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(TRANSACTION_getCardIssue, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = CardIssue.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getCardIssue(sessionKey, cardSerialNumber);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * A single key goes out, and the CardPermission list comes back through
             * createTypedArrayList.
             */
            public List<CardPermission> getCardPermissions(String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<CardPermission> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(TRANSACTION_getCardPermissions, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(CardPermission.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getCardPermissions(sessionKey);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public List<CardPermission> getCardPermissionsPaged(String sessionKey, int limit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<CardPermission> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    // The limit int follows the key.
                    _data.writeInt(limit);
                    boolean _status = this.mRemote.transact(TRANSACTION_getCardPermissionsPaged, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(CardPermission.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getCardPermissionsPaged(sessionKey, limit);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean isDeviceTimeValid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isDeviceTimeValid, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        // Reads the 1/0 int the Stub wrote and maps any nonzero value to true.
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = getDefaultImpl().isDeviceTimeValid();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * A single string goes out, and the DateResponse is decoded only when its marker is
             * nonzero.
             */
            public DateResponse getLastIsoDate(String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                DateResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(TRANSACTION_getLastIsoDate, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = DateResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getLastIsoDate(sessionKey);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * androidId is written, and the nullable CardLayout is decoded.
             */
            public CardLayout getCardLayout(String androidId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                CardLayout _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(androidId);
                    boolean _status = this.mRemote.transact(TRANSACTION_getCardLayout, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = CardLayout.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }

                    _result = getDefaultImpl().getCardLayout(androidId);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public List<Article> getOnlineArticles(String androidId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List<Article> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(androidId);
                    boolean _status = this.mRemote.transact(TRANSACTION_getOnlineArticles, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(Article.CREATOR);
                        return _result;
                    }

                    _result = getDefaultImpl().getOnlineArticles(androidId);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public void requestSynchronization(String androidId, ParcelUuid callbackId) throws RemoteException {
                // Only a request parcel is obtained, because a one-way call has no reply.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(androidId);
                    if (callbackId != null) {
                        _data.writeInt(1);
                        callbackId.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply makes transact return once the request is
                    // handed off, without waiting for the server. Server exceptions are not
                    // delivered back.
                    boolean _status = this.mRemote.transact(TRANSACTION_requestSynchronization, _data, null, IBinder.FLAG_ONEWAY);
                    // With no reply to read, a true status simply returns. A false status with a
                    // default set still delegates below.
                    if (_status || getDefaultImpl() == null) {
                        return;
                    }

                    getDefaultImpl().requestSynchronization(androidId, callbackId);

                } finally {
                    // Only the request parcel exists here, so only it is recycled.
                    _data.recycle();
                }
            }

            /**
             * A single string goes out and a nullable BooleanResponse comes back.
             */
            @Override
            public BooleanResponse isTransferAvailable(String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(TRANSACTION_isTransferAvailable, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().isTransferAvailable(sessionKey);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public BooleanResponse migrateTag(String sessionKey, ParcelUuid uuid, ParcelUuid supervisorCardId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                BooleanResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    // Each ParcelUuid gets its own marker in the order uuid then supervisorCardId.
                    // The Stub reads the two markers in the same sequence.
                    if (uuid != null) {
                        _data.writeInt(1);
                        uuid.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (supervisorCardId != null) {
                        _data.writeInt(1);
                        supervisorCardId.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(TRANSACTION_migrateTag, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = BooleanResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().migrateTag(sessionKey, uuid, supervisorCardId);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public Session getSession(String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Session _result;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionKey);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSession, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = Session.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = getDefaultImpl().getSession(sessionKey);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

        }
    }

    /**
     * An implementation whose methods do nothing: object results are null, isDeviceTimeValid
     * returns false, void calls return at once, and asBinder is null. Passed to
     * Stub.setDefaultImpl, it makes unhandled codes on a Proxy yield these values instead of
     * reading an unwritten reply.
     */
    class Default implements IClientService {
        public IBinder asBinder() {
            // There is no binder behind this object, so it cannot be handed to another process.
            return null;
        }

        public StringResponse openSession(String code, String sessionKey) throws RemoteException {
            return null;
        }

        public BooleanResponse closeCurrentSession(String deviceSessionKey) throws RemoteException {
            return null;
        }

        public BooleanResponse closeSession(String taskId, String sessionKey) throws RemoteException {
            return null;
        }

        public BooleanResponse closeSessions(String deviceSessionKey, List<String> sessionKeys) throws RemoteException {
            return null;
        }

        public Vendor getVendor(String code, String sessionKey) throws RemoteException {
            return null;
        }

        public Vendor getVendorByUid(String serialNumber, String devicePlatform) throws RemoteException {
            return null;
        }

        public Contract getContract() throws RemoteException {
            return null;
        }

        public PointOfInterest getPointOfInterest() throws RemoteException {
            return null;
        }

        public List<Order> getTagTransactions(String sessionKey, String deviceSessionKey) throws RemoteException {
            return null;
        }

        public List<Order> getTransactions(String sessionKey, String deviceSessionKey) throws RemoteException {
            return null;
        }

        public List<Order> getTransactionsPaged(String sessionKey, String deviceSessionKey, int limit) throws RemoteException {
            return null;
        }

        public List<Order> getTransactionsAllSessions(String sessionKey) throws RemoteException {
            return null;
        }

        public List<Order> getTransactionsAllSessionsPaged(String sessionKey, int height) throws RemoteException {
            return null;
        }

        public List<Order> getTransactionsPeriod(String sessionKey, String deviceSessionKey, String startDate, String endDate) throws RemoteException {
            return null;
        }

        public List<Order> getTransactionsPeriodPaged(String sessionKey, String deviceSessionKey, String startDate, String endDate, int height) throws RemoteException {
            return null;
        }

        public List<Order> getTransactionsPeriodAllSessions(String sessionKey, String startDate, String endDate) throws RemoteException {
            return null;
        }

        public List<Order> getTransactionsPeriodAllSessionsPaged(String sessionKey, String startDate, String endDate, int height) throws RemoteException {
            return null;
        }

        public BooleanResponse addTransaction(String sessionKey, Order order) throws RemoteException {
            return null;
        }

        public BooleanResponse isBlacklisted(String sessionKey, String deviceSessionKey) throws RemoteException {
            return null;
        }

        public BooleanResponse setParameter(String taskId, String sessionKey, String deviceSessionKey) throws RemoteException {
            return null;
        }

        public StringResponse getParameter(String taskId, String sessionKey) throws RemoteException {
            return null;
        }

        public List<Article> getArticles(String sessionKey) throws RemoteException {
            return null;
        }

        public List<Article> getArticlesByType(String sessionKey, String itemId) throws RemoteException {
            return null;
        }

        public List<ArticleGroup> getArticleGroups(String sessionKey) throws RemoteException {
            return null;
        }

        public SecurityKey getSecurityKey(String cardSerialNumber) throws RemoteException {
            return null;
        }

        public List<CardLayoutULC> getUltralightCCardLayouts(String androidId) throws RemoteException {
            return null;
        }

        public ContractSettings getContractSettings() throws RemoteException {
            return null;
        }

        public List<Session> getSessions(String sessionKey) throws RemoteException {
            return null;
        }

        public List<Session> getNonEmptySessions(String appContext) throws RemoteException {
            return null;
        }

        public List<Session> getVendorSessions(String sessionKey, String itemId) throws RemoteException {
            return null;
        }

        public List<Session> getNonEmptyVendorSessions(String sessionKey, String itemId) throws RemoteException {
            return null;
        }

        public List<OnlineAction> getOnlineActions(String sessionKey, String deviceSessionKey, int pageSize) throws RemoteException {
            return null;
        }

        public List<OnlineAction> getGroupOnlineActions(String sessionKey, String parentSessionKey) throws RemoteException {
            return null;
        }

        public BooleanResponse addGroupCard(String sessionKey, GroupCard groupCard) throws RemoteException {
            return null;
        }

        public Receipt getReceipt(String paymentNumber) throws RemoteException {
            return null;
        }

        public PreSale getPreSale(String preSaleCode, String sessionKey) throws RemoteException {
            return null;
        }

        /**
         * Void fallbacks simply return, so a registration routed here has no effect.
         */
        public void registerCallback(ParcelUuid cardSerialNumber, IClientCallback callback) throws RemoteException {
        }

        public void unRegisterCallback(IClientCallback callback) throws RemoteException {
        }

        public BooleanResponse addExternalEntry(ExternalEntry sessionKey) throws RemoteException {
            return null;
        }

        public String getConfigurationHash() throws RemoteException {
            return null;
        }

        public BooleanResponse addCardIssue(String deviceSessionKey, CardIssue cardIssue) throws RemoteException {
            return null;
        }

        public List<CardIssue> getCardIssues(String sessionKey) throws RemoteException {
            return null;
        }

        public List<CardIssue> getCardIssuesPaged(String sessionKey, int limit) throws RemoteException {
            return null;
        }

        public BooleanResponse setCardIssueStatus(String sessionKey, ParcelUuid cardSerialNumber, boolean cardSubcode) throws RemoteException {
            return null;
        }

        public CardIssue getCardIssue(String sessionKey, ParcelUuid cardSerialNumber) throws RemoteException {
            return null;
        }

        public List<CardPermission> getCardPermissions(String sessionKey) throws RemoteException {
            return null;
        }

        public List<CardPermission> getCardPermissionsPaged(String sessionKey, int itemId) throws RemoteException {
            return null;
        }

        /**
         * The primitive result can't be null, so false is the fallback answer.
         */
        public boolean isDeviceTimeValid() throws RemoteException {
            return false;
        }

        public CardLayout getCardLayout(String androidId) throws RemoteException {
            return null;
        }

        public List<Article> getOnlineArticles(String androidId) throws RemoteException {
            return null;
        }

        /**
         * A one-way call that falls back here does nothing, and the caller is not told.
         */
        public void requestSynchronization(String androidId, ParcelUuid cardSerialNumber) throws RemoteException {
        }

        public BooleanResponse isTransferAvailable(String sessionKey) throws RemoteException {
            return null;
        }

        public BooleanResponse migrateTag(String taskId, ParcelUuid actionId, ParcelUuid cardSerialNumber) throws RemoteException {
            return null;
        }

        public DateResponse getLastIsoDate(String sessionKey) throws RemoteException {
            return null;
        }

        public Session getSession(String sessionKey) throws RemoteException {
            return null;
        }
    }
}
