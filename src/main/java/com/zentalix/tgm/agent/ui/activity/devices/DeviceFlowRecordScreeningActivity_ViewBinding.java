/*
 * Binds the screening activity's views. The constructor looks up each required view by id in the
 * given source view and stores it in the matching activity field. Six of those views also get a
 * debounced click listener, and all six forward to the activity's single onClick method. unbind
 * clears every activity field filled here and removes the six listeners, and calling it a second
 * time throws. The binding keeps its own references to the clickable views so it can still remove
 * their listeners after the activity's fields are cleared.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class DeviceFlowRecordScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  public DeviceFlowRecordScreeningActivity target;

  /**
   * Kept only so unbind can detach this row's listener; the other five View fields below serve the
   * same purpose for their rows and buttons.
   */
  public View createTimeView;

  public View subordinateView;

  public View deviceModelView;

  public View agentView;

  public View resetView;

  public View commitView;

  public DeviceFlowRecordScreeningActivity_ViewBinding(final DeviceFlowRecordScreeningActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing from source or the view has
    // another type. A layout lacking any of these ids therefore fails here at bind time rather
    // than later inside the activity.
    target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", RadioGroup.class);
    target.stockStatusAll = Utils.findRequiredViewAsType(source, R.id.stockStatusAll, "field 'stockStatusAll'", RadioButton.class);
    target.warehousing = Utils.findRequiredViewAsType(source, R.id.warehousing, "field 'warehousing'", RadioButton.class);
    target.Allocate = Utils.findRequiredViewAsType(source, R.id.Allocate, "field 'Allocate'", RadioButton.class);
    target.recall = Utils.findRequiredViewAsType(source, R.id.recall, "field 'recall'", RadioButton.class);
    // The view is found once as a plain View, and castView then checks its type for the field. The
    // description string names both the field and the method, so an error message points at either
    // use.
    view = Utils.findRequiredView(source, R.id.rl_CreateTime, "field 'rl_CreateTime' and method 'onClick'");
    target.rl_CreateTime = Utils.castView(view, R.id.rl_CreateTime, "field 'rl_CreateTime'", RelativeLayout.class);
    createTimeView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // fast double tap calls onClick once. Each row and button passes only the clicked view, which
    // is all onClick has to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subordinate, "field 'rl_subordinate' and method 'onClick'");
    target.rl_subordinate = Utils.castView(view, R.id.rl_subordinate, "field 'rl_subordinate'", RelativeLayout.class);
    subordinateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Devicemodel, "field 'rl_Devicemodel' and method 'onClick'");
    target.rl_Devicemodel = Utils.castView(view, R.id.rl_Devicemodel, "field 'rl_Devicemodel'", RelativeLayout.class);
    deviceModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agent, "field 'rl_agent' and method 'onClick'");
    target.rl_agent = Utils.castView(view, R.id.rl_agent, "field 'rl_agent'", RelativeLayout.class);
    agentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_CreateTime = Utils.findRequiredViewAsType(source, R.id.tv_CreateTime, "field 'tv_CreateTime'", TextView.class);
    target.tv_subordinate = Utils.findRequiredViewAsType(source, R.id.tv_subordinate, "field 'tv_subordinate'", TextView.class);
    target.tv_Devicemodel = Utils.findRequiredViewAsType(source, R.id.tv_Devicemodel, "field 'tv_Devicemodel'", TextView.class);
    target.tv_agent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tv_agent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    DeviceFlowRecordScreeningActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, any activity code that reads these fields will see null.
    target.rg_1 = null;
    target.stockStatusAll = null;
    target.warehousing = null;
    target.Allocate = null;
    target.recall = null;
    target.rl_CreateTime = null;
    target.rl_subordinate = null;
    target.rl_Devicemodel = null;
    target.rl_agent = null;
    target.tv_CreateTime = null;
    target.tv_subordinate = null;
    target.tv_Devicemodel = null;
    target.tv_agent = null;
    target.reset = null;
    target.commit = null;
    target.titlebarView = null;

    // Listeners are removed through the binding's own references because the matching activity
    // fields were already nulled above.
    createTimeView.setOnClickListener(null);
    createTimeView = null;
    subordinateView.setOnClickListener(null);
    subordinateView = null;
    deviceModelView.setOnClickListener(null);
    deviceModelView = null;
    agentView.setOnClickListener(null);
    agentView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
