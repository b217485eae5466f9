/*
 * Shows the wallet's transaction history as a grouped list with sticky headers, plus the
 * withdrawable and frozen balances. requestList builds each list request from the filter fields
 * and the page counters. Replies come back through onResult: returnId 101 is a list page handed to
 * bindGroups, and any other id is the balance summary. bindGroups has two modes. When both start
 * and end time are set, all rows go into one group headed by the date range. Otherwise rows pile
 * up in rows and are regrouped by month on every page. Pull-to-refresh, load-more, the filter
 * screen's result and a "reflashOver" EventBus message all lead into these same requests.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.ChildEntity;
import com.zentalix.tgm.agent.model.GMyPurseModel;
import com.zentalix.tgm.agent.model.GroupEntity;
import com.zentalix.tgm.agent.model.MyPurseListModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.util.JsonUtils;

import app.list.FundFlowAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.RequestPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

/**
 * 我的钱包 - 钱包明细
 */
public class MyPurseListActivity extends BaseActivity<BaseView, RequestPresenter>
        implements BaseView {
    /**
     * Request code for the filter screen. onActivityResult reacts only to results that carry it.
     */
    private static final int REQUSETCODE = 101;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.stickyLayout)
    public StickyHeaderLayout stickyLayout; // 列表

    public FundFlowAdapter adapter;
    public LinearLayoutManager layoutManager;

    @BindView(R.id.withdrawableBalance)
    public IconFontTextView withdrawableBalance; // 可提现余额
    @BindView(R.id.frozenAmount)
    public IconFontTextView frozenAmount;        // 冻结金额
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;               // 列表空

    /**
     * In month mode this collects rows from every page, so each page can regroup the whole set.
     * Range mode appends to the first group instead.
     */
    public List<MyPurseListModel.RowsDTO> rows = new ArrayList<>();
    /**
     * Each entry is one header with its children. In range mode only the first entry is filled.
     */
    public List<GroupEntity> groups = new ArrayList<>();
    /**
     * -1 means no change-type filter, and requestList then leaves the parameter out.
     */
    public int changeType = -1;                               // 筛选回传
    public String startTime;                                  // 开始时间 回传
    public String endTime;                                    // 结束时间
    public List<String> fundsTypes = new ArrayList<>();       // 资金类型 回传
    public HttpParams params;
    /**
     * Counts from 1. It advances only in onResult after a load-more page arrives, and
     * reloadFirstPage resets it to 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Recomputed on each list reply as the number of children across all groups. It is then
     * compared with the server total to stop load-more.
     */
    public int totalCount = 0;                                // 已加载条数
    /**
     * True while the last list request was a load-more. onResult then keeps the existing rows and
     * advances pageNum; otherwise it clears rows first.
     */
    public boolean isRefreshing;                              // 是否需要分页
    public String serialNo;

    @Override
    public int getLayoutId() {
        return 2131558500;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        EventBus.getDefault().register(this);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The adapter and the refresh listeners are set up before the first requests, because
        // onResult calls adapter.setGroups.
        setupRecycler();
        stickyLayout.setSticky(true); // 悬停

        // 列表
        presenter.requestDefault(true);
        requestList(true);
    }

    /**
     * Removes groups that share a numeric head, keeping the first one added, and returns them in
     * ascending head order. The TreeSet with this comparator treats equal heads as duplicates. A
     * head that is not an integer makes the parse throw NumberFormatException.
     */
    public static ArrayList<GroupEntity> distinctGroups(List<GroupEntity> users) {
        // 创建一个排序树
        Set<GroupEntity> set = new TreeSet<>(new Comparator<GroupEntity>() {
            @Override
            public int compare(GroupEntity o1, GroupEntity o2) {
                // 按数值升序排列
                return new Integer(o1.getHead()).compareTo(new Integer(o2.getHead()));
            }
        });
        set.addAll(users);
        return new ArrayList<>(set);
    }

    /**
     * Orders heads from largest to smallest. For heads "12" and "9" it returns 9 - 12 = -3, so
     * "12" sorts first.
     */
    public static int compareGroupsDesc(GroupEntity o1, GroupEntity o2) {
        return Integer.parseInt(o2.getHead()) - Integer.parseInt(o1.getHead());
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Both the refresh and the load-more animations are ended, since either one may have
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public RequestPresenter createPresenter() {
        return new RequestPresenter();
    }

    @Override
    public void onResult(int returnId, String response) {
        if (returnId == 101) {
            if (!isRefreshing) {
                rows.clear();
            } else {
                pageNum = pageNum + 1;
            }
            // Counted from scratch, because bindGroups may have rebuilt or extended the groups.
            totalCount = 0;
            MyPurseListModel model = JsonUtils.parseObject(response, MyPurseListModel.class);

            bindGroups(model);

            for (int i = 0; i < groups.size(); i++) {
                totalCount = totalCount + groups.get(i).getChildren().size();
            }
            // With a total of 25 and pageSize 10, load-more stays open after 10 and 20 children
            // and closes at 25.
            refreshLayout.setNoMoreData(totalCount >= model.getTotal());
            // The empty view follows the server total, not groups, and bindGroups returns early
            // when that total is 0.
            noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);

            adapter.setGroups(groups);
        } else {
            GMyPurseModel model = JsonUtils.parseObject(response, GMyPurseModel.class);
            // 可提现余额冻结金额
            frozenAmount.setText(AmountFormat.formatMoney(model.getFreezeAmount()));           // 冻结金额
            withdrawableBalance.setText(AmountFormat.formatMoney(model.getAbleExtractCash())); // 可提现余额
        }
    }

    public final void bindGroups(MyPurseListModel model) {
        // A zero total leaves groups as they are, and onResult still hands them to the adapter.
        if (model.getTotal() == 0) {
            return;
        }
        // Range mode, chosen when both times are non-empty, appends all rows of this page to one
        // group.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String isCustomTime = DateUtils2.formatDateChinese(startTime) + " - " + DateUtils2.formatDateChinese(endTime);

            List<ChildEntity> children = new ArrayList<>();
            for (MyPurseListModel.RowsDTO entity : model.getRows()) {
                children.add(toChildEntity(entity));
            }
            // The first page creates the group and takes its totals from its first row. Later
            // pages only append children, so the totals stay those of the first page.
            if (groups.size() == 0) {
                groups.add(new GroupEntity(model.getRows().get(0).getTotalEntry(), model.getRows().get(0).getTotalBill(), isCustomTime));
                groups.get(0).setChildren(new ArrayList<ChildEntity>());
                groups.get(0).setIsCustomTime(isCustomTime);
            }
            if (groups.size() != 0) {
                groups.get(0).getChildren().addAll(children);
                groups.get(0).setIsCustomTime(isCustomTime);
            }
        } else {
            // Month mode rebuilds the groups from scratch each time, using all the accumulated
            // rows.
            groups.clear();

            rows.addAll(model.getRows());

            for (int i = 0; i < rows.size(); i++) {
                // The head joins the first two dash-separated parts of createTime, so a time
                // written as A-B-rest falls in group "AB". Every row yields a group here, and
                // distinctGroups then keeps the first one for each head, whose totals are the ones
                // used.
                String lastGroups = rows.get(i).getCreateTime().split("-")[0] + rows.get(i).getCreateTime().split("-")[1];
                groups.add(new GroupEntity(rows.get(i).getTotalEntry(), rows.get(i).getTotalBill(), lastGroups + ""));
            }
            // groups now points to a new list, no longer the one the adapter was built with.
            groups = distinctGroups(groups);

            // Each group scans all rows, so this costs groups × rows on every page.
            for (int i = 0; i < groups.size(); i++) {
                List<ChildEntity> entitys = new ArrayList<>();
                // 内部ViewHolder
                for (MyPurseListModel.RowsDTO entity : rows) {
                    String lastGroups = entity.getCreateTime().split("-")[0] + entity.getCreateTime().split("-")[1];
                    if (groups.get(i).getHead().equals(lastGroups)) {
                        entitys.add(toChildEntity(entity));
                    }
                }
                groups.get(i).setChildren(entitys);
            }

            Collections.sort(groups, (g1, g2) -> {
                return compareGroupsDesc(g1, g2);
            });
        }
    }

    /**
     * Copies only the fields a list row shows; the totals stay on the group.
     */
    public final ChildEntity toChildEntity(MyPurseListModel.RowsDTO rowsDTO) {
        ChildEntity childEntity = new ChildEntity();
        childEntity.setId(rowsDTO.getId());
        childEntity.setBalance(rowsDTO.getBalance());
        childEntity.setChangeAmount(rowsDTO.getChangeAmount());
        childEntity.setCreateTime(rowsDTO.getCreateTime());
        childEntity.setChangeType(rowsDTO.getChangeType());
        childEntity.setFundsType(rowsDTO.getFundsType());
        childEntity.setSerialNo(rowsDTO.getSerialNo());
        return childEntity;
    }

    /**
     * Runs on the main thread. A "reflashOver" string reloads the balances and starts a refresh,
     * which goes through reloadFirstPage; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("reflashOver")) {
            presenter.requestDefault(true);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the filters unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUSETCODE: // 设置筛选条件
                changeType = data.getIntExtra("changeType", -1);
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");

                fundsTypes = (List<String>) data.getSerializableExtra("fundsType");
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    groups.clear();
                }
                // The new filters replace the old ones, and autoRefresh reloads from page 1
                // through reloadFirstPage.
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Builds the query from the current filters and paging fields. bool is passed on to the
     * presenter, and only the first load in initStatusBar passes true.
     */
    public final void requestList(boolean bool) {
        params = new HttpParams();
        if (changeType != -1) {
            params.put("changeType", changeType);
        }

        if (fundsTypes.size() != 0) {
            // Joins the types with commas and no trailing comma, so ["3","5","7"] becomes "3,5,7".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < fundsTypes.size(); i++) {
                stringBuffer.append(fundsTypes.get(i) + (i == fundsTypes.size() - 1 ? "" : ","));
            }
            params.put("fundsTypes", stringBuffer.toString());
        }

        params.put("startTime", DateUtils2.toCompactStartOfDay(startTime));
        params.put("endTime", DateUtils2.toCompactEndOfDay(endTime));

        params.put("serialNo", serialNo);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        presenter.requestWithParams(params, bool);
    }

    public final void loadNextPage() {
        isRefreshing = true;
        // The request is built with the next page number; pageNum only advances once that page arrives.
        pageNum = pageNum + 1;
        requestList(false);
        pageNum = pageNum - 1;
    }

    /**
     * Resets all paging state and both lists, then asks again for the balances and for page 1.
     */
    public final void reloadFirstPage() {
        isRefreshing = false;
        totalCount = 0;
        pageNum = 1;
        groups.clear();
        rows.clear();

        presenter.requestDefault(false);
        requestList(false);
    }

    private void onRefreshAction(RefreshLayout event) {
        reloadFirstPage();
    }

    private void onLoadMoreAction(RefreshLayout event) {
        loadNextPage();
    }

    public static void onHeaderClick(GroupedRecyclerViewAdapter holder, BaseViewHolder holder2, int viewType) {
    }

    /**
     * Opens the detail screen with the tapped child's id under "id", the key
     * MyPurseDetailsActivity reads.
     */
    private void openPurseDetail(GroupedRecyclerViewAdapter holder, BaseViewHolder holder2, int groupIndex, int childIndex) {
        ActivityLauncher.from(activity).setTargetClass(MyPurseDetailsActivity.class).
                putString2("id", groups.get(groupIndex).getChildren().get(childIndex).getId()).start();
    }

    /**
     * Refresh maps to reloadFirstPage and load-more to loadNextPage, and child taps open the
     * detail screen.
     */
    public final void setupRecycler() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshAction(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreAction(refreshLayout));

        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);

        // The adapter holds this groups instance. Month mode later reassigns groups, which is why
        // onResult passes it again with setGroups.
        adapter = new FundFlowAdapter(this, groups);
        adapter.setOnHeaderClickListener((holder, holder2, viewType) -> {
            onHeaderClick(holder, holder2, viewType);
        });
        adapter.setOnChildClickListener((holder, holder2, groupIndex, childIndex) -> {
            openPurseDetail(holder, holder2, groupIndex, childIndex);
        });

        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.screen, R.id.freeze, R.id.withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            // The current filters go to the filter screen so it can show them. Its result comes
            // back in onActivityResult under REQUSETCODE.
            case R.id.screen:
                // 筛选
                ActivityLauncher.from(activity).putInt2("changeType", changeType).putString2("startTime", startTime).
                        putString2("endTime", endTime).putSerializable2("fundsType", (Serializable) fundsTypes).
                        setRequestCode(REQUSETCODE).setTargetClass(MyPurseScreeningActivity.class).start();
                break;

            case R.id.freeze:
                // 冻结
                ActivityLauncher.from(activity).setTargetClass(FreezeListActivity.class).start();
                break;

            case R.id.withdraw:
                // 提现
                ActivityLauncher.from(activity).setTargetClass(WithdrawalActivity.class).start();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that initStatusBar registered, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
