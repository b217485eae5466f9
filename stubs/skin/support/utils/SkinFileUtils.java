/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): where skin files live. */
package skin.support.utils;

import android.content.Context;

import java.io.File;

public class SkinFileUtils {

    /** The "skins" folder in the app's cache, made if missing. */
    public static String getSkinDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "skins");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
