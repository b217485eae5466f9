/*
 * Binds the fragment's refresh layout, list and empty placeholder by resource id when the view is
 * created, failing if any of them is missing. unbind clears those three fields and the stored
 * target, so a second call throws instead of clearing the same bindings twice.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;

public class SalesManBusinessFragment_ViewBinding implements Unbinder {
  public SalesManBusinessFragment target;

  public SalesManBusinessFragment_ViewBinding(SalesManBusinessFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesManBusinessFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
