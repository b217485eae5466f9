/*
 * Returns a directory path for saving camera photos and creates the directory first if it is
 * absent.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class CameraDirs {

    public static String getCameraDir(Context context) {
        String outDir;
        // Below API 29 the shared DCIM/Camera folder is used. From API 29 on, a "Media" folder
        // inside the app-specific external files directory is used instead. The returned path ends
        // with a separator, so callers can append a file name directly.
        if (Build.VERSION.SDK_INT < 29) {
            String baseDir = String.valueOf(Environment.getExternalStorageDirectory());
            outDir = baseDir + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
        } else {
            String baseDir = String.valueOf(context.getExternalFilesDir(""));
            outDir = baseDir + File.separator + "Media" + File.separator;
        }
        File file2 = new File(outDir);
        if (!file2.exists()) {
            file2.mkdirs();
        }

        return outDir;
    }
}
