/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): Android version checks. */
package com.luck.picture.lib.utils;

import android.os.Build;

public class SdkVersionUtils {
    /** Android 10 (Q) or later. */
    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
