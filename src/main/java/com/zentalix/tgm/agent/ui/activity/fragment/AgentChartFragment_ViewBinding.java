/*
 * Connects AgentChartFragment's fields to views in its inflated layout and routes clicks on eight
 * day/month toggle views to the fragment's single onClick. The constructor looks up each id under
 * source, casts the view into the matching fragment field, and keeps the eight clickable views in
 * its own fields so that unbind can later detach their listeners. unbind may be called only once;
 * afterwards the fragment's bound view fields and this object's references are all null.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.R;

public class AgentChartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public AgentChartFragment target;

  /**
   * Clickable views are kept here as plain View references, separate from the fragment's typed
   * fields, so their listeners can still be cleared after unbind has nulled those fields.
   */
  public View viewDay;

  public View viewMonth;

  public View viewDayNum;

  public View viewMonthNum;

  public View viewDayStore;

  public View viewMonthStore;

  public View viewDayDevicee;

  public View viewMonthDevice;

  public AgentChartFragment_ViewBinding(final AgentChartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and the description string
    // names the field and method in that error, so a missing or renamed id fails here at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    viewDay = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; every toggle
    // forwards to the same onClick, which must tell the views apart by id.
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
    // Views without a click handler are looked up and cast in one step; a layout view of the wrong
    // widget type fails here with the field name in the message.
    target.tranAmountTitle = Utils.findRequiredViewAsType(source, R.id.tranAmountTitle, "field 'tranAmountTitle'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unitTv, "field 'unitTv'", TextView.class);
    target.unitTv2 = Utils.findRequiredViewAsType(source, R.id.unitTv2, "field 'unitTv2'", TextView.class);
    target.unitTv3 = Utils.findRequiredViewAsType(source, R.id.unitTv3, "field 'unitTv3'", TextView.class);
    target.unitTv4 = Utils.findRequiredViewAsType(source, R.id.unitTv4, "field 'unitTv4'", TextView.class);
    // All four charts are typed as AAChartView, so each of their layout ids must point to a view
    // of that class.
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
    target.chartNum = Utils.findRequiredViewAsType(source, R.id.chartNum, "field 'chartNum'", AAChartView.class);
    target.numTitle = Utils.findRequiredViewAsType(source, R.id.numTitle, "field 'numTitle'", TextView.class);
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
    target.storeTitle = Utils.findRequiredViewAsType(source, R.id.storeTitle, "field 'storeTitle'", TextView.class);
    target.chartStore = Utils.findRequiredViewAsType(source, R.id.chartStore, "field 'chartStore'", AAChartView.class);
    view = Utils.findRequiredView(source, R.id.dayDevicee, "field 'dayDevicee' and method 'onClick'");
    target.dayDevicee = Utils.castView(view, R.id.dayDevicee, "field 'dayDevicee'", TextView.class);
    viewDayDevicee = view;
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
    target.chartDevice = Utils.findRequiredViewAsType(source, R.id.chartDevice, "field 'chartDevice'", AAChartView.class);
  }

  @Override
  public void unbind() {
    AgentChartFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released; the local copy is used for the
    // remaining steps.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy, so fragment
    // code that runs after unbind sees null for each of these fields.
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

    // Listeners are removed from the stored views so that the anonymous listeners, which capture
    // the fragment, can no longer reach it through these views.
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
    viewDayDevicee.setOnClickListener(null);
    viewDayDevicee = null;
    viewMonthDevice.setOnClickListener(null);
    viewMonthDevice = null;
  }
}
