/*
 * Builds one HTTP download per fluent chain, streams the response body into a file on an OkHttp
 * worker thread, and reports start, progress, completion, error or cancellation by posting to the
 * main looper. A single lazily built OkHttpClient serves all downloads. Each download that reaches
 * enqueue is tracked as a Task in a static list until it ends, so release() can cancel the ones
 * still receiving bytes. The target path is fixed before the request is sent. install() separately
 * hands an existing package file to the system installer and reports to its listener on the
 * caller's thread.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (a picture or an update package) with OkHttp and installs packages.
 * Build a download with {@code with(context).url(..).savePath(..)} or {@code .fileName(..)},
 * {@code .callback(..)}, then {@code start()}. Callbacks arrive on the main thread.
 */
public class ImageDownloader {

    /** Progress and outcome of a download. */
    public interface DownloadCallback {
        void onStart();

        void onProgress(long total, long current);

        void onComplete(String path);

        void onError(Exception e);

        void onCancel();
    }

    /** Outcome of handing a package to the system installer. */
    public interface InstallListener {
        void onSuccess();

        void onError(Exception e);
    }

    /**
     * Listener calls go through this handler, so they run on the main thread in the order they
     * were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Guarded by synchronizing on itself: start() adds a task, finish() removes it and release()
     * walks it, possibly from different threads.
     */
    private static final List<Task> ACTIVE = new ArrayList<>();
    /**
     * Built on first use inside the class-locked httpClient(), so concurrent start() calls share
     * one instance.
     */
    private static OkHttpClient client;

    private final Context context;
    private String url;
    private String savePath;
    private String fileName;
    private DownloadCallback callback;

    private ImageDownloader(Context context) {
        this.context = context;
    }

    public static ImageDownloader with(Context context) {
        return new ImageDownloader(context);
    }

    public ImageDownloader url(String url) {
        this.url = url;
        return this;
    }

