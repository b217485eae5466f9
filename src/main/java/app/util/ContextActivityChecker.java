/*
 * Unwraps ContextWrapper layers until it reaches an activity or runs out of layers, then reports
 * whether that activity is still usable.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Tells whether a context can still show pictures and dialogs: an activity behind it must be
 * neither finishing nor destroyed.
 */
public class ContextActivityChecker {

    public static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            Context base = ((ContextWrapper) current).getBaseContext();
            // The loop stops on a null or self-referencing base, so a wrapper chain cannot make it
            // loop forever.
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        if (current instanceof Activity) {
            Activity activity = (Activity) current;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // An application context, or any other context with no activity behind it, counts as
        // alive.
        return true;
    }
}
