/*
 * Thin wrapper over Context.getColor; the id must name a colour resource.
 */
package app.util;

import android.content.Context;

/**
 * Reads a colour resource with the context's theme.
 */
public class ColorCompat {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
