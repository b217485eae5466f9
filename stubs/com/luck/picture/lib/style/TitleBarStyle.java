/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): title bar colours (0 = not set). */
package com.luck.picture.lib.style;

public class TitleBarStyle {
    private int titleTextColor;

    /**
     * With no setter in this stub this is always 0, unlike the library's class, which has
     * setTitleTextColor.
     */
    public int getTitleTextColor() {
        return titleTextColor;
    }
}
