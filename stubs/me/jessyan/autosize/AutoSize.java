/** Stand-in for AndroidAutoSize (me.jessyan:autosize, not served here): screen-size adaptation setup. */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AutoSize {

    private static boolean initialized;

    private AutoSize() {
    }

    /**
     * Sets the library up in this process: it watches activities being created and tells the
     * configured onAdaptListener before and after each one is adapted. This stand-in keeps the
     * system density (no density is rewritten).
     */
    public static void initCompatMultiProcess(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AutoSizeConfig.getInstance().init(app);
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Only activities reach the listener, once each on creation; customFragment is
                    // never read, whereas AndroidAutoSize also adapts fragments when it is set.
                    onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
                    if (listener != null) {
                        listener.onAdaptBefore(activity, activity);
                        listener.onAdaptAfter(activity, activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }
}
