/*
 * Collects transaction search filters (free text, a salesman and a direct subordinate chosen on
 * picker screens, and one of five time ranges) and opens the results screen with them as intent
 * extras. `timeStatus` holds the chosen range. `refreshTimeOption` makes the checkboxes match it,
 * shows the custom-date row only for range 5, and wipes any stored dates on every call. The picker
 * screens send their choices back through `onActivityResult` under request codes 101 and 102. Some
 * rows are hidden at start depending on the stored user type.
 */
package com.zentalix.tgm.agent.ui.activity.resultsummary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.CalendarRangeDialog;
import app.base.BasePresenter;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.BusinessManagerScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.data.DirectSubordinateActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

/**
 * 交易管理筛选
 */
public class TransactionManagementScreeningActivity extends BaseActivity{


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.business_information)
    public EditText businessInformation;
    @BindView(R.id.business_manager)
    public TextView businessManager;
    @BindView(R.id.directly_under_the_lower)
    public TextView directlyUnderTheLower;
    @BindView(R.id.time_lin)
    public LinearLayout timeLin;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.end_time)
    public TextView endTime;
    @BindView(R.id.today)
    public CheckBox today;
    @BindView(R.id.yesterday)
    public CheckBox yesterday;
    @BindView(R.id.this_week)
    public CheckBox thisWeek;
    @BindView(R.id.this_month)
    public CheckBox thisMonth;
    @BindView(R.id.custom)
    public CheckBox custom;
    @BindView(R.id.rl_salesman)
    public RelativeLayout rl_salesman;
    @BindView(R.id.directly_under_the_lower_rel)
    public RelativeLayout directlyUnderTheLowerRel;
    @BindView(R.id.line)
    public TextView line;
    @BindView(R.id.line2)
    public TextView line2;
    /**
     * Salesman selection returned by the picker under request code 102; the id is sent as the
     * `salesmanId` extra on search.
     */
    public String salesmanId = "";
    public String salesmanName = "";
    /**
     * Subordinate selection returned by the picker under request code 101; the id is sent as the
     * `agentId` extra on search.
     */
    public String agentId = "";
    public String agentName = "";
    public int userType;
    /**
     * Custom range bounds, set only through the calendar dialog and reset to empty whenever a time
     * option is refreshed.
     */
    public String startTimeValue;
    public String endTimeValue;
    // 1 today, 2 yesterday, 3 this week, 4 this month, 5 custom range
    public int timeStatus = 1;
    /**
     * At most one dialog is kept; any earlier one is dismissed before a new one replaces it.
     */
    public CalendarRangeDialog customTimeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_management_screening;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this,true,true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Row visibility follows the user type: 2 hides the salesman row, the subordinate row and
        // both divider lines; 5 hides only the salesman row and `line2`; any other value shows
        // everything.
        userType = ConfigPrefs.getInt("userType");
        rl_salesman.setVisibility(userType == 2 || userType == 5 ? View.GONE : View.VISIBLE);
        directlyUnderTheLowerRel.setVisibility(userType == 2 ? View.GONE : View.VISIBLE);
        line.setVisibility(userType == 2 ? View.GONE : View.VISIBLE);
        line2.setVisibility((userType == 2 || userType == 5) ? View.GONE : View.VISIBLE);
    }

    /**
     * Unchecks all five boxes and then checks the one for `timeStatus`, so they behave as a
     * single-choice group. Clearing the dates here means switching to a preset drops any custom
     * range. Picking custom opens the dialog at once with empty bounds. A value outside 1 to 5
     * leaves no box checked.
     */
    public final void refreshTimeOption() {
        today.setChecked(false);
        yesterday.setChecked(false);
        thisWeek.setChecked(false);
        thisMonth.setChecked(false);
        custom.setChecked(false);
        startTimeValue = "";
        endTimeValue = "";
        startTime.setText("");
        endTime.setText("");
        timeLin.setVisibility(timeStatus == 5 ? View.VISIBLE : View.GONE);
        if (timeStatus == 1) {
            today.setChecked(true);
        } else if (timeStatus == 2) {
            yesterday.setChecked(true);
        } else if (timeStatus == 3) {
            thisWeek.setChecked(true);
        } else if (timeStatus == 4) {
            thisMonth.setChecked(true);
        } else if (timeStatus == 5) {
            custom.setChecked(true);
            showCustomTimeDialog();
        }
    }

    /**
     * The dialog is built with the current bounds, so reopening it from a date field starts from
     * the range already chosen.
     */
    public final void showCustomTimeDialog() {
        if (customTimeDialog != null) customTimeDialog.dismiss();
        customTimeDialog = new CalendarRangeDialog(activity, startTimeValue, endTimeValue, false, R.style.custom_dialog2);
        customTimeDialog.onOnclickListener((updatedStartTime, updatedEndTime) -> applyCustomTime(updatedStartTime, updatedEndTime));
        customTimeDialog.show();
    }

    /**
     * Only the case where both bounds are empty is treated as clearing. If only one is given, for
     * example a start with an empty end, both values are stored as they came back. The dialog is
     * dismissed either way.
     */
    private void applyCustomTime(String updatedStartTime, String updatedEndTime) {
        if (TextUtils.isEmpty(updatedStartTime) && TextUtils.isEmpty(updatedEndTime)) {
            startTimeValue = "";
            endTimeValue = "";
            startTime.setText("");
            endTime.setText("");
        } else {
            startTimeValue = updatedStartTime;
            endTimeValue = updatedEndTime;
            startTime.setText(startTimeValue);
            endTime.setText(endTimeValue);
        }
        customTimeDialog.dismiss();
    }

    /**
     * Puts every filter back to its starting state; `refreshTimeOption` then re-checks "today"
     * because `timeStatus` is back to 1.
     */
    public final void resetFilters() {
        timeStatus = 1;
        salesmanId = "";
        salesmanName = "";
        agentId = "";
        agentName = "";
        startTimeValue = "";
        endTimeValue = "";
        businessManager.setText("");
        businessInformation.setText("");
        directlyUnderTheLower.setText("");
        startTime.setText("");
        endTime.setText("");
        refreshTimeOption();
    }

    /**
     * Search is blocked only when custom is chosen and both bounds are empty; one empty bound
     * still passes. For presets, `sTime` and `eTime` go out as empty strings, since
     * `refreshTimeOption` cleared them. This screen stays on the back stack under the results
     * screen.
     */
    public final void submitSearch() {
        if (timeStatus == 5 && TextUtils.isEmpty(startTimeValue) && TextUtils.isEmpty(endTimeValue)) {
            ToastHelper.showToast(activity, "自定义时间不能为空！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("searchName", businessInformation.getText().toString());
        intent.putExtra("salesmanId", salesmanId);
        intent.putExtra("agentId", agentId);
        intent.putExtra("sTime", startTimeValue);
        intent.putExtra("eTime", endTimeValue);
        intent.putExtra("timeStatus", timeStatus);
        intent.setClass(activity, com.zentalix.tgm.agent.ui.activity.resultsummary.TransactionManageScreeningResultsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent changes nothing.
        if (data == null) return;
        // Subordinate picker result, read from the `id` and `name` keys. The ids are overwritten
        // either way, but the label only changes when the returned id is non-empty.
        if (requestCode == 101) {
            agentId = data.getStringExtra("id");
            agentName = data.getStringExtra("name");
            if (!TextUtils.isEmpty(agentId)) {
                directlyUnderTheLower.setText(agentName);
            }

        } else if (requestCode == 102) {
            // Salesman picker result, read from the `Sid` and `Sname` keys; the label only changes
            // when the id is non-empty.
            salesmanId = data.getStringExtra("Sid");
            salesmanName = data.getStringExtra("Sname");
            if (!TextUtils.isEmpty(salesmanId)) {
                businessManager.setText(salesmanName);
            }

        }
    }

    /**
     * One handler for every clickable view. Each time box sets its code (1 to 5) and then
     * refreshes, so the check state always follows `timeStatus`.
     */
    @OnClick({R.id.reset, R.id.search, R.id.today, R.id.yesterday, R.id.this_week, R.id.this_month, R.id.custom, R.id.business_manager, R.id.directly_under_the_lower,
            R.id.start_time, R.id.end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset:
                resetFilters();
                break;
            case R.id.search:
                submitSearch();
                break;
            case R.id.today:
                timeStatus = 1;
                refreshTimeOption();
                break;
            case R.id.yesterday:
                timeStatus = 2;
                refreshTimeOption();
                break;
            case R.id.this_week:
                timeStatus = 3;
                refreshTimeOption();
                break;
            case R.id.this_month:
                timeStatus = 4;
                refreshTimeOption();
                break;
            case R.id.custom:
                timeStatus = 5;
                refreshTimeOption();
                break;
            case R.id.business_manager:
                // Passes the current salesman selection to the picker; its answer comes back under
                // request code 102.
                ActivityLauncher.from(activity).setTargetClass(BusinessManagerScreeningActivity.class)
                        .putString2("salesmanId", salesmanId)
                        .putString2("salesmanName", salesmanName)
                        .setRequestCode(102).start();
                break;
            case R.id.directly_under_the_lower:
                // The subordinate picker receives the current salesman id and name under the `id`
                // and `name` keys; its answer comes back under request code 101.
                ActivityLauncher.from(activity).setTargetClass(DirectSubordinateActivity.class)
                        .putBoolean2("isDrrect", true)
                        .putString2("id", salesmanId)
                        .putString2("name", salesmanName)
                        .setRequestCode(101).start();
                break;
            // The date fields sit inside `timeLin`, which is only visible in custom mode. Tapping
            // either one reopens the same range dialog.
            case R.id.start_time:
            case R.id.end_time:
                showCustomTimeDialog();
                break;
            default:
                break;
        }
    }
}
