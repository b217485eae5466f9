/*
 * Resolves picked content URIs to file-system paths, and reports screen size and opens the app's
 * settings page. getPathFromIntent sends each URI form to queryDataPath, which reads the DATA
 * column from a content query; a plain file URI returns its path directly. Each unresolved case
 * returns null.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class UriUtil {

    @SuppressLint("Range")
    public static String queryDataPath(Context context, Uri resourceUri, String selection) {
        String path = null;
        // The null projection fetches all columns, and only the first row is read. If there is no
        // cursor or no rows, the result is null. The cursor is closed after reading.
        Cursor cursor = context.getContentResolver().query(resourceUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 when DATA is absent. The Range lint check is
                // suppressed for that reason.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Returns the metrics of the default display as reported by getMetrics.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static void openAppSettings(Context mContext) {
        Intent mIntent = new Intent();
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI targets this app's own details page. Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context, and none is set
        // here, so callers should pass an Activity.
        mIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        mContext.startActivity(mIntent);
    }

    public static String getPathFromIntent(Context context, Intent data) {
        String path = null;

        Uri uri = data.getData();
        // An intent with no URI yields null.
        if (uri == null) {
            return path;
        }

        uri = data.getData();
        // DocumentsContract exists from API 19. Document URIs need a lookup specific to their
        // provider.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The media document id has the form type:id, so "image:42" gives "42". The query
                // is then "_id=42" against the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = queryDataPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // The download document id must be numeric. Otherwise NumberFormatException
                    // leaves the result null, as it is for document authorities not listed here.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    path = queryDataPath(context, contentUri, null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Plain content URIs are queried directly. Schemes other than content and file return
            // null.
            path = queryDataPath(context, uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }

        return path;
    }
}
