/*
 * Shows a paged list of agent rows fetched through DetailPresenter2, filtered by a statistics
 * period and ordered by a sort type. Every request goes through loadData, which builds its
 * parameters from the shared fields sortType, statisticsType, pageNum and pageSize, so callers
 * change those fields first and then call it. onResult parses code-105 responses and either
 * replaces rows or appends to them depending on loadMore, then updates the no-more-data and empty
 * states. Period buttons, the sort icon and pull-to-refresh restart at page 1, load-more advances
 * pageNum, and showError steps it back after a failed next-page request.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import com.alibaba.fastjson.JSON;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GActivityMerchantDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.presenter.DetailPresenter2;

import skin.support.widget.SkinCompatImageView;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

/**
 * Acts as its own presenter view for the loading, error and result callbacks, and as the title
 * bar's click handler.
 */
public class ActivityMerchantDetailsActivity extends BaseActivity<BaseView, DetailPresenter2> implements BaseView, TitlebarView.onViewClick {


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
    @BindView(R.id.number_of_active_img)
    public SkinCompatImageView numberOfActiveImg;
    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;

    //下级代理商列表
    public List<GActivityMerchantDetailsModel.RowsDTO> rows = new ArrayList<>();

    /**
     * Compared in selectStatisticsType so that tapping the already-selected period does not
     * reload.
     */
    public int statisticsType = 1;     //统计数据类型（1,昨天；2,上周；3,上月）
    /**
     * Flipped between 1 and 2 by toggleSortType; the value 2 also selects the up1 icon.
     */
    public int sortType = 1;          //排序方式（1 或 2）
    /**
     * Replaced by a new instance on every loadData call, so no value from an earlier request
     * carries over.
     */
    public HttpParams params = new HttpParams();
    /**
     * Page index starting at 1; loadNextPage increments it and every reset path sets it back to 1.
     */
    public int pageNum = 1;
    /**
     * True only while a next-page request is pending, so onResult appends instead of replacing
     * rows.
     */
    public boolean loadMore;
    /**
     * Rows requested per page; with a total of 23, pages 1, 2 and 3 bring the list to 10, 20 and
     * 23 rows.
     */
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_details;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(ActivityMerchantDetailsActivity.this);
        StatusBarUtil.setDarkStatusBar(ActivityMerchantDetailsActivity.this, false, true);
        // leftClick closes the screen; rightClick does nothing.
        titlebarView.setOnViewClick(this);

