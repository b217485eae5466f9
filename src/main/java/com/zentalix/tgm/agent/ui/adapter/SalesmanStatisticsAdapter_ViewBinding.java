/*
 * Connects a SalesmanStatisticsAdapter's five TextView fields to the views with matching ids in
 * one row, and nulls them again on unbind. The adapter's ButterKnife.bind call creates one for
 * each row it fills.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SalesmanStatisticsAdapter_ViewBinding implements Unbinder {
  public SalesmanStatisticsAdapter target;

  public SalesmanStatisticsAdapter_ViewBinding(SalesmanStatisticsAdapter target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the row layout lacks this id or the view is not a
    // TextView.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.devices = Utils.findRequiredViewAsType(source, R.id.devices, "field 'devices'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesmanStatisticsAdapter target = this.target;
    // Nulling target after this check makes unbind a one-time operation per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.amount = null;
    target.num = null;
    target.devices = null;
    target.store = null;
  }
}
