/*
 * Binds four views from a source view into the public fields of a TradingProfitFragment when
 * constructed, and unbind sets them back to null. Utils.findRequiredViewAsType throws if the
 * source lacks one of these ids, so the layout must contain all four.
 */
package com.zentalix.tgm.agent.ui.activity.template;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TradingProfitFragment_ViewBinding implements Unbinder {
  public TradingProfitFragment target;

  public TradingProfitFragment_ViewBinding(TradingProfitFragment target, View source) {
    this.target = target;

    target.assess = Utils.findRequiredViewAsType(source, 2131362000, "field 'assess'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131363146, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, 2131362972, "field 'noDataLin'", LinearLayout.class);
    target.assessRel = Utils.findRequiredViewAsType(source, 2131362001, "field 'assessRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TradingProfitFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assess = null;
    target.recycler = null;
    target.noDataLin = null;
    target.assessRel = null;
  }
}
