/** Stand-in for LRecyclerView (jdsjlzx, not served here): pull-to-refresh callback. */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
