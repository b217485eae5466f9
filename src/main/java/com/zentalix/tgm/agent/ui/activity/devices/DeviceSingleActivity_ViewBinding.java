/*
 * Binds the nine @BindView fields of DeviceSingleActivity to views found under the given root
 * view, and sets them back to null on unbind. No listeners are attached here; the activity sets up
 * its own title bar and refresh callbacks.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class DeviceSingleActivity_ViewBinding implements Unbinder {
  public DeviceSingleActivity activity;

  /**
   * Each lookup fails with the quoted description if the id is missing or the view has another
   * type, so the layout must contain all nine views.
   */
  public DeviceSingleActivity_ViewBinding(DeviceSingleActivity activity, View view) {
    this.activity = activity;
    activity.titlebarView=Utils.findRequiredViewAsType(view, R.id.title,
            "field 'titlebarView'", TitlebarView.class);
    activity.refreshLayout=Utils.findRequiredViewAsType(view, R.id.refreshLayout,
            "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.recycler=Utils.findRequiredViewAsType(view, R.id.gm_recyclerview,
            "field 'recycler'", RecyclerView.class);
    activity.noDataLin=Utils.findRequiredViewAsType(view, R.id.noDataLin,
            "field 'noDataLin'", ConstraintLayout.class);
    activity.totalNum=Utils.findRequiredViewAsType(view, R.id.totalNum,
            "field 'totalNum'", IconFontTextView.class);
    activity.inStockNum=Utils.findRequiredViewAsType(view, R.id.inStockNum,
            "field 'inStockNum'", IconFontTextView.class);
    activity.outStockNum=Utils.findRequiredViewAsType(view, R.id.outStockNum,
            "field 'outStockNum'", IconFontTextView.class);
    activity.unbindNum=Utils.findRequiredViewAsType(view, R.id.unbindNum,
            "field 'unbindNum'", IconFontTextView.class);
    activity.bindedNum=Utils.findRequiredViewAsType(view, R.id.bindedNum,
            "field 'bindedNum'", IconFontTextView.class);
  }

  /**
   * Calling unbind a second time throws, because activity is nulled on the first call. After that
   * the activity's view fields are null until it is bound again.
   */
  @Override
  public void unbind() {
    DeviceSingleActivity mactivity = this.activity;
    if (mactivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    mactivity.titlebarView=null;
    mactivity.refreshLayout=null;
    mactivity.recycler=null;
    mactivity.noDataLin=null;
    mactivity.totalNum=null;
    mactivity.inStockNum=null;
    mactivity.outStockNum=null;
    mactivity.unbindNum=null;
    mactivity.bindedNum=null;
  }
}
