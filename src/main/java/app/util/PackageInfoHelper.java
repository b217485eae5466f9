package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * The installed app's version, and a check of e-mail addresses typed into forms.
 */
public class PackageInfoHelper {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /** The versionName from the manifest, for example "1.2.3"; "0" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null && !TextUtils.isEmpty(info.versionName)) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            LogUtil.error("getVersionName: " + e);
        }
        return "0";
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
