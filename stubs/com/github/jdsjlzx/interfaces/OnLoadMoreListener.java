/** Stand-in for LRecyclerView (jdsjlzx, not served here): load-more callback. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
