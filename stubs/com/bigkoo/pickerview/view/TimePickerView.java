/**
 * Stand-in for Android-PickerView (com.contrarywind, not served here): the date/time picker. One
 * column per field switched on by the type array (year, month, day, hour, minute, second), limited
 * to the range date (default 1900..2100); the submit button (or returnData()) hands the chosen
 * Date to the OnTimeSelectListener. Fields without a column keep the value of the start date.
 */
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final Column[] columns = new Column[6];
    /** Current value per field; month is 1-based. */
    private final int[] values = new int[6];
    private final int[] min = new int[6];
    private final int[] max = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        start = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : of(1900, 1, 1);
        Calendar endDefault = of(2100, 12, 31);
        endDefault.set(Calendar.HOUR_OF_DAY, 23);
        endDefault.set(Calendar.MINUTE, 59);
        endDefault.set(Calendar.SECOND, 59);
        end = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : endDefault;
        initViews();
        for (int f = 0; f < 6; f++) {
            if (pickerOptions.type != null && f < pickerOptions.type.length && pickerOptions.type[f]) {
                final int field = f;
                columns[f] = addColumn();
                // With no labels given, the columns show bare numbers; the library falls back to
                // its own year, month, day, hour, minute and second labels.
                if (pickerOptions.labels != null && f < pickerOptions.labels.length) {
                    columns[f].setLabel(pickerOptions.labels[f]);
                }
                columns[f].setOnSelectedListener(index -> onColumnSelected(field, index));
            }
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private static Calendar of(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c;
    }

    @Override
    protected View buildHeaderExtra() {
        if (!mPickerOptions.longVisible) {
            return null;
        }
        TextView btnLong = new TextView(context);
        btnLong.setText("长期");
        btnLong.setTextColor(mPickerOptions.textColorConfirm);
        btnLong.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        int pad = dp(12);
        btnLong.setPadding(pad, 0, pad, 0);
        btnLong.setOnClickListener(v -> {
            if (mPickerOptions.longTimeSelectListener != null) {
                mPickerOptions.longTimeSelectListener.onLongTimeSelect();
            }
            dismiss();
        });
        return btnLong;
    }

    /** Selects the given date, clamped into the range. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        values[YEAR] = c.get(Calendar.YEAR);
        values[MONTH] = c.get(Calendar.MONTH) + 1;
        values[DAY] = c.get(Calendar.DAY_OF_MONTH);
        values[HOUR] = c.get(Calendar.HOUR_OF_DAY);
        values[MINUTE] = c.get(Calendar.MINUTE);
        values[SECOND] = c.get(Calendar.SECOND);
        refresh(YEAR);
    }

    private void onColumnSelected(int field, int index) {
        values[field] = min[field] + index;
        refresh(field + 1);
    }

    /** Recomputes the bounds of the fields from 'from' on, clamps their values and updates the columns. */
    private void refresh(int from) {
        for (int f = Math.max(from, 0); f < 6; f++) {
            boolean atStart = true, atEnd = true;
            for (int g = 0; g < f; g++) {
                atStart &= values[g] == field(start, g);
                atEnd &= values[g] == field(end, g);
            }
            int lo, hi;
            switch (f) {
                case YEAR:
                    lo = start.get(Calendar.YEAR);
                    hi = end.get(Calendar.YEAR);
                    break;
                case MONTH:
                    lo = 1;
                    hi = 12;
                    break;
                case DAY:
                    lo = 1;
                    Calendar m = of(values[YEAR], values[MONTH], 1);
                    hi = m.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case HOUR:
                    lo = 0;
                    hi = 23;
                    break;
                default:
                    lo = 0;
                    hi = 59;
                    break;
            }
            if (f != YEAR) {
                if (atStart) {
                    lo = Math.max(lo, field(start, f));
                }
                if (atEnd) {
                    hi = Math.min(hi, field(end, f));
                }
            }
            min[f] = lo;
            max[f] = Math.max(lo, hi);
            values[f] = Math.max(min[f], Math.min(values[f], max[f]));
            if (columns[f] != null) {
                List<String> texts = new ArrayList<>();
                for (int v = min[f]; v <= max[f]; v++) {
                    // Single digits show without a leading zero, where the library's wheel pads
                    // them, as in 05.
                    texts.add(String.valueOf(v));
                }
                columns[f].setItems(texts);
                columns[f].setCurrentItem(values[f] - min[f]);
            }
        }
    }

    private static int field(Calendar c, int f) {
        switch (f) {
            case YEAR:
                return c.get(Calendar.YEAR);
            case MONTH:
                return c.get(Calendar.MONTH) + 1;
            case DAY:
                return c.get(Calendar.DAY_OF_MONTH);
            case HOUR:
                return c.get(Calendar.HOUR_OF_DAY);
            case MINUTE:
                return c.get(Calendar.MINUTE);
            default:
                return c.get(Calendar.SECOND);
        }
    }

    private Date currentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[YEAR], values[MONTH] - 1, values[DAY], values[HOUR], values[MINUTE], values[SECOND]);
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(currentDate(), clickView);
        }
    }
}
