/*
 * Holds the profit-list filters in fields and widgets between the caller's extras and the result
 * intent. initStatusBar reads the extras into the fields and edit texts, then
 * refreshStatisticsType and refreshTransTypes draw the two check-box groups from statisticsType
 * and transTypes. Every click goes through onClick, which either updates the fields and redraws,
 * opens the date dialog, resets everything, or submits. submit reads the merchant and order number
 * from the edit texts and the dates and policy from the fields. It reads the types from the ticked
 * boxes, not from transTypes.
 */
package com.zentalix.tgm.agent.ui.activity.income;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;

import app.base.BasePresenter;
import app.dialog.CalendarRangeDialog;
import app.util.StatusBarUtil;

/**
 * 交易分润筛选
 * The filters of TransactionActivity's profit list: merchant (name or number), order number,
 * the date range, whether days count by profit date (statisticsType 0) or payment date (1), and
 * the transaction types (transTypes; [0] is every type). It is given the current filters as
 * extras and hands the chosen ones back under the same keys (request code 101); the event
 * policy chosen before is kept until reset.
 */
public class TransactionScreeningActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.merchant_info)
    public EditText merchantInfoEdit;
    @BindView(R.id.order_no)
    public EditText orderNoEdit;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.end_time)
    public TextView endTime;
    @BindView(R.id.event_policy)
    public TextView eventPolicy;
    @BindView(R.id.profit_date)
    public CheckBox profitDate;
    @BindView(R.id.pay_date)
    public CheckBox payDate;
    @BindView(R.id.type_all)
    public CheckBox typeAll;
    @BindView(R.id.type_wechat)
    public CheckBox typeWechat;
    @BindView(R.id.type_alipay)
    public CheckBox typeAlipay;
    @BindView(R.id.type_unionpay)
    public CheckBox typeUnionpay;
    @BindView(R.id.type_debit)
    public CheckBox typeDebit;
    @BindView(R.id.type_credit)
    public CheckBox typeCredit;

    /**
     * Kept in fields rather than read back from startTime and endTime, so submit and the next date
     * dialog use the range last picked. Reset makes them empty strings, not null.
     */
    public String statisticsTimeStart;
    public String statisticsTimeEnd;
    /**
     * Passed back untouched unless reset. An empty name is shown as 全部.
     */
    public String activityPolicyId;
    public String activityPolicyName;
    /**
     * Either 0 or 1. It is read with a default of 0, so a caller that sends nothing gets profit
     * date.
     */
    public int statisticsType;
    /**
     * Only the codes the boxes test (0, 1, 2, 3, 6 and 8) change the ticks. Paired codes such as 4
     * or 9 may sit in the list but refreshTransTypes does not look at them.
     */
    public ArrayList<Integer> transTypes = new ArrayList<>();
    public CalendarRangeDialog timeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_screening;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        Intent intent = getIntent();
        merchantInfoEdit.setText(intent.getStringExtra("merchantInfo"));
        orderNoEdit.setText(intent.getStringExtra("orderNo"));
        statisticsTimeStart = intent.getStringExtra("statisticsTimeStart");
        statisticsTimeEnd = intent.getStringExtra("statisticsTimeEnd");
        activityPolicyId = intent.getStringExtra("activityPolicyId");
        activityPolicyName = intent.getStringExtra("activityPolicyName");
        statisticsType = intent.getIntExtra("statisticsType", 0);
        // The extra is cast without a check. A null extra leaves the list empty, which reads as
        // every type.
        ArrayList<Integer> given = (ArrayList<Integer>) intent.getSerializableExtra("transTypes");
        if (given != null) {
            transTypes.addAll(given);
        }
        startTime.setText(statisticsTimeStart);
        endTime.setText(statisticsTimeEnd);
        eventPolicy.setText(TextUtils.isEmpty(activityPolicyName) ? "全部" : activityPolicyName);
        refreshStatisticsType();
        refreshTransTypes();
    }

    public final void refreshStatisticsType() {
        // Both boxes are set from the one value, so they work as a pair with exactly one of them
        // ticked.
        profitDate.setChecked(statisticsType == 0);
        payDate.setChecked(statisticsType == 1);
    }

    /** Checks the boxes of the chosen types; an empty choice or [0] is every type. */
    public final void refreshTransTypes() {
        // Example: [3, 4] ticks only UnionPay. [0, 1] ticks only 全部, because the presence of 0
        // wins over every other code.
        boolean all = transTypes.isEmpty() || transTypes.contains(0);
        typeAll.setChecked(all);
        typeWechat.setChecked(!all && transTypes.contains(1));
        typeAlipay.setChecked(!all && transTypes.contains(2));
        typeUnionpay.setChecked(!all && transTypes.contains(3));
        typeDebit.setChecked(!all && transTypes.contains(6));
        typeCredit.setChecked(!all && transTypes.contains(8));
    }

    /** The transaction types of the ticked boxes (the codes a box stands for, in order). */
    public final ArrayList<Integer> chosenTransTypes() {
        // Example: UnionPay and credit ticked gives [3, 4, 8, 9], and nothing ticked gives [0].
        // The 全部 box itself is never read; when it is ticked the others are clear, so the result
        // is [0].
        ArrayList<Integer> types = new ArrayList<>();
        if (typeWechat.isChecked()) types.add(1);
        if (typeAlipay.isChecked()) {
            types.add(2);
        }
        if (typeUnionpay.isChecked()) {
            types.add(3);
            types.add(4);
        }
        if (typeDebit.isChecked()) {
            types.add(6);
            types.add(7);
        }
        if (typeCredit.isChecked()) {
            types.add(8);
            types.add(9);
        }
        if (types.isEmpty()) {
            types.add(0);
        }
        return types;
    }

    public final void showTimeDialog() {
        // A dialog still open from an earlier tap is dismissed, so only one is ever shown. The new
        // one starts from the range held in the fields.
        if (timeDialog != null) timeDialog.dismiss();
        timeDialog = new CalendarRangeDialog(activity, statisticsTimeStart, statisticsTimeEnd, true, R.style.custom_dialog2);
        timeDialog.onOnclickListener((start, end) -> {
            // Only a picked range changes the fields and labels. The dialog is closed here, after
            // both are updated.
            statisticsTimeStart = start;
            statisticsTimeEnd = end;
            startTime.setText(start);
            endTime.setText(end);
            timeDialog.dismiss();
        });
        timeDialog.show();
    }

    /**
     * Clears every field to empty strings and redraws both groups. statisticsType 0 and an empty
     * list tick profit date and 全部.
     */
    public final void resetFilters() {
        merchantInfoEdit.setText("");
        orderNoEdit.setText("");
        statisticsTimeStart = "";
        statisticsTimeEnd = "";
        startTime.setText("");
        endTime.setText("");
        activityPolicyId = "";
        activityPolicyName = "";
        eventPolicy.setText("全部");
        statisticsType = 0;
        transTypes.clear();
        refreshStatisticsType();
        refreshTransTypes();
    }

    /** Hands the filters back to TransactionActivity. */
    public final void submit() {
        Intent intent = new Intent();
        // The text is trimmed, so a field of spaces is sent as an empty string.
        intent.putExtra("merchantInfo", merchantInfoEdit.getText().toString().trim());
        intent.putExtra("orderNo", orderNoEdit.getText().toString().trim());
        intent.putExtra("statisticsTimeStart", statisticsTimeStart);
        intent.putExtra("statisticsTimeEnd", statisticsTimeEnd);
        intent.putExtra("activityPolicyId", activityPolicyId);
        intent.putExtra("activityPolicyName", activityPolicyName);
        intent.putExtra("statisticsType", statisticsType);
        // The types come from the boxes as they are now; onClick keeps the boxes in step with
        // transTypes.
        intent.putExtra("transTypes", chosenTransTypes());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.reset, R.id.search, R.id.start_time, R.id.end_time, R.id.profit_date, R.id.pay_date,
            R.id.type_all, R.id.type_wechat, R.id.type_alipay, R.id.type_unionpay, R.id.type_debit, R.id.type_credit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reset) {
            resetFilters();
        } else if (id == R.id.search) {
            submit();
        } else if (id == R.id.start_time || id == R.id.end_time) {
            showTimeDialog();
        } else if (id == R.id.profit_date || id == R.id.pay_date) {
            // A CheckBox toggles itself before the click arrives. The redraw then forces the
            // clicked box on and the other off, so tapping the box that is already ticked leaves
            // it ticked.
            statisticsType = id == R.id.profit_date ? 0 : 1;
            refreshStatisticsType();
        } else if (id == R.id.type_all) {
            // Clearing the list, rather than adding 0, makes refreshTransTypes tick 全部 and clear
            // the rest. This holds even when the tap had just unticked 全部.
            transTypes.clear();
            refreshTransTypes();
        } else {
            // A single type unticks "all"; unticking the last type ticks it again.
            transTypes = chosenTransTypes();
            // The clicked box has already toggled, so chosenTransTypes sees its new state. For
            // example, ticking WeChat while 全部 is ticked gives [1], and the redraw then clears 全部.
            refreshTransTypes();
        }
    }
}
