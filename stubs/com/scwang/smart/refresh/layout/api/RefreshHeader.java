/** Stand-in for SmartRefreshLayout 2's RefreshHeader (not served here): the pull-to-refresh header. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
