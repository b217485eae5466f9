/** Stand-in for SmartRefreshLayout 2's OnRefreshListener (not served here). */
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** A refresh started; call {@link RefreshLayout#finishRefresh()} when it is done. */
    void onRefresh(RefreshLayout refreshLayout);
}
