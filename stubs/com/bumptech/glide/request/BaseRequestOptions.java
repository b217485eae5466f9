/**
 * Stand-in for Glide 4's BaseRequestOptions (not served here): the settings shared by request
 * options and request builders (placeholder, error and fallback images, size, transformations,
 * cache switches and named options). Each setter returns the object for chaining; a locked
 * object refuses changes, an auto-cloning one makes its changes on a copy.
 */
package com.bumptech.glide.request;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    public static final Option<Integer> TIMEOUT = Option.memory("timeout", 2500);
    public static final Option<Bitmap.CompressFormat> ENCODE_FORMAT = Option.memory("encodeFormat");
    public static final Option<Integer> ENCODE_QUALITY = Option.memory("encodeQuality", 90);
    public static final Option<Long> FRAME = Option.memory("frame", -1L);
    public static final Option<DecodeFormat> DECODE_FORMAT = Option.memory("decodeFormat", DecodeFormat.DEFAULT);
    public static final Option<Boolean> ALLOW_HARDWARE_CONFIG = Option.memory("allowHardwareConfig", true);
    public static final Option<DownsampleStrategy> DOWNSAMPLE = Option.memory("downsample", DownsampleStrategy.DEFAULT);
    public static final Option<Boolean> ANIMATE = Option.memory("animate", true);

    private static final int PLACEHOLDER = 1;
    private static final int ERROR = 1 << 1;
    private static final int FALLBACK = 1 << 2;
    private static final int OVERRIDE = 1 << 3;
    private static final int DISK_CACHE = 1 << 4;
    private static final int SKIP_MEMORY = 1 << 5;
    private static final int PRIORITY = 1 << 6;
    private static final int SIGNATURE = 1 << 7;
    private static final int THEME = 1 << 8;
    private static final int SIZE_MULTIPLIER = 1 << 9;
    private static final int ONLY_CACHE = 1 << 10;
    private static final int ANIMATION_POOL = 1 << 11;
    private static final int UNLIMITED_POOL = 1 << 12;
    private static final int DECODE_CLASS = 1 << 13;
    private static final int TRANSFORMATION = 1 << 14;

    private int fields;
    private int placeholderId;
    private Drawable placeholderDrawable;
    private int errorId;
    private Drawable errorDrawable;
    private int fallbackId;
    private Drawable fallbackDrawable;
    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private boolean skipMemoryCache;
    private Priority priority = Priority.NORMAL;
    private Key signature;
    private Resources.Theme theme;
    private float sizeMultiplier = 1f;
    private boolean onlyRetrieveFromCache;
    private boolean useAnimationPool;
    private boolean useUnlimitedSourceGeneratorsPool;
    private Class<?> decodeClass = Object.class;
    private boolean transformationRequired;
    private Map<Class<?>, Transformation<?>> transformations = new LinkedHashMap<>();
    private Map<Option<?>, Object> options = new HashMap<>();
    private boolean isLocked;
    private boolean isAutoCloneEnabled;

    protected final T self() {
        return (T) this;
    }

    /** The object to change: this one, or a copy when auto-cloning; a locked object refuses. */
    private BaseRequestOptions<T> edit(int field) {
        BaseRequestOptions<T> target = isAutoCloneEnabled ? (BaseRequestOptions<T>) clone() : this;
        if (target.isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
        target.fields |= field;
        return target;
    }

    // ---- images ----

    public T placeholder(int resourceId) {
        BaseRequestOptions<T> o = edit(PLACEHOLDER);
        o.placeholderId = resourceId;
        o.placeholderDrawable = null;
        return o.self();
    }

    public T placeholder(Drawable drawable) {
        BaseRequestOptions<T> o = edit(PLACEHOLDER);
        o.placeholderDrawable = drawable;
        o.placeholderId = 0;
        return o.self();
    }

    public T error(int resourceId) {
        BaseRequestOptions<T> o = edit(ERROR);
        o.errorId = resourceId;
        o.errorDrawable = null;
        return o.self();
    }

    public T error(Drawable drawable) {
        BaseRequestOptions<T> o = edit(ERROR);
        o.errorDrawable = drawable;
        o.errorId = 0;
        return o.self();
    }

    public T fallback(int resourceId) {
        BaseRequestOptions<T> o = edit(FALLBACK);
        o.fallbackId = resourceId;
        o.fallbackDrawable = null;
        return o.self();
    }

    public T fallback(Drawable drawable) {
        BaseRequestOptions<T> o = edit(FALLBACK);
        o.fallbackDrawable = drawable;
        o.fallbackId = 0;
        return o.self();
    }

    // ---- size ----

    public T override(int width, int height) {
        BaseRequestOptions<T> o = edit(OVERRIDE);
        o.overrideWidth = width;
        o.overrideHeight = height;
        return o.self();
    }

    public T override(int size) {
        return override(size, size);
    }

    public T sizeMultiplier(float multiplier) {
        if (multiplier < 0f || multiplier > 1f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        BaseRequestOptions<T> o = edit(SIZE_MULTIPLIER);
        o.sizeMultiplier = multiplier;
        return o.self();
    }

    public T downsample(DownsampleStrategy strategy) {
        return set(DOWNSAMPLE, strategy);
    }

    // ---- caching and scheduling ----

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        BaseRequestOptions<T> o = edit(DISK_CACHE);
        o.diskCacheStrategy = strategy;
        return o.self();
    }

    public T skipMemoryCache(boolean skip) {
        BaseRequestOptions<T> o = edit(SKIP_MEMORY);
        o.skipMemoryCache = skip;
        return o.self();
    }

    public T onlyRetrieveFromCache(boolean flag) {
        BaseRequestOptions<T> o = edit(ONLY_CACHE);
        o.onlyRetrieveFromCache = flag;
        return o.self();
    }

    public T priority(Priority p) {
        BaseRequestOptions<T> o = edit(PRIORITY);
        o.priority = p;
        return o.self();
    }

    public T signature(Key key) {
        BaseRequestOptions<T> o = edit(SIGNATURE);
        o.signature = key;
        return o.self();
    }

    public T theme(Resources.Theme t) {
        BaseRequestOptions<T> o = edit(THEME);
        o.theme = t;
        return o.self();
    }

    public T useAnimationPool(boolean flag) {
        BaseRequestOptions<T> o = edit(ANIMATION_POOL);
        o.useAnimationPool = flag;
        return o.self();
    }

    public T useUnlimitedSourceGeneratorsPool(boolean flag) {
        BaseRequestOptions<T> o = edit(UNLIMITED_POOL);
        o.useUnlimitedSourceGeneratorsPool = flag;
        return o.self();
    }

    public T decode(Class<?> resourceClass) {
        BaseRequestOptions<T> o = edit(DECODE_CLASS);
        o.decodeClass = resourceClass;
        return o.self();
    }

    // ---- named options ----

    public <Y> T set(Option<Y> option, Y value) {
        // This stub stores a null value, so getOption then returns null instead of the default;
        // Glide's set rejects a null option or value.
        BaseRequestOptions<T> o = edit(0);
        o.options.put(option, value);
        return o.self();
    }

    public T timeout(int timeoutMs) {
        return set(TIMEOUT, timeoutMs);
    }

    public T encodeFormat(Bitmap.CompressFormat format) {
        return set(ENCODE_FORMAT, format);
    }

    public T encodeQuality(int quality) {
        if (quality < 0 || quality > 100) {
            throw new IllegalArgumentException("encodeQuality must be between 0 and 100");
        }
        return set(ENCODE_QUALITY, quality);
    }

    public T frame(long frameTimeMicros) {
        return set(FRAME, frameTimeMicros);
    }

    public T format(DecodeFormat format) {
        return set(DECODE_FORMAT, format);
    }

    public T disallowHardwareConfig() {
        return set(ALLOW_HARDWARE_CONFIG, false);
    }

    public T dontAnimate() {
        return set(ANIMATE, false);
    }

    // ---- transformations ----

    public T centerCrop() {
        return scale(DownsampleStrategy.CENTER_OUTSIDE, Scale.CENTER_CROP, true);
    }

    public T optionalCenterCrop() {
        return scale(DownsampleStrategy.CENTER_OUTSIDE, Scale.CENTER_CROP, false);
    }

    public T centerInside() {
        return scale(DownsampleStrategy.CENTER_INSIDE, Scale.CENTER_INSIDE, true);
    }

    public T optionalCenterInside() {
        return scale(DownsampleStrategy.CENTER_INSIDE, Scale.CENTER_INSIDE, false);
    }

    public T fitCenter() {
        return scale(DownsampleStrategy.FIT_CENTER, Scale.FIT_CENTER, true);
    }

    public T optionalFitCenter() {
        return scale(DownsampleStrategy.FIT_CENTER, Scale.FIT_CENTER, false);
    }

    public T circleCrop() {
        return scale(DownsampleStrategy.CENTER_INSIDE, Scale.CIRCLE_CROP, true);
    }

    public T optionalCircleCrop() {
        return scale(DownsampleStrategy.CENTER_INSIDE, Scale.CIRCLE_CROP, false);
    }

    private T scale(DownsampleStrategy strategy, Scale scale, boolean required) {
        T t = downsample(strategy);
        return ((BaseRequestOptions<T>) t).transform(Bitmap.class, scale, required);
    }

    public T transform(Transformation<Bitmap> transformation) {
        return transform(Bitmap.class, transformation, true);
    }

    public T transform(Transformation<Bitmap>... transformations) {
        // In this stub an empty array reaches Multi, which throws IllegalArgumentException;
        // Glide's transform returns the options unchanged when given no transformations.
        if (transformations.length == 1) {
            return transform(transformations[0]);
        }
        return transform(Bitmap.class, new Multi(transformations), true);
    }

    /** @deprecated the same as {@link #transform(Transformation[])}. */
    @Deprecated
    public T transforms(Transformation<Bitmap>... transformations) {
        return transform(Bitmap.class, new Multi(transformations), true);
    }

    public <Y> T transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return transform(resourceClass, transformation, true);
    }

    public T optionalTransform(Transformation<Bitmap> transformation) {
        return transform(Bitmap.class, transformation, false);
    }

    public <Y> T optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return transform(resourceClass, transformation, false);
    }

    private <Y> T transform(Class<Y> resourceClass, Transformation<Y> transformation, boolean required) {
        BaseRequestOptions<T> o = edit(TRANSFORMATION);
        // This stub keys a bitmap transformation under Bitmap.class only; Glide's bitmap transform
        // also registers wrapped versions for Drawable, BitmapDrawable and GifDrawable, so
        // drawable loads get transformed too.
        o.transformations.put(resourceClass, transformation);
        o.transformationRequired |= required;
        return o.self();
    }

    /** Removes all transformations. */
    public T dontTransform() {
        BaseRequestOptions<T> o = edit(TRANSFORMATION);
        o.transformations.clear();
        o.transformationRequired = false;
        return o.self();
    }

    // ---- combining, locking, copying ----

    /** Copies every setting made on {@code other} into this object. */
    public T apply(BaseRequestOptions<?> other) {
        BaseRequestOptions<T> o = edit(other.fields);
        int f = other.fields;
        if ((f & PLACEHOLDER) != 0) {
            o.placeholderId = other.placeholderId;
            o.placeholderDrawable = other.placeholderDrawable;
        }
        if ((f & ERROR) != 0) {
            o.errorId = other.errorId;
            o.errorDrawable = other.errorDrawable;
        }
        if ((f & FALLBACK) != 0) {
            o.fallbackId = other.fallbackId;
            o.fallbackDrawable = other.fallbackDrawable;
        }
        if ((f & OVERRIDE) != 0) {
            o.overrideWidth = other.overrideWidth;
            o.overrideHeight = other.overrideHeight;
        }
        if ((f & DISK_CACHE) != 0) {
            o.diskCacheStrategy = other.diskCacheStrategy;
        }
        if ((f & SKIP_MEMORY) != 0) {
            o.skipMemoryCache = other.skipMemoryCache;
        }
        if ((f & PRIORITY) != 0) {
            o.priority = other.priority;
        }
        if ((f & SIGNATURE) != 0) {
            o.signature = other.signature;
        }
        if ((f & THEME) != 0) {
            o.theme = other.theme;
        }
        if ((f & SIZE_MULTIPLIER) != 0) {
            o.sizeMultiplier = other.sizeMultiplier;
        }
        if ((f & ONLY_CACHE) != 0) {
            o.onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }
        if ((f & ANIMATION_POOL) != 0) {
            o.useAnimationPool = other.useAnimationPool;
        }
        if ((f & UNLIMITED_POOL) != 0) {
            o.useUnlimitedSourceGeneratorsPool = other.useUnlimitedSourceGeneratorsPool;
        }
        if ((f & DECODE_CLASS) != 0) {
            o.decodeClass = other.decodeClass;
        }
        if ((f & TRANSFORMATION) != 0) {
            // Options made with dontTransform() carry an empty map and a false flag, so in this
            // stub applying them leaves this object's transformations in place; Glide's apply
            // clears them in that case.
            o.transformations.putAll(other.transformations);
            o.transformationRequired |= other.transformationRequired;
        }
        o.options.putAll(other.options);
        return o.self();
    }

    /** Makes this object refuse further changes. */
    public T lock() {
        isLocked = true;
        return self();
    }

    /** Locks this object and makes each later change return a changed copy instead. */
    public T autoClone() {
        if (isLocked && !isAutoCloneEnabled) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        isAutoCloneEnabled = true;
        return lock();
    }

    /** An unlocked copy with the same settings. */
    @Override
    public T clone() {
        try {
            BaseRequestOptions<T> copy = (BaseRequestOptions<T>) super.clone();
            copy.transformations = new LinkedHashMap<>(transformations);
            copy.options = new HashMap<>(options);
            copy.isLocked = false;
            copy.isAutoCloneEnabled = false;
            return copy.self();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- read access for the request ----

    public final int getPlaceholderId() {
        return placeholderId;
    }

    public final Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public final int getErrorId() {
        return errorId;
    }

    public final Drawable getErrorPlaceholder() {
        return errorDrawable;
    }

    public final int getFallbackId() {
        return fallbackId;
    }

    public final Drawable getFallbackDrawable() {
        return fallbackDrawable;
    }

    public final int getOverrideWidth() {
        return overrideWidth;
    }

    public final int getOverrideHeight() {
        return overrideHeight;
    }

    public final float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public final DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public final boolean isSkipMemoryCacheSet() {
        return skipMemoryCache;
    }

    public final Priority getPriority() {
        return priority;
    }

    public final Key getSignature() {
        return signature;
    }

    public final Resources.Theme getTheme() {
        return theme;
    }

    public final boolean getOnlyRetrieveFromCache() {
        return onlyRetrieveFromCache;
    }

    public final Class<?> getResourceClass() {
        return decodeClass;
    }

    public final Map<Class<?>, Transformation<?>> getTransformations() {
        return transformations;
    }

    public final boolean isTransformationRequired() {
        return transformationRequired;
    }

    public final <Y> Y getOption(Option<Y> option) {
        return options.containsKey(option) ? (Y) options.get(option) : option.getDefaultValue();
    }

    public final boolean isLocked() {
        return isLocked;
    }

    // ---- built-in bitmap transformations ----

    /** A bitmap held as a decode-step resource. */
    static final class BitmapResource implements Resource<Bitmap> {
        private final Bitmap bitmap;

        BitmapResource(Bitmap bitmap) {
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

        /**
         * Recycling does nothing in this stub, whereas Glide's BitmapResource puts the bitmap back
         * into its bitmap pool.
         */
        @Override
        public void recycle() {
        }
    }

    /** The scale transformations behind centerCrop(), centerInside(), fitCenter() and circleCrop(). */
    private enum Scale implements Transformation<Bitmap> {
        CENTER_CROP, CENTER_INSIDE, FIT_CENTER, CIRCLE_CROP;

        @Override
        public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
            Bitmap in = resource.get();
            int w = in.getWidth();
            int h = in.getHeight();
            // In this stub a size of zero or less returns the input unchanged; Glide's bitmap
            // transformations throw for such sizes, except Target.SIZE_ORIGINAL, for which they
            // use the bitmap's own size.
            if (outWidth <= 0 || outHeight <= 0 || w <= 0 || h <= 0) {
                return resource;
            }
            switch (this) {
                case CENTER_CROP:
                    return new BitmapResource(centerCrop(in, outWidth, outHeight));
                case CENTER_INSIDE:
                    if (w <= outWidth && h <= outHeight) {
                        return resource;
                    }
                    return new BitmapResource(fit(in, outWidth, outHeight));
                case FIT_CENTER:
                    return new BitmapResource(fit(in, outWidth, outHeight));
                default:
                    int size = Math.min(outWidth, outHeight);
                    return new BitmapResource(circle(centerCrop(in, size, size)));
            }
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(name().getBytes(StandardCharsets.UTF_8));
        }

        private static Bitmap fit(Bitmap in, int outWidth, int outHeight) {
            float scale = Math.min((float) outWidth / in.getWidth(), (float) outHeight / in.getHeight());
            int w = Math.max(1, Math.round(in.getWidth() * scale));
            int h = Math.max(1, Math.round(in.getHeight() * scale));
            return w == in.getWidth() && h == in.getHeight() ? in : Bitmap.createScaledBitmap(in, w, h, true);
        }

        private static Bitmap centerCrop(Bitmap in, int outWidth, int outHeight) {
            if (in.getWidth() == outWidth && in.getHeight() == outHeight) {
                return in;
            }
            float scale = Math.max((float) outWidth / in.getWidth(), (float) outHeight / in.getHeight());
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate((outWidth - in.getWidth() * scale) / 2f, (outHeight - in.getHeight() * scale) / 2f);
            Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            new Canvas(out).drawBitmap(in, m, new Paint(Paint.FILTER_BITMAP_FLAG));
            return out;
        }

        private static Bitmap circle(Bitmap square) {
            int size = square.getWidth();
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            new Canvas(out).drawCircle(r, r, r, paint);
            return out;
        }
    }

    /** Several bitmap transformations applied in turn. */
    private static final class Multi implements Transformation<Bitmap> {
        private final Transformation<Bitmap>[] parts;

        Multi(Transformation<Bitmap>[] parts) {
            if (parts.length == 0) {
                throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
            }
            this.parts = parts.clone();
        }

        @Override
        public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
            Resource<Bitmap> current = resource;
            // This stub never recycles intermediate results; Glide's MultiTransformation recycles
            // each one that is neither the original input nor the next result.
            for (Transformation<Bitmap> t : parts) {
                current = t.transform(context, current, outWidth, outHeight);
            }
            return current;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            for (Transformation<Bitmap> t : parts) {
                t.updateDiskCacheKey(messageDigest);
            }
        }
    }
}
