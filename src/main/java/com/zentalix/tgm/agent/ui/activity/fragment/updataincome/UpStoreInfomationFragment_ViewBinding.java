/*
 * Connects UpStoreInfomationFragment to its inflated layout. The constructor looks up each
 * required view under source and stores it in the fragment's fields. Most clickable views are
 * hooked to the one fragment.onClick(View) handler through debouncing listeners. The binding keeps
 * its own reference to every view that got a listener so unbind() can remove those listeners
 * later; the fragment's fields are not enough, because the five clickViewN views are never stored
 * on the fragment. The layout under source must already exist when the constructor runs, and a
 * second unbind() call throws.
 */
package com.zentalix.tgm.agent.ui.activity.fragment.updataincome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every field and listener set here
 * through one unbind() call.
 */
public class UpStoreInfomationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null here as "already unbound" and
   * throws on a repeated call.
   */
  public UpStoreInfomationFragment fragment;

  /**
   * Each xxxView field holds the plain View found for a clickable id. It is kept apart from the
   * typed fragment field so unbind() can still detach the listener after the fragment's fields are
   * nulled.
   */
  public View storeAddressView;
  public View businessScopeView;
  public View doorHeadImg1View;
  public View doorHeadImg2View;
  public View doorHeadImg3View;
  public View exampleFigure1View;
  public View exampleFigure2View;
  public View exampleFigure3View;
  public View lastStepView;
  public View xiaoweiView;
  public View getiView;
  public View qiyeView;
  public View againPhoto1View;
  public View againPhoto2View;
  public View againPhoto3View;
  public View right1View;
  public View coveringLetterTempImgView;
  public View operationalTypeView;
  public View onlineTypeView;
  public View againPhoto4View;
  public View photo4View;
  /**
   * clickView1 to clickView5 hold views that only carry a click listener and have no fragment
   * field, so this binding holds the only reference to them.
   */
  public View clickView1;
  public View clickView2;
  public View clickView3;
  public View clickView4;
  public View clickView5;

  /**
   * Binds in a fixed sequence, and any missing id or wrong widget type throws from ButterKnife's
   * Utils with the quoted description in the message. A layout change that drops or retypes one of
   * these ids therefore fails at bind time, not later as a null field.
   */
  public UpStoreInfomationFragment_ViewBinding(final UpStoreInfomationFragment fragment, View source) {
    this.fragment = fragment;

    // Views that only need a field use findRequiredViewAsType, which finds and casts in one call.
    fragment.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nestScrollview, "field 'nestScrollview'", NestedScrollView.class);
    // For a view that needs both a field and a listener, the view is found once as a plain View.
    // It is then cast for the fragment field, and the same instance is reused for the listener and
    // for storeAddressView.
    View view = Utils.findRequiredView(source, R.id.storeAddress, "field 'storeAddress' and method 'onClick'");
    fragment.storeAddress = Utils.castView(view, R.id.storeAddress, "field 'storeAddress'", TextView.class);
    storeAddressView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to doClick. Every
    // listener in this file calls the same fragment.onClick, so the fragment must tell views apart
    // by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessScope, "field 'businessScope' and method 'onClick'");
    fragment.businessScope = Utils.castView(view, R.id.businessScope, "field 'businessScope'", TextView.class);
    businessScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorHeadImg1, "field 'doorHeadImg1' and method 'onClick'");
    fragment.doorHeadImg1 = Utils.castView(view, R.id.doorHeadImg1, "field 'doorHeadImg1'", ImageView.class);
    doorHeadImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorHeadImg2, "field 'doorHeadImg2' and method 'onClick'");
    fragment.doorHeadImg2 = Utils.castView(view, R.id.doorHeadImg2, "field 'doorHeadImg2'", ImageView.class);
    doorHeadImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorHeadImg3, "field 'doorHeadImg3' and method 'onClick'");
    fragment.doorHeadImg3 = Utils.castView(view, R.id.doorHeadImg3, "field 'doorHeadImg3'", ImageView.class);
    doorHeadImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // merchantShortName is an input field with no listener, so no view reference is saved for it
    // and unbind() only nulls the fragment field.
    fragment.merchantShortName = Utils.findRequiredViewAsType(source, R.id.merchantShortName, "field 'merchantShortName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.exampleFigure_1, "field 'exampleFigure_1' and method 'onClick'");
    fragment.exampleFigure_1 = Utils.castView(view, R.id.exampleFigure_1, "field 'exampleFigure_1'", ImageView.class);
    exampleFigure1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exampleFigure_2, "field 'exampleFigure_2' and method 'onClick'");
    fragment.exampleFigure_2 = Utils.castView(view, R.id.exampleFigure_2, "field 'exampleFigure_2'", ImageView.class);
    exampleFigure2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exampleFigure_3, "field 'exampleFigure_3' and method 'onClick'");
    fragment.exampleFigure_3 = Utils.castView(view, R.id.exampleFigure_3, "field 'exampleFigure_3'", ImageView.class);
    exampleFigure3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.shorttitleBg = Utils.findRequiredViewAsType(source, R.id.shorttitleBg, "field 'shorttitleBg'", ImageView.class);
    // last_step is cast to LinearLayout; if the layout turns this id into another widget type,
    // castView throws here.
    view = Utils.findRequiredView(source, R.id.last_step, "field 'last_step' and method 'onClick'");
    fragment.last_step = Utils.castView(view, R.id.last_step, "field 'last_step'", LinearLayout.class);
    lastStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.merchantTypeLin = Utils.findRequiredViewAsType(source, R.id.merchantTypeLin, "field 'merchantTypeLin'", LinearLayout.class);
    // rl_xiaowei, rl_geti and rl_qiye are bound separately but share the single onClick handler,
    // so choosing among them is left to the fragment's id check.
    view = Utils.findRequiredView(source, R.id.rl_xiaowei, "field 'rl_xiaowei' and method 'onClick'");
    fragment.rl_xiaowei = Utils.castView(view, R.id.rl_xiaowei, "field 'rl_xiaowei'", LinearLayout.class);
    xiaoweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_geti, "field 'rl_geti' and method 'onClick'");
    fragment.rl_geti = Utils.castView(view, R.id.rl_geti, "field 'rl_geti'", LinearLayout.class);
    getiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qiye, "field 'rl_qiye' and method 'onClick'");
    fragment.rl_qiye = Utils.castView(view, R.id.rl_qiye, "field 'rl_qiye'", LinearLayout.class);
    qiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // againPhoto_1 to againPhoto_3 are LinearLayouts with their own listeners; the image views
    // image, image2 and image3 bound just after them get no listener.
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
    view = Utils.findRequiredView(source, R.id.againPhoto_3, "field 'againPhoto_3' and method 'onClick'");
    fragment.againPhoto_3 = Utils.castView(view, R.id.againPhoto_3, "field 'againPhoto_3'", LinearLayout.class);
    againPhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The image/image2/image3 and tv/tv2/tv3 views are display-only here: field bindings with no
    // click handling.
    fragment.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    fragment.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    fragment.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    fragment.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    fragment.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    fragment.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // right1 is clickable in this binding, so it gets both a fragment field and a saved view for
    // unbind().
    view = Utils.findRequiredView(source, R.id.right1, "field 'right1' and method 'onClick'");
    fragment.right1 = Utils.castView(view, R.id.right1, "field 'right1'", ImageView.class);
    right1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // coveringLetterLin and coveringLetterTempImgAgain are bound as fields only; of this group,
    // just coveringLetterTempImg receives clicks.
    fragment.coveringLetterLin = Utils.findRequiredViewAsType(source, R.id.coveringLetterLin, "field 'coveringLetterLin'", LinearLayout.class);
    fragment.coveringLetterTempImgAgain = Utils.findRequiredViewAsType(source, R.id.coveringLetterTempImgAgain, "field 'coveringLetterTempImgAgain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.coveringLetterTempImg, "field 'coveringLetterTempImg' and method 'onClick'");
    fragment.coveringLetterTempImg = Utils.castView(view, R.id.coveringLetterTempImg, "field 'coveringLetterTempImg'", ImageView.class);
    coveringLetterTempImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The RelativeLayout row is bound without a listener, and the click goes to the TextView
    // inside it. The same split is used for the online type row below.
    fragment.rlOperationalType = Utils.findRequiredViewAsType(source, R.id.rlOperationalType, "field 'rlOperationalType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.operationalType, "field 'operationalType' and method 'onClick'");
    fragment.operationalType = Utils.castView(view, R.id.operationalType, "field 'operationalType'", TextView.class);
    operationalTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.rlOnlineType = Utils.findRequiredViewAsType(source, R.id.rlOnlineType, "field 'rlOnlineType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.onlineType, "field 'onlineType' and method 'onClick'");
    fragment.onlineType = Utils.castView(view, R.id.onlineType, "field 'onlineType'", TextView.class);
    onlineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // rlOnlineName and onlineName are field-only; the EditText's input is read through the
    // fragment's field, not through a listener.
    fragment.rlOnlineName = Utils.findRequiredViewAsType(source, R.id.rlOnlineName, "field 'rlOnlineName'", RelativeLayout.class);
    fragment.onlineName = Utils.findRequiredViewAsType(source, R.id.onlineName, "field 'onlineName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.againPhoto_4, "field 'againPhoto_4' and method 'onClick'");
    fragment.againPhoto_4 = Utils.castView(view, R.id.againPhoto_4, "field 'againPhoto_4'", LinearLayout.class);
    againPhoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // photo_4 is clickable, as is againPhoto_4 above it, and both send their clicks to onClick.
    view = Utils.findRequiredView(source, R.id.photo_4, "field 'photo_4' and method 'onClick'");
    fragment.photo_4 = Utils.castView(view, R.id.photo_4, "field 'photo_4'", ImageView.class);
    photo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.mLlIcp = Utils.findRequiredViewAsType(source, R.id.mLlIcp, "field 'mLlIcp'", LinearLayout.class);
    // From here the ids are raw integers, not R.id constants, and each lookup has no field in its
    // description. The integers must equal the ids the layout is built with; if the generated ids
    // change, these lookups fail with IllegalStateException or find a different view.
    view = Utils.findRequiredView(source, 2131362971, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362215, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362771, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362244, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362247, "method 'onClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  /**
   * Reading this.fragment into a local and nulling it before any clearing makes a second call
   * throw a clear IllegalStateException. Without that guard, a second call would hit a
   * NullPointerException on the already-nulled xxxView fields.
   */
  @Override
  public void unbind() {
    UpStoreInfomationFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling the fragment's view fields releases the destroyed view hierarchy from the fragment.
    // Any fragment code that reads these fields after unbind() sees null.
    fragment.nestScrollview = null;
    fragment.storeAddress = null;
    fragment.businessScope = null;
    fragment.doorHeadImg1 = null;
    fragment.doorHeadImg2 = null;
    fragment.doorHeadImg3 = null;
    fragment.merchantShortName = null;
    fragment.exampleFigure_1 = null;
    fragment.exampleFigure_2 = null;
    fragment.exampleFigure_3 = null;
    fragment.shorttitleBg = null;
    fragment.last_step = null;
    fragment.merchantTypeLin = null;
    fragment.rl_xiaowei = null;
    fragment.rl_geti = null;
    fragment.rl_qiye = null;
    fragment.againPhoto_1 = null;
    fragment.againPhoto_2 = null;
    fragment.againPhoto_3 = null;
    fragment.image = null;
    fragment.image2 = null;
    fragment.image3 = null;
    fragment.tv = null;
    fragment.tv2 = null;
    fragment.tv3 = null;
    fragment.right1 = null;
    fragment.coveringLetterLin = null;
    fragment.coveringLetterTempImgAgain = null;
    fragment.coveringLetterTempImg = null;
    fragment.rlOperationalType = null;
    fragment.operationalType = null;
    fragment.rlOnlineType = null;
    fragment.onlineType = null;
    fragment.rlOnlineName = null;
    fragment.onlineName = null;
    fragment.againPhoto_4 = null;
    fragment.photo_4 = null;
    fragment.mLlIcp = null;

    // Removing each listener drops the anonymous listener, which captures the fragment, so the
    // views stop referencing it. The xxxView field is then nulled so the binding no longer holds
    // the view either.
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    businessScopeView.setOnClickListener(null);
    businessScopeView = null;
    doorHeadImg1View.setOnClickListener(null);
    doorHeadImg1View = null;
    doorHeadImg2View.setOnClickListener(null);
    doorHeadImg2View = null;
    doorHeadImg3View.setOnClickListener(null);
    doorHeadImg3View = null;
    exampleFigure1View.setOnClickListener(null);
    exampleFigure1View = null;
    exampleFigure2View.setOnClickListener(null);
    exampleFigure2View = null;
    exampleFigure3View.setOnClickListener(null);
    exampleFigure3View = null;
    lastStepView.setOnClickListener(null);
    lastStepView = null;
    xiaoweiView.setOnClickListener(null);
    xiaoweiView = null;
    getiView.setOnClickListener(null);
    getiView = null;
    qiyeView.setOnClickListener(null);
    qiyeView = null;
    againPhoto1View.setOnClickListener(null);
    againPhoto1View = null;
    againPhoto2View.setOnClickListener(null);
    againPhoto2View = null;
    againPhoto3View.setOnClickListener(null);
    againPhoto3View = null;
    right1View.setOnClickListener(null);
    right1View = null;
    coveringLetterTempImgView.setOnClickListener(null);
    coveringLetterTempImgView = null;
    operationalTypeView.setOnClickListener(null);
    operationalTypeView = null;
    onlineTypeView.setOnClickListener(null);
    onlineTypeView = null;
    againPhoto4View.setOnClickListener(null);
    againPhoto4View = null;
    photo4View.setOnClickListener(null);
    photo4View = null;
    // The listener-only views are released the same way. They exist only in this binding, so
    // skipping them would leave their listeners pointing at the fragment.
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
