/*
 * Checks file paths and picks the folder the app uses for pictures, falling back from external to
 * internal storage.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files the app keeps on the device.
 */
public class StorageHelper {

    public static boolean fileExists(String path) {
        // Null or empty paths count as absent; a directory at the path counts as existing.
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** The app's picture folder on external storage (internal storage when none is mounted). */
    public static String getStorageRoot(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        // getExternalFilesDir can return null even when storage is mounted, so this fallback
        // covers that case too.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        return dir.getAbsolutePath();
    }
}
