/*
 * Binds the activity's layout views to its public fields by id, in the generated ButterKnife
 * style, and clears them again on unbind. Both steps touch the same seven fields, which must stay
 * non-private because they are assigned directly from this class.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SalesManDirectMerchantActivity_ViewBinding implements Unbinder {
  public SalesManDirectMerchantActivity target;

  public SalesManDirectMerchantActivity_ViewBinding(SalesManDirectMerchantActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, naming the field in
    // the message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_qiye = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tv_qiye'", IconFontTextView.class);
    target.tv_xiaowei = Utils.findRequiredViewAsType(source, R.id.tv_xiaowei, "field 'tv_xiaowei'", IconFontTextView.class);
    target.tv_geti = Utils.findRequiredViewAsType(source, R.id.tv_geti, "field 'tv_geti'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    SalesManDirectMerchantActivity target = this.target;
    // A second unbind throws because target is nulled on the first call; the fields are then set
    // to null so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.noDataLin = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.tv_qiye = null;
    target.tv_xiaowei = null;
    target.tv_geti = null;
  }
}
