/*
 * Wraps a PopupWindow whose settings are fixed once, through a builder. Builder setters record the
 * content view, focus, outside-touch and animation choices and return the builder for chaining.
 * setSize stores the size and calls the private constructor, which creates and configures the
 * PopupWindow in one step. Nothing is shown until showAsDropDown or showAtLocation is called, and
 * both return this, so a caller can keep a handle from a single chain.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, made with {@link Builder}: the builder collects the
 * content view and the window's settings, and setSize, the last step, makes the window.
 */
public class CommonPopupWindow {

    public final PopupWindow popupWindow;
    public final View contentView;

    private CommonPopupWindow(Builder builder) {
        contentView = builder.contentView;
        // Width and height are set only by setSize, so they always hold the values passed there.
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A background is needed for outside touches to reach the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 means no animation style was set, so the PopupWindow keeps its own default.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
    }

    /**
     * Shows the window below the anchor view.
     */
    public CommonPopupWindow showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    /**
     * Shows the window at x, y (with the gravity) in the window of the parent view.
     */
    public CommonPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * The content view's height as measured without limits, so it is known before the window is
     * shown.
     */
    public int getPopupHeight() {
        // UNSPECIFIED in both directions lets the view take its natural size. The result can
        // differ from the height it gets once it is laid out in a sized window.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return contentView.getMeasuredHeight();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * Both default to true, so a window built without these calls takes focus and is dismissed
         * by a touch outside it.
         */
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private int animationStyle;
        private int width;
        private int height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Sets the window's width and height (sizes or ViewGroup.LayoutParams.MATCH_PARENT /
         * WRAP_CONTENT) and makes the window, not yet shown.
         */
        public CommonPopupWindow setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return new CommonPopupWindow(this);
        }
    }
}
