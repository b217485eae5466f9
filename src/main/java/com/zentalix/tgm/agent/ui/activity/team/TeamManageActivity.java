/*
 * Loads both team lists through one presenter call that answers in onResult, so the lists are read
 * one at a time. reloadAll asks for the first salesman page, and that answer starts the first
 * sub-agent page. loadingType tells onResult which model the answer holds, and thenAgents says
 * whether another request follows it. Pull-down reloads both lists, pull-up reads the next page of
 * the shown tab only, and refreshEmptyState ties the empty view and the no-more-data flag to that
 * tab. The adapters render the same list objects that onResult fills.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GTeamDirectsubordinateModel;
import com.zentalix.tgm.agent.model.GTeamSalesmanModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.presenter.RecordListPresenter;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.ImageLoader;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * @Name:团队管理
 * The agent's own team in two tabs: its business managers (salesmen, left) and its direct
 * sub-agents (right), each with its count, paged. A salesman opens SalesmanDetailsActivity and a
 * sub-agent DirectsubordinateDetailsActivity (both as the agent's direct members); a sub-agent's
 * sub-agent and business-manager counts open that sub-agent's team in AgentTeamActivity. The
 * "+" button adds a salesman. Both lists are read again whenever the screen comes back.
 */
public class TeamManageActivity extends BaseActivity<BaseView, RecordListPresenter> implements BaseView {

    public TitlebarView titlebarView;
    public LinearLayout businessManager;
    public LinearLayout directSubordinateAgent;
    public TextView businessManagerTv;
    public TextView businessManagerNum;
    public TextView directSubordinateAgentTv;
    public TextView directSubordinateAgentNum;
    public LinearLayout leftView;
    public LinearLayout rightView;
    public LinearLayout titleLin;
    public ImageView addNewSalesman;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView salesmanRecycler;
    public RecyclerView agentRecycler;
    public LinearLayout noDataLin;

    /**
     * These values are also sent as the "type" request parameter and passed on to
     * AgentTeamActivity, so the request and that screen read the same numbers.
     */
    public static final int TYPE_AGENT = 1;
    public static final int TYPE_SALESMAN = 2;

