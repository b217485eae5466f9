/*
 * Connects SalseManBasicInformationFragment's view fields to the views of an inflated layout, and
 * routes clicks back to the fragment's onClick. The constructor looks up each id in source, casts
 * the view to the field's type and stores it on the target. The five clickable views also get a
 * DebouncingOnClickListener and are kept in fields of their own. unbind reverses this by nulling
 * the target's fields, detaching those listeners and dropping the target, and it may run only once
 * per binding.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

/**
 * target is non-null from construction until unbind, and that span is the lifetime of the binding.
 */
public class SalseManBasicInformationFragment_ViewBinding implements Unbinder {
  public SalseManBasicInformationFragment target;

  /**
   * The clickable views are kept here so unbind can clear their listeners after the target's
   * matching fields have been nulled.
   */
  public View viewCopy1;

  public View viewBtn1;

  public View viewCopy2;

  public View viewBtn2;

  public View viewApprovalStatus;

  public SalseManBasicInformationFragment_ViewBinding(
      final SalseManBasicInformationFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id: find it, cast it into the field, remember it, then
    // attach the listener.
    View view;
    // findRequiredViewAsType throws an exception whose message includes the description string if
    // the id is missing or the view has a different type.
    target.merchantType = Utils.findRequiredViewAsType(source, R.id.merchantType, "field 'merchantType'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.numbering = Utils.findRequiredViewAsType(source, R.id.numbering, "field 'numbering'", TextView.class);
    target.rl_telephone = Utils.findRequiredViewAsType(source, R.id.rl_telephone, "field 'rl_telephone'", RelativeLayout.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.storeType = Utils.findRequiredViewAsType(source, R.id.storeType, "field 'storeType'", TextView.class);
    target.rl_businessNumber = Utils.findRequiredViewAsType(source, R.id.rl_businessNumber, "field 'rl_businessNumber'", RelativeLayout.class);
    target.businessNumber = Utils.findRequiredViewAsType(source, R.id.businessNumber, "field 'businessNumber'", TextView.class);
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", TextView.class);
    // The description names both the field and the onClick method bound to this id, so a missing
    // view is reported with both.
    view = Utils.findRequiredView(source, R.id.approvalStatus, "field 'approvalStatus' and method 'onClick'");
    target.approvalStatus = Utils.castView(view, R.id.approvalStatus, "field 'approvalStatus'", TextView.class);
    viewApprovalStatus = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a double tap does not run onClick twice. It forwards the clicked view so that onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
    target.auditTime = Utils.findRequiredViewAsType(source, R.id.auditTime, "field 'auditTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_1, "field 'copy_1' and method 'onClick'");
    target.copy_1 = Utils.castView(view, R.id.copy_1, "field 'copy_1'", TextView.class);
    viewCopy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_2, "field 'copy_2' and method 'onClick'");
    target.copy_2 = Utils.castView(view, R.id.copy_2, "field 'copy_2'", TextView.class);
    viewCopy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'onClick'");
    target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", ImageView.class);
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'onClick'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", ImageView.class);
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subtypeLin = Utils.findRequiredViewAsType(source, R.id.subtypeLin, "field 'subtypeLin'", LinearLayout.class);
    target.enterpriseSubtype = Utils.findRequiredViewAsType(source, R.id.enterpriseSubtype, "field 'enterpriseSubtype'", TextView.class);
    target.specialIndustryEvent = Utils.findRequiredViewAsType(source, R.id.specialIndustryEvent, "field 'specialIndustryEvent'", TextView.class);
    target.enterpriseSubtypeRel = Utils.findRequiredViewAsType(source, R.id.enterpri_rel, "field 'enterpriseSubtypeRel'", RelativeLayout.class);
    // The constructor binds every field the fragment annotates, so a layout missing any of these
    // ids fails at bind time rather than later in initData.
    target.acquisitionChannel = Utils.findRequiredViewAsType(source, R.id.acquisition_channel, "field 'acquisitionChannel'", TextView.class);
  }

  @Override
  public void unbind() {
    SalseManBasicInformationFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as released before the fields are cleared, so a repeated call is
    // rejected by the check above.
    this.target = null;

    // After these assignments the fragment no longer references the view hierarchy, and any code
    // that reads these fields afterwards gets null.
    target.merchantType = null;
    target.storeName = null;
    target.fullName = null;
    target.numbering = null;
    target.rl_telephone = null;
    target.telephone = null;
    target.storeType = null;
    target.rl_businessNumber = null;
    target.businessNumber = null;
    target.businessScope = null;
    target.storeAddress = null;
    target.approvalStatus = null;
    target.submitTime = null;
    target.auditTime = null;
    target.copy_1 = null;
    target.copy_2 = null;
    target.btn_1 = null;
    target.btn_2 = null;
    target.subtypeLin = null;
    target.enterpriseSubtype = null;
    target.specialIndustryEvent = null;
    target.enterpriseSubtypeRel = null;
    target.acquisitionChannel = null;

    // The listeners are removed through the retained views because the target's fields for them
    // were already set to null above.
    viewApprovalStatus.setOnClickListener(null);
    viewApprovalStatus = null;
    viewCopy1.setOnClickListener(null);
    viewCopy1 = null;
    viewCopy2.setOnClickListener(null);
    viewCopy2 = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
  }
}
