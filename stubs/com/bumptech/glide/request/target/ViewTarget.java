/** Stand-in for Glide 4's ViewTarget (not served here): a target that shows its result in a view. */
package com.bumptech.glide.request.target;

import android.view.View;

public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
    protected final T view;

    public ViewTarget(T view) {
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.view = view;
    }

    public T getView() {
        return view;
    }

    @Override
    public String toString() {
        return "Target for: " + view;
    }
}
