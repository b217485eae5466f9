/*
 * Shows four trend charts for one salesman: transaction amount, transaction count, new merchants
 * and newly bound devices. Each chart has its own two-button toggle between a 7-day and a
 * half-year period. initView sends a single request carrying the salesman id from
 * TeamTopDetailsActivity and type 1. onResult parses the returned GDataChartModel rows, turns each
 * row's statisticsTime into an axis label and draws the matching chart; the first code-100
 * response also fills the other three charts from the same rows, and codes 101 to 103 each redraw
 * one chart. Every request goes through one shared HttpParams, whose type entry each toggle
 * overwrites before submitting through the presenter.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GDataChartModel;
import com.zentalix.tgm.agent.ui.activity.team.TeamTopDetailsActivity;

import java.util.List;

import app.base.BaseMvpFragment;
import app.view.BaseView;
import app.util.JsonUtils;
import app.presenter.OrderPresenter;
import app.util.AmountFormat;
import app.util.ChartOptionsBuilder;
import app.util.ToastHelper;

public class SalesmanChartFragment extends BaseMvpFragment<BaseView, OrderPresenter> implements BaseView {

    /**
     * Toggle pair for the amount chart's two periods; dayNum/monthNum, dayStore/monthStore and
     * dayDevice/monthDevice play the same role for the count, merchant and device charts, as the
     * titles set in the select methods show.
     */
    @BindView(R.id.day)
    public TextView day;
    @BindView(R.id.month)
    public TextView month;
    @BindView(R.id.tranAmountTitle)
    public TextView tranAmountTitle;
    /**
     * Unit labels above the four charts, rewritten on every matching response with the string
     * returned by AmountFormat.sumWithUnit.
     */
    @BindView(R.id.unit_tv)
    public TextView unitTv;
    @BindView(R.id.unit_tv2)
    public TextView unitTv2;
    @BindView(R.id.unit_tv3)
    public TextView unitTv3;
    @BindView(R.id.unit_tv4)
    public TextView unitTv4;
    @BindView(R.id.chart)
    public AAChartView chart;
    @BindView(R.id.dayNum)
    public TextView dayNum;
    @BindView(R.id.monthNum)
    public TextView monthNum;
    @BindView(R.id.chart_num)
    public AAChartView chartNum;
    @BindView(R.id.num_title)
    public TextView numTitle;
    @BindView(R.id.dayStore)
    public TextView dayStore;
    @BindView(R.id.monthStore)
    public TextView monthStore;
    @BindView(R.id.store_title)
    public TextView storeTitle;
    @BindView(R.id.chart_store)
    public AAChartView chartStore;
    /**
     * Bound to R.id.dayDevice despite the different spelling; the binding class assigns this exact
     * field name, so renaming it means changing both files.
     */
    @BindView(R.id.dayDevice)
    public TextView dayDevicee;
    @BindView(R.id.monthDevice)
    public TextView monthDevice;
    @BindView(R.id.deviceTitle)
    public TextView deviceTitle;
    @BindView(R.id.chart_device)
    public AAChartView chartDevice;

    public int amountPeriod = 1;//交易金额选择的时间  1表示近7日，2表示近半年
    public int numPeriod = 1;//交易笔数选择的时间  1表示近7日，2表示近半年
    public int storePeriod = 1;//商户选择的时间  1表示近7日，2表示近半年
    public int devicePeriod = 1;//设备选择的时间  1表示近7日，2表示近半年

    //首次加载时用交易金额的返回数据初始化其余三个图表
    public boolean firstLoad = true;

    /**
     * Axis labels from the latest response for each chart; each array is replaced whole and sized
     * to the row count, so an empty response leaves a zero-length array.
     */
    public String[] amountDates;
    public String[] numDates;
    public String[] storeDates;
    public String[] deviceDates;

    /**
     * Values parallel to the date arrays by index: element i comes from row i of the same response
     * and is passed unchanged to ChartOptionsBuilder.
     */
    public Object[] amountValues;
    public Object[] numValues;
    public Object[] storeValues;
    public Object[] deviceValues;

    /**
     * Shared by every request: salesmanId is put once in initView and kept, while type is
     * overwritten by whichever toggle fired last, so each request carries the period of the toggle
     * that sent it.
     */
    public HttpParams params = new HttpParams();

    /**
     * Holds the unit string last returned by sumWithUnit; each series overwrites it before
     * drawing, so after a first-load response it holds the device chart's unit.
     */
    public String unitName = "元";

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131558670;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // salesmanId is read from a static field of TeamTopDetailsActivity, so that field must be
        // set before this fragment's view is created.
        params.put("salesmanId", TeamTopDetailsActivity.salesmanId, new boolean[0]);
        // Type 1 matches the starting value of all four period fields, so the first response holds
        // 7-day data for every chart it fills.
        params.put("type", 1, new boolean[0]);
        // Only one request is sent at start; the count, merchant and device charts stay empty
        // until a code-100 response runs the firstLoad branch of onResult or their own toggles
        // fire.
        presenter.submitOrder(params);
    }

    @OnClick({R.id.day, R.id.month, R.id.dayNum, R.id.monthNum, R.id.dayStore, R.id.monthStore, R.id.dayDevice, R.id.monthDevice})
    public void onClick(View view) {
        // Each pair of cases passes the clicked id to the same helper, which tells the two buttons
        // apart by comparing the id with the 7-day button's id.
        switch (view.getId()) {
            case R.id.day:
                selectAmountPeriod(view.getId());
                break;
            case R.id.month:
                selectAmountPeriod(view.getId());
                break;
            case R.id.dayNum:
                selectNumPeriod(view.getId());
                break;
            case R.id.monthNum:
                selectNumPeriod(view.getId());
                break;
            case R.id.dayStore:
                selectStorePeriod(view.getId());
                break;
            case R.id.monthStore:
                selectStorePeriod(view.getId());
                break;
            case R.id.dayDevice:
                selectDevicePeriod(view.getId());
                break;
            case R.id.monthDevice:
                selectDevicePeriod(view.getId());
                break;
        }
    }

    public final void selectAmountPeriod(int id) {
        // Clicking the period that is already chosen does nothing, so no duplicate request is
        // sent; any id other than R.id.day counts as the half-year choice.
        if (amountPeriod == 1 && id == R.id.day) {
            return;
        }
        if (amountPeriod == 2 && id == R.id.month) {
            return;
        }
        amountPeriod = id == R.id.day ? 1 : 2;
        // Both buttons are restyled from the same id: the clicked one takes the first style and
        // background of each pair, the other takes the second, so exactly one of the two shows the
        // first style.
        day.setTextAppearance(id == R.id.day ? 2131952744 : 2131952733);
        month.setTextAppearance(id == R.id.month ? 2131952744 : 2131952733);
        day.setBackgroundResource(id == R.id.day ? 2131230855 : 2131230854);
        month.setBackgroundResource(id == R.id.month ? 2131230826 : 2131230825);
        tranAmountTitle.setText(amountPeriod == 1 ? "近7日交易金额趋势" : "近半年交易金额趋势");
        // Overwrites type in the shared params before submitting; the response comes back later
        // through onResult, which reads amountPeriod to choose the label format.
        params.put("type", amountPeriod, new boolean[0]);
        presenter.submitOrder(params);
    }

    /**
     * Same flow as selectAmountPeriod for the count chart's buttons and title, submitting through
     * submitPayment.
     */
    public final void selectNumPeriod(int id) {
        if (numPeriod == 1 && id == R.id.dayNum) {
            return;
        }
        if (numPeriod == 2 && id == R.id.monthNum) {
            return;
        }
        numPeriod = id == R.id.dayNum ? 1 : 2;
        dayNum.setTextAppearance(id == R.id.dayNum ? 2131952744 : 2131952733);
        monthNum.setTextAppearance(id == R.id.monthNum ? 2131952744 : 2131952733);
        dayNum.setBackgroundResource(id == R.id.dayNum ? 2131230855 : 2131230854);
        monthNum.setBackgroundResource(id == R.id.monthNum ? 2131230826 : 2131230825);
        numTitle.setText(numPeriod == 1 ? "近7日交易笔数趋势" : "近半年交易笔数趋势");
        params.put("type", numPeriod, new boolean[0]);
        presenter.submitPayment(params);
    }

    /**
     * Same flow as selectAmountPeriod for the merchant chart's buttons and title, submitting
     * through submitCancel.
     */
    public final void selectStorePeriod(int id) {
        if (storePeriod == 1 && id == R.id.dayStore) {
            return;
        }
        if (storePeriod == 2 && id == R.id.monthStore) {
            return;
        }
        storePeriod = id == R.id.dayStore ? 1 : 2;
        dayStore.setTextAppearance(id == R.id.dayStore ? 2131952744 : 2131952733);
        monthStore.setTextAppearance(id == R.id.monthStore ? 2131952744 : 2131952733);
        dayStore.setBackgroundResource(id == R.id.dayStore ? 2131230855 : 2131230854);
        monthStore.setBackgroundResource(id == R.id.monthStore ? 2131230826 : 2131230825);
        storeTitle.setText(storePeriod == 1 ? "近7日新增商户趋势" : "近半年新增商户趋势");
        params.put("type", storePeriod, new boolean[0]);
        presenter.submitCancel(params);
    }

    /**
     * Same flow as selectAmountPeriod for the device chart's buttons and title, submitting through
     * submitRefund.
     */
    public final void selectDevicePeriod(int id) {
        if (devicePeriod == 1 && id == R.id.dayDevice) {
            return;
        }
        if (devicePeriod == 2 && id == R.id.monthDevice) {
            return;
        }
        devicePeriod = id == R.id.dayDevice ? 1 : 2;
        dayDevicee.setTextAppearance(id == R.id.dayDevice ? 2131952744 : 2131952733);
        monthDevice.setTextAppearance(id == R.id.monthDevice ? 2131952744 : 2131952733);
        dayDevicee.setBackgroundResource(id == R.id.dayDevice ? 2131230855 : 2131230854);
        monthDevice.setBackgroundResource(id == R.id.monthDevice ? 2131230826 : 2131230825);
        deviceTitle.setText(devicePeriod == 1 ? "近7日新增绑定设备趋势" : "近半年新增绑定设备趋势");
        params.put("type", devicePeriod, new boolean[0]);
        presenter.submitRefund(params);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showError(String msg) {
        // Errors only show a toast; charts, labels and period fields keep their current state, so
        // the toggle stays on the new period even though no data arrived.
        ToastHelper.showToast(context, msg);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void onResult(int requestCode, String json) {
        // Code 100 fills the amount chart and, on the first such response only, the other three;
        // 101, 102 and 103 each fill one chart; any other code is ignored.
        switch (requestCode) {
            case 100:
                List<GDataChartModel> list = JsonUtils.parseArray(json, GDataChartModel.class);
                amountDates = new String[list.size()];
                amountValues = new Object[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    String statisticsTime = list.get(i).getStatisticsTime();
                    // statisticsTime must have at least 8 characters for a 7-day label or 6 for a
                    // half-year label, or substring throws; for "12345678", period 1 gives "56-78"
                    // and period 2 gives "1234-56".
                    amountDates[i] = amountPeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    amountValues[i] = list.get(i).getTransAmount();
                }

                // The unit comes from all values at once and the label is set before the size
                // check, so it updates even when the list is empty.
                unitName = AmountFormat.sumWithUnit(amountValues, 0);
                unitTv.setText("交易金额(" + unitName + ")");

                // An empty list skips drawing, so the chart keeps whatever it showed before.
                if (list.size() != 0) {
                    chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(amountDates, amountValues, unitName, amountPeriod));
                }

                //交易金额设置完成，开始设置交易笔数
                if (!firstLoad) {
                    // Every later code-100 response stops here, so the other three charts keep the
                    // data from their own requests.
                    return;
                }
                // Cleared before the other charts are built, so this branch runs once even when
                // the first list is empty.
                firstLoad = false;

                // The same rows supply the count, merchant and device series; each loop still
                // formats dates with its own period field, which differs from amountPeriod only if
                // a toggle changed it before this first response arrived.
                numDates = new String[list.size()];
                numValues = new Object[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    String statisticsTime = list.get(i).getStatisticsTime();
                    numDates[i] = numPeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    numValues[i] = list.get(i).getTransNum();
                }

                // Overwrites the amount chart's unit; unitName is used only for the label and
                // chart just below.
                unitName = AmountFormat.sumWithUnit(numValues, 1);
                unitTv2.setText("交易笔数(" + unitName + ")");

                if (list.size() != 0) {
                    chartNum.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(numDates, numValues, unitName, numPeriod));
                }

                //交易笔数设置完成，开始设置新增商户
                storeDates = new String[list.size()];
                storeValues = new Object[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    String statisticsTime = list.get(i).getStatisticsTime();
                    storeDates[i] = storePeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    storeValues[i] = list.get(i).getMerchantNum();
                }

                unitName = AmountFormat.sumWithUnit(storeValues, 2);
                unitTv3.setText("新增商户(" + unitName + ")");

                if (list.size() != 0) {
                    chartStore.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(storeDates, storeValues, unitName, storePeriod));
                }

                //新增商户设置完成，开始设置新增设备
                deviceDates = new String[list.size()];
                deviceValues = new Object[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    String statisticsTime = list.get(i).getStatisticsTime();
                    deviceDates[i] = devicePeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    deviceValues[i] = list.get(i).getDeviceNum();
                }

                unitName = AmountFormat.sumWithUnit(deviceValues, 3);
                unitTv4.setText("绑定设备(" + unitName + ")");

                if (list.size() != 0) {
                    chartDevice.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(deviceDates, deviceValues, unitName, devicePeriod));
                }
                break;
            // Rebuilds only the count chart's arrays, label and drawing from a fresh list; the
            // other charts and firstLoad are untouched.
            case 101:
                List<GDataChartModel> list4 = JsonUtils.parseArray(json, GDataChartModel.class);
                numDates = new String[list4.size()];
                numValues = new Object[list4.size()];
                for (int i = 0; i < list4.size(); i++) {
                    String statisticsTime = list4.get(i).getStatisticsTime();
                    numDates[i] = numPeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    numValues[i] = list4.get(i).getTransNum();
                }

                unitName = AmountFormat.sumWithUnit(numValues, 1);
                unitTv2.setText("交易笔数(" + unitName + ")");

                if (list4.size() != 0) {
                    chartNum.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(numDates, numValues, unitName, numPeriod));
                }
                break;
            // Same rebuild for the merchant chart alone, using storePeriod for the label format.
            case 102:
                List<GDataChartModel> list5 = JsonUtils.parseArray(json, GDataChartModel.class);
                storeDates = new String[list5.size()];
                storeValues = new Object[list5.size()];
                for (int i = 0; i < list5.size(); i++) {
                    String statisticsTime = list5.get(i).getStatisticsTime();
                    storeDates[i] = storePeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    storeValues[i] = list5.get(i).getMerchantNum();
                }

                unitName = AmountFormat.sumWithUnit(storeValues, 2);
                unitTv3.setText("新增商户(" + unitName + ")");

                if (list5.size() != 0) {
                    chartStore.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(storeDates, storeValues, unitName, storePeriod));
                }
                break;
            // Same rebuild for the device chart alone, using devicePeriod for the label format.
            case 103:
                List<GDataChartModel> list6 = JsonUtils.parseArray(json, GDataChartModel.class);
                deviceDates = new String[list6.size()];
                deviceValues = new Object[list6.size()];
                for (int i = 0; i < list6.size(); i++) {
                    String statisticsTime = list6.get(i).getStatisticsTime();
                    deviceDates[i] = devicePeriod == 1 ? statisticsTime.substring(4, 6) + "-" + statisticsTime.substring(6, 8) : statisticsTime.substring(0, 4) + "-" + statisticsTime.substring(4, 6);
                    deviceValues[i] = list6.get(i).getDeviceNum();
                }

                unitName = AmountFormat.sumWithUnit(deviceValues, 3);
                unitTv4.setText("绑定设备(" + unitName + ")");

                if (list6.size() != 0) {
                    chartDevice.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(deviceDates, deviceValues, unitName, devicePeriod));
                }

                break;
        }
    }

}
