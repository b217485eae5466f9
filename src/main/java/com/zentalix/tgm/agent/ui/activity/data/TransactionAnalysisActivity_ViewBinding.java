/*
 * Connects TransactionAnalysisActivity's fields to views found in a source hierarchy, and sends
 * clicks on four of them to its onClick. The constructor looks up each view by id, casts it and
 * stores it in the activity. For the three tabs and the link it also keeps the view here and
 * installs a debouncing click listener. unbind reverses all of this: it clears the activity's
 * fields, removes the listeners and drops the kept views. It can run once only, because a second
 * call throws.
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

public class TransactionAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and checks for null to detect a repeated
   * call.
   */
  public TransactionAnalysisActivity target;

  /**
   * Kept so that unbind can remove this view's listener after the activity's own field has been
   * cleared.
   */
  public View yesterdayView;

  public View lastWeekView;

  public View lastMonthView;

  public View lookAtTheLowerView;

  public TransactionAnalysisActivity_ViewBinding(final TransactionAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when no view has this id or the view
    // has a different type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.numberOfRetainedMerchants = Utils.findRequiredViewAsType(source, R.id.numberOfRetainedMerchants, "field 'numberOfRetainedMerchants'", IconFontTextView.class);
    target.retainedMerchantTransaction = Utils.findRequiredViewAsType(source, R.id.retainedMerchantTransaction, "field 'retainedMerchantTransaction'", IconFontTextView.class);
    target.retainedMerchantsNum = Utils.findRequiredViewAsType(source, R.id.retainedMerchantsNum, "field 'retainedMerchantsNum'", IconFontTextView.class);
    target.averageStoreTurnover = Utils.findRequiredViewAsType(source, R.id.averageStoreTurnover, "field 'averageStoreTurnover'", IconFontTextView.class);
    target.storeNumber = Utils.findRequiredViewAsType(source, R.id.storeNumber, "field 'storeNumber'", IconFontTextView.class);
    target.transactionsAre = Utils.findRequiredViewAsType(source, R.id.transactionsAre, "field 'transactionsAre'", IconFontTextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.ll_data_analysis_item1_chart, "field 'chart'", AAChartView.class);
    // The view is found first and cast afterwards because it is needed twice, as the activity
    // field and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
    yesterdayView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap cannot
    // start selectPeriod or a screen launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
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
    view = Utils.findRequiredView(source, R.id.look_at_the_lower, "field 'lookAtTheLower' and method 'onClick'");
    target.lookAtTheLower = Utils.castView(view, R.id.look_at_the_lower, "field 'lookAtTheLower'", TextView.class);
    lookAtTheLowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unit labels are bound as plain fields, with no listener.
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.ll_data_analysis_item1_unit_tv, "field 'unitTv'", TextView.class);
    target.unitTv2 = Utils.findRequiredViewAsType(source, R.id.ll_data_analysis_item1_unit_tv2, "field 'unitTv2'", TextView.class);
    target.unitTv3 = Utils.findRequiredViewAsType(source, R.id.ll_data_analysis_item1_unit_tv3, "field 'unitTv3'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionAnalysisActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds any of the bound views.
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

    // The anonymous listener captures target, so removing it drops the view's last reference to
    // the activity.
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    lastWeekView.setOnClickListener(null);
    lastWeekView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    lookAtTheLowerView.setOnClickListener(null);
    lookAtTheLowerView = null;
  }
}
