/*
 * Shows an agent's data dashboard: a revenue summary, trading averages, active-merchant figures
 * and merchant-loss counts, each filled from JSON that the presenter passes back through onResult
 * under a numeric flag. initView sets up the pull-to-refresh and scroll listeners and then calls
 * loadData, which asks the presenter for every section at once. The period tabs change
 * summaryType, tradingType or activeType and reload only their own section. Those three fields are
 * the state shared by the click handlers and the request builders, so each is set before its load
 * call reads it. Other taps open detail activities or a StatsInfoDialog.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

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
import com.zentalix.tgm.agent.model.MerchantLossModel;
import com.zentalix.tgm.agent.ui.activity.data.ActiveMerchantsActivity;
import com.zentalix.tgm.agent.ui.activity.data.MerchantLossActivity;
import com.zentalix.tgm.agent.ui.activity.data.ResultsSummaryActivity;
import com.zentalix.tgm.agent.ui.activity.data.TransactionAnalysisActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;

import app.dialog.StatsInfoDialog;

import app.base.BaseMvpFragment;

import app.presenter.DataPresenter;

import app.view.BaseView;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.ToastHelper;

import app.util.JsonUtils;

/**
 * Serves as its own BaseView, so the presenter's results, loading state and errors come back into
 * the overrides below.
 */
