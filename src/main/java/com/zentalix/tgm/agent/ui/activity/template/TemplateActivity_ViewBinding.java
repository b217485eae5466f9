/*
 * Binds TemplateActivity's annotated view fields to views found under the given root and wires the
 * see icon's click to the activity's onClick; unbind clears those fields and the listener again.
 */
package com.zentalix.tgm.agent.ui.activity.template;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class TemplateActivity_ViewBinding implements Unbinder {
  public TemplateActivity activity;

  public View seeIconView;

  /**
   * Each lookup is required, so a layout without one of these ids fails here rather than leaving a
   * null field.
   */
  public TemplateActivity_ViewBinding(final TemplateActivity activity, View source) {
    this.activity = activity;

    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    // The see icon view is kept so unbind can remove its listener; the debouncing listener drops
    // rapid repeat clicks before calling onClick.
    View view = Utils.findRequiredView(source, R.id.see_icon, "field 'seeIcon' and method 'onClick'");
    activity.seeIcon = Utils.castView(view, R.id.see_icon, "field 'seeIcon'", ImageView.class);
    seeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    activity.topRel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'topRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TemplateActivity activity = this.activity;
    // A second unbind throws, since the activity reference is cleared on the first.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titlebarView = null;
    activity.viewpager = null;
    activity.tabLayout = null;
    activity.seeIcon = null;
    activity.info = null;
    activity.topRel = null;

    // Removing the listener drops its hold on the activity.
    seeIconView.setOnClickListener(null);
    seeIconView = null;
  }
}
