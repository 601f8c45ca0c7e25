package io.garvimex.android.sdk;

/**
 * Kind of error a pre-order call ends with.
 */
public enum ErrorInfo {
    CONTRACT_NOT_CONFIGURED,
    ERROR
}
