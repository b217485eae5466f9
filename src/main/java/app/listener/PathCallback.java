/*
 * Single-method callback, so it can be implemented with a lambda.
 */
package app.listener;

/**
 * Receives the local file path of a photo that was taken or picked.
 */
public interface PathCallback {
    void onPath(String path);
}
