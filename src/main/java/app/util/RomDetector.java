/*
 * Reads vendor system properties through reflection to classify the ROM into one of three codes,
 * and to tell whether a ROM_MIUI device is new enough for the standard light status bar flag.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells which vendor system the device runs, for the status bar colour tweaks in StatusBarUtil.
 */
public class RomDetector {

    public static final int ROM_MIUI = 1;
    public static final int ROM_FLYME = 2;
    public static final int ROM_OTHER = 3;

    /** 1 for MIUI, 2 for Flyme, 3 for any other system. */
    public static int getRomType() {
        // A non-empty version name property marks ROM_MIUI. It is checked first, so it wins over
        // the ROM_FLYME tests.
        if (!TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"))) {
            return ROM_MIUI;
        }
        // Lowercased with Locale.ROOT so the substring test works under any device language.
        // Either this text or the published property is enough.
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.ROOT);
        if (display.contains("flyme") || !TextUtils.isEmpty(systemProperty("ro.flyme.published"))) {
            return ROM_FLYME;
        }
        return ROM_OTHER;
    }

    /**
     * MIUI 9 (version code 7) and later honour the standard light status bar flag.
     */
    public static boolean useSystemLightStatusBar() {
        String code = systemProperty("ro.miui.ui.version.code");
        try {
            // A missing, blank or non-numeric code gives false: "8" gives true, "6" false, "V10"
            // false.
            return !TextUtils.isEmpty(code) && Integer.parseInt(code.trim()) >= 7;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String systemProperty(String key) {
        try {
            // A hidden platform class reached by reflection. Any failure, linkage errors included,
            // yields an empty string, which every caller treats as absent.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception | LinkageError e) {
            return "";
        }
    }
}
