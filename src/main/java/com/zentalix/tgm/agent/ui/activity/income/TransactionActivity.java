/*
 * Shows transaction statistics as an expandable, paged list of groups, one per statistics time
 * with transaction and profit-sharing totals, and loads each group's individual transactions on
 * demand. Group pages are requested through requestGroupList and child pages through
 * requestChildList, and both answers arrive in onResult, which tells them apart by flag. A child
 * page that does not complete the group's total is shown in a separate overlay list that pages on
 * its own. Once every child is loaded, the list is attached to the group and expanded inline in
 * the main list. Filters come back from the screening screen through onActivityResult and trigger
 * a full refresh. expandedIndex, childList and the paging flags are shared by all these paths, so
 * their resets must stay in step.
 */
package com.zentalix.tgm.agent.ui.activity.income;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GTransactionDetailsChildModel;
import com.zentalix.tgm.agent.model.GTransactionModel;
import com.zentalix.tgm.agent.model.SampleChildBean;
import com.zentalix.tgm.agent.model.SampleGroupBean;
import com.zentalix.tgm.agent.ui.adapter.TransactionChildAdapter;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.list.BillGroupAdapter;
import app.presenter.ParamsFlagPresenter;
import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;

import app.list.GroupTeamAdapter.ItemClickListener;

import com.alibaba.fastjson.serializer.SerializerFeature;

import app.view.BaseView;

