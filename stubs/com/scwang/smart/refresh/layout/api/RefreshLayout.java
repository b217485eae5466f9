/** Stand-in for SmartRefreshLayout 2's RefreshLayout (not served here): what a refresh layout offers its users. */
package com.scwang.smart.refresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshHeader getRefreshHeader();

    RefreshFooter getRefreshFooter();

    /** Theme colours from colour resource ids: [0] background, [1] text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setPrimaryColors(int... primaryColors);

    /** Whether pull-to-refresh (and {@link #autoRefresh()}) is on; on by default. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Whether load-more is on; off by default, turned on by setting a load-more listener. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Marks that all pages are loaded, so no further load-more starts. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a running refresh. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more. */
    RefreshLayout finishLoadMore();

    /** Starts a refresh as if the user pulled; the refresh listener is called. False if it could not start. */
    boolean autoRefresh();

    /** Starts a load-more as if the user scrolled to the end. False if it could not start. */
    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();

    ViewGroup getLayout();
}
