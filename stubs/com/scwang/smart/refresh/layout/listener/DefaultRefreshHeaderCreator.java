/** Stand-in for SmartRefreshLayout 2's DefaultRefreshHeaderCreator (not served here). */
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface DefaultRefreshHeaderCreator {
    /** Makes the header for a layout that was given none. */
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
