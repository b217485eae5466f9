/*
 * Shows a merchant's collection amount and collection count as two charts, for a day, week or
 * month period chosen on a three-segment tab. initData and each tab change send both presenter
 * queries with the current period. The replies come back through onResult, which tells them apart
 * by its type argument. For each reply it turns the period strings into axis labels, sums the
 * values into a header total, redraws the chart and selects the last point. Hovering a point then
 * shows that point's change indicator through the same selection method.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.AmountChartModel;
import com.zentalix.tgm.agent.model.NumChartModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.List;

import app.base.BasePresenter;
import app.util.JsonUtils;
import app.presenter.RecordPresenter3;
import com.flyco.tablayout.listener.OnTabSelectListener;
import app.util.AmountFormat;
import app.util.ChartOptionsBuilder;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * merchantId is read from the intent in initStatusBar, and initData and the tab listener rely on
 * it being set by then.
 */
public class OperatingdataActivity extends BaseActivity<BaseView, RecordPresenter3> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;//横条
    /**
     * Each model list has a pair of parallel arrays built from it: the label at index i and the
     * value at index i describe the same chart point.
     */
    public List<NumChartModel> chartNumModels;
    public List<AmountChartModel> chartAmountModels;
    public Object[] seriesAmount;
    public Object[] seriesNum;
    public String[] dataAmount;
    public String[] dataNum;
    @BindView(R.id.image_jiantou_1)
    public ImageView image_jiantou_1;
    @BindView(R.id.image_jiantou_2)
    public ImageView image_jiantou_2;
    @BindView(R.id.chart_1)
    public AAChartView chart_1;
    public String merchantId;
    /**
     * The current period, taken as the tab index plus one, so 1, 2 and 3 match the tabs array
     * order; onResult passes it on to the chart options.
     */
    public int type=1;//日周月标识
    @BindView(R.id.chart_2)
    public AAChartView chart_2;
    public String shopName;//商户名称
    /**
     * Shared by both replies, so it holds whichever total was computed last.
     */
    public String total="";
    @BindView(R.id.tablayout_1)
    public SegmentTabLayout tabLayout_1;
    public String[] tabs={"日","周","月"};
    @BindView(R.id.tv_num_1)
    public TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    public TextView tv_num_2;
    @BindView(R.id.unity_tv)
    public TextView unityTv;
    @BindView(R.id.unity_tv_2)
    public TextView unityTv2;
    @Override
    public int getLayoutId() {
        return 2131558502;
    }
    @Override
    public void initData() {
        // Both queries go out together with the same period; each reply arrives in onResult
        // independently, so the two charts can be drawn in either order.
        presenter.queryRecords(merchantId,type);
        presenter.queryRecordsByType(merchantId,type);
    }
    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar( this, true,  true  );
        // Returns null when the caller left the extra out, and a null merchantId is then sent
        // as-is to the presenter.
        shopName=getIntent().getStringExtra("shopName");
        merchantId=getIntent().getStringExtra("merchantId");
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100443);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle(shopName);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // App.appTextOne must be a color string that Color.parseColor accepts, or this throws
        // IllegalArgumentException.
        tabLayout_1.setIndicatorColor(Color.parseColor(App.appTextOne));
        tabLayout_1.setTabData(tabs);
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Index 0, 1 or 2 becomes period 1, 2 or 3 and is stored before the requests go
                // out, so onResult later reads the period the user has just picked.
                type=i+1;
                ((RecordPresenter3) presenterForAmount(OperatingdataActivity.this)).queryRecords(merchantId,type);
                ((RecordPresenter3) presenterForNum(OperatingdataActivity.this)).queryRecordsByType(merchantId,type);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }
    /**
     * This and presenterForNum both return the same presenter instance, so the two casts in the
     * tab listener hit one object.
     */
    public static BasePresenter presenterForAmount(OperatingdataActivity operatingdataActivity){
        return operatingdataActivity.presenter;
    }
    public static BasePresenter presenterForNum(OperatingdataActivity operatingdataActivity){
        return operatingdataActivity.presenter;
    }
    @Override
    public RecordPresenter3 createPresenter() {
      return new RecordPresenter3();
    }

    @Override
    public void onResult(int type, String data) {
        if (type==1){
            chartAmountModels= JsonUtils.parseArray(data,AmountChartModel.class);
            dataAmount=new String[chartAmountModels.size()];
            seriesAmount=new Object[chartAmountModels.size()];
            AmountChartModel model;
            for (int i = 0; i <chartAmountModels.size() ; i++) {
                model=chartAmountModels.get(i);
                // Removing the dashes and tildes leaves only digits, and the branch depends on the
                // length alone: 8 to 15 characters give a day label, under 8 a month label, and 16
                // or more a week range. The month branch needs at least 6 characters, or substring
                // throws.
                String time=model.getTimeStr().replaceAll("-","").replaceAll("~","");
                // The label follows the reply's own length, not the tab chosen since it was asked.
                if (time.length()>=8 && time.length()<16){
                    // Day label is month-day, e.g. "01-05".
                    dataAmount[i]=time.substring(4,6)+"-"+time.substring(6,8);
                }else if (time.length()<8){
                    // For a 6-character string, characters 0 to 4 and 4 to 6 are joined by a dash,
                    // giving the year-month form.
                    dataAmount[i]=time.substring(0,4)+"-"+time.substring(4,6);

                }else{//周：起止日期
                    // Week label takes the start's month-day and the end's month-day at offsets 12
                    // to 16, e.g. "01-01~01-07".
                    dataAmount[i]=time.substring(4,6)+"-"+time.substring(6,8)+"~"+time.substring(12,14)+"-"+time.substring(14,16);
                }
                // The amount value for point i is stored as an Object, because the same arrays
                // feed both the total helper and the chart builder.
                seriesAmount[i]=model.getTransAmount();
            }
            // The total is computed from the whole series before drawing, so the header and the
            // chart options show the same figure.
            total= AmountFormat.sumWithUnit(seriesAmount,0);
            unityTv.setText("收款金额"+"("+total+")");
            // On an empty reply the hover callback is not replaced and no point is selected,
            // because selecting index size-1 would read index -1.
            if (chartAmountModels.size()!=0)
            chart_1.callBack=amountCallBack;

            // The period passed here is the field, not the reply type, so the builder formats for
            // the tab that was current when the reply arrived.
            chart_1.aa_drawChartWithChartOptions(ChartOptionsBuilder.createAmountOptions(dataAmount, seriesAmount,total,this.type));
            if (chartAmountModels.size()!=0)
            setAmountLantern(chartAmountModels.size()-1);//选中最后一个点
        }else  if (type==2){
            // The count reply follows the same steps as the amount reply, filling the second
            // chart, its own arrays and the second header.
            chartNumModels= JsonUtils.parseArray(data,NumChartModel.class);
            dataNum=new String[chartNumModels.size()];
            seriesNum=new Object[chartNumModels.size()];
            LogUtil.log("type="+this.type);
            NumChartModel model;
            for (int i = 0; i <chartNumModels.size() ; i++) {
                model=chartNumModels.get(i);
                String time=model.getTimeStr().replaceAll("-","").replaceAll("~","");
                if (time.length()>=8 && time.length()<16){
                    dataNum[i]=time.substring(4,6)+"-"+time.substring(6,8);
                }else if (time.length()<8){
                    dataNum[i]=time.substring(0,4)+"-"+time.substring(4,6);

                }else{//周：起止日期
                    dataNum[i]=time.substring(4,6)+"-"+time.substring(6,8)+"~"+time.substring(12,14)+"-"+time.substring(14,16);
                }
                seriesNum[i]=(model.getTransNum());
            }
            // This overwrites the amount total in the shared field; only the header text keeps
            // each value.
            total=AmountFormat.sumWithUnit( seriesNum,1);
            unityTv2.setText("收款笔数"+"("+total+")");
            if (chartNumModels.size()!=0)
            chart_2.callBack=numCallBack;
            // The count chart is built by the same options method as the amount chart, with the
            // count labels, values and total.
            chart_2.aa_drawChartWithChartOptions(ChartOptionsBuilder.createAmountOptions(dataNum,seriesNum,total,this.type));
            if (chartNumModels.size()!=0)
            setNumsLantern(chartNumModels.size()-1);//选中最后一个点
        }
    }
    /**
     * Forwards the hovered point's index to setAmountLantern, so the index must fall within
     * chartAmountModels as it stood when the chart was drawn.
     */
    public AAChartView.AAChartViewCallBack amountCallBack=new AAChartView.AAChartViewCallBack() {
        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {

        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel aaMoveOverEventMessageModel) {
            amountMoveOver(OperatingdataActivity.this,aaMoveOverEventMessageModel.index);
        }
    };
    public AAChartView.AAChartViewCallBack numCallBack=new AAChartView.AAChartViewCallBack() {
        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {

        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel aaMoveOverEventMessageModel) {
            numMoveOver(OperatingdataActivity.this,aaMoveOverEventMessageModel.index);
        }
    };
    public static void amountMoveOver(OperatingdataActivity operatingdataActivity,int index){
        operatingdataActivity.setAmountLantern(index);
    }
    /**
     * The sign of the point's proportion picks one of three icon and text-style pairs (negative,
     * zero, positive). The text shows the absolute value, so -12 picks the negative pair and
     * displays "12%", and 0 displays "持平".
     */
    public final void setAmountLantern(int index){
        int toPercent=chartAmountModels.get(index).getProportion();
        image_jiantou_1.setImageResource(toPercent<0?2131689548:(toPercent==0?2131689572:2131689681));
        // setTextAppearance(int) on a TextView needs API level 23 or later.
        tv_num_1.setTextAppearance(toPercent<0?2131952719:(toPercent==0?2131952733:2131952726));
        final int toPercentTv=Math.abs(toPercent);
        // The text is set through post, so it is applied after the current UI-thread work, once
        // the new text appearance is in place.
        tv_num_1.post(()-> setProportionText(toPercentTv));
    }
    private void setProportionText(int toPercentTv){
        tv_num_1.setText(
            toPercentTv==0?"持平":
                toPercentTv+"%");
    }
    public static void numMoveOver(OperatingdataActivity operatingdataActivity,int index){
        operatingdataActivity.setNumsLantern(index);
    }
    /**
     * Works like setAmountLantern, but for the count chart's views, with "笔" instead of "%" after
     * the number.
     */
    public final void setNumsLantern(int index){
        int toPercent=chartNumModels.get(index).getProportion();
        image_jiantou_2.setImageResource(toPercent<0?2131689548:
                (toPercent==0?2131689572:2131689681));
        tv_num_2.setTextAppearance(toPercent<0?2131952719:
                (toPercent==0?2131952733:2131952726));
        final int toPercentTv=Math.abs(toPercent);
        tv_num_2.post(()-> setNumCountText(toPercentTv));
    }
    private void setNumCountText(int toPercentTv){
        tv_num_2.setText(
                toPercentTv==0?"持平":
                        toPercentTv+"笔"
        );
    }


    @Override
    public void hideLoading() {
        // Closes the waiting dialog that showLoading opened.
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String msg) {
        // The message is shown in the waiting dialog rather than a toast.
        showWaitingDialog(msg);
    }
    @Override
    public void showError(String msg) {
        // Errors appear as a toast and do not clear or redraw the charts.
        ToastHelper.showToast(this,msg);
    }

}
