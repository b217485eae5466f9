/*
 * Shows a ranking screen with two modes, a salesman ranking and an agent ranking. Each mode is
 * drawn by a pair of grouped RecyclerViews that share one backing list and scroll in step. Date
 * tabs, column header clicks and a name search set dateType, the sort code and keyword. loadData
 * turns these, plus pageNum, into HttpParams for the presenter, whose reply comes back in
 * onResult. onResult parses the JSON, rebuilds or extends the single group in teamList or
 * agentList, notifies both adapters and updates the no-more-data and empty states.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.GroupAgentTeamAdapter;
import app.list.GroupAgentTeamRankAdapter;
import app.list.GroupTeamAdapter;
import app.list.GroupTeamRankAdapter;
import app.presenter.ParamsPresenter;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.GAgentTeamTopModel;
import com.zentalix.tgm.agent.model.GTeamTopModel;
import com.zentalix.tgm.agent.model.GroupAgentTeamTopEntity;
import com.zentalix.tgm.agent.model.GroupTeamTopEntity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import app.util.JsonUtils;

import app.view.BaseView;

/**
 * Acts as its own BaseView, so the ParamsPresenter reports back through onResult, showLoading,
 * hideLoading and showError on this activity.
 */
public class TeamTop2Activity extends BaseActivity<BaseView, ParamsPresenter> implements BaseView {

