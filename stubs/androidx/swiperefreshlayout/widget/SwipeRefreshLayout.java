/**
 * Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (androidx swiperefreshlayout,
 * not served here): a frame around one scrolling child. Pulling down while the child is at its top
 * (and the layout is enabled) starts a refresh and calls the OnRefreshListener; setRefreshing sets
 * the refreshing state without calling it, as in the real one. The spinner is not drawn.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Tracks a downward drag on the first child and, once it is released far enough down, sets the
 * refreshing flag and calls the listener. It extends FrameLayout and takes no nested-scroll
 * callbacks, unlike the real layout, which extends ViewGroup and can also start a refresh from
 * nested scrolls of its child.
 */
public class SwipeRefreshLayout extends FrameLayout {

    /** Pull distance, in dp, past which letting go starts a refresh. */
    private static final int DEFAULT_DISTANCE_TO_TRIGGER_SYNC_DP = 64;
    private static final float DRAG_RATE = .5f;

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private int[] mColorScheme = new int[0];
    private final int mTouchSlop;
    private final float mTotalDragDistance;
    private float mInitialDownY;
    private float mInitialMotionY;
    private boolean mIsBeingDragged;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTotalDragDistance = DEFAULT_DISTANCE_TO_TRIGGER_SYNC_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Shows or hides the refreshing state; does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        if (mRefreshing != refreshing) {
            mRefreshing = refreshing;
            invalidate();
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getContext().getColor(colorResIds[i]);
        }
        setColorSchemeColors(colors);
    }

    /**
     * The colors are only kept here and never drawn, whereas the real layout passes them to its
     * spinner.
     */
    public void setColorSchemeColors(int... colors) {
        mColorScheme = colors.clone();
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** True if the child can still scroll up, so a pull scrolls it instead of refreshing. */
    public boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingDragged = false;
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragging(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    private void startDragging(float y) {
        float yDiff = y - mInitialDownY;
        if (yDiff > mTouchSlop && !mIsBeingDragged) {
            mInitialMotionY = mInitialDownY + mTouchSlop;
            mIsBeingDragged = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingDragged = false;
                mInitialDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragging(ev.getY());
                return true;
            case MotionEvent.ACTION_UP: {
                if (mIsBeingDragged) {
                    // Only the first pointer's Y is read here, while the real layout tracks the
                    // active pointer's id across pointer down and up events.
                    float overscrollTop = (ev.getY() - mInitialMotionY) * DRAG_RATE;
                    mIsBeingDragged = false;
                    if (overscrollTop > mTotalDragDistance) {
                        mRefreshing = true;
                        invalidate();
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                return false;
            default:
                return true;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        View target = getTarget();
        // As in the real layout: a child that does not scroll nestedly cannot stop the pull.
        if (target != null && !target.isNestedScrollingEnabled()) {
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /** Called when a pull asks for a refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
