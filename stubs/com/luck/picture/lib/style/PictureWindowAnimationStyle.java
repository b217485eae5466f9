/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): enter/exit animations of the picker's screens. */
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    private int activityEnterAnimation;
    private int activityExitAnimation;

    public void setActivityEnterAnimation(int activityEnterAnimation) {
        this.activityEnterAnimation = activityEnterAnimation;
    }

    public void setActivityExitAnimation(int activityExitAnimation) {
        this.activityExitAnimation = activityExitAnimation;
    }
}
