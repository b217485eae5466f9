/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): main screen colours (0 = not set). */
package com.luck.picture.lib.style;

public class SelectMainStyle {
    private boolean isDarkStatusBarBlack;
    private int statusBarColor;

    /**
     * This stub has no setters, so this is always false and getStatusBarColor is always 0, while
     * the library's class has setters for both.
     */
    public boolean isDarkStatusBarBlack() {
        return isDarkStatusBarBlack;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }
}
