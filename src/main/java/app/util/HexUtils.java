/*
 * Joins unpadded hex of three ints: 255, 0 and 16 give ff010.
 */
package app.util;

public class HexUtils {
    public static String joinHexStrings(int r, int g, int b) {
        return String.valueOf(Integer.toHexString(r) + Integer.toHexString(g) + Integer.toHexString(b));
    }
}
