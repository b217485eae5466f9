/*
 * Implements the picture selector's ImageEngine with one lazily created shared instance. Every
 * load, pause and resume first checks that the context's activity is still alive, because
 * Glide.with throws for a destroyed activity; otherwise the call does nothing.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Picture loading for the picture selector's screens, done with Glide.
 */
public class GlideImageEngine implements ImageEngine {

    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    /**
     * Synchronised so that concurrent first calls cannot create two instances.
     */
    public static synchronized GlideImageEngine getInstance() {
        if (instance == null) {
            instance = new GlideImageEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextActivityChecker.isActivityAlive(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ContextActivityChecker.isActivityAlive(context)) {
            return;
        }
        // Decodes to the size the selector asks for instead of the source size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ContextActivityChecker.isActivityAlive(context)) {
            return;
        }
        // Album covers are decoded at 180 by 180 pixels and cropped to fill, showing the shared
        // placeholder while loading.
        Glide.with(context).load(url).override(180, 180).centerCrop().placeholder(ImageLoader.DEFAULT_PLACEHOLDER).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ContextActivityChecker.isActivityAlive(context)) {
            return;
        }
        // Grid thumbnails use the same recipe at 200 by 200 pixels.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(ImageLoader.DEFAULT_PLACEHOLDER).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // With a dead context, pausing is skipped silently and the selector gets no signal.
        if (ContextActivityChecker.isActivityAlive(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (ContextActivityChecker.isActivityAlive(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}
