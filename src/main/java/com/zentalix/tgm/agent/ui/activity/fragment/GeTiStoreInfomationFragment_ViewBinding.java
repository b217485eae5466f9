/*
 * Connects the store-information fragment to its inflated layout. The constructor looks up every
 * view by id in the given root and stores the typed views in the fragment's fields. It also sends
 * every clickable view's clicks through a debouncing listener to the fragment's single
 * onClick(View). Each click-wired view is kept in a field of this binder so that unbind() can
 * later detach its listener. unbind() is meant to run once, after the fragment is done with its
 * views: it nulls the fragment's view fields, removes every listener set here and drops this
 * binder's own view references.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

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
 * Keeps the fragment as target plus one untyped View reference for each click-wired view; those
 * references exist so unbind() can remove the listeners the constructor set.
 */
public class GeTiStoreInfomationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); null here is how a second unbind()
   * call is detected.
   */
  public GeTiStoreInfomationFragment target;

  /**
   * Each of these fields holds the same view object the constructor registered a click listener
   * on, either alongside a typed fragment field or on its own.
   */
  public View viewStoreAddress;

  public View viewBusinessScope;

  public View viewDoorHeadImg1;

  public View viewDoorHeadImg2;

  public View viewDoorHeadImg3;

  public View viewExampleFigure1;

  public View viewExampleFigure2;

  public View viewExampleFigure3;

  public View viewAgainPhoto1;

  public View viewAgainPhoto2;

  public View viewAgainPhoto3;

  public View viewRight1;

  public View viewZfbMccScope;

  public View viewCoveringLetterTempImgAgain;

  public View viewCoveringLetterTempImg;

  public View viewOperationalType;

  public View viewOnlineType;

  public View viewAgainPhoto4;

  public View viewPhoto4;

  /**
   * Holds the view found at R.id.next1, which is wired for clicks only and has no matching
   * fragment field; the names of this and the next five fields do not follow their ids, so check
   * the constructor before relying on them.
   */
  public View viewRmputerSystem;

  public View viewContactAddress;

  public View viewIsCircleShop;

  public View viewSign;

  public View viewCoveringLetterLength;

  public View viewCoveringLetterInvalid;

  /**
   * source must be the inflated root that contains every id used below. target is final because
   * each anonymous listener captures it and calls back into it.
   */
  public GeTiStoreInfomationFragment_ViewBinding(final GeTiStoreInfomationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // NestedScrollView, and the description string goes into that message. A layout edit that
    // drops or retypes a view therefore fails here when binding, not later in the fragment.
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nestScrollview, "field 'nestScrollview'", NestedScrollView.class);
    // For views that are both a field and a click target, the lookup is split in two.
    // findRequiredView fetches the raw view, castView checks its type for the fragment field, and
    // the raw reference is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.store_address, "field 'storeAddress' and method 'onClick'");
    target.storeAddress = Utils.castView(view, R.id.store_address, "field 'storeAddress'", TextView.class);
    viewStoreAddress = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view forwards to the same onClick(View), so the fragment must tell them
        // apart by v.getId(). Adding a clickable view to the layout means adding a branch there as
        // well as a binding here.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_scope, "field 'businessScope' and method 'onClick'");
    target.businessScope = Utils.castView(view, R.id.business_scope, "field 'businessScope'", TextView.class);
    viewBusinessScope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_head_img_1, "field 'doorHeadImg1' and method 'onClick'");
    target.doorHeadImg1 = Utils.castView(view, R.id.door_head_img_1, "field 'doorHeadImg1'", ImageView.class);
    viewDoorHeadImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_head_img_2, "field 'doorHeadImg2' and method 'onClick'");
    target.doorHeadImg2 = Utils.castView(view, R.id.door_head_img_2, "field 'doorHeadImg2'", ImageView.class);
    viewDoorHeadImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_head_img_3, "field 'doorHeadImg3' and method 'onClick'");
    target.doorHeadImg3 = Utils.castView(view, R.id.door_head_img_3, "field 'doorHeadImg3'", ImageView.class);
    viewDoorHeadImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // merchantShortName is bound for reading and writing only and gets no listener, so this binder
    // keeps no reference to it and unbind() just nulls the fragment field.
    target.merchantShortName = Utils.findRequiredViewAsType(source, R.id.merchant_short_name, "field 'merchantShortName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.example_figure_1, "field 'exampleFigure_1' and method 'onClick'");
    target.exampleFigure_1 = Utils.castView(view, R.id.example_figure_1, "field 'exampleFigure_1'", ImageView.class);
    viewExampleFigure1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.example_figure_2, "field 'exampleFigure_2' and method 'onClick'");
    target.exampleFigure_2 = Utils.castView(view, R.id.example_figure_2, "field 'exampleFigure_2'", ImageView.class);
    viewExampleFigure2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.example_figure_3, "field 'exampleFigure_3' and method 'onClick'");
    target.exampleFigure_3 = Utils.castView(view, R.id.example_figure_3, "field 'exampleFigure_3'", ImageView.class);
    viewExampleFigure3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // shorttitleBg is likewise a plain typed lookup with no click handling.
    target.shorttitleBg = Utils.findRequiredViewAsType(source, R.id.shorttitle_bg, "field 'shorttitleBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.again_photo_1, "field 'againPhoto_1' and method 'onClick'");
    // againPhoto_1 must be a LinearLayout in the layout; any other view class makes castView throw
    // with this field's name in the message.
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
    view = Utils.findRequiredView(source, R.id.again_photo_3, "field 'againPhoto_3' and method 'onClick'");
    target.againPhoto_3 = Utils.castView(view, R.id.again_photo_3, "field 'againPhoto_3'", LinearLayout.class);
    viewAgainPhoto3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // right1 is an ImageView with a click listener here, at R.id.right1; the legal-person binder
    // binds its own right1 at a different id and without a listener.
    view = Utils.findRequiredView(source, R.id.right1, "field 'right1' and method 'onClick'");
    target.right1 = Utils.castView(view, R.id.right1, "field 'right1'", ImageView.class);
    viewRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_mcc_scope, "field 'zfbMccScope' and method 'onClick'");
    target.zfbMccScope = Utils.castView(view, R.id.zfb_mcc_scope, "field 'zfbMccScope'", TextView.class);
    viewZfbMccScope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Containers such as rlZfbMcc and coveringLetterLin are bound without listeners, so only their
    // fragment fields are cleared in unbind().
    target.rlZfbMcc = Utils.findRequiredViewAsType(source, R.id.rl_zfb_mcc, "field 'rlZfbMcc'", RelativeLayout.class);
    target.coveringLetterLin = Utils.findRequiredViewAsType(source, R.id.covering_letter_lin, "field 'coveringLetterLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.covering_letter_temp_img_again, "field 'coveringLetterTempImgAgain' and method 'onClick'");
    target.coveringLetterTempImgAgain = Utils.castView(view, R.id.covering_letter_temp_img_again, "field 'coveringLetterTempImgAgain'", LinearLayout.class);
    viewCoveringLetterTempImgAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.covering_letter_temp_img, "field 'coveringLetterTempImg' and method 'onClick'");
    target.coveringLetterTempImg = Utils.castView(view, R.id.covering_letter_temp_img, "field 'coveringLetterTempImg'", ImageView.class);
    viewCoveringLetterTempImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlOperationalType is the plain container, while operationalType inside it is the click
    // target; the same pairing repeats for the online-type rows below.
    target.rlOperationalType = Utils.findRequiredViewAsType(source, R.id.rl_operational_type, "field 'rlOperationalType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.operational_type, "field 'operationalType' and method 'onClick'");
    target.operationalType = Utils.castView(view, R.id.operational_type, "field 'operationalType'", TextView.class);
    viewOperationalType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlOnlineType = Utils.findRequiredViewAsType(source, R.id.rl_online_type, "field 'rlOnlineType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.online_type, "field 'onlineType' and method 'onClick'");
    target.onlineType = Utils.castView(view, R.id.online_type, "field 'onlineType'", TextView.class);
    viewOnlineType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlOnlineName = Utils.findRequiredViewAsType(source, R.id.rl_online_name, "field 'rlOnlineName'", RelativeLayout.class);
    target.onlineName = Utils.findRequiredViewAsType(source, R.id.online_name, "field 'onlineName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.again_photo_4, "field 'againPhoto_4' and method 'onClick'");
    target.againPhoto_4 = Utils.castView(view, R.id.again_photo_4, "field 'againPhoto_4'", LinearLayout.class);
    viewAgainPhoto4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_4, "field 'photo_4' and method 'onClick'");
    target.photo_4 = Utils.castView(view, R.id.photo_4, "field 'photo_4'", ImageView.class);
    viewPhoto4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mLlIcp is the last fragment field set by this constructor, and unbind() nulls the same set
    // of fields.
    target.mLlIcp = Utils.findRequiredViewAsType(source, R.id.ll_icp, "field 'mLlIcp'", LinearLayout.class);
    // From here on, views are bound with only the "method 'onClick'" description. None of them is
    // stored in the fragment, only in this binder, and they exist just to receive clicks.
    view = Utils.findRequiredView(source, R.id.next1, "method 'onClick'");
    viewRmputerSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is found by a literal numeric id instead of an R.id constant. It must still match
    // a view in the inflated layout, or findRequiredView throws as it does for the named ids.
    view = Utils.findRequiredView(source, 2131362215, "method 'onClick'");
    viewContactAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view at R.id.commit is kept in viewIsCircleShop, and unbind() clears it under that name.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    viewIsCircleShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three click-only views are also found by literal numeric ids, kept in viewSign,
    // viewCoveringLetterLength and viewCoveringLetterInvalid in that order.
    view = Utils.findRequiredView(source, 2131362771, "method 'onClick'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362244, "method 'onClick'");
    viewCoveringLetterLength = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362247, "method 'onClick'");
    viewCoveringLetterInvalid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the field can be nulled before the fragment's fields are
    // cleared through the local. Any later call then sees null and throws.
    GeTiStoreInfomationFragment target = this.target;
    // A second unbind() throws IllegalStateException instead of doing nothing, so the caller must
    // make sure it runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer points at its old views, so any fragment code
    // that reads these fields later gets null rather than a detached view.
    target.nestScrollview = null;
    target.storeAddress = null;
    target.businessScope = null;
    target.doorHeadImg1 = null;
    target.doorHeadImg2 = null;
    target.doorHeadImg3 = null;
    target.merchantShortName = null;
    target.exampleFigure_1 = null;
    target.exampleFigure_2 = null;
    target.exampleFigure_3 = null;
    target.shorttitleBg = null;
    target.againPhoto_1 = null;
    target.againPhoto_2 = null;
    target.againPhoto_3 = null;
    target.right1 = null;
    target.zfbMccScope = null;
    target.rlZfbMcc = null;
    target.coveringLetterLin = null;
    target.coveringLetterTempImgAgain = null;
    target.coveringLetterTempImg = null;
    target.rlOperationalType = null;
    target.operationalType = null;
    target.rlOnlineType = null;
    target.onlineType = null;
    target.rlOnlineName = null;
    target.onlineName = null;
    target.againPhoto_4 = null;
    target.photo_4 = null;
    target.mLlIcp = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the views would keep the fragment reachable through their listeners.
    viewStoreAddress.setOnClickListener(null);
    viewStoreAddress = null;
    viewBusinessScope.setOnClickListener(null);
    viewBusinessScope = null;
    viewDoorHeadImg1.setOnClickListener(null);
    viewDoorHeadImg1 = null;
    viewDoorHeadImg2.setOnClickListener(null);
    viewDoorHeadImg2 = null;
    viewDoorHeadImg3.setOnClickListener(null);
    viewDoorHeadImg3 = null;
    viewExampleFigure1.setOnClickListener(null);
    viewExampleFigure1 = null;
    viewExampleFigure2.setOnClickListener(null);
    viewExampleFigure2 = null;
    viewExampleFigure3.setOnClickListener(null);
    viewExampleFigure3 = null;
    viewAgainPhoto1.setOnClickListener(null);
    viewAgainPhoto1 = null;
    viewAgainPhoto2.setOnClickListener(null);
    viewAgainPhoto2 = null;
    viewAgainPhoto3.setOnClickListener(null);
    viewAgainPhoto3 = null;
    viewRight1.setOnClickListener(null);
    viewRight1 = null;
    viewZfbMccScope.setOnClickListener(null);
    viewZfbMccScope = null;
    viewCoveringLetterTempImgAgain.setOnClickListener(null);
    viewCoveringLetterTempImgAgain = null;
    viewCoveringLetterTempImg.setOnClickListener(null);
    viewCoveringLetterTempImg = null;
    viewOperationalType.setOnClickListener(null);
    viewOperationalType = null;
    viewOnlineType.setOnClickListener(null);
    viewOnlineType = null;
    viewAgainPhoto4.setOnClickListener(null);
    viewAgainPhoto4 = null;
    viewPhoto4.setOnClickListener(null);
    viewPhoto4 = null;
    viewRmputerSystem.setOnClickListener(null);
    viewRmputerSystem = null;
    viewContactAddress.setOnClickListener(null);
    viewContactAddress = null;
    viewIsCircleShop.setOnClickListener(null);
    viewIsCircleShop = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewCoveringLetterLength.setOnClickListener(null);
    viewCoveringLetterLength = null;
    viewCoveringLetterInvalid.setOnClickListener(null);
    viewCoveringLetterInvalid = null;
  }
}
