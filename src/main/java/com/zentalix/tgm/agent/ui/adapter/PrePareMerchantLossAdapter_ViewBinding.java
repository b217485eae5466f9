/*
 * Wires a PrePareMerchantLossAdapter's seven text fields to views found by id under a source view,
 * and clears them again in unbind, which may run only once.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class PrePareMerchantLossAdapter_ViewBinding implements Unbinder {
  public PrePareMerchantLossAdapter target;

  public PrePareMerchantLossAdapter_ViewBinding(PrePareMerchantLossAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView. This
    // adapter has no tv1 or lastTranTime, so its layout may omit those ids.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.declineDay = Utils.findRequiredViewAsType(source, R.id.declineDay, "field 'declineDay'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", TextView.class);
    target.directSubordinate = Utils.findRequiredViewAsType(source, R.id.directSubordinate, "field 'directSubordinate'", TextView.class);
    target.affiliatedAgent = Utils.findRequiredViewAsType(source, R.id.affiliatedAgent, "field 'affiliatedAgent'", TextView.class);
    target.affiliatedSalesperson = Utils.findRequiredViewAsType(source, R.id.affiliatedSalesperson, "field 'affiliatedSalesperson'", TextView.class);
  }

  @Override
  public void unbind() {
    PrePareMerchantLossAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above and throws.
    this.target = null;

    target.time = null;
    target.storeName = null;
    target.declineDay = null;
    target.chart = null;
    target.directSubordinate = null;
    target.affiliatedAgent = null;
    target.affiliatedSalesperson = null;
  }
}
