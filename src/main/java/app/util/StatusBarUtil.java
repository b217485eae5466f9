/*
 * Switches the status bar between dark and light icons and makes it transparent. setDarkStatusBar
 * is the entry point. It detects the ROM type once, caches it in RomTypeCache, and dispatches to a
 * reflective path for specific ROMs or to the standard system-UI flags. The reflective helpers
 * swallow failures, so an unsupported device simply sees no change.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * MIUI
     */
    public static void setMiuiStatusBarDark(Object context, boolean darkmode) {
        Class<? extends Window> clazz;
        Window window = null;
        // Accepts an Activity or a Window. Any other object leaves window null, and nothing is
        // done.
        if (context instanceof Activity) {
            window = ((Activity) context).getWindow();
        } else if (context instanceof android.view.Window) {
            window = (Window) context;
        }

        if (window != null) {
            clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // If the class, field or method is absent, the exception is swallowed. The
                // system-UI step below is skipped as well, because it sits inside the same try.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    // setExtraFlags takes a value and a mask. Dark mode passes the flag as both,
                    // which sets the bit; light mode passes 0 under the same mask, which clears
                    // only that bit.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // setSystemUiVisibility replaces the whole flag set. Any visibility flags set
                // earlier are lost unless they are repeated here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomDetector.useSystemLightStatusBar()) {
                    if (darkmode) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }

            } catch (Exception e) {
            }
        }
    }


    public static void setDefaultStatusBarDark(Object context,boolean darkmode,boolean isFullScreen) {
        View decorView = null;
        if (context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView();
        } else if (context instanceof android.view.Window) {
            decorView = ((Window) context).getDecorView();
        }
        if (decorView == null) {
            return;
        }
        // Dark mode means dark icons, which is LIGHT_STATUS_BAR. isFullScreen adds
        // LAYOUT_FULLSCREEN so content draws beneath the bar. Every call replaces all visibility
        // flags, so the layout flags from setTransparentStatusBar survive only when isFullScreen
        // is true.
        if (darkmode) {
            if (isFullScreen) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (isFullScreen) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    public static boolean setMeizuStatusBarDark(Object context, boolean darkmode) {
        Window window = null;
        if (context instanceof Activity) {
            window = ((Activity) context).getWindow();
        } else if (context instanceof android.view.Window) {
            window = (Window) context;
        }
        // Any failure returns false, including a null window from an unsupported context or fields
        // that do not exist. True is returned only after the flag has been written back.
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is a static field, so it is read with a null receiver. With flags 0b0100 and
            // bit 0b0001, dark mode gives 0b0101 and light mode gives 0b0100.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkmode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The change to lp takes effect only once the attributes are set back on the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** 设置状态栏黑色字体图标，适配6.0以上版本MIUI、Flyme和其他Android */
    public static void setDarkStatusBar(Activity activity, boolean darkmode, boolean isFullScreen) {
        // Below API 23 nothing happens at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ROM 类型只检测一次并缓存
            if (RomTypeCache.romType == -1) {
                RomTypeCache.romType = RomDetector.getRomType();
            }
            int romType = RomTypeCache.romType;
            switch (romType) {
                // This path ignores isFullScreen. Any romType other than 1, 2 or 3 changes
                // nothing.
                case 1:setMiuiStatusBarDark(activity,darkmode);
                    break;
                case 2:
                    int sdk_version = Build.VERSION.SDK_INT;
                    // Because this code already requires API 23 or higher, greater than 23 means
                    // 24 and up. Exactly 23 uses the reflective flag, and its boolean result is
                    // discarded.
                    if(sdk_version>23){
                        setDefaultStatusBarDark(activity,darkmode,isFullScreen);
                    }else {
                        setMeizuStatusBarDark(activity, darkmode);
                    }
                    break;
                case 3:setDefaultStatusBarDark(activity,darkmode,isFullScreen);

                break;
            }
        }
    }

    /**
     * 设置透明状态栏
     */
    @TargetApi(19)
    public static void setTransparentStatusBar(Activity activity) {
        // From Lollipop on, the translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // is added, which setStatusBarColor needs to have any effect. The layout flags then let
        // content extend under the now transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat only the translucent flag is set. Below KitKat nothing happens.
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
