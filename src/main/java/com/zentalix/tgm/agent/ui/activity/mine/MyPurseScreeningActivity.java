/*
 * Edits a wallet filter and returns it to the caller. initStatusBar reads the incoming filter,
 * then builds one checkbox per entry of CHANGE_TYPES and FUNDS_TYPES in array order, and calls
 * showFilters to draw every box and the date text from the fields. Change-type clicks, the date
 * dialog and reset all update the fields and then redraw. Funds clicks only update the list,
 * because the box already shows its own toggled state. Confirm packs the fields into a result with
 * RESULT_OK under the same keys.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.dialog.CalendarRangeDialog;
import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;

/**
 * 我的钱包 - 筛选: the change type (one of all, in, out, frozen, thawed), the fund types (any
 * number) and a date range of the wallet entries. It is given the current filter as the extras
 * "changeType" (-1 = all), "startTime", "endTime" and "fundsType" (a list of type codes as text)
 * and hands the edited filter back under the same keys.
 */
public class MyPurseScreeningActivity extends BaseActivity {

    /** -1 (all) and the change types AmountFormat.getTypeLabel names. */
    public static final int[] CHANGE_TYPES = {-1, 1, 2, 3, 4};
    /** The fund types AmountFormat.getTypeDescription names. */
    public static final int[] FUNDS_TYPES = {3, 4, 5, 6, 7, 8, 9, 1, 2, 21, 22};

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.changeTypeLayout)
    public LinearLayout changeTypeLayout;
    @BindView(R.id.fundsTypeLayout)
    public LinearLayout fundsTypeLayout;
    @BindView(R.id.time)
    public TextView time;

    /**
     * -1 means all; it is also the value used when the extra is missing.
     */
    public int changeType = -1;
    public String startTime;
    public String endTime;
    /**
     * Fund type codes as text, such as "3". It is an ArrayList so it can go back out as a
     * Serializable extra.
     */
    public ArrayList<String> fundsTypes = new ArrayList<>();
    /**
     * Index i belongs to CHANGE_TYPES[i]; showFilters relies on this order.
     */
    public List<CheckBox> changeTypeBoxes = new ArrayList<>();
    /**
     * Index i belongs to FUNDS_TYPES[i]; showFilters relies on this order.
     */
    public List<CheckBox> fundsTypeBoxes = new ArrayList<>();
    public CalendarRangeDialog filterDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_purse_screening;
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
        changeType = intent.getIntExtra("changeType", -1);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        // Unchecked cast of the incoming list; a missing extra gives null and leaves the list
        // empty.
        List<String> given = (List<String>) intent.getSerializableExtra("fundsType");
        if (given != null) {
            fundsTypes.addAll(given);
        }
        for (int type : CHANGE_TYPES) {
            CheckBox box = new CheckBox(this);
            box.setText(type == -1 ? "全部" : AmountFormat.getTypeLabel(type));
            // Change types act like radio buttons: a click selects that type and showFilters
            // unchecks the others, so clicking the checked box keeps it checked.
            box.setOnClickListener(v -> selectChangeType(type));
            changeTypeLayout.addView(box);
            changeTypeBoxes.add(box);
        }
        for (int type : FUNDS_TYPES) {
            CheckBox box = new CheckBox(this);
            box.setText(AmountFormat.getTypeDescription(type));
            // By the time the listener runs, the click has already toggled the box, so isChecked
            // is its new state.
            box.setOnClickListener(v -> toggleFundsType(String.valueOf(type), ((CheckBox) v).isChecked()));
            fundsTypeLayout.addView(box);
            fundsTypeBoxes.add(box);
        }
        showFilters();
    }

    public final void showFilters() {
        for (int i = 0; i < CHANGE_TYPES.length; i++) {
            // Exactly one box is checked when changeType is in the array; an unknown incoming
            // value leaves them all unchecked.
            changeTypeBoxes.get(i).setChecked(CHANGE_TYPES[i] == changeType);
        }
        for (int i = 0; i < FUNDS_TYPES.length; i++) {
            fundsTypeBoxes.get(i).setChecked(fundsTypes.contains(String.valueOf(FUNDS_TYPES[i])));
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Both ends are needed. Dashes become dots, so "a-b" shows as "a.b"; with either end
            // missing the text is cleared.
            time.setText(startTime.replaceAll("-", ".") + " - " + endTime.replaceAll("-", "."));
        } else {
            time.setText("");
        }
    }

    public final void selectChangeType(int type) {
        changeType = type;
        showFilters();
    }

    public final void toggleFundsType(String type, boolean checked) {
        // Removing first and then adding back when checked keeps each code in the list at most
        // once; unchecking removes it, and rechecking moves it to the end.
        fundsTypes.remove(type);
        if (checked) {
            fundsTypes.add(type);
        }
    }

    public final void showDateDialog() {
        // Closes any earlier dialog before a new one replaces it.
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        filterDialog = new CalendarRangeDialog(activity, startTime, endTime,
                DateUtils2.formatDateDots(ConfigPrefs.getString("register")), false, 2131951974);
        // The chosen range is drawn before the dialog closes.
        filterDialog.onOnclickListener((beginDate, endDate) -> {
            startTime = beginDate;
            endTime = endDate;
            showFilters();
            filterDialog.dismiss();
        });
        filterDialog.show();
    }

    @OnClick({R.id.reset, R.id.confirm, R.id.time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset:
                // Reset uses empty strings, not null; showFilters treats these as no range, and a
                // confirm afterwards sends the empty strings back.
                changeType = -1;
                startTime = "";
                endTime = "";
                fundsTypes.clear();
                showFilters();
                break;
            case R.id.confirm:
                // Same keys as the incoming extras, so the caller can read its filter back
                // unchanged.
                Intent data = new Intent();
                data.putExtra("changeType", changeType);
                data.putExtra("startTime", startTime);
                data.putExtra("endTime", endTime);
                data.putExtra("fundsType", fundsTypes);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.time:
                showDateDialog();
                break;
            default:
                break;
        }
    }
}
