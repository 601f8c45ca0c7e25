package io.garvimex.android.sdk.exceptions;

/**
 * Failure reported by the SDK or by the daemon behind it. Unchecked: callers catch it where they
 * can show it. The code is null for a failure that has none, such as a tag that could not be read
 * or a daemon that died.
 */
public class SDKException extends RuntimeException {

    public enum ErrorCode {
        OUTDATED_MAJOR_SDK_API,
        CONTRACT_NOT_CONFIGURED,
        RETRY_TAG_DOES_NOT_MATCH,
        AUTHENTICATION_KEY_NOT_FOUND,
        TAG_BANNED,
        AUTHENTICATION_KEY_FAILED,
        MAX_CARD_BALANCE
    }

    private final ErrorCode errorCode;

    public SDKException(ErrorCode errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public SDKException(String message) {
        super(message);
        this.errorCode = null;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
