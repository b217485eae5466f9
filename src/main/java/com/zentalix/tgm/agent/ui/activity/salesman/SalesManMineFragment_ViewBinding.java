/*
 * Connects the fragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view, stores the seven typed views in the fragment's fields,
 * and gives each of the thirteen clickable views a debouncing listener that forwards to the
 * fragment's onClick. Those clickable views are also kept in fields here. unbind undoes all of
 * this exactly once: it clears the fragment's fields, removes every listener and drops the stored
 * views.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class SalesManMineFragment_ViewBinding implements Unbinder {
  public SalesManMineFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener later; the fields are named
   * after the view ids.
   */
  public View eventPolicyView;

  public View settlementView;

  public View inviteMerchantView;

  public View rlAboutusView;

  public View rlAgreementView;

  public View personalCenterIconView;

  public View personalCenterNameView;

  public View newVersionView;

  public View settingView;

  public View rlInviteAgentView;

  public View rlInviteMerchantView;

  public View clBottomView;

  public View callServiceView;

  /**
   * findRequiredViewAsType and findRequiredView throw an exception naming the field or method text
   * when a view is missing from source, so the layout must contain every listed id.
   */
  public SalesManMineFragment_ViewBinding(final SalesManMineFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup; its value is copied to a field before the next view
    // replaces it.
    View view;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.headIcon, "field 'headIcon'", ImageView.class);
    target.certificationStatus = Utils.findRequiredViewAsType(source, R.id.certificationStatus, "field 'certificationStatus'", ImageView.class);
    target.agencyName = Utils.findRequiredViewAsType(source, R.id.agencyName, "field 'agencyName'", TextView.class);
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.merchant_id, "field 'merchantId'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    target.newVersinImg = Utils.findRequiredViewAsType(source, R.id.new_versin_img, "field 'newVersinImg'", ImageView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.servicePhone, "field 'servicePhone'", TextView.class);
    // Every click listener forwards the clicked view unchanged, so the fragment's switch on the
    // view id decides the action. The debouncing base class drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.event_policy, "method 'onClick'");
    eventPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement, "method 'onClick'");
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_merchant, "method 'onClick'");
    inviteMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "method 'onClick'");
    rlAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_icon, "method 'onClick'");
    personalCenterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_name, "method 'onClick'");
    personalCenterNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_version, "method 'onClick'");
    newVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_agent, "method 'onClick'");
    rlInviteAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_merchant, "method 'onClick'");
    rlInviteMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Wired like the others, even though the fragment's case for this id takes no action.
    view = Utils.findRequiredView(source, R.id.cl_bottom, "method 'onClick'");
    clBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.callService, "method 'onClick'");
    callServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target.
   */
  @Override
  public void unbind() {
    SalesManMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the fragment from holding views of the destroyed layout.
    target.headIcon = null;
    target.certificationStatus = null;
    target.agencyName = null;
    target.merchantId = null;
    target.versionName = null;
    target.newVersinImg = null;
    target.servicePhone = null;

    // Listeners are removed before the references are dropped; otherwise a retained view would
    // still call into the fragment.
    eventPolicyView.setOnClickListener(null);
    eventPolicyView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    inviteMerchantView.setOnClickListener(null);
    inviteMerchantView = null;
    rlAboutusView.setOnClickListener(null);
    rlAboutusView = null;
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
    personalCenterIconView.setOnClickListener(null);
    personalCenterIconView = null;
    personalCenterNameView.setOnClickListener(null);
    personalCenterNameView = null;
    newVersionView.setOnClickListener(null);
    newVersionView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    rlInviteAgentView.setOnClickListener(null);
    rlInviteAgentView = null;
    rlInviteMerchantView.setOnClickListener(null);
    rlInviteMerchantView = null;
    clBottomView.setOnClickListener(null);
    clBottomView = null;
    callServiceView.setOnClickListener(null);
    callServiceView = null;
  }
}
