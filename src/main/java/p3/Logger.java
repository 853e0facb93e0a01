/*
 * Writes to android.util.Log only when a message's priority is at or above one shared threshold.
 * The threshold starts at INFO, so verbose and debug messages are dropped until setLogLevel lowers
 * it.
 */
package p3;

import android.util.Log;

/**
 * log level 에 맞춰 logging 을 하기 위한 class
 */
public final class Logger {

    /**
     * A single static threshold shared by every tag and caller, so one setLogLevel call changes
     * filtering for all of them.
     */
    private static int level = Log.INFO;

    /**
     * For example, setLogLevel(Log.ERROR) keeps error calls and drops warn and info calls.
     */
    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable tr) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, tr);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable tr) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message, tr);
        }
    }

    public static void warn(String tag, Throwable tr) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, tr);
        }
    }

    /**
     * Log priority constants rise from VERBOSE (2) to ERROR (6); with level INFO (4), a DEBUG (3)
     * message fails this check and a WARN (5) message passes.
     */
    private static boolean isLoggable(int loglevel) {
        return level <= loglevel;
    }
}
