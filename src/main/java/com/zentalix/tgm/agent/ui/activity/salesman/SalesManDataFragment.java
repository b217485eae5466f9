/*
 * Shows a salesman's statistics dashboard with three sections: summary totals, trading averages
 * and activity figures. Each section has its own period choice, kept in summaryPeriod,
 * tradingPeriod and activePeriod. loadSummary sends requests for all three sections and is used
 * both on first display and on pull-to-refresh. Switching a period tab restyles that section's
 * tabs and re-requests only that section. Replies for all sections arrive in onResult and are told
 * apart by their type code, so each section updates independently.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.GActivityStatisticsModel;
import com.zentalix.tgm.agent.model.GTranStatisticsModel;
import com.zentalix.tgm.agent.model.HomeSummaryNewModel;
import com.zentalix.tgm.agent.ui.activity.data.ActiveMerchantsActivity;
import com.zentalix.tgm.agent.ui.activity.data.SalesManResultsSummaryActivity;
import com.zentalix.tgm.agent.ui.activity.data.TransactionAnalysisActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;

import app.dialog.StatsInfoDialog;

import app.base.BaseMvpFragment;

import app.util.JsonUtils;

import app.presenter.DataLoadPresenter;

import app.view.BaseView;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.ToastHelper;
import app.util.LogUtil;

public class SalesManDataFragment extends BaseMvpFragment<BaseView, DataLoadPresenter> implements BaseView {
    @BindView(R.id.summary_to_today)
    public TextView summaryToday;
    @BindView(R.id.summary_to_yesterday)
    public TextView summaryToYesterday;
    @BindView(R.id.summary_to_month)
    public TextView summaryToMonth;
    @BindView(R.id.summary_to_last_month)
    public TextView summaryToLastMonth;
    @BindView(R.id.summary_all)
    public TextView summaryAll;
    @BindView(R.id.amount)
    public IconFontTextView amount;
    @BindView(R.id.trans_num)
    public TextView transNum;
    @BindView(R.id.device_num)
    public TextView deviceNum;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.new_businesses_num)
    public IconFontTextView newBusinessesNum;
    @BindView(R.id.transactions_are)
    public IconFontTextView transactionsAre;
    @BindView(R.id.active_day)
    public TextView activeDay;
    @BindView(R.id.active_day_line)
    public View activeDayLine;
    @BindView(R.id.active_week)
    public TextView activeWeek;
    @BindView(R.id.active_week_line)
    public View activeWeekLine;
    @BindView(R.id.active_month)
    public TextView activeMonth;
    @BindView(R.id.active_month_line)
    public View activeMonthLine;
    /**
     * Rebuilt on each trading or activity request, so it only holds the parameters of the most
     * recent one.
     */
    public HttpParams httpParams;
    /**
     * Holds the currently shown info dialog, if any, so that opening a new one can dismiss the
     * previous one first.
     */
    public StatsInfoDialog statsDialog;
    /**
     * Current summary tab, from 1 to 5, matching summaryToday, summaryToYesterday, summaryToMonth,
     * summaryToLastMonth and summaryAll in that order; it starts at 1.
     */
    public int summaryPeriod = 1;
    @BindView(R.id.trading_day)
    public TextView tradingDay;
    @BindView(R.id.trading_day_line)
    public View tradingDayLine;
    @BindView(R.id.trading_week)
    public TextView tradingWeek;
    @BindView(R.id.trading_week_line)
    public View tradingWeekLine;
    @BindView(R.id.trading_month)
    public TextView tradingMonth;
    @BindView(R.id.trading_month_line)
    public View tradingMonthLine;
    @BindView(R.id.store_number)
    public IconFontTextView storeNumber;
    @BindView(R.id.average_store_turnover)
    public IconFontTextView averageStoreTurnover;
    /**
     * Current trading tab: 1 for day, 2 for week, 3 for month; sent as statisticsType.
     */
    public int tradingPeriod = 1;
    @BindView(R.id.number_of_active)
    public IconFontTextView numberOfActive;
    @BindView(R.id.active_rate)
    public IconFontTextView activeRate;
    /**
     * Current activity tab, coded the same way as tradingPeriod.
     */
    public int activePeriod = 1;

    @Override
    public int getLayoutId() {
        return 2131558650;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRefreshAndScroll();
        loadSummary(true);
    }

    public final void initRefreshAndScroll() {
        refreshLayout.setColorSchemeResources(2131099731, 2131100480);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Checks the scroll position after every scroll change so that the swipe gesture is
        // available only at the top.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }

    private void updateRefreshEnabled() {
        // With the view scrolled down, refresh is disabled so that pulling down scrolls the
        // content instead of reloading.
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    private void onRefresh() {
        // Pull-to-refresh reloads all three sections without the blocking loading indicator, since
        // the swipe spinner already shows progress.
        loadSummary(false);
    }

    @Override
    public DataLoadPresenter createPresenter() {
        return new DataLoadPresenter();
    }

    @Override
    public void onResult(int type, String json) {
        // Type 101 fills the summary totals, 107 the trading averages, and 108 the activity
        // figures; any other type is ignored.
        if (type != 101) {
            if (type != 107) {
                if (type == 108) {
                    GActivityStatisticsModel activityStatisticsModel = JsonUtils.parseObject(json, GActivityStatisticsModel.class);
                    numberOfActive.setText(activityStatisticsModel.getActiveNumber());
                    // The rate is formatted as money and then given a "%" suffix.
                    activeRate.setText(AmountFormat.formatMoneyString(activityStatisticsModel.getActiveRate()) + "%");
                }
            } else {
                GTranStatisticsModel gTranStatisticsModel = JsonUtils.parseObject(json, GTranStatisticsModel.class);
                averageStoreTurnover.setText(AmountFormat.formatMoneyString(gTranStatisticsModel.getAvgStoreTransAmount()));
                storeNumber.setText(gTranStatisticsModel.getAvgStoreNum());
                transactionsAre.setText(AmountFormat.formatMoneyString(gTranStatisticsModel.getAvgTransNum()));
            }
        } else {
            HomeSummaryNewModel summaryModel = JsonUtils.parseObject(json, HomeSummaryNewModel.class);
            amount.setText(AmountFormat.formatMoney(summaryModel.getTransAmount()));
            transNum.setText(String.valueOf(summaryModel.getTransNum()));
            newBusinessesNum.setText(summaryModel.getMerchantNum() + "");
            deviceNum.setText(String.valueOf(summaryModel.getDeviceNum()));
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner when any request ends, whichever section it was for.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading(String str) {
        super.showLoading(str);
    }

    @Override
    public void showError(String s) {
        LogUtil.log("onError" + s);
        // An error message of exactly "ok" is logged but not shown to the user.
        if (s.equals("ok")) {
            return;
        }
        ToastHelper.showToast(App.getAppContext(), s);
    }

    /**
     * Sends one request per section, each using that section's current period, so a refresh keeps
     * the tabs the user has chosen.
     */
    public final void loadSummary(boolean showLoading) {
        DateUtils2.getCurrentDateTime();
        presenter.loadOrders(summaryPeriod, showLoading);
        loadTradingStats();
        loadActiveStats();
    }

    public final void selectSummaryTab(int clickedId) {
        int checkcount = summaryToday.getId();
        // Each check returns early when the tapped tab is already selected, so no request is sent.
        // For example, with summaryPeriod 3 a tap on summaryToMonth does nothing.
        if (summaryPeriod == 1 && clickedId == checkcount) {
            return;
        }
        if (summaryPeriod == 2 && clickedId == summaryToYesterday.getId()) {
            return;
        }
        if (summaryPeriod == 3 && clickedId == summaryToMonth.getId()) {
            return;
        }
        if (summaryPeriod == 4 && clickedId == summaryToLastMonth.getId()) {
            return;
        }
        if (summaryPeriod == 5 && clickedId == summaryAll.getId()) {
            return;
        }
        // Maps the tapped tab to its period code; an id matching none of the five leaves
        // summaryPeriod unchanged.
        if (clickedId == checkcount) {
            summaryPeriod = 1;
        } else if (clickedId == summaryToYesterday.getId()) {
            summaryPeriod = 2;
        } else if (clickedId == summaryToMonth.getId()) {
            summaryPeriod = 3;
        } else if (clickedId == summaryToLastMonth.getId()) {
            summaryPeriod = 4;
        } else if (clickedId == summaryAll.getId()) {
            summaryPeriod = 5;
        }
        // selected tab gets the highlighted background and text style
        summaryToday.setBackgroundResource(clickedId == checkcount ? 2131230855 : 2131230854);
        summaryToday.setTextAppearance(clickedId == checkcount ? 2131952744 : 2131952735);
        summaryToYesterday.setBackgroundResource(clickedId == summaryToYesterday.getId() ? 2131099863 : 2131099744);
        summaryToYesterday.setTextAppearance(clickedId == summaryToYesterday.getId() ? 2131952744 : 2131952735);
        summaryToMonth.setBackgroundResource(clickedId == summaryToMonth.getId() ? 2131099863 : 2131099744);
        summaryToMonth.setTextAppearance(clickedId == summaryToMonth.getId() ? 2131952744 : 2131952735);
        summaryToLastMonth.setBackgroundResource(clickedId == summaryToLastMonth.getId() ? 2131099863 : 2131099744);
        summaryToLastMonth.setTextAppearance(clickedId == summaryToLastMonth.getId() ? 2131952744 : 2131952735);
        summaryAll.setBackgroundResource(clickedId == summaryAll.getId() ? 2131230826 : 2131230825);
        summaryAll.setTextAppearance(clickedId == summaryAll.getId() ? 2131952744 : 2131952735);
        DateUtils2.getCurrentDateTime();
        // Only the summary section is reloaded here; the trading and activity sections keep their
        // own periods.
        presenter.loadOrders(summaryPeriod, true);
    }

    public final void selectActivityPeriod(int clickedId) {
        if (activePeriod == 1 && clickedId == activeDay.getId()) {
            return;
        }
        if (activePeriod == 2 && clickedId == activeWeek.getId()) {
            return;
        }
        if (activePeriod == 3 && clickedId == activeMonth.getId()) {
            return;
        }
        // An id that is neither the day nor the week tab selects 3. For example, with activePeriod
        // 1 a tap on activeWeek sets 2, colours only activeWeek as selected, shows only its
        // underline, and reloads the activity figures.
        activePeriod = clickedId == activeDay.getId() ? 1 : (clickedId == activeWeek.getId() ? 2 : 3);
        activeDay.setTextColor(getResources().getColor(activePeriod == 1 ? 2131099863 : 2131100437));
        activeWeek.setTextColor(getResources().getColor(activePeriod == 2 ? 2131099863 : 2131100437));
        activeMonth.setTextColor(getResources().getColor(activePeriod == 3 ? 2131099863 : 2131100437));
        activeDayLine.setVisibility(activePeriod == 1 ? View.VISIBLE : View.GONE);
        activeWeekLine.setVisibility(activePeriod == 2 ? View.VISIBLE : View.GONE);
        activeMonthLine.setVisibility(activePeriod == 3 ? View.VISIBLE : View.GONE);
        loadActiveStats();
    }

    public final void selectTradingPeriod(int clickedId) {
        if (tradingPeriod == 1 && clickedId == tradingDay.getId()) {
            return;
        }
        if (tradingPeriod == 2 && clickedId == tradingWeek.getId()) {
            return;
        }
        if (tradingPeriod == 3 && clickedId == tradingMonth.getId()) {
            return;
        }
        // Follows the same mapping as selectActivityPeriod: day is 1, week is 2, and anything else
        // is 3.
        tradingPeriod = clickedId == tradingDay.getId() ? 1 : (clickedId == tradingWeek.getId() ? 2 : 3);
        tradingDay.setTextColor(getResources().getColor(tradingPeriod == 1 ? 2131099863 : 2131100437));
        tradingWeek.setTextColor(getResources().getColor(tradingPeriod == 2 ? 2131099863 : 2131100437));
        tradingMonth.setTextColor(getResources().getColor(tradingPeriod == 3 ? 2131099863 : 2131100437));
        tradingDayLine.setVisibility(tradingPeriod == 1 ? View.VISIBLE : View.GONE);
        tradingWeekLine.setVisibility(tradingPeriod == 2 ? View.VISIBLE : View.GONE);
        tradingMonthLine.setVisibility(tradingPeriod == 3 ? View.VISIBLE : View.GONE);
        loadTradingStats();
    }

    public final void loadTradingStats() {
        httpParams = new HttpParams();
        // The selected trading tab code is sent as statisticsType.
        httpParams.put("statisticsType", tradingPeriod);
        presenter.submitParams(httpParams, true);
    }

    public final void loadActiveStats() {
        httpParams = new HttpParams();
        // The selected activity tab code is sent as statisticsType.
        httpParams.put("statisticsType", activePeriod);
        presenter.uploadParams(httpParams, true);
    }

    @OnClick({R.id.summary_to_today, R.id.summary_to_yesterday, R.id.summary_to_month, R.id.summary_to_last_month,
            R.id.summary_all, R.id.all_display, R.id.trading_day, R.id.trading_week, R.id.trading_month, R.id.statistical_time,
    R.id.active_day, R.id.active_week, R.id.active_month, R.id.tv_t_and_a, R.id.tv_average_value, R.id.tv_number_of_active,
            R.id.iv_number_of_active})
    public void onClick(View view) {
        // Period tabs are routed by view id to their section's selector; the other handled ids
        // open a screen or an info dialog, and any other id falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.summary_to_today:
            case R.id.summary_to_yesterday:
            case R.id.summary_to_month:
            case R.id.summary_to_last_month:
            case R.id.summary_all:
                selectSummaryTab(view.getId());
                break;
            case R.id.all_display:
                ActivityLauncher.from(activity).setTargetClass(SalesManResultsSummaryActivity.class).start();
                break;
            case R.id.trading_day:
            case R.id.trading_week:
            case R.id.trading_month:
                selectTradingPeriod(view.getId());
                break;
            case R.id.statistical_time:
                ActivityLauncher.from(activity).setTargetClass(TransactionAnalysisActivity.class).start();
                break;
            case R.id.active_day:
            case R.id.active_week:
            case R.id.active_month:
                selectActivityPeriod(view.getId());
                break;
            case R.id.title:
                showPeriodPicker(1);
                break;
            case R.id.tv_number_of_active:
                showPeriodPicker(2);
                break;
            case R.id.tv_average_value:
                showPeriodPicker(3);
                break;
            case R.id.iv_number_of_active:
                ActivityLauncher.from(activity).setTargetClass(ActiveMerchantsActivity.class).start();
                break;
            default:
                break;
        }
    }

    public final void showPeriodPicker(int periodType) {
        // Any open dialog is dismissed before a new one is built, so at most one is on screen.
        if (statsDialog != null) {
            statsDialog.dismissDialog();
            statsDialog = null;
        }
        statsDialog = new StatsInfoDialog(activity, periodType);
        statsDialog.showDialog();
    }
}
