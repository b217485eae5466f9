/*
 * A static wrapper around a single private SharedPreferences file named "config". init must run
 * before any other method, because prefs and editor stay null until then. All writes go through
 * one shared editor and commit synchronously. The getters supply fixed defaults for missing keys.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {


    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;


    public static void init(Context context) {

        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();

    }

    public static int getInt(String key) {
        // A missing key returns -1, so a stored -1 cannot be told apart from an absent one.
        return prefs.getInt(key, -1);
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();

    }

    public static String getString(String key) {
        // A missing key returns "", the same value resetLoginState writes, so "blank" and "never
        // set" read alike.
        return prefs.getString(key, "");
    }

    public static boolean getBool(String key) {
        return prefs.getBoolean(key, false);
    }
    public static boolean getBoolOr(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
    public static boolean getBoolTrue(String key) {
        return prefs.getBoolean(key, true);
    }

    public static void putBool(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();

    }


    public static void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }


    /**
     * Removes every stored value.
     */
    public static void clear() {
        editor.clear();
        editor.commit();
    }

    /****
     * 初始化清除数据
     */
    public static void clearOnRebuild(){
        // "rebuild" defaults to true. On a fresh or cleared store, the first call wipes everything
        // and then stores false, and later calls do nothing. clear() also removes the flag, so the
        // next call after it wipes the store again.
        if (getBoolTrue("rebuild")){
            editor.clear();
            editor.putBoolean("rebuild",false);
            editor.commit();
        }
        
    }
    /**
     * Overwrites login-related keys with blank or default values instead of removing them. Each
     * put commits on its own. agentLevel gets -1, which matches getInt's missing-key default.
     */
    public static void resetLoginState(){
        ConfigPrefs.putString("cookie", "");
        ConfigPrefs.putString("lastLoginTime", "");
        ConfigPrefs.putString("other", "");
        ConfigPrefs.putString("BrowseTag", "");
        ConfigPrefs.putString("recommendCode", "");
        ConfigPrefs.putBool("isLogin", false);
        ConfigPrefs.putString("lastLoginTime", "");
        ConfigPrefs.putString("idCardName", "");
        ConfigPrefs.putString("agencyName", "");
        ConfigPrefs.putString("agentCode", "");
        ConfigPrefs.putString("register", "");
        ConfigPrefs.putString("agentId", "");
        ConfigPrefs.putInt("agentLevel", -1);
        ConfigPrefs.putInt("userType", 1);
        ConfigPrefs.putString("modePay", "");
        ConfigPrefs.putInt("modifyRateAuthor", 1);

    }
}
