/*
 * Shows an earnings breakdown for a chosen period. A period tab or a custom date range sets
 * dateType, and loadData sends it through DetailPresenter. The presenter's onResult parses the
 * JSON reply into three category amounts and rates. The rates feed a three-slice pie chart whose
 * current slice, tracked in selectedIndex, is kept in step with three tappable rows by selectTab,
 * whether the user taps a row or a slice. Amounts can be masked, and toggleAmountVisibility
 * redraws them from fields cached by the last onResult, so both methods carry the same display
 * rules. initView must run before any loadData call, since it creates the params every request
 * fills.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.GEarningModel;
import com.zentalix.tgm.agent.ui.activity.income.EquipmentUpToStandardActivity;
import com.zentalix.tgm.agent.ui.activity.income.MerchantcomplianceActivity;
import com.zentalix.tgm.agent.ui.activity.income.TransactionActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.CalendarRangeDialog;
import app.presenter.DetailPresenter;
import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.ToastHelper;

import com.alibaba.fastjson.JSON;

import app.base.BaseMvpFragment;

import app.view.BaseView;

/**
 * The fragment is its own BaseView, so the presenter calls back onResult, showError and the
 * loading hooks on this instance.
 */
public class IncomeFragment extends BaseMvpFragment<BaseView, DetailPresenter> implements BaseView {
    /**
     * These fields are filled by IncomeFragment_ViewBinding when the layout is bound, and they are
     * set back to null by its unbind.
     */
    @BindView(2131363071)
    public PieChart pieChart;
    @BindView(2131363560)
    public TextView today;
    @BindView(2131363561)
    public View todayLine;
    @BindView(2131363936)
    public TextView yesterday;
    @BindView(2131363937)
    public View yesterdayLine;
    @BindView(2131363525)
    public TextView thisMonth;
    @BindView(2131363526)
    public View thisMonthLine;
    @BindView(2131361971)
    public TextView all;
    @BindView(2131361972)
    public View allLine;
    @BindView(R.id.time)
    public TextView time;
    @BindView(2131361977)
    public IconFontTextView amount;
    @BindView(2131363326)
    public ImageView seeImg;

    @BindView(2131363619)
    public IconFontTextView transaction;
    @BindView(2131362848)
    public IconFontTextView merchant;
    @BindView(2131362380)
    public IconFontTextView equipment;


    @BindView(2131363624)
    public RelativeLayout transactionRel;
    @BindView(2131362863)
    public RelativeLayout merchantRel;
    @BindView(2131362298)
    public RelativeLayout deviceRel;

    /**
     * Only the latest dialog is kept; showDatePicker dismisses the previous one before replacing
     * it.
     */
    public CalendarRangeDialog datePickerDialog;


    /**
     * Period code sent as dateType: 1 to 4 for the four tabs handled in selectDateRange, 0 for a
     * custom range. It starts at 1, which is what the first load in initView sends.
     */
    public int dateType = 1;
    public boolean amountVisible = true;
    /**
     * Compact start and end strings produced by DateUtils2; they are sent only while dateType is
     * 0.
     */
    public String startDate;
    public String endDate;
    /**
     * Created once in initView and reused for every request, so each loadData overwrites its keys
     * rather than starting empty.
     */
    public HttpParams params;
    /**
     * True when all three category amounts in the last reply are exactly zero. renderPieChart then
     * draws a single grey ring, and selectTab stops pushing highlights into the chart.
     */
    public boolean noData = false;
    /**
     * Copied from each reply. A value of 0 switches the three category rows to placeholder text;
     * the starting -1 is not 0, so nothing is switched before the first reply.
     */
    public double billState = -1;
    /**
     * Index 0, 1 or 2 into pieEntries, in the transaction, merchant, device order that onResult
     * builds; the three rows use the same order.
     */
    public int selectedIndex;
    /**
     * Cached from the last reply so toggleAmountVisibility can redraw the amounts without a new
     * request.
     */
    public double totalAmount;
    public double transactionAmount;
    public double merchantAmount;
    public double deviceAmount;
    /**
     * Null until the first onResult, which the guards in selectTab rely on.
     */
    public List<PieEntry> pieEntries;

    @Override
    public int getLayoutId() {
        return 2131558661;
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }


