package com.zentalix.tgm.agent.ui.activity.fragment.updataincome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of an UplegalpersonFragment layout to its fields. Every bound click goes to the
 * fragment's single onClick, and unbind may be called only once.
 */
public class UplegalpersonFragment_ViewBinding implements Unbinder {
  public UplegalpersonFragment fragment;

  /**
   * These keep the clickable views so their listeners can be removed in unbind, after the fragment
   * fields are nulled.
   */
  public View merchantNameView;
  public View againPhoto1View;
  public View againPhoto2View;
  public View idCardTypeView;
  public View clickView1;
  public View clickView2;
  public View clickView3;
  public View clickView4;
  public View clickView5;

  /**
   * Every lookup is required, so a missing id or a wrong type throws during construction. Fields
   * assigned before the failure stay set.
   */
  public UplegalpersonFragment_ViewBinding(final UplegalpersonFragment fragment, View source) {
    this.fragment = fragment;

    fragment.cardPositive = Utils.findRequiredViewAsType(source, 2131362137, "field 'cardPositive'", ImageView.class);
    fragment.cardReverse = Utils.findRequiredViewAsType(source, 2131362139, "field 'cardReverse'", ImageView.class);
    fragment.cardName = Utils.findRequiredViewAsType(source, 2131362135, "field 'cardName'", TextView.class);
    fragment.cardNumber = Utils.findRequiredViewAsType(source, 2131362136, "field 'cardNumber'", TextView.class);
    fragment.cardsTime = Utils.findRequiredViewAsType(source, 2131362148, "field 'cardsTime'", TextView.class);
    fragment.cardeTime = Utils.findRequiredViewAsType(source, 2131362144, "field 'cardeTime'", TextView.class);
    View view = Utils.findRequiredView(source, 2131362861, "field 'merchantName' and method 'onClick'");
    fragment.merchantName = Utils.castView(view, 2131362861, "field 'merchantName'", TextView.class);
    merchantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.name = Utils.findRequiredViewAsType(source, 2131362930, "field 'name'", EditText.class);
    fragment.phone = Utils.findRequiredViewAsType(source, 2131363058, "field 'phone'", EditText.class);
    fragment.idCard = Utils.findRequiredViewAsType(source, 2131362573, "field 'idCard'", EditText.class);
    fragment.shorttitleBg = Utils.findRequiredViewAsType(source, 2131363351, "field 'shorttitleBg'", ImageView.class);
    view = Utils.findRequiredView(source, 2131361951, "field 'againPhoto_1' and method 'onClick'");
    fragment.againPhoto_1 = Utils.castView(view, 2131361951, "field 'againPhoto_1'", LinearLayout.class);
    againPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361953, "field 'againPhoto_2' and method 'onClick'");
    fragment.againPhoto_2 = Utils.castView(view, 2131361953, "field 'againPhoto_2'", LinearLayout.class);
    againPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // right1 is bound here only as a field, with no click handler, unlike the store information
    // binding, where the same id is clickable.
    fragment.right1 = Utils.findRequiredViewAsType(source, 2131363193, "field 'right1'", ImageView.class);
    view = Utils.findRequiredView(source, 2131362575, "field 'idCardType' and method 'onClick'");
    fragment.idCardType = Utils.castView(view, 2131362575, "field 'idCardType'", TextView.class);
    idCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.rlIdCardType = Utils.findRequiredViewAsType(source, 2131363222, "field 'rlIdCardType'", RelativeLayout.class);
    fragment.documentBack = Utils.findRequiredViewAsType(source, 2131363728, "field 'documentBack'", TextView.class);
    fragment.documentFront = Utils.findRequiredViewAsType(source, 2131363729, "field 'documentFront'", TextView.class);
    // These views are bound only for clicks, with no fragment field, so the binding holds the only
    // reference used to detach their listeners.
    view = Utils.findRequiredView(source, 2131363095, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362970, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362215, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362138, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362140, "method 'onClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because the fragment reference has already been
   * cleared.
   */
  @Override
  public void unbind() {
    UplegalpersonFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After this the fragment's view fields are null, so any use of them before the next bind will
    // throw NullPointerException.
    fragment.cardPositive = null;
    fragment.cardReverse = null;
    fragment.cardName = null;
    fragment.cardNumber = null;
    fragment.cardsTime = null;
    fragment.cardeTime = null;
    fragment.merchantName = null;
    fragment.name = null;
    fragment.phone = null;
    fragment.idCard = null;
    fragment.shorttitleBg = null;
    fragment.againPhoto_1 = null;
    fragment.againPhoto_2 = null;
    fragment.right1 = null;
    fragment.idCardType = null;
    fragment.rlIdCardType = null;
    fragment.documentBack = null;
    fragment.documentFront = null;

    // Detaching the listeners stops the retained views from holding the fragment through the
    // anonymous listeners and from calling onClick after unbind.
    merchantNameView.setOnClickListener(null);
    merchantNameView = null;
    againPhoto1View.setOnClickListener(null);
    againPhoto1View = null;
    againPhoto2View.setOnClickListener(null);
    againPhoto2View = null;
    idCardTypeView.setOnClickListener(null);
    idCardTypeView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
  }
}
