/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): skin loading manager. */
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.utils.Slog;

public class SkinCompatManager {

    private static final String TAG = "SkinCompatManager";
    private static final String PREF_FILE = "skin-meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";
    /** Strategy type of "no skin": the app's own resources. */
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;

    private static volatile SkinCompatManager instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<SkinLoaderStrategy> strategies = new SparseArray<>();
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private boolean skinStatusBarColorEnable;
    private String currentSkinName = "";

    /** Told when a skin starts loading and whether it was applied. */
    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /** A way of finding a skin package by name; getType() is the key it is registered under. */
    public interface SkinLoaderStrategy {
        /** Returns the skin's name once it is loaded, or null when the skin can't be had. */
        String loadSkinInBackground(Context context, String skinName);

        int getType();
    }

    private SkinCompatManager(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sets the manager up for an app that keeps no activity list of its own. */
    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager(application);
                }
            }
        }
        return instance;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        // The flag is only stored here and never read, while the library uses it to also skin the
        // status bar colour.
        skinStatusBarColorEnable = enable;
        return this;
    }

    /**
     * Loads the skin saved by an earlier switch. With none saved, the app keeps its default look.
     */
    public void loadSkin() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        String skinName = prefs.getString(KEY_SKIN_NAME, "");
        int strategy = prefs.getInt(KEY_SKIN_STRATEGY, SKIN_LOADER_STRATEGY_NONE);
        if (TextUtils.isEmpty(skinName) || strategy == SKIN_LOADER_STRATEGY_NONE) {
            restoreDefault();
            return;
        }
        load(skinName, null, strategy);
    }

    private void load(final String skinName, final SkinLoaderListener listener, final int strategyType) {
        if (listener != null) {
            listener.onStart();
        }
        final SkinLoaderStrategy strategy = strategies.get(strategyType);
        if (strategy == null) {
            fail(listener, "no skin loader strategy of type " + strategyType);
            return;
        }
        // The library loads on a worker thread and reports on the main thread.
        new Thread(() -> {
            final String loaded = strategy.loadSkinInBackground(appContext, skinName);
            mainHandler.post(() -> {
                if (TextUtils.isEmpty(loaded)) {
                    fail(listener, "皮肤资源获取失败");
                    return;
                }
                // Only the saved name and the preferences change here, while the library also
                // notifies its observers so views already on screen redraw with the new skin.
                currentSkinName = loaded;
                appContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit()
                        .putString(KEY_SKIN_NAME, skinName)
                        .putInt(KEY_SKIN_STRATEGY, strategyType)
                        .apply();
                if (Slog.DEBUG) {
                    Log.i(TAG, "skin loaded: " + loaded);
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            });
        }, "skin-loader").start();
    }

    private void fail(SkinLoaderListener listener, String message) {
        // A skin that can't be had leaves the default look in place.
        restoreDefault();
        if (Slog.DEBUG) {
            Log.i(TAG, "skin load failed: " + message);
        }
        if (listener != null) {
            listener.onFailed(message);
        }
    }

    private void restoreDefault() {
        // Only the name is cleared here, while the library also refreshes the views already shown
        // back to the app's own resources.
        currentSkinName = "";
    }
}
