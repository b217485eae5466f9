/*
 * Shows a filter form for withdrawal records: one status picked from four check boxes, plus a date
 * range. restoreFilters copies the launching intent's extras into frozenState, startTime and
 * endTime and reflects them in the views. The click handlers then change those fields.
 * confirmFilters writes them back onto the same intent and returns it with result code 101. The
 * four boxes are always re-derived from frozenState, so they act as a single choice.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.CalendarRangeDialog;

import app.base.BasePresenter;

import app.util.ConfigPrefs;
import app.util.StatusBarUtil;

public class WithdrawalRecordScreeningActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_1)
    public CheckBox btn1;
    @BindView(R.id.btn_2)
    public CheckBox btn2;
    @BindView(R.id.btn_3)
    public CheckBox btn3;
    @BindView(R.id.btn_4)
    public CheckBox btn4;
    @BindView(R.id.time)
    public TextView time;
    /**
     * Status code sent back to the caller: 0 for btn1, 1 for btn2, -1 for btn3, 2 for btn4,
     * defaulting to 0 (btn1).
     */
    public int frozenState = 0;
    /**
     * startTime and endTime stay null when the intent lacks them, and become empty strings after a
     * reset or a cleared dialog.
     */
    public String startTime;
    public String endTime;
    /**
     * Kept so an earlier dialog can be dismissed before a new one opens, and so applyDateRange can
     * close it.
     */
    public CalendarRangeDialog filterDialog;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);

        // Title text as it appears on screen; the right title button does nothing here.
        titlebarView.setTitle("提现记录筛选");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The back arrow closes the screen without calling setResult, so the caller
                // receives no filter data.
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Runs last because it writes into the bound check boxes and time view.
        restoreFilters();
    }

    @Override
    public int getLayoutId() {
        return 2131558546;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Restores the caller's current filters. A missing frozenState yields 0, so btn1 is checked.
     * The date text appears only when both ends are non-empty, with hyphens turned into dots and
     * the two dates joined by "-".
     */
    public final void restoreFilters() {
        android.content.Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        frozenState = intent.getIntExtra("frozenState", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        btn1.setChecked(frozenState == 0);
        btn2.setChecked(frozenState == 1);
        btn3.setChecked(frozenState == -1);
        btn4.setChecked(frozenState == 2);

        if (!android.text.TextUtils.isEmpty(startTime) && !android.text.TextUtils.isEmpty(endTime)) {
            time.setText(startTime.replaceAll("-", ".") + "-" + endTime.replaceAll("-", "."));
        }
    }

    public final void showDateDialog() {
        // Dismisses any dialog still open so that only one exists at a time.
        if (filterDialog != null) {
            filterDialog.dismiss();// 取消弹出
        }
        // The current range is passed as the initial selection, along with the stored "register"
        // value reformatted by DateUtils2.formatDateDots.
        filterDialog = new CalendarRangeDialog(activity, startTime, endTime,
                DateUtils2.formatDateDots(ConfigPrefs.getString("register")), false, 2131951974);
        filterDialog.onOnclickListener((beginDate, endDate) -> applyDateRange(beginDate, endDate));

        filterDialog.show();
    }

    /**
     * When both dates come back empty, the range is cleared to empty strings and blank text.
     * Otherwise both are stored and shown with dots, joined by " - ". The dialog is closed in
     * either case.
     */
    private void applyDateRange(String beginDate, String endDate) {
        if (TextUtils.isEmpty(beginDate) && TextUtils.isEmpty(endDate)) {
            startTime = "";
            endTime = "";
            time.setText("");
        } else {
            startTime = beginDate;
            endTime = endDate;
            time.setText(startTime.replaceAll("-", ".") + " - " + endTime.replaceAll("-", "."));
        }
        filterDialog.dismiss();
    }

    /**
     * Maps a button index to a status code (0→0, 1→1, 2→-1, 3→2) and re-checks all four boxes. For
     * example, index 2 sets -1, leaving only btn3 checked. Because a CheckBox toggles itself on
     * click, resyncing all four keeps a second click on a checked box from unchecking it. Any
     * other index leaves frozenState unchanged.
     */
    public final void selectState(int index) {
        if (index == 0) {
            frozenState = 0;
        } else if (index == 1) {
            frozenState = 1;
        }
        if (index == 2) {
            frozenState = -1;
        }
        if (index == 3) {
            frozenState = 2;
        }
        btn1.setChecked(frozenState == 0);
        btn2.setChecked(frozenState == 1);
        btn3.setChecked(frozenState == -1);
        btn4.setChecked(frozenState == 2);
    }

    /**
     * Clears the status and dates in this screen only; the caller sees them only after confirm.
     */
    public final void resetFilters() {
        frozenState = 0;
        startTime = "";
        endTime = "";
        time.setText("");
        selectState(0);
    }

    /**
     * Reuses the launching intent as the result data, so its other extras go back unchanged. The
     * caller recognises this result by code 101.
     */
    public final void confirmFilters() {
        android.content.Intent intent = getIntent();
        intent.putExtra("frozenState", frozenState);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        setResult(101, intent);
        finish();
    }

    @OnClick({R.id.reset, R.id.confirm, R.id.time,
            R.id.btn_1, R.id.btn_2,
            R.id.btn_3, R.id.btn_4
    })
    public void onClick(View view) {
        // Each check box maps to its position index, which selectState converts to a status code.
        switch (view.getId()) {
            case R.id.reset:
                resetFilters();
                break;
            case R.id.confirm:
                confirmFilters();
                break;
            case R.id.btn_1:
                selectState(0);
                break;
            case R.id.btn_2:
                selectState(1);
                break;
            case R.id.btn_3:
                selectState(2);
                break;
            case R.id.btn_4:
                selectState(3);
                break;
            case R.id.time:
                showDateDialog();
                break;
            default:
                break;
        }
    }
}
