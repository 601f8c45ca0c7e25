package io.garvimex.android.sdk.util;

import android.util.Log;

/**
 * The SDK's log, written to the Android log.
 */
public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message, Exception exception) {
        Log.w(tag, message, exception);
    }
}
