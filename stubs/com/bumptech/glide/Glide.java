/**
 * Stand-in for Glide 4 (not served here): the entry point, {@code Glide.with(...)}, that starts
 * image requests. See {@link RequestBuilder} for what a request does.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.WeakHashMap;

public class Glide {
    private static volatile Glide glide;

    private final Context context;
    /** One request manager per activity, fragment or application context. */
    private final Map<Object, RequestManager> managers = new WeakHashMap<>();

    private Glide(Context context) {
        this.context = context;
    }

    /** The process-wide instance. */
    public static Glide get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (Glide.class) {
            // A new application (a new process, or a new test) gets a new instance.
            if (glide == null || glide.context != app) {
                glide = new Glide(app);
            }
            return glide;
        }
    }

    public Context getContext() {
        return context;
    }

    private synchronized RequestManager managerFor(Object owner, Context ownerContext) {
        RequestManager manager = managers.get(owner);
        if (manager == null) {
            manager = new RequestManager(this, ownerContext);
            managers.put(owner, manager);
        }
        return manager;
    }

    public static RequestManager with(Context context) {
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        // A wrapper around an activity (a dialog's or a themed context) loads for that activity.
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return with((Activity) c);
            }
        }
        Glide g = get(context);
        return g.managerFor(g.context, g.context);
    }

    /**
     * No thread check here; the library hands back the application's manager when this is called
     * off the main thread.
     */
    public static RequestManager with(Activity activity) {
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        return get(activity).managerFor(activity, activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return with((Activity) activity);
    }

    public static RequestManager with(Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
        }
        if (fragment.getActivity() != null && fragment.getActivity().isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        return get(context).managerFor(fragment, context);
    }

    /**
     * Keys the manager on the view's context only; the library first looks for the fragment that
     * holds the view and uses that fragment's manager.
     */
    public static RequestManager with(View view) {
        return with(view.getContext());
    }
}
