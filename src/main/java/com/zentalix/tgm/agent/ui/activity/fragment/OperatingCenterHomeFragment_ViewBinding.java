/*
 * Connects an OperatingCenterHomeFragment to its layout, and all clicks it wires go to the
 * fragment's single onClick. The constructor puts display views straight into fragment fields.
 * Twelve views are both stored on the fragment and given a listener, nine more get only a listener
 * and are kept in fields of this class, and nine further views are found from an id array and kept
 * in onClickViews. unbind nulls the fragment's fields, then uses the kept references to detach
 * every listener. A second unbind call throws.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.MarqueeTextView;
import com.zentalix.tgm.agent.R;
import com.zhpan.bannerview.BannerViewPager;

public class OperatingCenterHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects a repeat call.
   */
  public OperatingCenterHomeFragment target;

  /** The other views whose clicks go to onClick, as its @OnClick list names them. */
  public View[] onClickViews;

  /**
   * Holds the same object as target.toDay. It is kept separately because unbind nulls the
   * fragment's field first and still needs this reference to remove the listener.
   */
  public View toDayView;

  public View toMonthView;

  public View yesterdayView;

  /**
   * top1View through top5View each mirror the fragment's RelativeLayout field of the same number.
   */
  public View top1View;

  public View top2View;

  public View top3View;

  public View top4View;

  public View top5View;

  /**
   * Mirrors target.checkMoreTop, which is bound from the checkMore id.
   */
  public View checkMoreTopView;

  /**
   * This and the next two fields mirror fragment LinearLayout fields that also receive clicks.
   */
  public View deviceManagementUmapyView;

  public View specialIndustryView;

  public View deviceManagementView;

  /**
   * From here down, the fields hold click-only views that the fragment has no field for, so this
   * class holds the only reference unbind can use.
   */
  public View yinYeShouRuView;

  public View jiaoYiBiShuView;

  public View teamDataView;

  public View transactionStatisticsView;

  public View jiaoYiMianRiView;

  public View jiaoYiBiShu1View;

  public View salesDataQueryView;

  public View newProductPromotionAgentView;

  public View teamDataConsultingServiceView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes Utils throw an
   * IllegalStateException whose message includes the quoted field or method description. Because
   * of this, source must contain all the ids listed here, including those in the array at the end.
   */
  public OperatingCenterHomeFragment_ViewBinding(final OperatingCenterHomeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; these four counters are
    // IconFontTextView, not plain TextView.
    target.transaction_amount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transaction_amount'", IconFontTextView.class);
    target.transactions_number = Utils.findRequiredViewAsType(source, R.id.transactions_number, "field 'transactions_number'", IconFontTextView.class);
    target.stores_number = Utils.findRequiredViewAsType(source, R.id.stores_number, "field 'stores_number'", IconFontTextView.class);
    target.equipment_number = Utils.findRequiredViewAsType(source, R.id.equipment_number, "field 'equipment_number'", IconFontTextView.class);
    // The description names both the field and the method, so an error for this missing id points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.toDay, "field 'toDay' and method 'onClick'");
    // castView checks the already-found view against TextView. The same object is then stored both
    // on the fragment and in toDayView.
    target.toDay = Utils.castView(view, R.id.toDay, "field 'toDay'", TextView.class);
    toDayView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the tapped view
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // toMonth and yesterday follow the same pattern as toDay, with one field, one kept view and
    // one listener each.
    view = Utils.findRequiredView(source, R.id.toMonth, "field 'toMonth' and method 'onClick'");
    target.toMonth = Utils.castView(view, R.id.toMonth, "field 'toMonth'", TextView.class);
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
    // This block binds display-only views with no listeners, so unbind only needs to null their
    // fragment fields.
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    target.topName1 = Utils.findRequiredViewAsType(source, R.id.top_name_1, "field 'topName1'", TextView.class);
    target.topName2 = Utils.findRequiredViewAsType(source, R.id.top_name_2, "field 'topName2'", TextView.class);
    target.topName3 = Utils.findRequiredViewAsType(source, R.id.top_name_3, "field 'topName3'", TextView.class);
    target.topName4 = Utils.findRequiredViewAsType(source, R.id.top_name_4, "field 'topName4'", TextView.class);
    target.topName5 = Utils.findRequiredViewAsType(source, R.id.top_name_5, "field 'topName5'", TextView.class);
    target.newStore1 = Utils.findRequiredViewAsType(source, R.id.new_store_1, "field 'newStore1'", TextView.class);
    target.newStore2 = Utils.findRequiredViewAsType(source, R.id.new_store_2, "field 'newStore2'", TextView.class);
    target.newStore3 = Utils.findRequiredViewAsType(source, R.id.new_store_3, "field 'newStore3'", TextView.class);
    target.newStore4 = Utils.findRequiredViewAsType(source, R.id.new_store_4, "field 'newStore4'", TextView.class);
    target.newStore5 = Utils.findRequiredViewAsType(source, R.id.new_store_5, "field 'newStore5'", TextView.class);
    target.bindDevice1 = Utils.findRequiredViewAsType(source, R.id.bind_device1, "field 'bindDevice1'", TextView.class);
    target.bindDevice2 = Utils.findRequiredViewAsType(source, R.id.bind_device2, "field 'bindDevice2'", TextView.class);
    target.bindDevice3 = Utils.findRequiredViewAsType(source, R.id.bind_device3, "field 'bindDevice3'", TextView.class);
    target.bindDevice4 = Utils.findRequiredViewAsType(source, R.id.bind_device4, "field 'bindDevice4'", TextView.class);
    target.bindDevice5 = Utils.findRequiredViewAsType(source, R.id.bind_device5, "field 'bindDevice5'", TextView.class);
    // message is bound as a MarqueeTextView, so the layout's view at this id must be of that class
    // or a subclass.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MarqueeTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // banner is bound as BannerViewPager from the zhpan library, and topLin and noDataLin below as
    // LinearLayout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.topLin, "field 'topLin'", LinearLayout.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    // top1 to top5 are each cast to RelativeLayout and also forward clicks, so onClick can tell
    // them apart by the view it receives.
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
    // The layout id is checkMore while the fragment field is checkMoreTop, so a search by either
    // name alone misses the other.
    view = Utils.findRequiredView(source, R.id.checkMore, "field 'checkMoreTop' and method 'onClick'");
    target.checkMoreTop = Utils.castView(view, R.id.checkMore, "field 'checkMoreTop'", LinearLayout.class);
    checkMoreTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ten top_content text views are field-only, with no listeners.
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
    // teamLine and salesmanLine use findRequiredView without a class, so they are bound as plain
    // View and accept any view type.
    target.teamLine = Utils.findRequiredView(source, R.id.team_line, "field 'teamLine'");
    target.salesmanLine = Utils.findRequiredView(source, R.id.salesman_line, "field 'salesmanLine'");
    // This refreshLayout is a SmartRefreshLayout, unlike the SwipeRefreshLayout the other
    // fragment's binding uses.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // deviceManagementUmapy, specialIndustry and deviceManagement are LinearLayouts that are both
    // fragment fields and click sources.
    view = Utils.findRequiredView(source, R.id.deviceManagementUmapy, "field 'deviceManagementUmapy' and method 'onClick'");
    target.deviceManagementUmapy = Utils.castView(view, R.id.deviceManagementUmapy, "field 'deviceManagementUmapy'", LinearLayout.class);
    deviceManagementUmapyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.specialIndustry, "field 'specialIndustry' and method 'onClick'");
    target.specialIndustry = Utils.castView(view, R.id.specialIndustry, "field 'specialIndustry'", LinearLayout.class);
    specialIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceManagement, "field 'deviceManagement' and method 'onClick'");
    target.deviceManagement = Utils.castView(view, R.id.deviceManagement, "field 'deviceManagement'", LinearLayout.class);
    deviceManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // placeholderUmpay is field-only, with no listener.
    target.placeholderUmpay = Utils.findRequiredViewAsType(source, R.id.placeholderUmpay, "field 'placeholderUmpay'", LinearLayout.class);
    // From here on, each view is click-only: it is not stored on the fragment, and its only
    // reference is the field of this class set on the next line.
    view = Utils.findRequiredView(source, R.id.yin_ye_shou_ru, "method 'onClick'");
    yinYeShouRuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiao_yi_bi_shu, "method 'onClick'");
    jiaoYiBiShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_data, "method 'onClick'");
    teamDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_statistics, "method 'onClick'");
    transactionStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiao_yi_mian_ri, "method 'onClick'");
    jiaoYiMianRiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiao_yi_bi_shu1, "method 'onClick'");
    jiaoYiBiShu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_data_query, "method 'onClick'");
    salesDataQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.newProductPromotionAgent, "method 'onClick'");
    newProductPromotionAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamDataConsultingService, "method 'onClick'");
    teamDataConsultingServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The array mixes literal int ids and R.id constants; each entry is passed to findRequiredView
    // the same way.
    int[] onClickIds = {2131362864, R.id.merchantManagement, 2131363488, 2131363756, R.id.messageCenter, 2131362849, R.id.transactionManagement, 2131363263, 2131363489};
    // The array is sized from onClickIds, so with nine ids, slot i holds the view found for
    // onClickIds[i]. For example, slot 1 holds the merchantManagement view.
    onClickViews = new View[onClickIds.length];
    for (int i = 0; i < onClickIds.length; i++) {
      // If any id is missing, findRequiredView throws partway through the loop.
      View clickView = Utils.findRequiredView(source, onClickIds[i], "method 'onClick'");
      onClickViews[i] = clickView;
      // Each view gets its own listener instance, and all of them call the same target.onClick.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  /**
   * Dereferences every kept view and the onClickViews array, so it must run only after the
   * constructor has completed.
   */
  @Override
  public void unbind() {
    OperatingCenterHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call throw at the check above.
    this.target = null;

    // Some of these fragment fields, such as toDay and top1, also carry listeners. Those listeners
    // are removed below through this class's own fields, because the fragment fields are already
    // null by then.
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

    // Removing each listener drops the captured fragment reference held by the anonymous class, so
    // the view can no longer call onClick after unbind.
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
    // The nine click-only views from here on are reachable only through these fields, so nulling
    // them is the last reference this binding holds.
    yinYeShouRuView.setOnClickListener(null);
    yinYeShouRuView = null;
    jiaoYiBiShuView.setOnClickListener(null);
    jiaoYiBiShuView = null;
    teamDataView.setOnClickListener(null);
    teamDataView = null;
    transactionStatisticsView.setOnClickListener(null);
    transactionStatisticsView = null;
    jiaoYiMianRiView.setOnClickListener(null);
    jiaoYiMianRiView = null;
    jiaoYiBiShu1View.setOnClickListener(null);
    jiaoYiBiShu1View = null;
    salesDataQueryView.setOnClickListener(null);
    salesDataQueryView = null;
    newProductPromotionAgentView.setOnClickListener(null);
    newProductPromotionAgentView = null;
    teamDataConsultingServiceView.setOnClickListener(null);
    teamDataConsultingServiceView = null;
    // The loop relies on every array slot having been filled by the constructor.
    for (View clickView : onClickViews) {
      clickView.setOnClickListener(null);
    }
    // The array itself is dropped after its views' listeners are detached.
    onClickViews = null;
  }
}
