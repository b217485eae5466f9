/*
 * Shows a paged list of devices. The presenter's fetchPage requests a page, and onResult parses
 * the JSON reply and then either replaces the list behind the adapter or appends to it, depending
 * on isLoadingMore. Pull-to-refresh and the EventBus string reflashDevice restart at page 1,
 * load-more advances the page, and showError undoes a failed advance. The activity registers with
 * EventBus while setting up the title bar and unregisters in onDestroy. The title bar's right text
 * opens the flow-record screen unless userType is 5, and the search view opens the search screen.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtils;
import app.list.DeviceListAdapter;
import app.presenter.PagedPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DeviceListModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.view.BaseView;

/**
 * 设备管理
 */
public class DeviceManagementActivity extends BaseActivity<BaseView, PagedPresenter> implements BaseView {

    /**
     * Page numbers start at 1; page holds the last page requested, which is not necessarily the
     * last one received.
     */
    public int page = 1;
    public int pageSize = 15;
    /**
     * False on the first load and on refresh, so onResult replaces the list; true only after a
     * load-more, so onResult appends.
     */
    public boolean isLoadingMore;
    /**
     * Passed to the adapter once. onResult changes this list in place and then notifies the
     * adapter instead of assigning a new list.
     */
    public List<DeviceListModel.RowsDTO> deviceList = new ArrayList<>();
    public DeviceListAdapter adapter;

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.no_data_lin)
    public ConstraintLayout noDataLin;


    @Override
    public int getLayoutId() {
        return 2131558444;
    }

    @Override
    public PagedPresenter createPresenter() {
        return new PagedPresenter();
    }

    @Override
    public void initData() {
        // Requests page 1 while isLoadingMore is still false, so the first reply replaces the
        // empty list.
        presenter.fetchPage(page, pageSize);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        // Paired with the unregister in onDestroy; EventMessage receives posts only between these
        // two calls.
        EventBus.getDefault().register(this);

        int userType = ConfigPrefs.getInt("userType");
        //设备管理
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setBackgroundResource(2131099732);
        titlebarView.setTitleColor(2131952744);
        // For userType 5 the right text is empty, and rightClick also returns early, so that user
        // type cannot open the flow-record screen.
        titlebarView.setRightText(userType == 5 ? "" : "流动记录");
        titlebarView.setRightTextColor(2131952744);
        titlebarView.setRightTextSize(15);
        titlebarView.setTitle("设备管理");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                if (userType == 5) {
                    return;
                }
                //流动记录
                ActivityLauncher.from(DeviceManagementActivity.this.activity)
                        .setTargetClass(DeviceFlowRecordActivity.class)
                        .start();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        refreshLayout.setEnableRefresh(true);
        adapter = new DeviceListAdapter(this, 2131558706, deviceList);
        recycler.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this::onRefreshLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefreshReload);
    }

    @OnClick(R.id.search)
    public void OnClick(View view) {
        // The binding class attaches only the search view to this method, and the id check limits
        // the launch to that view.
        if (view.getId() == R.id.search) {
            //设备搜索
            ActivityLauncher.from(DeviceManagementActivity.this)
                    .setTargetClass(DeviceSearchActivity.class)
                    .start();
        }
    }

    private void onRefreshReload(RefreshLayout sender) {
        reloadFirstPage();
    }

    private void onRefreshLoadMore(RefreshLayout sender) {
        loadNextPage();
    }

    /**
     * 加载下一页
     */
    public final void loadNextPage() {
        isLoadingMore = true;
        // The page is advanced before the request and is rolled back in showError if the request
        // fails, so the same page is requested on the next attempt.
        page++;
        presenter.fetchPage(page, pageSize);
    }

    /**
     * 重新加载首页
     */
    public final void reloadFirstPage() {
        isLoadingMore = false;
        // Resetting the flag before the request makes the reply clear the list, even if an earlier
        // load-more left the flag true.
        page = 1;
        presenter.fetchPage(page, pageSize);
    }

    @Override
    public void onResult(int flag, String value) {
        // Replies with any flag other than 1 are ignored here.
        if (flag == 1) {
            DeviceListModel deviceListModel = JsonUtils.parseObject(value, DeviceListModel.class);
            List<DeviceListModel.RowsDTO> rowsDTOList = deviceListModel.getRows();
            if (!isLoadingMore) {
                deviceList.clear();
            }
            deviceList.addAll(rowsDTOList);
            // The empty view follows the server's total, not the size of the local list.
            noDataLin.setVisibility(deviceListModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
            // Both indicators are stopped below because this one handler serves the first load,
            // refresh and load-more alike.
            adapter.notifyDataSetChanged();
            //数据已刷新
            refreshLayout.finishRefresh();
            //数据已加载
            refreshLayout.finishLoadMore();
            //设置是否已加载所有数据
            boolean isNoMoreData = deviceListModel.getTotal() <= deviceList.size();
            // Example with pageSize 15 and total 40: after pages 1, 2 and 3 the list holds 15, 30
            // and 40 rows, so no-more-data is set only after page 3, when 40 <= 40.
            refreshLayout.setNoMoreData(isNoMoreData);
        }
    }

    @Override
    public void showError(String msg) {
        // A failed refresh or first load leaves page at 1 because isLoadingMore is false there,
        // and the page > 1 guard keeps page from dropping below 1.
        if (isLoadingMore && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastHelper.showToast(DeviceManagementActivity.this, msg);
    }


    @Override
    public void showLoading(String msg) {
        // This opens the waiting dialog with the message, and hideLoading closes it; it does
        // not show a toast.
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        // Delivered on the main thread, and only the exact string reflashDevice reloads from page
        // 1.
        if (event.equals("reflashDevice")) {
            reloadFirstPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to each registered subscriber, so this unregister stops it
        // holding on to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
