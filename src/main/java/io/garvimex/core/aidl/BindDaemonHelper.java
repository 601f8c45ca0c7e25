package io.garvimex.core.aidl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import io.garvimex.core.aidl.parcelables.ClientAppIdentity;

/**
 * Helper class to build daemon service binding declaration
 * <p>
 * Defines constants for intent fields and provides a intent builder method
 * </p>
 */
public class BindDaemonHelper {

    // Public constants
    public static final String BIND_DAEMON_ACTION = "garvimex.intent.action.BIND_DAEMON_SERVICE";
    /**
     * Extra keys under which buildIntent stores the service name and the identity.
     */
    public static final String AUTH_API = "API";
    public static final String AUTH_IDENTITY = "IDENTITY";

    // Private constants
    private static final String DAEMON_PACKAGE = "io.garvimex.daemon";

    // Read-only attributes
    private final ClientAppIdentity mIdentity;
    private final String mServiceName;

    public BindDaemonHelper(ClientAppIdentity _identity, String _service) {
        mIdentity = _identity;
        mServiceName = _service;
    }

    /**
     * Builds bind intent with given arguments
     * @return Intent ready to bind
     */
    private Intent buildIntent() {
        // setPackage limits resolution to the daemon package when no explicit class is given.
        Intent _intent = new Intent(BIND_DAEMON_ACTION);
        _intent.setPackage(DAEMON_PACKAGE);
        _intent.putExtra(AUTH_API, mServiceName);
        _intent.putExtra(AUTH_IDENTITY, mIdentity);
        return _intent;
    }

    /**
     * Build bind intent with given arguments (and an explicit component name)
     * @param _context  {@link Context} needed to link a component to intent
     * @param _clazz    Target component
     * @return Intent ready to bind
     */
    public Intent buildIntent(Context _context, Class<? extends Service> _clazz) {
        Intent _intent = buildIntent();
        // setClass builds the component from the context's package name, so it names a Service in
        // that package. A null class keeps the implicit, package-restricted intent.
        if (_clazz != null) {
            return _intent.setClass(_context, _clazz);
        }
        return _intent;
    }
}
