/*
 * Shows a month's lower-level profit rows in a pull-to-refresh, load-more list and lets the user
 * expand one row at a time to see its details. The text of the tv_date label is passed to the
 * presenter as the month for every load. Results come back through onRowsLoaded, which refills or
 * extends the shared rows list that the adapter renders. A row tap either asks the presenter for
 * that row's details or, when they are already present, calls toggleExpand directly. initView must
 * create the adapter before any callback arrives, because both callbacks call notifyDataSetChanged
 * on it.
 */
package com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.adapter.LowerLevelProfitStatsAdapter;

import com.zhy.adapter.recyclerview.CommonAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsModel;
import com.zentalix.tgm.agent.ui.base.agent.BaseAgentActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.util.TimePickerHelper;
import app.presenter.LowerLevelProfitStatsPresenter;
import app.view.LowerLevelProfitStatsView;

import java.util.ArrayList;
import java.util.List;

public class LowerLevelProfitStatsActivity extends BaseAgentActivity<LowerLevelProfitStatsView, LowerLevelProfitStatsPresenter>
        implements LowerLevelProfitStatsView, View.OnClickListener {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    public LinearLayout noDataView;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled in
     * place and then followed by notifyDataSetChanged; replacing the reference would leave the
     * adapter showing the old list.
     */
    public List<LowerLevelProfitStatsModel.RowsDTO> rows = new ArrayList<>();
    public CommonAdapter adapter;
    public TimePickerHelper datePicker;
    /**
     * Initial date for the picker, set once in initData and not updated when the user picks
     * another month.
     */
    public String selectedDate;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // initView runs after the base status-bar setup and creates the adapter that onRowsLoaded
        // and toggleExpand rely on.
        initView();
    }

    //初始化日历显示数据
    @Override
    public void initData() {
        tv_date.setText(DateUtils2.getLastMonthChinese());
        selectedDate=DateUtils2.getLastDayOfPreviousMonth();
        // The displayed label, not a separate date value, is the month sent to the presenter, so
        // the label's text format is also the request format.
        presenter.loadProfitStats(tv_date.getText().toString() , true, true);
    }

    @Override
    public void onRowsLoaded(LowerLevelProfitStatsModel model, boolean isRefreshOperation) {
        // A refresh replaces the list; otherwise the new page is appended to what is already
        // shown.
        if (isRefreshOperation) {
            rows.clear();
        }
        rows.addAll(model.getRows());
        // With a total of 25 and pages of 10, the third page brings rows to 25, which is at least
        // 25, so load-more is switched off. A missing total reads as -1, which also switches it
        // off.
        if (rows.size() >= model.getTotal()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of 0 shows the empty view and hides the list. A total of -1 from a missing value
        // hides both views.
        noDataView.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(model.getTotal() > 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toggleExpand(List<LowerLevelProfitStatsDetailModel> details, int position) {
        // position must be a valid index into rows, as passed by the adapter callback.
        LowerLevelProfitStatsModel.RowsDTO selectedRow = rows.get(position);
        // Tapping an expanded row only collapses it; its details stay attached to the row.
        if (selectedRow.isExpand()) {
            selectedRow.setExpand(false);
            adapter.notifyDataSetChanged();
            return;
        }

        selectedRow.setLowerLevelProfitStatsDetailModel(details);
        // Any previously expanded row is collapsed first. Since this method is the only place
        // shown that sets the flag to true, at most one row is expanded, so stopping at the first
        // match is enough. The selected row is known to be collapsed here, so the loop never
        // touches it.
        for (LowerLevelProfitStatsModel.RowsDTO row : rows) {
            if (row.isExpand()) {
                row.setExpand(false);
                break;
            }
        }
        selectedRow.setExpand(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public LowerLevelProfitStatsPresenter createPresenter() {
        return new LowerLevelProfitStatsPresenter();
    }

    public final void initView() {
        // Load-more passes false as the second flag and refresh passes true; both read the month
        // from the current label.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            presenter.loadProfitStats(tv_date.getText().toString(), false,false);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.loadProfitStats(tv_date.getText().toString(),true,  false);
        });
        // autoRefresh starts the refresh animation and fires the refresh listener, so both
        // listeners have to be registered before this call.
        refreshLayout.autoRefresh();

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter = new LowerLevelProfitStatsAdapter(this, R.layout.item_lower_level_profit_stats, rows, (position, settleDate, lowerLevelImformation) -> {
            //明细未加载时先请求，否则直接展开/收起
            if (lowerLevelImformation == null) {
                // No details yet for this row, so they are requested by position and settle date
                // instead of expanding an empty row.
                presenter.loadProfitStatsDetail(position,settleDate);
            } else {
                toggleExpand(lowerLevelImformation, position);
            }
        }));
    }

    //时间选转
    public final void showDatePicker() {
        // The picker and its listener are built once and reused on later taps.
        if (datePicker == null) {
            datePicker = new TimePickerHelper();
            datePicker.setListener((date, v) -> {
                // A null date leaves both the label and the list unchanged.
                if (date != null) {
                    String time = DateUtils2.formatDateWithPattern(date, "yyyy年MM月");//格式化成时间
                    tv_date.setText(time);
                    // Picking a month reloads from the first page, so rows loaded for the previous
                    // month are cleared.
                    presenter.loadProfitStats(tv_date.getText().toString(), true, true);
                }
            });
        }
        datePicker.showDatePicker(this,selectedDate,false, 2131558623);
    }

    @Override
    @OnClick({R.id.tv_date_button})
    public void onClick(View v) {
        int viewId = v.getId();
        // Only tv_date_button is handled; any other view routed here is ignored.
        if (viewId == R.id.tv_date_button) {
            showDatePicker();
        }
    }


    @Override
    public void hideLoading2() {
        // Both indicators are finished, because the same callback ends loads started by either
        // pull-to-refresh or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Delegates to the base hideLoading, not to this method, so there is no recursion.
        super.hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lower_level_profit_stats;
    }
}
