/*
 * Wraps the input method service for one context to hide or toggle the soft keyboard. A static
 * check of whether the keyboard is showing uses the same quarter-height rule as
 * KeyboardHeightHelper. Hiding needs a window token, taken from the given view or from the
 * activity's focused view.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows, hides and detects the soft keyboard.
 */
public class KeyboardManager {

    private final Context context;
    private final InputMethodManager inputMethodManager;

    private KeyboardManager(Context context) {
        this.context = context;
        // The service lookup can yield null, so every method that uses it checks first.
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static KeyboardManager getInstance(Context context) {
        return new KeyboardManager(context);
    }

    /**
     * True when the visible part of the window is shorter than the window by more than a quarter
     * of its height, which is what an open soft keyboard does.
     */
    public static boolean isKeyboardShowing(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int height = decorView.getRootView().getHeight();
        // Before layout the root height is zero and nothing can be measured, so false is returned.
        if (height <= 0) {
            return false;
        }
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        return height - visible.bottom > height / 4;
    }

    public void hideKeyboardFromView(View view) {
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard opened for the focused view of the activity. */
    public void hideKeyboard() {
        // Only an activity context has a focused view to take a window token from; any other
        // context does nothing.
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            // With nothing focused, the decor view supplies a token for the same window.
            if (focus == null) {
                focus = ((Activity) context).getWindow().getDecorView();
            }
            hideKeyboardFromView(focus);
        }
    }

    /** Opens the keyboard when it is closed and closes it when it is open. */
    @SuppressWarnings("deprecation")
    public void toggleKeyboard() {
        if (inputMethodManager != null) {
            // This flips the current state, so two calls in a row return the keyboard to where it
            // began.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }
}
