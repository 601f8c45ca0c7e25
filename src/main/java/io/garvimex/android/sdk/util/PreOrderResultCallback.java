package io.garvimex.android.sdk.util;

import io.garvimex.android.sdk.PreOrder;

/**
 * Receives a pre-order fetched from the daemon.
 */
public interface PreOrderResultCallback {
    void callback(PreOrder preOrder);
}
