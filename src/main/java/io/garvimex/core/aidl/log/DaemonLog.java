/*
 * Static logging gate over android.util.Log: a message passes only when logging is enabled and its
 * level's order is at least the configured threshold. Logging starts off and the threshold starts
 * at ERROR. Each Level constant forwards to the matching Log method, so the level passed decides
 * both filtering and output.
 */
package io.garvimex.core.aidl.log;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class DaemonLog {

    private static final String TAG = DaemonLog.class.getSimpleName();
    /**
     * An AtomicBoolean, so an enable call on one thread is seen by log calls on other threads.
     */
    private static final AtomicBoolean enabled = new AtomicBoolean(false);
    private static Level level = Level.ERROR;

    public static void enable(boolean enable) {
        DaemonLog.enabled.set(enable);
    }

    /**
     * A null level is ignored and the previous threshold stays.
     */
    public static void setLogLevel(Level level) {
        if (level != null) {
            DaemonLog.level = level;
        }
    }

    /**
     * Example: with threshold WARNING (3), INFO (2) is filtered and ERROR (4) passes. A null level
     * is never enabled, which keeps log from calling call on null.
     */
    public static boolean isLevelEnabled(Level level) {
        return level != null && level.getOrder() >= DaemonLog.level.getOrder();
    }

    public static void log(Level level, String message) {
        log(level, TAG, message, null);
    }

    public static void log(Level level, Throwable throwable) {
        // Logs the throwable with an empty message under the default tag.
        log(level, "", throwable);
    }

    public static void log(Level level, String message, Throwable throwable) {
        log(level, TAG, message, throwable);
    }

    public static void log(Level level, String tag, String message, Throwable throwable) {
        if (enabled.get() && isLevelEnabled(level)) {
            level.call(tag, message, throwable);
        }
    }

    public static void exception(Throwable throwable) {
        log(Level.ERROR, throwable);
    }

    /**
     * order rises with severity and drives the threshold comparison, and each constant's call
     * picks the Log method it writes through.
     */
    public enum Level {
        VERBOSE(0) {
            @Override
            void call(String tag, String message, Throwable throwable) {
                Log.v(tag, message, throwable);
            }
        },
        DEBUG(1) {
            @Override
            void call(String tag, String message, Throwable throwable) {
                Log.d(tag, message, throwable);
            }
        },
        INFO(2) {
            @Override
            void call(String tag, String message, Throwable throwable) {
                Log.i(tag, message, throwable);
            }
        },
        WARNING(3) {
            @Override
            void call(String tag, String message, Throwable throwable) {
                Log.w(tag, message, throwable);
            }
        },
        ERROR(4) {
            @Override
            void call(String tag, String message, Throwable throwable) {
                Log.e(tag, message, throwable);
            }
        },
        WTF(5) {
            @Override
            void call(String tag, String message, Throwable throwable) {
                Log.wtf(tag, message, throwable);
            }
        };

        private final int order;

        Level(int order) {
            this.order = order;
        }

        public int getOrder() {
            return order;
        }

        abstract void call(String tag, String message, Throwable throwable);
    }
}
