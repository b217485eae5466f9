/** Stand-in for Glide 4's Transformation (not served here): changes a decoded resource, e.g. crops a bitmap. */
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    /** Returns the transformed resource for a target of outWidth x outHeight pixels. */
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