public class TransactionActivity extends BaseActivity<BaseView, ParamsFlagPresenter> implements BaseView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.topRefreshLayout)
    public SmartRefreshLayout topRefreshLayout;
    @BindView(R.id.topRecycler)
    public RecyclerView topRecycler;
    @BindView(R.id.title)
    public TitlebarView titleView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.arrow_img_top)
    public ImageView arrowImgTop;
    public BillGroupAdapter groupAdapter;
    public List<SampleGroupBean> groupList = new ArrayList<>();
    @BindView(R.id.time_top)
    public TextView timeTop;
    @BindView(R.id.transaction_top)
    public IconFontTextView transactionTop;
    @BindView(R.id.profitSharing_top)
    public IconFontTextView profitSharingTop;
    public TransactionChildAdapter childAdapter;
    /**
     * Children of the group at expandedIndex. childAdapter shows them in the overlay, and they are
     * handed to that group's bean once complete.
     */
    public List<SampleChildBean> childList = new ArrayList<>();
    /**
     * Index in groupList of the group whose children are loading or shown, or -1 when there is
     * none. selectItem and onChildClicked use it to turn main-list row positions into group or
     * child indexes.
     */
    public int expandedIndex = -1;
    public HttpParams mainParams = new HttpParams();
    public HttpParams childParams = new HttpParams();

    public String activityPolicyName = null;
    public String activityPolicyId;
    public String merchantInfo;
    public String orderNo;
    /**
     * Passed to the group adapter as its date mode and used to choose the overlay date label: 0
     * selects the profit-sharing date label and any other value the payment date label.
     */
    public int statisticsType = 0;
    public String statisticsTimeStart;
    public String statisticsTimeEnd;
    /**
     * Time of the selected group, copied in selectItem and sent with every child request.
     */
    public String statisticsTime;
    /**
     * Joined with commas into the transTypes request parameter. It is also passed to the screening
     * screen and replaced by that screen's result.
     */
    public ArrayList<Integer> transTypes = new ArrayList<>();
    /**
     * Page numbers start at 1. mainPage advances in loadMore and resets in refreshData; childPage
     * advances in loadChildMore and resets in showMainList.
     */
    public int mainPage = 1;
    public int mainPageSize = 10;
    public int childPage = 1;
    public int childPageSize = 10;
    public String agentId;

    public GTransactionDetailsChildModel childModel;
    /**
     * True while later pages of groups are loading. It stops onResult from expanding the first
     * group again.
     */
    public boolean isLoadingMain;
    public LinearLayoutManager mainLayoutManager;
    /**
     * Set by a group click so that selectItem toasts for a zero-transaction group; it is cleared
     * once that path runs.
     */
    public boolean showNoDataToast;
    /**
     * True after an overlay load-more. It makes onResult append to childList instead of replacing
     * it, and return to the main list once all children are in. showMainList resets it.
     */
    public boolean isLoadChildMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction;
    }

    /**
     * Also serves as screen setup: it builds both lists, requests the first group page with the
     * loading dialog, and wires the title bar.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        initMainList();
        initTopList();
        requestGroupList(true);
        titleView.setRightText("筛选");
        titleView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Passes the current filters to the screening screen. Request code 101 is the code
                // onActivityResult reads back.
                ActivityLauncher.from(activity)
                        .setTargetClass(TransactionScreeningActivity.class)
                        .putString2("merchantInfo", merchantInfo)
                        .putString2("statisticsTimeStart", statisticsTimeStart)
                        .putString2("statisticsTimeEnd", statisticsTimeEnd)
                        .putString2("activityPolicyId", activityPolicyId)
                        .putString2("activityPolicyName", activityPolicyName)
                        .putString2("orderNo", orderNo)
                        .putInt2("statisticsType", statisticsType)
                        .putSerializable2("transTypes", transTypes)
                        .setRequestCode(101)
                        .start();
            }
        });

    }

    /**
     * The overlay list has load-more but no pull-to-refresh, and each row opens the transaction
     * detail for that child's row data.
     */
    public final void initTopList() {
        topRefreshLayout.setEnableRefresh(false);
        topRecycler.setLayoutManager(new LinearLayoutManager(activity));
        topRefreshLayout.setOnLoadMoreListener(this::onTopLoadMore);
        childAdapter = new TransactionChildAdapter(activity, R.layout.item_transaction_child, childList);
        topRecycler.setAdapter(childAdapter);
        childAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View clickView, int position) {
                ActivityLauncher.from(activity)
                        .putSerializable2("data", childList.get(position).getRowsDTO())
                        .setTargetClass(TransactionDetailsActivity.class)
                        .start();
            }
        });
    }

    /**
     * groupAdapter is built with the statisticsType current at setup; onResult updates its date
     * mode later.
     */
    public final void initMainList() {
        mainLayoutManager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(mainLayoutManager);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        groupAdapter = new BillGroupAdapter(groupList, statisticsType);
        recycler.setAdapter(groupAdapter);
        groupAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<SampleGroupBean, SampleChildBean>() {
            @Override
            public boolean onGroupLongClicked(SampleGroupBean group) {
                return false;
            }

            @Override
            public boolean onInterceptGroupExpandEvent(SampleGroupBean group, boolean expanded) {
                return false;
            }

            @Override
            public void onGroupClicked(SampleGroupBean group, int position) {
                // Marks this selection as a user click, so a zero-transaction group gets a toast.
                showNoDataToast = true;
                selectItem(position);
            }

            @Override
            public void onChildClicked(SampleGroupBean group, SampleChildBean SampleChild, int position) {
                LogUtil.log("size=" + childModel.getRows().size() + "  position=" + position + "  parentIndex=" + expandedIndex);
                // position counts main-list rows, where the expanded group's children follow it
                // directly, so the child index is position - expandedIndex - 1. For example, with
                // group 2 expanded, row 4 is child 1.
                if (childList != null && childList.size() > position - expandedIndex - 1) {
                    ActivityLauncher.from(activity)
                            .putSerializable2("data", childList.get(position - expandedIndex - 1).getRowsDTO())
                            .setTargetClass(TransactionDetailsActivity.class)
                            .start();
                }
            }
        });
    }

    /**
     * Requests the next child page for the same statisticsTime without a dialog, and the flag
     * makes onResult append it.
     */
    public final void loadChildMore() {
        LogUtil.log("loadChildMore");
        isLoadChildMore = true;
        childPage++;
        requestChildList(false);
    }

    public final void loadMore() {
        LogUtil.log("loadMore");
        // Keeps onResult from expanding the first group when a later page arrives.
        isLoadingMain = true;
        // No dialog is shown, and onResult appends the new rows to groupList.
        mainPage++;
        requestGroupList(false);
    }

    private void onTopLoadMore(RefreshLayout event) {
        loadChildMore();
    }

    private void onLoadMore(RefreshLayout event) {
        loadMore();
    }

    /**
     * Starts again from page 1 with both lists empty. Setting isLoadingMain to false lets onResult
     * expand the first group of the new data.
     */
    public final void refreshData() {
        isLoadingMain = false;
        mainPage = 1;
        groupList.clear();
        childList.clear();
        refreshLayout.setNoMoreData(false);
        requestGroupList(false);
    }

    private void onRefresh(RefreshLayout event) {
        refreshData();
    }

    /**
     * Flag 100 carries a group page; every other flag is treated as a child page.
     */
    @Override
    public void onResult(int flag, String jsonStr) {
        if (flag == 100) {
            GTransactionModel model = JSON.parseObject(jsonStr, GTransactionModel.class);
            // Rows are appended, so a refresh must clear groupList first, as refreshData does.
            // Each bean starts with an empty child list.
            for (GTransactionModel.RowsDTO bean : model.getRows()) {
                SampleGroupBean sampleBean = new SampleGroupBean();
                sampleBean.setmList(new ArrayList<>());
                sampleBean.setTime(bean.getStatisticsTime());
                sampleBean.setTransaction(bean.getTransAmount());
                sampleBean.setProfitSharing(bean.getProceedsAmount());
                groupList.add(sampleBean);
            }
            // statisticsType may have changed through the filters since the adapter was built.
            groupAdapter.setDateMode(statisticsType);
            groupAdapter.notifyDataSetChanged();

            if (groupList.size() != 0) {
                // This runs only for a first or refreshed page. expandedIndex is reset first, so
                // selectItem folds no group from the old data and treats 0 as a plain group
                // position.
                if (!isLoadingMain) {
                    expandedIndex = -1;
                    selectItem(0);
                }

            }

            // The empty view follows the server total, not the number of rows in this page.
            noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
            LogUtil.log("-----------list=" + groupList.size() + " total=" + model.getTotal());
            // Paging ends when a page comes back empty or groupList holds total items; for
            // example, total 23 ends after the third page of 10. After loadMore, isLoadingMain
            // stays true until this point or until refreshData.
            if (model.getRows().size() == 0 || model.getTotal() == groupList.size()) {
                isLoadingMain = false;
                refreshLayout.setNoMoreData(true);
            }
        } else {
            LogUtil.log("isLoadChildMore=" + isLoadChildMore);
            // A fresh group (page 1) replaces the children, while a load-more page appends to
            // them.
            if (!isLoadChildMore) {
                childList.clear();
            }
            childModel = JSON.parseObject(jsonStr, GTransactionDetailsChildModel.class);
            for (int i = 0; i < childModel.getRows().size(); i++) {
                GTransactionDetailsChildModel.RowsDTO dto = childModel.getRows().get(i);
                SampleChildBean sampleChildBean = new SampleChildBean();
                sampleChildBean.setRowsDTO(dto);
                sampleChildBean.setTime(dto.getPayTime());
                sampleChildBean.setStoreName(dto.getShopName());
                sampleChildBean.setPayType(dto.getTransType());
                sampleChildBean.setAmount(dto.getTransAmount());
                sampleChildBean.setAmountToBeCredited(dto.getProceedsAmount());
                sampleChildBean.setAccountStatus(dto.getEntryState());
                // Flags the row that will sit at index total - 1, the group's final child. With
                // total 12, this is the row added while childList holds 11.
                if (childModel.getTotal() - 1 == childList.size()) {
                    sampleChildBean.setLastChild(true);
                }
                childList.add(sampleChildBean);
            }
            // For an incomplete group, this shows or updates the overlay, which pages on its own,
            // and leaves the main list untouched. With a page size of 10, this happens whenever a
            // group has more than 10 children.
            if (childList.size() < childModel.getTotal()) {
                LogUtil.log("悬浮列表");
                if (topRefreshLayout.getVisibility() == View.VISIBLE) {
                    childAdapter.notifyDataSetChanged();
                } else {
                    showTopPanel();
                }
                return;
            } else {
                // All children are in, so the list moves into the group bean and the group is
                // expanded inline. An empty result changes nothing.
                if (childList.size() != 0) {
                    LogUtil.log("isLoadChildMore=" + isLoadChildMore);
                    LogUtil.log("隐藏悬浮，显示真实列表parentIndex=" + expandedIndex + "  " + childList.size() + " " + groupList.get(expandedIndex).getTime());
                    groupList.get(expandedIndex).setmList(childList);
                    groupList.get(expandedIndex).setSelect(true);

                    // The overlay is open only after overlay paging, so it is closed here and
                    // child paging is reset.
                    if (isLoadChildMore) {
                        showMainList();
                    }

                    // Folding everything first leaves a single group expanded once expandGroup
                    // opens this one.
                    groupAdapter.foldAll();
                    groupAdapter.notifyDataSetChanged();
                    groupAdapter.expandGroup(expandedIndex);

                    // Only lists grown through overlay paging can exceed 10 rows. The main list
                    // then scrolls to row expandedIndex + size - 1, for example row 11 for group 0
                    // with 12 children.
                    if (childList.size() > 10) {
                        recycler.scrollToPosition(expandedIndex + childList.size() - 1);
                    }
                }
            }
            LogUtil.log("list=" + JSON.toJSONString(groupList, SerializerFeature.DisableCircularReferenceDetect));
        }
    }

    /**
     * Ends the spinners of both refresh layouts along with the dialog, since a response may belong
     * to either list.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        topRefreshLayout.finishRefresh();
        topRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String loadingText) {
        showWaitingDialog(loadingText);
    }

    @Override
    public void showError(String toastText) {
        ToastHelper.showToast(activity, toastText);
    }

    /**
     * The back control closes the overlay without expanding anything and resets child paging.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            showMainList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ParamsFlagPresenter createPresenter() {
        return new ParamsFlagPresenter();
    }

    /**
     * Builds the parameters afresh on each call from the selected group's time and the current
     * filters, leaving out empty values. The date range filters are not sent here; only
     * statisticsTime is sent, converted to the start of its day.
     */
    public final void requestChildList(boolean isShowLoading) {
        childParams = new HttpParams();
        if (!TextUtils.isEmpty(statisticsTime)) {
            childParams.put("statisticsTime", DateUtils2.toCompactStartOfDay(statisticsTime), new boolean[0]);
        }
        if (!TextUtils.isEmpty(activityPolicyId)) {
            childParams.put("activityPolicyId", activityPolicyId, new boolean[0]);
        }
        if (!TextUtils.isEmpty(agentId)) {
            childParams.put("agentId", agentId, new boolean[0]);
        }
        if (!TextUtils.isEmpty(merchantInfo)) {
            childParams.put("merchantInfo", merchantInfo, new boolean[0]);
        }
        if (!TextUtils.isEmpty(orderNo)) {
            childParams.put("orderNo", orderNo, new boolean[0]);
        }
        childParams.put("pageNum", childPage, new boolean[0]);
        childParams.put("pageSize", childPageSize, new boolean[0]);
        childParams.put("statisticsType", statisticsType, new boolean[0]);
        // Joins transTypes with commas, so [1, 3] gives "1,3". The parameter is sent only when the
        // list is non-empty and its first entry is not 0.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < transTypes.size(); i++) {
            stringBuffer.append(i == transTypes.size() - 1 ? transTypes.get(i) : transTypes.get(i) + ",");
        }
        if (transTypes.size() != 0) {
            if (transTypes.get(0) != 0) {
                childParams.put("transTypes", stringBuffer.toString(), new boolean[0]);
            }
        }
        // Child pages go through submitParams and group pages through submitParamsAlt; onResult
        // tells them apart by flag.
        presenter.submitParams(childParams, isShowLoading);
    }

    /**
     * Only request code 101 with a non-null intent is handled. Every filter is replaced by the
     * screening screen's value, including null for a missing extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 101:
                merchantInfo = data.getStringExtra("merchantInfo");
                statisticsTimeStart = data.getStringExtra("statisticsTimeStart");
                statisticsTimeEnd = data.getStringExtra("statisticsTimeEnd");
                activityPolicyId = data.getStringExtra("activityPolicyId");
                activityPolicyName = data.getStringExtra("activityPolicyName");
                orderNo = data.getStringExtra("orderNo");
                statisticsType = data.getIntExtra("statisticsType", 0);
                transTypes = (ArrayList<Integer>) data.getSerializableExtra("transTypes");
                // Closes any overlay and drops the old children. autoRefresh then fires onRefresh,
                // which calls refreshData with the new filters.
                showMainList();
                childList.clear();
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Builds the group query from the filters and mainPage. The date range is sent as the start of
     * its first day and the end of its last day.
     */
    public final void requestGroupList(boolean isShowLoading) {
        mainParams = new HttpParams();

        if (!TextUtils.isEmpty(activityPolicyId)) {
            mainParams.put("activityPolicyId", activityPolicyId, new boolean[0]);
        }
        if (!TextUtils.isEmpty(merchantInfo)) {
            mainParams.put("merchantInfo", merchantInfo, new boolean[0]);
        }
        if (!TextUtils.isEmpty(orderNo)) {
            mainParams.put("orderNo", orderNo, new boolean[0]);
        }
        mainParams.put("pageNum", mainPage, new boolean[0]);
        mainParams.put("pageSize", mainPageSize, new boolean[0]);
        if (!TextUtils.isEmpty(statisticsTimeStart)) {
            mainParams.put("statisticsTimeStart", DateUtils2.toCompactStartOfDay(statisticsTimeStart), new boolean[0]);
        }
        if (!TextUtils.isEmpty(statisticsTimeEnd)) {
            mainParams.put("statisticsTimeEnd", DateUtils2.toCompactEndOfDay(statisticsTimeEnd), new boolean[0]);

        }
        mainParams.put("statisticsType", statisticsType, new boolean[0]);

        // Uses the same joining and first-entry rule as requestChildList.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < transTypes.size(); i++) {
            stringBuffer.append(i == transTypes.size() - 1 ? transTypes.get(i) : transTypes.get(i) + ",");
        }
        if (transTypes.size() != 0) {
            if (transTypes.get(0) != 0) {
                mainParams.put("transTypes", stringBuffer.toString(), new boolean[0]);
            }
        }
        LogUtil.log("拼接=" + stringBuffer.toString());
        presenter.submitParamsAlt(mainParams, isShowLoading);
    }

    /**
     * Takes a main-list row position, folds any expanded group, and expands the target by
     * requesting its first child page. While a group is expanded, rows after it are shifted by its
     * childSize children, so position is mapped back to a group index: with group 2 expanded and 3
     * children, row 6 is group 3. Clicking the expanded group only folds it and sets expandedIndex
     * to -1.
     */
    public final void selectItem(int position) {
        int childSize = childList.size();
        LogUtil.log("position=" + position + "parentIndex=" + expandedIndex + " childSize=" + childList.size());
        // 先取消已经展开的Group
        if (expandedIndex != -1 && groupList.get(expandedIndex).isSelect()) {
            int i = position;
            if (position > expandedIndex) {
                position = i - childSize;
            }
            LogUtil.log("if真实点击 " + groupList.get(position).getTime());
            // A zero-transaction target leaves the expanded group as it is.
            if (groupList.get(position).getTransaction() == 0) {
                return;
            }
            groupAdapter.foldAll();
            groupAdapter.notifyDataSetChanged();
            groupList.get(expandedIndex).setSelect(false);
            // childSize was read at the top, before this list is cleared.
            groupList.get(expandedIndex).getmList().clear();
            groupAdapter.notifyDataSetChanged();
            if (position == expandedIndex) {
                LogUtil.log("有展开的view，并且是自己关闭");
                expandedIndex = -1;
                return;
            } else {
                LogUtil.log("有展开的view，关闭");
            }
        }

        LogUtil.log(position + "现在点开的真实下标,清除展开后数据= " + JSON.toJSONString(groupList));
        LogUtil.log("else真实点击 " + groupList.get(position).getTime());
        if (groupList.size() < position) {
            LogUtil.log("数组越界 " + groupList.size() + "  " + position);
            return;
        }
        // Zero-transaction groups are never requested. The automatic first-group selection runs
        // with expandedIndex at -1, so it toasts only if showNoDataToast is still set.
        if (groupList.get(position).getTransaction() == 0) {
            if (expandedIndex != -1 || showNoDataToast) {
                ToastHelper.showToast(activity, "暂无数据");
            }
            showNoDataToast = false;
            return;
        }
        // Set before the reply arrives, so onResult knows which group the children belong to.
        expandedIndex = position;
        statisticsTime = groupList.get(position).getTime();
        LogUtil.log("statisticsTime=" + statisticsTime);
        requestChildList(true);
    }

    /**
     * Swaps the main list for the overlay and disables the main list's gestures while it is
     * hidden. The header shows the expanded group's date, transaction amount and profit share.
     */
    public final void showTopPanel() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        topRefreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        timeTop.setText((statisticsType == 0 ? "分润日期：" : "支付日期：") + DateUtils2.formatDateDots(groupList.get(expandedIndex).getTime()));
        transactionTop.setText("￥" + AmountFormat.formatMoney(groupList.get(expandedIndex).getTransaction()));
        profitSharingTop.setText("￥" + AmountFormat.formatMoney(groupList.get(expandedIndex).getProfitSharing()));
        childAdapter.notifyDataSetChanged();
        if (childList.size() != 0) {
            topRecycler.scrollToPosition(0);
        }
    }

    /**
     * Reverses showTopPanel and resets child paging, so the next group starts at page 1 and
     * replaces childList.
     */
    public final void showMainList() {
        childPage = 1;
        isLoadChildMore = false;
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        topRefreshLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

}
