/*
 * Connects a SalesManPrePareMerchantLossAdapter's four TextView fields to the views with matching
 * ids in a row, and clears them on unbind. Each call to ButterKnife.bind in the adapter's convert
 * creates one of these.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SalesManPrePareMerchantLossAdapter_ViewBinding implements Unbinder {
  public SalesManPrePareMerchantLossAdapter target;

  public SalesManPrePareMerchantLossAdapter_ViewBinding(SalesManPrePareMerchantLossAdapter target,
      View source) {
    this.target = target;

    // Any missing id, or any view that is not a TextView, makes the lookup throw an exception
    // naming the field.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.declineDay = Utils.findRequiredViewAsType(source, R.id.declineDay, "field 'declineDay'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesManPrePareMerchantLossAdapter target = this.target;
    // target is cleared right after this check, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.storeName = null;
    target.declineDay = null;
    target.chart = null;
  }
}
