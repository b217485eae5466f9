/*
 * Shows a paged list of merchants in one of two modes, chosen by the "isPrepare" intent extra. The
 * mode also sets the request type, titles, hint text and which adapter is built. Requests go
 * through FlagPresenter as JSON built from the page, page size and optional date range. Each
 * response reaches onResult, which replaces or extends the shared rows list depending on
 * isLoadingMore. Pull-to-refresh and a date selection restart at page 1, load-more moves to the
 * next page, and showError undoes a failed page step. Tapping a row opens merchant details; in
 * prepare mode, a chart view inside the row opens a chart screen instead.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GMerchantLossModel;
import com.zentalix.tgm.agent.postmodel.PMerchantLoss;
import com.zentalix.tgm.agent.ui.activity.data.MerchantLossChartActivity;
import com.zentalix.tgm.agent.ui.adapter.PrePareMerchantLossAdapter;
import com.zentalix.tgm.agent.ui.adapter.SalesManMerchantLossAdapter;
import com.zentalix.tgm.agent.ui.adapter.SalesManPrePareMerchantLossAdapter;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.CalendarRangeDialog;
import app.presenter.FlagPresenter;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.util.JsonUtils;

import app.view.BaseView;

/**
 * 商户流失列表，涉及刷新、日期筛选、列表展示、跳转逻辑等。
 */
