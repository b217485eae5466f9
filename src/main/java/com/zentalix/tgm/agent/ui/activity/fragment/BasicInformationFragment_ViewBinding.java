/*
 * Finds the fragment's views by id in a given root view and stores them in its fields. Clicks on
 * five of those views all go to the fragment's single onClick. The constructor does all lookups at
 * once and keeps the clickable views so their listeners can be removed later. unbind clears every
 * field and listener and may run only once.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class BasicInformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and later checks it to reject a second call.
   */
  public BasicInformationFragment target;

  /**
   * This and the four fields below it are kept only so unbind can detach their click listeners.
   */
  public View viewApprovalStatus;

  public View viewCopy1;

  public View viewCopy2;

  public View viewBtn1;

  public View viewBtn2;

  public BasicInformationFragment_ViewBinding(final BasicInformationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the root or the view has another type;
    // the quoted text names the field in that error.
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
    // Clickable views are looked up and cast in two steps, so the same view object can be both
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.approvalStatus, "field 'approvalStatus' and method 'onClick'");
    target.approvalStatus = Utils.castView(view, R.id.approvalStatus, "field 'approvalStatus'", TextView.class);
    viewApprovalStatus = view;
    // The debouncing listener forwards the click to onClick, whose switch tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
    target.auditTime = Utils.findRequiredViewAsType(source, R.id.auditTime, "field 'auditTime'", TextView.class);
    // The copy views follow the same pattern; the fragment decides whether there is anything to
    // copy.
    view = Utils.findRequiredView(source, R.id.copy_1, "field 'copy_1' and method 'onClick'");
    target.copy_1 = Utils.castView(view, R.id.copy_1, "field 'copy_1'", TextView.class);
    viewCopy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_2, "field 'copy_2' and method 'onClick'");
    target.copy_2 = Utils.castView(view, R.id.copy_2, "field 'copy_2'", TextView.class);
    viewCopy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'onClick'");
    target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", ImageView.class);
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The listener is attached even though loadInformation may keep btn_2 hidden; it only fires
    // once the view is visible.
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'onClick'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", ImageView.class);
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The subtype and channel views are plain fields with no listener.
    target.subtypeLin = Utils.findRequiredViewAsType(source, R.id.subtypeLin, "field 'subtypeLin'", LinearLayout.class);
    target.enterpriseSubtype = Utils.findRequiredViewAsType(source, R.id.enterpriseSubtype, "field 'enterpriseSubtype'", TextView.class);
    target.specialIndustryEvent = Utils.findRequiredViewAsType(source, R.id.specialIndustryEvent, "field 'specialIndustryEvent'", TextView.class);
    target.acquisitionChannel = Utils.findRequiredViewAsType(source, R.id.acquisitionChannel, "field 'acquisitionChannel'", TextView.class);
    target.enterpriseSubtypeRel = Utils.findRequiredViewAsType(source, R.id.enterpriseSubtypeRel, "field 'enterpriseSubtypeRel'", RelativeLayout.class);
  }

  /**
   * Call this once the views are no longer used; the fragment holds no view after it returns.
   */
  @Override
  public void unbind() {
    BasicInformationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field keeps the fragment from holding views after they are gone.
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
    target.acquisitionChannel = null;
    target.enterpriseSubtypeRel = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' references
    // back to it.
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