        // The adapter must be installed before the first load, because onResult calls
        // recycler.getAdapter() without a null check.
        initRecycler();
        // The first load passes true so a waiting dialog is shown; later loads from refresh,
        // load-more and sorting pass false.
        loadData(true);
    }

    @Override
    public void onResult(int requestCode, String result) {
        // Only responses tagged 105 are handled; any other request code is ignored.
        if (requestCode == 105) {
            GActivityMerchantDetailsModel response = JSON.parseObject(result, GActivityMerchantDetailsModel.class);
            // A fresh query replaces the list, while a next-page response is added after the rows
            // already shown.
            if (!loadMore) {
                rows.clear();
            }
            rows.addAll(response.getRows());
            // The adapter was built over this same rows list, so changing it in place and
            // notifying is enough to redraw.
            recycler.getAdapter().notifyDataSetChanged();
            // No more data is flagged once the collected rows reach the server total; with total
            // 23 and 10 per page, 10 and 20 rows keep load-more open and 23 closes it.
            refreshLayout.setNoMoreData(!(rows.size() < response.getTotal()));

            // The empty view depends on the reported total, not on the size of rows.
            noDataLin.setVisibility(response.getTotal() == 0 ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public void showLoading(String error) {
        showWaitingDialog(error);
    }

    @Override
    public void hideLoading() {
        // Stops both the refresh and the load-more indicators, since this same callback ends
        // whichever kind of request started.
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public DetailPresenter2 createPresenter() {
        return new DetailPresenter2();
    }

    @OnClick({R.id.yesterday, R.id.last_week, R.id.last_month, R.id.number_of_active_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yesterday:
            case R.id.last_week:
            case R.id.last_month:
                selectStatisticsType(view.getId());
                break;
            case R.id.number_of_active_img:
                toggleSortType(view.getId());
                break;
        }
    }

    @Override
    public void showError(String message) {
        // Undoes the increment from loadNextPage so the same page is requested again; a failure on
        // page 3 returns pageNum to 2 and the next load-more asks for 3. The pageNum > 1 check
        // keeps it from dropping below 1.
        if (loadMore && pageNum > 1) {
            pageNum--;
        }
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    public final void selectStatisticsType(int id) {
        // Tapping the period that is already selected returns without restyling or reloading.
        if (statisticsType == 1 && id == R.id.yesterday) {
            return;
        } else if (statisticsType == 2 && id == R.id.last_week) {
            return;
        } else if (statisticsType == 3 && id == R.id.last_month) {
            return;
        }
        // An id other than the three buttons leaves statisticsType unchanged.
        if (id == R.id.yesterday) {
            statisticsType = 1;
        } else if (id == R.id.last_week) {
            statisticsType = 2;
        } else if (id == R.id.last_month) {
            statisticsType = 3;
        }
        // The tapped button gets the selected background and white text, and the other two get the
        // unselected style and grey text.
        yesterday.setBackgroundResource(id == R.id.yesterday ? R.drawable.shape_main_corner_select : R.drawable.shape_main_corner_unselect);
        lastWeek.setBackgroundResource(id == R.id.last_week ? 2131099863 : 2131099744);
        lastMonth.setBackgroundResource(id == R.id.last_month ? R.drawable.shape_main_fillet_rect_two : R.drawable.shape_main_fillet_rect);
        yesterday.setTextColor(getColor(id == R.id.yesterday ? R.color.white : R.color.color_666666));
        lastWeek.setTextColor(getColor(id == R.id.last_week ? R.color.white : R.color.color_666666));
        lastMonth.setTextColor(getColor(id == R.id.last_month ? R.color.white : R.color.color_666666));

        //重新设置分页及加载更数据
        pageNum = 1;
        // A new period starts over at page 1, replaces the rows and shows the waiting dialog.
        loadMore = false;
        loadData(true);
    }

    //切换排序方式
    public final void toggleSortType(int id) {

        // Only the sort icon's id flips sortType; any other id keeps it but still reloads page 1.
        if (id == R.id.number_of_active_img) {
            if (sortType == 2) {
                sortType = 1;
            } else {
                sortType = 2;
            }
        }
        //设置图片
        numberOfActiveImg.setImageResource(sortType == 2 ? R.mipmap.activity_reward_up1 : R.mipmap.activity_reward_up);

        //重新设置分页及加载更数据
        pageNum = 1;
        // Reloads page 1 without the waiting dialog, replacing the current rows.
        loadMore = false;
        loadData(false);
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter keeps a reference to rows, which is why onResult clears and adds instead of
        // assigning a new list.
        recycler.setAdapter(new CommonAdapter<GActivityMerchantDetailsModel.RowsDTO>(activity, R.layout.item_activity_merchant_details, rows) {
            @Override
            public void convert(ViewHolder viewHolder, GActivityMerchantDetailsModel.RowsDTO model, int position) {
                // The label combines name and code as "name (code)", and the same string is passed
                // to the next screen.
                viewHolder.setText(R.id.agent_name, model.getAgentName() + " (" + model.getAgentCode() + ")");

                viewHolder.setText(R.id.number_of_merchants, "" + model.getMerchantNumber());

                viewHolder.setText(R.id.number_of_active, model.getActiveNumber());

                // The active rate is formatted by AmountFormat and shown with a percent sign.
                viewHolder.setText(R.id.active_rate, AmountFormat.formatMoneyString(model.getActiveRate()) + "%");

                // Opens ActiveMerchantsLowerActivity for the tapped row, passing its label as
                // agentInfo and its id as agentId.
                viewHolder.setOnClickListener(R.id.look_for, new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        //跳转，传递代理商信息
                        ActivityLauncher.from(ActivityMerchantDetailsActivity.this.activity)
                                .putString2("agentInfo", model.getAgentName() + " (" + model.getAgentCode() + ")")
                                .putString2("agentId", model.getAgentId())
                                .setTargetClass(ActiveMerchantsLowerActivity.class).start();

                    }
                });

            }
        });

        // Pull-up loads the next page and pull-down reloads page 1.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    //加载更多
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    public final void loadNextPage() {
        // Set before the request so that onResult appends and showError knows to step pageNum
        // back.
        loadMore = true;
        pageNum++;
        loadData(false);
    }


    public final void refreshData() {
        pageNum = 1;
        // Re-enables load-more before page 1 is fetched; onResult sets it again from the new
        // total.
        refreshLayout.setNoMoreData(false);
        // Page 1 replaces the list, and no waiting dialog is requested.
        loadMore = false;
        loadData(false);
    }


    public final void loadData(boolean showDialog) {
        // Builds every request from the current field values; showDialog is passed on to the
        // presenter to decide whether the waiting dialog appears.
        params = new HttpParams();
        params.put("sortType", sortType);       //排序方式
        params.put("statisticsType", statisticsType);            //统计数据类型（1,昨天；2,上周；3,上月）
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        //获取明细
        presenter.fetchDetailWithProgress(params, showDialog);
    }

}
