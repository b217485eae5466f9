/**
 * Stand-in for Glide 4's TransitionOptions (not served here): the animation from placeholder to
 * loaded image. This stand-in shows loaded images at once, so the options are only carried.
 */
package com.bumptech.glide;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    private boolean animate = true;

    /** Shows the loaded image without animation. */
    @SuppressWarnings("unchecked")
    public final CHILD dontTransition() {
        // This stub only clears a flag, whereas Glide's dontTransition installs a no-op transition
        // factory.
        animate = false;
        return (CHILD) this;
    }

    public final boolean isAnimated() {
        return animate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
