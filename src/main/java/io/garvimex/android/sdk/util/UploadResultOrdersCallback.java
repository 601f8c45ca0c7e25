package io.garvimex.android.sdk.util;

import io.garvimex.android.sdk.UploadResultOrders;

/**
 * Receives the result of a forced synchronisation.
 */
public interface UploadResultOrdersCallback {
    void callback(UploadResultOrders result);
}
