/**
 * Stand-in for androidx.recyclerview.widget.LinearLayoutManager (androidx recyclerview, not served
 * here): lays the items of a RecyclerView one after the other, top to bottom (VERTICAL) or left to
 * right (HORIZONTAL), and scrolls in that direction.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation = VERTICAL;
    private boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** reverseLayout is kept and reported; items are laid out from the start either way. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        mReverseLayout = reverseLayout;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        // Unlike androidx, which requests a new layout when this flag changes, this stub only
        // records it.
        mReverseLayout = reverseLayout;
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    int layoutOrientation() {
        return mOrientation;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView != null) {
            mRecyclerView.jumpToPosition(position, offset);
        }
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    /** First or last item whose view lies (partly or wholly) inside the list's padded area. */
    private int findVisible(boolean first, boolean completely) {
        RecyclerView rv = mRecyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        int start = mOrientation == VERTICAL ? rv.getPaddingTop() : rv.getPaddingLeft();
        int end = mOrientation == VERTICAL ? rv.getHeight() - rv.getPaddingBottom() : rv.getWidth() - rv.getPaddingRight();
        int count = rv.getChildCount();
        for (int k = 0; k < count; k++) {
            View child = rv.getChildAt(first ? k : count - 1 - k);
            Rect in = rv.getItemDecorInsetsForChild(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childStart = mOrientation == VERTICAL ? child.getTop() - lp.topMargin - in.top
                    : child.getLeft() - lp.leftMargin - in.left;
            int childEnd = mOrientation == VERTICAL ? child.getBottom() + lp.bottomMargin + in.bottom
                    : child.getRight() + lp.rightMargin + in.right;
            boolean visible = completely ? childStart >= start && childEnd <= end
                    : childStart < end && childEnd > start;
            if (visible) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
