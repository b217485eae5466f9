/*
 * Reads the installed versionName, orders dotted version strings numerically part by part, and
 * checks e-mail text against a simple pattern. compareVersions relies on leadingNumber to turn
 * each part into a number.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * The installed app's version and how two versions compare, and a check of e-mail addresses
 * typed into forms.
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
            // Any lookup failure is logged and falls through to the "0" default.
            LogUtil.error("getVersionName: " + e);
        }
        return "0";
    }

    /**
     * Compares two versions part by part, so "1.0.10" is below "1.1.0"; each part counts by its
     * leading digits. Negative when a is older than b, 0 when equal, positive when newer.
     */
    public static int compareVersions(String a, String b) {
        // split takes a regex, hence the escaped dot. a and b must not be null.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Missing parts count as 0, so "1.2" equals "1.2.0". "1.0.10" against "1.1.0" stops at
            // the second part, where 0 < 1, and returns -1.
            long x = i < pa.length ? leadingNumber(pa[i]) : 0;
            long y = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        long n = 0;
        // Stops at the first non-digit: "3-beta" gives 3, and "rc1" gives 0.
        for (int i = 0; i < part.length() && part.charAt(i) >= '0' && part.charAt(i) <= '9'; i++) {
            n = n * 10 + (part.charAt(i) - '0');
        }
        return n;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
