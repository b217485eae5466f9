/*
 * Flags calls within 800 ms of the last accepted call, and only accepted calls move the shared
 * timestamp.
 */
package app.util;

public class ClickThrottle {

    public static long lastClickTime;

    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();

        // 两次短期间内快速点击
        if (time - lastClickTime <= 800) {
            return true;
        }

        lastClickTime = System.currentTimeMillis();

        return false;
    }
}
