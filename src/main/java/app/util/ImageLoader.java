/*
 * Loads a picture into an ImageView through Glide, with the default placeholder or one the caller
 * supplies. Both entry points funnel into one method that first drops the request when the view is
 * missing or the context's activity is not alive.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture (a web address or a local file path) into an ImageView with Glide, showing a
 * placeholder until it arrives. Nothing is loaded for a finished activity.
 */
public class ImageLoader {

    /** Neutral picture shown while loading when the caller names none. */
    public static final int DEFAULT_PLACEHOLDER = android.R.drawable.ic_menu_gallery;

    public static void loadImageWithDefaultPlaceholder(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholder(context, url, imageView, DEFAULT_PLACEHOLDER);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        // Returning early means Glide is never asked to load for an activity the checker reports
        // as gone.
        if (imageView == null || !ContextActivityChecker.isActivityAlive(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }
}
