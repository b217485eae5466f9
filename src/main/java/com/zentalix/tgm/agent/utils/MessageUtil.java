/*
 * Shows a short toast with the application context and moves the call onto the main thread when it
 * comes from another thread.
 */
package com.zentalix.tgm.agent.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.zentalix.tgm.agent.app.App;

/**
 * Short messages to the user as toasts, shown from any thread.
 */
public class MessageUtil {

    /** How a message is placed: NORMAL at the bottom, POINT in the middle of the screen. */
    public enum MessageType {
        NORMAL,
        POINT
    }

    /**
     * Bound to the main looper, so posted toasts run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        show(message, MessageType.NORMAL);
    }

    public static void show(String message, MessageType type) {
        final Context context = App.getAppContext();
        // With no application context yet, or an empty or null message, nothing is shown.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Runnable showToast = () -> {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            if (type == MessageType.POINT) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        };
        // On the main thread the toast shows at once; from any other thread it is posted to run
        // later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            MAIN.post(showToast);
        }
    }
}
