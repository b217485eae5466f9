/**
 * Stand-in for GroupedRecyclerViewAdapter (donkingliang, not served here): the frame around a
 * grouped RecyclerView that can pin the current group header; the stand-in keeps the flag and lays
 * its children out as a plain FrameLayout.
 */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {

    private boolean isSticky = true;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSticky(boolean sticky) {
        isSticky = sticky;
    }

    public boolean isSticky() {
        return isSticky;
    }
}
