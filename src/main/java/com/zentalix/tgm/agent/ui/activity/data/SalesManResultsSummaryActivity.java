/*
 * Shows two charts of sales results, each with a day or month granularity and a choice of metric,
 * and reloads them through DataLoadPresenter whenever a toggle changes. Clicks arrive in onClick,
 * which routes each tab id to a select method. Each select method returns early when its tab is
 * already active; otherwise it updates its mode field, restyles the tabs and calls refreshChart or
 * refreshNewChart. The presenter answers through onResult, which turns the JSON list into label
 * and value arrays, sets the chart title with a unit from AmountFormat and redraws the matching
 * AAChartView. The mode fields are the shared state: chartMode1 and tranMode drive the first
 * chart, and chartMode2 and storeMode drive the second. onResult reads the granularity fields to
 * format labels, so they are set before each request is issued.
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

import java.util.List;

import app.util.JsonUtils;
import app.presenter.DataLoadPresenter;
import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.ChartOptionsBuilder;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * desc 销售端经营成果
 */
public class SalesManResultsSummaryActivity extends BaseActivity<BaseView, DataLoadPresenter> implements TitlebarView.onViewClick, BaseView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.chart)
    public AAChartView chart;
    @BindView(R.id.new_chart)
    public AAChartView newChart;

    @BindView(R.id.day)
    public TextView day;
    @BindView(R.id.month)
    public TextView month;

    @BindView(R.id.trans_amount)
    public TextView tranAmount;
    @BindView(R.id.trans_amount_line)
    public View tranAmountLine;
    @BindView(R.id.trans_number)
    public TextView tranNumber;
    @BindView(R.id.trans_number_line)
    public View tranNumberLine;

    /**
     * 1:日统计   2：月统计
     */
    public int chartMode1 = 1;
    /**
     * Granularity of the second chart (newChart), using the same 1/2 values as chartMode1. It is
     * passed to the presenter and read again in onResult to format labels.
     */
    public int chartMode2 = 1;
    /**
     * 1:交易金额   2：交易笔数
     */
    public int tranMode = 1;
    /**
     * 1:新增商户 2:绑定设备
     */
    public int storeMode = 1;

    @BindView(R.id.new_day)
    public TextView newDay;
    @BindView(R.id.new_month)
    public TextView newMonth;
    @BindView(R.id.new_store)
    public TextView newStore;
    @BindView(R.id.new_store_line)
    public View newStoreLine;
    @BindView(R.id.bind_device)
    public TextView bindDevice;
    @BindView(R.id.bind_device_line)
    public View bindDeviceLine;

    @BindView(R.id.chart_title1)
    public TextView chartTitle1;
    @BindView(R.id.chart_title2)
    public TextView chartTitle2;

    /**
     * Labels and values of the first chart, rebuilt from scratch on each 103/104 result. Values
     * are held as Object so one array can carry either amounts or counts.
     */
    public String[] chartLabels1;
    public Object[] chartValues1;

    /**
     * Same pair for newChart, rebuilt on each 105/106 result.
     */
    public String[] chartLabels2;
    public Object[] chartValues2;


    /**
     * Unit text last computed in onResult. Both branches overwrite this one field, so it reflects
     * whichever chart answered last.
     */
    public String unit = "元";

    @Override
    public int getLayoutId() {
        return 2131558510;
    }

    /**
     * Besides styling the status bar, this hooks the title bar callbacks and issues the first load
     * of both charts. titlebarView must already be bound here, or the call throws.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        refreshCharts(true);
    }


    @Override
    public DataLoadPresenter createPresenter() {
        return new DataLoadPresenter();
    }


    /**
     * Reloads both charts with the same refresh flag. Each request's answer arrives separately in
     * onResult.
     */
    public final void refreshCharts(boolean refresh) {
        refreshChart(refresh);
        refreshNewChart(refresh);
    }


    // 103/104: transaction amount/count chart; 105/106: new merchant/bound device chart
    @Override
    public void onResult(int type, String json) {

        switch (type) {
            case 103:
            case 104:
                // An empty list gives zero-length arrays. The title below is still updated, but
                // the draw is skipped, so the chart keeps its previous drawing.
                List<GDataChartModel> list = JsonUtils.parseArray(json, GDataChartModel.class);
                chartLabels1 = new String[list.size()];
                chartValues1 = new Object[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    String key = list.get(i).getStatisticsTime();
                    // statisticsTime is read as at least eight digits in day mode and six in month
                    // mode. For "12345678", day mode gives "56-78" and month mode gives "1234-56".
                    // A shorter string makes substring throw.
                    chartLabels1[i] = chartMode1 == 1 ? (key.substring(4, 6) + "-" + key.substring(6, 8)) : (key.substring(0, 4) + "-" + key.substring(4, 6));
                    // The Object cast stops the ternary from unifying the two getters' result
                    // types, so each value is boxed as its own getter's type.
                    chartValues1[i] = type == 103 ? (Object) list.get(i).getTransAmount() : list.get(i).getTransNum();
                }
                // The second argument selects the unit kind: 0 for the amount series and 1 for the
                // count series. The returned text is reused both in the title and in the chart
                // options.
                unit = AmountFormat.sumWithUnit(chartValues1, type == 103 ? 0 : 1);
                chartTitle1.setText((type == 103 ? "交易金额" : "交易笔数") + "(" + unit + ")");
                if (list.size() != 0) {
                    chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(chartLabels1, chartValues1, unit, chartMode1));
                }
                break;
            case 105:
            case 106:
                List<GDataChartModel> list2 = JsonUtils.parseArray(json, GDataChartModel.class);
                chartLabels2 = new String[list2.size()];
                chartValues2 = new Object[list2.size()];
                for (int i = 0; i < list2.size(); i++) {
                    String key = list2.get(i).getStatisticsTime();
                    chartLabels2[i] = chartMode2 == 1 ? (key.substring(4, 6) + "-" + key.substring(6, 8)) : (key.substring(0, 4) + "-" + key.substring(4, 6));
                    // Type 106 takes device counts and 105 takes merchant counts, with the same
                    // Object cast as the first chart.
                    chartValues2[i] = type == 106 ? (Object) list2.get(i).getDeviceNum() : list2.get(i).getMerchantNum();
                }
                // Unit kinds 2 and 3 are passed for merchant and device counts respectively.
                unit = AmountFormat.sumWithUnit(chartValues2, type == 106 ? 3 : 2);
                chartTitle2.setText((type == 106 ? "绑定设备" : "新增商户") + "(" + unit + ")");
                if (list2.size() != 0) {
                    newChart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createCountOptions(chartLabels2, chartValues2, unit, chartMode2));
                }
                break;
        }
    }


    /**
     * storeMode 1 loads via loadCategory and 2 via loadBrand; the response type chosen decides
     * which branch of onResult runs.
     */
    public final void refreshNewChart(boolean refresh) {
        if (storeMode == 1) {
            presenter.loadCategory(chartMode2, refresh);
        } else {
            presenter.loadBrand(chartMode2, refresh);
        }
    }

    /**
     * tranMode 1 requests through loadSeries and 2 through loadRegion, passing the first chart's
     * current granularity.
     */
    public final void refreshChart(boolean refresh) {
        if (tranMode == 1) {
            presenter.loadSeries(chartMode1, refresh);
        } else {
            presenter.loadRegion(chartMode1, refresh);
        }
    }

    /**
     * chart模式转换
     */
    public final void selectDimension(int id) {
        // A click on the tab that is already active does nothing, which avoids a redundant reload.
        if (chartMode1 == 1 && id == R.id.day) {
            return;
        }
        if (chartMode1 == 2 && id == R.id.month) {
            return;
        }
        // Any id other than R.id.day is treated as month, so only the day and month ids are
        // expected here.
        chartMode1 = id == R.id.day ? 1 : 2;
        // Day and month use different background resource pairs but share the text appearance
        // pair. The selected tab gets the first value of each pair.
        day.setBackgroundResource(id == R.id.day ? 2131230855 : 2131230854);
        month.setBackgroundResource(id == R.id.month ? 2131230826 : 2131230825);
        day.setTextAppearance(id == R.id.day ? 2131952744 : 2131952735);
        month.setTextAppearance(id == R.id.month ? 2131952744 : 2131952735);
        // The mode is updated before reloading because both refreshChart and the later onResult
        // read chartMode1.
        refreshChart(true);
    }

    /**
     * newChart模式转换
     */
    public final void selectNewDimension(int id) {
        // Same early return as selectDimension, applied to the second chart's tabs.
        if (chartMode2 == 1 && id == R.id.new_day) {
            return;
        }
        if (chartMode2 == 2 && id == R.id.new_month) {
            return;
        }
        chartMode2 = id == R.id.new_day ? 1 : 2;
        newDay.setBackgroundResource(id == R.id.new_day ? 2131230855 : 2131230854);
        newMonth.setBackgroundResource(id == R.id.new_month ? 2131230826 : 2131230825);
        newDay.setTextAppearance(id == R.id.new_day ? 2131952744 : 2131952735);
        newMonth.setTextAppearance(id == R.id.new_month ? 2131952744 : 2131952735);
        refreshNewChart(true);
    }

    /**
     * 新增商户，绑定设备切换  模式切换
     */
    public final void selectStoreType(int id) {
        if (storeMode == 1 && id == R.id.new_store) {
            return;
        }
        if (storeMode == 2 && id == R.id.bind_device) {
            return;
        }
        // storeMode is set before refreshNewChart, which picks loadCategory or loadBrand from it.
        storeMode = id == R.id.new_store ? 1 : 2;
        newStore.setTextAppearance(id == R.id.new_store ? 2131952726 : 2131952733);
        bindDevice.setTextAppearance(id == R.id.bind_device ? 2131952726 : 2131952733);

        // Weight is set on the paint directly, alongside the text appearance. Bold marks the
        // active tab, and only its underline stays visible.
        newStore.getPaint().setTypeface(Typeface.defaultFromStyle(id == R.id.new_store ? Typeface.BOLD : Typeface.NORMAL));
        bindDevice.getPaint().setTypeface(Typeface.defaultFromStyle(id == R.id.bind_device ? Typeface.BOLD : Typeface.NORMAL));
        newStoreLine.setVisibility(id == R.id.new_store ? View.VISIBLE : View.GONE);
        bindDeviceLine.setVisibility(id == R.id.bind_device ? View.VISIBLE : View.GONE);

        // The title is reset at once to a fixed unit. onResult replaces it with a computed unit
        // once data arrives.
        chartTitle2.setText(storeMode == 1 ? "新增商户(户)" : "绑定设备(台)");

        refreshNewChart(true);
    }

    /**
     * 交易金额 ，交易笔数  模式切换
     */
    public final void selectTranType(int id) {
        if (tranMode == 1 && id == R.id.trans_amount) {
            return;
        }
        if (tranMode == 2 && id == R.id.trans_number) {
            return;
        }
        // tranMode is set before refreshChart, which picks loadSeries or loadRegion from it.
        tranMode = id == R.id.trans_amount ? 1 : 2;
        tranAmount.setTextAppearance(id == R.id.trans_amount ? 2131952726 : 2131952733);
        tranNumber.setTextAppearance(id == R.id.trans_number ? 2131952726 : 2131952733);

        tranAmount.getPaint().setTypeface(Typeface.defaultFromStyle(id == R.id.trans_amount ? Typeface.BOLD : Typeface.NORMAL));
        tranNumber.getPaint().setTypeface(Typeface.defaultFromStyle(id == R.id.trans_number ? Typeface.BOLD : Typeface.NORMAL));
        tranAmountLine.setVisibility(id == R.id.trans_amount ? View.VISIBLE : View.GONE);
        tranNumberLine.setVisibility(id == R.id.trans_number ? View.VISIBLE : View.GONE);
        // Fixed-unit title shown until the next 103/104 result overwrites it.
        chartTitle1.setText(tranMode == 1 ? "交易金额(元)" : "交易笔数(笔)");
        refreshChart(true);
    }


    @Override
    public void showError(String s) {
        // The message "ok" is treated as no error and shows no toast.
        if (s.equals("ok")) return;
        ToastHelper.showToast(App.getAppContext(), s);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String s) {
        showWaitingDialog(s);
    }

    @OnClick({R.id.day, R.id.month, R.id.new_day, R.id.new_month, R.id.trans_amount, R.id.trans_number, R.id.new_store, R.id.bind_device, R.id.trans_detail, R.id.new_store_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_day:
            case R.id.new_month:
                selectNewDimension(v.getId());
                break;
            case R.id.day:
            case R.id.month:
                selectDimension(v.getId());
                break;
            case R.id.trans_amount:
            case R.id.trans_number:
                selectTranType(v.getId());
                break;
            case R.id.new_store:
            case R.id.bind_device:
                selectStoreType(v.getId());
                break;
            // Both detail buttons open a statistics screen. The salesman variant opens when the
            // stored userType is 2; otherwise TranStatisticsActivity opens. isTranAmount is true
            // for trans_detail and false for new_store_detail.
            case R.id.trans_detail:
            case R.id.new_store_detail:
                ActivityLauncher.from(activity).setTargetClass(ConfigPrefs.getInt("userType") == 2 ? SalesManTranStatisticsActivity.class : TranStatisticsActivity.class).putBoolean2("isTranAmount", v.getId() != R.id.new_store_detail).start();
                break;
        }
    }

    /**
     * The title bar's left button closes the screen. rightClick has no action.
     */
    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
