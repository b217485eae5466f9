/*
 * Non-instantiable helper that writes a caught exception's class name, message and stack trace to
 * the Android error log, and ignores null.
 */
package app.log;

import android.util.Log;

/**
 * Logs exceptions that are caught and not passed on, with their stack trace.
 */
public final class ExceptionLogger {

    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void log(Exception e) {
        if (e == null) {
            return;
        }
        Log.e(TAG, e.getClass().getSimpleName() + ": " + e.getMessage(), e);
    }
}
