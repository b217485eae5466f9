/** Stand-in for Glide 4's Resource (not served here): a decoded resource handed between decode steps. */
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    /** Size in bytes. */
    int getSize();

    void recycle();
}
