/*
 * Three callbacks around each launch: one before it, one after it succeeds, and one when it fails,
 * with the thrown error.
 */
package launch;

import android.app.Activity;

/**
 * Told by ActivityLauncher around each screen it opens.
 */
public interface LaunchListener {

    void beforeStart(Activity activity, Class<?> targetClass);

    void afterStart(Activity activity, Class<?> targetClass);

    void onStartFailed(Activity activity, Class<?> targetClass, Throwable error);
}
