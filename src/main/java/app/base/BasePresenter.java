/*
 * Holds the presenter's screen only through a weak reference, so the presenter never keeps it
 * alive. attachView replaces any earlier view, detachView clears it, and getView and
 * isViewAttached read it back.
 */
package app.base;

import java.lang.ref.WeakReference;

/**
 * Base of every presenter. The screen attaches itself as the view when it is created and detaches
 * when it is destroyed; a reply that arrives after that finds {@link #getView()} null and is
 * dropped by the presenters' null checks.
 */
public class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
