/*
 * A filter screen for lost merchants, or for about-to-be-lost ones when isPrepare is set. It reads
 * the current filters from the launching intent and shows them. The user can pick a direct agent,
 * a subordinate agent or a salesman through child screens with request codes 100, 101 and 102, or
 * a date range through a calendar dialog. onActivityResult stores each pick. Reset empties every
 * filter. Submit writes all filters back into the same intent and finishes with result code 999.
 * No presenter is used.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.BusinessManagerScreeningActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.CalendarRangeDialog;

import app.util.ActivityLauncher;
import app.util.StatusBarUtil;

import app.base.BasePresenter;

/**
 * 流失商户筛选
 */
public class MerchantLossScreeningActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_policy)
    public TextView tvPolicy;
    @BindView(R.id.tv_manager)
    public TextView tvManager;
    @BindView(R.id.tv_salesmanr)
    public TextView tvSalesmanr; //业务经理
    @BindView(R.id.tv_submitdate)
    public TextView tv_submitdate; //时间选择

    /**
     * These hold the current selection and are sent back unchanged on submit unless a pick, the
     * dialog or reset replaces them.
     */
    public String salesmanId = "";
    public String salesmanName = "";
    public String childAgentId = "";
    public String childAgentInfo = "";
    public String subsetAgentId = "";
    public String subsetAgentInfo = "";
    /**
     * These are dash-separated date strings. They are also handed to the calendar dialog as its
     * starting range.
     */
    public String startTime, endTime;
    public CalendarRangeDialog dateDialog;
    /**
     * This flag only chooses the title, but it travels back on submit because the same intent is
     * reused.
     */
    public boolean isPrepare;

    @Override
    public int getLayoutId() {
        return 2131558493;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // This runs after the titlebar is set up, so the title chosen from isPrepare replaces any
        // earlier one.
        loadIntentData();
    }

    public final void loadIntentData() {
        Intent intent = getIntent();
        // With no intent, the empty-string defaults stay and the labels are not filled.
        if (intent == null) return;
        isPrepare = intent.getBooleanExtra("isPrepare", false);
        startTime = intent.getStringExtra("sTime");
        endTime = intent.getStringExtra("eTime");
        childAgentId = intent.getStringExtra("childAgentId");
        childAgentInfo = intent.getStringExtra("childAgentInfo");
        subsetAgentId = intent.getStringExtra("subsetAgentId");
        subsetAgentInfo = intent.getStringExtra("subsetAgentInfo");
        salesmanId = intent.getStringExtra("salesmanId");
        salesmanName = intent.getStringExtra("salesmanName");

        // The date label is shown only when both ends are present. Dashes inside the dates become
        // dots so a dash can separate the two ends.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tv_submitdate.setText(startTime.replaceAll("-", ".") + "-" + endTime.replaceAll("-", "."));
        }
        tvPolicy.setText(childAgentInfo);
        tvManager.setText(subsetAgentInfo);
        tvSalesmanr.setText(salesmanName);
        titlebarView.setTitle(isPrepare ? "预流失商户筛选" : "流失商户筛选");
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen never makes requests.
        return null;
    }

    @OnClick({R.id.reset, R.id.submit_btn, R.id.tv_submitdate, R.id.tv_policy, R.id.tv_manager, R.id.tv_salesmanr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_policy:
                // Request code 100 with isDrrect true picks a direct agent. onActivityResult maps
                // code 100 back to the childAgent fields.
                ActivityLauncher.from(activity).setTargetClass(DirectSubordinateActivity.class).
                        putBoolean2("isDrrect", true).
                        putString2("id", childAgentId).
                        putString2("name", childAgentInfo).
                        setRequestCode(100).start();
                break;
            case R.id.tv_manager:
                // The same picker, with isDrrect false and code 101, fills the subsetAgent fields
                // instead.
                ActivityLauncher.from(activity).setTargetClass(DirectSubordinateActivity.class).
                        putBoolean2("isDrrect", false).
                        putString2("id", subsetAgentId).
                        putString2("name", subsetAgentInfo).
                        setRequestCode(101).start();
                break;
            case R.id.tv_salesmanr:
                // Code 102 opens the salesman picker. Its result comes back under different keys
                // than the ones sent here.
                ActivityLauncher.from(activity).setTargetClass(BusinessManagerScreeningActivity.class).
                        putString2("salesmanId", salesmanId).
                        putString2("salesmanName", salesmanName).
                        setRequestCode(102).start();
                break;
            case R.id.tv_submitdate:
                showDatePicker();
                break;
            case R.id.reset:
                clearFilters();
                break;
            case R.id.submit_btn:
                submitFilters();
                break;
        }
    }

    public final void showDatePicker() {
        // Any open dialog is dismissed before a new one is made, so at most one is showing.
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        dateDialog = new CalendarRangeDialog(activity, startTime, endTime, false, 2131951974);
        dateDialog.onOnclickListener(this::setDateRange);
        dateDialog.show();
    }

    private void setDateRange(String startTime, String endTime) {
        // Both values must be empty to clear the filter. If only one is empty, the pair is still
        // stored and shown.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            this.startTime = "";
            this.endTime = "";
            tv_submitdate.setText("");
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
            tv_submitdate.setText(this.startTime.replaceAll("-", ".") + " - " + this.endTime.replaceAll("-", "."));
        }
        // The dialog closes after every choice, including a clear.
        dateDialog.dismiss();
    }

    public final void clearFilters() {
        // Ids and names become null while the times become empty strings, and submitFilters passes
        // them on in that form.
        salesmanId = null;
        salesmanName = null;
        childAgentId = null;
        childAgentInfo = null;
        subsetAgentId = null;
        subsetAgentInfo = null;
        startTime = "";
        endTime = "";
        tvPolicy.setText("");
        tvManager.setText("");
        tvSalesmanr.setText("");
        tv_submitdate.setText("");
    }

    /*提交筛选条件*/
    public final void submitFilters() {
        // Reusing the launching intent means any extra not rewritten here, such as isPrepare, goes
        // back unchanged.
        Intent act = getIntent();
        act.putExtra("salesmanId", salesmanId);
        act.putExtra("salesmanName", salesmanName);
        act.putExtra("childAgentId", childAgentId);
        act.putExtra("childAgentInfo", childAgentInfo);
        act.putExtra("subsetAgentId", subsetAgentId);
        act.putExtra("subsetAgentInfo", subsetAgentInfo);
        act.putExtra("sTime", startTime);
        act.putExtra("eTime", endTime);
        // The caller must check for result code 999 to read the filters.
        setResult(999, act);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen that returns no data leaves the filters as they were.
        if (data == null) return;

        if (requestCode == 101) {
            subsetAgentId = data.getStringExtra("id");
            subsetAgentInfo = data.getStringExtra("name");
            // The fields are assigned even when the returned id is empty, but the label changes
            // only for a non-empty id. So an empty pick clears the value while the old text stays
            // visible.
            if (!TextUtils.isEmpty(subsetAgentId)) tvManager.setText(subsetAgentInfo);
        } else if (requestCode == 102) {
            // The salesman picker returns its choice under "Sid" and "Sname", not the keys it was
            // launched with.
            salesmanId = data.getStringExtra("Sid");
            salesmanName = data.getStringExtra("Sname");
            if (!TextUtils.isEmpty(salesmanId)) tvSalesmanr.setText(salesmanName);
        } else if (requestCode == 100) {
            childAgentId = data.getStringExtra("id");
            childAgentInfo = data.getStringExtra("name");
            if (!TextUtils.isEmpty(childAgentId)) tvPolicy.setText(childAgentInfo);
        }
    }
}
