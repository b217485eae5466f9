/*
 * Writes a Bitmap as a quality-100 JPEG named picName.jpg into a camera directory, then either
 * returns its path or opens it in ImagePreview. On Android R and later the directory comes from
 * CameraDirs, and on earlier versions from the public DCIM folder. An existing file of that name
 * is reused without being rewritten, so a different bitmap under the same name is not saved. Write
 * failures and unmounted storage show a toast.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import cc.shinichi.library.ImagePreview;

public class ImageSaver {

    public static String saveBitmap(final Bitmap bm, String picName, Context context) {
        {
            // Requires mounted external storage; otherwise a toast is shown and an empty string is
            // returned.
            if (Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED)) {
                File appDir = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    appDir = new File(CameraDirs.getCameraDir(context) + File.separator);
                } else {
                    appDir = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .getAbsoluteFile();
                }
                // mkdir creates only the last directory level, so the parent must already exist.
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // File(parent, child) resolves the leading slash against appDir, so the file lands
                // inside it.
                String fileName = "/" + picName + ".jpg";
                File file = new File(appDir, fileName);
                LogUtil.log("图片是否存在 " + file.exists());
                // Returns the existing path as it is, and the bitmap argument is not used in that
                // case.
                if (file.exists()) {
                    LogUtil.log("图片已经存在返回地址");
                    return file.getAbsolutePath();
                } else {
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        LogUtil.log("file.getAbsolutePath()=" + file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.log("appDir e=" + e);
                        ToastHelper.showToast(context, "打开失败！");
                        // An empty string reports a write failure to callers, the same value as
                        // the unmounted case.
                        return "";
                    }
                    return file.getAbsolutePath();
                }
            } else {
                ToastHelper.showToast(context, "sdcard未使用");
            }
        }
        return "";
    }

    /**
     * Saves with the same logic as saveBitmap but, instead of returning a path, opens the file in
     * ImagePreview with the download button hidden. On failure nothing is previewed.
     */
    public static void saveBitmapAndPreview(final Bitmap bm, String picName, Context context) {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            File appDir = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                appDir = new File(CameraDirs.getCameraDir(context) + File.separator);
            } else {
                appDir = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .getAbsoluteFile();
            }
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            String fileName = "/" + picName + ".jpg";
            File file = new File(appDir, fileName);
            if (file.exists()) {
                LogUtil.log("图片已经存在返回地址");
                ImagePreview.getInstance().setContext(context).setShowDownButton(false).setImage(file.getAbsolutePath()).start();
            } else {
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    LogUtil.log("file.getAbsolutePath()=" + file.getAbsolutePath());
                    ImagePreview.getInstance().setContext(context).setShowDownButton(false).setImage(file.getAbsolutePath()).start();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log("appDir e=" + e);
                    ToastHelper.showToast(context, "打开失败！");
                }
            }
        } else {
            ToastHelper.showToast(context, "sdcard未使用");
        }
    }

    /**
     * Shows any path or URL in ImagePreview without saving it, with the download button hidden.
     */
    public static void previewImage(String url, Context context) {
        ImagePreview.getInstance().setContext(context).setShowDownButton(false).setImage(url).start();
    }
}
