/*
 * Binds SalesManDataFragment's views from an inflated layout and wires click handling for it, then
 * undoes both on unbind. The constructor looks up each view by resource id inside the given source
 * view and stores it in a fragment field. For clickable views it also keeps its own reference and
 * attaches a DebouncingOnClickListener that forwards to the fragment's single onClick(View).
 * unbind() is meant to run once after construction: it clears the fragment's fields, detaches
 * every listener attached here and drops its own references. A second call throws
 * IllegalStateException.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.IconFontTextView;

/**
 * Holds the bound fragment until unbind() runs; a null value marks the binding as already cleared.
 */
public class SalesManDataFragment_ViewBinding implements Unbinder {
    public SalesManDataFragment target;

    /**
     * Each of these fields keeps a view that received a click listener, so unbind() can later
     * detach that same listener. viewBack through viewActiveRefresh hold views that are found only
     * for their click and have no matching fragment field.
     */
    public View viewBack;
    public View viewShare;
    public View viewTitle;
    public View viewFilter;
    public View viewSearch;
    public View viewActiveRefresh;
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
     * Every lookup here uses ButterKnife's required variants, so construction throws if an id is
     * absent from source or names a view of another type. The description string passed with each
     * id is what appears in that error message.
     */
    public SalesManDataFragment_ViewBinding(final SalesManDataFragment target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is looked up into it once, then cast into
        // the fragment field, kept for unbind() and given its listener.
        View view;

        // Plain display fields are looked up and cast in one call. They get no listener, so
        // unbind() only has to null them on the fragment.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
        target.newBusinessesNum = Utils.findRequiredViewAsType(source, R.id.new_businesses_num, "field 'newBusinessesNum'", IconFontTextView.class);
        target.deviceNum = Utils.findRequiredViewAsType(source, R.id.device_num, "field 'deviceNum'", TextView.class);
        target.transNum = Utils.findRequiredViewAsType(source, R.id.trans_num, "field 'transNum'", TextView.class);


        // For a view that is both a field and a click target, the untyped lookup comes first. The
        // same View object can then be cast-checked as a TextView for the field and still receive
        // the listener.
        view = Utils.findRequiredView(source, R.id.summary_to_today, "field 'summaryToday' and method 'onClick'");
        target.summaryToday = Utils.castView(view, R.id.summary_to_today, "field 'summaryToday'", TextView.class);
        viewSummaryToday = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick with
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same target.onClick and
                // passes the clicked view, so the fragment has to tell the sources apart by that
                // view.
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.summary_to_yesterday, "field 'summaryToYesterday' and method 'onClick'");
        target.summaryToYesterday = Utils.castView(view, R.id.summary_to_yesterday, "field 'summaryToYesterday'", TextView.class);
        viewSummaryToYesterday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.summary_to_month, "field 'summaryToMonth' and method 'onClick'");
        target.summaryToMonth = Utils.castView(view, R.id.summary_to_month, "field 'summaryToMonth'", TextView.class);
        viewSummaryToMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.summary_to_last_month, "field 'summaryToLastMonth' and method 'onClick'");
        target.summaryToLastMonth = Utils.castView(view, R.id.summary_to_last_month, "field 'summaryToLastMonth'", TextView.class);
        viewSummaryToLastMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.summary_all, "field 'summaryAll' and method 'onClick'");
        target.summaryAll = Utils.castView(view, R.id.summary_all, "field 'summaryAll'", TextView.class);
        viewSummaryAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The trading and active tab groups follow the summary pattern, except that each tab text
        // is followed by a separate underline view bound right after it.
        view = Utils.findRequiredView(source, R.id.trading_day, "field 'tradingDay' and method 'onClick'");
        target.tradingDay = Utils.castView(view, R.id.trading_day, "field 'tradingDay'", TextView.class);
        viewTradingDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The underline views are bound as plain View fields with no listener, so this class keeps
        // no reference of its own to them.
        target.tradingDayLine = Utils.findRequiredView(source, R.id.trading_day_line, "field 'tradingDayLine'");

        view = Utils.findRequiredView(source, R.id.trading_week, "field 'tradingWeek' and method 'onClick'");
        target.tradingWeek = Utils.castView(view, R.id.trading_week, "field 'tradingWeek'", TextView.class);
        viewTradingWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tradingWeekLine = Utils.findRequiredView(source, R.id.trading_week_line, "field 'tradingWeekLine'");

        view = Utils.findRequiredView(source, R.id.trading_month, "field 'tradingMonth' and method 'onClick'");
        target.tradingMonth = Utils.castView(view, R.id.trading_month, "field 'tradingMonth'", TextView.class);
        viewTradingMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tradingMonthLine = Utils.findRequiredView(source, R.id.trading_month_line, "field 'tradingMonthLine'");

        // These lookups fail unless the layout holds an IconFontTextView under each id, because
        // the cast checks that exact type.
        target.averageStoreTurnover = Utils.findRequiredViewAsType(source, R.id.average_store_turnover, "field 'averageStoreTurnover'", IconFontTextView.class);
        target.storeNumber = Utils.findRequiredViewAsType(source, R.id.store_number, "field 'storeNumber'", IconFontTextView.class);
        target.transactionsAre = Utils.findRequiredViewAsType(source, R.id.transactions_are, "field 'transactionsAre'", IconFontTextView.class);


        view = Utils.findRequiredView(source, R.id.active_day, "field 'activeDay' and method 'onClick'");
        target.activeDay = Utils.castView(view, R.id.active_day, "field 'activeDay'", TextView.class);
        viewActiveDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.activeDayLine = Utils.findRequiredView(source, R.id.active_day_line, "field 'activeDayLine'");

        view = Utils.findRequiredView(source, R.id.active_week, "field 'activeWeek' and method 'onClick'");
        target.activeWeek = Utils.castView(view, R.id.active_week, "field 'activeWeek'", TextView.class);
        viewActiveWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.activeWeekLine = Utils.findRequiredView(source, R.id.active_week_line, "field 'activeWeekLine'");

        view = Utils.findRequiredView(source, R.id.active_month, "field 'activeMonth' and method 'onClick'");
        target.activeMonth = Utils.castView(view, R.id.active_month, "field 'activeMonth'", TextView.class);
        viewActiveMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.activeMonthLine = Utils.findRequiredView(source, R.id.active_month_line, "field 'activeMonthLine'");

        // numberOfActive and activeRate only display values. The clickable views beside them are
        // bound separately, under R.id.tv_number_of_active and R.id.iv_number_of_active, further
        // down.
        target.numberOfActive = Utils.findRequiredViewAsType(source, R.id.number_of_active, "field 'numberOfActive'", IconFontTextView.class);
        target.activeRate = Utils.findRequiredViewAsType(source, R.id.active_rate, "field 'activeRate'", IconFontTextView.class);


        // From here on, views are found only to receive clicks and no fragment field is set, so
        // the reference stored in this class is unbind()'s only link to them. Each field pairs
        // with the id looked up just before it; for example, viewBack holds the view under
        // R.id.all_display.
        view = Utils.findRequiredView(source, R.id.all_display, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.statistical_time, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_number_of_active, "method 'onClick'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_average_value, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_number_of_active, "method 'onClick'");
        viewActiveRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before clearing anything else makes a second
        // unbind() fail fast with IllegalStateException instead of touching the fragment again.
        SalesManDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // After this the fragment holds no references to the views that were bound into it.
        target.refreshLayout = null;
        target.scrollView = null;
        target.amount = null;
        target.newBusinessesNum = null;
        target.deviceNum = null;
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


        // Each listener is removed before its reference is dropped, so a late click can no longer
        // reach target.onClick. All of these fields were set in the constructor, so none is null
        // on the first call.
        viewSummaryToday.setOnClickListener(null);
        viewSummaryToday = null;

        viewSummaryToYesterday.setOnClickListener(null);
        viewSummaryToYesterday = null;

        viewSummaryToMonth.setOnClickListener(null);
        viewSummaryToMonth = null;

        viewSummaryToLastMonth.setOnClickListener(null);
        viewSummaryToLastMonth = null;

        viewSummaryAll.setOnClickListener(null);
        viewSummaryAll = null;

        viewTradingDay.setOnClickListener(null);
        viewTradingDay = null;

        viewTradingWeek.setOnClickListener(null);
        viewTradingWeek = null;

        viewTradingMonth.setOnClickListener(null);
        viewTradingMonth = null;

        viewActiveDay.setOnClickListener(null);
        viewActiveDay = null;

        viewActiveWeek.setOnClickListener(null);
        viewActiveWeek = null;

        viewActiveMonth.setOnClickListener(null);
        viewActiveMonth = null;


        // The click-only views are cleared the same way; these fields were the only references
        // this binding had to them.
        viewBack.setOnClickListener(null);
        viewBack = null;

        viewShare.setOnClickListener(null);
        viewShare = null;

        viewTitle.setOnClickListener(null);
        viewTitle = null;

        viewFilter.setOnClickListener(null);
        viewFilter = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;

        viewActiveRefresh.setOnClickListener(null);
        viewActiveRefresh = null;
    }
}
