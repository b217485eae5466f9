/*
 * Connects DeviceRecallSelectionActivity's four view fields to views found by id, and routes
 * clicks on the close and recall views to the activity's onClick. Each clickable view is kept in a
 * field so that unbind can detach its listener.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class DeviceRecallSelectionActivity_ViewBinding implements Unbinder {
  public DeviceRecallSelectionActivity activity;

  public View closeView;

  public View recallView;

  /**
   * activity is final so that the anonymous listeners can call its onClick.
   */
  public DeviceRecallSelectionActivity_ViewBinding(final DeviceRecallSelectionActivity activity,
      View source) {
    this.activity = activity;
    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    activity.tv_TotalNum = Utils.findRequiredViewAsType(source, R.id.tv_TotalNum, "field 'tv_TotalNum'", TextView.class);
    activity.tv_nameCode = Utils.findRequiredViewAsType(source, R.id.tv_nameCode, "field 'tv_nameCode'", TextView.class);
    // findRequiredView fails when the id is absent from the layout; ButterKnife's
    // DebouncingOnClickListener hands accepted clicks to doClick, which forwards them to onClick.
    closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    recallView = Utils.findRequiredView(source, R.id.recall, "method 'onClick'");
    recallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRecallSelectionActivity activity = this.activity;
    // A second unbind call throws because the back-reference is already null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.recycler = null;
    activity.titlebarView = null;
    activity.tv_TotalNum = null;
    activity.tv_nameCode = null;

    // Listeners are removed and view references dropped, so the views no longer reach the
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
    recallView.setOnClickListener(null);
    recallView = null;
  }
}
