/*
 * Shows four trend charts for one agent (transaction amount, transaction count, new merchants and
 * newly bound devices), each with its own day/month tab pair. initView sends the first request,
 * and onResult parses each JSON reply into label and value arrays and draws the chart matching the
 * request code; on its first run, the code-100 branch also fills the other three charts from the
 * same list. Each tab tap stores its chart's period, restyles its two tabs, retitles the chart and
 * sends type plus agentId through its own ListPresenter method. The period fields, the shared
 * params object and the unit string are state shared by these calls.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.model.GDataChartModel;
import com.zentalix.tgm.agent.ui.activity.team.AgentTeamTopDetailsActivity;

import java.util.List;

import app.base.BaseMvpFragment;
import app.presenter.ListPresenter;
import app.util.AmountFormat;
import app.util.ChartOptionsBuilder;
import app.util.JsonUtils;
import app.util.ToastHelper;
import app.view.BaseView;

public class AgentChartFragment extends BaseMvpFragment<BaseView, ListPresenter> implements BaseView  {
    @BindView(R.id.day)
    public TextView day;
    @BindView(R.id.month)
    public TextView month;
    @BindView(R.id.dayNum)
    public TextView dayNum;
    @BindView(R.id.monthNum)
    public TextView monthNum;
    @BindView(R.id.dayStore)
    public TextView dayStore;
    @BindView(R.id.monthStore)
    public TextView monthStore;
    @BindView(R.id.dayDevicee)
    public TextView dayDevicee;
    @BindView(R.id.monthDevice)
    public TextView monthDevice;

    @BindView(R.id.tranAmountTitle)
    public TextView tranAmountTitle;
    @BindView(R.id.numTitle)
    public TextView numTitle;
    @BindView(R.id.storeTitle)
    public TextView storeTitle;
    @BindView(R.id.deviceTitle)
    public TextView deviceTitle;

    @BindView(R.id.unitTv)
    public TextView unitTv;
    @BindView(R.id.unitTv2)
    public TextView unitTv2;
    @BindView(R.id.unitTv3)
    public TextView unitTv3;
    @BindView(R.id.unitTv4)
    public TextView unitTv4;

    @BindView(R.id.chart)
    public AAChartView chart;
    @BindView(R.id.chartNum)
    public AAChartView chartNum;
    @BindView(R.id.chartStore)
    public AAChartView chartStore;
    @BindView(R.id.chartDevice)
    public AAChartView chartDevice;
    /**
     * Each period field is 1 for the 7-day view and 2 for the half-year view, as the titles set in
     * the switch methods show; it is sent as the request's type and also picks the label format in
     * onResult.
     */
    public int amountPeriod = 1;//1是日,2是月
    public int numPeriod = 1;//1是日,2是月
    public int storePeriod = 1;//1是日,2是月
    public int devicePeriod = 1;//1是日,2是月
    /**
     * Rebuilt on each reply; index i of labels and values comes from element i of the parsed list.
     */
    public String[] amountLabels;
    public String[] numLabels;
    public String[] storeLabels;
    public String[] deviceLabels;
    public Object[] amountValues;
    public Object[] numValues;
    public Object[] storeValues;
    public Object[] deviceValues;
    /**
     * Cleared by the first code-100 reply, after which that branch redraws only the amount chart.
     */
    public boolean firstLoad = true;
    /**
     * One HttpParams shared by all requests; each switch puts type and agentId again before
     * sending.
     */
    public HttpParams params = new HttpParams();
    /**
     * Holds the unit last returned by AmountFormat.sumWithUnit; every chart branch overwrites it
     * before using it.
     */
    public String unit = "元";

    @Override
    public void initView(View view) {
        super.initView(view);
        // agentId is read from a static field of AgentTeamTopDetailsActivity, so that field must
        // already hold the agent's id when this view is created.
        params.put("agentId", AgentTeamTopDetailsActivity.agentId);
        // Type 1 matches the default period fields, so the first reply is labelled as the 7-day
        // view.
        params.put("type", 1);
        presenter.loadPage(params);
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.t_fragment_agent_charts;
    }

    @OnClick({R.id.day, R.id.month, R.id.dayNum, R.id.monthNum, R.id.dayStore, R.id.monthStore, R.id.dayDevicee, R.id.monthDevice})
    public void onClick(View view) {
        // Both tabs of a pair go to the same switch method, which works out the chosen period from
        // the id.
        switch (view.getId()){
            case R.id.day:  //日交易金额
            case R.id.month: //月交易金额
                switchAmountPeriod(view.getId());
                break;

            case R.id.dayNum:
            case R.id.monthNum:
                switchNumPeriod(view.getId());
                break;

            case R.id.dayStore:
            case R.id.monthStore:
                switchStorePeriod(view.getId());
                break;

            case R.id.dayDevicee:
            case R.id.monthDevice:
                switchDevicePeriod(view.getId());
                break;
        }
    }


    /**
     * A tap on the already-selected tab returns early, so no repeat request is sent; otherwise the
     * day id gives period 1 and any other id gives 2, and the selected and unselected styles swap
     * between the two tabs.
     */
    public final void switchAmountPeriod(int viewId){
        if(amountPeriod == 1 && viewId == R.id.day) return;
        if(amountPeriod == 2 && viewId == R.id.month) return;

        amountPeriod = viewId == R.id.day ? 1 : 2;
        // setTextAppearance(int) without a Context needs API level 23 or higher.
        day.setTextAppearance(viewId == R.id.day ? R.style.chartTitle_selected : R.style.chartTitle_unSelected);
        month.setTextAppearance(viewId == R.id.month ? R.style.chartTitle_selected : R.style.chartTitle_unSelected);
        day.setBackgroundResource(viewId == R.id.day ? R.drawable.chart_title_selected : R.drawable.chart_title_unselected);
        month.setBackgroundResource(viewId == R.id.month ? R.drawable.chart_title_selected_right : R.drawable.chart_title_unselected_right);
        tranAmountTitle.setText(amountPeriod == 1 ? "近7日交易金额趋势" : "近半年交易金额趋势");

        // The period must be stored before sending, because onResult reads amountPeriod to format
        // the labels of the reply.
        params.put("type", amountPeriod);
        params.put("agentId", AgentTeamTopDetailsActivity.agentId);
        // Each chart calls a different presenter method; the response for each arrives in
        // onResult under its own request code (100 to 103), so swapping these calls would
        // redraw the wrong chart.
        presenter.loadPage(params);
    }

    /**
     * Same steps as switchAmountPeriod for the count chart, but the request goes through
     * refreshList.
     */
    public final void switchNumPeriod(int viewId){
        if(numPeriod == 1 && viewId == R.id.dayNum) return;
        if(numPeriod == 2 && viewId == R.id.monthNum) return;

        numPeriod = viewId == R.id.dayNum ? 1 : 2;
        dayNum.setTextAppearance(viewId == R.id.dayNum ? R.style.chartTitle_selected : R.style.chartTitle_unSelected);
        monthNum.setTextAppearance(viewId == R.id.monthNum ? R.style.chartTitle_selected : R.style.chartTitle_unSelected);
        dayNum.setBackgroundResource(viewId == R.id.dayNum ? R.drawable.chart_title_selected : R.drawable.chart_title_unselected);
        monthNum.setBackgroundResource(viewId == R.id.monthNum ? R.drawable.chart_title_selected_right : R.drawable.chart_title_unselected_right);
        numTitle.setText(numPeriod == 1 ? "近7日交易笔数趋势" : "近半年交易笔数趋势");
        params.put("type", numPeriod);
        params.put("agentId", AgentTeamTopDetailsActivity.agentId);
        presenter.refreshList(params);
    }

    /**
     * Same steps for the new-merchant chart, with the request sent through loadPageQuiet.
     */
    public final void switchStorePeriod(int viewId){
        if(storePeriod == 1 && viewId == R.id.dayStore) return;
        if(storePeriod == 2 && viewId == R.id.monthStore) return;

        storePeriod = viewId == R.id.dayStore ? 1 : 2;
        dayStore.setTextAppearance(viewId == R.id.dayStore ? R.style.chartTitle_selected : R.style.chartTitle_unSelected);
        monthStore.setTextAppearance(viewId == R.id.monthStore ? R.style.chartTitle_selected : R.style.chartTitle_unSelected);
        dayStore.setBackgroundResource(viewId == R.id.dayStore ? R.drawable.chart_title_selected : R.drawable.chart_title_unselected);
        monthStore.setBackgroundResource(viewId == R.id.monthStore ? R.drawable.chart_title_selected_right : R.drawable.chart_title_unselected_right);
        storeTitle.setText(storePeriod == 1 ? "近7日新增商户趋势" : "近半年新增商户趋势");
        params.put("type", storePeriod);
        params.put("agentId", AgentTeamTopDetailsActivity.agentId);
        presenter.loadPageQuiet(params);
    }

    /**
     * Same steps for the bound-device chart, with the request sent through loadNextPage.
     */
    public final void switchDevicePeriod(int viewId){
        if(devicePeriod == 1 && viewId == R.id.dayDevicee) return;
        if(devicePeriod == 2 && viewId == R.id.monthDevice) return;

        devicePeriod = viewId == R.id.dayDevicee ? 1 : 2;
        dayDevicee.setTextAppearance(viewId == R.id.dayDevicee ? R.style.chartTitle_selected : R.style.chartTitle_unSelected);
        monthDevice.setTextAppearance(viewId == R.id.monthDevice ? R.style.chartTitle_selected : R.style.chartTitle_unSelected);
        dayDevicee.setBackgroundResource(viewId == R.id.dayDevicee ? R.drawable.chart_title_selected : R.drawable.chart_title_unselected);
        monthDevice.setBackgroundResource(viewId == R.id.monthDevice ? R.drawable.chart_title_selected_right : R.drawable.chart_title_unselected_right);
        deviceTitle.setText(devicePeriod == 1 ? "近7日新增绑定设备趋势" : "近半年新增绑定设备趋势");
        params.put("type", devicePeriod);
        params.put("agentId", AgentTeamTopDetailsActivity.agentId);
        presenter.loadNextPage(params);
    }

    @Override
    public void showError(String errorMsg) {
        // Only a toast is shown; the charts keep whatever they last drew.
        ToastHelper.showToast(context, errorMsg);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        // Ends the loading through the base class.
        super.hideLoading();
    }
    /**
     * Parses data as a JSON array of GDataChartModel and, by request code, rebuilds one chart's
     * arrays, its unit caption and its drawing; any other code is ignored.
     */
    @Override
    public void onResult(int requestCode, String data) {
        switch (requestCode){
            case 100://日或月交易额
                List<GDataChartModel> ls = JsonUtils.parseArray(data, GDataChartModel.class);
                amountLabels = new String[ls.size()];
                amountValues = new Object[ls.size()];
                for(int i=0; i<ls.size(); i++){
                    String statisticsTime = ls.get(i).getStatisticsTime();
                    // For period 1, characters 4–5 and 6–7 are joined with "-", and for period 2,
                    // characters 0–3 and 4–5: "12345678" gives "56-78" or "1234-56". A day value
                    // needs at least 8 characters and a month value at least 6, or substring
                    // throws.
                    amountLabels[i] = amountPeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    amountValues[i] = ls.get(i).getTransAmount();
                }
                // Each chart passes a different second argument (0 to 3); the returned unit goes
                // both into the caption and into the chart options.
                unit = AmountFormat.sumWithUnit(amountValues, 0);
                unitTv.setText("交易金额(" + unit + ")");
                // Only the draw call is guarded, so an empty list updates the caption but leaves
                // the previous drawing on screen.
                if(ls.size() != 0) chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(amountLabels, amountValues, unit, amountPeriod));

                // On the first reply the same list also fills the count, merchant and device
                // charts, each labelled by its own period field, which is still 1 unless its tab
                // was tapped before the reply came.
                if(!firstLoad) break;
                firstLoad = false;
                numLabels = new String[ls.size()];
                numValues = new Object[ls.size()];
                for(int i=0; i<ls.size(); i++){
                    String statisticsTime = ls.get(i).getStatisticsTime();
                    numLabels[i] = numPeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    numValues[i] = ls.get(i).getTransNum();
                }
                unit = AmountFormat.sumWithUnit(numValues, 1);
                unitTv2.setText("交易笔数(" + unit + ")");
                if(ls.size() != 0) chartNum.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(numLabels, numValues, unit, numPeriod));

                storeLabels = new String[ls.size()];
                storeValues = new Object[ls.size()];
                for(int i=0; i<ls.size(); i++){
                    String statisticsTime = ls.get(i).getStatisticsTime();
                    storeLabels[i] = storePeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    storeValues[i] = ls.get(i).getMerchantNum();
                }
                unit = AmountFormat.sumWithUnit(storeValues, 2);
                unitTv3.setText("新增商户(" + unit + ")");
                if(ls.size() != 0) chartStore.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(storeLabels, storeValues, unit, storePeriod));

                deviceLabels = new String[ls.size()];
                deviceValues = new Object[ls.size()];
                for(int i=0; i<ls.size(); i++){
                    String statisticsTime = ls.get(i).getStatisticsTime();
                    deviceLabels[i] = devicePeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    deviceValues[i] = ls.get(i).getDeviceNum();
                }
                unit = AmountFormat.sumWithUnit(deviceValues, 3);
                unitTv4.setText("绑定设备(" + unit + ")");
                if(ls.size() != 0) chartDevice.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(deviceLabels, deviceValues, unit, devicePeriod));
                break;

            case 101://日或月交易笔数
                // Redraws only the count chart; its labels follow numPeriod, which switchNumPeriod
                // set before sending.
                List<GDataChartModel> ls1 = JsonUtils.parseArray(data, GDataChartModel.class);
                numLabels = new String[ls1.size()];
                numValues = new Object[ls1.size()];
                for(int i=0; i<ls1.size(); i++){
                    String statisticsTime = ls1.get(i).getStatisticsTime();
                    numLabels[i] = numPeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    numValues[i] = ls1.get(i).getTransNum();
                }
                unit = AmountFormat.sumWithUnit(numValues, 1);
                unitTv2.setText("交易笔数(" + unit + ")");
                if(ls1.size() != 0) chartNum.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(numLabels, numValues, unit, numPeriod));
                break;

            case 102://日或月新增商户
                // Redraws only the new-merchant chart, labelled by storePeriod.
                List<GDataChartModel> ls2 = JsonUtils.parseArray(data, GDataChartModel.class);
                storeLabels = new String[ls2.size()];
                storeValues = new Object[ls2.size()];
                for(int i=0; i<ls2.size(); i++){
                    String statisticsTime = ls2.get(i).getStatisticsTime();
                    storeLabels[i] = storePeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    storeValues[i] = ls2.get(i).getMerchantNum();
                }
                unit = AmountFormat.sumWithUnit(storeValues, 2);
                unitTv3.setText("新增商户(" + unit + ")");
                if(ls2.size() != 0) chartStore.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(storeLabels, storeValues, unit, storePeriod));
                break;

            case 103://日或月新增设备
                // Redraws only the bound-device chart, labelled by devicePeriod.
                List<GDataChartModel> ls3 = JsonUtils.parseArray(data, GDataChartModel.class);
                deviceLabels = new String[ls3.size()];
                deviceValues = new Object[ls3.size()];
                for(int i=0; i<ls3.size(); i++){
                    String statisticsTime = ls3.get(i).getStatisticsTime();
                    deviceLabels[i] = devicePeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    deviceValues[i] = ls3.get(i).getDeviceNum();
                }
                unit = AmountFormat.sumWithUnit(deviceValues, 3);
                unitTv4.setText("绑定设备(" + unit + ")");
                if(ls3.size() != 0) chartDevice.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(deviceLabels, deviceValues, unit, devicePeriod));
                break;
        }
    }


}
