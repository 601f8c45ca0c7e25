package io.garvimex.core.aidl;

/**
 * Same callbacks as DaemonConnectionListener, but setListener accepts only that interface.
 */
public interface DaemonClientListener {

    /**
     * Callback when client is connected to Daemon
     */
    void onConnected();

    /**
     * Callback when client is disconnected
     */
    void onDisconnected();
}
