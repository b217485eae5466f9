/*
 * Builds and starts an Activity intent fluently. from captures the caller, the setters record the
 * target class, extras and request code, and start assembles the intent and launches it. Extras go
 * into a lazily created Bundle that start copies into the intent. A static globalListener is
 * shared by all launchers. It is notified before and after the launch and on any Throwable, which
 * start catches without rethrowing.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import launch.LaunchAnim;
import launch.LaunchListener;

public class ActivityLauncher {
    public Activity activity;
    public Intent intent = new Intent();
    public Class<?> targetClass;
    public Bundle extras;
    /**
     * A negative value makes start use startActivity, while zero or more selects
     * startActivityForResult.
     */
    public int requestCode = -1;
    /**
     * Both default transition resources are read from LaunchAnim's static values when the launcher
     * is created, and both must be positive for start to override the transition.
     */
    public int enterAnim = LaunchAnim.enterAnim;
    public int exitAnim = LaunchAnim.exitAnim;
    public static LaunchListener globalListener;

    public static ActivityLauncher from(Activity activity) {
        ActivityLauncher launcher = new ActivityLauncher();
        launcher.activity = activity;
        return launcher;
    }

    public ActivityLauncher setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    /**
     * Creates the Bundle on first use, so every put method and start share one instance.
     */
    public final Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public ActivityLauncher putSerializable2(String key, Serializable value) {
        getExtras().putSerializable(key, value);
        return this;
    }

    public ActivityLauncher putInt2(String key, int value) {
        getExtras().putInt(key, value);
        return this;
    }

    public ActivityLauncher putString2(String key, String value) {
        getExtras().putString(key, value);
        return this;
    }

    public ActivityLauncher putBoolean2(String key, boolean value) {
        getExtras().putBoolean(key, value);
        return this;
    }

    public ActivityLauncher putDouble2(String key, double value) {
        getExtras().putDouble(key, value);
        return this;
    }

    public ActivityLauncher setRequestCode(int value) {
        this.requestCode = value;
        return this;
    }

    public void start() {
        try {
            // A missing activity or target class returns without launching and without notifying
            // the listener.
            if (intent == null || activity == null || targetClass == null) {
                return;
            }

            if (globalListener != null) {
                globalListener.beforeStart(activity, targetClass);
            }
            intent.setClass(activity, targetClass);
            intent.putExtras(getExtras());
            if (requestCode < 0) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            if (enterAnim > 0 && exitAnim > 0) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
            if (globalListener != null) {
                globalListener.afterStart(activity, targetClass);
            }
        } catch (Throwable e) {
            if (globalListener != null) {
                globalListener.onStartFailed(activity, targetClass, e);
            }
        }
    }

}
