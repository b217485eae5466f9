/** Stand-in for Glide 4's Target (not served here): what a load delivers its placeholder, result or failure to. */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's Target also declares getSize and request accessors; this stub keeps only the load
 * callbacks.
 */
public interface Target<R> {
    /** Width/height meaning "the resource's own size". */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    /** The load started; {@code placeholder} (maybe null) is shown meanwhile. */
    void onLoadStarted(Drawable placeholder);

    /** The load failed; {@code errorDrawable} (maybe null) is shown. */
    void onLoadFailed(Drawable errorDrawable);

    /** The load finished with {@code resource}. */
    void onResourceReady(R resource, Transition<? super R> transition);

    /** The load was cancelled or its resource released; drop references to it. */
    void onLoadCleared(Drawable placeholder);
}