    /** Full path of the file to write. */
    public ImageDownloader savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    /** Name of the file to write in the app's download folder, used when no savePath is set. */
    public ImageDownloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageDownloader callback(DownloadCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // Captures the callback now, so a later callback(..) on this builder does not change which
        // listener a running download reports to.
        final DownloadCallback listener = callback;
        // A null or empty url ends here with an error posted like any other outcome; no Task is
        // created and nothing is written.
        if (TextUtils.isEmpty(url)) {
            post(() -> {
                if (listener != null) listener.onError(new IllegalArgumentException("no download url"));
            });
            return;
        }
        // Resolved before the request is sent; when the name comes from the url, it is taken from
        // the url's last path segment.
        final File target = new File(resolvePath());
        final Task task = new Task();
        Request request;
        // OkHttp's Request.Builder rejects a url that is not a valid HTTP or HTTPS address with
        // IllegalArgumentException, which goes to onError and leaves nothing registered.
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            post(() -> {
                if (listener != null) listener.onError(e);
            });
            return;
        }
        // The Call is stored and registered before enqueue, so release() can cancel the download
        // even before any response arrives.
        task.call = httpClient().newCall(request);
        synchronized (ACTIVE) {
            ACTIVE.add(task);
        }
        // Posted before enqueue, so on the main thread onStart always precedes any progress or
        // outcome of this download.
        post(() -> {
            if (listener != null) listener.onStart();
        });
        task.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call cancelled by release() also lands here with an IOException; the task's
                // cancelled flag decides between onCancel and onError.
                finish(task);
                post(() -> {
                    if (listener == null) return;
                    if (task.cancelled) listener.onCancel();
                    else listener.onError(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException so the catch below handles it
                    // like a broken transfer.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    write(response.body(), target, task, listener);
                    // The task leaves the active list before onComplete is posted, so a release()
                    // racing with completion cannot touch it.
                    finish(task);
                    final String path = target.getAbsolutePath();
                    post(() -> {
                        if (listener != null) listener.onComplete(path);
                    });
                } catch (IOException e) {
                    finish(task);
                    // Removes the partly written file; an IOException thrown from in.read() after
                    // release() cancels the call also comes here and reports onCancel.
                    target.delete();
                    post(() -> {
                        if (listener == null) return;
                        if (task.cancelled) listener.onCancel();
                        else listener.onError(e);
                    });
                } finally {
                    // The response is closed on success and failure alike.
                    response.close();
                }
            }
        });
    }

    /**
     * Stops the downloads still receiving data; they end with onCancel. A download whose data has
     * all arrived finishes normally.
     */
    public static void release() {
        // Only tasks whose body has not fully arrived are cancelled; write() sets received once
        // the byte count reaches the declared length or the stream ends.
        synchronized (ACTIVE) {
            for (Task task : ACTIVE) {
                if (!task.received) {
                    task.cancelled = true;
                    task.call.cancel();
                }
            }
        }
    }

    /** Opens the system installer for the package at apkPath. */
    public static void install(Context context, String apkPath, InstallListener listener) {
        try {
            File apk = new File(apkPath);
            // A missing path or a directory fails here, and the IOException reaches
            // listener.onError.
            if (!apk.isFile()) {
                throw new IOException("package not found: " + apkPath);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7 a file:// address may not leave the app; the installer gets a content:// one.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                    : Uri.fromFile(apk);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets a non-Activity context start the installer; the read grant lets it
            // open the content uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            // Success here only means the installer screen was started, not that the package got
            // installed.
            if (listener != null) listener.onSuccess();
        } catch (Exception e) {
            if (listener != null) listener.onError(e);
        }
    }

    /**
     * Chooses savePath first; otherwise it uses fileName, or the url's last path segment, or
     * "download", inside the external Downloads folder, falling back to files/download when
     * external storage is unavailable. Example: with no savePath or fileName, a url ending in
     * /pkg/app.apk resolves to <Downloads>/app.apk.
     */
    private String resolvePath() {
        if (!TextUtils.isEmpty(savePath)) {
            return savePath;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        String name = fileName;
        if (TextUtils.isEmpty(name)) {
            String path = Uri.parse(url).getLastPathSegment();
            name = TextUtils.isEmpty(path) ? "download" : path;
        }
        return new File(dir, name).getAbsolutePath();
    }

    private static void write(ResponseBody body, File target, Task task, DownloadCallback listener) throws IOException {
        if (body == null) {
            throw new IOException("empty response");
        }
        File dir = target.getParentFile();
        // mkdirs() also returns false if another thread created the folder first, so existence is
        // checked again before failing.
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("cannot create " + dir);
        }
        // contentLength() is -1 when the server sends no length; then no percentage is computed,
        // and one final onProgress(size, size) is sent after the loop.
        final long total = body.contentLength();
        long current = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                if (total > 0) {
                    // Progress is posted only when the whole percent changes. Example: with total
                    // 1,000,000 and 8192-byte reads, the first read gives 0%, and the second, at
                    // 16384 bytes, gives 1%. Multiplying a long keeps large files from
                    // overflowing.
                    int percent = (int) (current * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // Marking the task as received as soon as the declared length is reached
                        // keeps release() from cancelling a download that only has to close its
                        // streams.
                        if (current >= total) {
                            task.received = true;
                        }
                        final long done = current;
                        post(() -> {
                            if (listener != null) listener.onProgress(total, done);
                        });
                    }
                }
            }
        }
        // Covers bodies of unknown length, which never reach the in-loop check.
        task.received = true;
        if (total <= 0) {
            final long size = current;
            post(() -> {
                if (listener != null) listener.onProgress(size, size);
            });
        }
    }

    /**
     * Removing a task that is not in the list does nothing.
     */
    private static void finish(Task task) {
        synchronized (ACTIVE) {
            ACTIVE.remove(task);
        }
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * Static synchronized, so the client is created once, with a 30-second connect timeout and a
     * 60-second read timeout.
     */
    private static synchronized OkHttpClient httpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * The call is set before the task is shared. Both flags are volatile because the OkHttp thread
     * writes received and release() writes cancelled while other threads read them.
     */
    private static final class Task {
        Call call;
        volatile boolean received;
        volatile boolean cancelled;
    }
}
