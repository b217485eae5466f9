/*
 * Connects SalesManSettingActivity's fields and click handler to views found in a source view, and
 * disconnects them in unbind. The constructor assigns title, switch_button and lin to the target's
 * fields. It also attaches a DebouncingOnClickListener that forwards to target.onClick on
 * switch_button, btnback, logout and the view with id 2131361874. Each clickable view is kept in a
 * field so unbind can later remove its listener.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SalesManSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to detect a second unbind call.
   */
  public SalesManSettingActivity target;

  /**
   * Holds the switch_button view so unbind can remove its listener; the next three fields do the
   * same for btnback, logout and the view with id 2131361874.
   */
  public View view2131363468;

  public View view2131362164;

  public View view2131362772;

  public View view2131361874;

  public SalesManSettingActivity_ViewBinding(final SalesManSettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing from the layout or, for the typed calls, has
    // the wrong type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'onClick'");
    target.switchButton = Utils.castView(view, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view2131363468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnback, "method 'onClick'");
    view2131362164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    view2131362772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361874, "method 'onClick'");
    view2131361874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesManSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.switchButton = null;
    target.lin = null;

    // Removing the listeners stops these views from calling onClick on the activity after it has
    // been released.
    view2131363468.setOnClickListener(null);
    view2131363468 = null;
    view2131362164.setOnClickListener(null);
    view2131362164 = null;
    view2131362772.setOnClickListener(null);
    view2131362772 = null;
    view2131361874.setOnClickListener(null);
    view2131361874 = null;
  }
}