    @Override
    public void initView(View root) {
        super.initView(root);
        params = new HttpParams();
        // The first fetch uses the default dateType of 1.
        loadData(true);

    }


    /**
     * Writes the current period into the shared params and asks the presenter to fetch. The reply
     * comes back later through onResult or showError. The custom start and end keys are written
     * only when dateType is 0, and pullToRefresh is passed through unchanged.
     */
    public final void loadData(boolean pullToRefresh) {
        params.put("dateType", dateType);
        if(dateType==0){
            params.put("queryTimeStart",startDate);
            params.put("queryTimeEnd",endDate);
        }
        presenter.uploadBatch(params,pullToRefresh);


    }

    public final void showDatePicker() {
        // 如果之前的弹窗还在显示，先关闭
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        // The dialog opens on the current startDate and endDate, and its third date comes from the
        // stored "register" preference; all three are converted to dotted form first.
        datePickerDialog = new CalendarRangeDialog(
                context,
                DateUtils2.formatDateDots(startDate),
                DateUtils2.formatDateDots(endDate),
                DateUtils2.formatDateDots(ConfigPrefs.getString("register")),false,
                2131951974
        );
        // The picked pair is routed to onDateRangeSelected, which also closes the dialog on
        // success.
        datePickerDialog.onOnclickListener((start, end) -> onDateRangeSelected(start,end));
        datePickerDialog.show();
    }


    /**
     * Shows the toast only when both ends are empty; a range with just one end filled still goes
     * ahead.
     */
    private void onDateRangeSelected(String start, String end) {
        if(TextUtils.isEmpty(start) && TextUtils.isEmpty(end)){
            ToastHelper.showToast(context, "请选择日期范围！");
        }else {
            // The start is stretched to the beginning of its day and the end to the close of its
            // day, so a one-day pick still covers that whole day.
            startDate = DateUtils2.toCompactStartOfDay(start);
            endDate = DateUtils2.toCompactEndOfDay(end);
            time.setText(DateUtils2.formatDateChinese(startDate) + "-" + DateUtils2.formatDateChinese(endDate));
            datePickerDialog.dismiss();
            // Trace: onClick has already set dateType to 0, and this id matches none of
            // selectDateRange's four checks. dateType therefore stays 0, every tab underline is
            // hidden, all four tabs go unbolded, and the reload sends queryTimeStart and
            // queryTimeEnd.
            selectDateRange(2131362122);
        }

    }

    @OnClick({2131363562, 2131363938, 2131363527, 2131361973, 2131362122,
                2131363624, 2131362863, 2131362298, 2131363326, 2131363620, 2131362852, 2131362381})
    public void onClick(View view) {
        // The ids here are the ones IncomeFragment_ViewBinding wires to this method, so a new
        // clickable view needs an entry in both places.
        switch (view.getId()) {
            case 2131363562, 2131363938, 2131363527, 2131361973:
                selectDateRange(view.getId());
                break;
            case 2131362122://自定义
                // dateType is set before the dialog opens so the later selectDateRange call takes
                // the custom path instead of a tab path.
                dateType = 0;
                showDatePicker();
                break;
            case 2131363624, 2131362863, 2131362298:
                // isTouch is true because the user picked a row; this is the only path where
                // selectTab pushes the selection into the chart.
                selectTab(view.getId(),true);
                break;
            case 2131363326:
                toggleAmountVisibility();
                break;
            case 2131363620:
                ActivityLauncher.from(context)
                        .setTargetClass(TransactionActivity.class)
                        .start();
                break;
            case 2131362852:
                ActivityLauncher.from(context)
                        .setTargetClass(MerchantcomplianceActivity.class)
                        .start();

                break;
            case 2131362381:
                ActivityLauncher.from(context)
                        .setTargetClass(EquipmentUpToStandardActivity.class)
                        .start();
                break;
        }
    }


