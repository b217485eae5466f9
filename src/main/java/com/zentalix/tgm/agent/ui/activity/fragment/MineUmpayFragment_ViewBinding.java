/*
 * Connects a MineUmpayFragment to its layout. The constructor looks up eleven views under source
 * and stores them directly into the fragment's fields. It then finds fourteen more views whose
 * clicks all go to the fragment's single onClick, and keeps each of those views in a field of this
 * class. unbind undoes this: it nulls the fragment's view fields, detaches every listener and
 * drops the kept views. unbind works only once per binding, and the kept views exist here only so
 * unbind can reach them.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.R;

public class MineUmpayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; once it is null, a further unbind call throws.
   */
  public MineUmpayFragment target;

  /**
   * Holds the view with id tv_merchant_details_modify; this field's name and the names of its
   * siblings below do not match the ids they hold.
   */
  public View orderLlView;

  /**
   * Holds the rl_settlement_account view.
   */
  public View sdkPayLlView;

  public View agreementLlView;

  public View headLlView;

  public View invoiceLlView;

  public View invoiceLl2View;

  /**
   * Holds the rl_switch_versions view; the fragment's newVersinImg field is a different view,
   * image_new_version.
   */
  public View newVersinLlView;

  public View servicePhoneLlView;

  /**
   * Holds rl_about_us, and logoffLl1View below holds ll_agency_name.
   */
  public View logoffLlView;

  public View logoffLl1View;

  public View findCreatedMouthOrderLlView;

  public View findAmountAmountView;

  public View industryInfoLlView;

  public View modifyPwdLlView;

  /**
   * Every lookup here is required, so if source lacks any listed id, or a view has an unexpected
   * type, Utils throws an IllegalStateException whose text includes the quoted field or method
   * description.
   */
  public MineUmpayFragment_ViewBinding(final MineUmpayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class in one step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'headIcon'", ImageView.class);
    target.certificationStatus = Utils.findRequiredViewAsType(source, R.id.iv_certification_status, "field 'certificationStatus'", ImageView.class);
    target.agencyName = Utils.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'agencyName'", TextView.class);
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.tv_merchant_id, "field 'merchantId'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.icon_font_amount, "field 'amount'", IconFontTextView.class);
    target.mouthAmount = Utils.findRequiredViewAsType(source, R.id.icon_font_mouth_amount, "field 'mouthAmount'", IconFontTextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'versionName'", TextView.class);
    target.newVersinImg = Utils.findRequiredViewAsType(source, R.id.image_new_version, "field 'newVersinImg'", ImageView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'servicePhone'", TextView.class);
    // Click-only views are not stored on the fragment; the local view is reused for each lookup
    // and copied into its field before the next one.
    view = Utils.findRequiredView(source, R.id.tv_merchant_details_modify, "method 'onClick'");
    orderLlView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The fragment's
    // onClick receives the tapped view and must tell the fourteen sources apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settlement_account, "method 'onClick'");
    sdkPayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    agreementLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "method 'onClick'");
    headLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_agent, "method 'onClick'");
    invoiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_merchants, "method 'onClick'");
    invoiceLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_versions, "method 'onClick'");
    newVersinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_phone is the clickable view, separate from the tv_service_phone text view bound to the
    // fragment's servicePhone field above.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    servicePhoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    logoffLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agency_name, "method 'onClick'");
    logoffLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_down_profit_stats, "method 'onClick'");
    findCreatedMouthOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hertzi_profit_list, "method 'onClick'");
    findAmountAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_center, "method 'onClick'");
    industryInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    modifyPwdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once and only after the constructor has finished, since it dereferences
   * every kept view field.
   */
  @Override
  public void unbind() {
    MineUmpayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before anything else, so a repeated call fails at the check
    // above instead of running twice.
    this.target = null;

    // Nulling these fields stops the fragment from holding references to the layout's views after
    // unbinding.
    target.refreshLayout = null;
    target.scrollView = null;
    target.headIcon = null;
    target.certificationStatus = null;
    target.agencyName = null;
    target.merchantId = null;
    target.amount = null;
    target.mouthAmount = null;
    target.versionName = null;
    target.newVersinImg = null;
    target.servicePhone = null;

    // Each anonymous listener captured the final target, so it is removed before its view
    // reference is dropped. Otherwise a view that outlives the binding could still call onClick
    // and keep the fragment reachable.
    orderLlView.setOnClickListener(null);
    orderLlView = null;
    sdkPayLlView.setOnClickListener(null);
    sdkPayLlView = null;
    agreementLlView.setOnClickListener(null);
    agreementLlView = null;
    headLlView.setOnClickListener(null);
    headLlView = null;
    invoiceLlView.setOnClickListener(null);
    invoiceLlView = null;
    invoiceLl2View.setOnClickListener(null);
    invoiceLl2View = null;
    newVersinLlView.setOnClickListener(null);
    newVersinLlView = null;
    servicePhoneLlView.setOnClickListener(null);
    servicePhoneLlView = null;
    logoffLlView.setOnClickListener(null);
    logoffLlView = null;
    logoffLl1View.setOnClickListener(null);
    logoffLl1View = null;
    findCreatedMouthOrderLlView.setOnClickListener(null);
    findCreatedMouthOrderLlView = null;
    findAmountAmountView.setOnClickListener(null);
    findAmountAmountView = null;
    industryInfoLlView.setOnClickListener(null);
    industryInfoLlView = null;
    modifyPwdLlView.setOnClickListener(null);
    modifyPwdLlView = null;
  }
}
