/*
 * Wires the views of the data screen's layout into a DataFragment and routes taps on twenty of
 * them to the fragment's single onClick method, then undoes both on request. The constructor looks
 * up each view under the given root by resource id and casts it where the fragment field has a
 * narrower type. It stores each view into the fragment and gives each clickable view a debouncing
 * listener that forwards to target.onClick. The binding keeps its own reference to every clickable
 * view in the view* fields, so unbind can still detach the listeners after it has nulled the
 * fragment's fields. unbind works once per binding; a second call throws.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.R;

/**
 * Implements Unbinder, whose unbind method reverses everything the constructor sets on the
 * fragment and its views.
 */
public class DataFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    public DataFragment target;
    /**
     * One field per view that received a click listener; unbind uses these, not the fragment's
     * fields, to remove the listeners.
     */
    public View viewSummaryToday;
    public View viewSummaryToYesterday;
    public View viewSummaryToMonth;
    public View viewSummaryToLastMonth;
    public View viewSummaryAll;
    public View viewTradingDay;
    public View viewTradingWeek;
    public View viewTradingMonth;
    public View viewActiveDay;
    public View viewActiveWeek;
    public View viewActiveMonth;
    /**
     * From here down, the views are bound only for their clicks: the fragment gets no reference to
     * them, so these fields are the only handles that let the listeners be removed.
     */
    public View viewPrepareMerchantLoss;
    public View viewNewBusinesses;
    public View viewNewlyAddedSalesman;
    public View viewStore;
    public View viewTradingDayButton;
    public View viewTitle;
    public View viewSummaryLeft;
    public View viewSummaryRight;
    public View viewDataListLl4;

    /**
     * Every lookup is required, so a missing id or a view of the wrong class makes Utils throw an
     * IllegalStateException naming the field or method from the description string. A failure
     * partway leaves the earlier fragment fields set and the earlier listeners attached, and no
     * binding object is returned to undo them.
     */
    public DataFragment_ViewBinding(final DataFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType combines the lookup and the cast, so each fragment field gets a
        // view of exactly its declared type or the constructor stops here.
        target.refreshLayout = (SwipeRefreshLayout) Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.scrollView = (NestedScrollView) Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // Some lookups pass raw numeric ids instead of R constants; they are used as given and
        // looked up the same way.
        target.amount = (IconFontTextView) Utils.findRequiredViewAsType(source, 2131361977, "field 'amount'", IconFontTextView.class);
        target.tv3 = (TextView) Utils.findRequiredViewAsType(source, 2131363655, "field 'tv3'", TextView.class);
        target.newBusinessesNum = (IconFontTextView) Utils.findRequiredViewAsType(source, R.id.new_businesses_num, "field 'newBusinessesNum'", IconFontTextView.class);
        target.newlyAddedSalesmanNum = (IconFontTextView) Utils.findRequiredViewAsType(source, 2131362969, "field 'newlyAddedSalesmanNum'", IconFontTextView.class);
        target.prepareMerchantLossNum = (IconFontTextView) Utils.findRequiredViewAsType(source, R.id.prepare_merchant_loss_num, "field 'prepareMerchantLossNum'", IconFontTextView.class);
        target.merchantLossNum = (IconFontTextView) Utils.findRequiredViewAsType(source, R.id.merchant_loss_num, "field 'merchantLossNum'", IconFontTextView.class);
        target.addingABinding = (IconFontTextView) Utils.findRequiredViewAsType(source, 2131361942, "field 'addingABinding'", IconFontTextView.class);
        target.theNewAgent = (IconFontTextView) Utils.findRequiredViewAsType(source, 2131363519, "field 'theNewAgent'", IconFontTextView.class);
        target.transNum = (TextView) Utils.findRequiredViewAsType(source, R.id.trans_num, "field 'transNum'", TextView.class);
        // Clickable views that are also fragment fields are fetched untyped first and then cast,
        // because the same View object is needed both for the field and for the listener.
        View view2 = Utils.findRequiredView(source, R.id.summary_today, "field 'summaryToday' and method 'onClick'");
        target.summaryToday = (TextView) Utils.castView(view2, R.id.summary_today, "field 'summaryToday'", TextView.class);
        // Kept on the binding because unbind nulls target.summaryToday before it detaches the
        // listeners.
        this.viewSummaryToday = view2;
        // The listener captures target, so the view keeps the fragment reachable until unbind
        // removes it. DebouncingOnClickListener drops further clicks until a re-enable it posts to
        // the main thread has run, so a quick double tap reaches onClick once; that guard is
        // shared across its instances, so taps on two of these views in the same frame also yield
        // one call.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Every listener in this constructor calls the same method, so
                // DataFragment.onClick has only the passed view to tell which of the twenty
                // controls was tapped.
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.summary_toYesterday, "field 'summaryToYesterday' and method 'onClick'");
        target.summaryToYesterday = (TextView) Utils.castView(view3, R.id.summary_toYesterday, "field 'summaryToYesterday'", TextView.class);
        this.viewSummaryToYesterday = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.summary_toMonth, "field 'summaryToMonth' and method 'onClick'");
        target.summaryToMonth = (TextView) Utils.castView(view4, R.id.summary_toMonth, "field 'summaryToMonth'", TextView.class);
        this.viewSummaryToMonth = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.summary_toLastMonth, "field 'summaryToLastMonth' and method 'onClick'");
        target.summaryToLastMonth = (TextView) Utils.castView(view5, R.id.summary_toLastMonth, "field 'summaryToLastMonth'", TextView.class);
        this.viewSummaryToLastMonth = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.summary_all, "field 'summaryAll' and method 'onClick'");
        target.summaryAll = (TextView) Utils.castView(view6, R.id.summary_all, "field 'summaryAll'", TextView.class);
        this.viewSummaryAll = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The trading tabs here, and the active-merchant tabs further down, each bind a clickable
        // TextView followed by its line view.
        View view7 = Utils.findRequiredView(source, R.id.trading_day, "field 'tradingDay' and method 'onClick'");
        target.tradingDay = (TextView) Utils.castView(view7, R.id.trading_day, "field 'tradingDay'", TextView.class);
        this.viewTradingDay = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The line views are plain View fields, so findRequiredView is enough and no cast is made;
        // they get no listener.
        target.tradingDayLine = Utils.findRequiredView(source, R.id.trading_day_line, "field 'tradingDayLine'");
        View view8 = Utils.findRequiredView(source, R.id.trading_week, "field 'tradingWeek' and method 'onClick'");
        target.tradingWeek = (TextView) Utils.castView(view8, R.id.trading_week, "field 'tradingWeek'", TextView.class);
        this.viewTradingWeek = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tradingWeekLine = Utils.findRequiredView(source, R.id.trading_week_line, "field 'tradingWeekLine'");
        View view9 = Utils.findRequiredView(source, R.id.trading_month, "field 'tradingMonth' and method 'onClick'");
        target.tradingMonth = (TextView) Utils.castView(view9, R.id.trading_month, "field 'tradingMonth'", TextView.class);
        this.viewTradingMonth = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tradingMonthLine = Utils.findRequiredView(source, R.id.trading_month_line, "field 'tradingMonthLine'");
        // These three trading figures, like the active-merchant figures below, are display-only:
        // they are cast to IconFontTextView and get no listener.
        target.averageStoreTurnover = (IconFontTextView) Utils.findRequiredViewAsType(source, R.id.average_store_turnover, "field 'averageStoreTurnover'", IconFontTextView.class);
        target.storeNumber = (IconFontTextView) Utils.findRequiredViewAsType(source, R.id.store_number, "field 'storeNumber'", IconFontTextView.class);
        target.transactionsAre = (IconFontTextView) Utils.findRequiredViewAsType(source, R.id.transactions_are, "field 'transactionsAre'", IconFontTextView.class);
        View view10 = Utils.findRequiredView(source, R.id.active_day, "field 'activeDay' and method 'onClick'");
        target.activeDay = (TextView) Utils.castView(view10, R.id.active_day, "field 'activeDay'", TextView.class);
        this.viewActiveDay = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activeDayLine = Utils.findRequiredView(source, R.id.active_day_line, "field 'activeDayLine'");
        View view11 = Utils.findRequiredView(source, R.id.active_week, "field 'activeWeek' and method 'onClick'");
        target.activeWeek = (TextView) Utils.castView(view11, R.id.active_week, "field 'activeWeek'", TextView.class);
        this.viewActiveWeek = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activeWeekLine = Utils.findRequiredView(source, R.id.active_week_line, "field 'activeWeekLine'");
        View view12 = Utils.findRequiredView(source, R.id.active_month, "field 'activeMonth' and method 'onClick'");
        target.activeMonth = (TextView) Utils.castView(view12, R.id.active_month, "field 'activeMonth'", TextView.class);
        this.viewActiveMonth = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activeMonthLine = Utils.findRequiredView(source, R.id.active_month_line, "field 'activeMonthLine'");
        target.numberOfActive = (IconFontTextView) Utils.findRequiredViewAsType(source, 2131362991, "field 'numberOfActive'", IconFontTextView.class);
        target.activeRate = (IconFontTextView) Utils.findRequiredViewAsType(source, R.id.active_rate, "field 'activeRate'", IconFontTextView.class);
        target.storeTime = (TextView) Utils.findRequiredViewAsType(source, R.id.store_time, "field 'storeTime'", TextView.class);
        // The description names only the method because no fragment field takes this view;
        // findRequiredView still throws if the id is absent.
        View view13 = Utils.findRequiredView(source, 2131363091, "method 'onClick'");
        this.viewPrepareMerchantLoss = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view14 = Utils.findRequiredView(source, 2131362778, "method 'onClick'");
        this.viewNewBusinesses = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view15 = Utils.findRequiredView(source, 2131362536, "method 'onClick'");
        this.viewNewlyAddedSalesman = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.please_the_review, "method 'onClick'");
        this.viewStore = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.trading_detail, "method 'onClick'");
        this.viewTradingDayButton = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Written fully qualified, but it refers to the same R class imported above.
        View view18 = Utils.findRequiredView(source, com.zentalix.tgm.agent.R.id.title, "method 'onClick'");
        this.viewTitle = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.new_businesses, "method 'onClick'");
        this.viewSummaryLeft = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.transaction, "method 'onClick'");
        this.viewSummaryRight = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last clickable view. Any new one needs a field, an assignment here and a removal in
        // unbind, or its listener keeps forwarding to the fragment after unbinding.
        View view21 = Utils.findRequiredView(source, R.id.active_merchants, "method 'onClick'");
        this.viewDataListLl4 = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copies target into a local so the null check and the clearing act on one value while
        // this.target is reset just below.
        DataFragment target = this.target;
        if (target == null) {
            // A second unbind lands here, since the first sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so the binding counts as released even if a later step
        // throws.
        this.target = null;
        // After these assignments the fragment no longer holds its views, so any fragment code
        // that reads these fields after unbind gets null and throws NullPointerException on use.
        target.refreshLayout = null;
        target.scrollView = null;
        target.amount = null;
        target.tv3 = null;
        target.newBusinessesNum = null;
        target.newlyAddedSalesmanNum = null;
        target.prepareMerchantLossNum = null;
        target.merchantLossNum = null;
        target.addingABinding = null;
        target.theNewAgent = null;
        target.transNum = null;
        target.summaryToday = null;
        target.summaryToYesterday = null;
        target.summaryToMonth = null;
        target.summaryToLastMonth = null;
        target.summaryAll = null;
        target.tradingDay = null;
        target.tradingDayLine = null;
        target.tradingWeek = null;
        target.tradingWeekLine = null;
        target.tradingMonth = null;
        target.tradingMonthLine = null;
        target.averageStoreTurnover = null;
        target.storeNumber = null;
        target.transactionsAre = null;
        target.activeDay = null;
        target.activeDayLine = null;
        target.activeWeek = null;
        target.activeWeekLine = null;
        target.activeMonth = null;
        target.activeMonthLine = null;
        target.numberOfActive = null;
        target.activeRate = null;
        target.storeTime = null;
        // Removing the listener drops the anonymous DebouncingOnClickListener and the fragment it
        // captured; nulling the field then drops the binding's own hold on the view. Each
        // clickable view gets both steps, in the order the constructor bound them.
        this.viewSummaryToday.setOnClickListener(null);
        this.viewSummaryToday = null;
        this.viewSummaryToYesterday.setOnClickListener(null);
        this.viewSummaryToYesterday = null;
        this.viewSummaryToMonth.setOnClickListener(null);
        this.viewSummaryToMonth = null;
        this.viewSummaryToLastMonth.setOnClickListener(null);
        this.viewSummaryToLastMonth = null;
        this.viewSummaryAll.setOnClickListener(null);
        this.viewSummaryAll = null;
        this.viewTradingDay.setOnClickListener(null);
        this.viewTradingDay = null;
        this.viewTradingWeek.setOnClickListener(null);
        this.viewTradingWeek = null;
        this.viewTradingMonth.setOnClickListener(null);
        this.viewTradingMonth = null;
        this.viewActiveDay.setOnClickListener(null);
        this.viewActiveDay = null;
        this.viewActiveWeek.setOnClickListener(null);
        this.viewActiveWeek = null;
        this.viewActiveMonth.setOnClickListener(null);
        this.viewActiveMonth = null;
        this.viewPrepareMerchantLoss.setOnClickListener(null);
        this.viewPrepareMerchantLoss = null;
        this.viewNewBusinesses.setOnClickListener(null);
        this.viewNewBusinesses = null;
        this.viewNewlyAddedSalesman.setOnClickListener(null);
        this.viewNewlyAddedSalesman = null;
        this.viewStore.setOnClickListener(null);
        this.viewStore = null;
        this.viewTradingDayButton.setOnClickListener(null);
        this.viewTradingDayButton = null;
        this.viewTitle.setOnClickListener(null);
        this.viewTitle = null;
        this.viewSummaryLeft.setOnClickListener(null);
        this.viewSummaryLeft = null;
        this.viewSummaryRight.setOnClickListener(null);
        this.viewSummaryRight = null;
        // A clickable view left out of this sequence would keep a listener that still forwards
        // taps to the fragment.
        this.viewDataListLl4.setOnClickListener(null);
        this.viewDataListLl4 = null;
    }
}
