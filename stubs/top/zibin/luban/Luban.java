/** Stand-in for Luban (lucksiege compress fork of top.zibin:Luban, not served here): image compression.
 *
 * launch() "compresses" by copying: each item the filter lets through and that is larger than
 * ignoreBy KB is copied into the target folder (the cache's luban_disk_cache) under the rename
 * listener's name; other items are handed back as they are. Work runs on a worker thread and the
 * listener hears on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreSize = 100;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnNewCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        /** Items may be Uri, File or String paths. */
        public <T> Builder load(List<T> list) {
            sources.addAll(list);
            return this;
        }

        /** Files up to this many KB are left as they are. */
        public Builder ignoreBy(int size) {
            this.ignoreSize = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<Object> items = new ArrayList<>(sources);
            new Thread(() -> {
                for (int i = 0; i < items.size(); i++) {
                    final int index = i;
                    if (compressListener != null) {
                        main.post(() -> compressListener.onStart());
                    }
                    try {
                        final File result = compress(items.get(i));
                        if (compressListener != null) {
                            main.post(() -> compressListener.onSuccess(index, result));
                        }
                    } catch (final IOException | RuntimeException e) {
                        if (compressListener != null) {
                            main.post(() -> compressListener.onError(index, e));
                        }
                    }
                }
            }, "luban").start();
        }

        private File compress(Object source) throws IOException {
            String path = pathOf(source);
            if (TextUtils.isEmpty(path)) {
                throw new IOException("no path for " + source);
            }
            if (predicate != null && !predicate.apply(path)) {
                return new File(path);
            }
            Uri uri = source instanceof Uri ? (Uri) source
                    : path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path));
            boolean isFile = "file".equals(uri.getScheme());
            if (isFile && new File(path).length() <= ignoreSize * 1024L) {
                return new File(path);
            }
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            File target = new File(dir, DEFAULT_DISK_CACHE_DIR);
            if (!target.exists() && !target.mkdirs()) {
                throw new IOException("can't make " + target);
            }
            String name = renameListener != null ? renameListener.rename(path) : null;
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg";
            }
            File out = new File(target, name);
            try (InputStream in = isFile ? new FileInputStream(path) : context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    throw new IOException("can't read " + uri);
                }
                // The bytes are copied unchanged, while the real Luban decodes the image, scales
                // it down and re-encodes it as a smaller JPEG.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
            return out;
        }

        private static String pathOf(Object source) {
            if (source instanceof File) {
                return ((File) source).getAbsolutePath();
            }
            if (source instanceof Uri) {
                Uri uri = (Uri) source;
                return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            }
            return source != null ? source.toString() : null;
        }
    }
}