    /**
     * Returns early when the tapped tab is already the active one, so it does not refetch.
     * Otherwise it sets dateType and the header text, restyles all four tabs from dateType
     * (underline, size 17 or 15, bold or normal), and reloads. An id that matches none of the four
     * leaves dateType unchanged, which is how a custom range reuses the restyle and reload.
     */
    public final void selectDateRange(int resId) {
        if (dateType==1 && resId==2131363562) {
            return;
        }
        if (dateType==2 && resId == 2131363938) {
            return;
        }
        if (dateType==3 && resId==2131363527) {
            return;
        }
        if (dateType==4 && resId==2131361973) {
            return;
        }
        if(resId==2131363562){
            dateType = 1;
            time.setText(DateUtils2.getCurrentDateChinese());
        }
        if(resId==2131363938){
            dateType = 2;
            // Keeps the part before the space and splits it on '-' into year, month and day, then
            // joins them with Chinese unit characters. This needs a year-month-day form, or index
            // [2] throws.
            String arr = DateUtils2.getTimeBeforeDateTime('5',DateUtils2.getCurrentDateTime()).split(" ")[0];
            time.setText(arr.split("-")[0]+"年"+arr.split("-")[1]+"月"+arr.split("-")[2]+"日");
        }
        if(resId==2131363527){
            dateType = 3;
            time.setText(DateUtils2.getCurrentYearMonthChinese());
        }
        if(resId==2131361973){
            dateType = 4;
            // The header spans from the stored registration date to today.
            time.setText(DateUtils2.formatDateChinese(ConfigPrefs.getString("register")) + "-" + DateUtils2.getCurrentDateChinese());
        }

        // Every tab's style is derived only from dateType, so dateType 0 turns off all four.
        todayLine.setVisibility(dateType == 1 ? View.VISIBLE : View.GONE);
        yesterdayLine.setVisibility(dateType == 2 ? View.VISIBLE : View.GONE);
        thisMonthLine.setVisibility(dateType == 3 ? View.VISIBLE : View.GONE);
        allLine.setVisibility(dateType == 4 ? View.VISIBLE : View.GONE);
        today.setTextSize(dateType == 1 ? 17 : 15);
        yesterday.setTextSize(dateType == 2 ? 17 : 15);
        thisMonth.setTextSize(dateType == 3 ? 17 : 15);
        all.setTextSize(dateType == 4 ? 17 : 15);
        today.getPaint().setTypeface(Typeface.defaultFromStyle(dateType == 1 ? Typeface.BOLD : Typeface.NORMAL));
        yesterday.getPaint().setTypeface(Typeface.defaultFromStyle(dateType == 2 ? Typeface.BOLD : Typeface.NORMAL));
        thisMonth.getPaint().setTypeface(Typeface.defaultFromStyle(dateType == 3 ? Typeface.BOLD : Typeface.NORMAL));
        all.getPaint().setTypeface(Typeface.defaultFromStyle(dateType == 4 ? Typeface.BOLD : Typeface.NORMAL));
        loadData(true);

    }


    /**
     * Makes a row current. A row id equal to the current selection returns early; any other id,
     * including the 0 passed from the chart listener, falls through. Only the three row ids change
     * selectedIndex. Example: a tap on slice 2 sets selectedIndex to 2 in the listener, and then
     * selectTab(0,false) skips all checks, sets the center text to entry 2's label and gives the
     * device row the selected background.
     */
    public final void selectTab(int viewId,boolean isTouch) {
        if (selectedIndex == 0 && viewId == 2131363624) {
            return;
        } else if (selectedIndex == 1 && viewId == 2131362863) {
            return;
        } else if (selectedIndex == 2 && viewId == 2131362298) {
            return;
        }
        if(viewId==2131363624){
            selectedIndex = 0;
        }
        if(viewId==2131362863){
            selectedIndex = 1;
        }
        if(viewId==2131362298){
            selectedIndex = 2;
        }
        // pieEntries is null until the first onResult. Before data arrives only the rows are
        // restyled.
        if (pieEntries != null) pieChart.setCenterText(pieEntries.get(selectedIndex).getLabel());
        // The row at selectedIndex gets the selected background resource and the other two get the
        // plain one.
        transactionRel.setBackgroundResource(selectedIndex == 0 ? 2131230831 : 2131230733);
        merchantRel.setBackgroundResource(selectedIndex == 1 ? 2131230831 : 2131230733);
        deviceRel.setBackgroundResource(selectedIndex == 2 ? 2131230831 : 2131230733);


        if(isTouch){
            // No highlight is pushed before data arrives or while the chart shows the grey no-data
            // ring.
            if(!noData && pieEntries != null){
                pieChart.highlightValue(selectedIndex,0);
                pieChart.postInvalidate();
            }

        }

    }

