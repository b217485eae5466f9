/*
 * Shows a paged list of profit bills for one month and one payment-state filter, with
 * pull-to-refresh, load-more and an expandable detail row per bill. The activity is the view for
 * ProfitBillingListPresenter. Every reload reads the month text in tv_date and the state text in
 * tv_billing_state and passes both to loadBills. The presenter answers through onBillsLoaded and
 * showBillDetails. The month and state pickers write the chosen text into those two views before
 * they reload, so those TextViews hold the current filter.
 */
package com.zentalix.tgm.agent.ui.activity.mine.profitBillingList;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.adapter.ProfitBillingListAdapter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListModel;
import com.zentalix.tgm.agent.ui.base.agent.BaseAgentActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import billing.ProfitBillingListPresenter;

import app.view.ProfitBillingListView;

import app.util.TimePickerHelper;

public class ProfitBillingListActivity extends BaseAgentActivity<ProfitBillingListView, ProfitBillingListPresenter> implements View.OnClickListener, ProfitBillingListView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_billing_state)
    public TextView tv_billing_state;
    @BindView(R.id.noDataView)
    public LinearLayout noDataView;
    @BindView(R.id.llBillingState)
    public LinearLayout llBillingState;

    /**
     * This is the same list the adapter is built with. Reloads and expand changes edit it in place
     * and then call notifyDataSetChanged, so keep this object and change only its contents.
     */
    public List<ProfitBillingListModel.RowsDTO> rows = new ArrayList<>();
    public CommonAdapter adapter;
    /**
     * Created on first use in showDatePicker and reused afterwards, so its listener is attached
     * only once.
     */
    public TimePickerHelper datePicker;
    /**
     * Passed as the initial value on every showDatePicker call.
     */
    public String selectedDate = DateUtils2.getLastDayOfPreviousMonth();
    /**
     * Rebuilt on every showStatePicker call, after the previous instance is dismissed.
     */
    public OptionsPickerView<String> statePicker;

    public ProfitBillingListActivity() {
        datePicker = null;
    }

    @Override
    @OnClick({R.id.dateButton, R.id.stateButton})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dateButton) {
            showDatePicker();
        } else if (id == R.id.stateButton) {
            showStatePicker();
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Agent level 0 or 1 shows the payment-state filter and higher levels hide it. Without the
        // "data" extra, the layout's own visibility is kept.
        GMerInfoModel gMerInfoModel = (GMerInfoModel) getIntent().getSerializableExtra("data");
        if (gMerInfoModel != null) {
            llBillingState.setVisibility(gMerInfoModel.getAgentLevel() <= 1 ? View.VISIBLE : View.GONE);
        }
        // This sets up the refresh listeners and the adapter, and it also starts an automatic
        // refresh that loads through the refresh listener.
        initRefreshLayout();
    }

    @Override
    public void onBillsLoaded(ProfitBillingListModel model, boolean reset) {
        // A reset empties the list before adding the page, as after a refresh or a new filter.
        // Otherwise the page is appended for load-more.
        if (reset) {
            rows.clear();
        }
        rows.addAll(model.getRows());

        // Example: with a total of 25 and pages of 10, 5 and 10 rows, the list holds 10, then 20,
        // so more data is allowed. At 25 rows load-more is switched off.
        if (rows.size() >= model.getTotal()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of 0 shows the empty view and hides the list, and any positive total shows the
        // list.
        noDataView.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(model.getTotal() <= 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // The month text is written before it is read back, because loadBills takes its month from
        // tv_date. The state text is whatever the layout or an earlier pick left there.
        tv_date.setText(DateUtils2.getLastMonthChinese());
        presenter.loadBills(tv_date.getText().toString(), tv_billing_state.getText().toString(), true, true);
    }

    @Override
    public ProfitBillingListPresenter createPresenter() {
        return new ProfitBillingListPresenter();
    }

    public final void initRefreshLayout() {
        // Load-more passes false and pull-to-refresh passes true as the third argument, the flag
        // that initData and both pickers also set to true. The fourth argument is false for both
        // gestures.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.loadBills(tv_date.getText().toString(), tv_billing_state.getText().toString(), false, false));
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadBills(tv_date.getText().toString(), tv_billing_state.getText().toString(), true, false));
        // Fires the refresh listener set just above, so the first gesture-driven load uses the
        // current filter texts.
        refreshLayout.autoRefresh();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The item callback gives the tapped row's detail list, or null when none has been
        // fetched. Null asks the presenter to load the details by position and bill id; otherwise
        // the row is toggled at once.
        recycler.setAdapter(adapter = new ProfitBillingListAdapter(this, R.layout.item_profit_billing_list, rows, (position, id, profitBillingListDetailModel) -> {
            if (profitBillingListDetailModel == null) {
                presenter.loadBillDetail(position, id);
            } else {
                showBillDetails(profitBillingListDetailModel, position);
            }
        }));
    }

    //展开详情判断
    @Override
    public void showBillDetails(List<ProfitBillingListDetailModel> profitBillingListDetailModel, int position) {
        // Toggles the tapped row. An expanded row collapses and keeps its details, and a collapsed
        // row takes the new details and becomes the only expanded one.
        ProfitBillingListModel.RowsDTO detail = rows.get(position);
        if (detail.isExpand()) {
            detail.setExpand(false);
        } else {
            detail.setProfitBillingListDetailModel(profitBillingListDetailModel);
            // This method leaves at most one row expanded, and the tapped row is not expanded at
            // this point. Stopping at the first expanded row is therefore enough to close the
            // other one.
            for (ProfitBillingListModel.RowsDTO rowsDTO : rows) {
                if (rowsDTO.isExpand()) {
                    rowsDTO.setExpand(false);
                    break;
                }
            }
            detail.setExpand(true);
        }
        adapter.notifyDataSetChanged();
    }

    public final void showDatePicker() {
        if (datePicker == null) {
            datePicker = new TimePickerHelper();
            datePicker.setListener((date, v) -> {
                // A null pick changes nothing. Otherwise the date is formatted as a four-digit
                // year and two-digit month with Chinese year and month markers, shown in tv_date,
                // and the list reloads with the same flags as initData.
                if (date != null) {
                    String format = DateUtils2.formatDateWithPattern(date, "yyyy年MM月");
                    tv_date.setText(format);
                    presenter.loadBills(format, tv_billing_state.getText().toString(), true, true);
                }
            });
        }
        datePicker.showDatePicker(this, selectedDate, false, R.layout.picker_billing_date);
    }

    //账单状态筛选
    public final void showStatePicker() {
        // Closes any picker still showing before a fresh one replaces the field below.
        if (statePicker != null) {
            statePicker.dismiss();
        }
        statePicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // options1 indexes presenter.paymentStatuses, the same list given to setPicker below, so the
            // index and the text stay in step.
            tv_billing_state.setText(presenter.paymentStatuses.get(options1));
            presenter.loadBills(tv_date.getText().toString(), presenter.paymentStatuses.get(options1), true, true);
        }).setItemVisibleCount(4).setDividerColor(Color.TRANSPARENT).setSubmitColor(getResources().getColor(R.color.color_1A54F1)).setTextColorCenter(getResources().getColor(R.color.color_222222)).setTextColorOut(getResources().getColor(R.color.color_999999)).setLineSpacingMultiplier(2.5f).setSelectItemBgColor(getResources().getColor(R.color.color_F2F5FE)).setLayoutRes(R.layout.picker_billing_state, v -> {
            // The custom layout replaces the library's own title and buttons, so submit and cancel
            // are wired here by hand.
            TextView title = (TextView) v.findViewById(R.id.title);
            TextView tvSubmit = (TextView) v.findViewById(R.id.tvSubmit);
            tvSubmit.setTextColor(getResources().getColor(R.color.color_1A54F1));
            TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
            title.setText("账单状态");

            tvSubmit.setOnClickListener(v13 -> {
                // returnData runs the select callback above with the current wheel position, and
                // dismiss then closes the dialog.
                statePicker.returnData();
                statePicker.dismiss();
            });

            tvCancel.setOnClickListener(v1 -> statePicker.dismiss());
        }).build();

        final Dialog mDialog = statePicker.getDialog();

        // Pins the picker container full width to the bottom of the dialog, and the window slides
        // in with a light dim.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;

            statePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.zentalix.tgm.agent.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // The options are set after build from the same list that the select callback indexes.
        statePicker.setPicker(presenter.paymentStatuses);
        statePicker.show();
    }

    @Override
    public void hideLoading() {
        // Ends whichever refresh or load-more animation was running before the base class hides
        // its loading indicator.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        super.hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_billing_list;
    }
}
