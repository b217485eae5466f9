/*
 * Lists the activity policies and shows the reward events of one policy in a dialog. initStatusBar
 * sets up the title bar, pull-to-refresh and an adapter over the policies list, then asks
 * ApplyPresenter.refreshAll for data. The presenter answers through onResult: what 100 carries the
 * policy list, and what 101 carries the events of the policy a row tap fetched with fetchByCode.
 * The list is changed in place, so the adapter, which holds the same list object, only needs
 * notifyDataSetChanged. hideLoading also ends the pull-to-refresh spinner, so the first load and a
 * pull finish the same way.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GActiveEventDetails;
import com.zentalix.tgm.agent.model.GActiveListModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.dialog.EventDetailsDialog;
import app.presenter.ApplyPresenter;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;
import butterknife.BindView;

/**
 * 活动政策: the activity policies open to the user; a row shows its reward events.
 */
public class EventPolicyListActivity extends BaseActivity<BaseView, ApplyPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /**
     * Shared by reference with the adapter built in initStatusBar, so change its contents and
     * never reassign the field, or the adapter keeps drawing the old list.
     */
    public List<GActiveListModel> policies = new ArrayList<>();
    /**
     * Kept so that a new dialog can dismiss the earlier one before it opens.
     */
    public EventDetailsDialog eventDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_policy_list;
    }

    @Override
    public ApplyPresenter createPresenter() {
        return new ApplyPresenter();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("活动政策");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Load-more is off because what 100 always replaces the whole list, so there are no
        // further pages to fetch.
        refreshLayout.setEnableLoadMore(false);
        // A pull passes false while the first load passes true; hideLoading finishes the refresh
        // in either case.
        refreshLayout.setOnRefreshListener(layout -> presenter.refreshAll(false));
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CommonAdapter<GActiveListModel>(activity, R.layout.item_event_policy, policies) {
            @Override
            public void convert(ViewHolder holder, GActiveListModel p, int position) {
                // When the info name is empty the row shows only the policy name; otherwise it
                // shows both names joined by an underscore, so "A" and "B" give "A_B".
                holder.setText(R.id.policyName, TextUtils.isEmpty(p.getActivityInfoName())
                        ? p.getActivityPolicyName() : p.getActivityPolicyName() + "_" + p.getActivityInfoName());
                holder.setText(R.id.policyDesc, p.getActivityDesc());
                holder.setText(R.id.merchantType, p.getMerchantTypeName());
                // The tap only sends the request; the events come back later through onResult as
                // what 100's sibling, what 101.
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        presenter.fetchByCode(p.getActivityPolicyId());
                    }
                });
            }
        });
        // First load, started after the adapter exists so the result has something to notify.
        presenter.refreshAll(true);
    }

    @Override
    public void onResult(int what, String json) {
        // 100 is a JSON array of policies that replaces every row; the empty view shows when the
        // array has no entries.
        if (what == 100) {
            policies.clear();
            policies.addAll(JsonUtils.parseArray(json, GActiveListModel.class));
            noDataLin.setVisibility(policies.isEmpty() ? View.VISIBLE : View.GONE);
            recycler.getAdapter().notifyDataSetChanged();
        } else if (what == 101) {
            List<GActiveEventDetails> events = JsonUtils.parseArray(json, GActiveEventDetails.class);
            // A null parse result or an empty list shows a toast instead of an empty dialog, and
            // any dialog already open stays as it is.
            if (events == null || events.isEmpty()) {
                ToastHelper.showToast(activity, "该政策暂无活动规则");
                return;
            }
            // Dismisses the previous dialog first so two dialogs never stack when rows are tapped
            // one after another.
            if (eventDialog != null) {
                eventDialog.dismissDialog();
            }
            eventDialog = new EventDetailsDialog(activity, events);
            eventDialog.showDialog();
        }
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Also stops the pull-to-refresh animation, which would otherwise keep spinning after a
        // pull.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }
}
