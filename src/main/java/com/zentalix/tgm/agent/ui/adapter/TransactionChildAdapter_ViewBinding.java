/*
 * Connects a TransactionChildAdapter's seven view fields to the views with matching ids in one row
 * and clears them on unbind. The fields are a LinearLayout, an ImageView and five TextViews. The
 * ButterKnife.bind call in the adapter's convert creates one per row.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionChildAdapter_ViewBinding implements Unbinder {
  public TransactionChildAdapter target;

  public TransactionChildAdapter_ViewBinding(TransactionChildAdapter target, View source) {
    this.target = target;

    // The lookup also checks the view's type. childLin must be a LinearLayout and img an
    // ImageView, or binding throws an exception naming the field.
    target.childLin = Utils.findRequiredViewAsType(source, R.id.childLin, "field 'childLin'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.amountToBeCredited = Utils.findRequiredViewAsType(source, R.id.amountToBeCredited, "field 'amountToBeCredited'", TextView.class);
    target.accountStatus = Utils.findRequiredViewAsType(source, R.id.accountStatus, "field 'accountStatus'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionChildAdapter target = this.target;
    // target is nulled immediately after this check, so a second unbind on the same binding
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared, including childLin, which convert never writes to.
    target.childLin = null;
    target.img = null;
    target.storeName = null;
    target.amount = null;
    target.amountToBeCredited = null;
    target.accountStatus = null;
    target.time = null;
  }
}