    /**
     * The adapters hold these list objects, which are cleared and refilled in place and never
     * replaced; a new list would leave the adapters showing the old one.
     */
    public List<GTeamSalesmanModel.RowsDTO> salesmen = new ArrayList<>();
    public List<GTeamDirectsubordinateModel.RowsDTO> agents = new ArrayList<>();
    /**
     * Totals as reported by the server, shown as the tab counts and compared with the loaded sizes
     * to tell when the last page is in.
     */
    public int salesmanTotal;
    public int agentTotal;
    /**
     * One-based page numbers, one per list, so paging one tab does not move the other.
     */
    public int salesmanPage = 1;
    public int agentPage = 1;
    public int pageSize = 10;
    /** The tab shown: TYPE_SALESMAN (left) or TYPE_AGENT (right). */
    public int shownType = TYPE_SALESMAN;
    /** The list whose page is being read, and whether the sub-agents follow the salesmen. */
    public int loadingType;
    public boolean thenAgents;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_manage;
    }

    @Override
    public RecordListPresenter createPresenter() {
        return new RecordListPresenter();
    }

    /**
     * Dispatches by view id: the "+" button opens the add-salesman screen, and the two tab headers
     * switch the tab.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add_new_salesman) {
            ActivityLauncher.from(activity).setTargetClass(AddNewSalesmanActivity.class).start();
        } else if (id == R.id.business_manager) {
            showTab(TYPE_SALESMAN);
        } else if (id == R.id.direct_subordinate_agent) {
            showTab(TYPE_AGENT);
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("团队管理");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // These views must be found before showTab below, since it reaches refreshEmptyState,
        // which uses noDataLin and refreshLayout.
        refreshLayout = findViewById(R.id.refreshLayout);
        salesmanRecycler = findViewById(R.id.salesman_recycler);
        agentRecycler = findViewById(R.id.agent_recycler);
        noDataLin = findViewById(R.id.noDataLin);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // The adapters are set up once over the still empty lists; the first rows come from
        // onResume, which follows this setup.
        initSalesmanList();
        initAgentList();
        showTab(TYPE_SALESMAN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first opening, since onResume follows onCreate, so this is where the first
        // load happens, with the waiting dialog.
        reloadAll(true);
    }

    public final void initSalesmanList() {
        salesmanRecycler.setLayoutManager(new LinearLayoutManager(activity));
        salesmanRecycler.setAdapter(new CommonAdapter<GTeamSalesmanModel.RowsDTO>(activity, R.layout.item_team_salesman, salesmen) {
            @Override
            public void convert(ViewHolder holder, GTeamSalesmanModel.RowsDTO row, int position) {
                ImageView head = holder.getView(R.id.head);
                ImageLoader.loadImageWithPlaceholder(activity, row.getHeadIcon(), head, R.mipmap.ic_launcher);
                // A salesman with no name is shown as "未实名".
                holder.setText(R.id.name, TextUtils.isEmpty(row.getSalesmanName()) ? "未实名" : row.getSalesmanName());
                holder.setText(R.id.mobile, row.getSalesmanMobile());
                holder.setText(R.id.time, DateUtils2.formatDateTimeDots(row.getCreateTime()));
                // Debounced, so a quick double tap opens one details screen, not two.
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ActivityLauncher.from(activity).putBoolean2("notDirectly", false)
                                .putString2("salesmanId", row.getId())
                                .setTargetClass(SalesmanDetailsActivity.class).start();
                    }
                });
            }
        });
    }

    public final void initAgentList() {
        agentRecycler.setLayoutManager(new LinearLayoutManager(activity));
        agentRecycler.setAdapter(new CommonAdapter<GTeamDirectsubordinateModel.RowsDTO>(activity, R.layout.item_team_agent, agents) {
            @Override
            public void convert(ViewHolder holder, GTeamDirectsubordinateModel.RowsDTO row, int position) {
                ImageView head = holder.getView(R.id.head);
                ImageLoader.loadImageWithPlaceholder(activity, row.getHeadIcon(), head, R.mipmap.ic_launcher);
                holder.setText(R.id.name, row.getAgentName() + "(" + row.getAgentCode() + ")");
                // Boolean.TRUE.equals counts a null policy state as not configured instead of
                // failing on unboxing.
                holder.setText(R.id.policy_state, Boolean.TRUE.equals(row.getPolicyState()) ? "已配置政策" : "未配置政策");
                holder.setText(R.id.agent_num, "下级代理 " + row.getAgentNum());
                holder.setText(R.id.salesman_num, "业务经理 " + row.getSalesmanNum());
                holder.setText(R.id.time, DateUtils2.formatDateTimeDots(row.getCreateTime()));
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The sub-agent's superior is the agent using this screen, read from the
                        // stored agencyName.
                        ActivityLauncher.from(activity).putBoolean2("notDirectly", false)
                                .putString2("agentSuperiors", ConfigPrefs.getString("agencyName"))
                                .putString2("agentName", row.getAgentName())
                                .putString2("agentNumber", row.getAgentCode())
                                .putString2("agentId", row.getAgentId())
                                .setTargetClass(DirectsubordinateDetailsActivity.class).start();
                    }
                });
                // These listeners sit on child views, so tapping a count opens the sub-agent's
                // team instead of its details; unlike the row they are not debounced.
                holder.setOnClickListener(R.id.agent_num, v -> openTeamOf(row, TYPE_AGENT));
                holder.setOnClickListener(R.id.salesman_num, v -> openTeamOf(row, TYPE_SALESMAN));
            }
        });
    }

    /** A sub-agent's own sub-agents (type 1) or business managers (type 2). */
    public final void openTeamOf(GTeamDirectsubordinateModel.RowsDTO row, int type) {
        // type picks the list AgentTeamActivity opens with: TYPE_AGENT (1) for sub-agents,
        // TYPE_SALESMAN (2) for business managers.
        ActivityLauncher.from(activity)
                .putString2("agentId", row.getAgentId())
                .putString2("agentName", row.getAgentName())
                .putInt2("type", type)
                .setTargetClass(AgentTeamActivity.class)
                .start();
    }

    /**
     * Both lists stay loaded, so switching tabs makes no request and only recomputes the empty
     * view and the no-more-data flag for the new tab.
     */
    public final void showTab(int type) {
        shownType = type;
        businessManager.setSelected(type == TYPE_SALESMAN);
        directSubordinateAgent.setSelected(type == TYPE_AGENT);
        leftView.setVisibility(type == TYPE_SALESMAN ? View.VISIBLE : View.GONE);
        rightView.setVisibility(type == TYPE_AGENT ? View.VISIBLE : View.GONE);
        refreshEmptyState();
    }

    public final void refreshEmptyState() {
        // Example: 23 sub-agents in all with 20 loaded leaves more to load, and after the third
        // page 23 >= 23 stops pull-up. A total of 0 shows the empty view and, as 0 >= 0, also
        // stops pull-up.
        int total = shownType == TYPE_SALESMAN ? salesmanTotal : agentTotal;
        int loaded = shownType == TYPE_SALESMAN ? salesmen.size() : agents.size();
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setNoMoreData(loaded >= total);
    }

    /** First pages of both lists: the salesmen, then the sub-agents. */
    public final void reloadAll(boolean show) {
        // Both pages go back to 1, so onResult clears each list before adding rows; thenAgents
        // makes the salesman answer start the sub-agent request.
        salesmanPage = 1;
        agentPage = 1;
        thenAgents = true;
        // show is true from onResume, which brings up the waiting dialog, and false from
        // pull-down, where the refresh header already shows progress.
        load(TYPE_SALESMAN, show);
    }

    public final void load(int type, boolean show) {
        // Remembered for onResult, which gets only the answer's text. A second load before the
        // first answers would overwrite it, hence the chaining instead of two parallel requests.
        loadingType = type;
        HttpParams params = new HttpParams();
        // The stored agentId selects the team; pageNum follows the list being read.
        params.put("agentId", ConfigPrefs.getString("agentId"));
        params.put("type", type);
        params.put("pageNum", type == TYPE_SALESMAN ? salesmanPage : agentPage);
        params.put("pageSize", pageSize);
        presenter.loadRecords(params, show);
    }

    @Override
    public void onResult(int requestCode, String result) {
        // Answers with any other request code are not team pages and are ignored.
        if (requestCode != 104) {
            return;
        }
        if (loadingType == TYPE_SALESMAN) {
            GTeamSalesmanModel model = JSON.parseObject(result, GTeamSalesmanModel.class);
            // Page 1 means a reload, so the old rows go; later pages append.
            if (salesmanPage == 1) {
                salesmen.clear();
            }
            salesmen.addAll(model.getRows());
            salesmanTotal = model.getTotal();
            // The tab count shows the server total, not the number of rows loaded so far.
            businessManagerNum.setText(salesmanTotal + "");
            salesmanRecycler.getAdapter().notifyDataSetChanged();
        } else {
            GTeamDirectsubordinateModel model = JSON.parseObject(result, GTeamDirectsubordinateModel.class);
            if (agentPage == 1) {
                agents.clear();
            }
            agents.addAll(model.getRows());
            agentTotal = model.getTotal();
            directSubordinateAgentNum.setText(agentTotal + "");
            agentRecycler.getAdapter().notifyDataSetChanged();
        }
        // Runs after either list's answer, though it only looks at the tab shown.
        refreshEmptyState();
        // Only the salesman answer of a reloadAll chains on. thenAgents is cleared first so the
        // sub-agent answer does not start another request.
        if (loadingType == TYPE_SALESMAN && thenAgents) {
            thenAgents = false;
            // No dialog for the chained request; the first request already brought one up.
            load(TYPE_AGENT, false);
        }
    }

    private void onRefresh(RefreshLayout layout) {
        reloadAll(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        // A pull-up reads one list only, so no chained request may follow it, even if a reload
        // left the flag set.
        thenAgents = false;
        if (shownType == TYPE_SALESMAN) {
            salesmanPage++;
        } else {
            agentPage++;
        }
        load(shownType, false);
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Ends whichever of the pull-down or pull-up animations belongs to the request that just
        // finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }
}
