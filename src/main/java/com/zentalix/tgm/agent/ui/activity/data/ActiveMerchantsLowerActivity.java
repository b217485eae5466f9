/*
 * Shows the same active-merchant statistics screen as ActiveMerchantsActivity, but for one agent
 * handed over in the launching Intent. initStatusBar reads the agentId and a title text from the
 * extras, hides the drill-down link and starts the first load. loadData always sends that agentId
 * with the period code. onResult turns the 103 and 104 replies into the summary texts and the
 * chart in the same way as the other screen. Each tab switch goes through selectTimeTab, which
 * restyles the tabs and reloads.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.model.GActivityStatisticsModel;
import com.zentalix.tgm.agent.model.GTransactionAnalysisModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.presenter.DetailPresenter2;

import app.util.AmountFormat;
import app.util.ChartOptionsBuilder;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.util.JsonUtils;

import app.view.BaseView;

/**
 * 活跃商户数
 */
public class ActiveMerchantsLowerActivity extends BaseActivity<BaseView, DetailPresenter2> implements BaseView, TitlebarView.onViewClick {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.numberOfRetainedMerchants)
    public IconFontTextView numberOfRetainedMerchants;
    @BindView(R.id.retainActiveMerchants)
    public IconFontTextView retainActiveMerchants;
    @BindView(R.id.activeRate)
    public IconFontTextView activeRate;
    @BindView(R.id.chart)
    public AAChartView chart;
    @BindView(R.id.yesterday)
    public TextView yesterday;
    @BindView(R.id.last_week)
    public TextView lastWeek;
    @BindView(R.id.last_month)
    public TextView lastMonth;
    @BindView(R.id.lookAtTheLower)
    public TextView lookAtTheLower;
    public HttpParams queryParams;
    /**
     * 1, 2 or 3 for the yesterday, last_week and last_month tabs. It is the statisticsType sent
     * with each query and selects how chart labels are formatted.
     */
    public int timeType = 1;
    public String[] xAxisLabels;//x轴数据
    public Object[] firstSeriesData; //线的数据
    public Object[] secondSeriesData; //线的数据
    public String firstSeriesName;//线的名称
    public String secondSeriesName;//线的名称
    /**
     * Read from the "agentId" Intent extra once in initStatusBar and reused for every load,
     * including reloads after a tab switch.
     */
    public String agentId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retain_merchants;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        titlebarView.setOnViewClick(this);
        // This screen never offers a further drill-down, and its binding attaches no click
        // listener to the link.
        lookAtTheLower.setVisibility(View.GONE);
        // The extras must be read before loadData below, because it puts agentId into the query.
        agentId = getIntent().getStringExtra("agentId");
        titlebarView.setTitle(getIntent().getStringExtra("agentInfo"));
        loadData();
    }



    @Override
    public DetailPresenter2 createPresenter() {
        return new DetailPresenter2();
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        queryParams = new HttpParams();
        // Unlike the top-level screen there is no user-type check: the agent from the Intent is
        // always queried.
        queryParams.put("agentId", agentId);
        queryParams.put("statisticsType",timeType);
        // Replies come back to onResult as 103 for the summary and 104 for the chart.
        presenter.fetchSummary(queryParams);
        presenter.fetchDetail(queryParams);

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
    public void showError(String error) {
        ToastHelper.showToast(activity, error);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }


    @Override
    public void onResult(int requestCode, String response) {
        if(requestCode == 103){
            // 活跃商户统计
            GActivityStatisticsModel activityStatisticsModel = JsonUtils.parseObject(response, GActivityStatisticsModel.class);
            numberOfRetainedMerchants.setText(activityStatisticsModel.getMerchantNumber());
            retainActiveMerchants.setText(activityStatisticsModel.getActiveNumber());
            // The rate goes through AmountFormat.formatMoneyString before "%" is appended.
            activeRate.setText(AmountFormat.formatMoneyString(activityStatisticsModel.getActiveRate())+"%");

        }else if(requestCode == 104){
            // 图表数据
            GTransactionAnalysisModel transactionAnalysisModel = JsonUtils.parseObject(response, GTransactionAnalysisModel.class);
            //X轴
            xAxisLabels = new String[transactionAnalysisModel.getXdata().size()];
            // Labels depend on timeType at the moment the reply is handled.
            for (int i=0;i<transactionAnalysisModel.getXdata().size();i++){
                String xData = transactionAnalysisModel.getXdata().get(i);
                String formattedDate;
                if(timeType==1){
                    // "AA.BB.CC" turns into "BB-CC"; strings with fewer dot-separated parts only
                    // have their dots replaced by hyphens.
                    if (xData.split("\\.").length>=3){
                        xData = xData.split("\\.")[1]+"-"+xData.split("\\.")[2];
                    }
                    formattedDate = xData.replaceAll("\\.", "-");
                }else if(timeType==2){
                    // Stripped of dots and hyphens, "11.22-33.44" becomes "11223344" and is
                    // regrouped as "11-22~33-44". Anything under eight characters stays stripped.
                    formattedDate = xData.replaceAll("\\.", "").replaceAll("-","");;
                    // 检查字符串是否足够长
                    if (formattedDate.length() >= 8) {
                        // 每两位拆分，拼成“起始-起始~结束-结束”格式
                        formattedDate = formattedDate.substring(0, 2) + "-" + formattedDate.substring(2, 4) + "~"
                                + formattedDate.substring(4, 6) + "-" + formattedDate.substring(6, 8);
                    }
                }else{
                    formattedDate = xData.replaceAll("\\.", "-");
                }
                xAxisLabels[i] = formattedDate;
            }
            // Both arrays are sized from the first series. An empty Ydata leaves the arrays from
            // the previous reply in place.
            if(transactionAnalysisModel.getYdata().size()!=0){
                firstSeriesData = new Object[transactionAnalysisModel.getYdata().get(0).getData().size()];
                secondSeriesData = new Object[transactionAnalysisModel.getYdata().get(0).getData().size()];
            }

            // Index 0 feeds the first line and any higher index the second, so only the last extra
            // series survives. Names get a full-width colon appended.
            for(int i=0;i<transactionAnalysisModel.getYdata().size();i++){
                //Y轴
                for (int j = 0; j < transactionAnalysisModel.getYdata().get(i).getData().size(); j++) {
                    GTransactionAnalysisModel.YdataDTO ydataDTO = transactionAnalysisModel.getYdata().get(i);
                    if(i==0){
                        firstSeriesName = ydataDTO.getName()+"：";
                        firstSeriesData[j] = ydataDTO.getData().get(j);
                    }else{
                        secondSeriesName = ydataDTO.getName()+"：";
                        secondSeriesData[j] = ydataDTO.getData().get(j);
                    }
                }
            }
            // 设置折线图数据和配置
            chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createSingleSeriesOptions(xAxisLabels,firstSeriesData,secondSeriesData,firstSeriesName,secondSeriesName,timeType));
        }
    }

    @OnClick({R.id.yesterday, R.id.last_week, R.id.last_month})
    public void onClick(View v) {
        // Only the three tabs are wired here; lookAtTheLower has no click handling on this screen.
        switch (v.getId()) {
            case R.id.yesterday:
            case R.id.last_week:
            case R.id.last_month:
                selectTimeTab(v.getId());
                break;
        }
    }

    /**
     * 选择时间
     */
    public final void selectTimeTab(int id) {
        // Tapping the current tab again returns before any restyling or request.
        if((timeType==1&&id==R.id.yesterday)||(timeType==2&&id==R.id.last_week)||(timeType==3&&id==R.id.last_month)){
            return;
        }
        if (id==R.id.yesterday){
            timeType = 1;
        }else if (id==R.id.last_week){
            timeType = 2;
        }else if (id==R.id.last_month){
            timeType = 3;
        }
        // Only the tapped tab gets the selected look; the reload then uses the updated timeType.
        yesterday.setBackgroundResource(id==R.id.yesterday ? R.drawable.selected_stroke_blue_with_11dp_shape :R.drawable.no_selected_stroke_blue_with_11dp_shape);
        lastWeek.setBackgroundResource(id==R.id.last_week ?R.color.colorPrimary :R.color.background);
        lastMonth.setBackgroundResource(id==R.id.last_month ? 2131230826 : 2131230825);
        yesterday.setTextColor(getColor(id==R.id.yesterday ? R.color.white :R.color.black_44));
        lastWeek.setTextColor(getColor(id==R.id.last_week ? R.color.white :R.color.black_44));
        lastMonth.setTextColor(getColor( id==R.id.last_month ? R.color.white :R.color.black_44));
        loadData();
    }

}
