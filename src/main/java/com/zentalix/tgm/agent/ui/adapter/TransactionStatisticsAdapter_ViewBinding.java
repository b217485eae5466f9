/*
 * Connects a TransactionStatisticsAdapter's seven view fields to the views with matching ids in
 * one row, and nulls them on unbind. The fields are six TextViews and one ImageView. The
 * ButterKnife.bind call in the adapter's convert creates one binding per row it fills.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionStatisticsAdapter_ViewBinding implements Unbinder {
  public TransactionStatisticsAdapter target;

  public TransactionStatisticsAdapter_ViewBinding(TransactionStatisticsAdapter target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // progressImg must be an ImageView in the row layout. Like every lookup here, a missing id or
    // wrong type throws an exception naming the field.
    target.progressImg = Utils.findRequiredViewAsType(source, R.id.progressImg, "field 'progressImg'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.amountUnit = Utils.findRequiredViewAsType(source, R.id.amountUnit, "field 'amountUnit'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.numUnit = Utils.findRequiredViewAsType(source, R.id.numUnit, "field 'numUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionStatisticsAdapter target = this.target;
    // target is cleared right after this check, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.progressImg = null;
    target.progress = null;
    target.amount = null;
    target.amountUnit = null;
    target.num = null;
    target.numUnit = null;
  }
}
