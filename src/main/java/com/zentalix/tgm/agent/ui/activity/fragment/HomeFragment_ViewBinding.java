/*
 * Binds HomeFragment's view fields and click handling to an inflated layout. The constructor looks
 * up each required view by id under source, casts it to the field's type, stores it on the
 * fragment, and gives each clickable view a debouncing listener that forwards the click to
 * target.onClick. The clickable views are also kept in this object's own fields, because some have
 * no field on the fragment and unbind needs them to detach the listeners. Call unbind at most once
 * after construction: it nulls the fragment's fields, removes every listener and throws if called
 * a second time.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.MarqueeTextView;
import com.zhpan.bannerview.BannerViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  public HomeFragment target;

  /** The other views whose clicks go to onClick, as its @OnClick list names them. */
  public View[] onClickViews;

  /**
   * Each of these View fields holds a view that got a click listener in the constructor, so unbind
   * can remove that listener; all are null after unbind.
   */
  public View toDayView;

  public View toMonthView;

  public View yesterdayView;

  public View top1View;

  public View top2View;

  public View top3View;

  public View top4View;

  public View top5View;

  public View checkMoreTopView;

  public View deviceManagementUmapyView;

  public View specialIndustryView;

  public View deviceManagementView;

  /**
   * From here to teamLin2View the views only trigger onClick and have no matching field on the
   * fragment, so these fields are the only references this binding keeps to them.
   */
  public View line1View;

  public View linDeviceView;

  public View teamLinView;

  public View yesterFieldView;

  public View linDeviceRankingView;

  public View agentRankingView;

  public View todayFieldView;

  public View salesmanLinView;

  public View teamLin2View;

  /**
   * Must run on the main thread after the layout holding every id used below is inflated into
   * source; any required view that is missing or of the wrong type stops construction with an
   * exception whose message uses the given description, e.g. "field 'toDay'".
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view so the found view can fill the fragment field,
    // be stored here and get its listener without a second lookup.
    View view;
    // Display-only views are found and type-checked in one call and get no listener, so unbind
    // only nulls them and has nothing to detach.
    target.transaction_amount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transaction_amount'", IconFontTextView.class);
    target.transactions_number = Utils.findRequiredViewAsType(source, R.id.transactions_number, "field 'transactions_number'", IconFontTextView.class);
    target.stores_number = Utils.findRequiredViewAsType(source, R.id.stores_number, "field 'stores_number'", IconFontTextView.class);
    target.equipment_number = Utils.findRequiredViewAsType(source, R.id.equipment_number, "field 'equipment_number'", IconFontTextView.class);
    // Clickable views are found first as a plain View and then cast, because the same uncast
    // reference is stored in toDayView and receives the listener.
    view = Utils.findRequiredView(source, R.id.to_day, "field 'toDay' and method 'onClick'");
    target.toDay = Utils.castView(view, R.id.to_day, "field 'toDay'", TextView.class);
    // Stored before the listener is attached so unbind can detach exactly this view.
    toDayView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been reset on the main thread, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to the same onClick with the clicked view, so the
        // fragment has to tell sources apart by that view.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_month, "field 'toMonth' and method 'onClick'");
    target.toMonth = Utils.castView(view, R.id.to_month, "field 'toMonth'", TextView.class);
    toMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agent name, five top names, five new-store counts and five bound-device counts are plain
    // TextViews filled by the fragment; they receive no clicks.
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    target.topName1 = Utils.findRequiredViewAsType(source, R.id.top_name1, "field 'topName1'", TextView.class);
    target.topName2 = Utils.findRequiredViewAsType(source, R.id.top_name2, "field 'topName2'", TextView.class);
    target.topName3 = Utils.findRequiredViewAsType(source, R.id.top_name3, "field 'topName3'", TextView.class);
    target.topName4 = Utils.findRequiredViewAsType(source, R.id.top_name4, "field 'topName4'", TextView.class);
    target.topName5 = Utils.findRequiredViewAsType(source, R.id.top_name5, "field 'topName5'", TextView.class);
    target.newStore1 = Utils.findRequiredViewAsType(source, R.id.new_store1, "field 'newStore1'", TextView.class);
    target.newStore2 = Utils.findRequiredViewAsType(source, R.id.new_store2, "field 'newStore2'", TextView.class);
    target.newStore3 = Utils.findRequiredViewAsType(source, R.id.new_store3, "field 'newStore3'", TextView.class);
    target.newStore4 = Utils.findRequiredViewAsType(source, R.id.new_store4, "field 'newStore4'", TextView.class);
    target.newStore5 = Utils.findRequiredViewAsType(source, R.id.new_store5, "field 'newStore5'", TextView.class);
    target.bindDevice1 = Utils.findRequiredViewAsType(source, R.id.bind_device1, "field 'bindDevice1'", TextView.class);
    target.bindDevice2 = Utils.findRequiredViewAsType(source, R.id.bind_device2, "field 'bindDevice2'", TextView.class);
    target.bindDevice3 = Utils.findRequiredViewAsType(source, R.id.bind_device3, "field 'bindDevice3'", TextView.class);
    target.bindDevice4 = Utils.findRequiredViewAsType(source, R.id.bind_device4, "field 'bindDevice4'", TextView.class);
    target.bindDevice5 = Utils.findRequiredViewAsType(source, R.id.bind_device5, "field 'bindDevice5'", TextView.class);
    // message must be a MarqueeTextView and banner a BannerViewPager in the layout, or the typed
    // lookup throws.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MarqueeTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    // The five top rows are RelativeLayouts that are both fields and click sources, following the
    // same find, cast, store and listen steps as toDay.
    view = Utils.findRequiredView(source, R.id.top1, "field 'top1' and method 'onClick'");
    target.top1 = Utils.castView(view, R.id.top1, "field 'top1'", RelativeLayout.class);
    top1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top2, "field 'top2' and method 'onClick'");
    target.top2 = Utils.castView(view, R.id.top2, "field 'top2'", RelativeLayout.class);
    top2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top3, "field 'top3' and method 'onClick'");
    target.top3 = Utils.castView(view, R.id.top3, "field 'top3'", RelativeLayout.class);
    top3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top4, "field 'top4' and method 'onClick'");
    target.top4 = Utils.castView(view, R.id.top4, "field 'top4'", RelativeLayout.class);
    top4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top5, "field 'top5' and method 'onClick'");
    target.top5 = Utils.castView(view, R.id.top5, "field 'top5'", RelativeLayout.class);
    top5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // checkMoreTop is a LinearLayout that also routes its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.check_more_top, "field 'checkMoreTop' and method 'onClick'");
    target.checkMoreTop = Utils.castView(view, R.id.check_more_top, "field 'checkMoreTop'", LinearLayout.class);
    checkMoreTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Left and right text for the five top rows, display only.
    target.topContentL = Utils.findRequiredViewAsType(source, R.id.top_content_l, "field 'topContentL'", TextView.class);
    target.topContentL2 = Utils.findRequiredViewAsType(source, R.id.top_content_l2, "field 'topContentL2'", TextView.class);
    target.topContentL3 = Utils.findRequiredViewAsType(source, R.id.top_content_l3, "field 'topContentL3'", TextView.class);
    target.topContentL4 = Utils.findRequiredViewAsType(source, R.id.top_content_l4, "field 'topContentL4'", TextView.class);
    target.topContentL5 = Utils.findRequiredViewAsType(source, R.id.top_content_l5, "field 'topContentL5'", TextView.class);
    target.topContentR = Utils.findRequiredViewAsType(source, R.id.top_content_r, "field 'topContentR'", TextView.class);
    target.topContentR2 = Utils.findRequiredViewAsType(source, R.id.top_content_r2, "field 'topContentR2'", TextView.class);
    target.topContentR3 = Utils.findRequiredViewAsType(source, R.id.top_content_r3, "field 'topContentR3'", TextView.class);
    target.topContentR4 = Utils.findRequiredViewAsType(source, R.id.top_content_r4, "field 'topContentR4'", TextView.class);
    target.topContentR5 = Utils.findRequiredViewAsType(source, R.id.top_content_r5, "field 'topContentR5'", TextView.class);
    target.salesman = Utils.findRequiredViewAsType(source, R.id.salesman, "field 'salesman'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    // teamLine and salesmanLine use the untyped lookup, so the fragment fields only need to accept
    // a View.
    target.teamLine = Utils.findRequiredView(source, R.id.team_line, "field 'teamLine'");
    target.salesmanLine = Utils.findRequiredView(source, R.id.salesman_line, "field 'salesmanLine'");
    // The pull-to-refresh container is bound for the fragment to drive; no listener is set on it
    // here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The three entry LinearLayouts below are bound as fields and click sources alike.
    view = Utils.findRequiredView(source, R.id.device_management_umapy, "field 'deviceManagementUmapy' and method 'onClick'");
    target.deviceManagementUmapy = Utils.castView(view, R.id.device_management_umapy, "field 'deviceManagementUmapy'", LinearLayout.class);
    deviceManagementUmapyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_industry, "field 'specialIndustry' and method 'onClick'");
    target.specialIndustry = Utils.castView(view, R.id.special_industry, "field 'specialIndustry'", LinearLayout.class);
    specialIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_management, "field 'deviceManagement' and method 'onClick'");
    target.deviceManagement = Utils.castView(view, R.id.device_management, "field 'deviceManagement'", LinearLayout.class);
    deviceManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // placeholderUmpay is a display-only LinearLayout with no listener.
    target.placeholderUmpay = Utils.findRequiredViewAsType(source, R.id.placeholder_umpay, "field 'placeholderUmpay'", LinearLayout.class);
    // The description names only the method, because line1 and the eight views after it exist here
    // purely as click sources.
    view = Utils.findRequiredView(source, R.id.line1, "method 'onClick'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linDevice, "method 'onClick'");
    linDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_lin, "method 'onClick'");
    teamLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterField, "method 'onClick'");
    yesterFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linDeviceRanking, "method 'onClick'");
    linDeviceRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agentRanking, "method 'onClick'");
    agentRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.todayField, "method 'onClick'");
    todayFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.salesman_lin, "method 'onClick'");
    salesmanLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_lin2, "method 'onClick'");
    teamLin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The nine views in this list only forward clicks, so they are handled in a loop;
    // onClickViews[i] is the view for onClickIds[i], e.g. index 0 holds the team_manage view and
    // index 8 the tv_more view.
    int[] onClickIds = {R.id.team_manage, R.id.transactions, R.id.message_lin, R.id.open_member, R.id.merchant_management, R.id.salesman_tab, R.id.team_tab, R.id.merchant_active, R.id.tv_more};
    onClickViews = new View[onClickIds.length];
    for (int i = 0; i < onClickIds.length; i++) {
      View clickView = Utils.findRequiredView(source, onClickIds[i], "method 'onClick'");
      onClickViews[i] = clickView;
      // A new listener per view, each forwarding to the same onClick; unbind clears them all
      // through onClickViews.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  /**
   * Reverses the constructor: drops the fragment reference, nulls every field set on it, then
   * detaches and drops every listener-bearing view.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so any later call hits the check above.
    this.target = null;

    // Nulling the fragment's fields leaves it holding no views from the layout once unbinding is
    // done.
    target.transaction_amount = null;
    target.transactions_number = null;
    target.stores_number = null;
    target.equipment_number = null;
    target.toDay = null;
    target.toMonth = null;
    target.yesterday = null;
    target.tv_agentName = null;
    target.topName1 = null;
    target.topName2 = null;
    target.topName3 = null;
    target.topName4 = null;
    target.topName5 = null;
    target.newStore1 = null;
    target.newStore2 = null;
    target.newStore3 = null;
    target.newStore4 = null;
    target.newStore5 = null;
    target.bindDevice1 = null;
    target.bindDevice2 = null;
    target.bindDevice3 = null;
    target.bindDevice4 = null;
    target.bindDevice5 = null;
    target.message = null;
    target.time = null;
    target.banner = null;
    target.topLin = null;
    target.noDataLin = null;
    target.top1 = null;
    target.top2 = null;
    target.top3 = null;
    target.top4 = null;
    target.top5 = null;
    target.checkMoreTop = null;
    target.topContentL = null;
    target.topContentL2 = null;
    target.topContentL3 = null;
    target.topContentL4 = null;
    target.topContentL5 = null;
    target.topContentR = null;
    target.topContentR2 = null;
    target.topContentR3 = null;
    target.topContentR4 = null;
    target.topContentR5 = null;
    target.salesman = null;
    target.team = null;
    target.teamLine = null;
    target.salesmanLine = null;
    target.refreshLayout = null;
    target.deviceManagementUmapy = null;
    target.specialIndustry = null;
    target.deviceManagement = null;
    target.placeholderUmpay = null;

    // Each listener captures the fragment through the final target parameter, so it is removed
    // from the view before the reference is dropped; otherwise the view would still keep the
    // fragment reachable.
    toDayView.setOnClickListener(null);
    toDayView = null;
    toMonthView.setOnClickListener(null);
    toMonthView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    top1View.setOnClickListener(null);
    top1View = null;
    top2View.setOnClickListener(null);
    top2View = null;
    top3View.setOnClickListener(null);
    top3View = null;
    top4View.setOnClickListener(null);
    top4View = null;
    top5View.setOnClickListener(null);
    top5View = null;
    checkMoreTopView.setOnClickListener(null);
    checkMoreTopView = null;
    deviceManagementUmapyView.setOnClickListener(null);
    deviceManagementUmapyView = null;
    specialIndustryView.setOnClickListener(null);
    specialIndustryView = null;
    deviceManagementView.setOnClickListener(null);
    deviceManagementView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    linDeviceView.setOnClickListener(null);
    linDeviceView = null;
    teamLinView.setOnClickListener(null);
    teamLinView = null;
    yesterFieldView.setOnClickListener(null);
    yesterFieldView = null;
    linDeviceRankingView.setOnClickListener(null);
    linDeviceRankingView = null;
    agentRankingView.setOnClickListener(null);
    agentRankingView = null;
    todayFieldView.setOnClickListener(null);
    todayFieldView = null;
    salesmanLinView.setOnClickListener(null);
    salesmanLinView = null;
    teamLin2View.setOnClickListener(null);
    teamLin2View = null;
    // Relies on the constructor having filled every slot, since each entry is dereferenced without
    // a null check.
    for (View clickView : onClickViews) {
      clickView.setOnClickListener(null);
    }
    onClickViews = null;
  }
}
