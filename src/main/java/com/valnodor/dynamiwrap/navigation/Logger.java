/*
 * Static logging entry points at several levels, each with tagged and untagged forms.
 */
package com.valnodor.dynamiwrap.navigation;

/**
 * Logging helper. All methods are no-ops.
 */
public class Logger {

    public Logger() {
    }

    public static void logVerbose(String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logException(String tag, String message, Throwable e) {
    }

    public static void logWarning(String message) {
    }

    public static void logWarningDetail(String tag, String message) {
    }

    public static void logError(String message) {
    }

    public static void logErrorDetail(String tag, String message) {
    }

    /**
     * Forwards to logVerbose, so untagged calls behave exactly like that level.
     */
    public static void log(String message) {
        logVerbose(message);
    }

    /**
     * Forwards to logDebug with the same tag and message.
     */
    public static void log(String tag, String message) {
        logDebug(tag, message);
    }
}
