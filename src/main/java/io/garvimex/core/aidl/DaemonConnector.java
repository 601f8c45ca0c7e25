package io.garvimex.core.aidl;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelUuid;

import io.garvimex.core.aidl.log.DaemonLog;
import io.garvimex.core.aidl.parcelables.ClientAppIdentity;

import java.util.Locale;
import java.util.UUID;

/**
 * Generic class intended to create and manage connection to GarviMex's Daemon
 * with specific AIDLService
 * <p>
 *      By using this connector you will obtain full initialized AIDLService with :
 *          - Transparent connection management (including context)
 *          - Listener to be notified on connection's state
 *          - Secure access to service through {@link #isServiceAvailable}
 * </p>
 * <p>
 * Some options should be provided to get this service operational :
 *      - Identity to declare
 * </p>
 *
 * @param <Child>           Final class implementation to connect to Daemon
 * @param <AidlService>     Interface extending IInterface as a handler of remote connection
 */
public abstract class DaemonConnector<Child, AidlService extends IInterface> {

    // Read-only attributes
    private final Class<Child> child;

    // Locals attributes
    protected static ClientAppIdentity identity;
    /**
     * Null until the first connection, then replaced on every onServiceConnected.
     */
    protected ParcelUuid clientUid;
    private AidlService service;
    private ConnectionStatus status;
    private DaemonConnectionListener listener;

