package io.garvimex.core.aidl;

/**
 * Invoked from the ServiceConnection callbacks, after the service reference and status are
 * updated.
 */
public interface DaemonConnectionListener {

    /**
     * Callback when client is connected to Daemon
     */
    void onConnected();

    /**
     * Callback when client is disconnected
     */
    void onDisconnected();
}
