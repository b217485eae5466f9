/*
 * Detects the soft keyboard opening and closing for one activity by registering a single global
 * layout listener on the decor view. After each layout pass the listener recomputes whether the
 * keyboard looks open. It calls the current callback only when that state differs from the last
 * one seen. The hook is added once and is not removed here.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing for an activity, by watching how much of the
 * window stays visible after each layout pass.
 */
public class KeyboardHeightHelper {

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private final View rootView;
    private KeyboardListener listener;
    private boolean shown;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private KeyboardHeightHelper(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
    }

    public static KeyboardHeightHelper getInstance(Activity activity) {
        return new KeyboardHeightHelper(activity);
    }

    public void setKeyboardVisibilityListener(KeyboardListener keyboardListener) {
        this.listener = keyboardListener;
        // A later call only swaps the callback field, which the existing hook reads, so no second
        // observer is ever added.
        if (layoutListener != null) {
            return;
        }
        // Seeding with the present state means a keyboard already open at registration is not
        // reported as a fresh show.
        shown = isOpen();
        layoutListener = () -> {
            boolean open = isOpen();
            if (open == shown) {
                return;
            }
            shown = open;
            if (listener == null) {
                return;
            }
            if (open) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private boolean isOpen() {
        int height = rootView.getRootView().getHeight();
        if (height <= 0) {
            return false;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Open when more than a quarter of the root height lies below the visible frame. For a
        // 2000 px root, a visible bottom of 1400 hides 600 > 500 and counts as open, while 1600
        // hides 400 and does not.
        return height - visible.bottom > height / 4;
    }
}
