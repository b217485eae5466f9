/**
 * Stand-in for LRecyclerView (jdsjlzx, not served here): a RecyclerView with a refresh header and a
 * load-more footer (shown through its LRecyclerViewAdapter). forceToRefresh(), or a finger let go
 * after dragging down with the list at its top, shows the header and calls the refresh listener;
 * scrolling to the end, or tapping the footer, calls the load-more listener unless a load is
 * running or there is no more; refreshComplete ends either.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean isNoMore;
    private int mPageSize = 10;
    private int mRefreshProgressStyle;
    private int mLoadingMoreProgressStyle;
    private int mArrowImageRes;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "已经全部为你加载完毕";
    private String mNoNetWorkHint = "网络不给力啊，点击再试一次吧";
    private final TextView mRefreshHeader;
    private final TextView mLoadMoreFooter;
    private float mDownY;
    private boolean mPulling;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setPadding(0, pad, 0, pad);
        mRefreshHeader.setText("正在刷新...");
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRefreshHeader.setVisibility(GONE);
        mLoadMoreFooter = new TextView(context);
        mLoadMoreFooter.setGravity(Gravity.CENTER);
        mLoadMoreFooter.setPadding(0, pad, 0, pad);
        mLoadMoreFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLoadMoreFooter.setVisibility(GONE);
        mLoadMoreFooter.setOnClickListener(v -> loadMore());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setRefreshHeader(mRefreshHeader);
            ((LRecyclerViewAdapter) adapter).setLoadMoreFooter(mLoadMoreFooter);
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Shows the refresh header and calls the refresh listener. */
    public void forceToRefresh() {
        if (mLoadingData || mRefreshing) {
            return;
        }
        mRefreshing = true;
        // The header here is a fixed text row that appears only once a pull is released; the
        // library's refresh header stretches with the finger while dragging.
        mRefreshHeader.setVisibility(VISIBLE);
        scrollToPosition(0);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return pull(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        pull(e);
        return super.onTouchEvent(e);
    }

    /** Follows a finger; true once it drags down past the top of the list. */
    private boolean pull(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mPulling = mPulling || (e.getY() - mDownY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && !canScrollVertically(-1));
                break;
            case MotionEvent.ACTION_UP:
                if (mPulling) {
                    forceToRefresh();
                }
                mPulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                break;
            default:
                break;
        }
        return mPulling;
    }

    private void loadMore() {
        if (mLoadMoreListener == null || mRefreshing || mLoadingData || isNoMore) {
            return;
        }
        mLoadingData = true;
        mLoadMoreFooter.setText(mLoadingHint);
        mLoadMoreFooter.setVisibility(VISIBLE);
        mLoadMoreListener.onLoadMore();
    }

    /** Ends a refresh or a load-more; pageSize is the size of a full page. */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHeader.setVisibility(GONE);
        }
        if (mLoadingData) {
            mLoadingData = false;
        }
        if (!isNoMore) {
            mLoadMoreFooter.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        isNoMore = noMore;
        if (noMore) {
            mLoadMoreFooter.setText(mNoMoreHint);
            mLoadMoreFooter.setVisibility(VISIBLE);
        } else {
            mLoadMoreFooter.setVisibility(GONE);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * These three setters only store their values and nothing in this stub reads them; the library
     * applies the progress styles and the arrow image to its refresh header and load-more footer.
     */
    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        mLoadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        mArrowImageRes = resId;
    }

    /** Colours (resource ids) of the refresh header's indicator, hint text and background. */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        // indicatorColor is ignored because the header here is a plain TextView; the library also
        // colours its progress indicator.
        mRefreshHeader.setTextColor(getResources().getColor(hintColor));
        mRefreshHeader.setBackgroundColor(getResources().getColor(backgroundColor));
    }

    /** Colours (resource ids) of the load-more footer's indicator, hint text and background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        // indicatorColor is ignored here as well; the library colours the footer's progress
        // indicator with it.
        mLoadMoreFooter.setTextColor(getResources().getColor(hintColor));
        mLoadMoreFooter.setBackgroundColor(getResources().getColor(backgroundColor));
    }

    /**
     * The no-network hint is stored but never shown by this stub, which has no network-error
     * state; the library's footer shows it after a failed load.
     */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mNoNetWorkHint = noNetWork;
    }
}
