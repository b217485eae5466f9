/**
 * Stand-in for ButterKnife's DebouncingOnClickListener (not served here): a click listener that
 * drops a second click arriving in the same main-looper frame as the first. After a click,
 * clicks are allowed again once the main looper has run the task posted at that click, which
 * under a paused test looper happens at the next idle, deterministically.
 */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static Handler main;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        Handler handler = mainHandler();
        // A frame whose re-enable task was dropped (for instance a reset looper) does not block
        // clicks for good: only a still pending task means "same frame".
        if (!enabled && handler.hasCallbacks(ENABLE_AGAIN)) {
            return;
        }
        enabled = false;
        handler.post(ENABLE_AGAIN);
        doClick(v);
    }

    /** Called for a click that was not dropped. */
    public abstract void doClick(View v);

    private static Handler mainHandler() {
        Looper looper = Looper.getMainLooper();
        // ButterKnife keeps one main-thread Handler made when the class loads; this stub makes a
        // new one whenever the main looper object changes.
        if (main == null || main.getLooper() != looper) {
            main = new Handler(looper);
        }
        return main;
    }
}