    /**
     * Flips the mask and redraws all four amount views from the cached fields, using the same
     * rules as onResult. Text size and typeface depend only on billState, so they come out the
     * same whether or not the amounts are masked.
     */
    public final void toggleAmountVisibility() {
        amountVisible = !amountVisible;
        seeImg.setImageResource(amountVisible ? 2131689666 : 2131689665);
        amount.setText(amountVisible ? AmountFormat.formatMoney(totalAmount) : "***");
        // When billState is 0, the three rows show placeholder text instead of amounts while the
        // total is still formatted. Masking wins over both.
        transaction.setText(amountVisible ? (billState==0.00?"对账计算中":AmountFormat.formatMoney(transactionAmount)) : "***");
        merchant.setText(amountVisible ? (billState==0.00?"对账计算中":AmountFormat.formatMoney(merchantAmount)) : "***");
        equipment.setText(amountVisible ? (billState==0.00?"对账计算中":AmountFormat.formatMoney(deviceAmount)) : "***");

        transaction.setTextSize(billState==0.00?14:19);
        merchant.setTextSize(billState==0.00 ?14:19);
        equipment.setTextSize(billState==0.00 ?14:19);

        transaction.getPaint().setTypeface(Typeface.defaultFromStyle(billState==0.00 ? Typeface.NORMAL:Typeface.BOLD));
        merchant.getPaint().setTypeface(Typeface.defaultFromStyle(billState==0.00 ? Typeface.NORMAL:Typeface.BOLD));
        equipment.getPaint().setTypeface(Typeface.defaultFromStyle(billState==0.00 ? Typeface.NORMAL:Typeface.BOLD));

   }

    /**
     * Presenter callback carrying the JSON body; type is not read here. noData must be set before
     * renderPieChart reads it, and pieEntries is assigned before rendering so later selectTab
     * calls can read center labels.
     */
    @Override
    public void onResult(int type,String msg) {
        noData = false;
        // The three sub-objects are dereferenced without checks, so the reply must contain all of
        // them.
        GEarningModel gEarningModel = JSON.parseObject(msg,GEarningModel.class);
        GEarningModel.TransProceedsDTO transProceedsDTO = gEarningModel.getTransProceeds();
        GEarningModel.MerchantStandardProceedsDTO merchantStandardProceedsDTO = gEarningModel.getMerchantStandardProceeds();
        GEarningModel.DeviceStandardProceedsDTO deviceStandardProceedsDTO = gEarningModel.getDeviceStandardProceeds();

        // Compares against exactly zero; any small nonzero amount counts as data.
        if(transProceedsDTO.getProceedsAmount()==0.00 &&
                merchantStandardProceedsDTO.getProceedsAmount()==0.00 && deviceStandardProceedsDTO.getProceedsAmount()==0.00){
            noData = true;
        }

        // Entries are added in the fixed transaction, merchant, device order that selectedIndex
        // indexes. Each value is its rate string parsed as a number, and each label is a fixed
        // prefix plus the rate plus "%", so a rate of "40" gives a label ending in "40%".
        // Double.parseDouble throws on a missing or non-numeric rate.
        pieEntries = new ArrayList();
        pieEntries.add(new PieEntry((float) Double.parseDouble(transProceedsDTO.getRate()), "占比"+transProceedsDTO.getRate()+"%", Color.parseColor(Double.parseDouble(transProceedsDTO.getRate())==0? "#00000000" :"#FFBC64")));
        pieEntries.add(new PieEntry((float) Double.parseDouble(merchantStandardProceedsDTO.getRate()), "占比"+merchantStandardProceedsDTO.getRate()+"%", Color.parseColor(Double.parseDouble(merchantStandardProceedsDTO.getRate())==0? "#00000000" :"#4C96FF")));
        pieEntries.add(new PieEntry((float) Double.parseDouble(deviceStandardProceedsDTO.getRate()), "占比"+deviceStandardProceedsDTO.getRate()+"%", Color.parseColor(Double.parseDouble(deviceStandardProceedsDTO.getRate())==0? "#00000000" :"#FF8981")));
        renderPieChart(pieEntries);

        // billState is read after rendering because renderPieChart does not use it; only the text
        // below does.
        billState = gEarningModel.getBillState();

        totalAmount = gEarningModel.getProceedsAmountSum();
        transactionAmount = transProceedsDTO.getProceedsAmount();
        merchantAmount = merchantStandardProceedsDTO.getProceedsAmount();
        deviceAmount = deviceStandardProceedsDTO.getProceedsAmount();


        // Same display rules as toggleAmountVisibility; a change to one needs the same change in
        // the other.
        amount.setText(amountVisible ? AmountFormat.formatMoney(totalAmount) : "***");
        transaction.setText(amountVisible ? (billState==0.00 ? "对账计算中":AmountFormat.formatMoney(transactionAmount)) : "***");
        merchant.setText(amountVisible ? (billState==0.00 ? "对账计算中":AmountFormat.formatMoney(merchantAmount)) : "***");
        equipment.setText(amountVisible ? (billState==0.00 ? "对账计算中":AmountFormat.formatMoney(deviceAmount)) : "***");

        transaction.setTextSize(billState==0.00?14:19);
        merchant.setTextSize(billState==0.00 ?14:19);
        equipment.setTextSize(billState==0.00 ?14:19);

        transaction.getPaint().setTypeface(Typeface.defaultFromStyle(billState==0.00 ? Typeface.NORMAL:Typeface.BOLD));
        merchant.getPaint().setTypeface(Typeface.defaultFromStyle(billState==0.00 ? Typeface.NORMAL:Typeface.BOLD));
        equipment.getPaint().setTypeface(Typeface.defaultFromStyle(billState==0.00 ? Typeface.NORMAL:Typeface.BOLD));
    }


