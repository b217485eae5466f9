/*
 * Shows the same statistics and trend chart as TransactionAnalysisActivity, but for one
 * subordinate agent whose id and title come from the launching intent. initStatusBar reads the
 * intent extras, hides the subordinate link and calls requestStatistics, which always sends that
 * agentId with the current period. Responses come back through onResult: code 101 fills the
 * summary views, and code 100 rebuilds the labels and up to three series and redraws the chart.
 * The period tabs go through selectPeriod, which restyles them and fetches again. period, agentId
 * and the chart arrays are the state shared between these methods.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GTranStatisticsModel;
import com.zentalix.tgm.agent.model.GTransactionAnalysisModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.presenter.DetailPresenter2;

import app.util.AmountFormat;
import app.util.ChartOptionsBuilder;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

import app.util.JsonUtils;

/**
 * 下级代理交易分析
 */
public class TransactionAnalysisTheLowerActivity extends BaseActivity<BaseView, DetailPresenter2> implements BaseView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.numberOfRetainedMerchants)
    public IconFontTextView numberOfRetainedMerchants;
    @BindView(R.id.retainedMerchantTransaction)
    public IconFontTextView retainedMerchantTransaction;
    @BindView(R.id.retainedMerchantsNum)
    public IconFontTextView retainedMerchantsNum;
    @BindView(R.id.averageStoreTurnover)
    public IconFontTextView averageStoreTurnover;
    @BindView(R.id.storeNumber)
    public IconFontTextView storeNumber;
    @BindView(R.id.transactionsAre)
    public IconFontTextView transactionsAre;

    @BindView(R.id.ll_data_analysis_item1_chart)
    public AAChartView chart;
    @BindView(R.id.yesterday)
    public TextView yesterday;
    @BindView(R.id.last_week)
    public TextView lastWeek;
    @BindView(R.id.last_month)
    public TextView lastMonth;
    @BindView(R.id.look_at_the_lower)
    public TextView lookAtTheLower;
    @BindView(R.id.ll_data_analysis_item1_unit_tv)
    public TextView unitTv;
    @BindView(R.id.ll_data_analysis_item1_unit_tv2)
    public TextView unitTv2;
    @BindView(R.id.ll_data_analysis_item1_unit_tv3)
    public TextView unitTv3;

    /**
     * Rebuilt on every request, so agentId and period are always current.
     */
    public HttpParams params;
    /**
     * 1, 2 or 3 for yesterday, last week and last month. It starts at 1, and onResult reads it
     * when a response arrives.
     */
    public int period = 1;
    public String[] xLabels;
    /**
     * Sized from the first y series. The other two arrays use the same length.
     */
    public Object[] dataSeries1;
    public Object[] dataSeries2;
    public Object[] dataSeries3;
    /**
     * The series name with a full-width colon appended, used as the chart legend. It stays null
     * until a series at this index has at least one point.
     */
    public String legendName1;
    public String legendName2;
    public String legendName3;
    /**
     * Read once from the "agentId" extra and sent with every request from this screen.
     */
    public String agentId;

    @Override
    public int getLayoutId() {
        // The same layout as the agent's own analysis screen, so every view id bound here exists
        // in it.
        return 2131558535;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        titlebarView.setOnViewClick(this);
        // The link to the subordinate list stays hidden here, and onClick does not handle its id.
        lookAtTheLower.setVisibility(View.GONE);
        // It must be read before requestStatistics, because that request sends it.
        agentId = getIntent().getStringExtra("agentId");
        // The title text comes from the "agentInfo" extra, not from the layout.
        titlebarView.setTitle(getIntent().getStringExtra("agentInfo"));
        requestStatistics();
    }

    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 100:
                GTransactionAnalysisModel model = JsonUtils.parseObject(result,GTransactionAnalysisModel.class);

                // There is one label per x value.
                xLabels = new String[model.getXdata().size()];
                for (int i = 0; i < model.getXdata().size(); i++) {
                    String temp = model.getXdata().get(i);
                    // 周区间的 "-" 改为 "~"，日期中的 "." 改为 "-"
                    if(period == 1){
                        temp = temp.replaceAll("\\.","-");
                    }else if(period == 2){
                        // The dash is replaced before the dot so that dashes produced from dots
                        // stay dashes. For example, "a.b-c.d" becomes "a.b~c.d" and then
                        // "a-b~c-d".
                        temp = temp.replaceAll("-","~");
                        temp = temp.replaceAll("\\.","-");
                    }else{
                        temp = temp.replaceAll("\\.","-");
                    }
                    xLabels[i] = temp;

                }

                // An empty ydata leaves the arrays as they were after the previous response.
                if(model.getYdata().size() != 0){
                    dataSeries1 = new Object[model.getYdata().get(0).getData().size()];
                    dataSeries2 = new Object[model.getYdata().get(0).getData().size()];
                    dataSeries3 = new Object[model.getYdata().get(0).getData().size()];
                }

                // Indexes 0 and 1 fill their own slots, and every later index writes into the
                // third slot.
                for (int i = 0; i < model.getYdata().size(); i++) {
                    for (int j = 0; j < model.getYdata().get(i).getData().size(); j++) {
                        GTransactionAnalysisModel.YdataDTO mYdata = model.getYdata().get(i);
                        if(i == 0){
                            // The legend and unit label are set only while points are copied, so a
                            // series without points leaves them unchanged.
                            legendName1 = mYdata.getName() + "：";
                            dataSeries1[j] = mYdata.getData().get(j);
                            unitTv.setText(mYdata.getName());
                        }else if(i == 1){
                            legendName2 = mYdata.getName() + "：";
                            dataSeries2[j] = mYdata.getData().get(j);
                            unitTv2.setText(mYdata.getName());
                        }else {
                            legendName3 = mYdata.getName() + "：";
                            dataSeries3[j] = mYdata.getData().get(j);
                            unitTv3.setText(mYdata.getName());
                        }
                    }
                }
                // All three series slots are passed every time, whether or not this response
                // filled them.
                chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createMultiSeriesOptions(xLabels, dataSeries1,dataSeries2,dataSeries3,legendName1,legendName2,legendName3, period));
                break;
            case 101:
                GTranStatisticsModel model2 = JsonUtils.parseObject(result, GTranStatisticsModel.class);
                // Counts become strings by appending them to "", and amounts go through
                // AmountFormat.formatMoneyString.
                numberOfRetainedMerchants.setText(model2.getLiveMerNum()+"");
                retainedMerchantTransaction.setText(AmountFormat.formatMoneyString(model2.getLiveMerTransAmount()));
                retainedMerchantsNum.setText(model2.getLiveMerTransNum()+"");
                averageStoreTurnover.setText(AmountFormat.formatMoneyString(model2.getAvgStoreTransAmount()));
                storeNumber.setText(model2.getAvgStoreNum());
                transactionsAre.setText(AmountFormat.formatMoneyString(model2.getAvgTransNum()));
                break;
        }
    }

    /**
     * Selecting the tab that is already active returns here, without restyling or a new request.
     */
    public final void selectPeriod(int resId) {
        if (period == 1 && resId == R.id.yesterday) {
            return;
        } else if (period == 2 && resId == R.id.last_week) {
            return;
        } else if (period == 3 && resId == R.id.last_month) {
            return;
        }

        if (resId == R.id.yesterday) {
            period = 1;
        } else if (resId == R.id.last_week) {
            period = 2;
        } else if (resId == R.id.last_month) {
            period = 3;
        }

        // 选中 / 未选中的背景与文字颜色
        yesterday.setBackgroundResource(resId == R.id.yesterday ? 2131230855 : 2131230854);
        lastWeek.setBackgroundResource(resId == R.id.last_week ? 2131099863 : 2131099744);
        lastMonth.setBackgroundResource(resId == R.id.last_month ? 2131230826 : 2131230825);


        // The chosen tab gets one colour resource and the other tabs get another.
        yesterday.setTextColor(getColor(resId == R.id.yesterday ? 2131100480 : 2131100437));
        lastWeek.setTextColor(getColor(resId == R.id.last_week ? 2131100480 : 2131100437));
        lastMonth.setTextColor(getColor(resId == R.id.last_month ? 2131100480 : 2131100437));
        // The previous figures remain until the new responses arrive.
        requestStatistics();
    }

    @Override
    public DetailPresenter2 createPresenter() {
        return new DetailPresenter2();
    }

    public final void requestStatistics() {
        params = new HttpParams();
        // Unlike the agent's own screen, agentId is always sent here, whatever the userType.
        params.put("agentId", agentId);
        params.put("statisticsType", period);
        presenter.fetchStatus(params);
        presenter.fetchHistory(params);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void leftClick() {
        // The left title-bar button closes this screen.
        finish();
    }

    /**
     * The right title-bar button does nothing here.
     */
    @Override
    public void rightClick() {

    }

    /**
     * Only the three period tabs are bound to this handler. The link id is not listed because the
     * link is hidden.
     */
    @OnClick({R.id.yesterday, R.id.last_week, R.id.last_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yesterday:
            case R.id.last_month:
            case R.id.last_week:
                selectPeriod(view.getId());
                break;
        }
    }
}
