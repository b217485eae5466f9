/** Stand-in for SmartRefreshLayout 2's OnLoadMoreListener (not served here). */
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** A load of the next page started; call {@link RefreshLayout#finishLoadMore()} when it is done. */
    void onLoadMore(RefreshLayout refreshLayout);
}
