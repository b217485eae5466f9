/*
 * Connects a SalesManMerchantLossAdapter's six TextView fields to the views with matching ids
 * inside one row, and clears them again on unbind. The ButterKnife.bind call in the adapter's
 * convert creates one of these for each row it fills.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SalesManMerchantLossAdapter_ViewBinding implements Unbinder {
  public SalesManMerchantLossAdapter target;

  public SalesManMerchantLossAdapter_ViewBinding(SalesManMerchantLossAdapter target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the row has no view with that id, or
    // when the view is not a TextView. The row layout therefore needs all six ids.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.declineDay = Utils.findRequiredViewAsType(source, R.id.declineDay, "field 'declineDay'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", TextView.class);
    target.lastTranTime = Utils.findRequiredViewAsType(source, R.id.lastTranTime, "field 'lastTranTime'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesManMerchantLossAdapter target = this.target;
    // A binding can be unbound only once. target is nulled right after this check, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.storeName = null;
    target.declineDay = null;
    target.chart = null;
    target.lastTranTime = null;
    target.tv1 = null;
  }
}