public class DataFragment extends BaseMvpFragment<BaseView, DataPresenter> implements BaseView{
    //汇总
    public StatsInfoDialog reportLoader;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.amount)
    public IconFontTextView amount;
    @BindView(R.id.trans_num)
    public TextView transNum;
    @BindView(R.id.new_businesses_num)
    public IconFontTextView newBusinessesNum;
    @BindView(R.id.adding_a_binding)
    public IconFontTextView addingABinding;
    @BindView(R.id.the_new_agent)
    public IconFontTextView theNewAgent;
    @BindView(R.id.newly_added_salesman_num)
    public IconFontTextView newlyAddedSalesmanNum;
    /**
     * Starts at today (1) and changes only in selectSummaryType, which then passes the new value
     * to loadBanners.
     */
    public int summaryType=1;//1今日 2昨日 3本月 4上月 5全部
    @BindView(R.id.summary_today)
    public TextView summaryToday;
    @BindView(R.id.summary_toYesterday)
    public TextView summaryToYesterday;
    @BindView(R.id.summary_toMonth)
    public TextView summaryToMonth;
    @BindView(R.id.summary_toLastMonth)
    public TextView summaryToLastMonth;
    @BindView(R.id.summary_all)
    public TextView summaryAll;
    @BindView(R.id.numberOfActive)
    public IconFontTextView numberOfActive;
    @BindView(R.id.active_rate)
    public IconFontTextView activeRate;
    /**
     * Both start at day (1) and are read as statisticsType when loadTradingStatistics and
     * loadActiveStatistics build their requests.
     */
    public int activeType=1,tradingType=1;//1日 2周 3月

    //交易
    public HttpParams httpParams;
    @BindView(R.id.transactions_are)
    public IconFontTextView transactionsAre;
    @BindView(R.id.store_number)
    public IconFontTextView storeNumber;
    @BindView(R.id.average_store_turnover)
    public IconFontTextView averageStoreTurnover;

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
    //营业额流失预警
    @BindView(R.id.prepare_merchant_loss_num)
    public IconFontTextView prepareMerchantLossNum;
    @BindView(R.id.merchant_loss_num)
    public IconFontTextView merchantLossNum;
    //活跃商户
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
     * Shows the last update time; loadData stamps it when requests go out, and it is stamped again
     * when merchant-loss data arrives.
     */
    @BindView(R.id.store_time)
    public TextView storeTime;

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @Override
    public int getLayoutId() {
        return 2131558649;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initListeners();
        // The first load passes true, while a pull gesture goes through onRefresh and passes
        // false; the flag is forwarded to every presenter request.
        loadData(true);
    }
    @Override
    public DataPresenter createPresenter() {
        return new DataPresenter();
    }

    private void onRefresh() {
        loadData(false);
    }

    /**
     * Requests all sections together: banners for the current summaryType, settings, and trading
     * and active statistics for their current periods. The refresh flag reaches each call
     * unchanged.
     */
    public final void loadData(boolean refresh) {
        DateUtils2.getCurrentDateTime();
        presenter.loadBanners(summaryType,refresh);
        presenter.loadSettings(refresh);
        loadTradingStatistics(refresh);
        loadActiveStatistics(refresh);
        storeTime.setText("更新于："+DateUtils2.getCurrentDateTimeShort());
    }

    public final void loadTradingStatistics(boolean refresh){
        // Each request gets fresh params holding the stored agentId and the current trading
        // period, 1, 2 or 3.
        httpParams = new HttpParams();
        httpParams.put("agentId", ConfigPrefs.getString("agentId"));
        httpParams.put("statisticsType", tradingType);
        presenter.loadDetails(httpParams,refresh);
    }

    public final void loadActiveStatistics(boolean refresh){
        httpParams = new HttpParams();
        httpParams.put("agentId", ConfigPrefs.getString("agentId"));
        httpParams.put("statisticsType", activeType);
        presenter.loadRecords(httpParams,refresh);
    }


    public final void initListeners() {
        refreshLayout.setColorSchemeResources(2131099731, 2131100480);
        // A pull gesture calls onRefresh, which reloads every section.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Registered on the view tree observer, so updateRefreshEnabled runs after every scroll
        // change of scrollView.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }

    // Pull-to-refresh only when the content is scrolled to the top
    private void updateRefreshEnabled() {
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    @OnClick({R.id.summary_today,R.id.summary_toYesterday,R.id.summary_toMonth,
            R.id.summary_toLastMonth,R.id.summary_all,2131363091,
            R.id.title,2131362778,R.id.please_the_review,
            R.id.trading_day,R.id.trading_week,R.id.trading_month,R.id.trading_detail, R.id.active_day,
            R.id.active_week, R.id.active_month,R.id.active_merchants,R.id.transaction,
            R.id.new_businesses,2131362536})
    public void onClick(View view) {
        // Ids are grouped so one handler serves each set of tabs: five summary tabs, three trading
        // tabs and three active tabs.
        switch (view.getId()) {
            case R.id.summary_today:
            case R.id.summary_toYesterday:
            case R.id.summary_toMonth:
            case R.id.summary_toLastMonth:
            case R.id.summary_all:
                selectSummaryType(view.getId());
                break;
            // Both loss ids open MerchantLossActivity; isPrepare is true only when the tapped id
            // is 2131363091.
            case 2131363091:
            case 2131362778:
                ActivityLauncher.from(activity)
                        .setTargetClass(MerchantLossActivity.class)
                        .putBoolean2("isPrepare",view.getId() == 2131363091)
                        .start();
                break;
            case R.id.trading_day:
            case R.id.trading_week:
            case R.id.trading_month:
                selectTradingType(view.getId());
                break;
            case R.id.active_day:
            case R.id.active_week:
            case R.id.active_month:
                selectActiveType(view.getId());
                break;
            case R.id.trading_detail:
                ActivityLauncher.from(activity).setTargetClass(TransactionAnalysisActivity.class).start();
                break;
            // The title, transaction, new_businesses and 2131362536 ids open the report dialog
            // with types 1, 2, 3 and 4 in that order.
            case R.id.title:
                openReport(1);
                break;
            case R.id.transaction:
                openReport(2);
                break;
            case R.id.new_businesses:
                openReport(3);
                break;
            case 2131362536:
                openReport(4);
                break;
            case R.id.active_merchants:
                ActivityLauncher.from(activity).setTargetClass(ActiveMerchantsActivity.class).start();
                break;
            case R.id.please_the_review:
                ActivityLauncher.from(activity).setTargetClass(ResultsSummaryActivity.class).start();
                break;
        }
    }


    public final void selectSummaryType(int id) {
        // Tapping the tab that is already selected returns here, so nothing is restyled or
        // requested again.
        if(summaryType==1 && id == R.id.summary_today)return;
        if(summaryType==2 && id == R.id.summary_toYesterday)return;
        if(summaryType==3 && id == R.id.summary_toMonth)return;
        if(summaryType==4 && id == R.id.summary_toLastMonth)return;
        if(summaryType==5 && id == R.id.summary_all)return;
        // Maps the tapped id to its period; for example summary_toMonth gives 3. An id outside the
        // five keeps the old value.
        summaryType = id == R.id.summary_today?1:
                      id == R.id.summary_toYesterday?2:
                      id == R.id.summary_toMonth?3:
                      id == R.id.summary_toLastMonth?4:
                      id == R.id.summary_all?5:summaryType;
        // Each tab takes the selected or unselected background and text appearance by comparing
        // its id with the tapped id. The first and last tabs use their own background pairs, while
        // the middle three share one pair.
        summaryToday.setBackgroundResource(id == R.id.summary_today?2131230855:2131230854);
        summaryToday.setTextAppearance(id == R.id.summary_today? 2131952744:2131952735);
        summaryToYesterday.setBackgroundResource(id == R.id.summary_toYesterday?2131099863:2131099744);
        summaryToYesterday.setTextAppearance(id == R.id.summary_toYesterday? 2131952744:2131952735);
        summaryToMonth.setBackgroundResource(id == R.id.summary_toMonth?2131099863:2131099744);
        summaryToMonth.setTextAppearance(id== R.id.summary_toMonth? 2131952744:2131952735);
        summaryToLastMonth.setBackgroundResource(id == R.id.summary_toLastMonth?2131099863:2131099744);
        summaryToLastMonth.setTextAppearance(id == R.id.summary_toLastMonth? 2131952744:2131952735);
        summaryAll.setBackgroundResource(id == R.id.summary_all?2131230826:2131230825);
        summaryAll.setTextAppearance(id== R.id.summary_all? 2131952744:2131952735);
        DateUtils2.getCurrentDateTime();
        // Only the summary section reloads, with refresh set to true.
        presenter.loadBanners(summaryType,true);
    }

    public final void selectTradingType(int id) {
        if(tradingType==1 && id == R.id.trading_day)return;
        if(tradingType==2 && id == R.id.trading_week)return;
        if(tradingType==3 && id == R.id.trading_month)return;
        // Any id that is neither day nor week maps to month (3); the earlier checks already
        // stopped a repeated tap.
        tradingType = id == R.id.trading_day?1:id==R.id.trading_week?2:3;
        // Colours and underlines follow the new tradingType, so exactly one of the three
        // underlines stays visible.
        tradingDay.setTextColor(getResources().getColor(tradingType==1? 2131099863:2131100437));
        tradingWeek.setTextColor(getResources().getColor(tradingType==2? 2131099863:2131100437));
        tradingMonth.setTextColor(getResources().getColor(tradingType==3? 2131099863:2131100437));
        tradingDayLine.setVisibility(tradingType==1? View.VISIBLE:View.GONE);
        tradingWeekLine.setVisibility(tradingType==2? View.VISIBLE:View.GONE);
        tradingMonthLine.setVisibility(tradingType==3? View.VISIBLE:View.GONE);
        loadTradingStatistics(true);
    }

    public final void selectActiveType(int id) {
        if(activeType==1 && id == R.id.active_day)return;
        if(activeType==2 && id == R.id.active_week)return;
        if(activeType==3 && id == R.id.active_month)return;
        // Same mapping as the trading tabs: day 1, week 2, anything else 3.
        activeType = id == R.id.active_day?1:id==R.id.active_week?2:3;
        activeDay.setTextColor(getResources().getColor(activeType==1? 2131099863:2131100437));
        activeWeek.setTextColor(getResources().getColor(activeType==2? 2131099863:2131100437));
        activeMonth.setTextColor(getResources().getColor(activeType==3? 2131099863:2131100437));
        activeDayLine.setVisibility(activeType==1? View.VISIBLE:View.GONE);
        activeWeekLine.setVisibility(activeType==2? View.VISIBLE:View.GONE);
        activeMonthLine.setVisibility(activeType==3? View.VISIBLE:View.GONE);
        // Only the active-merchant section reloads after the tabs are restyled.
        loadActiveStatistics(true);
    }

    @Override
    public void onResult(int flag,String data) {
        // Each flag sends the JSON to the section it fills; any other flag is ignored.
        switch (flag){
            case 101:
                //营收汇总
                HomeSummaryNewModel homeBannerModel = JsonUtils.parseObject(data,HomeSummaryNewModel.class);
                amount.setText(AmountFormat.formatCompact(homeBannerModel.getTransAmount()));
                // The label follows the raw amount: 9,999 keeps the yuan label, while 10,000 or
                // more switches to the ten-thousand-yuan label.
                tv3.setText(homeBannerModel.getTransAmount() >= 10000?"交易金额(万元)":"交易金额(元)");
                transNum.setText(String.valueOf(homeBannerModel.getTransNum()));
                newBusinessesNum.setText(homeBannerModel.getMerchantNum()+"");
                addingABinding.setText(String.valueOf(homeBannerModel.getDeviceNum()));
                theNewAgent.setText(String.valueOf(homeBannerModel.getAgentNumber()));
                newlyAddedSalesmanNum.setText(String.valueOf(homeBannerModel.getSalesmanNumber()));
                break;
            case 102:
                //营业额流失预警
                MerchantLossModel merchantLossModel = JsonUtils.parseObject(data,MerchantLossModel.class);
                // A null parse returns before any view changes, so the previous counts and update
                // time remain.
                if(merchantLossModel == null){
                    return;
                }
                storeTime.setText("更新于："+DateUtils2.getCurrentDateTimeShort());
                prepareMerchantLossNum.setText(merchantLossModel.getContinuousDeclineNum()+"");
                merchantLossNum.setText(merchantLossModel.getNoTurnoverNum()+"");
                break;
            case 107:
                //交易详情
                GTranStatisticsModel transactionDetailList = JsonUtils.parseObject(data,GTranStatisticsModel.class);
                averageStoreTurnover.setText(AmountFormat.formatMoneyString(transactionDetailList.getAvgStoreTransAmount()));
                // The store count and, below, the active number go to setText exactly as the model
                // returns them, while the amounts are passed through formatMoneyString.
                storeNumber.setText(transactionDetailList.getAvgStoreNum());
                transactionsAre.setText(AmountFormat.formatMoneyString(transactionDetailList.getAvgTransNum()));
                break;
            case 108:
                //活跃商户
                GActivityStatisticsModel activityStatisticsModel = JsonUtils.parseObject(data,GActivityStatisticsModel.class);
                numberOfActive.setText(activityStatisticsModel.getActiveNumber());
                // Shows the formatted rate followed by a percent sign.
                activeRate.setText(AmountFormat.formatMoneyString(activityStatisticsModel.getActiveRate())+"%");
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner whenever the base loading indicator hides, whether or
        // not the load began with a pull.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void showError(String code) {
        LogUtil.log("onError" + code);
        // Every code is logged, but "ok" stops here; any other code is shown to the user as a
        // toast.
        if (code.equals("ok"))
            return;
        ToastHelper.showToast(App.getAppContext(), code);
    }

    public final void openReport(int type){
        // Dismisses an open dialog first, so repeated taps leave only the newest dialog showing.
        if(reportLoader != null) {
            reportLoader.dismissDialog();
            reportLoader = null;
        }
        reportLoader = new StatsInfoDialog(activity,type);
        reportLoader.showDialog();
    }

}
