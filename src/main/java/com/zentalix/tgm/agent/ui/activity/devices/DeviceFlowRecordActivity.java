/*
 * Shows a paged list of device flow records that can be narrowed by filters. Each load calls the
 * presenter's submitData with the current filter fields. The answer comes back in onResult, which
 * either replaces or extends the shared records list that the adapter displays. The first load and
 * pull-to-refresh fetch page 1, and pulling up asks for the page after the current one. The title
 * bar's right button opens the screening page with the current filters; when it returns with
 * result code 101, the new filters are stored and page 1 is reloaded.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentalix.tgm.agent.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.DeviceFlowRecordModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.list.DeviceFlowAdapter;
import app.presenter.DataSubmitPresenter;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.JsonUtils;
import app.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流动记录
 */
public class DeviceFlowRecordActivity extends BaseActivity<BaseView, DataSubmitPresenter> implements BaseView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public ConstraintLayout noDataLin;

    /**
     * True while a next-page request is in flight, so onResult appends rows instead of replacing
     * them; loadFirstPage sets it back to false.
     */
    public boolean isLoadMore;//是否加载更多
    /**
     * The rows shown come from records, which is handed to the adapter in initStatusBar; onResult
     * changes that list in place and then notifies the adapter.
     */
    public DeviceFlowAdapter adapter;
    /**
     * page is 1-based and only loadFirstPage resets it to 1; loadNextPage asks for the page after
     * it, and it goes up by one once that page arrives.
     */
    public int page = 1, pageSize = 15;
    /**
     * The filter fields start as null, which means no filter. Only the id, type and date fields
     * are sent to submitData; the names are kept so the screening page can show its labels.
     */
    public String deviceModelId = null; //设备型号id（筛选条件）
    public String deviceModelName = null; //设备型号名称（筛选条件）
    public String deviceTypeId = null; //设备类型id（筛选条件）
    public String deviceTypeName = null; //设备类型名称（筛选条件）
    public String transferType = null; //库存类型（筛选条件）
    public String startCreateTime = null; //更新开始日期（筛选条件）
    public String endCreateTime = null; //更新结束日期（筛选条件）
    public String lowAgentId = null; //当前下级代理需要筛选的下级代理id（筛选条件）
    public String lowAgentName = null; //当前下级代理需要筛选的下级代理名称（筛选条件）

    public List<DeviceFlowRecordModel.RowsDTO> records = new ArrayList<>();


    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100480);
        titlebarView.setTitleColor(2131952733);

        titlebarView.setRightText("筛选");
        titlebarView.setRightTextColor(2131952733);
        titlebarView.setRightTextSize(15);

        titlebarView.setTitle("流动记录");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Every current filter, ids and display names alike, goes to the screening page
                // under the same keys it sends back. Request code 101 is set here, but
                // onActivityResult below checks only the result code.
                ActivityLauncher.from(activity)
                        .setTargetClass(DeviceFlowRecordScreeningActivity.class)
                        .putString2("deviceModelId", deviceModelId)
                        .putString2("deviceModelName", deviceModelName)
                        .putString2("deviceTypeId", deviceTypeId)
                        .putString2("deviceTypeName", deviceTypeName)
                        .putString2("transferType", transferType)
                        .putString2("startCreateTime", startCreateTime)
                        .putString2("endCreateTime", endCreateTime)
                        .putString2("lowAgentId", lowAgentId)
                        .putString2("lowAgentName", lowAgentName)
                        .setRequestCode(101)
                        .start();
            }
        });

        //初始化列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout.setEnableRefresh(true);
        adapter = new DeviceFlowAdapter(this, 2131558703, records);
        recycler.setAdapter(adapter);

        //列表刷新
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);//加载更多
        // Both listeners just delegate, so a pull takes the same path as loadFirstPage or
        // loadNextPage.
        refreshLayout.setOnRefreshListener(this::onRefresh);//刷新
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }

    private void onRefresh(RefreshLayout event) {
        loadFirstPage();
    }

    @Override
    public void initData() {
        // The first load uses page as it stands, which is 1 on start, and isLoadMore is still
        // false, so the answer replaces the empty list.
        presenter.submitData(page, pageSize, deviceModelId, deviceTypeId, transferType,
                startCreateTime, endCreateTime, lowAgentId);
    }

    @Override
    public int getLayoutId() {
        return 2131558450;
    }

    @Override
    public DataSubmitPresenter createPresenter() {
        return new DataSubmitPresenter();
    }

    @Override
    public void onResult(int tag, String json) {

        // Only tag 1 is handled; answers with any other tag change nothing here.
        if (tag == 1) {//流动记录
            DeviceFlowRecordModel resultModel = JsonUtils.parseObject(json, DeviceFlowRecordModel.class);
            List<DeviceFlowRecordModel.RowsDTO> models = resultModel.getRows();
            // A refresh drops the old rows first. A load-more keeps them and moves page to the
            // page just fetched: with page 1, page 2 is requested, and page becomes 2 when it
            // arrives.
            if (!isLoadMore)
                records.clear();
            else
                page++;
            records.addAll(models);

            // The empty view follows the server's total, not the size of the list.
            noDataLin.setVisibility(resultModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            // Both finish calls run whichever action started the request, so neither indicator is
            // left spinning.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Loading more stays enabled while the server's total is above the number of rows
            // held. With a total of 40 and pageSize 15, the list holds 15, then 30, then 40 rows,
            // and no-more-data is set only after the third page.
            refreshLayout.setNoMoreData((resultModel.getTotal() > records.size()) ? false : true);
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String message) {
        // The text is shown in the waiting dialog, not in a toast.
        showWaitingDialog(message);
    }

    @Override
    public void showError(String message) {
        // On failure onResult does not run, so page is not raised and the next pull-up asks for
        // the same page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastHelper.showToast(this, message);
    }

    /**
     * 加载第一页(刷新数据)
     */
    public final void loadFirstPage() {
        // Clearing isLoadMore before the request makes the answer replace the list instead of
        // appending to it.
        isLoadMore = false;
        page = 1;
        presenter.submitData(page, pageSize, deviceModelId, deviceTypeId, transferType,
                startCreateTime, endCreateTime, lowAgentId);
    }

    /**
     * 加载更多
     */
    public final void loadNextPage() {
        isLoadMore = true;
        // The next page is requested, and page only goes up once its rows arrive in onResult.
        presenter.submitData(page + 1, pageSize, deviceModelId, deviceTypeId, transferType,
                startCreateTime, endCreateTime, lowAgentId);
    }

    //筛选回调，携带筛选参数
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only result code 101 carries filters. Any other result code, such as leaving the
        // screening page with back, leaves the filters and the list as they are.
        if(resultCode == 101){
            deviceModelId = intent.getStringExtra("deviceModelId");
            deviceModelName = intent.getStringExtra("deviceModelName");
            deviceTypeId = intent.getStringExtra("deviceTypeId");
            deviceTypeName = intent.getStringExtra("deviceTypeName");
            transferType = intent.getStringExtra("transferType");
            startCreateTime = intent.getStringExtra("startCreateTime");
            endCreateTime = intent.getStringExtra("endCreateTime");
            lowAgentId = intent.getStringExtra("lowAgentId");
            lowAgentName = intent.getStringExtra("lowAgentName");
            // After the new filters are stored, the list restarts from page 1, so old rows are not
            // mixed with filtered ones.
            loadFirstPage();
        }
    }
}
