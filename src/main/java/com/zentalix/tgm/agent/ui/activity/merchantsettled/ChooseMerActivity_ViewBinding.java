/*
 * Binds ChooseMerActivity's views from an inflated layout to the activity's fields, routes taps on
 * nine views to its onViewClicked, and releases everything in unbind. The constructor looks up
 * each ID under the root view. Eight clickable views get both a typed activity field and a
 * debounced listener, and lastStep gets only a listener. All nine are kept here so unbind can
 * detach them. The activity fields match those of ChooseDraftMerActivity_ViewBinding, but several
 * layout IDs differ, so each binding needs its own layout. unbind may run only once, after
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

public class ChooseMerActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field and throws if it finds it already null.
   */
  public ChooseMerActivity activity;

  /**
   * These fields mirror the clickable views so their listeners can be removed in unbind.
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
   * Holds the lastStep view, which has no activity field and is kept only for unbinding.
   */
  public View clickViewOne;

  public ChooseMerActivity_ViewBinding(final ChooseMerActivity activity, View view) {
    this.activity = activity;

    View target;
    // A missing ID or a mismatched view type throws IllegalStateException naming the quoted field.
    // Fields bound before that point stay assigned on the activity.
    activity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target = Utils.findRequiredView(view, R.id.rl_xiaowei, "field 'rl_xiaowei' and method 'onViewClicked'");
    activity.rl_xiaowei = Utils.castView(target, R.id.rl_xiaowei, "field 'rl_xiaowei'", RelativeLayout.class);
    rlXiaoweiView = target;
    // Every listener forwards the tapped view to the single onViewClicked, so that method must
    // tell all nine sources apart from v. The debouncing base drops taps that arrive before clicks
    // are re-enabled on the main thread.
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
    // The field small is bound to R.id.bank_small here, and individual and enterprise to
    // same-named IDs; the draft binding uses xiaowei, geti and qiye instead.
    activity.small = Utils.findRequiredViewAsType(view, R.id.bank_small, "field 'small'", ImageView.class);
    activity.individual = Utils.findRequiredViewAsType(view, R.id.individual, "field 'individual'", ImageView.class);
    activity.enterprise = Utils.findRequiredViewAsType(view, R.id.enterprise, "field 'enterprise'", ImageView.class);
    // This screen uses store_type, and rl_store_type further down, for the store-type views.
    target = Utils.findRequiredView(view, R.id.store_type, "field 'storeType' and method 'onViewClicked'");
    activity.storeType = Utils.castView(target, R.id.store_type, "field 'storeType'", TextView.class);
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
    activity.businessManager = Utils.findRequiredViewAsType(view, R.id.businessManager, "field 'businessManager'", TextView.class);
    target = Utils.findRequiredView(view, R.id.mainShopRel, "field 'mainShopRel' and method 'onViewClicked'");
    activity.mainShopRel = Utils.castView(target, R.id.mainShopRel, "field 'mainShopRel'", RelativeLayout.class);
    mainShopRelView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.businessManagerRel, "field 'businessManagerRel' and method 'onViewClicked'");
    activity.businessManagerRel = Utils.castView(target, R.id.businessManagerRel, "field 'businessManagerRel'", RelativeLayout.class);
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
    // mRlStoreType gets no listener; taps on the store type arrive through the store_type view
    // above.
    activity.mRlStoreType = Utils.findRequiredViewAsType(view, R.id.rl_store_type, "field 'mRlStoreType'", RelativeLayout.class);
    // lastStep stands where the draft binding wires confirm and help.
    target = Utils.findRequiredView(view, R.id.lastStep, "method 'onViewClicked'");
    clickViewOne = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMerActivity activity = this.activity;
    // Reached with null only when unbind is called a second time.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Every field the constructor assigned is nulled here; a new binding needs a matching line.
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

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable once unbound.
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
  }
}
