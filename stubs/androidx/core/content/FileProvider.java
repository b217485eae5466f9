/**
 * Stand-in for androidx.core.content.FileProvider (androidx core, not served here): hands another
 * app a content:// address for a file of this app, so that no file:// address leaves it. It shares
 * the app's own files and cache folders, internal and external, instead of reading a paths
 * resource; an address is the folder's name and the file's path inside it, and one that leads
 * outside its folder is refused.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FileProvider extends ContentProvider {

    private static final String[] NAMES = {"files", "cache", "external_files", "external_cache"};

    private static File[] roots(Context context) {
        return new File[] {context.getFilesDir(), context.getCacheDir(),
                context.getExternalFilesDir(null), context.getExternalCacheDir()};
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        File[] roots = roots(context);
        try {
            String path = file.getCanonicalPath();
            for (int i = 0; i < roots.length; i++) {
                if (roots[i] == null) {
                    continue;
                }
                String root = roots[i].getCanonicalPath();
                if (path.startsWith(root + File.separator)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(NAMES[i]).appendEncodedPath(Uri.encode(path.substring(root.length() + 1), "/"))
                            .build();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        int i = segments.isEmpty() ? -1 : Arrays.asList(NAMES).indexOf(segments.get(0));
        File root = i < 0 ? null : roots(getContext())[i];
        if (root != null) {
            try {
                String rootPath = root.getCanonicalPath();
                File file = new File(rootPath, TextUtils.join(File.separator, segments.subList(1, segments.size()))).getCanonicalFile();
                if (file.getPath().startsWith(rootPath + File.separator)) {
                    return file;
                }
            } catch (IOException e) {
                // a path that can't be resolved is refused below
            }
        }
        throw new FileNotFoundException("No file for " + uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Always opens read-only and ignores mode, unlike androidx, which opens the file in the
        // mode asked for.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            // An address outside the shared folders gives null here, where androidx throws instead
            // of answering.
            return null;
        }
        // Both columns come back whatever the projection asks for, while androidx returns only the
        // requested ones.
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and answers 0, unlike androidx, which deletes the file and answers 1
        // when that succeeds.
        return 0;
    }
}
