/**
 * Stand-in for SmartRefreshLayout 2 (not served here): a layout around one content view with a
 * refresh header above and a load-more footer below. Its content child is laid out at full
 * size; while a refresh runs the header shows above the content (pushing it down), while a
 * load-more runs the footer shows below it (pushing it up). {@link #autoRefresh()} and
 * {@link #autoLoadMore()} start the same refresh / load-more a pull or a scroll to the end
 * starts: the state changes at once and the listener is called from the main looper, as the
 * library does after its pull animation. A finger let go after dragging down with the content at
 * its top refreshes, after dragging up with it at its end loads more; a list content scrolled to
 * its end loads more, as the library's auto load-more does. Header and footer come from the
 * default creators (or {@code srlEnableRefresh} / {@code srlEnableLoadMore} attributes turn the
 * two off or on). "Top" and "end" are those of the list or scroll view inside the content, where
 * the content wraps one in another view.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private enum State { NONE, REFRESHING, LOADING }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.NONE;
    /** Counts started refreshes / loads, so a listener call posted for an ended one is dropped. */
    private int runId;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean noMoreData = false;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private final int touchSlop;
    private float downY;
    /** 1 while a finger drags down to refresh, -1 while it drags up to load more, else 0. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            for (int i = 0, n = attrs.getAttributeCount(); i < n; i++) {
                String name = attrs.getAttributeName(i);
                if ("srlEnableRefresh".equals(name)) {
                    enableRefresh = attrs.getAttributeBooleanValue(i, enableRefresh);
                } else if ("srlEnableLoadMore".equals(name)) {
                    enableLoadMore = attrs.getAttributeBooleanValue(i, enableLoadMore);
                    manualLoadMore = true;
                }
            }
        }
    }

    /** Sets the creator of the header for every layout given no header of its own. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Sets the creator of the footer for every layout given no footer of its own. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- components ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header or footer declared in the layout file is used as such.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
                prepareComponent(header);
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
                prepareComponent(footer);
            }
        }
        View scrolling = scrollingView();
        if (scrolling instanceof RecyclerView) {
            ((RecyclerView) scrolling).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null) {
            setRefreshHeader(sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext()));
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        if (newHeader != null) {
            addView(newHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            prepareComponent(newHeader);
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        if (newFooter != null) {
            addView(newFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            prepareComponent(newFooter);
            newFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    private void prepareComponent(RefreshComponent component) {
        if (primaryColors != null) {
            component.setPrimaryColors(primaryColors);
        }
        updateComponentVisibility();
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return header;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = getContext().getResources().getColor(primaryColorId[i], getContext().getTheme());
        }
        return setPrimaryColors(colors);
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
        return this;
    }

    // ---- switches and listeners ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMore) {
        if (noMore && state == State.LOADING) {
            finishLoadMore();
        }
        noMoreData = noMore;
        if (footer != null) {
            footer.setNoMoreData(noMore);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Setting a load-more listener turns load-more on unless the app switched it itself.
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    // ---- refresh and load-more ----

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != State.NONE) {
            return false;
        }
        setState(State.REFRESHING);
        if (header != null) {
            // The header appears at full height at once and the listener runs on the next
            // main-loop turn. The library first animates the header down and calls onRefresh only
            // when that animation ends.
            header.onStartAnimator(this, header.getView().getMeasuredHeight(), getMeasuredHeight());
        }
        final int id = runId;
        handler.post(() -> {
            if (state != State.REFRESHING || runId != id) {
                return;
            }
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != State.NONE) {
            return false;
        }
        setState(State.LOADING);
        if (footer != null) {
            footer.onStartAnimator(this, footer.getView().getMeasuredHeight(), getMeasuredHeight());
        }
        final int id = runId;
        handler.post(() -> {
            if (state != State.LOADING || runId != id) {
                return;
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == State.REFRESHING) {
            if (header != null) {
                // The return value of onFinish is ignored and the header is hidden in the same
                // call, so its finished text is never seen. The library's no-argument
                // finishRefresh waits a short minimum time, then keeps the header up for the
                // duration onFinish returns before rebounding.
                header.onFinish(this, true);
            }
            setState(State.NONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == State.LOADING) {
            if (footer != null) {
                // As in finishRefresh, the footer hides at once, whatever duration onFinish
                // returns.
                footer.onFinish(this, true);
            }
            setState(State.NONE);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == State.LOADING;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private void setState(State newState) {
        state = newState;
        runId++;
        updateComponentVisibility();
        requestLayout();
    }

    private void updateComponentVisibility() {
        if (header != null) {
            header.getView().setVisibility(state == State.REFRESHING ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.getView().setVisibility(state == State.LOADING ? VISIBLE : GONE);
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return true;
    }

    /** Follows a finger; true once it drags the content past its top or end while that is on. */
    private boolean drag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Nothing follows the finger here: header and footer stay hidden until release,
                // and any drag past the touch slop is enough. The library pulls the content and
                // header along with the finger and refreshes on release only when the pull passes
                // the header's trigger height.
                float dy = ev.getY() - downY;
                if (pull == 0 && state == State.NONE && Math.abs(dy) > touchSlop
                        && (dy > 0 ? enableRefresh : enableLoadMore && !noMoreData)) {
                    View content = scrollingView();
                    if (content != null && !content.canScrollVertically(dy > 0 ? -1 : 1)) {
                        pull = dy > 0 ? 1 : -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull > 0) {
                    autoRefresh();
                } else if (pull < 0) {
                    autoLoadMore();
                }
                pull = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                break;
            default:
                break;
        }
        return pull != 0;
    }

    // ---- measure and layout ----

    private boolean isComponentView(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    /** The first child that is neither header nor footer. */
    private View contentView() {
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            if (!isComponentView(child)) {
                return child;
            }
        }
        return null;
    }

    /** The view that scrolls: the content, or the first vertical list or scroll view shown inside it. */
    private View scrollingView() {
        View content = contentView();
        View inner = content == null ? null : findScrolling(content);
        return inner != null ? inner : content;
    }

    private static View findScrolling(View v) {
        if (v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView) {
            RecyclerView.LayoutManager lm = ((RecyclerView) v).getLayoutManager();
            if (lm == null || lm.canScrollVertically()) {
                return v;
            }
        } else if (v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
            return v;
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findScrolling(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        View content = contentView();
        int contentW = 0;
        int contentH = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentW = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentH = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(getSuggestedMinimumWidth(), contentW + padH), widthMeasureSpec);
        int height = resolveSize(Math.max(getSuggestedMinimumHeight(), contentH + padV), heightMeasureSpec);
        int componentWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        int componentHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            if (isComponentView(child) && child.getVisibility() != GONE) {
                child.measure(componentWidth, componentHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        int offset = 0;
        if (state == State.REFRESHING && header != null && header.getView().getVisibility() != GONE) {
            View h = header.getView();
            h.layout(left, top, right, top + h.getMeasuredHeight());
            offset = h.getMeasuredHeight();
        } else if (state == State.LOADING && footer != null && footer.getView().getVisibility() != GONE) {
            View f = footer.getView();
            f.layout(left, bottom - f.getMeasuredHeight(), right, bottom);
            offset = -f.getMeasuredHeight();
        }
        View content = contentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + offset;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A refresh or load-more still running when the layout leaves the window is dropped.
        if (state != State.NONE) {
            setState(State.NONE);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