    /**
     * Builds a new instance of {@link DaemonConnector}
     * Child should extend this connector
     *
     * @param cls   Child class extends {@link DaemonConnector}
     *
     * @throws IllegalArgumentException when given Child is null or doesn't extend
     * {@link DaemonConnector}
     */
    protected DaemonConnector(Class<Child> cls) {
        // This only proves Child is some connector type. asChild still throws ClassCastException
        // if this object is not an instance of cls.
        if (cls == null || !DaemonConnector.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Child [%s] should extends [%s]",
                    cls,
                    DaemonConnector.class));
        }
        // Starts IDLE with no service, so isConnectionEtablished stays false until a connection
        // callback fires.
        status = ConnectionStatus.IDLE;
        child = cls;
        service = null;
        listener = null;
    }

    /**
     * Casts class to associated final Child's class
     *
     * @return Child class to propagate final class methods and improve chaining mark
     */
    private Child asChild() {
        return child.cast(this);
    }

    /**
     * Statically initializes {@link ClientAppIdentity} for AIDL project
     *
     * @param _identity {@link ClientAppIdentity}
     */
    public static void initIdentity(ClientAppIdentity _identity) {
        // identity is static. It is shared by every connector instance and subclass, and the
        // latest call wins.
        identity = _identity;
    }

    /**
     * Sets the {@link DaemonConnectionListener} to be notified
     * @param _listener {@link DaemonConnectionListener} instance
     * @return current instance for chaining mark
     */
    public Child setListener(DaemonConnectionListener _listener) {
        listener = _listener;
        return asChild();
    }

    /**
     * Sets the {@link ClientAppIdentity} AIDL project
     * @param _identity {@link ClientAppIdentity} instance
     * @return current instance for chaining mark
     */
    public Child setIdentity(ClientAppIdentity _identity) {
        // Same effect as initIdentity: replaces the static identity for all connectors.
        identity = _identity;
        return asChild();
    }

    /**
     * Check if {@link AidlService} is already instantiated
     * @return true if service is usable and false otherwise
     */
    public boolean isServiceAvailable() {
        // Reflects only the bound interface, so a pending bind still reports false.
        return this.service != null;
    }

    /**
     * Unbind service from Daemon and releases locals attributes
     *
     * @param _context Context to unbind service
     * @return current instance for chaining mark
     */
    public Child release(Context _context) {
        try {
            // Unbinds whenever a bind was made, pending or lost included. The reference and the
            // status are cleared in finally even if unbindService throws, so isServiceAvailable is
            // false afterwards.
            if (status != ConnectionStatus.IDLE) {
                _context.unbindService(this.connection);
            }
        } catch (Exception e) {
            DaemonLog.exception(e);
        } finally {
            service = null;
            status = ConnectionStatus.IDLE;
        }
        return asChild();
    }

    /**
     * Initializes connection with daemon. This task will be run asynchronously.
     * Instance will be considered as available once onConnected will be called on listener
     * @param _context      Origin context to start Service
     * @param _service      IBinder's extra to bind (could be considered as the entry door
     *                      of daemon's service)
     * @return current instance for chaining mark
     */
    public Child connect(Context _context, String _service) {
        return this.connectNamedService(_context, _service, null);
    }

    /**
     * Initializes connection with daemon to a named service.
     * This task will be run asynchronously. Instance will be considered as available once
     * onConnected will be called on listener
     *
     * @param _context      Origin context to start Service
     * @param _service      IBinder's extra to bind (could be considered as the entry door
     *                      of daemon's service)
     * @param _clazz        {@link Service} name to bind
     * @return current instance for chaining mark
     */
    protected Child connectNamedService(
            Context _context,
            String _service,
            Class<? extends Service> _clazz) {
        // No-op when already bound. The identity check runs outside the try, so a missing identity
        // reaches the caller before any bind attempt.
        if (!isServiceAvailable()) {
            if (identity == null) {
                throw new IllegalStateException("Client identity must be initialized");
            }
            try {
                BindDaemonHelper _daemon = new BindDaemonHelper(identity, _service);
                Intent _intent = _daemon.buildIntent(_context, _clazz);
                _context.bindService(_intent, connection, Context.BIND_AUTO_CREATE);
                // Set only after bindService returns without throwing. Failures are logged and
                // reported to the listener as a disconnection.
                status = ConnectionStatus.PENDING;
            } catch (Exception _e) {
                DaemonLog.exception(_e);
                service = null;
                status = ConnectionStatus.DISCONNECTED;
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        }
        return asChild();
    }

    /**
     * Initializes connection with daemon using given identity.
     * This task will be run asynchronously.
     * Instance will be considered as available once onConnected will be called on listener
     *
     * @param _context  Origin context to start Service
     * @param _service  Service name (could be considered as the entry door of daemon's service)
     * @param _identity Identity to use for service communication
     * @return current instance for chaining mark
     */
    public Child connect(Context _context, String _service, ClientAppIdentity _identity) {
        return this.connectNamedService(_context, _service, _identity, null);
    }

    /**
     * Initializes connection with daemon to a named service using given identity.
     * This task will be run asynchronously.
     * Instance will be considered as available once onConnected will be called on listener
     *
     * @param _context          Origin context to start Service
     * @param _service          IBinder's extra to bind (could be considered as the entry door
     *                          of daemon's service)
     * @param _identity         Identity to use for service communication
     * @param _clazz            {@link Service} name to bind
     * @return current instance for chaining mark
     */
    protected Child connectNamedService(
            Context _context,
            String _service,
            ClientAppIdentity _identity,
            Class<? extends Service> _clazz) {
        // Replaces the shared identity even when already connected. A null identity makes the next
        // call throw unless a service is held.
        initIdentity(_identity);
        connectNamedService(_context, _service, _clazz);
        return asChild();
    }

    /**
     * Gets AIDL Service
     * @return Effective service or null
     */
    public AidlService getAidlService() {
        return service;
    }

    public ConnectionStatus getStatus() {
        return status;
    }

    public boolean isConnectionEtablished() {
        // True for CONNECTED and also for DISCONNECTED, that is, once any connection callback has
        // fired.
        return this.status != ConnectionStatus.IDLE && this.status != ConnectionStatus.PENDING;
    }

    // region Abstract methods

    /**
     * Converts given {@link IBinder} into {@link AidlService}
     * @param _bind {@link IBinder} reference to convert
     * @return converted {@link IBinder}
     */
    protected abstract AidlService asInterface(IBinder _bind);

    // endregion

    /**
     * {@link ServiceConnection} instance used to perform actions when connecting or
     * disconnecting from service
     */
    private final ServiceConnection connection = new ServiceConnection() {

        /**
         * Called when a connection to the Service has been established, with
         * the object that can be used to communicate with the service.
         *
         * @param className The concrete component name of the service that has
         *                  been connected.
         * @param rawService The IBinder of the Service's communication channel,
         * which you can now make calls on.
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder rawService) {
            // A null binder leaves service and status unchanged, and the listener is not called.
            if (rawService == null) {
                return;
            }
            service = asInterface(rawService);
            // Fresh id for each connection. It is set before the listener runs, so onConnected can
            // already use it.
            clientUid = new ParcelUuid(UUID.randomUUID());
            status = ConnectionStatus.CONNECTED;
            if (listener != null) {
                listener.onConnected();
            }
        }

        /**
         * Called when a connection to the Service has been lost.  This typically
         * happens when the process hosting the service has crashed or been killed.
         * This does <em>not</em> remove the ServiceConnection itself -- this
         * binding to the service will remain active, and you will receive a call
         * to {@link #onServiceConnected} when the Service is next running.
         *
         * @param name The concrete component name of the service whose
         *             connection has been lost.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays registered, so onServiceConnected may fire again later with a new
            // clientUid.
            service = null;
            status = ConnectionStatus.DISCONNECTED;
            if (listener != null) {
                listener.onDisconnected();
            }
        }
    };
}
