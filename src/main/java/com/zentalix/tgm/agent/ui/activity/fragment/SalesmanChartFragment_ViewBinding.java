/*
 * Binds SalesmanChartFragment's views and click handlers using ButterKnife. The constructor looks
 * up each listed view in the given root and stores it in the fragment's field. For the eight
 * period toggles it also attaches a listener that forwards to the fragment's onClick, and keeps
 * the view so the listener can be removed later. unbind reverses this by nulling the fragment's
 * fields and detaching those listeners, and it works only once per binding.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.R;

public class SalesmanChartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SalesmanChartFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; all eight are null after
   * unbind.
   */
  public View viewDay;

  public View viewMonth;

  public View viewDayNum;

  public View viewMonthNum;

  public View viewDayStore;

  public View viewMonthStore;

  public View viewDayDevice;

  public View viewMonthDevice;

  public SalesmanChartFragment_ViewBinding(final SalesmanChartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a layout change to another widget
    // type fails here rather than later.
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    viewDay = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to
    // onClick, which switches on the view's id.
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
    // Views without click handlers are looked up and cast in one call and are not kept here, since
    // there is no listener to detach later.
    target.tranAmountTitle = Utils.findRequiredViewAsType(source, R.id.tranAmountTitle, "field 'tranAmountTitle'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.unitTv2 = Utils.findRequiredViewAsType(source, R.id.unit_tv2, "field 'unitTv2'", TextView.class);
    target.unitTv3 = Utils.findRequiredViewAsType(source, R.id.unit_tv3, "field 'unitTv3'", TextView.class);
    target.unitTv4 = Utils.findRequiredViewAsType(source, R.id.unit_tv4, "field 'unitTv4'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    view = Utils.findRequiredView(source, R.id.dayNum, "field 'dayNum' and method 'onClick'");
    target.dayNum = Utils.castView(view, R.id.dayNum, "field 'dayNum'", TextView.class);
    viewDayNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthNum, "field 'monthNum' and method 'onClick'");
    target.monthNum = Utils.castView(view, R.id.monthNum, "field 'monthNum'", TextView.class);
    viewMonthNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chartNum = Utils.findRequiredViewAsType(source, R.id.chart_num, "field 'chartNum'", AAChartView.class);
    target.numTitle = Utils.findRequiredViewAsType(source, R.id.num_title, "field 'numTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayStore, "field 'dayStore' and method 'onClick'");
    target.dayStore = Utils.castView(view, R.id.dayStore, "field 'dayStore'", TextView.class);
    viewDayStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthStore, "field 'monthStore' and method 'onClick'");
    target.monthStore = Utils.castView(view, R.id.monthStore, "field 'monthStore'", TextView.class);
    viewMonthStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.storeTitle = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'storeTitle'", TextView.class);
    target.chartStore = Utils.findRequiredViewAsType(source, R.id.chart_store, "field 'chartStore'", AAChartView.class);
    // The dayDevice id binds to the field spelled dayDevicee; renaming either side needs the other
    // changed as well.
    view = Utils.findRequiredView(source, R.id.dayDevice, "field 'dayDevicee' and method 'onClick'");
    target.dayDevicee = Utils.castView(view, R.id.dayDevice, "field 'dayDevicee'", TextView.class);
    viewDayDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthDevice, "field 'monthDevice' and method 'onClick'");
    target.monthDevice = Utils.castView(view, R.id.monthDevice, "field 'monthDevice'", TextView.class);
    viewMonthDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.deviceTitle = Utils.findRequiredViewAsType(source, R.id.deviceTitle, "field 'deviceTitle'", TextView.class);
    target.chartDevice = Utils.findRequiredViewAsType(source, R.id.chart_device, "field 'chartDevice'", AAChartView.class);
  }

  @Override
  public void unbind() {
    SalesmanChartFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that may be
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above fails on any later call even if the steps
    // below throw.
    this.target = null;

    // Nulls every bound field so the fragment keeps no view references after unbind.
    target.day = null;
    target.month = null;
    target.tranAmountTitle = null;
    target.unitTv = null;
    target.unitTv2 = null;
    target.unitTv3 = null;
    target.unitTv4 = null;
    target.chart = null;
    target.dayNum = null;
    target.monthNum = null;
    target.chartNum = null;
    target.numTitle = null;
    target.dayStore = null;
    target.monthStore = null;
    target.storeTitle = null;
    target.chartStore = null;
    target.dayDevicee = null;
    target.monthDevice = null;
    target.deviceTitle = null;
    target.chartDevice = null;

    // Listeners are detached before the kept views are dropped; these fields are not null-checked,
    // so the constructor must have completed for unbind to succeed.
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewDayNum.setOnClickListener(null);
    viewDayNum = null;
    viewMonthNum.setOnClickListener(null);
    viewMonthNum = null;
    viewDayStore.setOnClickListener(null);
    viewDayStore = null;
    viewMonthStore.setOnClickListener(null);
    viewMonthStore = null;
    viewDayDevice.setOnClickListener(null);
    viewDayDevice = null;
    viewMonthDevice.setOnClickListener(null);
    viewMonthDevice = null;
  }
}
