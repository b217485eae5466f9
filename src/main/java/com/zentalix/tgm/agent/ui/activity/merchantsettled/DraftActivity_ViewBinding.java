/*
 * Assigns the draft screen's four bound views from the given root, failing if any required id is
 * missing, and clears them in unbind. No click listeners are installed here, because the activity
 * sets its own.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class DraftActivity_ViewBinding implements Unbinder {
  public DraftActivity target;

  public DraftActivity_ViewBinding(DraftActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DraftActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
