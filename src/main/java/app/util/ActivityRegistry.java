/*
 * Static, synchronized registry of weakly held activities: register adds an activity once, and
 * finishAll closes the ones still alive and then empties the list.
 */
package app.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of a multi-step flow so that all of them can be closed together at its end.
 */
public class ActivityRegistry {

    /**
     * Weak references let a screen that closed by itself be garbage collected without
     * unregistering; its entry then just yields null.
     */
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        if (activity == null) {
            return;
        }
        // Activities are compared by identity, so registering the same one twice keeps a single
        // entry.
        for (WeakReference<Activity> ref : ACTIVITIES) {
            if (ref.get() == activity) {
                return;
            }
        }
        ACTIVITIES.add(new WeakReference<>(activity));
    }

    /** Finishes every registered screen still open and forgets them all. */
    public static synchronized void finishAll() {
        for (WeakReference<Activity> ref : ACTIVITIES) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITIES.clear();
    }
}
