/*
 * Binds ChooseDraftMerActivity's views from an inflated layout to the activity's fields, sends
 * taps on ten views to its onViewClicked, and releases everything in unbind. The constructor runs
 * one lookup per ID under the root view. Eight of the clickable views also get a typed activity
 * field, and all ten are kept here so unbind can detach their listeners. It fills the same sixteen
 * activity fields as ChooseMerActivity_ViewBinding, but under partly different layout IDs, and it
 * wires confirm and help where that class wires lastStep. unbind may run only once, after
 * construction.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class ChooseDraftMerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to reject a second call.
   */
  public ChooseDraftMerActivity activity;

  /**
   * Each of these fields holds one clickable view, so unbind can remove its listener without going
   * through the activity's fields.
   */
  public View rlXiaoweiView;

  public View rlGetiView;

  public View rlQiyeView;

  public View storeTypeView;

  public View nextView;

  public View mainShopRelView;

  public View businessManagerRelView;

  public View channelTvView;

  /**
   * clickViewOne and clickViewTwo hold the confirm and help views, which have no activity field.
   */
  public View clickViewOne;

  public View clickViewTwo;

  public ChooseDraftMerActivity_ViewBinding(final ChooseDraftMerActivity activity, View view) {
    this.activity = activity;

    View target;
    // Each lookup throws IllegalStateException, with the quoted field in its message, when the
    // layout lacks the ID or the view has another type. A failure partway through leaves the
    // activity fields assigned before it in place.
    activity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The three rl_ rows are the clickable containers; the small, individual and enterprise images
    // are bound separately below without listeners.
    target = Utils.findRequiredView(view, R.id.rl_xiaowei, "field 'rl_xiaowei' and method 'onViewClicked'");
    activity.rl_xiaowei = Utils.castView(target, R.id.rl_xiaowei, "field 'rl_xiaowei'", RelativeLayout.class);
    rlXiaoweiView = target;
    // Every listener passes the tapped view to the one onViewClicked, which has to tell all ten
    // sources apart from v. The debouncing base ignores taps that come before the main thread
    // re-enables clicks after the last one.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.rl_geti, "field 'rl_geti' and method 'onViewClicked'");
    activity.rl_geti = Utils.castView(target, R.id.rl_geti, "field 'rl_geti'", RelativeLayout.class);
    rlGetiView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.rl_qiye, "field 'rl_qiye' and method 'onViewClicked'");
    activity.rl_qiye = Utils.castView(target, R.id.rl_qiye, "field 'rl_qiye'", RelativeLayout.class);
    rlQiyeView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", EditText.class);
    // These image IDs differ from ChooseMerActivity's (for example xiaowei here, bank_small
    // there), while the field names match, so each binding class works only with its own layout.
    activity.small = Utils.findRequiredViewAsType(view, R.id.xiaowei, "field 'small'", ImageView.class);
    activity.individual = Utils.findRequiredViewAsType(view, R.id.geti, "field 'individual'", ImageView.class);
    activity.enterprise = Utils.findRequiredViewAsType(view, R.id.qiye, "field 'enterprise'", ImageView.class);
    // Here the store type is looked up as R.id.storeType and its row as R.id.rl_type, whereas the
    // other binding uses store_type and rl_store_type.
    target = Utils.findRequiredView(view, R.id.storeType, "field 'storeType' and method 'onViewClicked'");
    activity.storeType = Utils.castView(target, R.id.storeType, "field 'storeType'", TextView.class);
    storeTypeView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mainShop = Utils.findRequiredViewAsType(view, R.id.mainShop, "field 'mainShop'", TextView.class);
    target = Utils.findRequiredView(view, R.id.next, "field 'next' and method 'onViewClicked'");
    activity.next = Utils.castView(target, R.id.next, "field 'next'", TextView.class);
    nextView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // On this screen the business-manager and main-shop views use the tv_ and rl_ prefixed IDs.
    activity.businessManager = Utils.findRequiredViewAsType(view, R.id.tv_businessManager, "field 'businessManager'", TextView.class);
    target = Utils.findRequiredView(view, R.id.rl_mainShop, "field 'mainShopRel' and method 'onViewClicked'");
    activity.mainShopRel = Utils.castView(target, R.id.rl_mainShop, "field 'mainShopRel'", RelativeLayout.class);
    mainShopRelView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.rl_businessManager, "field 'businessManagerRel' and method 'onViewClicked'");
    activity.businessManagerRel = Utils.castView(target, R.id.rl_businessManager, "field 'businessManagerRel'", RelativeLayout.class);
    businessManagerRelView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.channelTv, "field 'channelTv' and method 'onViewClicked'");
    activity.channelTv = Utils.castView(target, R.id.channelTv, "field 'channelTv'", TextView.class);
    channelTvView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mRlStoreType = Utils.findRequiredViewAsType(view, R.id.rl_type, "field 'mRlStoreType'", RelativeLayout.class);
    // back is not in ChooseMerActivity's binding; it is bound only for the draft screen. Its
    // layout must therefore contain R.id.confirm.
    target = Utils.findRequiredView(view, R.id.confirm, "method 'onViewClicked'");
    // confirm has no activity field, so this reference is the only handle unbind has for clearing
    // its listener.
    clickViewOne = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.help, "method 'onViewClicked'");
    clickViewTwo = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseDraftMerActivity activity = this.activity;
    // A null here means unbind has already run once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // These are exactly the fields the constructor assigned; adding a binding means adding its
    // null here too.
    activity.titlebarView = null;
    activity.rl_xiaowei = null;
    activity.rl_geti = null;
    activity.rl_qiye = null;
    activity.phone = null;
    activity.small = null;
    activity.individual = null;
    activity.enterprise = null;
    activity.storeType = null;
    activity.mainShop = null;
    activity.next = null;
    activity.businessManager = null;
    activity.mainShopRel = null;
    activity.businessManagerRel = null;
    activity.channelTv = null;
    activity.mRlStoreType = null;

    // The listeners capture the activity, so removing them keeps these views from holding it after
    // unbinding.
    rlXiaoweiView.setOnClickListener(null);
    rlXiaoweiView = null;
    rlGetiView.setOnClickListener(null);
    rlGetiView = null;
    rlQiyeView.setOnClickListener(null);
    rlQiyeView = null;
    storeTypeView.setOnClickListener(null);
    storeTypeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    mainShopRelView.setOnClickListener(null);
    mainShopRelView = null;
    businessManagerRelView.setOnClickListener(null);
    businessManagerRelView = null;
    channelTvView.setOnClickListener(null);
    channelTvView = null;
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
  }
}
