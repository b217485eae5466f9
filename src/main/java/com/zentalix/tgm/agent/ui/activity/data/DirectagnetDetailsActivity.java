/*
 * Lists the direct sub-agents' transaction figures for a chosen period, with pull-to-refresh and
 * paging. statisticsType, pageNum, pageSize and loadMore are shared state: the tab clicks and the
 * refresh and load-more handlers set them, loadData sends them to the presenter, and onResult
 * (request 102) reads loadMore to choose between replacing and appending rows. The adapter is
 * bound once to the rows list and refreshed in place. hideLoading stops both refresh indicators,
 * whichever request finished.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.presenter.DetailPresenter2;
import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * 直属下级交易分析
 * The transaction figures of each direct sub-agent in a period (1 yesterday, 2 last week,
 * 3 last month), paged; "查看" opens that agent's transaction analysis
 * (TransactionAnalysisTheLowerActivity with agentId and agentInfo).
 */
public class DirectagnetDetailsActivity extends BaseActivity<BaseView, DetailPresenter2> implements BaseView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.yesterday)
    public TextView yesterday;
    @BindView(R.id.last_week)
    public TextView lastWeek;
    @BindView(R.id.last_month)
    public TextView lastMonth;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /** One direct sub-agent's figures in the period. */
    public static class AgentTradeRow {
        public String agentId;
        public String agentCode;
        public String agentName;
        public int liveMerNum;
        public String liveMerTransAmount;
        public int liveMerTransNum;
    }

    /** A page of rows with the total count. */
    public static class AgentTradePage {
        public int total;
        /**
         * rows starts as an empty list, so a reply without a rows key still leaves something for
         * addAll in onResult.
         */
        public List<AgentTradeRow> rows = new ArrayList<>();
    }

    /**
     * The adapter holds this same list object, so it is cleared and refilled but never reassigned.
     */
    public List<AgentTradeRow> rows = new ArrayList<>();
    public int statisticsType = 1;
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Set only by onLoadMore and cleared by a refresh or a tab change; onResult reads it to append
     * instead of replace.
     */
    public boolean loadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_directagnet_details;
    }

    @Override
    public DetailPresenter2 createPresenter() {
        return new DetailPresenter2();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        titlebarView.setTitle("直属下级交易分析");
        titlebarView.setOnViewClick(this);
        refreshTabs();
        initRecycler();
        loadData(true);
    }

    @Override
    public void onResult(int requestCode, String result) {
        if (requestCode != 102) {
            return;
        }
        AgentTradePage page = JSON.parseObject(result, AgentTradePage.class);
        if (!loadMore) {
            // A refresh or tab change (loadMore false) drops the earlier pages before the new one
            // is added.
            rows.clear();
        }
        rows.addAll(page.rows);
        recycler.getAdapter().notifyDataSetChanged();
        // Example with total 23 and pageSize 10: after pages 1 and 2, rows holds 20 and load-more
        // stays open; page 3 brings it to 23 and closes it.
        refreshLayout.setNoMoreData(rows.size() >= page.total);
        // The empty view follows the server's total, not rows.size().
        noDataLin.setVisibility(page.total == 0 ? View.VISIBLE : View.GONE);
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CommonAdapter<AgentTradeRow>(activity, R.layout.item_directagnet_details, rows) {
            @Override
            public void convert(ViewHolder holder, AgentTradeRow row, int position) {
                // agentInfo is captured by the click listener below and passed on as the agentInfo
                // extra.
                String agentInfo = row.agentName + " (" + row.agentCode + ")";
                holder.setText(R.id.agent_name, agentInfo);
                holder.setText(R.id.live_mer_num, row.liveMerNum + "");
                holder.setText(R.id.trans_amount, AmountFormat.formatMoneyString(row.liveMerTransAmount));
                holder.setText(R.id.trans_num, row.liveMerTransNum + "");
                holder.setOnClickListener(R.id.look_for, new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ActivityLauncher.from(activity)
                                .putString2("agentInfo", agentInfo)
                                .putString2("agentId", row.agentId)
                                .setTargetClass(TransactionAnalysisTheLowerActivity.class).start();
                    }
                });
            }
        });
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public final void refreshTabs() {
        yesterday.setSelected(statisticsType == 1);
        lastWeek.setSelected(statisticsType == 2);
        lastMonth.setSelected(statisticsType == 3);
    }

    public final void loadData(boolean showDialog) {
        HttpParams params = new HttpParams();
        // All three values are sent as they stand at call time, so callers set pageNum and
        // statisticsType before calling.
        params.put("statisticsType", statisticsType);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        presenter.fetchHistoryWithProgress(params, showDialog);
    }

    private void onRefresh(RefreshLayout layout) {
        pageNum = 1;
        loadMore = false;
        // This re-enables load-more after an earlier last page turned it off.
        refreshLayout.setNoMoreData(false);
        loadData(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadMore = true;
        // pageNum moves forward before the request; showError steps it back on failure, so the
        // next scroll asks for the same page again.
        pageNum++;
        loadData(false);
    }

    @OnClick({R.id.yesterday, R.id.last_week, R.id.last_month})
    public void onClick(View view) {
        int id = view.getId();
        // Any id that is neither yesterday nor last week counts as last month (3).
        int type = id == R.id.yesterday ? 1 : id == R.id.last_week ? 2 : 3;
        // Tapping the tab that is already selected sends no request.
        if (type == statisticsType) {
            return;
        }
        statisticsType = type;
        refreshTabs();
        pageNum = 1;
        loadMore = false;
        // A tab change restarts at page 1 and passes true to loadData, unlike pull-to-refresh,
        // which passes false.
        loadData(true);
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
        // Only a load-more increment is undone, and pageNum never drops below 1.
        if (loadMore && pageNum > 1) {
            pageNum--;
        }
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
