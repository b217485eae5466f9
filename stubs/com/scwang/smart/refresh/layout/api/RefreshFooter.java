/** Stand-in for SmartRefreshLayout 2's RefreshFooter (not served here): the load-more footer. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    /** Shows (true) or clears the "no more data" state; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
