/*
 * Pages through the agent's lost or pre-lost merchants, filtered by dates and by agent and
 * salesman picks. isPrepare is read once in initStatusBar and decides the request type, the texts
 * and which of the two adapters is built; either adapter works on the same rows list. The filter
 * fields go to MerchantLossScreeningActivity with request code 100 and come back in
 * onActivityResult, which reloads page 1. requestMerchantLoss copies every filter and the page
 * number into the single reused PMerchantLoss and posts it as JSON; onResult replaces or appends
 * rows according to isLoadingMore and updates the count, the empty view and the no-more flag.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GMerchantLossModel;
import com.zentalix.tgm.agent.postmodel.PMerchantLoss;
import com.zentalix.tgm.agent.ui.activity.DirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.adapter.MerchantLossAdapter;
import com.zentalix.tgm.agent.ui.adapter.PrePareMerchantLossAdapter;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.FlagPresenter;
import app.util.ActivityLauncher;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * 流失 / 预流失商户 (the agent's): opened from the data tab with "isPrepare" (true: merchants whose
 * daily turnover keeps falling, false: merchants without turnover). The title bar's "筛选" opens
 * MerchantLossScreeningActivity, which answers result code 999 with the filters.
 */
public class MerchantLossActivity extends BaseActivity<BaseView, FlagPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;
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

    public boolean isPrepare;
    /** Request type: 2 for the pre-loss list, 3 for the lost list. */
    public int type = 2;
    /**
     * Set only by loadNextPage; reloadFirstPage and a failed load-more clear it.
     */
    public boolean isLoadingMore;
    public int pageNum = 1;
    public int pageSize = 10;

    /** Filters, as MerchantLossScreeningActivity hands them back. */
    public String startDate = "", endDate = "";
    /**
     * The *Info texts and salesmanName are never put into the request; they only travel to the
     * filter screen and back so it can show the earlier choice.
     */
    public String childAgentId = "", childAgentInfo = "";
    public String subsetAgentId = "", subsetAgentInfo = "";
    public String salesmanId = "", salesmanName = "";

    /**
     * Only the adapter matching isPrepare is ever created and the other stays null, so every use
     * of them checks isPrepare first.
     */
    public PrePareMerchantLossAdapter prepareAdapter;
    public MerchantLossAdapter merchantLossAdapter;
    /**
     * A single request object is reused, and every call overwrites all the fields it sets, so
     * earlier filters never linger in it.
     */
    public PMerchantLoss request = new PMerchantLoss();
    public List<GMerchantLossModel.RowsDTO> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_loss;
    }

    @Override
    public FlagPresenter createPresenter() {
        return new FlagPresenter();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // The default is true, so opening the screen without the extra shows the pre-loss list.
        isPrepare = getIntent().getBooleanExtra("isPrepare", true);
        type = isPrepare ? 2 : 3;
        titlebarView.setTitle(isPrepare ? "预流失商户" : "流失商户");
        titlebarView.setRightText("筛选");
        hintTitle.setText(isPrepare ? "说明：商户日累计营业额连续下降≥3天" : "说明：商户连续≥3天无营业额");
        leftTitle.setText(isPrepare ? "预流失商户：" : "流失商户：");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                openScreening();
            }
        });

        // The adapter must exist before the first request, because onResult notifies it.
        initRecycler();

        requestMerchantLoss(true);
    }

    public final void openScreening() {
        ActivityLauncher.from(activity)
                .setTargetClass(MerchantLossScreeningActivity.class)
                .putBoolean2("isPrepare", isPrepare)
                .putString2("sTime", startDate)
                .putString2("eTime", endDate)
                .putString2("childAgentId", childAgentId)
                .putString2("childAgentInfo", childAgentInfo)
                .putString2("subsetAgentId", subsetAgentId)
                .putString2("subsetAgentInfo", subsetAgentInfo)
                .putString2("salesmanId", salesmanId)
                .putString2("salesmanName", salesmanName)
                .setRequestCode(100)
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 999 with data is taken as filters whatever the request code; a cancelled
        // filter screen leaves the current filters and list unchanged.
        if (resultCode != 999 || data == null) return;
        // A key missing from the result sets its field to null rather than keeping the old value.
        startDate = data.getStringExtra("sTime");
        endDate = data.getStringExtra("eTime");
        childAgentId = data.getStringExtra("childAgentId");
        childAgentInfo = data.getStringExtra("childAgentInfo");
        subsetAgentId = data.getStringExtra("subsetAgentId");
        subsetAgentInfo = data.getStringExtra("subsetAgentInfo");
        salesmanId = data.getStringExtra("salesmanId");
        salesmanName = data.getStringExtra("salesmanName");
        reloadFirstPage();
    }

    @Override
    public void onResult(int action, String data) {
        // The action code is not consulted, so every reply this presenter delivers is read as a
        // loss page.
        GMerchantLossModel model = JsonUtils.parseObject(data, GMerchantLossModel.class);
        // The count shows the server's total across all pages, not how many rows are loaded.
        storeNum.setText(model.getTotal() + "");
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
        // Example with total 15 and pageSize 10: the first page leaves 10 rows and load-more open;
        // the second adds 5, reaching 15, and load-more closes.
        refreshLayout.setNoMoreData(rows.size() >= model.getTotal());
    }

    /** The chart button opens the loss chart; any other click opens the merchant's details. */
    private void onItemClick(View view, int position) {
        if (view.getId() == R.id.chart) {
            ActivityLauncher.from(activity)
                    .setTargetClass(MerchantLossChartActivity.class)
                    .putString2("name", rows.get(position).getMerchantName())
                    .putString2("merchantId", rows.get(position).getMerchantId())
                    .start();
        } else {
            ActivityLauncher.from(activity)
                    .setTargetClass(DirectlyDetailsActivity.class)
                    .putString2("type", "1")
                    .putString2("merchantId", rows.get(position).getMerchantId())
                    .start();
        }
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        if (isPrepare) {
            prepareAdapter = new PrePareMerchantLossAdapter(activity, R.layout.item_prepare_merchant_loss, rows);
            recycler.setAdapter(prepareAdapter);
            prepareAdapter.setListener(this::onItemClick);
        } else {
            merchantLossAdapter = new MerchantLossAdapter(activity, R.layout.item_merchant_loss, rows);
            recycler.setAdapter(merchantLossAdapter);
            merchantLossAdapter.setListener(this::onItemClick);
        }
        // Pull-to-refresh keeps the current filters and restarts at page 1.
        refreshLayout.setOnRefreshListener(layout -> reloadFirstPage());
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage());
    }

    public final void requestMerchantLoss(boolean loading) {
        request.setType(type);
        request.setOpenStartTime(DateUtils2.toCompactStartOfDay(startDate));
        request.setOpenEndTime(DateUtils2.toCompactEndOfDay(endDate));
        // childAgentId is sent as agentUnderId and subsetAgentId as agentId; the names differ
        // between this screen and the request.
        request.setAgentUnderId(childAgentId);
        request.setAgentId(subsetAgentId);
        request.setSalesmanId(salesmanId);
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        // loading is passed on to the presenter; only the first request in initStatusBar passes
        // true.
        presenter.requestWithFlag(JsonUtils.toJSONString(request), loading);
    }

    public final void loadNextPage() {
        isLoadingMore = true;
        // pageNum moves forward before the request, and showError steps it back if the request
        // fails.
        pageNum++;
        requestMerchantLoss(false);
    }

    public final void reloadFirstPage() {
        isLoadingMore = false;
        // This reopens load-more after an earlier last page closed it.
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        requestMerchantLoss(false);
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Both indicators are stopped here, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        // A failed load-more reverts both the page and the flag, so the next scroll repeats the
        // same page; a failed first page leaves the list as it was.
        if (isLoadingMore && pageNum > 1) {
            pageNum--;
            isLoadingMore = false;
        }
        ToastHelper.showToast(activity, msg);
    }
}
