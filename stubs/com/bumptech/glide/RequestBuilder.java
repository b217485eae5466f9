/**
 * Stand-in for Glide 4's RequestBuilder (not served here): one image request, built up and then
 * started with {@code into(...)}.
 *
 * <p>A started request shows its placeholder at once and delivers its result from the main
 * looper (as Glide does), held back while its RequestManager is paused. Local sources are decoded with BitmapFactory: a File, a file path or
 * file/content/android.resource Uri, a resource id, a {@code data:} url, byte[], Bitmap or
 * Drawable. Remote http(s) urls are fetched off the main thread with the app's OkHttp client
 * (OkGo's) and their bytes decoded the same way; a failed fetch (no answer, or a status other
 * than 2xx) fails the load, so an ImageView keeps its placeholder (or shows the error image) and a
 * target gets onLoadFailed.
 * override(), the scale transformations and custom bitmap transformations are applied to the
 * decoded bitmap; disk and memory caching settings are carried but there is no cache.
 */
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>>
        implements Cloneable {
    /** Options of a request that only fetches the source into the cache. */
    protected static final RequestOptions DOWNLOAD_ONLY_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true);

    /** The newest request started on each view or target; an older one still pending is dropped. */
    private static final Map<Object, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private final Glide glide;

    private Object model;
    private boolean isModelSet;
    private List<RequestListener<TranscodeType>> requestListeners;
    private RequestBuilder<TranscodeType> errorBuilder;
    private RequestBuilder<TranscodeType> thumbnailBuilder;
    private Float thumbSizeMultiplier;
    private TransitionOptions<?, ? super TranscodeType> transitionOptions;
    /** The fetched bytes of a remote source, or why the fetch failed. */
    private byte[] fetched;
    private String fetchFailure;

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
            Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /** A builder for {@code transcodeClass} with the settings, source and listeners of {@code other}. */
    @SuppressWarnings("unchecked")
    protected RequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        this(other.glide, other.requestManager, transcodeClass, other.context);
        model = other.model;
        isModelSet = other.isModelSet;
        apply(other);
    }

    // ---- sources ----

    private RequestBuilder<TranscodeType> loadGeneric(Object source) {
        if (isLocked()) {
            return clone().loadGeneric(source);
        }
        model = source;
        isModelSet = true;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Object source) {
        return loadGeneric(source);
    }

    public RequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return loadGeneric(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public RequestBuilder<TranscodeType> load(Drawable drawable) {
        return loadGeneric(drawable).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public RequestBuilder<TranscodeType> load(String string) {
        return loadGeneric(string);
    }

    public RequestBuilder<TranscodeType> load(Uri uri) {
        return loadGeneric(uri);
    }

    public RequestBuilder<TranscodeType> load(File file) {
        return loadGeneric(file);
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        return loadGeneric(resourceId);
    }

    /** @deprecated use {@link #load(String)}. */
    @Deprecated
    public RequestBuilder<TranscodeType> load(URL url) {
        return loadGeneric(url);
    }

    public RequestBuilder<TranscodeType> load(byte[] model) {
        RequestBuilder<TranscodeType> result = loadGeneric(model);
        return result.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    // ---- listeners, error and thumbnail requests, transition ----

    /** Sets the only listener (null: none). */
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        if (isLocked()) {
            return clone().listener(requestListener);
        }
        requestListeners = null;
        return addListener(requestListener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        if (isLocked()) {
            return clone().addListener(requestListener);
        }
        if (requestListener != null) {
            if (requestListeners == null) {
                requestListeners = new ArrayList<>();
            }
            requestListeners.add(requestListener);
        }
        return this;
    }

    /** A request started into the same target when this one fails. */
    public RequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> builder) {
        if (isLocked()) {
            return clone().error(builder);
        }
        errorBuilder = builder;
        return this;
    }

    /** Loads {@code model} with this request's settings when this one fails. */
    public RequestBuilder<TranscodeType> error(Object model) {
        if (model == null) {
            return error((RequestBuilder<TranscodeType>) null);
        }
        RequestBuilder<TranscodeType> fallbackRequest = clone();
        fallbackRequest.errorBuilder = null;
        fallbackRequest.thumbnailBuilder = null;
        fallbackRequest.thumbSizeMultiplier = null;
        return error(fallbackRequest.load(model));
    }

    /**
     * A smaller request shown until this one finishes. Here results arrive together, so the
     * thumbnail is carried but never shown before the full image.
     */
    public RequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        if (isLocked()) {
            return clone().thumbnail(thumbnailRequest);
        }
        thumbnailBuilder = thumbnailRequest;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
        if (thumbnails == null || thumbnails.length == 0) {
            return thumbnail((RequestBuilder<TranscodeType>) null);
        }
        return thumbnail(Arrays.asList(thumbnails));
    }

    public RequestBuilder<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> thumbnails) {
        RequestBuilder<TranscodeType> chained = null;
        if (thumbnails != null) {
            for (int i = thumbnails.size() - 1; i >= 0; i--) {
                RequestBuilder<TranscodeType> next = thumbnails.get(i);
                if (next != null) {
                    chained = chained == null ? next : next.thumbnail(chained);
                }
            }
        }
        return thumbnail(chained);
    }

    /** A thumbnail of this request's own source at {@code sizeMultiplier} of its size. */
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        if (sizeMultiplier < 0f || sizeMultiplier > 1f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        if (isLocked()) {
            return clone().thumbnail(sizeMultiplier);
        }
        thumbSizeMultiplier = sizeMultiplier;
        return this;
    }

    public RequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
        if (isLocked()) {
            return clone().transition(options);
        }
        transitionOptions = options;
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        if (requestOptions == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return super.apply(requestOptions);
    }

    @Override
    public RequestBuilder<TranscodeType> clone() {
        RequestBuilder<TranscodeType> copy = super.clone();
        if (requestListeners != null) {
            copy.requestListeners = new ArrayList<>(requestListeners);
        }
        if (errorBuilder != null) {
            copy.errorBuilder = errorBuilder.clone();
        }
        if (thumbnailBuilder != null) {
            copy.thumbnailBuilder = thumbnailBuilder.clone();
        }
        return copy;
    }

    /** A request for the source file only, with this request's source. */
    protected RequestBuilder<File> getDownloadOnlyRequest() {
        return new RequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    // ---- starting ----

    /** Loads into {@code view}: placeholder now, the image (or error image) once loaded. */
    @SuppressWarnings("unchecked")
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        // Unlike the library, this stub neither asserts the main thread here nor applies
        // centre-crop or fit-centre from the ImageView's scale type when no transformation is set.
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return into(new ImageViewTarget<TranscodeType>(view));
    }

    /** Loads into {@code target}: onLoadStarted now, then onResourceReady or onLoadFailed. */
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        if (target == null) {
            throw new NullPointerException("Argument must not be null");
        }
        if (!isModelSet) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        final RequestBuilder<TranscodeType> request = clone();
        final Object key = target instanceof ViewTarget ? ((ViewTarget<?, ?>) target).getView() : target;
        final Object token = new Object();
        // An older request on the same key is not cancelled or cleared as in the library; its
        // fetch still runs and only its delivery is skipped below.
        synchronized (CURRENT) {
            CURRENT.put(key, token);
        }
        target.onLoadStarted(request.drawable(request.getPlaceholderDrawable(), request.getPlaceholderId()));
        request.start(() -> {
            synchronized (CURRENT) {
                if (CURRENT.get(key) != token) {
                    return;
                }
                CURRENT.remove(key);
            }
            request.deliver(target, true);
        });
        return target;
    }

    /** Runs {@code delivery} through the RequestManager, once a remote source is fetched. */
    private void start(Runnable delivery) {
        Uri uri = remoteUri(model);
        HttpUrl url = uri == null ? null : HttpUrl.parse(uri.toString());
        if (url == null) {
            // a local source, or an address that is no url (it fails to decode as before)
            requestManager.runRequest(delivery);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        fetchFailure = "Failed to fetch " + uri + ": " + e;
                        requestManager.runRequest(delivery);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try (Response r = response) {
                            if (r.isSuccessful() && r.body() != null) {
                                fetched = r.body().bytes();
                            } else {
                                fetchFailure = "Failed to fetch " + uri + ": HTTP " + r.code();
                            }
                        } catch (IOException e) {
                            fetchFailure = "Failed to fetch " + uri + ": " + e;
                        }
                        requestManager.runRequest(delivery);
                    }
                });
    }

    /** The http(s) address of a source, or null for a local one. */
    private static Uri remoteUri(Object source) {
        Uri uri = source instanceof Uri ? (Uri) source
                : source instanceof String || source instanceof URL ? Uri.parse(source.toString()) : null;
        String scheme = uri == null ? null : uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ? uri : null;
    }

    private void deliver(Target<TranscodeType> target, boolean isFirstResource) {
        TranscodeType resource = null;
        GlideException failure;
        try {
            // Decoding happens here, on the thread that runs the delivery, where the library
            // decodes on its own worker threads.
            resource = decode();
            failure = resource == null ? new GlideException("Failed to load resource from " + describe(model)) : null;
        } catch (RemoteSourceException e) {
            failure = new GlideException(e.getMessage());
        } catch (Exception | OutOfMemoryError e) {
            failure = new GlideException("Failed to load resource from " + describe(model), e);
        }
        if (failure == null) {
            if (requestListeners != null) {
                for (RequestListener<TranscodeType> l : requestListeners) {
                    // Only REMOTE or LOCAL is reported, since nothing ever comes from a memory or
                    // disk cache.
                    if (l.onResourceReady(resource, model, target, fetched != null ? DataSource.REMOTE : DataSource.LOCAL, isFirstResource)) {
                        return;
                    }
                }
            }
            // No transition is passed, so transition() settings such as a cross-fade are never
            // shown, unlike the library.
            target.onResourceReady(resource, null);
            return;
        }
        if (requestListeners != null) {
            for (RequestListener<TranscodeType> l : requestListeners) {
                if (l.onLoadFailed(failure, model, target, isFirstResource)) {
                    return;
                }
            }
        }
        if (errorBuilder != null) {
            if (remoteUri(errorBuilder.model) == null) {
                errorBuilder.deliver(target, false);
            } else {
                errorBuilder.start(() -> errorBuilder.deliver(target, false));
            }
            return;
        }
        Drawable error;
        if (model == null) {
            // A null source shows the fallback image, else the error image, else the placeholder.
            error = drawable(getFallbackDrawable(), getFallbackId());
            if (error == null) {
                error = drawable(getErrorPlaceholder(), getErrorId());
            }
        } else {
            error = drawable(getErrorPlaceholder(), getErrorId());
        }
        if (error == null) {
            error = drawable(getPlaceholderDrawable(), getPlaceholderId());
        }
        target.onLoadFailed(error);
    }

    private Drawable drawable(Drawable drawable, int id) {
        if (drawable != null) {
            return drawable;
        }
        if (id == 0) {
            return null;
        }
        try {
            Resources.Theme theme = getTheme() != null ? getTheme() : context.getTheme();
            return context.getResources().getDrawable(id, theme);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    // ---- decoding ----

    /** Thrown for a remote source whose fetch failed. */
    private static final class RemoteSourceException extends IOException {
        RemoteSourceException(String message) {
            super(message);
        }
    }

    @SuppressWarnings("unchecked")
    private TranscodeType decode() throws IOException {
        Object source = model;
        if (source == null) {
            return null;
        }
        if (transcodeClass == File.class) {
            // A remote url gives null here and so fails; the library downloads it and hands over
            // the cached file.
            File file = sourceFile(source);
            return file != null && file.exists() ? (TranscodeType) file : null;
        }
        if (source instanceof Drawable && !(source instanceof BitmapDrawable)
                && transcodeClass.isAssignableFrom(Drawable.class) && !transcodeClass.isAssignableFrom(Bitmap.class)) {
            return (TranscodeType) source;
        }
        Bitmap bitmap = decodeBitmap(source);
        if (bitmap == null) {
            return null;
        }
        // The whole source is decoded at full size first and only then scaled down, where the
        // library samples it down while decoding.
        bitmap = resize(bitmap);
        if (transcodeClass.isInstance(bitmap)) {
            return (TranscodeType) bitmap;
        }
        if (transcodeClass.isAssignableFrom(BitmapDrawable.class)) {
            return (TranscodeType) new BitmapDrawable(context.getResources(), bitmap);
        }
        throw new IllegalStateException("Cannot deliver a " + transcodeClass.getName());
    }

    private File sourceFile(Object source) {
        if (source instanceof File) {
            return (File) source;
        }
        if (source instanceof String && !((String) source).contains("://")) {
            return new File((String) source);
        }
        Uri uri = source instanceof Uri ? (Uri) source : source instanceof String ? Uri.parse((String) source) : null;
        return uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }

    private Bitmap decodeBitmap(Object source) throws IOException {
        if (source instanceof Bitmap) {
            return (Bitmap) source;
        }
        if (source instanceof BitmapDrawable) {
            return ((BitmapDrawable) source).getBitmap();
        }
        if (source instanceof Drawable) {
            return draw((Drawable) source);
        }
        if (source instanceof byte[]) {
            byte[] bytes = (byte[]) source;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        if (source instanceof Integer) {
            int id = (Integer) source;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap == null) {
                // Not a bitmap file (a vector, shape or colour): drawn instead.
                Drawable d = drawable(null, id);
                bitmap = d == null ? null : draw(d);
            }
            return bitmap;
        }
        if (source instanceof File) {
            return decodeFile(((File) source).getAbsolutePath());
        }
        if (source instanceof URL) {
            source = source.toString();
        }
        if (source instanceof String) {
            String s = (String) source;
            if (s.isEmpty()) {
                return null;
            }
            if (s.startsWith("data:")) {
                int comma = s.indexOf(',');
                if (comma < 0 || !s.substring(0, comma).endsWith(";base64")) {
                    throw new IllegalArgumentException("Not a base64 data url: " + describe(s));
                }
                byte[] bytes = Base64.decode(s.substring(comma + 1), Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            Uri uri = Uri.parse(s);
            if (uri.getScheme() == null) {
                return decodeFile(s);
            }
            source = uri;
        }
        if (source instanceof Uri) {
            Uri uri = (Uri) source;
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                if (fetched == null) {
                    throw new RemoteSourceException(fetchFailure != null ? fetchFailure : "Remote source not fetched: " + uri);
                }
                return BitmapFactory.decodeByteArray(fetched, 0, fetched.length);
            }
            if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                return decodeFile(uri.getPath());
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        }
        throw new IllegalArgumentException("Unsupported source: " + source.getClass().getName());
    }

    /**
     * A file read whole and decoded from its bytes, the way a fetched source is (the framework's
     * decodeFile cannot close its descriptor under native graphics on this JDK). A missing file: null.
     */
    private static Bitmap decodeFile(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private Bitmap draw(Drawable d) {
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            w = getOverrideWidth() > 0 ? getOverrideWidth() : 1;
            h = getOverrideHeight() > 0 ? getOverrideHeight() : 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        return bitmap;
    }

    /** Scales to the requested size (override x size multiplier) and applies the transformations. */
    @SuppressWarnings("unchecked")
    private Bitmap resize(Bitmap bitmap) {
        int w = getOverrideWidth();
        int h = getOverrideHeight();
        boolean sized = w > 0 && h > 0;
        if (sized) {
            w = Math.max(1, Math.round(w * getSizeMultiplier()));
            h = Math.max(1, Math.round(h * getSizeMultiplier()));
            DownsampleStrategy strategy = getOption(DOWNSAMPLE);
            float factor = strategy.getScaleFactor(bitmap.getWidth(), bitmap.getHeight(), w, h);
            if (factor > 0f && factor < 1f) {
                int sw = Math.max(1, Math.round(bitmap.getWidth() * factor));
                int sh = Math.max(1, Math.round(bitmap.getHeight() * factor));
                bitmap = Bitmap.createScaledBitmap(bitmap, sw, sh, true);
            }
        } else {
            // Without override() the full decoded size is kept and handed to the transformation;
            // the library waits for the target's measured size and loads for that.
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        }
        Transformation<Bitmap> t = (Transformation<Bitmap>) getTransformations().get(Bitmap.class);
        if (t != null) {
            Resource<Bitmap> out = t.transform(context, new BitmapHolder(bitmap), w, h);
            bitmap = out.get();
        }
        return bitmap;
    }

    private static final class BitmapHolder implements Resource<Bitmap> {
        private final Bitmap bitmap;

        BitmapHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return bitmap.getByteCount();
        }

        @Override
        public void recycle() {
        }
    }

    private static String describe(Object source) {
        String s = String.valueOf(source);
        return s.length() > 120 ? s.substring(0, 120) + "..." : s;
    }
}
