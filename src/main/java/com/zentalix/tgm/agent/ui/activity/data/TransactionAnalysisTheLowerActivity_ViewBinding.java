/*
 * Connects TransactionAnalysisTheLowerActivity's fields to views found in a source hierarchy. It
 * routes clicks on the three period tabs to the activity's onClick through debouncing listeners,
 * and keeps those tab views so that unbind can remove the listeners later. The link view is bound
 * only as a field, with no listener, matching onClick, which does not handle it. unbind clears the
 * activity's fields and the kept views and throws if it is called a second time.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class TransactionAnalysisTheLowerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which uses the null to reject a second call.
   */
  public TransactionAnalysisTheLowerActivity target;

  /**
   * Kept so that unbind can still reach the view to remove its listener.
   */
  public View yesterdayView;

  public View lastWeekView;

  public View lastMonthView;

  public TransactionAnalysisTheLowerActivity_ViewBinding(
      final TransactionAnalysisTheLowerActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing or the view
    // has another type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.numberOfRetainedMerchants = Utils.findRequiredViewAsType(source, R.id.numberOfRetainedMerchants, "field 'numberOfRetainedMerchants'", IconFontTextView.class);
    target.retainedMerchantTransaction = Utils.findRequiredViewAsType(source, R.id.retainedMerchantTransaction, "field 'retainedMerchantTransaction'", IconFontTextView.class);
    target.retainedMerchantsNum = Utils.findRequiredViewAsType(source, R.id.retainedMerchantsNum, "field 'retainedMerchantsNum'", IconFontTextView.class);
    target.averageStoreTurnover = Utils.findRequiredViewAsType(source, R.id.averageStoreTurnover, "field 'averageStoreTurnover'", IconFontTextView.class);
    target.storeNumber = Utils.findRequiredViewAsType(source, R.id.storeNumber, "field 'storeNumber'", IconFontTextView.class);
    target.transactionsAre = Utils.findRequiredViewAsType(source, R.id.transactionsAre, "field 'transactionsAre'", IconFontTextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.ll_data_analysis_item1_chart, "field 'chart'", AAChartView.class);
    // The view is looked up once and then cast, because it serves both as the field and as the
    // listener's host.
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
    yesterdayView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a period change
    // is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_week, "field 'lastWeek' and method 'onClick'");
    target.lastWeek = Utils.castView(view, R.id.last_week, "field 'lastWeek'", TextView.class);
    lastWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_month, "field 'lastMonth' and method 'onClick'");
    target.lastMonth = Utils.castView(view, R.id.last_month, "field 'lastMonth'", TextView.class);
    lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, so the activity can hide it. No view is kept and no listener is set.
    target.lookAtTheLower = Utils.findRequiredViewAsType(source, R.id.look_at_the_lower, "field 'lookAtTheLower'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.ll_data_analysis_item1_unit_tv, "field 'unitTv'", TextView.class);
    target.unitTv2 = Utils.findRequiredViewAsType(source, R.id.ll_data_analysis_item1_unit_tv2, "field 'unitTv2'", TextView.class);
    target.unitTv3 = Utils.findRequiredViewAsType(source, R.id.ll_data_analysis_item1_unit_tv3, "field 'unitTv3'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionAnalysisTheLowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call throws before any view is touched.
    this.target = null;

    target.titlebarView = null;
    target.numberOfRetainedMerchants = null;
    target.retainedMerchantTransaction = null;
    target.retainedMerchantsNum = null;
    target.averageStoreTurnover = null;
    target.storeNumber = null;
    target.transactionsAre = null;
    target.chart = null;
    target.yesterday = null;
    target.lastWeek = null;
    target.lastMonth = null;
    target.lookAtTheLower = null;
    target.unitTv = null;
    target.unitTv2 = null;
    target.unitTv3 = null;

    // Removing the listener releases the anonymous listener's captured reference to the activity.
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    lastWeekView.setOnClickListener(null);
    lastWeekView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
  }
}
