/*
 * Connects the chart activity's views by id when constructed and releases them in unbind. The
 * lookups are required ButterKnife lookups, so a missing or wrongly typed view throws during
 * construction. The three period tabs get debounced click listeners that forward to
 * target.onClick. Their views are kept in fields so that unbind can remove those listeners after
 * nulling the target's fields.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class MerchantLossChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  public MerchantLossChartActivity target;

  /**
   * These are kept only so unbind can detach the click listeners. The target's own fields are
   * nulled separately.
   */
  public View summaryTodayView;
  public View summaryToMonthView;
  public View summaryAllView;

  public MerchantLossChartActivity_ViewBinding(final MerchantLossChartActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // One lookup serves both the field cast and the listener, because this id is bound as a field
    // and also as an onClick source.
    view = Utils.findRequiredView(source, R.id.summary_today, "field 'summaryToday' and method 'onClick'");
    target.summaryToday = Utils.castView(view, R.id.summary_today, "field 'summaryToday'", TextView.class);
    summaryTodayView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which then calls
    // selectTimeType.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_toMonth, "field 'summaryToMonth' and method 'onClick'");
    target.summaryToMonth = Utils.castView(view, R.id.summary_toMonth, "field 'summaryToMonth'", TextView.class);
    summaryToMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_all, "field 'summaryAll' and method 'onClick'");
    target.summaryAll = Utils.castView(view, R.id.summary_all, "field 'summaryAll'", TextView.class);
    summaryAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The non-clickable views need only the typed lookup, with no stored view and no listener.
    target.amountImg = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'amountImg'", ImageView.class);
    target.amountPross = Utils.findRequiredViewAsType(source, R.id.pross2, "field 'amountPross'", TextView.class);
    target.numImg = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'numImg'", ImageView.class);
    target.numPross = Utils.findRequiredViewAsType(source, R.id.pross3, "field 'numPross'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_2, "field 'unitTv'", TextView.class);
    target.unitTv2 = Utils.findRequiredViewAsType(source, R.id.unit_3, "field 'unitTv2'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    target.numChart = Utils.findRequiredViewAsType(source, R.id.chart_2, "field 'numChart'", AAChartView.class);
  }

  @Override
  public void unbind() {
    MerchantLossChartActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, and the local copy is then used to null each bound
    // field.
    this.target = null;

    target.titlebarView = null;
    target.summaryToday = null;
    target.summaryToMonth = null;
    target.summaryAll = null;
    target.amountImg = null;
    target.amountPross = null;
    target.numImg = null;
    target.numPross = null;
    target.unitTv = null;
    target.unitTv2 = null;
    target.chart = null;
    target.numChart = null;

    // The listeners are removed so the stored tab views stop forwarding taps to the released
    // activity.
    summaryTodayView.setOnClickListener(null);
    summaryTodayView = null;
    summaryToMonthView.setOnClickListener(null);
    summaryToMonthView = null;
    summaryAllView.setOnClickListener(null);
    summaryAllView = null;
  }
}
