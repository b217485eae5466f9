/*
 * Sends debug text to logcat only while the debug flag is set, cutting it into slices, and always
 * writes errors under the fixed tag.
 */
package app.util;

import android.util.Log;

/**
 * App logging. Debug output is written only while {@link #debug} is on (the application turns it
 * on at start); errors are always written. Long messages are split, since logcat truncates a
 * single entry at about 4000 characters.
 */
public class LogUtil {

    public static boolean debug = false;

    private static final String TAG = "TgmAgent";
    private static final int CHUNK = 3000;

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        if (!debug) {
            return;
        }
        // String.valueOf turns a null message into the text "null" instead of throwing.
        String text = String.valueOf(message);
        if (text.length() <= CHUNK) {
            Log.d(tag, text);
            return;
        }
        // A 7000-character message logs as three entries: 0–3000, 3000–6000 and 6000–7000.
        // Math.min keeps the last slice inside the string.
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.d(tag, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
