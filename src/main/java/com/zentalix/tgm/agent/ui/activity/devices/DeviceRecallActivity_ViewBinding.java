/*
 * Finds the activity's nine views in a root view by id, each lookup required and type-checked
 * through ButterKnife's Utils, and clears them again on unbind.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class DeviceRecallActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields. A null value marks the bindings as already cleared.
   */
  public DeviceRecallActivity target;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails while binding.
   */
  public DeviceRecallActivity_ViewBinding(DeviceRecallActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_nameCode = Utils.findRequiredViewAsType(source, R.id.tv_nameCode, "field 'tv_nameCode'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.cb_all_select = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cb_all_select'", CheckBox.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_Totalnum = Utils.findRequiredViewAsType(source, R.id.tv_Totalnum, "field 'tv_Totalnum'", TextView.class);
    target.btn_comfirm = Utils.findRequiredViewAsType(source, R.id.btn_comfirm, "field 'btn_comfirm'", Button.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target before it
   * clears the fields.
   */
  @Override
  public void unbind() {
    DeviceRecallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_nameCode = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.cb_all_select = null;
    target.tv_num = null;
    target.tv_Totalnum = null;
    target.btn_comfirm = null;
  }
}
