/*
 * Binds the activity's views and click handlers by id, following ButterKnife's binding pattern.
 * The constructor looks up each required view in source and stores typed references into the
 * activity's public fields. For clickable ids, it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick. The clickable views are kept in this object's own fields so unbind
 * can later detach their listeners. unbind clears every activity field and listener; a second call
 * throws because target is already null.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SalesManResultsSummaryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also serves as the already-cleared
   * marker.
   */
  public SalesManResultsSummaryActivity target;

  /**
   * Click-enabled views are kept here only so that unbind can remove their listeners.
   */
  public View dayView;

  public View monthView;

  public View tranAmountView;

  public View tranNumberView;

  public View newDayView;

  public View newMonthView;

  public View newStoreView;

  public View bindDeviceView;

  public View tranDetailView;

  public View newStoreDetailView;

  public SalesManResultsSummaryActivity_ViewBinding(final SalesManResultsSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing from source, so the layout must
    // contain every bound id with a matching view type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    target.newChart = Utils.findRequiredViewAsType(source, R.id.new_chart, "field 'newChart'", AAChartView.class);
    // The description names both the field and the method, so a lookup failure message points at
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    dayView = view;
    // Every listener forwards to the single onClick, which dispatches on the view id. The
    // debouncing base class ignores repeat clicks until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trans_amount, "field 'tranAmount' and method 'onClick'");
    target.tranAmount = Utils.castView(view, R.id.trans_amount, "field 'tranAmount'", TextView.class);
    tranAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Underline views take no listener and no cast, so they are found as plain View.
    target.tranAmountLine = Utils.findRequiredView(source, R.id.trans_amount_line, "field 'tranAmountLine'");
    view = Utils.findRequiredView(source, R.id.trans_number, "field 'tranNumber' and method 'onClick'");
    target.tranNumber = Utils.castView(view, R.id.trans_number, "field 'tranNumber'", TextView.class);
    tranNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tranNumberLine = Utils.findRequiredView(source, R.id.trans_number_line, "field 'tranNumberLine'");
    view = Utils.findRequiredView(source, R.id.new_day, "field 'newDay' and method 'onClick'");
    target.newDay = Utils.castView(view, R.id.new_day, "field 'newDay'", TextView.class);
    newDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_month, "field 'newMonth' and method 'onClick'");
    target.newMonth = Utils.castView(view, R.id.new_month, "field 'newMonth'", TextView.class);
    newMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_store, "field 'newStore' and method 'onClick'");
    target.newStore = Utils.castView(view, R.id.new_store, "field 'newStore'", TextView.class);
    newStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newStoreLine = Utils.findRequiredView(source, R.id.new_store_line, "field 'newStoreLine'");
    view = Utils.findRequiredView(source, R.id.bind_device, "field 'bindDevice' and method 'onClick'");
    target.bindDevice = Utils.castView(view, R.id.bind_device, "field 'bindDevice'", TextView.class);
    bindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bindDeviceLine = Utils.findRequiredView(source, R.id.bind_device_line, "field 'bindDeviceLine'");
    target.chartTitle1 = Utils.findRequiredViewAsType(source, R.id.chart_title1, "field 'chartTitle1'", TextView.class);
    target.chartTitle2 = Utils.findRequiredViewAsType(source, R.id.chart_title2, "field 'chartTitle2'", TextView.class);
    // The two detail buttons have no field in the activity. They are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.trans_detail, "method 'onClick'");
    tranDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_store_detail, "method 'onClick'");
    newStoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalesManResultsSummaryActivity target = this.target;
    // Guards against unbinding twice: target is cleared right after this check, so a second call
    // finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the views after unbinding.
    target.titlebarView = null;
    target.chart = null;
    target.newChart = null;
    target.day = null;
    target.month = null;
    target.tranAmount = null;
    target.tranAmountLine = null;
    target.tranNumber = null;
    target.tranNumberLine = null;
    target.newDay = null;
    target.newMonth = null;
    target.newStore = null;
    target.newStoreLine = null;
    target.bindDevice = null;
    target.bindDeviceLine = null;
    target.chartTitle1 = null;
    target.chartTitle2 = null;

    // Listeners are removed before the views are dropped, so the anonymous listeners, which
    // capture target, stop holding the activity.
    dayView.setOnClickListener(null);
    dayView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    tranAmountView.setOnClickListener(null);
    tranAmountView = null;
    tranNumberView.setOnClickListener(null);
    tranNumberView = null;
    newDayView.setOnClickListener(null);
    newDayView = null;
    newMonthView.setOnClickListener(null);
    newMonthView = null;
    newStoreView.setOnClickListener(null);
    newStoreView = null;
    bindDeviceView.setOnClickListener(null);
    bindDeviceView = null;
    tranDetailView.setOnClickListener(null);
    tranDetailView = null;
    newStoreDetailView.setOnClickListener(null);
    newStoreDetailView = null;
  }
}
