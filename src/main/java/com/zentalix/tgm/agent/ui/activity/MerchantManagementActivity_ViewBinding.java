/*
 * Fills MerchantManagementActivity's title bar, tab strip and view pager from its layout, and
 * clears them in unbind. No click listeners are attached, so unbinding only nulls fields.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.view.View;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.widget.NoScrollViewPager;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class MerchantManagementActivity_ViewBinding implements Unbinder {
  public MerchantManagementActivity target;

  public MerchantManagementActivity_ViewBinding(MerchantManagementActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails right here, before initStatusBar configures
    // these views.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mMyTab = Utils.findRequiredViewAsType(source, 2131362929, "field 'mMyTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, 2131363868, "field 'mViewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MerchantManagementActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mMyTab = null;
    target.mViewpager = null;
  }
}
