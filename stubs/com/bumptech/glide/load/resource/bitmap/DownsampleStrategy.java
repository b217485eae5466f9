/**
 * Stand-in for Glide 4's DownsampleStrategy (not served here): by how much a decoded image is
 * scaled for a requested size.
 */
package com.bumptech.glide.load.resource.bitmap;

public abstract class DownsampleStrategy {
    /** Scales so that the whole image fits inside the requested size, up or down. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            return Math.min((float) rw / sw, (float) rh / sh);
        }
    };
    /** Scales so that the image covers the requested size, up or down. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            return Math.max((float) rw / sw, (float) rh / sh);
        }
    };
    /** Like {@link #FIT_CENTER}, but never scales up. */
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            return Math.min(1f, FIT_CENTER.getScaleFactor(sw, sh, rw, rh));
        }
    };
    /** Scales down only until one side is no longer larger than requested. */
    public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            // This stub scales by any fraction, so 1000 to 300 gives 0.3, and AT_MOST below is
            // only an alias of CENTER_INSIDE; Glide's AT_LEAST and AT_MOST use powers of two and
            // give 0.5 and 0.25.
            return Math.min(1f, CENTER_OUTSIDE.getScaleFactor(sw, sh, rw, rh));
        }
    };
    /** Scales down until both sides are no larger than requested. */
    public static final DownsampleStrategy AT_MOST = CENTER_INSIDE;
    /** Does not scale. */
    public static final DownsampleStrategy NONE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            return 1f;
        }
    };
    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;

    /** Scale factor for a {@code sw x sh} image requested at {@code rw x rh}. */
    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
