/**
 * Stand-in for Glide 4's CustomTarget (not served here): a target for a resource used outside a
 * view, which must drop the resource in {@link #onLoadCleared}.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget<T> implements Target<T> {
    private final int width;
    private final int height;

    public CustomTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    /**
     * Glide throws unless each size is positive or SIZE_ORIGINAL; this stub stores any value.
     */
    public CustomTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
