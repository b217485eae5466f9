/*
 * Connects AgentStatisticsFragment's two tabs, range label, calendar icon, refresh layout and list
 * to views in its layout, and sends clicks on the first four to the fragment's onClick, which
 * tells them apart by id. The four clickable views are also kept here so that unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;

public class AgentStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a second unbind then finds null and throws IllegalStateException.
   */
  public AgentStatisticsFragment target;

  public View viewDay;

  public View viewMonth;

  public View viewTime;

  public View viewTimeIcon;

  public AgentStatisticsFragment_ViewBinding(final AgentStatisticsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    viewDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id time_icon maps to the field timeIcon, and the description string uses the
    // field name, so a failed lookup or cast reports timeIcon.
    view = Utils.findRequiredView(source, R.id.time_icon, "field 'timeIcon' and method 'onClick'");
    target.timeIcon = Utils.castView(view, R.id.time_icon, "field 'timeIcon'", ImageView.class);
    viewTimeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // refreshLayout and recycler are bound without listeners here; the fragment attaches its own
    // in setupViews.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgentStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.month = null;
    target.time = null;
    target.timeIcon = null;
    target.refreshLayout = null;
    target.recycler = null;

    // Clearing the click listeners releases the anonymous listeners, each of which captures the
    // fragment.
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewTimeIcon.setOnClickListener(null);
    viewTimeIcon = null;
  }
}
