/*
 * Turns a color resource into an uppercase #RRGGBB string using the app context, dropping alpha.
 */
package app.util;

import android.graphics.Color;

import com.zentalix.tgm.agent.app.App;

import app.util.ColorCompat;

public class ColorUtils {

    public static String colorToHex(int colorResId) {
        int color= ColorCompat.getColor(App.getAppContext(), colorResId);
        StringBuilder s = new StringBuilder();
        s.append("#");
        s.append(toHexPair(Color.red(color)));
        s.append(toHexPair(Color.green(color)));
        s.append(toHexPair(Color.blue(color)));
        return s.toString();
    }

    public static String toHexPair(int component) {
        StringBuilder sb = new StringBuilder();
        // Masking keeps only the low byte of the component.
        sb.append(Integer.toHexString(component & 0xFF));
        // Pads single-digit values: 10 gives a, then 0a, then 0A after uppercasing.
        while (sb.length() < 2) {
            sb.insert(0, "0");
        }
        return sb.toString().toUpperCase();
    }
}
