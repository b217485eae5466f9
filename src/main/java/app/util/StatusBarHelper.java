/*
 * Switches the status bar between two looks. It first sets vendor-specific window flags found by
 * reflection, then uses the standard window APIs on Android M and later. On KitKat up to M it only
 * makes the status bar translucent. The reflection helpers ignore every exception, so they do
 * nothing where those fields or methods are absent.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {

    /**
     * On M and later, true gives a transparent bar with content laid out beneath it and no
     * light-status-bar flag. False gives a white bar with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR set for
     * dark icons.
     */
    public static void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        setMiuiStatusBarDarkMode(activity, lightStatusBar);
        setMeizuStatusBarDarkMode(activity, lightStatusBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // Drawing system bar backgrounds and clearing translucency are needed for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (lightStatusBar) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * 通过反射来将状态栏文字变黑色
     */
    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Called as setExtraFlags(value, mask): passing the flag as the value sets it, and
            // passing 0 under the same mask clears it.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {

        }
    }

    /**
     * 通过反射来将状态栏文字变黑色
     */
    public static void setMeizuStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field f = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            f.setAccessible(true);
            // The bit is read from a static field, then OR-ed into or masked out of the private
            // flags field. The value is written back through setAttributes so the window applies
            // it.
            int bit = meizuFlags.getInt(null);
            int value = f.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            f.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }
}
