/*
 * Reads one query parameter from a link without throwing.
 */
package app.util;

import android.net.Uri;

/**
 * Reads values out of scanned or received links.
 */
public class UriUtils {

    /** The value of the query parameter, or null when the link is not hierarchical or lacks it. */
    public static String getQueryParameter(Uri uri, String key) {
        // Opaque links, like "tel:123", throw from getQueryParameter, so they return null first.
        if (uri == null || key == null || !uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter(key);
    }
}