    //控件
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131363261)
    public TextView salesman;
    @BindView(2131363262)
    public View salesmanLine;
    @BindView(2131363486)
    public TextView team;
    @BindView(2131363487)
    public View teamLine;
    @BindView(2131362716)
    public LinearLayout lin;
    @BindView(2131363557)
    public TextView toDay;
    @BindView(2131363936)
    public TextView yesterday;
    @BindView(2131363558)
    public TextView toMonth;
    @BindView(2131363155)
    public SmartRefreshLayout refreshLayout;
    @BindView(2131363147)
    public RecyclerView recycler1;
    @BindView(2131363148)
    public RecyclerView recycler2;
    @BindView(2131362972)
    public LinearLayout noDataLin;
    @BindView(2131362355)
    public EditText editName;
    @BindView(2131362718)
    public LinearLayout lin2;
    @BindView(2131363150)
    public RecyclerView recyclerAgent;
    @BindView(2131363151)
    public RecyclerView recyclerAgent2;
    @BindView(2131363418)
    public StickyHeaderLayout stickyHeaderLayout1;
    @BindView(2131363419)
    public StickyHeaderLayout stickyHeaderLayout2;
    @BindView(2131363420)
    public StickyHeaderLayout sticky_layoutAgent;
    @BindView(2131363421)
    public StickyHeaderLayout sticky_layoutAgent2;

    //变量
    public int dateType = 1; /*1：今日  2:本月 3：昨日*/
    /**
     * 1-based page index sent with each request; every reload path resets it to 1, loadNextPage
     * raises it, and showError lowers it again after a failed load more.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Sort code sent as sortType, with one pair of codes per column. onResult also maps pairs 7–8,
     * 9–10 and 11–12 for this list. A value of 0 means no sortType parameter is sent.
     */
    public int teamSortType = 1; /*1、2:新增门店 3、4:绑定设备 5、6:交易额*/
    /**
     * Same pairing as teamSortType for the agent list, which adds pairs 13–14 and 15–16; switchTab
     * sets both this and teamSortType to 2.
     */
    public int agentSortType = 1;
    /**
     * Rebuilt on every loadData call, so no parameter from an earlier request carries over.
     */
    public HttpParams httpParams;
    /**
     * Holds at most one group: onResult either clears it and adds one group, or appends to group 0
     * on load more. Both team adapters read this same list instance.
     */
    public List<GroupTeamTopEntity> teamList = new ArrayList<>();
    /**
     * Same single-group rule as teamList, shared by both agent adapters.
     */
    public List<GroupAgentTeamTopEntity> agentList = new ArrayList<>();
    public GroupTeamRankAdapter teamAdapter1;
    public GroupTeamAdapter teamAdapter2;
    public GroupAgentTeamRankAdapter agentAdapter1;
    public GroupAgentTeamAdapter agentAdapter2;
    /**
     * Last search text; when null or empty, loadData sends no name filter.
     */
    public String keyword;
    /**
     * Tells onResult to append to group 0 instead of replacing it, and tells showError to roll
     * pageNum back.
     */
    public boolean isLoadMore;
    /**
     * Chooses which ranking is shown and requested; it is first read from the intent extra, then
     * flipped by switchTab.
     */
    public boolean isAgent;
    public boolean isSearching; // 当前是否显示搜索结果

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        //状态栏透明
        StatusBarUtil.setTransparentStatusBar(this);
        //设置状态栏深色图标
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                TeamTop2Activity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // isAgent must be set before updateTabUi and loadData, which both branch on it; both
        // adapter pairs are built whatever the starting mode.
        isAgent = getIntent().getBooleanExtra("isAgent", false);
        initTeamRecycler();
        initAgentRecycler();
        stickyHeaderLayout1.setSticky(true);
        stickyHeaderLayout2.setSticky(true);
        updateTabUi();

        // Sent only after both adapter pairs exist, because onResult notifies all four adapters.
        loadData(true);

        // 搜索框内容清空时自动恢复列表
        editName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the box becomes empty during a search; typing, or clearing it
                // outside a search, sends nothing. isSearching is dropped first so this reset runs
                // once.
                if (s.length() == 0 && isSearching) {
                    isSearching = false;
                    keyword = "";
                    refreshData();
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public int getLayoutId() {
        // userType 5 gets one layout resource and every other value gets the other; the bindings
        // above expect the same view ids in either one.
        return ConfigPrefs.getInt("userType") == 5 ? 2131558529 : 2131558528;
    }

    @Override
    public void onResult(int requestCode, String result) {
        // requestCode 101 is parsed as the agent ranking further down; any other code is parsed
        // here as the salesman ranking, and this branch returns early.
        if (requestCode != 101) {
            GTeamTopModel response = JsonUtils.parseObject(result, GTeamTopModel.class);
            if (!isLoadMore) {
                teamList.clear();
            }
            List<GroupTeamTopEntity.ChildTeamTopEntity> childList = new ArrayList<>();
            // Only the column pair that contains teamSortType keeps its code, and every other
            // column gets 0. Example: teamSortType 6 gives tranAmountType 6 and 0 for the other
            // five, so a reload clears the sort marks on columns that were not clicked.
            int newStoreType, bindDeviceType, tranAmountType, tranNumType, zeroMerNumType, deviceType;
            newStoreType = teamSortType == 1 || teamSortType == 2 ? teamSortType : 0;
            bindDeviceType = teamSortType == 3 || teamSortType == 4 ? teamSortType : 0;
            tranAmountType = teamSortType == 5 || teamSortType == 6 ? teamSortType : 0;
            tranNumType = teamSortType == 7 || teamSortType == 8 ? teamSortType : 0;
            zeroMerNumType = teamSortType == 9 || teamSortType == 10 ? teamSortType : 0;
            deviceType = teamSortType == 11 || teamSortType == 12 ? teamSortType : 0;
            // Each server row is copied field by field into a child entity for the grouped
            // adapters.
            for (GTeamTopModel.RowsDTO rowsDTO : response.getRows()) {
                GroupTeamTopEntity.ChildTeamTopEntity childTeamTopEntity = new GroupTeamTopEntity.ChildTeamTopEntity();
                childTeamTopEntity.setCreateTime(rowsDTO.getCreateTime());
                childTeamTopEntity.setId(rowsDTO.getId());
                childTeamTopEntity.setBindDeviceNum(rowsDTO.getBindDeviceNum());
                childTeamTopEntity.setMerNum(rowsDTO.getMerNum());
                childTeamTopEntity.setMerTotal(rowsDTO.getMerTotal());
                childTeamTopEntity.setSalesmanName(rowsDTO.getSalesmanName());
                childTeamTopEntity.setTransAmount(rowsDTO.getTransAmount());
                childTeamTopEntity.setTransNum(rowsDTO.getTransNum());
                childTeamTopEntity.setDeviceTotal(rowsDTO.getDeviceTotal());
                childTeamTopEntity.setRankNo(rowsDTO.getRankNo());
                childList.add(childTeamTopEntity);
            }
            // On load more, the new page is appended to group 0 and its sort codes are refreshed.
            // Otherwise, including a load more on an empty list, one fresh group is added.
            if (isLoadMore && teamList.size() != 0) {
                teamList.get(0).setNewStoreType(newStoreType);
                teamList.get(0).setBindDeviceType(bindDeviceType);
                teamList.get(0).setTranAmountType(tranAmountType);
                teamList.get(0).setTranNumType(tranNumType);
                teamList.get(0).setMerNumType(zeroMerNumType);
                teamList.get(0).setDeviceType(deviceType);
                teamList.get(0).getChildren().addAll(childList);
            } else {
                teamList.add(new GroupTeamTopEntity(newStoreType, bindDeviceType, tranAmountType, tranNumType, zeroMerNumType, deviceType, childList));
            }
            // Both halves read teamList, so each adapter has to be notified for the rank column
            // and the data column to stay aligned.
            teamAdapter1.notifyDataSetChanged();
            teamAdapter2.notifyDataSetChanged();
            if (teamList.size() != 0) {
                // Paging ends only when the total equals the loaded child count exactly. Example:
                // with total 45 and pageSize 20, the child count goes 20, 40, then 45, and only
                // the third page sets no more data.
                refreshLayout.setNoMoreData(response.getTotal() == teamList.get(0).getChildren().size());
            }
            // Driven by the server total, not by how many rows this page held.
            noDataLin.setVisibility(response.getTotal() == 0 ? View.VISIBLE : View.GONE);
            if (!isLoadMore) { // 非加载更多时回到顶部
                // Both lists are scrolled, so the synced pair starts from the same offset.
                recycler1.scrollToPosition(0);
                recycler2.scrollToPosition(0);
            }
            return;
        }
        // Agent branch: the same flow as above, applied to agentList, with two extra sort columns
        // and the agent and salesman count fields.
        GAgentTeamTopModel response = JsonUtils.parseObject(result, GAgentTeamTopModel.class);
        if (!isLoadMore) {
            agentList.clear();
        }
        List<GroupAgentTeamTopEntity.ChildTeamTopEntity> childList = new ArrayList<>();
        int newStoreType, bindDeviceType, tranAmountType, tranNumType, merNumType, deviceType, agentType, salesmanType;
        newStoreType = agentSortType == 1 || agentSortType == 2 ? agentSortType : 0;/*新拓门店*/
        bindDeviceType = agentSortType == 3 || agentSortType == 4 ? agentSortType : 0;/*绑定设备*/
        tranAmountType = agentSortType == 5 || agentSortType == 6 ? agentSortType : 0;/*交易额*/
        tranNumType = agentSortType == 7 || agentSortType == 8 ? agentSortType : 0;/*交易量*/
        merNumType = agentSortType == 9 || agentSortType == 10 ? agentSortType : 0;/*商户数*/
        deviceType = agentSortType == 11 || agentSortType == 12 ? agentSortType : 0;/*设备数*/
        agentType = agentSortType == 13 || agentSortType == 14 ? agentSortType : 0; /*代理商*/
        salesmanType = agentSortType == 15 || agentSortType == 16 ? agentSortType : 0; /*业务员*/
        for (GAgentTeamTopModel.RowsDTO rowsDTO : response.getRows()) {
            GroupAgentTeamTopEntity.ChildTeamTopEntity childTeamTopEntity = new GroupAgentTeamTopEntity.ChildTeamTopEntity();
            childTeamTopEntity.setCreateTime(rowsDTO.getCreateTime());
            // The agent id and agent name go into the id and salesmanName slots, which the click
            // handlers pass on to openDetail.
            childTeamTopEntity.setId(rowsDTO.getAgentId());
            childTeamTopEntity.setBindDeviceNum(rowsDTO.getBindDeviceNum());
            childTeamTopEntity.setMerNum(rowsDTO.getMerNum());
            childTeamTopEntity.setMerTotal(rowsDTO.getMerTotal());
            childTeamTopEntity.setSalesmanName(rowsDTO.getAgentName());
            childTeamTopEntity.setTransAmount(rowsDTO.getTransAmount());
            childTeamTopEntity.setTransNum(rowsDTO.getTransNum());
            childTeamTopEntity.setDeviceTotal(rowsDTO.getDeviceTotal());
            childTeamTopEntity.setRankNo(rowsDTO.getRankNo());
            childTeamTopEntity.setAgentNum(rowsDTO.getAgentNum());
            childTeamTopEntity.setSalesmanNum(rowsDTO.getSalesmanNum());
            childList.add(childTeamTopEntity);
        }
        if (isLoadMore && agentList.size() != 0) {
            agentList.get(0).setNewStoreType(newStoreType);
            agentList.get(0).setBindDeviceType(bindDeviceType);
            agentList.get(0).setTranAmountType(tranAmountType);
            agentList.get(0).setTranNumType(tranNumType);
            agentList.get(0).setMerNumType(merNumType);
            agentList.get(0).setDeviceType(deviceType);
            agentList.get(0).setAgentType(agentType);
            agentList.get(0).setSalesmanType(salesmanType);
            agentList.get(0).getChildren().addAll(childList);
        } else {
            agentList.add(new GroupAgentTeamTopEntity(newStoreType, tranAmountType, tranNumType, bindDeviceType, agentType, salesmanType, merNumType, deviceType, childList));
        }

        agentAdapter2.notifyDataSetChanged();
        agentAdapter1.notifyDataSetChanged();
        if (agentList.size() != 0) {
            // Same total-versus-children check as in the salesman branch.
            refreshLayout.setNoMoreData(response.getTotal() == agentList.get(0).getChildren().size());
        }
        noDataLin.setVisibility(response.getTotal() == 0 ? View.VISIBLE : View.GONE);
        if (!isLoadMore) {
            recycler1.scrollToPosition(0);
            recycler2.scrollToPosition(0);
        }

    }

    /**
     * Ends both the refresh and the load-more animation, whichever one was running, along with the
     * waiting dialog.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showError(String message) {
        // Undoes the raise made by loadNextPage so that the next load more asks for the same page.
        // Example: pageNum went from 2 to 3, the request failed, and it returns to 2.
        if (isLoadMore && pageNum > 1) {
            pageNum--;
        }
        ToastHelper.showToast(activity, message);
    }

    /**
     * One handler for the three date tabs, the two mode tabs and the search button, told apart by
     * view id.
     */
    @OnClick({2131363557, 2131363558, 2131363936, 2131363263, 2131363489, 2131363307})
    public void onClick(View view) {
        // 今日、本月、昨日
        if (view.getId() == 2131363557 || view.getId() == 2131363558 || view.getId() == 2131363936) {
            onDateTabClick(view.getId());
            return;
        }
        // 业务员、代理切换
        if (view.getId() == 2131363263 || view.getId() == 2131363489) {
            switchTab(view.getId());
            return;
        }
        // 搜索
        if (view.getId() == 2131363307) {
            // The text is not trimmed; TextUtils.isEmpty only rejects null or length 0, so a run
            // of spaces counts as a keyword.
            keyword = editName.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                ToastHelper.showToast(activity, isAgent ? "请输入代理商名称进行查询" : "请输入业务员名称进行查询！");
                return;
            }
            // Set before reloading, so that clearing the box later brings back the full list
            // through the TextWatcher.
            isSearching = true;
            reloadFirstPage();
        }
    }

    /**
     * Used by pull-to-refresh and by the cleared search box. It keeps the current sort, date and
     * mode, clears the no-more-data flag so paging works again, and passes false to the presenter
     * where reloadFirstPage passes true.
     */
    public final void refreshData() {
        refreshLayout.setNoMoreData(false);// 重置"没有更多"状态
        isLoadMore = false;
        pageNum = 1;
        loadData(false);
    }

    /**
     * Keeps recyclerAgent and recyclerAgent2 at the same scroll offset. Each listener removes its
     * partner before calling scrollBy and re-adds it afterwards; without that, the mirrored scroll
     * would fire the partner, which would scroll back without end. The array lets the two
     * anonymous listeners refer to each other.
     */
    public final void syncAgentScroll() {
        final RecyclerView.OnScrollListener[] listeners = new RecyclerView.OnScrollListener[2];
        listeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerAgent.removeOnScrollListener(listeners[1]);
                recyclerAgent.scrollBy(dx, dy);
                recyclerAgent.addOnScrollListener(listeners[1]);
            }
        };
        listeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerAgent2.removeOnScrollListener(listeners[0]);
                recyclerAgent2.scrollBy(dx, dy);
                recyclerAgent2.addOnScrollListener(listeners[0]);
            }
        };
        // listeners[0] watches recyclerAgent2 and moves recyclerAgent; listeners[1] does the
        // reverse.
        recyclerAgent2.addOnScrollListener(listeners[0]);
        recyclerAgent.addOnScrollListener(listeners[1]);
    }

    /**
     * The same mirrored scrolling with listener removal, applied to recycler1 and recycler2.
     */
    public final void syncTeamScroll() {
        final RecyclerView.OnScrollListener[] listeners = new RecyclerView.OnScrollListener[2];
        listeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recycler1.removeOnScrollListener(listeners[1]);
                recycler1.scrollBy(dx, dy);
                recycler1.addOnScrollListener(listeners[1]);
            }
        };
        listeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recycler2.removeOnScrollListener(listeners[0]);
                recycler2.scrollBy(dx, dy);
                recycler2.addOnScrollListener(listeners[0]);
            }
        };
        recycler2.addOnScrollListener(listeners[0]);
        recycler1.addOnScrollListener(listeners[1]);
    }

    /**
     * Both detail screens get the same three extras; in agent mode the agent id is sent under the
     * salesmanId key.
     */
    public final void openDetail(String id, String salesmanName, String createTime) {
        ActivityLauncher.from(activity)
                .putString2("salesmanId", id)
                .putString2("createTime", createTime)
                .putString2("salesmanName", salesmanName)
                .setTargetClass(isAgent ? AgentTeamTopDetailsActivity.class : TeamTopDetailsActivity.class)
                .start();
    }

    public final void switchTab(int viewId) {
        // The visible underline marks the current tab, so tapping that tab again does nothing.
        if (viewId == 2131363263 && salesmanLine.getVisibility() == View.VISIBLE) return;
        if (viewId == 2131363489 && teamLine.getVisibility() == View.VISIBLE) return;
        // isSearching is cleared before setText, so the TextWatcher sees no active search and
        // sends no extra request.
        isSearching = false;
        keyword = "";
        editName.setText("");
        // Any id other than the salesman tab id selects agent mode.
        isAgent = viewId != 2131363263;
        updateTabUi();
        // A mode change always resets the date to dateType 1 and both sort codes to 2, then loads
        // page 1.
        dateType = 1;
        updateDateTabs(2131363557);
        agentSortType = 2;
        teamSortType = 2;
        reloadFirstPage();
    }

    /**
     * INVISIBLE rather than GONE keeps each underline's space, so the tab row does not shift when
     * the mode changes.
     */
    public final void updateTabUi() {
        editName.setHint(isAgent ? "请输入代理名称或编号进行查询" : "请输入业务员名称进行查询");
        lin.setVisibility(isAgent ? View.GONE : View.VISIBLE);
        lin2.setVisibility(isAgent ? View.VISIBLE : View.GONE);
        salesman.setTextColor(getResources().getColor(isAgent ? 2131100435 : 2131099863));
        salesmanLine.setVisibility(isAgent ? View.INVISIBLE : View.VISIBLE);
        team.setTextColor(getResources().getColor(isAgent ? 2131099863 : 2131100435));
        teamLine.setVisibility(isAgent ? View.VISIBLE: View.INVISIBLE);
    }

    @SuppressLint("ResourceType")
    public final void onDateTabClick(int viewId) {
        // Tapping the date tab that is already selected sends no request.
        if (dateType == 1 && viewId == 2131363557) return;
        if (dateType == 2 && viewId == 2131363558) return;
        if (dateType == 3 && viewId == 2131363936) return;
        // Maps the three tab ids to 1, 2 and 3; an id that matches neither of the first two is
        // treated as 3.
        dateType = viewId == 2131363557 ? 1 : (viewId == 2131363558 ? 2 : 3);
        updateDateTabs(viewId);
        reloadFirstPage();
    }

    /**
     * The tab whose id equals viewId gets the selected background, text appearance and bold
     * typeface; the other two get the unselected ones.
     */
    public final void updateDateTabs(int viewId) {
        toDay.setBackgroundResource(viewId == 2131363557 ? 2131231173 : 2131231172);
        yesterday.setBackgroundResource(viewId == 2131363936 ? 2131099863 : 2131099700);
        toMonth.setBackgroundResource(viewId == 2131363558 ? 2131231189 : 2131231188);

        toDay.setTextAppearance(viewId == 2131363557 ? 2131952744 : 2131952733);
        toMonth.setTextAppearance(viewId == 2131363558 ? 2131952744 : 2131952733);
        yesterday.setTextAppearance(viewId == 2131363936 ? 2131952744 : 2131952733);

        toDay.getPaint().setTypeface(Typeface.defaultFromStyle(viewId == 2131363557 ? Typeface.BOLD : Typeface.NORMAL));
        toMonth.getPaint().setTypeface(Typeface.defaultFromStyle(viewId == 2131363558 ? Typeface.BOLD : Typeface.NORMAL));
        yesterday.getPaint().setTypeface(Typeface.defaultFromStyle(viewId == 2131363936 ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Each header click toggles that column's code in group 0. From 0, the first click picks the
     * even code, then later clicks alternate between odd and even. Example: the transaction amount
     * column goes 0, then 6, then 5, then 6. Only the clicked column changes here; onResult sets
     * the others to 0 when the new page 1 arrives.
     */
    public final void onAgentFilterClick(int viewId) {
        // There is nothing to toggle until a first response has created group 0.
        if (agentList.size() == 0) return;
        switch (viewId) {
            case 2131361941:/*新拓门店*/
                int newStoreType = agentList.get(0).getNewStoreType();
                if (newStoreType == 0) {
                    agentList.get(0).setNewStoreType(2);
                } else if (newStoreType == 2) {
                    agentList.get(0).setNewStoreType(1);
                } else if (newStoreType == 1) {
                    agentList.get(0).setNewStoreType(2);
                }
                agentSortType = agentList.get(0).getNewStoreType();
                break;
            case 2131362042:/*绑定设备*/
                int bindDeviceType = agentList.get(0).getBindDeviceType();
                if (bindDeviceType == 0) {
                    agentList.get(0).setBindDeviceType(4);
                } else if (bindDeviceType == 4) {
                    agentList.get(0).setBindDeviceType(3);
                } else if (bindDeviceType == 3) {
                    agentList.get(0).setBindDeviceType(4);
                }
                agentSortType = agentList.get(0).getBindDeviceType();
                break;

            case 2131363610:/*交易金额*/
                int tranAmountType = agentList.get(0).getTranAmountType();
                if (tranAmountType == 0) {/*初始值*/
                    agentList.get(0).setTranAmountType(6);
                } else if (tranAmountType == 6) {
                    agentList.get(0).setTranAmountType(5);
                } else if (tranAmountType == 5) {
                    agentList.get(0).setTranAmountType(6);
                }
                agentSortType = agentList.get(0).getTranAmountType();
                break;
            case 2131363614:/*交易量*/
                int tranNumType = agentList.get(0).getTranNumType();
                if (tranNumType == 0) {
                    agentList.get(0).setTranNumType(8);
                } else if (tranNumType == 8) {
                    agentList.get(0).setTranNumType(7);
                } else if (tranNumType == 7) {
                    agentList.get(0).setTranNumType(8);
                }
                agentSortType = agentList.get(0).getTranNumType();
                break;
            case 2131363438:/*商户数*/
                int merNumType = agentList.get(0).getMerNumType();
                if (merNumType == 0) {
                    agentList.get(0).setMerNumType(10);
                } else if (merNumType == 10) {
                    agentList.get(0).setMerNumType(9);
                } else if (merNumType == 9) {
                    agentList.get(0).setMerNumType(10);
                }
                agentSortType = agentList.get(0).getMerNumType();
                break;
            case 2131362523:/*设备数*/
                int deviceType = agentList.get(0).getDeviceType();
                if (deviceType == 0) {
                    agentList.get(0).setDeviceType(12);
                } else if (deviceType == 12) {
                    agentList.get(0).setDeviceType(11);
                } else if (deviceType == 11) {
                    agentList.get(0).setDeviceType(12);
                }
                agentSortType = agentList.get(0).getDeviceType();
                break;

            case 2131363520:/*代理*/
                int agentType = agentList.get(0).getAgentType();
                if (agentType == 0) {
                    agentList.get(0).setAgentType(14);
                } else if (agentType == 14) {
                    agentList.get(0).setAgentType(13);
                } else if (agentType == 13) {
                    agentList.get(0).setAgentType(14);
                }
                agentSortType = agentList.get(0).getAgentType();
                break;

            case 2131362968:/*业务员*/
                int salesmanType = agentList.get(0).getSalesmanType();
                if (salesmanType == 0) {
                    agentList.get(0).setSalesmanType(16);
                } else if (salesmanType == 16) {
                    agentList.get(0).setSalesmanType(15);
                } else if (salesmanType == 15) {
                    agentList.get(0).setSalesmanType(16);
                }
                agentSortType = agentList.get(0).getSalesmanType();
                break;
        }
        // An id outside the cases leaves agentSortType unchanged but still reloads page 1.
        pageNum = 1;
        isLoadMore = false;
        loadData(true);
    }

    /**
     * Same toggle as onAgentFilterClick, limited to the six salesman-mode columns; this mode has
     * no agent or salesman count columns.
     */
    public final void onTeamFilterClick(int id) {

        if (teamList.size() == 0) return;
        switch (id) {
            case 2131361941:/*新拓门店*/
                int newStoreType = teamList.get(0).getNewStoreType();
                if (newStoreType == 0) {
                    teamList.get(0).setNewStoreType(2);
                } else if (newStoreType == 2) {
                    teamList.get(0).setNewStoreType(1);
                } else if (newStoreType == 1) {
                    teamList.get(0).setNewStoreType(2);
                }
                teamSortType = teamList.get(0).getNewStoreType();
                break;
            case 2131362042:/*绑定设备*/
                int bindDeviceType = teamList.get(0).getBindDeviceType();
                if (bindDeviceType == 0) {
                    teamList.get(0).setBindDeviceType(4);
                } else if (bindDeviceType == 4) {
                    teamList.get(0).setBindDeviceType(3);
                } else if (bindDeviceType == 3) {
                    teamList.get(0).setBindDeviceType(4);
                }
                teamSortType = teamList.get(0).getBindDeviceType();
                break;

            case 2131363610:/*交易金额*/
                int tranAmountType = teamList.get(0).getTranAmountType();
                if (tranAmountType == 0) {/*初始值*/
                    teamList.get(0).setTranAmountType(6);
                } else if (tranAmountType == 6) {
                    teamList.get(0).setTranAmountType(5);
                } else if (tranAmountType == 5) {
                    teamList.get(0).setTranAmountType(6);
                }
                teamSortType = teamList.get(0).getTranAmountType();
                break;
            case 2131363614:/*交易量*/
                int tranNumType = teamList.get(0).getTranNumType();
                if (tranNumType == 0) {
                    teamList.get(0).setTranNumType(8);
                } else if (tranNumType == 8) {
                    teamList.get(0).setTranNumType(7);
                } else if (tranNumType == 7) {
                    teamList.get(0).setTranNumType(8);
                }
                teamSortType = teamList.get(0).getTranNumType();
                break;
            case 2131363438:/*商户数*/
                int merNumType = teamList.get(0).getMerNumType();
                if (merNumType == 0) {
                    teamList.get(0).setMerNumType(10);
                } else if (merNumType == 10) {
                    teamList.get(0).setMerNumType(9);
                } else if (merNumType == 9) {
                    teamList.get(0).setMerNumType(10);
                }
                teamSortType = teamList.get(0).getMerNumType();
                break;
            case 2131362523:/*设备数*/
                int deviceType = teamList.get(0).getDeviceType();
                if (deviceType == 0) {
                    teamList.get(0).setDeviceType(12);
                } else if (deviceType == 12) {
                    teamList.get(0).setDeviceType(11);
                } else if (deviceType == 11) {
                    teamList.get(0).setDeviceType(12);
                }
                teamSortType = teamList.get(0).getDeviceType();
                break;
        }
        pageNum = 1;
        isLoadMore = false;
        loadData(true);

    }

    @Override
    public ParamsPresenter createPresenter() {
        return new ParamsPresenter();
    }

    /**
     * Only one group ever exists, so childPosition indexes group 0's children directly; the guards
     * ignore clicks while the list is empty.
     */
    private void onAgentChildClick(GroupedRecyclerViewAdapter groupViewHolder, BaseViewHolder holder, int groupPosition, int childPosition) {
        if (agentList.size() == 0) return;
        if (agentList.get(0).getChildren().size() == 0) return;
        GroupAgentTeamTopEntity.ChildTeamTopEntity team = agentList.get(0).getChildren().get(childPosition);
        openDetail(team.getId(), team.getSalesmanName(), team.getCreateTime());
    }

    /**
     * A click on the rank half of the agent list opens the same detail screen as a click on the
     * data half.
     */
    private void onAgentGroupItemClick(View view, int positionInGroup) {
        if (agentList.size() == 0) return;
        if (agentList.get(0).getChildren().size() == 0) return;
        GroupAgentTeamTopEntity.ChildTeamTopEntity team = agentList.get(0).getChildren().get(positionInGroup);
        openDetail(team.getId(), team.getSalesmanName(), team.getCreateTime());
    }

    /**
     * Header clicks are passed on by view id to the sort toggles; groupPosition is not used.
     */
    private void onAgentGroupClick(View view, int groupPosition) {
        onAgentItemClick(view);
    }

    /**
     * Bound in initTeamRecycler; the single refresh layout serves both modes, and isAgent decides
     * which list gets the page.
     */
    private void onLoadMoreStart(RefreshLayout refreshEvent) {
        loadNextPage();
    }

    private void onRefreshStart(RefreshLayout refreshEvent) {
        refreshData();
    }

    private void onTeamChildClick(GroupedRecyclerViewAdapter groupViewHolder, BaseViewHolder holder, int groupPosition, int childPosition) {
        if (teamList.size() == 0) return;
        if (teamList.get(0).getChildren().size() == 0) return;
        GroupTeamTopEntity.ChildTeamTopEntity team = teamList.get(0).getChildren().get(childPosition);
        openDetail(team.getId(), team.getSalesmanName(), team.getCreateTime());
    }

    private void onTeamGroupItemClick(View view, int positionInGroup) {
        if (teamList.size() == 0) return;
        if (teamList.get(0).getChildren().size() == 0) return;
        GroupTeamTopEntity.ChildTeamTopEntity team = teamList.get(0).getChildren().get(positionInGroup);
        openDetail(team.getId(), team.getSalesmanName(), team.getCreateTime());
    }

    private void onTeamGroupClick(View view, int groupPosition) {
        onItemClick(view);
    }

    /**
     * Builds a fresh parameter set from the current state. Agent mode sends the keyword as
     * agentNameOrCode and calls submitParams; salesman mode sends it as salesmanName and calls
     * uploadParams. A sort code of 0 is left out.
     */
    public final void loadData(boolean refresh) {
        httpParams = new HttpParams();
        httpParams.put("dateType", dateType);//时间(1今天、2本月、3昨日)
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", pageSize);
        if (isAgent) {
            if (agentSortType != 0) httpParams.put("sortType", agentSortType);//排序类型
            if (!TextUtils.isEmpty(keyword))
                httpParams.put("agentNameOrCode", keyword);
            presenter.submitParams(httpParams, refresh);
        } else {
            if (teamSortType != 0) httpParams.put("sortType", teamSortType);//排序类型
            if (!TextUtils.isEmpty(keyword)) httpParams.put("salesmanName", keyword);//搜索名称
            presenter.uploadParams(httpParams, refresh);
        }

    }

    /**
     * Used by the date tabs, the search button, the mode switch and the header clicks' equivalent
     * path. It restarts at page 1 and replaces the list, and onResult then sets the no-more-data
     * flag again.
     */
    public final void reloadFirstPage() {
        isLoadMore = false;
        pageNum = 1;
        loadData(true);
    }

    /**
     * The page number is raised before the request is sent. showError lowers it again if the
     * request fails.
     */
    public final void loadNextPage() {
        // pageNum is raised before loadData reads it, so the request asks for the next page.
        isLoadMore = true;
        ++pageNum;
        loadData(false);
    }

    /**
     * Both case groups forward to onAgentFilterClick; ids that are not listed are ignored.
     */
    public void onAgentItemClick(View view) {
        switch (view.getId()) {
            case 2131361941:
            case 2131362042:
            case 2131362523:
            case 2131362968:
            case 2131363438:
            case 2131363520:
                onAgentFilterClick(view.getId());
                break;

            case 2131363610:
            case 2131363614:
                onAgentFilterClick(view.getId());
                break;


        }
    }

    /**
     * Forwards the six salesman-mode header ids to onTeamFilterClick; any other id is ignored.
     */
    public void onItemClick(View view) {
        switch (view.getId()) {
            case 2131361941:
            case 2131362042:
            case 2131362523:
            case 2131363438:
            case 2131363610:
            case 2131363614:
                onTeamFilterClick(view.getId());
                break;


        }
    }

    /**
     * Both adapters wrap the same agentList, so the notify calls in onResult refresh both halves.
     * Scroll syncing is attached once, here.
     */
    public final void initAgentRecycler() {
        recyclerAgent.setLayoutManager(new LinearLayoutManager(activity));
        recyclerAgent2.setLayoutManager(new LinearLayoutManager(activity));
        agentAdapter1 = new GroupAgentTeamRankAdapter(activity, agentList);
        agentAdapter2 = new GroupAgentTeamAdapter(activity, agentList);
        agentAdapter2.setOnChildClickListener((groupViewHolder, holder, groupPosition, childPosition) -> onAgentChildClick(groupViewHolder, holder, groupPosition, childPosition));
        agentAdapter1.setListener((view, positionInGroup) -> onAgentGroupItemClick(view, positionInGroup));
        agentAdapter2.setListener((view, groupPosition) -> onAgentGroupClick(view, groupPosition));
        recyclerAgent.setAdapter(agentAdapter1);
        recyclerAgent2.setAdapter(agentAdapter2);
        syncAgentScroll();
    }

    public final void initTeamRecycler() {
        // The refresh and load-more listeners are set only here, for both modes, because the two
        // modes share one SmartRefreshLayout.
        refreshLayout.setOnLoadMoreListener(refreshEvent -> onLoadMoreStart(refreshEvent));
        refreshLayout.setOnRefreshListener(refreshEvent -> onRefreshStart(refreshEvent));
        recycler1.setLayoutManager(new LinearLayoutManager(activity));
        recycler2.setLayoutManager(new LinearLayoutManager(activity));
        teamAdapter1 = new GroupTeamRankAdapter(activity, teamList);
        teamAdapter2 = new GroupTeamAdapter(activity, teamList);
        teamAdapter2.setOnChildClickListener((groupViewHolder, holder, groupPosition, childPosition) -> onTeamChildClick(groupViewHolder, holder, groupPosition, childPosition));
        teamAdapter1.setListener((view, positionInGroup) -> onTeamGroupItemClick(view, positionInGroup));
        teamAdapter2.setListener((view, groupPosition) -> onTeamGroupClick(view, groupPosition));
        recycler1.setAdapter(teamAdapter1);
        recycler2.setAdapter(teamAdapter2);
        syncTeamScroll();
    }

}
