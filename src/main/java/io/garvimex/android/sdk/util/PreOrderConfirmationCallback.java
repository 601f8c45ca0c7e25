package io.garvimex.android.sdk.util;

import io.garvimex.android.sdk.CashlessError;

/**
 * Receives the answer to a pre-order confirmation: null when confirmed.
 */
public interface PreOrderConfirmationCallback {
    void callback(CashlessError error);
}
