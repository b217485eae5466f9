/*
 * Finds the login screen's views in a source view, stores them in the LoginActivity's fields, and
 * sends clicks on seven of them to the activity's single onClick, which tells them apart by the
 * clicked view. The constructor does all lookups and listener wiring at once. unbind undoes that
 * work and may run only once per instance. Views that get a listener are also kept in this
 * object's own fields, so unbind can detach the listeners after the activity's references are
 * cleared.
 */
package com.zentalix.tgm.agent.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

/**
 * Holds the activity and each view that was given a click listener; target becomes null after
 * unbind, which is how a second unbind is detected.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View passSeeView;

  public View clearView;

  public View rememberPasswordView;

  public View forgotPasswordView;

  public View registerBtnView;

  public View actionView;

  public View loginView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of another type fails here, with the quoted text
    // naming the field or method in the message, instead of later as a null or cast error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_see, "field 'passSee' and method 'onClick'");
    target.passSee = Utils.castView(view, R.id.pass_see, "field 'passSee'", ImageView.class);
    passSeeView = view;
    // The debouncing listener drops rapid repeat clicks on any of these views until the previous
    // click has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_password, "field 'rememberPassword' and method 'onClick'");
    target.rememberPassword = Utils.castView(view, R.id.remember_password, "field 'rememberPassword'", ImageView.class);
    rememberPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.passwordRel = Utils.findRequiredViewAsType(source, R.id.password_rel, "field 'passwordRel'", RelativeLayout.class);
    target.phoneRel = Utils.findRequiredViewAsType(source, R.id.phone_rel, "field 'phoneRel'", RelativeLayout.class);
    // From here on, views are bound only for clicks, so the activity gets no field for them, only
    // this binding keeps a reference.
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is looked up by a raw numeric resource id instead of an R constant; otherwise it
    // is wired and stored like the others.
    view = Utils.findRequiredView(source, 2131362491, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before anything else is released.
    this.target = null;

    // Drop the activity's view references so the views can be released along with the activity.
    target.phone = null;
    target.pass = null;
    target.passSee = null;
    target.clear = null;
    target.rememberPassword = null;
    target.passwordRel = null;
    target.phoneRel = null;

    // Each listener is removed before its view field is cleared, because that field is the only
    // handle to the view kept here.
    passSeeView.setOnClickListener(null);
    passSeeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    rememberPasswordView.setOnClickListener(null);
    rememberPasswordView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
