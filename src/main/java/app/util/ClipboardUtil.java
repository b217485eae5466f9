/*
 * Copies a string to the clipboard through the application context, so it can be called without an
 * activity.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zentalix.tgm.agent.app.App;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardUtil {

    public static void copy(String text) {
        Context context = App.getAppContext();
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A null text becomes an empty string; "text" is the clip's label, not its content.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
