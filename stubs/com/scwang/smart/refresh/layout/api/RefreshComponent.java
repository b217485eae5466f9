/** Stand-in for SmartRefreshLayout 2's RefreshComponent (not served here): a header or footer view. */
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshComponent {
    /** The view the layout shows for this component. */
    View getView();

    /** Theme colours: [0] background, [1] foreground (text). */
    void setPrimaryColors(int... colors);

    /** Called when the refresh (or load) the component shows starts. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Called when it finishes; returns how long the finish display lasts, in ms. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
