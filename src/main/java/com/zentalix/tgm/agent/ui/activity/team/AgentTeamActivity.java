/*
 * Lists the members of an agent's team page by page, with pull-to-refresh and load-more. The agent
 * id, name and a type read from the intent drive the heading, the request parameters and which
 * details screen a tapped row opens. Each load sends agentId, type, pageNum and pageSize through
 * the presenter. A reply with request code 104 either replaces or extends agentList depending on
 * isLoadingMore, which the refresh and load-more handlers set before requesting.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import com.alibaba.fastjson.JSON;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentalix.tgm.agent.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.GAgentTeamModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.RecordListPresenter;

import app.view.BaseView;

import app.util.ActivityLauncher;
import app.util.ImageLoader;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

/**
 * @Name:代理团队
 */
public class AgentTeamActivity extends BaseActivity<BaseView, RecordListPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.titleNum)
    public TextView titleNum;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public CommonAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    public List<GAgentTeamModel.RowsDTO> agentList = new ArrayList<>();
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * false makes the next reply replace the list, true makes it append.
     */
    public boolean isLoadingMore;
    public HttpParams params;
    /**
     * Defaults to 1 when the intent has no "type" extra; 2 switches rows to the salesman details
     * screen.
     */
    public int type = 1;
    public String agentId;
    public String agentName;

    @Override
    public int getLayoutId() {
        return 2131558436;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Extras are read before the title is set and the first page is loaded, since both use
        // agentName or agentId.
        readIntentExtras();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);

        titlebarView.setTitle(agentName);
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
        // Only this first load shows the waiting dialog; refresh and load-more pass false.
        loadAgentTeam(true);
    }

    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 104:
                GAgentTeamModel model = JSON.parseObject(result, GAgentTeamModel.class);
                if (!isLoadingMore) {
                    agentList.clear();
                }
                agentList.addAll(model.getRows());
                adapter.notifyDataSetChanged();
                // No more data once loaded rows reach the total; for example, with total 23 that
                // happens after pages of 10, 10 and 3 rows.
                refreshLayout.setNoMoreData(agentList.size() >= model.getTotal());
                // The empty placeholder follows the server total, not the list size.
                noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
                titleNum.setText(model.getTotal() + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Both refresh and load-more are finished because either gesture may have started this
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String error) {
        showWaitingDialog(error);
    }

    @Override
    public RecordListPresenter createPresenter() {
        return new RecordListPresenter();
    }

    @Override
    public void init() {
        super.init();
    }

    public final void loadAgentTeam(boolean show) {
        // Fresh params each call, so an earlier page number is not carried over.
        params = new HttpParams();
        params.put("agentId", agentId);
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        presenter.loadRecords(params, show);
    }

    public final void readIntentExtras() {
        agentId = getIntent().getStringExtra("agentId");
        agentName = getIntent().getStringExtra("agentName");
        type = getIntent().getIntExtra("type", 1);
        // Type 1 gets one heading and any other type the other.
        titleName.setText(type == 1 ? "代理团队" : "业务经理");
    }

    public final void initRecycler() {
        //刷新
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter = new CommonAdapter<GAgentTeamModel.RowsDTO>(activity, 2131558691, agentList) {
            @Override
            public void convert(ViewHolder holder, GAgentTeamModel.RowsDTO model, int position) {
                //头像
                ImageView head = holder.getView(R.id.head);
                TextView time = holder.getView(R.id.time);
                TextView name = holder.getView(R.id.name);
                ImageLoader.loadImageWithPlaceholder(activity, model.getHeadIcon(), head, 2131689683);
                time.setText(DateUtils2.formatDateTimeDots(model.getCreateTime()));
                // A null or empty name shows a fixed placeholder.
                name.setText(TextUtils.isEmpty(model.getName())?"无":model.getName());

                holder.itemView.setOnClickListener(new BaseActivity.DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Type 2 opens SalesmanDetailsActivity with the member id; any other type
                        // opens DirectsubordinateDetailsActivity with the current agent as
                        // superior plus the member's name, code and id, and both pass notDirectly
                        // true.
                        if(type == 2){
                            ActivityLauncher.from(activity).putBoolean2("notDirectly", true).putString2("salesmanId",model.getId()).setTargetClass(SalesmanDetailsActivity.class).start();
                        }else{
                            ActivityLauncher.from(activity).putBoolean2("notDirectly", true).putString2("agentSuperiors", agentName).putString2("agentName", model.getName()).putString2("agentNumber",model.getCode()).putString2("agentId",model.getId()).setTargetClass(DirectsubordinateDetailsActivity.class).start();
                        }
                    }
                });

            }
        });
    }


    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }

    /**
     * 下一页
     */
    public final void loadNextPage() {
        // Setting the flag first makes the reply append; with 20 rows loaded and pageSize 10,
        // pageNum becomes 20 / 10 + 1 = 3.
        isLoadingMore = true;
        // pageNum follows the rows already loaded, so a page whose request failed is requested
        // again on the next load-more.
        pageNum = agentList.size() / pageSize + 1;
        loadAgentTeam(false);
    }

    private void onRefresh(RefreshLayout event) {
        reloadFirstPage();
    }

    /**
     * 刷新
     */
    public final void reloadFirstPage() {
        // Clearing the no-more state lets load-more work again, and the reply replaces the list
        // because isLoadingMore is false and pageNum is back to 1.
        refreshLayout.setNoMoreData(false);
        isLoadingMore = false;
        pageNum = 1;
        loadAgentTeam(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
