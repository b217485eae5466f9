/*
 * Binds UplegalpersonFragment's layout. The constructor fills the fragment's card, name, phone and
 * document view fields from source. It routes nine clickable views to the fragment's single
 * onClick(View) through debouncing listeners. Views with listeners are also kept here so unbind()
 * can detach them; five of them (next, save, phone_tips and the two card layouts) are never stored
 * on the fragment. A second unbind() call throws IllegalStateException.
 */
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

import com.zentalix.tgm.agent.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding here with one unbind()
 * call.
 */
public class UplegalpersonFragment_ViewBinding implements Unbinder {
  public UplegalpersonFragment fragment;

  /**
   * These fields hold each view that got a listener, so unbind() can clear its listener
   * independently of the fragment's fields.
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
   * Each lookup throws if its id is missing from source. The cast in castView or the AsType
   * variant also throws if the widget has a different class.
   */
  public UplegalpersonFragment_ViewBinding(final UplegalpersonFragment fragment, View source) {
    this.fragment = fragment;

    fragment.cardPositive = Utils.findRequiredViewAsType(source, R.id.cardPositive, "field 'cardPositive'", ImageView.class);
    fragment.cardReverse = Utils.findRequiredViewAsType(source, R.id.cardReverse, "field 'cardReverse'", ImageView.class);
    fragment.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    fragment.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    fragment.cardsTime = Utils.findRequiredViewAsType(source, R.id.cardsTime, "field 'cardsTime'", TextView.class);
    fragment.cardeTime = Utils.findRequiredViewAsType(source, R.id.cardeTime, "field 'cardeTime'", TextView.class);
    // The field name and layout id differ here (merchantName vs merchant_name). The description
    // string carries the field name, so a failure message names the field.
    View view = Utils.findRequiredView(source, R.id.merchant_name, "field 'merchantName' and method 'onClick'");
    fragment.merchantName = Utils.castView(view, R.id.merchant_name, "field 'merchantName'", TextView.class);
    merchantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    fragment.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // idCard is bound from the idCardNumber id; renaming either side alone would not break the
    // other, as long as the id still exists in the layout.
    fragment.idCard = Utils.findRequiredViewAsType(source, R.id.idCardNumber, "field 'idCard'", EditText.class);
    fragment.shorttitleBg = Utils.findRequiredViewAsType(source, R.id.shorttitleBg, "field 'shorttitleBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.againPhoto_1, "field 'againPhoto_1' and method 'onClick'");
    fragment.againPhoto_1 = Utils.castView(view, R.id.againPhoto_1, "field 'againPhoto_1'", LinearLayout.class);
    againPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.againPhoto_2, "field 'againPhoto_2' and method 'onClick'");
    fragment.againPhoto_2 = Utils.castView(view, R.id.againPhoto_2, "field 'againPhoto_2'", LinearLayout.class);
    againPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // right1 is a plain ImageView field here with no listener, unlike the store-information
    // binding, where right1 is clickable.
    fragment.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.idCardType, "field 'idCardType' and method 'onClick'");
    fragment.idCardType = Utils.castView(view, R.id.idCardType, "field 'idCardType'", TextView.class);
    idCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.rlIdCardType = Utils.findRequiredViewAsType(source, R.id.rl_idCardType, "field 'rlIdCardType'", RelativeLayout.class);
    fragment.documentBack = Utils.findRequiredViewAsType(source, R.id.documentBack, "field 'documentBack'", TextView.class);
    fragment.documentFront = Utils.findRequiredViewAsType(source, R.id.documentFront, "field 'documentFront'", TextView.class);
    // next and save are listener-only views. They call the same handler as every other view here,
    // so the fragment must branch on v's id.
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tips, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Taps on the outer card layouts reach onClick; the cardPositive and cardReverse images bound
    // above have no listener of their own.
    view = Utils.findRequiredView(source, R.id.cardPositiveLayout, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardReverseLayout, "method 'onClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  /**
   * The local copy and the immediate null make a repeated call fail with IllegalStateException
   * before any listener is touched.
   */
  @Override
  public void unbind() {
    UplegalpersonFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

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

    // Detaching listeners drops the anonymous classes that capture the fragment, and nulling the
    // saved views leaves the binding holding no views.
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
