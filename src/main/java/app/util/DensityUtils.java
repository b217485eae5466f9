/*
 * Rounds dp times density to the nearest pixel; for example, 10.3dp at density 1.5 is 15.45, which
 * gives 15.
 */
package app.util;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the device's screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
