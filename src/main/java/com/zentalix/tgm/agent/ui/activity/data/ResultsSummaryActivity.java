/*
 * Drives a screen with two bar or line charts: the top one shows transaction amount or count, the
 * bottom one new merchants or bound devices, each by day or by month. Taps on the switch labels
 * change one of four integer flags, restyle the labels and ask the presenter for fresh data. The
 * presenter answers through onResult with a code and a JSON body, which is parsed into label and
 * value arrays, titled with a computed unit and drawn on the matching chart. The first load of
 * both charts happens in initStatusBar.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.GDataChartModel;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManTranStatisticsActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.util.JsonUtils;
import app.presenter.DataPresenter;
import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.ChartOptionsBuilder;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

import java.util.List;

/**
 * Acts as its own presenter's view: loading, error and result callbacks from DataPresenter all
 * land on the methods below.
 */
public class ResultsSummaryActivity extends BaseActivity<BaseView, DataPresenter> implements BaseView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.chart)
    public AAChartView chart;
    @BindView(R.id.new_chart)
    public AAChartView newChart;
    @BindView(R.id.day)
    public TextView day;//按天
    @BindView(R.id.month)
    public TextView month;//按月
    @BindView(R.id.tran_amount)
    public TextView tranAmount;//交易金额
    @BindView(R.id.tran_amount_line)
    public View tranAmountLine;//交易金额底线
    @BindView(R.id.tran_number)
    public TextView tranNumber;//交易笔数
    @BindView(R.id.tran_number_line)
    public View tranNumberLine;//交易笔数底线
    @BindView(R.id.new_day)
    public TextView newDay;//新增按天
    @BindView(R.id.new_month)
    public TextView newMonth;//新增按月
    @BindView(R.id.new_store)
    public TextView newStore;//新增商户
    @BindView(R.id.new_store_line)
    public View newStoreLine;//新增底线
    @BindView(R.id.bind_device)
    public TextView bindDevice;//绑定设备
    @BindView(R.id.bind_device_line)
    public View bindDeviceLine;//绑定设备底线
    @BindView(R.id.chart_title_1)
    public TextView chartTitle1;
    @BindView(R.id.chart_title_2)
    public TextView chartTitle2;


    /**
     * Each of these four flags only ever holds 1 or 2, because the switch methods assign them from
     * a two-way ternary.
     */
    public int tranPeriod = 1;//交易时间段 1:天 2:月
    public int newPeriod = 1;//新增时间段 1:天 2:月
    public int tranType = 1;//交易类型 1:交易金额 2:交易笔数
    public int newType = 1;//新增类型 1:新增商户 2:绑定设备
    /**
     * Shared by both charts and overwritten by every response, so after two responses it holds the
     * unit of whichever arrived last.
     */
    public String unit = "元";
    /**
     * Both array pairs are reallocated on each matching response, so a chart's labels and values
     * always have the same length.
     */
    public String[] chartLabels;
    public Object[] chartValues;
    public String[] newChartLabels;
    public Object[] newChartValues;

    /**
     * Uses titlebarView, so the views must already be bound when this runs; it then loads both
     * charts with the default flags (by day, amount, new merchants).
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        refreshAll(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_results_summary;
    }

    @Override
    public DataPresenter createPresenter() {
        return new DataPresenter();
    }

    /**
     * Issues two independent presenter requests, whose responses can reach onResult in either
     * order.
     */
    public final void refreshAll(boolean isRefresh) {
        loadTranChart(isRefresh);
        loadNewChart(isRefresh);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * The period flag is passed straight through, so 1 asks for daily and 2 for monthly data.
     */
    public final void loadNewChart(boolean isRefresh) {
        if (newType == 1) {//新增商户
            presenter.loadCategory(newPeriod, isRefresh);
        } else {//绑定设备
            presenter.loadOrders(newPeriod, isRefresh);
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message is shown in the waiting dialog, not as a toast; hideLoading dismisses it.
        showWaitingDialog(msg);
    }

    /**
     * Same pattern as loadNewChart, but keyed on tranType and tranPeriod for the top chart.
     */
    public final void loadTranChart(boolean isRefresh) {
        if (tranType == 1) {//交易金额
            presenter.loadUsers(tranPeriod, isRefresh);
        } else {//交易笔数
            presenter.loadMessages(tranPeriod, isRefresh);
        }
    }

    /**
     * A message equal to "ok" is treated as no error and is not toasted; any other text is shown
     * as a toast on the application context.
     */
    @Override
    public void showError(String text) {
        if (text.equals("ok")) {
            return;
        }
        ToastHelper.showToast(App.getAppContext(), text);
    }

    /**
     * 处理返回的数据
     */
    @Override
    public void onResult(int code, String body) {
        // Codes 103 and 104 rebuild the top chart and 105 and 106 the bottom one; any other code
        // is ignored.
        int length = 0;
        List<GDataChartModel> tempList;
        switch (code) {
            case 103:
                tempList = JsonUtils.parseArray(body, GDataChartModel.class);
                length = tempList.size();
                chartLabels = new String[length];
                chartValues = new Object[length];
                for (int i = 0; i < length; i++) {
                    String temp = tempList.get(i).getStatisticsTime();
                    // Labels depend on the top chart's period: a time string "12345678" becomes
                    // "56-78" by day and "1234-56" by month, so it needs at least 8 characters by
                    // day and 6 by month.
                    chartLabels[i] = tranPeriod == 1 ? temp.substring(4, 6) + "-" + temp.substring(6, 8) : temp.substring(0, 4) + "-" + temp.substring(4, 6);
                    chartValues[i] = tempList.get(i).getTransAmount();
                }
                // The last argument (0 to 3 across the four cases) selects the kind of quantity;
                // the returned string is used both in the title and in the chart options.
                unit = AmountFormat.sumWithUnit(chartValues, 0);
                chartTitle1.setText("交易金额(" + unit + ")");
                // With an empty list the title is still updated but the chart is not redrawn, so
                // it keeps showing the previous data.
                if (tempList.size() != 0) {
                    chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(chartLabels, chartValues, unit, tranPeriod));
                }
                break;
            case 104:
                tempList = JsonUtils.parseArray(body, GDataChartModel.class);
                length = tempList.size();
                chartLabels = new String[length];
                chartValues = new Object[length];
                for (int i = 0; i < length; i++) {
                    String temp = tempList.get(i).getStatisticsTime();
                    chartLabels[i] = tranPeriod == 1 ? temp.substring(4, 6) + "-" + temp.substring(6, 8) : temp.substring(0, 4) + "-" + temp.substring(4, 6);;
                    chartValues[i] = tempList.get(i).getTransNum();
                }
                // Same as the amount case except values come from getTransNum and the unit mode is
                // 1.
                unit = AmountFormat.sumWithUnit(chartValues, 1);
                chartTitle1.setText("交易笔数(" + unit + ")");
                if (tempList.size() != 0) {
                    chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(chartLabels, chartValues, unit, tranPeriod));
                }
                break;
            case 105:
                tempList = JsonUtils.parseArray(body, GDataChartModel.class);
                length = tempList.size();
                newChartLabels = new String[length];
                newChartValues = new Object[length];
                for (int i = 0; i < length; i++) {
                    String temp = tempList.get(i).getStatisticsTime();
                    // Uses newPeriod rather than tranPeriod, so the bottom chart's labels follow
                    // its own day/month switch.
                    newChartLabels[i] = newPeriod == 1 ? temp.substring(4, 6) + "-" + temp.substring(6, 8) : temp.substring(0, 4) + "-" + temp.substring(4, 6);;
                    newChartValues[i] = tempList.get(i).getMerchantNum();
                }
                // Mode 2 for merchant counts; the result also overwrites the shared unit field.
                unit = AmountFormat.sumWithUnit(newChartValues, 2);
                chartTitle2.setText("新增商户(" + unit + ")");
                if (tempList.size() != 0) {
                    newChart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(newChartLabels, newChartValues, unit, newPeriod));
                }
                break;
            case 106:
                tempList = JsonUtils.parseArray(body, GDataChartModel.class);
                length = tempList.size();
                newChartLabels = new String[length];
                newChartValues = new Object[length];
                for (int i = 0; i < length; i++) {
                    String temp = tempList.get(i).getStatisticsTime();
                    newChartLabels[i] = newPeriod == 1 ? temp.substring(4, 6) + "-" + temp.substring(6, 8) : temp.substring(0, 4) + "-" + temp.substring(4, 6);;
                    newChartValues[i] = tempList.get(i).getDeviceNum();
                }
                // Mode 3 for device counts; otherwise identical to the merchant case.
                unit = AmountFormat.sumWithUnit(newChartValues, 3);
                chartTitle2.setText("绑定设备(" + unit + ")");
                if (tempList.size() != 0) {
                    newChart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(newChartLabels, newChartValues, unit, newPeriod));
                }
                break;
        }
    }

    /**
     * The title bar's left button closes this screen.
     */
    @Override
    public void leftClick() {
        finish();
    }

    /**
     * The right title bar button has no action here.
     */
    @Override
    public void rightClick() {

    }

    /**
     * Each pair of ids is handled by one switch method that receives the tapped id and works out
     * the new state from it.
     */
    @OnClick({R.id.day, R.id.month, R.id.new_day, R.id.new_month, R.id.tran_amount, R.id.tran_number, R.id.new_store, R.id.bind_device, R.id.tran_statistics, R.id.new_statistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.day:
            case R.id.month://交易 按天 按月
                switchTranPeriod(view.getId());
                break;
            case R.id.new_day:
            case R.id.new_month://新增 按天 按月
                switchNewPeriod(view.getId());
                break;
            case R.id.tran_amount:
            case R.id.tran_number://交易金额 交易笔数
                switchTranType(view.getId());
                break;
            case R.id.new_store:
            case R.id.bind_device://新增商户 绑定设备
                switchNewType(view.getId());
                break;
            case R.id.tran_statistics:
            case R.id.new_statistics://交易统计 新增统计
                // Users whose stored userType is 2 get SalesManTranStatisticsActivity, all others
                // TranStatisticsActivity; isTranAmount is true only for the transaction-statistics
                // button.
                ActivityLauncher.from(activity)
                        .setTargetClass(ConfigPrefs.getInt("userType") == 2 ? SalesManTranStatisticsActivity.class : TranStatisticsActivity.class)
                        .putBoolean2("isTranAmount", view.getId() == R.id.tran_statistics)
                        .start();
                break;
        }
    }

    /**
     * 交易 按天 按月
     */
    public final void switchTranPeriod(int id) {
        // Tapping the already selected option returns here, so it neither restyles nor triggers
        // another request.
        if (tranPeriod == 1 && id == R.id.day) {
            return;
        }
        if (tranPeriod == 2 && id == R.id.month) {
            return;
        }
        // Any id other than R.id.day maps to 2, so callers must pass only R.id.day or R.id.month.
        tranPeriod = id == R.id.day ? 1 : 2;
        day.setBackgroundResource(id == R.id.day ? R.drawable.switch_left_select : R.drawable.switch_left_unselect);
        month.setBackgroundResource(id == R.id.month ? R.drawable.switch_right_select : R.drawable.switch_right_unselect);
        day.setTextAppearance(id == R.id.day ? R.style.switch_select_01 : R.style.switch_unselect);
        month.setTextAppearance(id == R.id.month ? R.style.switch_select_01 : R.style.switch_unselect);
        // Reloads only the top chart; the bottom chart keeps its data.
        loadTranChart(true);
    }

    /**
     * 新增 按天 按月
     */
    public final void switchNewPeriod(int id) {
        if (newPeriod == 1 && id == R.id.new_day) {
            return;
        }
        if (newPeriod == 2 && id == R.id.new_month) {
            return;
        }
        newPeriod = id == R.id.new_day ? 1 : 2;
        newDay.setBackgroundResource(id == R.id.new_day ? R.drawable.switch_left_select : R.drawable.switch_left_unselect);
        newMonth.setBackgroundResource(id == R.id.new_month ? R.drawable.switch_right_select : R.drawable.switch_right_unselect);
        newDay.setTextAppearance(id == R.id.new_day ? R.style.switch_select_01 : R.style.switch_unselect);
        newMonth.setTextAppearance(id == R.id.new_month ? R.style.switch_select_01 : R.style.switch_unselect);
        loadNewChart(true);
    }

    /**
     * 交易 金额 笔数
     */
    public final void switchTranType(int id) {
        if (tranType == 1 && id == R.id.tran_amount) {
            return;
        }
        if (tranType == 2 && id == R.id.tran_number) {
            return;
        }
        // Selection is shown three ways: text style, bold typeface and the underline view.
        tranType = id == R.id.tran_amount ? 1 : 2;
        tranAmount.setTextAppearance(id == R.id.tran_amount ? R.style.switch_select_02 : R.style.switch_unselect_02);
        tranNumber.setTextAppearance(id == R.id.tran_number ? R.style.switch_select_02 : R.style.switch_unselect_02);
        tranAmount.getPaint().setTypeface(Typeface.defaultFromStyle(id == R.id.tran_amount ? Typeface.BOLD : Typeface.NORMAL));
        tranNumber.getPaint().setTypeface(Typeface.defaultFromStyle(id == R.id.tran_number ? Typeface.BOLD : Typeface.NORMAL));
        // GONE rather than INVISIBLE also removes the hidden underline from layout.
        tranAmountLine.setVisibility(id == R.id.tran_amount ? View.VISIBLE : View.GONE);
        tranNumberLine.setVisibility(id == R.id.tran_number ? View.VISIBLE : View.GONE);
        // This title is a placeholder until the response arrives and onResult replaces it with
        // the computed unit.
        chartTitle1.setText(tranType == 1 ? "交易金额(元)" : "交易笔数(笔)");
        loadTranChart(true);
    }

    /**
     * 新增 商户 设备
     */
    public final void switchNewType(int id) {
        if (newType == 1 && id == R.id.new_store) {
            return;
        }
        if (newType == 2 && id == R.id.bind_device) {
            return;
        }
        // Any id other than R.id.new_store maps to 2 (bound devices).
        newType = id == R.id.new_store ? 1 : 2;
        newStore.setTextAppearance(id == R.id.new_store ? R.style.switch_select_02 : R.style.switch_unselect_02);
        bindDevice.setTextAppearance(id == R.id.bind_device ? R.style.switch_select_02 : R.style.switch_unselect_02);
        newStore.getPaint().setTypeface(Typeface.defaultFromStyle(id == R.id.new_store ? Typeface.BOLD : Typeface.NORMAL));
        bindDevice.getPaint().setTypeface(Typeface.defaultFromStyle(id == R.id.bind_device ? Typeface.BOLD : Typeface.NORMAL));
        newStoreLine.setVisibility(id == R.id.new_store ? View.VISIBLE : View.GONE);
        bindDeviceLine.setVisibility(id == R.id.bind_device ? View.VISIBLE : View.GONE);
        // This placeholder title is replaced by onResult once the response is parsed.
        chartTitle2.setText(newType == 1 ? "新增商户(户)" : "绑定设备(台)");
        // Only the bottom chart is reloaded; the top chart and its flags are untouched.
        loadNewChart(true);
    }

}
