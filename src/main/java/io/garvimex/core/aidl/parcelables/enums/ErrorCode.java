/*
 * Maps each error constant to an Android string resource and turns it into a localized message
 * through a Context. The first getMessage overload returns the plain string. The second fills
 * format arguments from a list. Both return null instead of throwing when the lookup or the
 * formatting fails, so callers must check for null.
 */
package io.garvimex.core.aidl.parcelables.enums;

import android.content.Context;

import io.garvimex.android.daemon_aidl.R;

import java.util.List;

public enum ErrorCode
{
    NO_CONTRACT(R.string.daemon_aidl_error_contract),
    DEVICE_ENROLL(R.string.daemon_aidl_error_device_enroll),
    DEVICE_ENROLL_LOCK(R.string.daemon_aidl_error_device_enroll_lock),
    IMPOSSIBLE_ID(R.string.daemon_aidl_error_impossible_id),
    ERROR_NETWORK(R.string.daemon_aidl_error_network),
    ERROR_PARAMETERS(R.string.daemon_aidl_error_parameters),
    NO_POINT_OF_INTEREST_ASSIGNED(R.string.daemon_aidl_error_poi_assign),
    POINT_OF_INTEREST_UNKNOWN(R.string.daemon_aidl_error_poi_unknown),
    API_FORBIDDEN(R.string.daemon_aidl_error_service_forbidden),
    API_REACH(R.string.daemon_aidl_error_service_reach),
    API_SESSION(R.string.daemon_aidl_error_service_session),
    ERROR_SYNC_IMPOSSIBLE(R.string.daemon_aidl_error_sync_impossible),
    ERROR_SYNC_NETWORK(R.string.daemon_aidl_error_sync_network),
    USER_UNKNOWN(R.string.daemon_aidl_error_user_unknown),
    ERROR_UNKNOWN(R.string.daemon_aidl_error_unknown),
    NO_VENDOR_PERMISSIONS(R.string.daemon_aidl_error_vendor_permissions),
    ERROR_SSL_CHECK(R.string.daemon_aidl_error_ssl_check)
    ;

    /**
     * Resource id passed to Context.getString; it is set once per constant.
     */
    private final int mMessageId;

    ErrorCode(final int iMessageId)
    {
        mMessageId = iMessageId;
    }

    public String getMessage(final Context iContext)
    {
        // A missing resource or a null context throws, and the catch turns that into null.
        try
        {
            return iContext.getString(mMessageId);
        }
        catch (final Exception e)
        {
            return null;
        }
    }

    public String getMessage(final Context iContext, final List<Object> iParams)
    {
        try
        {
            // A null list falls back to the unformatted string; otherwise the list becomes the
            // varargs, so a two-item list supplies the first two format arguments.
            return iParams == null
                    ? iContext.getString(mMessageId)
                    : iContext.getString(mMessageId, iParams.toArray(new Object[iParams.size()]));
        }
        catch (final Exception e)
        {
            // This also covers a format string that needs more arguments than the list gives.
            return null;
        }
    }
}
