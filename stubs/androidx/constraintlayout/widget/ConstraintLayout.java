/**
 * Stand-in for androidx.constraintlayout.widget.ConstraintLayout (androidx constraintlayout, not
 * served here): used by the layouts as a plain container, so it is a FrameLayout here (children
 * are placed by their layout_gravity and margins; constraints are not solved).
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
