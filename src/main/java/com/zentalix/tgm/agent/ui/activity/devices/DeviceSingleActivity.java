/*
 * Shows the devices of one type and model as a paged list, with five summary counters above it,
 * filtered by criteria chosen on a screening screen. The type and model ids come from intent
 * extras in initStatusBar. Every request sends them together with the filter fields, which are
 * shared state. The presenter answers through onResult: type 1 carries the summary and type 2 a
 * page of devices. Pull-to-refresh and returning filters both go through reloadFirstPage, which
 * resets paging. Load-more asks for pageNum + 1, and onResult appends that page and advances
 * pageNum.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DevicePageModel;
import com.zentalix.tgm.agent.model.DeviceSummaryModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.list.DevicePageAdapter;
import app.presenter.SubmitPresenter;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import com.alibaba.fastjson.JSON;
import app.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述：设备详情
 */
public class DeviceSingleActivity extends BaseActivity<BaseView, SubmitPresenter> implements BaseView {
    /**
     * Returns the inherited activity field of the given instance; rightClick passes the result to
     * ActivityLauncher.from as the starting point.
     */
    public static Activity getActivity(DeviceSingleActivity share){
        return share.activity;
    }
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.gm_recyclerview)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;
    @BindView(R.id.totalNum)
    public IconFontTextView totalNum;
    @BindView(R.id.inStockNum)
    public IconFontTextView inStockNum;
    @BindView(R.id.outStockNum)
    public IconFontTextView outStockNum;
    @BindView(R.id.unbindNum)
    public IconFontTextView unbindNum;
    @BindView(R.id.bindedNum)
    public IconFontTextView bindedNum;
    /**
     * titleName comes from the "name" extra and becomes the title bar text. The two ids come from
     * extras and go into every summary and page request.
     */
    public String titleName,deviceTypeId,deviceModelId;

    /**
     * One-based page index; reset to 1 on refresh and advanced when a load-more page arrives.
     */
    public int pageNum=1;

    /**
     * Rows asked for per request; it also sets how fast devices.size() reaches the total that
     * stops load-more.
     */
    public int pageSize=15;

    /**
     * This list is the adapter's backing list. It is only cleared or appended in place and then
     * the adapter is notified, so the reference must stay the same object.
     */
    public List<DevicePageModel.RowsDTO> devices =new ArrayList<>();

    public DevicePageAdapter adapter;

    /**
     * Filter criteria, null until the screening screen returns them. Every request passes them,
     * and rightClick sends them out under the same extra keys that onActivityResult reads back.
     */
    public String startDeviceSn=null,endDeviceSn=null,startQrSn=null,endQrSn=null,stockStatus=null,bindStatus=null,
            startCreateTime=null,endCreateTime=null,startBindTime=null,endBindTime=null,subordinateAgentId=null;
    /**
     * subordinateName is never sent in a request; it only travels to and from the screening screen
     * next to subordinateAgentId.
     */
    public String  subordinateName=null;
    public String merchantId=null;

    @Override
    public int getLayoutId() {
        return 2131558519;
    }

    @Override
    public void initData() {
        // resubmitRecord answers with type 1 (summary counts) and submitRecord with type 2 (a page
        // of devices), as onResult handles them.
        presenter.resubmitRecord(deviceTypeId,deviceModelId, pageNum, pageSize, startDeviceSn, endDeviceSn
                , startQrSn, endQrSn, stockStatus, bindStatus, startCreateTime, endCreateTime, startBindTime, endBindTime
                , subordinateAgentId, merchantId);
        presenter.submitRecord(deviceTypeId,deviceModelId, pageNum, pageSize, startDeviceSn, endDeviceSn
                , startQrSn, endQrSn, stockStatus, bindStatus, startCreateTime, endCreateTime, startBindTime, endBindTime
                , subordinateAgentId, merchantId);
    }


    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this,false,true);

        // getStringExtra gives null for an absent extra, and such nulls are passed on as they are
        // to the title and the requests.
        titleName=getIntent().getStringExtra("name");
        deviceTypeId=getIntent().getStringExtra("deviceTypeId");
        deviceModelId=getIntent().getStringExtra("deviceModelId");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setBackgroundResource(2131099732);
        titlebarView.setTitleColor(2131952744);
        titlebarView.setRightText("筛选");
        titlebarView.setRightTextColor(2131952744);
        titlebarView.setRightTextSize(15);
        titlebarView.setTitle(titleName);

        // The left button closes the screen. The right button opens the screening activity with
        // request code 101 and the current filters.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                ActivityLauncher.from(getActivity(DeviceSingleActivity.this))
                        .setTargetClass(DeviceSingleScreeningActivity.class)
                        .putString2("startDeviceSn", startDeviceSn)
                        .putString2("endDeviceSn", endDeviceSn)
                        .putString2("startQrSn", startQrSn)
                        .putString2("endQrSn", endQrSn)
                        .putString2("stockStatus", stockStatus)
                        .putString2("bindStatus", bindStatus)
                        .putString2("startCreateTime", startCreateTime)
                        .putString2("endCreateTime", endCreateTime)
                        .putString2("startBindTime", startBindTime)
                        .putString2("endBindTime", endBindTime)
                        .putString2("subordinateAgentId", subordinateAgentId)
                        .putString2("subordinateName", subordinateName)
                        .putString2("merchantId", merchantId)
                        .setRequestCode(101)
                        .start();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);

        refreshLayout.setEnableRefresh(true);
        // The adapter is built over devices itself. Calling clear or addAll on that list and then
        // notifyDataSetChanged is what changes the rows shown.
        adapter = new DevicePageAdapter(this, 2131558725, devices);
        recycler.setAdapter(adapter);

        // Both gestures go to the private handlers below, which only call loadNextPage or
        // reloadFirstPage.
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Type 1 fills the five summary counters and type 2 merges a page of devices into the list;
     * any other type is ignored.
     */
    @Override
    public void onResult(int type, String response) {
        switch (type){
            case 1:
                DeviceSummaryModel deviceSummaryModel=JSON.parseObject(response,DeviceSummaryModel.class);
                totalNum.setText(String.valueOf(deviceSummaryModel.getTotalNum()));//总共数量
                inStockNum.setText(String.valueOf(deviceSummaryModel.getInStockNum()));//在库
                outStockNum.setText(String.valueOf(deviceSummaryModel.getOutStockNum()));//出库
                unbindNum.setText(String.valueOf(deviceSummaryModel.getUnbindNum()));//未绑定
                bindedNum.setText(String.valueOf(deviceSummaryModel.getBindedNum()));//已绑定
                break;
            case 2:
                DevicePageModel devicePageModel=JSON.parseObject(response, DevicePageModel.class);
                List<DevicePageModel.RowsDTO> newData = devicePageModel.getRows();

                // A refresh replaces the list. A load-more keeps it and advances pageNum to the
                // page just received, so pageNum stays in step with the pageNum + 1 that
                // loadNextPage asked for. For example, with pageNum 1 the request asks for page 2,
                // and pageNum becomes 2 when it arrives.
                if(!isLoadingMore)
                    devices.clear();
                else
                    ++pageNum;
                devices.addAll(newData);

                // The empty view follows the total reported by the server, not the size of the
                // list.
                if(devicePageModel.getTotal() == 0)
                    noDataLin.setVisibility(View.VISIBLE);
                else
                    noDataLin.setVisibility(View.GONE);

                adapter.notifyDataSetChanged();

                // Both indicators are finished whatever gesture started the request, so neither
                // keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more stops once the list holds the whole total. With a total of 40 and 15
                // rows a page, the list holds 15, then 30, then 40, and only the third page sets
                // no-more-data. A total of 10 stops it after the first page.
                refreshLayout.setNoMoreData(devicePageModel.getTotal()<=devices.size());

                break;
        }
    }

    @Override
    public SubmitPresenter createPresenter() {
        return new SubmitPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * True while results should be appended. It is set by loadNextPage and cleared only by
     * reloadFirstPage. It is false by default, so the first page requested in initData replaces
     * the list.
     */
    public boolean isLoadingMore;
    /**下拉刷新*/
    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }
    /**上拉加载更多*/
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**加载下一页**/
    public final void loadNextPage() {
        // Set before the request so that onResult appends this page instead of clearing the list.
        isLoadingMore=true;
        // The next page is requested; pageNum is advanced only when onResult receives it.
        presenter.submitRecord(deviceTypeId,deviceModelId, pageNum + 1, pageSize, startDeviceSn, endDeviceSn
                , startQrSn, endQrSn, stockStatus, bindStatus, startCreateTime, endCreateTime, startBindTime, endBindTime
                , subordinateAgentId, merchantId);
    }

    @Override
    public void showLoading(String msg) {
        // The message is shown in the waiting dialog, which hideLoading dismisses.
        showWaitingDialog(msg);
    }

    /**
     * Finishes both the refresh and load-more indicators whichever one was running, then shows msg
     * as a toast.
     */
    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastHelper.showToast(this,msg);
    }

    /** 回调通知刷新数据**/
    public final void reloadFirstPage() {
        // Clearing the flag makes onResult replace the list, and resetting pageNum makes the next
        // load-more ask for page 2. The summary is requested again with the same filters as the
        // page.
        isLoadingMore=false;
        pageNum=1;
        presenter.resubmitRecord(deviceTypeId,deviceModelId, pageNum, pageSize, startDeviceSn, endDeviceSn
                , startQrSn, endQrSn, stockStatus, bindStatus, startCreateTime, endCreateTime, startBindTime, endBindTime
                , subordinateAgentId, merchantId);
        presenter.submitRecord(deviceTypeId,deviceModelId, pageNum, pageSize, startDeviceSn, endDeviceSn
                , startQrSn, endQrSn, stockStatus, bindStatus, startCreateTime, endCreateTime, startBindTime, endBindTime
                , subordinateAgentId, merchantId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters are read only when the result code is 101. Each extra overwrites its field, so
        // an extra that is left out resets that filter to null, and then the list reloads from
        // page 1.
        if (resultCode == 101) {
            startDeviceSn=data.getStringExtra("startDeviceSn");
            endDeviceSn=data.getStringExtra("endDeviceSn");
            startQrSn=data.getStringExtra("startQrSn");
            endQrSn=data.getStringExtra("endQrSn");
            stockStatus=data.getStringExtra("stockStatus");
            bindStatus=data.getStringExtra("bindStatus");
            startCreateTime=data.getStringExtra("startCreateTime");
            endCreateTime=data.getStringExtra("endCreateTime");
            startBindTime=data.getStringExtra("startBindTime");
            endBindTime=data.getStringExtra("endBindTime");
            subordinateAgentId=data.getStringExtra("subordinateAgentId");
            subordinateName=data.getStringExtra("subordinateName");
            merchantId=data.getStringExtra("merchantId");
            reloadFirstPage();
        }
    }
}
