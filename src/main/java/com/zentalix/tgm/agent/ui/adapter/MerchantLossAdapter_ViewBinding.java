/*
 * Attaches a MerchantLossAdapter's nine text fields, including tv1 and lastTranTime, to views
 * found by id under a source view, and detaches them in unbind. The lookups run in a different
 * order from the field declarations; each assignment is independent, so the order has no effect.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class MerchantLossAdapter_ViewBinding implements Unbinder {
  public MerchantLossAdapter target;

  public MerchantLossAdapter_ViewBinding(MerchantLossAdapter target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw, so the layout given
    // to the adapter must contain all nine ids.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.declineDay = Utils.findRequiredViewAsType(source, R.id.declineDay, "field 'declineDay'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", TextView.class);
    target.directSubordinate = Utils.findRequiredViewAsType(source, R.id.directSubordinate, "field 'directSubordinate'", TextView.class);
    target.affiliatedAgent = Utils.findRequiredViewAsType(source, R.id.affiliatedAgent, "field 'affiliatedAgent'", TextView.class);
    target.affiliatedSalesperson = Utils.findRequiredViewAsType(source, R.id.affiliatedSalesperson, "field 'affiliatedSalesperson'", TextView.class);
    target.lastTranTime = Utils.findRequiredViewAsType(source, R.id.lastTranTime, "field 'lastTranTime'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantLossAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so any later unbind hits the check above and
    // throws.
    this.target = null;

    // Nulls each field the constructor set. A field added to the adapter needs a matching line
    // both here and in the constructor.
    target.time = null;
    target.storeName = null;
    target.declineDay = null;
    target.chart = null;
    target.directSubordinate = null;
    target.affiliatedAgent = null;
    target.affiliatedSalesperson = null;
    target.lastTranTime = null;
    target.tv1 = null;
  }
}
