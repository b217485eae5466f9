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

/**
 * Binds the fragment's views by resource id and routes every clickable row to the fragment's
 * single onClick, which must tell the rows apart by the clicked view's id. Create one instance per
 * inflated view tree and call unbind once when that tree is torn down.
 */
public class MineUmpayFragment_ViewBinding implements Unbinder {
  public MineUmpayFragment target;

  /** The other views whose clicks go to onClick, as its @OnClick list names them. */
  public View[] onClickViews;

  /**
   * Kept only so that unbind can detach this row's listener. The fragment never receives a field
   * for it.
   */
  public View orderLlView;

  public View sdkPayLlView;

  public View agreementLlView;

  public View headLlView;

  public View invoiceLlView;

  public View invoiceLl2View;

  public View newVersinLlView;

  public View servicePhoneLlView;

  public View logoffLlView;

  public View logoffLl1View;

  public View findCreatedMouthOrderLlView;

  public View findAmountAmountView;

  public View industryInfoLlView;

  public View modifyPwdLlView;

  /**
   * The fragment's fields must already be declared with matching types. Any id missing from the
   * source layout makes the required-view lookups throw, so binding is all or nothing.
   */
  public MineUmpayFragment_ViewBinding(final MineUmpayFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent or has
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.certificationStatus = Utils.findRequiredViewAsType(source, R.id.certification_status, "field 'certificationStatus'", ImageView.class);
    target.agencyName = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'agencyName'", TextView.class);
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.merchant_id, "field 'merchantId'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
    target.mouthAmount = Utils.findRequiredViewAsType(source, R.id.mouth_amount, "field 'mouthAmount'", IconFontTextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.newVersinImg = Utils.findRequiredViewAsType(source, R.id.new_versin_img, "field 'newVersinImg'", ImageView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    // The description names the method, so a missing row reports which onClick binding failed.
    view = Utils.findRequiredView(source, R.id.order_ll, "method 'onClick'");
    orderLlView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled. A double tap therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener holds the fragment through the captured target until unbind clears it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_pay_ll, "method 'onClick'");
    sdkPayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_ll, "method 'onClick'");
    agreementLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onClick'");
    headLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_ll, "method 'onClick'");
    invoiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_ll2, "method 'onClick'");
    invoiceLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_versin_ll, "method 'onClick'");
    newVersinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_phone_ll, "method 'onClick'");
    servicePhoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoff_ll, "method 'onClick'");
    logoffLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoff_ll1, "method 'onClick'");
    logoffLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_created_mouth_order_ll, "method 'onClick'");
    findCreatedMouthOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_amount_amount, "method 'onClick'");
    findAmountAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_info_ll, "method 'onClick'");
    industryInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPwd_ll, "method 'onClick'");
    modifyPwdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    int[] onClickIds = {R.id.tv_merchant_details_modify, R.id.rule_center, R.id.rl_settlement_account, R.id.rl_switch_versions, R.id.rl_setting, R.id.rl_invite_agent, R.id.rl_invite_merchants, R.id.ll_head_icon, R.id.ll_agency_name, R.id.tv_phone, R.id.rl_about_us, R.id.rl_agreement, R.id.rl_down_profit_stats, R.id.rl_hertzi_profit_list};
    onClickViews = new View[onClickIds.length];
    for (int i = 0; i < onClickIds.length; i++) {
      View clickView = Utils.findRequiredView(source, onClickIds[i], "method 'onClick'");
      onClickViews[i] = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  /**
   * Clears the fragment's view fields and detaches every listener. The views may outlive the
   * fragment, and the listeners would otherwise keep the fragment reachable.
   */
  @Override
  public void unbind() {
    MineUmpayFragment target = this.target;
    // A second unbind fails here rather than dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even a partly failed unbind is not retried.
    this.target = null;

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

    // Every row field was assigned in the constructor, so none of them is null here. Clearing the
    // listener releases the anonymous class that captured the fragment.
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
    for (View clickView : onClickViews) {
      clickView.setOnClickListener(null);
    }
    onClickViews = null;
  }
}
