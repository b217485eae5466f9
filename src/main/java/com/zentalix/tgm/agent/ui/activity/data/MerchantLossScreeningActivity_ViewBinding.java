/*
 * Connects the screening activity's views by id when constructed and releases them in unbind. Four
 * filter labels are bound both as fields and as click sources. The reset and submit buttons are
 * bound only for clicks. All six clickable views get debounced listeners that forward to
 * target.onClick, and each is kept in a field so unbind can remove its listener. Required lookups
 * throw during construction if a view is missing or has the wrong type.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class MerchantLossScreeningActivity_ViewBinding implements Unbinder {
  public MerchantLossScreeningActivity target;

  /**
   * These references exist only so unbind can detach listeners. Only four of them correspond to
   * fields on the target.
   */
  public View tvPolicyView;
  public View tvManagerView;
  public View tvSalesmanrView;
  public View submitDateView;
  public View resetView;
  public View backView;

  public MerchantLossScreeningActivity_ViewBinding(final MerchantLossScreeningActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // One lookup serves both the field cast and the listener, because these ids are both fields
    // and onClick sources.
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onClick'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salesmanr, "field 'tvSalesmanr' and method 'onClick'");
    target.tvSalesmanr = Utils.castView(view, R.id.tv_salesmanr, "field 'tvSalesmanr'", TextView.class);
    tvSalesmanrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submitdate, "field 'tv_submitdate' and method 'onClick'");
    target.tv_submitdate = Utils.castView(view, R.id.tv_submitdate, "field 'tv_submitdate'", TextView.class);
    submitDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reset is bound only for its click, so the target has no field for it.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    // The field named backView holds the submit button, whose click leads to submitFilters.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantLossScreeningActivity target = this.target;
    // A second unbind throws rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four labels and the titlebar are fields on the target, so only those are nulled
    // here.
    target.titlebarView = null;
    target.tvPolicy = null;
    target.tvManager = null;
    target.tvSalesmanr = null;
    target.tv_submitdate = null;

    // Each of the six stored views has its listener removed so taps no longer reach the released
    // activity.
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    tvSalesmanrView.setOnClickListener(null);
    tvSalesmanrView = null;
    submitDateView.setOnClickListener(null);
    submitDateView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
