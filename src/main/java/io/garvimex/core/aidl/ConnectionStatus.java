/*
 * Enumerates the four states a daemon connection moves between.
 */
package io.garvimex.core.aidl;

public enum ConnectionStatus {
    IDLE,
    DISCONNECTED,
    CONNECTED,
    PENDING
}