    /**
     * When noData is set, the entries are overwritten in place to 360, 0, 0, so only the first
     * slice draws, as a full ring in the light grey chosen below. Because the list is the
     * pieEntries field, those overwritten values stay in the field.
     */
    public final void renderPieChart(List<PieEntry> pieEntries) {

        if(noData){
            pieEntries.get(0).setY(360);
            pieEntries.get(1).setY(0);
            pieEntries.get(2).setY(0);
        }

        PieDataSet dataSet = new PieDataSet(pieEntries, "Label");

        // Colors follow entry position, and any slice whose value is 0 gets a fully transparent
        // color. Example: rates 60, 40, 0 draw two colored slices and an invisible third.
        ArrayList<Integer> color = new ArrayList<>();
        color.add(Color.parseColor(noData ? "#F8F8F8" : pieEntries.get(0).getY() == 0 ? "#00000000" : "#FFBC64"));
        color.add(Color.parseColor(pieEntries.get(1).getY() == 0 ? "#00000000" : "#4C96FF"));
        color.add(Color.parseColor(pieEntries.get(2).getY() == 0 ? "#00000000" : "#FF8981"));

        dataSet.setColors(color);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(2f);
        dataSet.setDrawValues(false);
        PieData pieData = new PieData(dataSet);

        Description description = new Description();
        description.setEnabled(false);//隐藏label
        pieChart.setDescription(description);
        pieChart.setTransparentCircleRadius(0);
        pieChart.setDrawCenterText(true);
        pieData.setDrawValues(false);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(13f);
        pieData.setValueTextColor(getResources().getColor(2131100435));


        // The center text follows selectedIndex, so a slice picked before a reload keeps its label
        // after the reload.
        pieChart.setCenterText(pieEntries.get(selectedIndex).getLabel());

        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setUsePercentValues(false);
        pieChart.setHoleRadius(50f);
        pieChart.setHoleColor(Color.parseColor("#ffffff"));
        pieChart.setRotationAngle(0);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(255);
        pieChart.setData(pieData);

        // After every render the first slice is highlighted, whatever selectedIndex is.
        pieChart.highlightValue(0,0);
        pieChart.postInvalidate();

        // 添加选择监听器
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // e是选中的数据点，h包含选中区域的信息
                selectedIndex  = (int) h.getX(); // 选中的条目索引
                // Passes 0 so no row check matches and selectedIndex keeps the value just set;
                // isTouch false skips pushing a highlight back into the chart.
                selectTab(0,false);
            }

            @Override
            public void onNothingSelected() {
                // 未选中任何内容时的回调
            }
        });

    }


    @Override
    public void showLoading(String title) {
        super.showLoading(title);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showError(String message) {
        // Errors from the presenter are only shown as a toast; the current chart and amounts stay
        // as they were.
        ToastHelper.showToast(context,message);
    }


}
