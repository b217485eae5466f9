/*
 * Shows a paged list of transaction statistics, grouped by day or by month, for the agent whose id
 * AgentTeamTopDetailsActivity holds, over either the full range from that activity's start time or
 * a range picked in a dialog. State flows through shared fields: applyDefaultDate, applyDateRange
 * and onMonthPicked set startTime and endTime, requestData copies them with dateType into one
 * reused params object, and the presenter's reply reaches onResult, which fills statistics and
 * sets lastTime. Loading more sends lastTime as the new endTime with appendMode on, so onResult
 * appends instead of replacing. Picking a range calls autoRefresh, which reaches refreshData
 * through the refresh listener.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.TransactionStatisticsModel;
import com.zentalix.tgm.agent.ui.activity.team.AgentTeamTopDetailsActivity;
import com.zentalix.tgm.agent.ui.adapter.SalesmanStatisticsAdapter;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import app.dialog.CalendarRangeDialog;
import app.dialog.MonthRangeDialog;

import app.util.DateUtil;
import app.util.LogUtil;
import app.util.ToastHelper;

import app.util.JsonUtils;

import app.base.BaseMvpFragment;

import app.presenter.ListPresenter;

import app.view.BaseView;

/**
 * 代理交易统计
 */
public class AgentStatisticsFragment extends BaseMvpFragment<BaseView, ListPresenter> implements BaseView {

    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.day)
    public TextView day;
    @BindView(R.id.month)
    public TextView month;
    @BindView(R.id.time_icon)
    public ImageView timeIcon;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public SalesmanStatisticsAdapter adapter;
    /**
     * onResult clears and refills this same list in place and then notifies the adapter it was
     * handed to, instead of supplying a new list.
     */
    public List<TransactionStatisticsModel> statistics = new ArrayList<>();
    //交易统计类型：1-日统计 2-月统计
    public int dateType = 1;
    /**
     * Paging cursor: onResult derives it from the last row's statistics time, and loadMore sends
     * it as endTime; it keeps its previous value when a reply leaves the list empty.
     */
    public String lastTime;
    public String startTime = "";
    public String endTime = "";
    /**
     * When true, applyDefaultDate ignores dateType and spans from
     * AgentTeamTopDetailsActivity.startTime to the end of today, and the range dialog opens with
     * no preselected dates.
     */
    public boolean allTime = true;//是否日历未选择
    /**
     * Read only by onResult: false clears statistics before the new rows are added, true keeps
     * them; loadMore sets it, while refreshData and switchTab clear it.
     */
    public boolean appendMode;//是否追加模式
    public MonthRangeDialog monthDialog;
    /**
     * One params object serves every request; each put overwrites that key's earlier value, so any
     * key a call does not set carries over from the previous request.
     */
    public HttpParams params = new HttpParams();

    public CalendarRangeDialog rangeDialog;

    @Override
    public int getLayoutId() {
        return 2131558671;
    }

    /**
     * Views must be set up before the first request so the adapter exists when onResult calls
     * notifyDataSetChanged.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        setupViews();
        // applyDefaultDate must run before requestData, because requestData copies startTime and
        // endTime into params.
        applyDefaultDate();
        requestData(true);
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter();
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(context, message);
    }

    @Override
    public void onResult(int requestCode, String json) {
        // Only request code 104 is handled; replies with any other code are ignored.
        if (requestCode == 104) {
            List<TransactionStatisticsModel> list
                    = JsonUtils.parseArray(json, TransactionStatisticsModel.class);
            if (!appendMode) statistics.clear();
            // A null parse result adds nothing, so outside append mode a failed parse still
            // empties the list before the adapter is notified.
            if (list != null) statistics.addAll(list);
            adapter.notifyDataSetChanged();

            if (statistics.size() != 0) {
                //列表最后一条数据的时间，加载更多时作为结束时间
                lastTime = DateUtils2.toCompactEndOfDay(statistics.get(statistics.size() - 1).getStatisticsTime());
            }

            // The month branch runs only once some reply has set lastTime; otherwise control falls
            // to the day branch, where an empty lastTime skips the paging checks.
            if (dateType == 2 && !TextUtils.isEmpty(lastTime)) {
                // 转换为数字类型
                int currentYearMonth = Integer.parseInt(DateUtils2.getCurrentYearMonth().replaceAll("-", ""));
                // Compares the first six characters of lastTime, its year-month, with the current
                // year-month.
                int upLoadYearMonth = Integer.parseInt(lastTime.substring(0, 6));

                // If lastTime's year-month is earlier than the current one, lastTime becomes the
                // value getMonthEndDate returns; otherwise it is reset to the first of its month
                // in compact end-of-day form.
                if (currentYearMonth > upLoadYearMonth) {
                    lastTime = DateUtils2.getMonthEndDate(DateUtils2.parseDate(lastTime, "yyyy-MM-dd"));
                } else {
                    lastTime = lastTime.substring(0, 6) + "01";
                    lastTime = DateUtils2.toCompactEndOfDay(lastTime);
                }

                LogUtil.log("upLoadTime=" + lastTime + "  sTime=" + startTime);
                // Paging stays open while lastTime's year-month, its first six characters, is
                // numerically greater than startTime's, and closes once lastTime reaches
                // startTime's month; with an empty startTime the no-more-data state is left
                // unchanged.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(lastTime)) {
                    if (Long.parseLong(lastTime.substring(0, 6)) > Long.parseLong(startTime.substring(0, 6))) {
                        // setNoMoreData(false) leaves more loading enabled and setNoMoreData(true)
                        // marks no more data.
                        refreshLayout.setNoMoreData(false);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }

            } else {
                LogUtil.log("upLoadTime=" + lastTime + "  sTime=" + startTime);
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(lastTime)) {
                    // The same check at day precision compares the first eight characters as
                    // numbers, so both lastTime and startTime must begin with eight digits or
                    // parseLong throws.
                    if (Long.parseLong(lastTime.substring(0, 8)) > Long.parseLong(startTime.substring(0, 8))) {
                        if (dateType == 1) {
                            // For daily statistics only, lastTime is reformatted with dashes,
                            // shifted by getTimeBeforeDateTime, and returned to the compact
                            // end-of-day form that loadMore sends as endTime.
                            lastTime = DateUtils2.formatDateDashed(lastTime);
                            lastTime = DateUtils2.getTimeBeforeDateTime('5', lastTime + " 00:00:00").split(" ")[0];
                            lastTime = DateUtils2.toCompactEndOfDay(lastTime);
                        }
                        refreshLayout.setNoMoreData(false);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
            }
        }
    }

    @OnClick({R.id.day, R.id.month, R.id.time_icon, R.id.time})
    public void onClick(View v) {
        // day and month switch the grouping; time and time_icon open the picker that matches the
        // current dateType, month ranges for type 2 and day ranges otherwise.
        switch (v.getId()) {
            case R.id.day:
            case R.id.month:
                switchTab(v.getId());
                break;
            case R.id.time:
            case R.id.time_icon:
                if (dateType == 2) {
                    showMonthPicker();
                } else {
                    showRangePicker();
                }
                break;
        }
    }

    /**
     * 切换列表的展示方式（日统计/月统计）
     */
    public final void switchTab(int id) {
        // Tapping the tab that is already selected returns early, so it neither restyles the tabs
        // nor reloads the list.
        if (dateType == 1 && id == R.id.day) return;
        if (dateType == 2 && id == R.id.month) return;
        dateType = id == R.id.day ? 1 : 2;
        day.setBackgroundResource(id == R.id.day ? 2131230855 : 2131231254);
        month.setBackgroundResource(id == R.id.month ? 2131230826 : 2131231258);
        day.setTextAppearance(id == R.id.day ? 2131952744 : 2131952735);
        month.setTextAppearance(id == R.id.month ? 2131952744 : 2131952735);
        // A tab change discards any picked range and paging state, so the new grouping starts from
        // the full range with a fresh list.
        allTime = true;
        appendMode = false;
        applyDefaultDate();
        requestData(true);
    }

    public final void setupViews() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SalesmanStatisticsAdapter(context, 2131558736, statistics);
        recycler.setAdapter(adapter);

        // Both listeners go through small wrappers that ignore their RefreshLayout argument.
        refreshLayout.setOnLoadMoreListener(r -> onLoadMore(r));
        refreshLayout.setOnRefreshListener(r -> onRefresh(r));
    }

    private void onLoadMore(RefreshLayout r) {
        loadMore();
    }

    private void onRefresh(RefreshLayout r) {
        refreshData();
    }

    public final void loadMore() {
        // Only endTime changes here; agentId, type and startTime stay as the last requestData left
        // them in params, and false is passed for showProgress, as refreshData also does.
        appendMode = true;
        params.put("endTime", lastTime, new boolean[0]);
        presenter.loadWithOptionalProgress(params, false);
    }

    public final void refreshData() {
        // Paging is reopened before the reload because onResult may have marked no more data for
        // the previous range; appendMode false makes the reply replace the list.
        refreshLayout.setNoMoreData(false);
        appendMode = false;
        requestData(false);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both finish calls run after every request, whichever of refresh or load-more started it,
        // so neither indicator is left running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    public final void requestData(boolean showProgress) {
        // agentId is read from a static field of AgentTeamTopDetailsActivity, so that activity
        // must set it before this fragment requests data.
        params.put("agentId", AgentTeamTopDetailsActivity.agentId, new boolean[0]);
        params.put("type", dateType, new boolean[0]);
        params.put("startTime", startTime, new boolean[0]);
        params.put("endTime", endTime, new boolean[0]);
        presenter.loadWithOptionalProgress(params, showProgress);
    }

    public final void applyDefaultDate() {
        // Three cases: all time runs from the activity's startTime to the end of today; daily
        // grouping covers today only; monthly grouping runs from the first of the current month
        // through the end of today.
        if (allTime) {
            startTime = AgentTeamTopDetailsActivity.startTime;
            endTime = DateUtils2.toCompactEndOfDay(DateUtils2.getCurrentDate());
            time.setText("全部");
        } else if (dateType == 1) {
            startTime = DateUtils2.toCompactStartOfDay(DateUtils2.getCurrentDate());
            endTime = DateUtils2.toCompactEndOfDay(DateUtils2.getCurrentDate());
            time.setText(DateUtils2.getCurrentDate().replaceAll("-", ".") + "-" + DateUtils2.getCurrentDate().replaceAll("-", "."));
        } else {
            String firstDay = DateUtil.formatMonthStart(Integer.parseInt(DateUtils2.getCurrentYear()),
                    Integer.parseInt(DateUtils2.getCurrentMonth())).split(" ")[0];
            startTime = DateUtils2.toCompactStartOfDay(firstDay);
            endTime = DateUtils2.toCompactEndOfDay(DateUtils2.getCurrentDate());
            time.setText(firstDay.replaceAll("-", ".") + "-" + DateUtils2.getCurrentDate().replaceAll("-", "."));
        }
    }

    public final void showMonthPicker() {
        // An open month dialog is dismissed and replaced, so at most one exists; the new one is
        // built from the activity's startTime with a time of midnight.
        if (monthDialog != null) {
            monthDialog.dismiss();
            monthDialog = null;
        }

        monthDialog = new MonthRangeDialog(context, DateUtils2.formatDateDots(AgentTeamTopDetailsActivity.startTime) + " 00:00:00", 2131951974);
        monthDialog.setOnBtnOnClickListener((v, startMonth, endMonth) -> onMonthPicked(v, startMonth, endMonth));
        monthDialog.show();
    }

    public final void showRangePicker() {
        if (rangeDialog != null) {
            rangeDialog.dismiss();
        }
        // With allTime set, the dialog opens with empty start and end; otherwise it shows the
        // current range in dotted form, and the activity's startTime is passed as the third date.
        rangeDialog = new CalendarRangeDialog(context, allTime ? "" : DateUtils2.formatDateDots(startTime),
                allTime ? "" : DateUtils2.formatDateDots(endTime), DateUtils2.formatDateDots(AgentTeamTopDetailsActivity.startTime), false, 2131951974);
        rangeDialog.onOnclickListener((start, end) -> applyDateRange(start, end));
        rangeDialog.show();
    }

    private void applyDateRange(String start, String end) {
        // Clearing both ends returns to the all-time range; otherwise the picked days become a
        // compact start and end of day.
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            allTime = true;
            applyDefaultDate();
        } else {
            allTime = false;
            startTime = DateUtils2.toCompactStartOfDay(start);
            endTime = DateUtils2.toCompactEndOfDay(end);
            time.setText(DateUtils2.formatDateDotted(startTime) + "-" + DateUtils2.formatDateDotted(endTime));
        }
        // autoRefresh fires the refresh listener, which runs refreshData and so requests the new
        // range.
        refreshLayout.autoRefresh();
        rangeDialog.dismiss();
    }

    private void onMonthPicked(View v, String startMonth, String endMonth) {
        startTime = DateUtils2.toCompactStartOfDay(startMonth + "-01");
        // When endMonth is the current month the range ends today instead of at the month's end,
        // otherwise at getMonthEndDate of endMonth; toCompactEndOfDay then puts either value into
        // the form that requests use.
        if (DateUtils2.isSameMonth(DateUtils2.parseDate(endMonth, "yyyy-MM"))) {
            endTime = endMonth + DateUtils2.getCurrentDay();
        } else {
            endTime = DateUtils2.getMonthEndDate(DateUtils2.parseDate(endMonth, "yyyy-MM"));
        }
        time.setText(DateUtils2.formatYearMonth(startMonth) + "-" + DateUtils2.formatYearMonth(endMonth));
        endTime = DateUtils2.toCompactEndOfDay(endTime);
        refreshLayout.autoRefresh();
    }
}
