/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView (androidx recyclerview, not served here):
 * a list view that asks its {@link Adapter} for one ViewHolder per adapter position (by view type)
 * and binds it; its {@link LayoutManager} measures and places the item views (in a line or in a
 * grid). All items are made; there is no recycling while scrolling. Content scrolls by scrollBy,
 * scrollToPosition or a drag, and scroll listeners hear of each move. Adapter notifications rebind,
 * insert, remove or move the holders concerned; notifyDataSetChanged rebuilds them all (reusing
 * holders of the same view type).
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends ViewGroup {

    private static final String TAG = "RecyclerView";

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final List<Object> FULLUPDATE_PAYLOADS = Collections.emptyList();

    Adapter mAdapter;
    LayoutManager mLayout;
    /** One holder per adapter position, in order; child i of this view is holder i's itemView. */
    final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private OnScrollListener mScrollListener;
    final Recycler mRecycler = new Recycler();
    final State mState = new State();
    private final RecyclerViewDataObserver mObserver = new RecyclerViewDataObserver();
    private boolean mHasFixedSize;
    private boolean mBinding;
    private boolean mRebuildPosted;
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mLaidOut;
    private int mPendingScrollPosition = NO_POSITION;
    private int mPendingScrollOffset;

    /** How far the content is scrolled along the layout manager's direction, in pixels. */
    int mScrollOffset;
    /** Length of the content along the scrolling direction, padding included. */
    int mContentLength;

    private final int mTouchSlop;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        clearHolders();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        mScrollOffset = 0;
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null && layout.mRecyclerView != this) {
                throw new IllegalArgumentException("LayoutManager " + layout
                        + " is already attached to a RecyclerView: " + layout.mRecyclerView);
            }
            layout.mRecyclerView = this;
        }
        mScrollOffset = 0;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /**
     * The flag is only stored and read back here; no update or layout path looks at it, whereas
     * the library uses it to skip a full relayout after item changes that cannot alter the list's
     * own size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    // ---- item decorations ----

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (mItemDecorations.isEmpty()) {
            setWillNotDraw(false);
        }
        if (index < 0) {
            mItemDecorations.add(decor);
        } else {
            mItemDecorations.add(index, decor);
        }
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        if (mItemDecorations.isEmpty()) {
            setWillNotDraw(getOverScrollMode() == View.OVER_SCROLL_NEVER);
        }
        requestLayout();
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return mItemDecorations.get(index);
    }

    public void invalidateItemDecorations() {
        requestLayout();
    }

    Rect getItemDecorInsetsForChild(View child) {
        Rect insets = new Rect();
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    // ---- holders ----

    /** Makes and binds a holder for every adapter position (reusing holders of the same type). */
    void rebuild() {
        if (mBinding) {
            postRebuild();
            return;
        }
        Map<Integer, ArrayList<ViewHolder>> pool = new HashMap<>();
        for (ViewHolder holder : mHolders) {
            ArrayList<ViewHolder> list = pool.get(holder.mItemViewType);
            if (list == null) {
                list = new ArrayList<>();
                pool.put(holder.mItemViewType, list);
            }
            list.add(holder);
        }
        mHolders.clear();
        removeAllViews();
        int count = (mAdapter != null && mLayout != null) ? mAdapter.getItemCount() : 0;
        mState.mItemCount = mAdapter != null ? mAdapter.getItemCount() : 0;
        mBinding = true;
        try {
            for (int pos = 0; pos < count; pos++) {
                int type = mAdapter.getItemViewType(pos);
                ArrayList<ViewHolder> list = pool.get(type);
                ViewHolder holder = (list != null && !list.isEmpty()) ? list.remove(list.size() - 1) : null;
                if (holder == null) {
                    holder = mAdapter.createViewHolder(this, type);
                }
                mHolders.add(holder);
                bindHolder(holder, pos, FULLUPDATE_PAYLOADS);
                attachHolderView(holder, pos);
            }
        } finally {
            mBinding = false;
        }
        for (ArrayList<ViewHolder> list : pool.values()) {
            for (ViewHolder holder : list) {
                dropHolder(holder);
            }
        }
        requestLayout();
        invalidate();
    }

    private void postRebuild() {
        if (!mRebuildPosted) {
            mRebuildPosted = true;
            post(() -> {
                mRebuildPosted = false;
                rebuild();
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void bindHolder(ViewHolder holder, int position, List<Object> payloads) {
        holder.mOwnerRecyclerView = this;
        holder.mBindingAdapter = mAdapter;
        holder.mPosition = position;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        LayoutParams rvLp;
        if (lp == null) {
            rvLp = (LayoutParams) generateDefaultLayoutParams();
            holder.itemView.setLayoutParams(rvLp);
        } else if (!checkLayoutParams(lp)) {
            rvLp = (LayoutParams) generateLayoutParams(lp);
            holder.itemView.setLayoutParams(rvLp);
        } else {
            rvLp = (LayoutParams) lp;
        }
        rvLp.mViewHolder = holder;
        boolean wasBinding = mBinding;
        mBinding = true;
        try {
            mAdapter.bindViewHolder(holder, position, payloads);
        } finally {
            mBinding = wasBinding;
        }
    }

    private void attachHolderView(ViewHolder holder, int index) {
        View view = holder.itemView;
        if (view.getParent() != null && view.getParent() != this) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            addView(view, index);
        }
        mAdapter.onViewAttachedToWindow(holder);
    }

    private void dropHolder(ViewHolder holder) {
        if (holder.itemView.getParent() == this) {
            removeView(holder.itemView);
        }
        if (mAdapter != null && holder.mBindingAdapter == mAdapter) {
            mAdapter.onViewDetachedFromWindow(holder);
            mAdapter.onViewRecycled(holder);
        }
        holder.mOwnerRecyclerView = null;
        holder.mPosition = NO_POSITION;
    }

    private void clearHolders() {
        for (ViewHolder holder : new ArrayList<>(mHolders)) {
            dropHolder(holder);
        }
        mHolders.clear();
        removeAllViews();
    }

    private boolean canApplyUpdates() {
        return mAdapter != null && mLayout != null && !mBinding;
    }

    private void itemsChanged(int start, int count, Object payload) {
        if (!canApplyUpdates()) {
            // A change reported while a holder is being bound is not applied here but folded into
            // one posted rebuild; the library instead throws IllegalStateException when notified
            // while it is computing a layout or scrolling.
            if (mBinding) {
                postRebuild();
            }
            return;
        }
        List<Object> payloads = payload == null ? FULLUPDATE_PAYLOADS : Collections.singletonList(payload);
        int end = Math.min(mHolders.size(), start + count);
        for (int pos = Math.max(0, start); pos < end; pos++) {
            ViewHolder holder = mHolders.get(pos);
            int type = mAdapter.getItemViewType(pos);
            if (type != holder.mItemViewType) {
                ViewHolder fresh = mAdapter.createViewHolder(this, type);
                dropHolder(holder);
                mHolders.set(pos, fresh);
                bindHolder(fresh, pos, FULLUPDATE_PAYLOADS);
                attachHolderView(fresh, pos);
            } else {
                bindHolder(holder, pos, payloads);
            }
        }
        checkConsistency();
        requestLayout();
    }

    private void itemsInserted(int start, int count) {
        if (!canApplyUpdates()) {
            if (mBinding) {
                postRebuild();
            }
            return;
        }
        if (start < 0 || start > mHolders.size()) {
            rebuild();
            return;
        }
        for (int i = start; i < mHolders.size(); i++) {
            mHolders.get(i).shift(count);
        }
        // Inserted items appear at once, with no item animation; in the library the default item
        // animator animates added, removed, moved and changed items.
        for (int i = 0; i < count; i++) {
            int pos = start + i;
            ViewHolder holder = mAdapter.createViewHolder(this, mAdapter.getItemViewType(pos));
            mHolders.add(pos, holder);
            bindHolder(holder, pos, FULLUPDATE_PAYLOADS);
            attachHolderView(holder, pos);
        }
        checkConsistency();
        requestLayout();
    }

    private void itemsRemoved(int start, int count) {
        if (!canApplyUpdates()) {
            if (mBinding) {
                postRebuild();
            }
            return;
        }
        if (start < 0 || start + count > mHolders.size()) {
            rebuild();
            return;
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder = mHolders.remove(start);
            dropHolder(holder);
        }
        for (int i = start; i < mHolders.size(); i++) {
            mHolders.get(i).shift(-count);
        }
        checkConsistency();
        requestLayout();
    }

    private void itemMoved(int from, int to) {
        if (!canApplyUpdates()) {
            if (mBinding) {
                postRebuild();
            }
            return;
        }
        if (from < 0 || from >= mHolders.size() || to < 0 || to >= mHolders.size()) {
            rebuild();
            return;
        }
        ViewHolder holder = mHolders.remove(from);
        mHolders.add(to, holder);
        removeView(holder.itemView);
        addView(holder.itemView, to);
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            ViewHolder h = mHolders.get(i);
            h.mOldPosition = h.mPosition;
            h.mPosition = i;
        }
        checkConsistency();
        requestLayout();
    }

    /** If the adapter's count no longer matches the holders, starts over from the adapter. */
    private void checkConsistency() {
        mState.mItemCount = mAdapter.getItemCount();
        if (mHolders.size() != mAdapter.getItemCount()) {
            Log.w(TAG, "Inconsistency detected: " + mHolders.size() + " holders for "
                    + mAdapter.getItemCount() + " items; rebuilding");
            rebuild();
        }
    }

    private class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            itemsChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            itemsInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            itemsRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                itemMoved(fromPosition, toPosition);
            }
        }
    }

    // ---- finding holders ----

    public ViewHolder getChildViewHolder(View child) {
        ViewParent parent = child.getParent();
        if (parent != null && parent != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getLayoutPosition() : NO_POSITION;
    }

    /**
     * Every position in range has a holder here, so this finds one even for items far off screen;
     * the library returns null for positions whose views are not currently laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    /**
     * Layout and adapter positions never differ here, since updates apply at once; in the library
     * they can differ while adapter updates wait for the next layout pass.
     */
    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public ViewHolder findContainingViewHolder(View view) {
        View v = view;
        while (v != null && v.getParent() != this) {
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        return v == null ? null : getChildViewHolder(v);
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            defaultOnMeasure(widthSpec, heightSpec);
            return;
        }
        mState.mItemCount = mAdapter != null ? mAdapter.getItemCount() : 0;
        if (mLayout.isAutoMeasureEnabled()) {
            mLayout.onMeasure(mRecycler, mState, widthSpec, heightSpec);
            boolean exact = MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY
                    && MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY;
            if (exact || mAdapter == null) {
                return;
            }
            int[] size = mLayout.runLayout(widthSpec, heightSpec, false);
            setMeasuredDimension(size[0], size[1]);
        } else {
            mLayout.onMeasure(mRecycler, mState, widthSpec, heightSpec);
        }
    }

    void defaultOnMeasure(int widthSpec, int heightSpec) {
        int width = LayoutManager.chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getMinimumWidth());
        int height = LayoutManager.chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), getMinimumHeight());
        setMeasuredDimension(width, height);
    }

    void setMeasuredDimensionFromLayout(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null || mAdapter == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        mLayout.runLayout(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), true);
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScrollOffset()));
        boolean scrolledToPending = mPendingScrollPosition != NO_POSITION;
        if (scrolledToPending) {
            applyPendingScroll();
        }
        mLaidOut = true;
        placeChildren();
        if (scrolledToPending) {
            dispatchOnScrolled(0, 0);
        }
    }

    /** Puts each child at its content position, shifted by the scroll offset. */
    void placeChildren() {
        boolean vertical = mLayout == null || mLayout.layoutOrientation() == VERTICAL;
        for (ViewHolder holder : mHolders) {
            Rect r = holder.mLayoutRect;
            int dx = vertical ? 0 : -mScrollOffset;
            int dy = vertical ? -mScrollOffset : 0;
            holder.itemView.layout(r.left + dx, r.top + dy, r.right + dx, r.bottom + dy);
        }
    }

    private int viewportLength() {
        boolean vertical = mLayout == null || mLayout.layoutOrientation() == VERTICAL;
        return vertical ? getHeight() : getWidth();
    }

    int maxScrollOffset() {
        return Math.max(0, mContentLength - viewportLength());
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        if (mLayout != null) {
            return mLayout.generateDefaultLayoutParams();
        }
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- drawing ----

    @Override
    public void draw(Canvas c) {
        // No overscroll edge glow is drawn here; the library draws its edge effects after the
        // decorations' onDrawOver when the list is pulled past an end.
        super.draw(c);
        for (ItemDecoration decor : new ArrayList<>(mItemDecorations)) {
            decor.onDrawOver(c, this, mState);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : new ArrayList<>(mItemDecorations)) {
            decor.onDraw(c, this, mState);
        }
    }

    // ---- scrolling ----

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public int getScrollState() {
        return mScrollState;
    }

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        onScrollStateChanged(state);
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(this, state);
        }
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(int dx, int dy) {
    }

    void dispatchOnScrolled(int dx, int dy) {
        int sx = getScrollX();
        int sy = getScrollY();
        onScrollChanged(sx, sy, sx, sy);
        onScrolled(dx, dy);
        if (mScrollListener != null) {
            mScrollListener.onScrolled(this, dx, dy);
        }
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    /** Moves the content by up to delta pixels along the layout direction; returns the amount moved. */
    int scrollByInternal(int delta) {
        // The move is never offered to nested-scrolling parents here, although nested scrolling is
        // turned on in the constructor; the library dispatches nested pre-scroll and scroll so
        // that parents can consume part of it.
        if (mLayout == null || delta == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(mScrollOffset + delta, maxScrollOffset()));
        int consumed = target - mScrollOffset;
        if (consumed == 0) {
            return 0;
        }
        mScrollOffset = target;
        boolean vertical = mLayout.layoutOrientation() == VERTICAL;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (vertical) {
                child.offsetTopAndBottom(-consumed);
            } else {
                child.offsetLeftAndRight(-consumed);
            }
        }
        invalidate();
        if (vertical) {
            dispatchOnScrolled(0, consumed);
        } else {
            dispatchOnScrolled(consumed, 0);
        }
        return consumed;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            Log.e(TAG, "Cannot scroll without a LayoutManager set.");
            return;
        }
        // Only the axis given by layoutOrientation can move here, even when the layout manager
        // allows both; the library passes x and y on for every axis the layout manager can scroll.
        if (mLayout.layoutOrientation() == VERTICAL) {
            if (mLayout.canScrollVertically()) {
                scrollByInternal(y);
            }
        } else if (mLayout.canScrollHorizontally()) {
            scrollByInternal(x);
        }
    }

    /** As in the real view, scrolling to an absolute offset is not supported. */
    @Override
    public void scrollTo(int x, int y) {
        Log.w(TAG, "RecyclerView does not support scrolling to an absolute position. Use scrollToPosition instead");
    }

    /**
     * The whole move happens inside this one call, the state going to SETTLING and straight back
     * to IDLE; the library animates the scroll over time and stays SETTLING until the animation
     * ends.
     */
    public void smoothScrollBy(int dx, int dy) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollBy(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    public void scrollToPosition(int position) {
        if (mLayout == null) {
            Log.e(TAG, "Cannot scroll to position a LayoutManager set. Call setLayoutManager with a non-null argument.");
            return;
        }
        mLayout.scrollToPosition(position);
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout == null) {
            Log.e(TAG, "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
            return;
        }
        mLayout.smoothScrollToPosition(this, mState, position);
    }

    /** Start of the item at position along the layout direction, in content pixels (-1 if none). */
    int contentStartOf(int position) {
        if (position < 0 || position >= mHolders.size()) {
            return -1;
        }
        ViewHolder holder = mHolders.get(position);
        boolean vertical = mLayout == null || mLayout.layoutOrientation() == VERTICAL;
        LayoutParams lp = (LayoutParams) holder.itemView.getLayoutParams();
        Rect r = holder.mLayoutRect;
        if (vertical) {
            return r.top - lp.topMargin - holder.mDecorInsets.top;
        }
        return r.left - lp.leftMargin - holder.mDecorInsets.left;
    }

    /**
     * Scrolls so that position is at the start (plus offset), at once if the list is laid out,
     * else at its next layout; tells listeners with (0, 0) as the real view does.
     */
    void jumpToPosition(int position, int offset) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        mPendingScrollPosition = position;
        mPendingScrollOffset = offset;
        if (mLaidOut && !isLayoutRequested() && mHolders.size() == mAdapter.getItemCount()) {
            applyPendingScroll();
            placeChildren();
            invalidate();
            dispatchOnScrolled(0, 0);
        } else {
            requestLayout();
        }
    }

    private void applyPendingScroll() {
        int position = mPendingScrollPosition;
        mPendingScrollPosition = NO_POSITION;
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        boolean vertical = mLayout.layoutOrientation() == VERTICAL;
        int start = Math.max(0, contentStartOf(position) - (vertical ? getPaddingTop() : getPaddingLeft()));
        mScrollOffset = Math.max(0, Math.min(start - mPendingScrollOffset, maxScrollOffset()));
    }

    /**
     * The item is brought to the list's start in a single jump through scrollByInternal; the
     * library's smooth scroll animates the move over time.
     */
    void smoothScrollToPositionInternal(int position) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        boolean vertical = mLayout.layoutOrientation() == VERTICAL;
        int start = Math.max(0, contentStartOf(position) - (vertical ? getPaddingTop() : getPaddingLeft()));
        int target = Math.max(0, Math.min(start, maxScrollOffset()));
        setScrollState(SCROLL_STATE_SETTLING);
        scrollByInternal(target - mScrollOffset);
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return mLayout != null && mLayout.layoutOrientation() == VERTICAL ? mScrollOffset : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mLayout != null && mLayout.layoutOrientation() == VERTICAL ? mContentLength : 0;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return mLayout != null && mLayout.layoutOrientation() == VERTICAL ? getHeight() : 0;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return mLayout != null && mLayout.layoutOrientation() == HORIZONTAL ? mScrollOffset : 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.layoutOrientation() == HORIZONTAL ? mContentLength : 0;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return mLayout != null && mLayout.layoutOrientation() == HORIZONTAL ? getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    private void startDragIfNeeded(MotionEvent e) {
        if (mDragging) {
            return;
        }
        boolean vertical = mLayout.layoutOrientation() == VERTICAL;
        float d = vertical ? e.getY() - mDownY : e.getX() - mDownX;
        float other = vertical ? e.getX() - mDownX : e.getY() - mDownY;
        boolean canScroll = vertical ? canScrollVertically(d > 0 ? -1 : 1) : canScrollHorizontally(d > 0 ? -1 : 1);
        if (Math.abs(d) > mTouchSlop && Math.abs(d) >= Math.abs(other) && canScroll) {
            mDragging = true;
            mLastX = e.getX();
            mLastY = e.getY();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                startDragIfNeeded(e);
                if (mDragging) {
                    boolean vertical = mLayout.layoutOrientation() == VERTICAL;
                    int delta = vertical ? Math.round(mLastY - e.getY()) : Math.round(mLastX - e.getX());
                    mLastX = e.getX();
                    mLastY = e.getY();
                    scrollByInternal(delta);
                }
                return true;
            }
            // Lifting the finger ends the scroll at once with no fling; in the library a fast
            // release keeps the list moving with the release velocity and reports SETTLING while
            // it does.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    // =====================================================================================
    // Nested types
    // =====================================================================================

    /** Gives the list its items: how many, of which view type, and how to make and bind their holders. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (hasObservers()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. "
                        + "Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            bindViewHolder(holder, position, FULLUPDATE_PAYLOADS);
        }

        final void bindViewHolder(VH holder, int position, List<Object> payloads) {
            holder.mPosition = position;
            if (mHasStableIds) {
                holder.mItemId = getItemId(position);
            }
            onBindViewHolder(holder, position, payloads);
        }

        public void onViewRecycled(VH holder) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final boolean hasObservers() {
            return !mObservable.observers.isEmpty();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservable.observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservable.observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            mObservable.notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            mObservable.notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            mObservable.notifyItemMoved(fromPosition, toPosition);
        }
    }

    static class AdapterDataObservable {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        void notifyChanged() {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onChanged();
            }
        }

        void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /** Hears of changes to an adapter's data. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /** Holds one item view and where it sits in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mOldPosition = NO_POSITION;
        long mItemId = NO_ID;
        int mItemViewType = INVALID_TYPE;
        boolean mIsRecyclable = true;
        RecyclerView mOwnerRecyclerView;
        Adapter mBindingAdapter;
        /** Where the layout manager put the view, in content coordinates (before scrolling). */
        final Rect mLayoutRect = new Rect();
        final Rect mDecorInsets = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        void shift(int offset) {
            mOldPosition = mPosition;
            mPosition += offset;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        /**
         * Whenever the holder belongs to a list this equals the layout position, since changes
         * apply at once here; the library returns NO_POSITION while the holder's item has pending
         * adapter updates it cannot yet place.
         */
        @Deprecated
        public final int getAdapterPosition() {
            return mOwnerRecyclerView == null ? NO_POSITION : mPosition;
        }

        /**
         * This and getAbsoluteAdapterPosition give the same value here; in the library they differ
         * when adapters are nested, for example inside a ConcatAdapter, where the binding position
         * is relative to the inner adapter.
         */
        public final int getBindingAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getAbsoluteAdapterPosition() {
            return getAdapterPosition();
        }

        public final Adapter<? extends ViewHolder> getBindingAdapter() {
            return mBindingAdapter;
        }

        public final int getOldPosition() {
            return mOldPosition;
        }

        public final long getItemId() {
            return mItemId;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        /**
         * The flag is only stored; since nothing is recycled, it changes nothing. In the library,
         * calls are counted, so each setIsRecyclable(false) needs a matching true before the
         * holder can be recycled again.
         */
        public final void setIsRecyclable(boolean recyclable) {
            mIsRecyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return mIsRecyclable;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode())
                    + " position=" + mPosition + " id=" + mItemId + "}";
        }
    }

    /** Layout parameters of the item views; they know their holder. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
            leftMargin = source.leftMargin;
            topMargin = source.topMargin;
            rightMargin = source.rightMargin;
            bottomMargin = source.bottomMargin;
        }

        public int getViewAdapterPosition() {
            return mViewHolder != null ? mViewHolder.getAdapterPosition() : NO_POSITION;
        }

        public int getViewLayoutPosition() {
            return mViewHolder != null ? mViewHolder.getLayoutPosition() : NO_POSITION;
        }

        public int getAbsoluteAdapterPosition() {
            return getViewAdapterPosition();
        }

        public int getBindingAdapterPosition() {
            return getViewAdapterPosition();
        }
    }

    /** Hands out item views by position. Every item is made up front here, so nothing is pooled. */
    public final class Recycler {
        /**
         * For a position past the held list, a fresh holder is made and bound here but neither
         * attached nor kept, so every such call yields a new view; the library would first look
         * for a scrapped or pooled view.
         */
        public View getViewForPosition(int position) {
            if (mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + "(" + position
                        + "). Item count:" + (mAdapter == null ? 0 : mAdapter.getItemCount()));
            }
            if (position < mHolders.size()) {
                return mHolders.get(position).itemView;
            }
            ViewHolder holder = mAdapter.createViewHolder(RecyclerView.this, mAdapter.getItemViewType(position));
            bindHolder(holder, position, FULLUPDATE_PAYLOADS);
            return holder.itemView;
        }

        /** Gives a view back. Views in use stay where they are, as every item keeps its view here. */
        public void recycleView(View view) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof LayoutParams) {
                ViewHolder holder = ((LayoutParams) lp).mViewHolder;
                if (holder != null && !mHolders.contains(holder) && mAdapter != null) {
                    mAdapter.onViewRecycled(holder);
                    holder.mOwnerRecyclerView = null;
                    holder.mPosition = NO_POSITION;
                }
            }
        }
    }

    /** What a layout pass knows about the data: the item count. */
    public static class State {
        /**
         * Only the item count is carried here; the library's State also reports things such as the
         * target scroll position and keeps a small key-to-object store for layout managers.
         */
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }

        /**
         * This and willRunPredictiveAnimations are fixed at false here, as there are no item
         * animations; in the library both can be true during the pre-layout pass of a predictive
         * animation.
         */
        public boolean isPreLayout() {
            return false;
        }

        public boolean willRunPredictiveAnimations() {
            return false;
        }
    }

    /** Adds space around item views and draws under or over them. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            onDraw(c, parent);
        }

        @Deprecated
        public void onDraw(Canvas c, RecyclerView parent) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            onDrawOver(c, parent);
        }

        @Deprecated
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        @Deprecated
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            getItemOffsets(outRect, ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);
        }
    }

    /** Hears of scrolling. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Measures and places the item views. The engine here stacks items along one direction, in
     * rows of spans (one span unless a subclass says otherwise); LinearLayoutManager picks the
     * direction and GridLayoutManager the spans.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        public boolean isAutoMeasureEnabled() {
            return false;
        }

        public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
            mRecyclerView.defaultOnMeasure(widthSpec, heightSpec);
        }

        /**
         * This is never called here, because placement happens in runLayout; the library calls it
         * on every layout pass, and its base version only logs an error asking subclasses to
         * override it.
         */
        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public void setMeasuredDimension(int widthSize, int heightSize) {
            mRecyclerView.setMeasuredDimensionFromLayout(widthSize, heightSize);
        }

        public static int chooseSize(int spec, int desired, int min) {
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            switch (mode) {
                case MeasureSpec.EXACTLY:
                    return size;
                case MeasureSpec.AT_MOST:
                    return Math.min(size, Math.max(desired, min));
                case MeasureSpec.UNSPECIFIED:
                default:
                    return Math.max(desired, min);
            }
        }

        /** Measure spec for a child, as the real list computes it. */
        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding,
                                              int childDimension, boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            int resultSize = 0;
            int resultMode = 0;
            if (canScroll) {
                if (childDimension >= 0) {
                    resultSize = childDimension;
                    resultMode = MeasureSpec.EXACTLY;
                } else if (childDimension == LayoutParams.MATCH_PARENT) {
                    if (parentMode == MeasureSpec.AT_MOST || parentMode == MeasureSpec.EXACTLY) {
                        resultSize = size;
                        resultMode = parentMode;
                    } else {
                        resultSize = 0;
                        resultMode = MeasureSpec.UNSPECIFIED;
                    }
                } else if (childDimension == LayoutParams.WRAP_CONTENT) {
                    resultSize = 0;
                    resultMode = MeasureSpec.UNSPECIFIED;
                }
            } else {
                if (childDimension >= 0) {
                    resultSize = childDimension;
                    resultMode = MeasureSpec.EXACTLY;
                } else if (childDimension == LayoutParams.MATCH_PARENT) {
                    resultSize = size;
                    resultMode = parentMode;
                } else if (childDimension == LayoutParams.WRAP_CONTENT) {
                    resultSize = size;
                    resultMode = (parentMode == MeasureSpec.AT_MOST || parentMode == MeasureSpec.EXACTLY)
                            ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
                }
            }
            return MeasureSpec.makeMeasureSpec(resultSize, resultMode);
        }

        public int getItemCount() {
            Adapter a = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return a != null ? a.getItemCount() : 0;
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        /**
         * As with findViewHolderForAdapterPosition, every position in range has a view here; the
         * library searches only the children that are currently attached.
         */
        public View findViewByPosition(int position) {
            if (mRecyclerView == null || position < 0 || position >= mRecyclerView.mHolders.size()) {
                return null;
            }
            return mRecyclerView.mHolders.get(position).itemView;
        }

        public int getWidth() {
            return mRecyclerView != null ? mRecyclerView.getWidth() : 0;
        }

        public int getHeight() {
            return mRecyclerView != null ? mRecyclerView.getHeight() : 0;
        }

        public int getPaddingLeft() {
            return mRecyclerView != null ? mRecyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingTop() {
            return mRecyclerView != null ? mRecyclerView.getPaddingTop() : 0;
        }

        public int getPaddingRight() {
            return mRecyclerView != null ? mRecyclerView.getPaddingRight() : 0;
        }

        public int getPaddingBottom() {
            return mRecyclerView != null ? mRecyclerView.getPaddingBottom() : 0;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        /**
         * The base layout manager jumps to the position here, while the library's base method does
         * nothing and leaves the jump to subclasses such as LinearLayoutManager.
         */
        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.jumpToPosition(position, 0);
            }
        }

        /**
         * The base layout manager scrolls here, through smoothScrollToPositionInternal; in the
         * library the base method only logs an error, and LinearLayoutManager overrides it with an
         * animated smooth scroller.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            recyclerView.smoothScrollToPositionInternal(position);
        }

        // ---- the layout engine ----

        int layoutOrientation() {
            return VERTICAL;
        }

        int layoutSpanCount() {
            return 1;
        }

        int layoutSpanSize(int position) {
            return 1;
        }

        /**
         * Measures every item view for the given specs of the list and returns the list's size
         * {width, height}. With apply, also records where each view goes.
         */
        int[] runLayout(int widthSpec, int heightSpec, boolean apply) {
            RecyclerView rv = mRecyclerView;
            boolean vertical = layoutOrientation() == VERTICAL;
            int mainSpec = vertical ? heightSpec : widthSpec;
            int crossSpec = vertical ? widthSpec : heightSpec;
            int padMainStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
            int padMain = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
            int padCrossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
            int padCross = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
            int spans = Math.max(1, layoutSpanCount());
            List<ViewHolder> holders = rv.mHolders;
            int n = holders.size();
            Rect[] insets = new Rect[n];
            for (int i = 0; i < n; i++) {
                insets[i] = rv.getItemDecorInsetsForChild(holders.get(i).itemView);
            }

            // 1. The size across the scrolling direction.
            int crossMode = MeasureSpec.getMode(crossSpec);
            int crossSize;
            if (crossMode == MeasureSpec.EXACTLY) {
                crossSize = MeasureSpec.getSize(crossSpec);
            } else {
                int widestCell = 0;
                for (int i = 0; i < n; i++) {
                    View child = holders.get(i).itemView;
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    int span = Math.min(spans, Math.max(1, layoutSpanSize(i)));
                    int extra = crossExtra(lp, insets[i], vertical);
                    int childCross = getChildMeasureSpec(MeasureSpec.getSize(crossSpec), crossMode,
                            padCross + extra, vertical ? lp.width : lp.height, false);
                    int childMain = getChildMeasureSpec(MeasureSpec.getSize(mainSpec), MeasureSpec.getMode(mainSpec),
                            padMain + mainExtra(lp, insets[i], vertical), vertical ? lp.height : lp.width, true);
                    measure(child, vertical, childMain, childCross);
                    int extent = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + extra;
                    widestCell = Math.max(widestCell, (extent + span - 1) / span);
                }
                crossSize = widestCell * spans + padCross;
                if (crossMode == MeasureSpec.AT_MOST) {
                    crossSize = Math.min(crossSize, MeasureSpec.getSize(crossSpec));
                }
            }

            // 2. Each line of spans, one after the other.
            int available = Math.max(0, crossSize - padCross);
            int[] borders = new int[spans + 1];
            for (int s = 0; s <= spans; s++) {
                borders[s] = Math.round(available * (float) s / spans);
            }
            int cursor = padMainStart;
            int i = 0;
            while (i < n) {
                int lineStart = i;
                int spanIndex = 0;
                int lineMain = 0;
                int[] spanStart = new int[n];
                int[] spanSize = new int[n];
                while (i < n) {
                    int span = Math.min(spans, Math.max(1, layoutSpanSize(i)));
                    if (spanIndex + span > spans && i > lineStart) {
                        break;
                    }
                    spanStart[i] = spanIndex;
                    spanSize[i] = span;
                    View child = holders.get(i).itemView;
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    int cell = borders[Math.min(spans, spanIndex + span)] - borders[spanIndex];
                    int childCross = getChildMeasureSpec(spans == 1 ? crossSize : cell, MeasureSpec.EXACTLY,
                            (spans == 1 ? padCross : 0) + crossExtra(lp, insets[i], vertical),
                            vertical ? lp.width : lp.height, false);
                    int childMain = getChildMeasureSpec(MeasureSpec.getSize(mainSpec), MeasureSpec.getMode(mainSpec),
                            padMain + mainExtra(lp, insets[i], vertical), vertical ? lp.height : lp.width, true);
                    measure(child, vertical, childMain, childCross);
                    int extent = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth())
                            + mainExtra(lp, insets[i], vertical);
                    lineMain = Math.max(lineMain, extent);
                    spanIndex += span;
                    i++;
                }
                if (spans > 1) {
                    // Items of one row (or column) of a grid all get the line's size.
                    for (int k = lineStart; k < i; k++) {
                        View child = holders.get(k).itemView;
                        LayoutParams lp = (LayoutParams) child.getLayoutParams();
                        int extra = mainExtra(lp, insets[k], vertical);
                        int extent = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + extra;
                        if (extent != lineMain) {
                            int cell = borders[Math.min(spans, spanStart[k] + spanSize[k])] - borders[spanStart[k]];
                            int childCross = getChildMeasureSpec(cell, MeasureSpec.EXACTLY,
                                    crossExtra(lp, insets[k], vertical), vertical ? lp.width : lp.height, false);
                            int childMain = MeasureSpec.makeMeasureSpec(Math.max(0, lineMain - extra), MeasureSpec.EXACTLY);
                            measure(child, vertical, childMain, childCross);
                        }
                    }
                }
                if (apply) {
                    for (int k = lineStart; k < i; k++) {
                        ViewHolder holder = holders.get(k);
                        View child = holder.itemView;
                        LayoutParams lp = (LayoutParams) child.getLayoutParams();
                        Rect in = insets[k];
                        int crossPos = padCrossStart + borders[spanStart[k]];
                        int left;
                        int top;
                        if (vertical) {
                            left = crossPos + in.left + lp.leftMargin;
                            top = cursor + in.top + lp.topMargin;
                        } else {
                            left = cursor + in.left + lp.leftMargin;
                            top = crossPos + in.top + lp.topMargin;
                        }
                        holder.mLayoutRect.set(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                        holder.mDecorInsets.set(in);
                    }
                }
                cursor += lineMain;
            }
            int contentMain = cursor - padMainStart + padMain;

            // 3. The size along the scrolling direction.
            int mainSize;
            int mainMode = MeasureSpec.getMode(mainSpec);
            if (mainMode == MeasureSpec.EXACTLY) {
                mainSize = MeasureSpec.getSize(mainSpec);
            } else if (mainMode == MeasureSpec.AT_MOST) {
                mainSize = Math.min(MeasureSpec.getSize(mainSpec), contentMain);
            } else {
                mainSize = contentMain;
            }
            if (apply) {
                rv.mContentLength = contentMain;
            }
            return vertical ? new int[]{crossSize, mainSize} : new int[]{mainSize, crossSize};
        }

        private static int crossExtra(LayoutParams lp, Rect in, boolean vertical) {
            return vertical ? lp.leftMargin + lp.rightMargin + in.left + in.right
                    : lp.topMargin + lp.bottomMargin + in.top + in.bottom;
        }

        private static int mainExtra(LayoutParams lp, Rect in, boolean vertical) {
            return vertical ? lp.topMargin + lp.bottomMargin + in.top + in.bottom
                    : lp.leftMargin + lp.rightMargin + in.left + in.right;
        }

        /** Measures a cell; a gone one (such as an idle refresh header) takes no room along the list. */
        private static void measure(View child, boolean vertical, int mainSpec, int crossSpec) {
            if (child.getVisibility() == View.GONE) {
                mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            }
            if (vertical) {
                child.measure(crossSpec, mainSpec);
            } else {
                child.measure(mainSpec, crossSpec);
            }
        }
    }
}
