/*
 * Wires SettingActivity to its inflated layout and removes that wiring again. The constructor
 * looks up each view by id in source and stores the title bar, the switch and the lin container in
 * the activity's fields. The switch and three button views each get a DebouncingOnClickListener
 * that forwards every tap to target.onClick. The clickable views are also kept here so unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Held only so unbind can remove the click listener; the switch view is both a field on the
   * activity and a click source.
   */
  public View switchButtonView;

  public View clearCacheView;

  public View signOutView;

  public View agreementView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'onClick'");
    target.switchButton = Utils.castView(view, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    switchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // This view gets a listener but no activity field, so only this binding keeps a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.updatepsBt, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBt, "method 'onClick'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set10, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is set to null on the first call, so a second unbind fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.switchButton = null;
    target.lin = null;

    switchButtonView.setOnClickListener(null);
    switchButtonView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
