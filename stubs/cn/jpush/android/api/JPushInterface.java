/** Stand-in for JPush (cn.jiguang.sdk:jpush, not served here): no push server is reachable; the device keeps a registration id and alias locally. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_RID = "registration_id";
    private static final String KEY_ALIAS = "alias";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Makes sure the device has its registration id. */
    public static void init(Context context) {
        String rid = getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "init, registration id " + rid);
        }
    }

    /**
     * The id this device is known by: made once from Settings.Secure.ANDROID_ID (or a random id
     * when the device has none) and kept in the app's preferences.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String rid = prefs.getString(KEY_RID, null);
        if (TextUtils.isEmpty(rid)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String seed = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
            // The library gets this id from its server after registering and returns an empty
            // string until then; this stub makes one locally at once.
            rid = UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_RID, rid).apply();
        }
        return rid;
    }

    /** Keeps the alias for this device (sequence tags the request in the library's callback). */
    public static void setAlias(Context context, int sequence, String alias) {
        // This stub sends nothing and never answers through onAliasOperatorResult, as the library
        // does.
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_ALIAS, alias).apply();
        if (debugMode) {
            Log.d(TAG, "setAlias #" + sequence + ": " + alias);
        }
    }
}
