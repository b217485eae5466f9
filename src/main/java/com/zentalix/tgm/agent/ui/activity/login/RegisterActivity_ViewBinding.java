/*
 * Binds RegisterActivity's views from an inflated layout to the activity's fields, sends taps on
 * four of them to its onClick, and undoes all of this in unbind. The constructor looks up each ID
 * under the given root view and assigns the typed fields. It also attaches debounced listeners and
 * keeps the four clickable views here, so unbind can later detach their listeners. unbind may run
 * only once, after construction, and leaves every bound activity field null.
 */
package com.zentalix.tgm.agent.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the sign that the bindings are already
   * released.
   */
  public RegisterActivity activity;

  public View getCodeView;

  public View protocolImgView;

  /**
   * clickViewOne and clickViewTwo hold the close and register views, which have no activity field;
   * they are kept only so unbind can remove their listeners.
   */
  public View clickViewOne;

  public View clickViewTwo;

  public RegisterActivity_ViewBinding(final RegisterActivity activity, View view) {
    this.activity = activity;

    View target;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the layout
    // lacks the ID or the view is not the expected type. The layout and these fields must
    // therefore change together.
    activity.referralCode = Utils.findRequiredViewAsType(view, R.id.referral_code, "field 'referralCode'", EditText.class);
    activity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", EditText.class);
    activity.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", EditText.class);
    activity.smsCode = Utils.findRequiredViewAsType(view, R.id.sms_code, "field 'smsCode'", EditText.class);
    activity.pass = Utils.findRequiredViewAsType(view, R.id.pass, "field 'pass'", EditText.class);
    target = Utils.findRequiredView(view, R.id.get_code, "field 'getCode' and method 'onClick'");
    activity.getCode = Utils.castView(target, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = target;
    // Every listener passes the tapped view to the one onClick, which has to tell the four sources
    // apart from v. The debouncing base ignores taps that arrive before the main thread re-enables
    // clicks after the previous one.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.protocol_img, "field 'protocolImg' and method 'onClick'");
    activity.protocolImg = Utils.castView(target, R.id.protocol_img, "field 'protocolImg'", ImageView.class);
    protocolImgView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.line1 = Utils.findRequiredView(view, R.id.line1, "field 'line1'");
    activity.line2 = Utils.findRequiredView(view, R.id.line2, "field 'line2'");
    activity.line3 = Utils.findRequiredView(view, R.id.line3, "field 'line3'");
    activity.line4 = Utils.findRequiredView(view, R.id.line4, "field 'line4'");
    activity.line5 = Utils.findRequiredView(view, R.id.line5, "field 'line5'");
    activity.agreementTv = Utils.findRequiredViewAsType(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    activity.agreementTv2 = Utils.findRequiredViewAsType(view, R.id.agreement_tv2, "field 'agreementTv2'", TextView.class);
    target = Utils.findRequiredView(view, R.id.img_close, "method 'onClick'");
    clickViewOne = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.register_btn, "method 'onClick'");
    clickViewTwo = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity activity = this.activity;
    // A second call fails here because the first call already set activity to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.referralCode = null;
    activity.phone = null;
    activity.name = null;
    activity.smsCode = null;
    activity.pass = null;
    activity.getCode = null;
    activity.protocolImg = null;
    activity.line1 = null;
    activity.line2 = null;
    activity.line3 = null;
    activity.line4 = null;
    activity.line5 = null;
    activity.agreementTv = null;
    activity.agreementTv2 = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable after unbinding.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    protocolImgView.setOnClickListener(null);
    protocolImgView = null;
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
  }
}