public class SalesManMerchantLossActivity extends BaseActivity<BaseView, FlagPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;
    @BindView(R.id.startTime)
    public TextView startTime;
    @BindView(R.id.endTime)
    public TextView endTime;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.storeNum)
    public TextView storeNum;
    @BindView(R.id.hintTitle)
    public TextView hintTitle;
    @BindView(R.id.leftTitle)
    public TextView leftTitle;

    /**
     * Read once from the intent, with true as the default. Only the matching adapter is ever
     * created and the other stays null, so any access to an adapter must check isPrepare first.
     */
    public boolean isPrepare;

    /**
     * Null until a range is picked and empty after a cleared selection. Either value is passed as
     * is to DateUtils2 when the request is built.
     */
    public String startDate, endDate;

    public CalendarRangeDialog dateDialog;

    /**
     * Tells onResult whether to append (true) or replace (false). loadNextPage and reloadFirstPage
     * set it; showError resets it only after a failed later page.
     */
    public boolean isLoadingMore;
    /**
     * Overwritten in initStatusBar with 2 for prepare mode and 3 otherwise.
     */
    public int type = 2;
    /**
     * These three ids are sent with every request; nothing in this class changes them from empty.
     */
    public String agentUnderId = "";
    public String agentId = "";
    public String salesmanId = "";
    public int pageNum = 1;
    public int pageSize = 10;
    public SalesManPrePareMerchantLossAdapter prepareAdapter;
    public SalesManMerchantLossAdapter merchantLossAdapter;

    /**
     * One request object is reused, and requestMerchantLoss sets every field before each send, so
     * values from an earlier page never leak.
     */
    public PMerchantLoss request = new PMerchantLoss();
    /**
     * The same list instance is handed to whichever adapter exists, so it is changed in place and
     * followed by notifyDataSetChanged. Assigning a new list to this field would cut it off from
     * the adapter.
     */
    public List<GMerchantLossModel.RowsDTO> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131558492;
    }

    @Override
    public FlagPresenter createPresenter() {
        return new FlagPresenter();
    }

    /**
     * Also reads the intent, sets up the titles, builds the list and sends the first request.
     * initRecycler must run before any response arrives, because onResult uses the adapter it
     * creates.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        isPrepare = getIntent().getBooleanExtra("isPrepare", true);
        type = isPrepare ? 2 : 3;
        titlebarView.setTitle(isPrepare ? "预流失商户" : "流失商户");
        hintTitle.setText(isPrepare ? "说明：商户日累计营业额连续下降≥3天" : "说明：商户连续≥3天无营业额");
        leftTitle.setText(isPrepare ? "预流失商户：" : "流失商户：");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        initRecycler();

        requestMerchantLoss(true);
    }

    @Override
    public void onResult(int action, String data) {
        GMerchantLossModel model = JsonUtils.parseObject(data, GMerchantLossModel.class);
        storeNum.setText(model.getTotal() + "");
        // A first load or refresh replaces the list, while a load-more response appends after the
        // existing rows.
        if (!isLoadingMore) {
            rows.clear();
        }

        rows.addAll(model.getRows());

        if (isPrepare) {
            prepareAdapter.notifyDataSetChanged();
        } else {
            merchantLossAdapter.notifyDataSetChanged();
        }

        noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
        if (rows.size() >= model.getTotal()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Used only by the prepare-mode adapter. The chart view opens the chart screen; any other
     * clicked view in the row opens details.
     */
    private void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.chart:
                ActivityLauncher
                        .from(activity)
                        .setTargetClass(MerchantLossChartActivity.class)
                        .putString2("name", rows.get(position).getMerchantName())
                        .putString2("merchantId", rows.get(position).getMerchantId())
                        .start();
                break;
            default:
                openDetails(rows.get(position).getMerchantId(), rows.get(position).getContinuousDeclineDay());
                break;
        }

    }

    /**
     * Both list modes open details through here, always with type "1" and the merchant id.
     */
    public final void openDetails(String merchantId, int days) {
        ConfigPrefs.getInt("agentLevel");
        ActivityLauncher
                .from(activity)
                .setTargetClass(SalesManDirectlyDetailsActivity.class)
                .putString2("type", "1")
                .putString2("merchantId", merchantId)
                .start();
    }


    /**
     * 日期选择回调
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    private void onDateSelected(String start, String end) {
        // Both ends empty means no filter. Otherwise, the stored dates keep their dashes for the
        // request, and the labels show them with dots.
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            //选择器未选择开始时间和结束时间，则按全部处理
            startDate = "";
            endDate = "";
            startTime.setText("");
            endTime.setText("");
        } else {
            startDate = start;
            endDate = end;
            startTime.setText(startDate.replaceAll("-", "."));
            endTime.setText(endDate.replaceAll("-", "."));
        }

        // autoRefresh fires the refresh listener, which calls reloadFirstPage, so the new range is
        // fetched from page 1. The dialog is dismissed afterwards.
        refreshLayout.autoRefresh();

        dateDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        // Both the refresh and load-more indicators are finished because this one callback ends
        // every request, whichever one started it.
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showError(String msg) {
        // Example: while on page 2, a load of page 3 fails; pageNum goes back from 3 to 2 and
        // isLoadingMore becomes false, so the next load-more asks for page 3 again. A failed
        // page-1 request changes nothing.
        if (isLoadingMore && pageNum > 1) {
            pageNum--;
            isLoadingMore = false;
        }
        ToastHelper.showToast(activity, msg);
    }

    @OnClick({R.id.startTime, R.id.endTime})
    public void onClick(View view) {
        showDateDialog();
    }


    public final void showDateDialog() {
        // Any open dialog is dismissed first, so at most one exists. The new one starts from the
        // current range, which may still be null.
        if (dateDialog != null) {
            dateDialog.dismiss();
        }

        dateDialog = new CalendarRangeDialog(activity, startDate, endDate, false, 2131951974);
        dateDialog.onOnclickListener((start, end) -> onDateSelected(start, end));

        dateDialog.show();
    }

    /**
     * Builds only the adapter for the current mode, and both share rows. In prepare mode clicks go
     * through onItemClick, which checks for the chart view; in the other mode every click opens
     * details. The refresh and load-more listeners are attached here as well.
     */
    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        if (isPrepare) {
            prepareAdapter = new SalesManPrePareMerchantLossAdapter(activity, 2131558729, rows);
            recycler.setAdapter(prepareAdapter);
            prepareAdapter.setListener((view, position) -> onItemClick(view, position));
        } else {
            merchantLossAdapter = new SalesManMerchantLossAdapter(activity, 2131558720, rows);
            recycler.setAdapter(merchantLossAdapter);
            merchantLossAdapter.setListener(new PrePareMerchantLossAdapter.ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    openDetails(rows.get(position).getMerchantId(), rows.get(position).getContinuousDeclineDay());
                }
            });
        }


        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * Passes loading through to the presenter. It is true only for the first request from
     * initStatusBar; refresh and load-more pass false.
     */
    public final void requestMerchantLoss(boolean loading) {
        request.setType(type);
        request.setOpenStartTime(DateUtils2.toCompactStartOfDay(startDate));
        request.setOpenEndTime(DateUtils2.toCompactEndOfDay(endDate));
        request.setAgentUnderId(agentUnderId);
        request.setAgentId(agentId);
        request.setSalesmanId(salesmanId);
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        presenter.requestWithFlag(JsonUtils.toJSONString(request), loading);
    }


    /**
     * Also reached through autoRefresh after a date selection.
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        reloadFirstPage();
    }

    /**
     * A request that fails has pageNum rolled back in showError.
     */
    public final void loadNextPage() {
        isLoadingMore = true;
        pageNum++;
        requestMerchantLoss(false);
    }

    /**
     * Clearing setNoMoreData re-enables load-more after a previous end-of-list, and isLoadingMore
     * false makes onResult replace rows instead of appending.
     */
    public final void reloadFirstPage() {
        isLoadingMore = false;
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        requestMerchantLoss(false);
    }

    /**
     * Runs when the refresh layout asks for more rows; the request's page number is raised before
     * it is sent.
     */
    private void onLoadMore(RefreshLayout refreshEvent) {
        loadNextPage();
    }
}
