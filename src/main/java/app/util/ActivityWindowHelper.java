/*
 * Turns two window flags on or off together for screens that need the whole display and must keep
 * the screen from turning off.
 */
package app.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings for full-screen screens such as the camera.
 */
public class ActivityWindowHelper {

    /** fullScreen hides the status bar and keeps the screen on; false restores both. */
    public static void setWindowFlag(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        // getWindow() can return null, for example before the activity is attached; then nothing
        // changes.
        if (window == null) {
            return;
        }
        // Both flags are always added or cleared as a pair.
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        if (fullScreen) {
            window.addFlags(flags);
        } else {
            window.clearFlags(flags);
        }
    }
}
