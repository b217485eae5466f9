/*
 * Sets the shared callbacks that every screen interface in this package extends.
 */
package app.view;

/**
 * What a presenter calls on its screen around a request: the loading indicator while it runs,
 * the error text when it fails, and the reply. Plain screens get the reply through
 * {@link #onResult(int, String)}: a request code chosen by the presenter and the reply as JSON.
 * Screens with their own contract (the other interfaces in this package) get typed callbacks
 * instead and need not take onResult.
 */
public interface BaseView {

    void showLoading(String message);

    void hideLoading();

    void showError(String message);

    /**
     * Does nothing unless overridden, so a reply sent to a screen that keeps this default is
     * dropped silently.
     */
    default void onResult(int code, String data) {
    }
}
