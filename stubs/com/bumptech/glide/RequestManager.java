/**
 * Stand-in for Glide 4's RequestManager (not served here): starts image requests for one
 * context (activity, fragment or application). While paused, its requests wait; resuming
 * delivers them.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RequestManager {
    protected final Glide glide;
    protected final Context context;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean paused;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** Holds back the delivery of this manager's requests until {@link #resumeRequests()}. */
    public synchronized void pauseRequests() {
        // Pausing here only holds back deliveries, and queued ones re-queue themselves if they run
        // while paused; Glide's pauseRequests instead cancels loads in progress, and its
        // resumeRequests restarts them.
        paused = true;
    }

    /** Delivers the requests held back while paused. */
    public synchronized void resumeRequests() {
        paused = false;
        for (Runnable r : pending) {
            mainHandler.post(r);
        }
        pending.clear();
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    /** Runs a started request's delivery on the main looper, or holds it while paused. */
    synchronized void runRequest(Runnable delivery) {
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                synchronized (RequestManager.this) {
                    if (paused) {
                        pending.add(this);
                        return;
                    }
                }
                delivery.run();
            }
        };
        if (paused) {
            pending.add(guarded);
        } else {
            mainHandler.post(guarded);
        }
    }

    /** A request for a resource of class {@code resourceClass}. */
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    /** A request that delivers a Bitmap. */
    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class).decode(Bitmap.class);
    }

    /** A request that delivers a Drawable (the default). */
    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return asDrawable().load(bitmap);
    }

    public RequestBuilder<Drawable> load(Drawable drawable) {
        return asDrawable().load(drawable);
    }

    public RequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public RequestBuilder<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    /** @deprecated use {@link #load(String)}. */
    @Deprecated
    public RequestBuilder<Drawable> load(URL url) {
        return asDrawable().load(url);
    }

    public RequestBuilder<Drawable> load(byte[] model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
