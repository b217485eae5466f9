/*
 * Shows one merchant's amount and transaction-count line charts for the period picked by three
 * tabs. initStatusBar reads the merchant id and name from the intent and asks the presenter for
 * both series. onResult sends type 100 to the amount path and every other type to the count path.
 * Each path parses the JSON, builds axis labels, rescales the values against their total, picks a
 * unit and draws. It then shows the last point's change marker. Touching a point calls the
 * matching sync method. Picking a different tab changes timeType, restyles the tabs and requests
 * both series again.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GAmountChartModel;
import com.zentalix.tgm.agent.model.GNumChartModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.List;

import app.util.JsonUtils;

import app.presenter.ListPresenter2;

import app.util.AmountFormat;
import app.util.ChartOptionsBuilder;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

/**
 * 流失商户折线图
 */
public class MerchantLossChartActivity extends BaseActivity<BaseView, ListPresenter2> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.chart)
    public AAChartView chart;
    @BindView(R.id.summary_today)
    public TextView summaryToday;
    @BindView(R.id.summary_toMonth)
    public TextView summaryToMonth;
    @BindView(R.id.summary_all)
    public TextView summaryAll;
    @BindView(R.id.imageView2)
    public ImageView amountImg;
    @BindView(R.id.pross2)
    public TextView amountPross;
    @BindView(R.id.imageView3)
    public ImageView numImg;
    @BindView(R.id.pross3)
    public TextView numPross;

    @BindView(R.id.unit_2)
    public TextView unitTv;
    @BindView(R.id.unit_3)
    public TextView unitTv2;
    @BindView(R.id.chart_2)
    public AAChartView numChart;

    /**
     * Null until the first amount response. It is then replaced whole on each response, and its
     * indices line up with the drawn points that syncAmountMarker looks up.
     */
    public List<GAmountChartModel> amountModels; //收款金额列表
    public List<GNumChartModel> numModels; //收款笔数列表
    /**
     * Built in onResult alongside the values and sized to the model list, so the label, value and
     * model at the same index describe the same period.
     */
    public String[] amountLabels;  //收款金额x轴
    public String[] numLabels;  //收款笔数x轴
    /*集合中的对象是折线图每个时间阶段的数据*/
    public Object[] amountValues; //收款金额统计
    public Object[] numValues; //收款笔数统计

    /**
     * Chooses both the request range and the x-axis label format in onResult, so a label is
     * built with the timeType current when the response arrives.
     */
    public int timeType = 1; //1:今天，2:本月，3:全部

    public String merchantName = "";
    public String merchantId = "";

    /**
     * Shared by both response paths, so it holds the unit of whichever series was processed last,
     * not of a particular chart.
     */
    public String unit = "元";

    @Override
    public int getLayoutId() {
        return 2131558491;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // These overwrite the empty defaults. An absent extra yields null, which is passed on as
        // is to the title and the requests.
        merchantId = getIntent().getStringExtra("merchantId");
        merchantName = getIntent().getStringExtra("name");
        titlebarView.setTitle(merchantName);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Both charts load independently; their responses can arrive in either order and each is
        // routed by type in onResult.
        presenter.requestList(merchantId, timeType);
        presenter.requestListByType(merchantId, timeType);
    }

    @Override
    public ListPresenter2 createPresenter() {
        return new ListPresenter2();
    }

    /**
     * 折线图的回调监听类
     */
    public AAChartView.AAChartViewCallBack amountChartCallBack = new AAChartView.AAChartViewCallBack() {

        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {
        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
            // The touched point's index goes straight to the sync method, which range-checks it.
            syncAmountMarker(messageModel.index);
        }
    };

    /**
     * 同步更新收款金额折线图选中某坐标后，对应的标记更新
     */
    public final void syncAmountMarker(int selectIndex) {
        // Negative or past-the-end indices return with no change. An empty response makes onResult
        // pass -1 (size 0 minus 1), so it lands here.
        if (selectIndex < 0 || amountModels.size() - 1 < selectIndex) return;
        final int progress = amountModels.get(selectIndex).getProportion();
        // The sign of the proportion picks among three images and text styles: below zero, zero,
        // and above zero.
        amountImg.setImageResource(progress < 0 ? 2131689548 : progress == 0 ? 2131689572 : 2131689681);
        amountPross.setTextAppearance(progress < 0 ? 2131952719 : progress == 0 ? 2131952733 : 2131952726);
        // The sign is already carried by the image and style, so only the magnitude is shown. For
        // example, -12 is shown as 12.
        amountPross.post(() -> showAmountProgress(progress < 0 ? -progress : progress));
    }

    private void showAmountProgress(int progress) {
        // Zero shows the flat text instead of "0%".
        amountPross.setText((progress == 0 ? "持平" : progress + "%"));
    }

    /**
     * 收款笔数折线图支持点击坐标后的回调方法
     */
    public AAChartView.AAChartViewCallBack numChartCallBack = new AAChartView.AAChartViewCallBack() {

        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {
        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
            syncNumMarker(messageModel.index);
        }
    };

    /**
     * 同步更新收款笔数折线图选中某坐标后，对应的标记更新
     */
    public final void syncNumMarker(int selectIndex) {
        if (selectIndex < 0 || numModels.size() - 1 < selectIndex) return;
        final int progress = numModels.get(selectIndex).getProportion();
        numImg.setImageResource(progress < 0 ? 2131689548 : progress == 0 ? 2131689572 : 2131689681);
        numPross.setTextAppearance(progress < 0 ? 2131952719 : progress == 0 ? 2131952733 : 2131952726);
        numPross.post(() -> showNumProgress(progress < 0 ? -progress : progress));
    }

    private void showNumProgress(int progress) {
        // Same rule as the amount marker, but a non-zero value is suffixed with "笔" instead of
        // "%".
        numPross.setText((progress == 0 ? "持平" : progress + "笔"));
    }

    /**
     * 商户收款金额与收款笔数统计数据写入图表
     */
    @Override
    public void onResult(int type, String data) {
        // Only type 100 is treated as amount data. Any other type falls through to the count
        // branch below.
        if (type == 100) {
            amountModels = JsonUtils.parseArray(data, GAmountChartModel.class); //解析JSON
            // Both arrays are sized from the freshly parsed list, so an empty reply gives empty
            // arrays rather than keeping the old ones.
            amountLabels = new String[amountModels.size()];
            amountValues = new Object[amountModels.size()];
            for (int i = 0; i < amountModels.size(); i++) {
                // Dashes and the tilde are stripped so that fixed offsets can slice the date. A
                // range stripped to yyyyMMddyyyyMMdd becomes "MM-dd~MM-dd", a day "MM-dd" and a
                // month "yyyy-MM". The label follows the reply's own length, not the tab chosen since
                // it was asked.
                String label = amountModels.get(i).getTimeStr().replaceAll("-", "").replaceAll("~", "");
                amountLabels[i] = label.length() >= 8 && label.length() < 16 ? label.substring(4, 6) + "-" + label.substring(6, 8) :
                        label.length() < 8 ? label.substring(0, 4) + "-" + label.substring(4, 6) :
                                label.substring(4, 6) + "-" + label.substring(6, 8) + "~" + label.substring(12, 14) + "-" + label.substring(14, 16);
                amountValues[i] = amountModels.get(i).getTransAmount();
            }
            // The total of all raw points, converted through their string form, decides both the
            // scaling and the unit shown in the header.
            double amountAll = 0;
            for (int i = 0; i < amountValues.length; i++) {
                amountAll += AmountFormat.toDoubleValue(String.valueOf(amountValues[i]));
            }

            for (int i = 0; i < amountValues.length; i++) {
                // Each point is rewritten from formatScaled given the shared total and that point.
                // This scales every point against the same total that picks the unit, so the axis
                // and the header agree.
                amountValues[i] = AmountFormat.toDoubleValue(AmountFormat.formatScaled(AmountFormat.toDoubleValue(amountAll), AmountFormat.toDoubleValue(amountValues[i])));
            }

            unit = AmountFormat.getUnitYuan(AmountFormat.toDoubleValue(amountAll));
            unitTv.setText("收款金额(" + unit + ")");
            // When the reply is empty, the chart is not redrawn and no callback is set, so any
            // earlier drawing stays on screen. The marker call below then returns at its range
            // check.
            if (amountModels.size() != 0) {
                chart.callBack = amountChartCallBack; //设置回调
                // timeType is read now, not when the request was sent, so a tab change during
                // loading affects the chart options.
                chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createAmountOptions(amountLabels, amountValues, unit, timeType));  //绘制图标
            }
            syncAmountMarker(amountModels.size() - 1);  //默认显示最后一个坐标点
            // The return stops the amount reply from also running the count branch.
            return;
        }
        // The count branch repeats the amount steps with transNum, its own unit helper and the
        // second chart.
        numModels = JsonUtils.parseArray(data, GNumChartModel.class);
        numLabels = new String[numModels.size()];
        numValues = new Object[numModels.size()];
        for (int i = 0; i < numModels.size(); i++) {
            String label = numModels.get(i).getTimeStr().replaceAll("-", "").replaceAll("~", "");
            numLabels[i] = label.length() >= 8 && label.length() < 16 ? label.substring(4, 6) + "-" + label.substring(6, 8) :
                    label.length() < 8 ? label.substring(0, 4) + "-" + label.substring(4, 6) :
                            label.substring(4, 6) + "-" + label.substring(6, 8) + "~" + label.substring(12, 14) + "-" + label.substring(14, 16);
            numValues[i] = numModels.get(i).getTransNum();
        }
        double transNum = 0;
        for (int i = 0; i < numValues.length; i++) {
            transNum += AmountFormat.toDoubleValue(String.valueOf(numValues[i]));
        }

        for (int i = 0; i < numValues.length; i++) {
            numValues[i] = AmountFormat.toDoubleValue(AmountFormat.formatScaled(AmountFormat.toDoubleValue(transNum), AmountFormat.toDoubleValue(numValues[i])));
        }
        // This overwrites the shared unit field that the amount branch may have set.
        unit = AmountFormat.getUnitBi(AmountFormat.toDoubleValue(transNum));
        unitTv2.setText("收款笔数(" + unit + ")");

        if (numModels.size() != 0) {
            numChart.callBack = numChartCallBack; //设置回调
            // The count chart is built with the same options builder as the amount chart,
            // differing only in its labels, values and unit.
            numChart.aa_drawChartWithChartOptions(ChartOptionsBuilder.createAmountOptions(numLabels, numValues, unit, timeType));
        }
        syncNumMarker(numModels.size() - 1);  //默认显示最后一个坐标点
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
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @OnClick({R.id.summary_today, R.id.summary_toMonth, R.id.summary_all})
    public void onClick(View view) {
        // Only the three tab ids are bound, and each goes to selectTimeType with the tapped id.
        switch (view.getId()) {
            case R.id.summary_today:
            case R.id.summary_toMonth:
            case R.id.summary_all:
                selectTimeType(view.getId());
                break;
        }
    }

    public final void selectTimeType(int resid) {
        // Tapping the tab that is already active returns early, so it neither restyles nor sends a
        // request.
        if (timeType == 1 && resid == R.id.summary_today) return;
        if (timeType == 2 && resid == R.id.summary_toMonth) return;
        if (timeType == 3 && resid == R.id.summary_all) return;

        // Any id other than today or this month maps to 3.
        timeType = resid == R.id.summary_today ? 1 : resid == R.id.summary_toMonth ? 2 : 3;
        // Each tab gets the selected background and style only when it is the tapped one, so
        // exactly one tab looks active afterwards.
        summaryToday.setBackgroundResource(resid == R.id.summary_today ? 2131230855 : 2131231254);
        summaryToday.setTextAppearance(resid == R.id.summary_today ? 2131952744 : 2131952735);

        summaryToMonth.setBackgroundResource(resid == R.id.summary_toMonth ? 2131099863 : 2131100480);
        summaryToMonth.setTextAppearance(resid == R.id.summary_toMonth ? 2131952744 : 2131952735);

        summaryAll.setBackgroundResource(resid == R.id.summary_all ? 2131230826 : 2131231258);
        summaryAll.setTextAppearance(resid == R.id.summary_all ? 2131952744 : 2131952735);

        // Both series are requested again with the new timeType. The charts keep their old data
        // until the replies reach onResult.
        presenter.requestList(merchantId, timeType);
        presenter.requestListByType(merchantId, timeType);
    }
}
