/*
 * Connects the legal-person fragment to its inflated layout. The constructor fills the fragment's
 * view fields by id, using plain typed lookups for display and input views. Clickable views are
 * looked up, cast and given a debouncing listener that calls the fragment's single onClick(View).
 * Click-wired views are kept in this binder's own fields so unbind() can detach their listeners.
 * unbind() may run only once: it clears the fragment's fields, then this binder's listeners and
 * references.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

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
 * Holds the fragment as target and one untyped View reference per click-wired view, used only by
 * unbind() to remove listeners.
 */
public class GeTilegalpersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() tests it to reject a repeated call.
   */
  public GeTilegalpersonFragment target;

  public View viewMerchantName;

  public View viewAgainPhoto1;

  public View viewAgainPhoto2;

  public View viewAgainPhoto3;

  public View viewHandCardPositive;

  public View viewIdCardType;

  public View viewPhoneArea;

  public View viewPeopleCard;

  public View viewContactAddress;

  public View viewCardPositiveLin;

  public View viewCardReverseLin;

  /**
   * source must contain every id used below with a compatible view class, or the constructor
   * throws IllegalStateException from the first failing lookup. target is final because the
   * anonymous listeners call onClick on it.
   */
  public GeTilegalpersonFragment_ViewBinding(final GeTilegalpersonFragment target, View source) {
    this.target = target;

    View view;
    // cardPositive and cardReverse are bound without listeners. Taps on those areas come from
    // card_positive_layout and card_reverse_layout near the end, which are wired for clicks only.
    target.cardPositive = Utils.findRequiredViewAsType(source, R.id.card_positive, "field 'cardPositive'", ImageView.class);
    target.cardReverse = Utils.findRequiredViewAsType(source, R.id.card_reverse, "field 'cardReverse'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.cardsTime = Utils.findRequiredViewAsType(source, R.id.cards_time, "field 'cardsTime'", TextView.class);
    target.cardeTime = Utils.findRequiredViewAsType(source, R.id.card_etime, "field 'cardeTime'", TextView.class);
    // merchantName is the first view that is both a fragment field and a click target: it is
    // fetched raw, cast to TextView and kept in viewMerchantName for unbind().
    view = Utils.findRequiredView(source, R.id.merchant_name, "field 'merchantName' and method 'onClick'");
    target.merchantName = Utils.castView(view, R.id.merchant_name, "field 'merchantName'", TextView.class);
    viewMerchantName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // name, phone and idCard are EditText fields bound for direct access, with no listener and no
    // reference kept here.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.shorttitleBg = Utils.findRequiredViewAsType(source, R.id.shorttitle_bg, "field 'shorttitleBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.again_photo_1, "field 'againPhoto_1' and method 'onClick'");
    target.againPhoto_1 = Utils.castView(view, R.id.again_photo_1, "field 'againPhoto_1'", LinearLayout.class);
    viewAgainPhoto1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_photo_2, "field 'againPhoto_2' and method 'onClick'");
    target.againPhoto_2 = Utils.castView(view, R.id.again_photo_2, "field 'againPhoto_2'", LinearLayout.class);
    viewAgainPhoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // right1 is taken from R.id.right_1 as an ImageView with no listener, unlike the
    // store-information binder, where right1 is clickable.
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right_1, "field 'right1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.again_photo_3, "field 'againPhoto_3' and method 'onClick'");
    target.againPhoto_3 = Utils.castView(view, R.id.again_photo_3, "field 'againPhoto_3'", LinearLayout.class);
    viewAgainPhoto3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These containers are checked against their exact layout classes, so mLlContactPhone and the
    // following two must be RelativeLayouts even though mLlHandCard is a LinearLayout.
    target.mLlHandCard = Utils.findRequiredViewAsType(source, R.id.ll_hand_card, "field 'mLlHandCard'", LinearLayout.class);
    target.mLlContactPhone = Utils.findRequiredViewAsType(source, R.id.rl_contact_phone, "field 'mLlContactPhone'", RelativeLayout.class);
    target.mLlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'mLlEmail'", RelativeLayout.class);
    target.mLlIcCardAddr = Utils.findRequiredViewAsType(source, R.id.rl_ic_card_addr, "field 'mLlIcCardAddr'", RelativeLayout.class);
    target.idCardAddr = Utils.findRequiredViewAsType(source, R.id.id_card_addr, "field 'idCardAddr'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hand_card_positive, "field 'handCardPositive' and method 'onClick'");
    target.handCardPositive = Utils.castView(view, R.id.hand_card_positive, "field 'handCardPositive'", ImageView.class);
    viewHandCardPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_type, "field 'idCardType' and method 'onClick'");
    target.idCardType = Utils.castView(view, R.id.id_card_type, "field 'idCardType'", TextView.class);
    viewIdCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlIdCardType, documentBack and documentFront are the last plain lookups; unbind() nulls the
    // same set of fragment fields.
    target.rlIdCardType = Utils.findRequiredViewAsType(source, R.id.rl_id_card_type, "field 'rlIdCardType'", RelativeLayout.class);
    target.documentBack = Utils.findRequiredViewAsType(source, R.id.document_back, "field 'documentBack'", TextView.class);
    target.documentFront = Utils.findRequiredViewAsType(source, R.id.document_front, "field 'documentFront'", TextView.class);
    // The remaining views are click targets only. contact_phone_tip is kept in viewPhoneArea,
    // btn_previous_step in viewPeopleCard and btn_commit in viewContactAddress.
    view = Utils.findRequiredView(source, R.id.contact_phone_tip, "method 'onClick'");
    viewPhoneArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous_step, "method 'onClick'");
    viewPeopleCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewContactAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_positive_layout, "method 'onClick'");
    viewCardPositiveLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_reverse_layout, "method 'onClick'");
    viewCardReverseLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a repeated call fails at
    // the check below.
    GeTilegalpersonFragment target = this.target;
    // Throws rather than ignoring a second call, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and any fragment code that still reads them
    // gets null.
    target.cardPositive = null;
    target.cardReverse = null;
    target.cardName = null;
    target.cardNumber = null;
    target.cardsTime = null;
    target.cardeTime = null;
    target.merchantName = null;
    target.name = null;
    target.phone = null;
    target.idCard = null;
    target.shorttitleBg = null;
    target.againPhoto_1 = null;
    target.againPhoto_2 = null;
    target.right1 = null;
    target.againPhoto_3 = null;
    target.mLlHandCard = null;
    target.mLlContactPhone = null;
    target.mLlEmail = null;
    target.mLlIcCardAddr = null;
    target.idCardAddr = null;
    target.email = null;
    target.contactPhone = null;
    target.handCardPositive = null;
    target.idCardType = null;
    target.rlIdCardType = null;
    target.documentBack = null;
    target.documentFront = null;

    // Each listener captures target, so it is detached before the reference is dropped, leaving no
    // path from the old views back to the fragment.
    viewMerchantName.setOnClickListener(null);
    viewMerchantName = null;
    viewAgainPhoto1.setOnClickListener(null);
    viewAgainPhoto1 = null;
    viewAgainPhoto2.setOnClickListener(null);
    viewAgainPhoto2 = null;
    viewAgainPhoto3.setOnClickListener(null);
    viewAgainPhoto3 = null;
    viewHandCardPositive.setOnClickListener(null);
    viewHandCardPositive = null;
    viewIdCardType.setOnClickListener(null);
    viewIdCardType = null;
    viewPhoneArea.setOnClickListener(null);
    viewPhoneArea = null;
    viewPeopleCard.setOnClickListener(null);
    viewPeopleCard = null;
    viewContactAddress.setOnClickListener(null);
    viewContactAddress = null;
    viewCardPositiveLin.setOnClickListener(null);
    viewCardPositiveLin = null;
    viewCardReverseLin.setOnClickListener(null);
    viewCardReverseLin = null;
  }
}
