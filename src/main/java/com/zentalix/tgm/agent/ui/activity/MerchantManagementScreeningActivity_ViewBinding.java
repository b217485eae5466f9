/*
 * Looks up each view the screening form needs by resource id and stores it in the activity's
 * fields. It also routes taps on six of those views to the activity's single onClick. The
 * constructor does all lookups and wiring at once, and unbind later nulls the fields and detaches
 * the listeners. The binding and its target therefore share the view references between those two
 * calls.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

/**
 * Holds the target plus the six clickable views, because unbind needs the views again to remove
 * their listeners after the target's fields are already null.
 */
public class MerchantManagementScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  public MerchantManagementScreeningActivity target;

  /**
   * This and the next five fields keep the clickable views separately from the target, so listener
   * removal does not depend on the target's fields.
   */
  public View submitDateView;

  public View auditDateView;

  public View policyView;

  public View managerView;

  public View resetView;

  public View commitView;

  /**
   * Each lookup uses the "required" variants, so an id absent from the layout, or a view of the
   * wrong class, throws at once with the quoted field text in the message instead of leaving a
   * null field.
   */
  public MerchantManagementScreeningActivity_ViewBinding(final MerchantManagementScreeningActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched once, cast into the target's field, kept here
    // for unbind, and then given the listener, so field and listener share one View instance.
    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editFullname = Utils.findRequiredViewAsType(source, R.id.edit_fullname, "field 'editFullname'", EditText.class);
    // Seventeen check boxes, btn_1 through btn_17, map one-to-one onto btn1 through btn17 with no
    // listeners attached here.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", CheckBox.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", CheckBox.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn3'", CheckBox.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn4'", CheckBox.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn_5, "field 'btn5'", CheckBox.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn_6, "field 'btn6'", CheckBox.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn_7, "field 'btn7'", CheckBox.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn_8, "field 'btn8'", CheckBox.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn_9, "field 'btn9'", CheckBox.class);
    target.btn10 = Utils.findRequiredViewAsType(source, R.id.btn_10, "field 'btn10'", CheckBox.class);
    target.btn11 = Utils.findRequiredViewAsType(source, R.id.btn_11, "field 'btn11'", CheckBox.class);
    target.btn12 = Utils.findRequiredViewAsType(source, R.id.btn_12, "field 'btn12'", CheckBox.class);
    target.btn13 = Utils.findRequiredViewAsType(source, R.id.btn_13, "field 'btn13'", CheckBox.class);
    target.btn14 = Utils.findRequiredViewAsType(source, R.id.btn_14, "field 'btn14'", CheckBox.class);
    target.btn15 = Utils.findRequiredViewAsType(source, R.id.btn_15, "field 'btn15'", CheckBox.class);
    target.btn16 = Utils.findRequiredViewAsType(source, R.id.btn_16, "field 'btn16'", CheckBox.class);
    target.btn17 = Utils.findRequiredViewAsType(source, R.id.btn_17, "field 'btn17'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_submitdate, "field 'rl_submitdate' and method 'onClick'");
    target.rl_submitdate = Utils.castView(view, R.id.rl_submitdate, "field 'rl_submitdate'", RelativeLayout.class);
    submitDateView = view;
    // All six listeners call the same target.onClick, so that method must tell the views apart by
    // id; the debouncing base class drops repeat taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_submitdate = Utils.findRequiredViewAsType(source, R.id.tv_submitdate, "field 'tv_submitdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auditdate, "field 'rl_auditdate' and method 'onClick'");
    target.rl_auditdate = Utils.castView(view, R.id.rl_auditdate, "field 'rl_auditdate'", RelativeLayout.class);
    auditDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_auditdate = Utils.findRequiredViewAsType(source, R.id.tv_auditdate, "field 'tv_auditdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_policy, "field 'rl_policy' and method 'onClick'");
    target.rl_policy = Utils.castView(view, R.id.rl_policy, "field 'rl_policy'", RelativeLayout.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the id differ here (tvPolicy reads R.id.tv_plicy), so renaming the id in
    // the layout means changing this line too.
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_plicy, "field 'tvPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager, "field 'rl_manager' and method 'onClick'");
    target.rl_manager = Utils.castView(view, R.id.rl_manager, "field 'rl_manager'", RelativeLayout.class);
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvManager is bound from R.id.tv_tuiguan; as with tvPolicy, the field name does not follow
    // the id.
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_tuiguan, "field 'tvManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are plain TextViews bound without listeners, so unbind only needs to null
    // them.
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so that a second unbind sees null
    // and throws rather than nulling fields twice.
    MerchantManagementScreeningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's hold on the view tree; any activity code that
    // touches these fields afterwards gets a NullPointerException.
    target.titlebarView = null;
    target.editName = null;
    target.editFullname = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn10 = null;
    target.btn11 = null;
    target.btn12 = null;
    target.btn13 = null;
    target.btn14 = null;
    target.btn15 = null;
    target.btn16 = null;
    target.btn17 = null;
    target.rl_submitdate = null;
    target.tv_submitdate = null;
    target.rl_auditdate = null;
    target.tv_auditdate = null;
    target.rl_policy = null;
    target.tvPolicy = null;
    target.rl_manager = null;
    target.tvManager = null;
    target.reset = null;
    target.commit = null;
    target.tv_6 = null;
    target.line = null;

    // Removing each listener stops later taps from calling onClick on an activity whose fields are
    // now null; each view reference is dropped only after its listener is removed.
    submitDateView.setOnClickListener(null);
    submitDateView = null;
    auditDateView.setOnClickListener(null);
    auditDateView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
