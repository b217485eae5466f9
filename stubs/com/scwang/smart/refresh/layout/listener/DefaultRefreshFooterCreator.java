/** Stand-in for SmartRefreshLayout 2's DefaultRefreshFooterCreator (not served here). */
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface DefaultRefreshFooterCreator {
    /** Makes the footer for a layout that was given none. */
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
