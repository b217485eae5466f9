/*
 * Looks up ActiveResisterActivity's title bar, tab layout and pager in the given view and assigns
 * them to its Butter Knife fields. unbind clears those fields and throws if it is called a second
 * time.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.NoScrollViewPager;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class ActiveResisterActivity_ViewBinding implements Unbinder {
  public ActiveResisterActivity target;

  public ActiveResisterActivity_ViewBinding(ActiveResisterActivity target, View source) {
    // The target is kept until unbind, which uses it both to clear the fields and to detect a
    // repeated call.
    this.target = target;

    // The title id comes from com.zentalix.tgm.agent.R, matching the @BindView on titlebarView.
    target.titlebarView = Utils.findRequiredViewAsType(source, com.zentalix.tgm.agent.R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mMyTab = Utils.findRequiredViewAsType(source, R.id.mMyTab, "field 'mMyTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ActiveResisterActivity target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mMyTab = null;
    target.mViewpager = null;
  }
}
