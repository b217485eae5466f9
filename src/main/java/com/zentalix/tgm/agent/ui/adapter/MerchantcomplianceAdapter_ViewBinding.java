/*
 * Wires a MerchantcomplianceAdapter's five text fields to views found by id under a source view,
 * and clears them again in unbind, which may run only once.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class MerchantcomplianceAdapter_ViewBinding implements Unbinder {
  public MerchantcomplianceAdapter target;

  public MerchantcomplianceAdapter_ViewBinding(MerchantcomplianceAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not a TextView, so the
    // row layout must contain all five ids.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.accountStatus = Utils.findRequiredViewAsType(source, R.id.accountStatus, "field 'accountStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantcomplianceAdapter target = this.target;
    // Because the first unbind sets target to null, any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.name = null;
    target.amount = null;
    target.time = null;
    target.accountStatus = null;
  }
}
