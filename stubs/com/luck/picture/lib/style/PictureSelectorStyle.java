/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): the picker's look. */
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    private PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
    private final SelectMainStyle selectMainStyle = new SelectMainStyle();
    private final TitleBarStyle titleBarStyle = new TitleBarStyle();

    public void setWindowAnimationStyle(PictureWindowAnimationStyle windowAnimationStyle) {
        this.windowAnimationStyle = windowAnimationStyle;
    }

    public SelectMainStyle getSelectMainStyle() {
        return selectMainStyle;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }
}
