/*
 * Connects DeviceRecallChooseAgentActivity's five view fields to views found by id under the given
 * root view, and clears them again on unbind.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class DeviceRecallChooseAgentActivity_ViewBinding implements Unbinder {
  public DeviceRecallChooseAgentActivity activity;

  public DeviceRecallChooseAgentActivity_ViewBinding(DeviceRecallChooseAgentActivity activity,
      View source) {
    this.activity = activity;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain all five ids with these view types.
    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    activity.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    activity.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    activity.ly_search = Utils.findRequiredViewAsType(source, R.id.ly_search, "field 'ly_search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceRecallChooseAgentActivity activity = this.activity;
    // unbind may run only once; a second call finds the back-reference already null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The back-reference is cleared first, which marks the binding as used before the view fields
    // are nulled.
    this.activity = null;
    activity.titlebarView = null;
    activity.recycler = null;
    activity.noDataLin = null;
    activity.editContent = null;
    activity.ly_search = null;
  }
}
