package io.garvimex.core.aidl;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import io.garvimex.core.aidl.client.IClientCallback;
import io.garvimex.core.aidl.client.IClientService;
import io.garvimex.core.aidl.delegates.ClientDelegate;
import io.garvimex.core.aidl.parcelables.ClientAppIdentity;
import io.garvimex.core.aidl.parcelables.Session;
import io.garvimex.core.aidl.parcelables.commons.StringResponse;
import io.garvimex.core.aidl.parcelables.order.Order;

import java.util.List;
import java.util.UUID;

/**
 * Client into GarviMex's Daemon
 */
public class DaemonClient extends DaemonConnector<DaemonClient, IClientService> {
    /**
     * Lazily created singleton guarded by the class lock. The public constructor still allows
     * separate instances, and they share the static identity.
     */
    private static DaemonClient instance = null;
    private static final String AIDL_SERVICE_NAME = "INTERNAL";
    private final ClientDelegate delegate;

    public DaemonClient() {
        super(DaemonClient.class);
        delegate = new ClientDelegate(this);
    }

    /**
     * Gets global instance of {@link DaemonClient}.
     * Doesn't define identity for referenced instance
     * @return {@link DaemonClient} instance
     */
    public synchronized static DaemonClient instance() {
        if (instance == null) {
            instance = new DaemonClient();
        }
        return instance;
    }

    /**
     * Gets global instance of {@link DaemonClient} with associated identity.
     * @param _identity {@link ClientAppIdentity} identity declaring client
     * @return {@link DaemonClient} instance
     */
    public synchronized static DaemonClient instance(ClientAppIdentity _identity) {
        // Overwrites the identity shared by all connectors on every call, even when the instance
        // already exists.
        initIdentity(_identity);
        return instance();
    }

    /**
     * Gets IClientService if connected, null otherwise
     *
     * @return {@link IClientService} instance or null
     */
    public static IClientService getService() {
        // Creates the singleton if needed. Returns null until onServiceConnected has run.
        return instance().getAidlService();
    }

    /**
     * Checks if service is already available
     * @return true if service is available, false otherwise
     */
    public static boolean isAvailable() {
        // Also creates the singleton as a side effect of the check.
        return instance().isServiceAvailable();
    }

    /**
     * Converts given binder into AIDL Interface
     *
     * @param iBinder   {@link IBinder} instance to convert
     * @return AIDL Interface instance
     */
    @Override
    protected IClientService asInterface(IBinder iBinder) {
        return IClientService.Stub.asInterface(iBinder);
    }

    /**
     * Initializes connection with daemon. This task will be run asynchronously.
     * Instance will be considered as available once onConnected will be called on listener
     * @param _context  Origin context to start DaemonService
     * @return current instance for chaining mark
     */
    public DaemonClient connect(Context _context) {
        // Throws IllegalStateException when no identity has been set and the service is not yet
        // bound.
        return super.connect(_context, AIDL_SERVICE_NAME);
    }

    /**
     * Initializes connection with daemon using given identity.
     * This task will be run asynchronously. Instance will be considered as available
     * once onConnected will be called on listener
     *
     * @param _context  Origin context to start DaemonService
     * @param _identity Identity to use for service communication
     * @return current instance for chaining mark
     */
    public DaemonClient connect(Context _context, ClientAppIdentity _identity) {
        // Sets the shared identity before binding. When already connected, only the identity
        // changes.
        return super.connect(_context, AIDL_SERVICE_NAME, _identity);
    }

    /**
     * Set a IClientCallback to receive daemon's events
     * once {@link DaemonConnectionListener#onConnected()} has been called on listener
     * @param _callback Callback to register
     * @return true if register success, false if service is not available
     * @throws RemoteException must be handled by application
     */
    public boolean registerServiceCallback(IClientCallback _callback) throws RemoteException {
        // Returns false instead of throwing when not bound. clientUid is regenerated on each
        // onServiceConnected, so after a reconnect a callback registered earlier stays tied to the
        // previous id.
        if (isServiceAvailable()) {
            getAidlService().registerCallback(clientUid, _callback);
            return true;
        }
        return false;
    }

    /**
     * Gets current session's token
     *
     * @return Token as {@link String}
     */
    public String getSessionToken() {
        return delegate.getSessionToken();
    }

    /**
     * Opens the designated session
     *
     * @param token     user token
     * @param idSession session identifier
     * @return an {@link StringResponse}
     * @throws RemoteException must be handled by application
     */
    public StringResponse openSession(String token, UUID idSession) throws RemoteException {
        return delegate.openSession(token, idSession);
    }

    /**
     * Close current session
     *
     * @return True if a session has been closed, false otherwise
     */
    public boolean closeCurrentSession() {
        return delegate.closeCurrentSession();
    }

    /**
     * Send given {@link Order} to daemon
     *
     * @param _order {@link Order}
     */
    public void sendOrder(Order _order) {
        delegate.sendOrder(_order);
    }

    /**
     * Send given {@link List} of {@link Order}s to daemon
     *
     * @param _orders {@link List} of {@link Order}
     */
    public void sendOrders(List<Order> _orders) {
        delegate.sendOrders(_orders);
    }

    /**
     * Ask daemon to send all pending orders
     */
    public void sendPendingOrders() {
        delegate.sendWaitingOrders();
    }

    /**
     * Get session for its reference
     *
     * @param _reference Reference to get session
     * @return Session attached to reference otherwise null
     */
    public Session getSession(UUID _reference) {
        return delegate.getSession(_reference);
    }
}
