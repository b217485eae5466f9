/*
 * Looks up each of the eight views the activity marks with @BindView inside the given root view
 * and stores it in the matching activity field, failing with that field's name if a view is
 * missing or of the wrong type. unbind clears the same fields and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class DeviceAllocateActivity_ViewBinding implements Unbinder {
  public DeviceAllocateActivity target;

  /**
   * All binding happens in the constructor, so source must already contain every one of these ids.
   */
  public DeviceAllocateActivity_ViewBinding(DeviceAllocateActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131363155, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131363146, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, 2131362972, "field 'noDataLin'", LinearLayout.class);
    target.cb_all_select = Utils.findRequiredViewAsType(source, 2131362152, "field 'cb_all_select'", CheckBox.class);
    target.tv_num = Utils.findRequiredViewAsType(source, 2131363759, "field 'tv_num'", TextView.class);
    target.tv_Totalnum = Utils.findRequiredViewAsType(source, 2131363702, "field 'tv_Totalnum'", TextView.class);
    target.btn_comfirm = Utils.findRequiredViewAsType(source, 2131362090, "field 'btn_comfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceAllocateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind hits the check above instead of
    // writing to the activity again.
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.cb_all_select = null;
    target.tv_num = null;
    target.tv_Totalnum = null;
    target.btn_comfirm = null;
  }
}
