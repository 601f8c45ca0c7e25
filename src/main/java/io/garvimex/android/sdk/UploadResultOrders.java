package io.garvimex.android.sdk;

/**
 * State of the upload of the terminal's orders that a forced synchronisation runs.
 */
public enum UploadResultOrders {
    UPLOAD_STARTED,
    UPLOAD_INTERRUPT,
    UPLOAD_FAILURE,
    UPLOAD_NO_CHANGES,
    UPLOAD_SUCCESS
}
