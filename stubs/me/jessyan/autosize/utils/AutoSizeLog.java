/** Stand-in for AndroidAutoSize (me.jessyan:autosize, not served here): the library's logger. */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class AutoSizeLog {
    private static final String TAG = "AndroidAutoSize";

    private AutoSizeLog() {
    }

    public static void d(String message) {
        // This stub always logs; AndroidAutoSize logs only when logging has been switched on.
        Log.d(TAG, message);
    }
}
