/**
 * Stand-in for androidx.core.widget.NestedScrollView (androidx core, not served here): a vertical
 * scroll view around one child; the platform ScrollView does the scrolling.
 */
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * This stub extends ScrollView, whereas androidx's NestedScrollView extends FrameLayout.
 */
public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }
}
