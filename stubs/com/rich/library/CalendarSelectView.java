/**
 * Stand-in for CalendarSelectView (com.rich.library, not served here), in the variant the app uses
 * (range set with a flag, cross-month switch): a one-month day grid with previous / next month
 * buttons, limited to the range given by setCalendarRange. The first tapped day starts a range and
 * the second ends it (an earlier day, or a day in another month when crossing months is off, starts
 * a new one); "确定" hands start and end to selectMultDate (a lone start counts as a one-day range),
 * "清除" clears both.
 */
package com.rich.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class CalendarSelectView extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF1A54F1;
    private static final int RANGE_COLOR = 0xFFDCE6FD;
    private static final int DISABLED_COLOR = 0xFFCCCCCC;

    private final DayTimeEntity startDayTime;
    private final DayTimeEntity endDayTime;
    private final Calendar startCalendarDate;
    private final Calendar endCalendarDate;
    /** The month shown: year and 0-based month. */
    private int shownYear;
    private int shownMonth;
    private boolean crossMonth;
    private boolean defaultRange;
    private ConfirmSelectDateCallback selectDateCallback;

    private final TextView leftTime;
    private final TextView rightTime;
    private final TextView monthTitle;
    private final LinearLayout dayGrid;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        Calendar now = Calendar.getInstance();
        startDayTime = new DayTimeEntity(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 0, -1, -1);
        endDayTime = new DayTimeEntity(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 0, -1, -1);
        startCalendarDate = Calendar.getInstance();
        startCalendarDate.add(Calendar.YEAR, -1);
        startCalendarDate.set(Calendar.DATE, 1);
        endCalendarDate = Calendar.getInstance();
        clearTime(startCalendarDate);
        clearTime(endCalendarDate);
        shownYear = now.get(Calendar.YEAR);
        shownMonth = now.get(Calendar.MONTH);

        LinearLayout times = row();
        leftTime = text("起始日期", 15);
        rightTime = text("结束日期", 15);
        times.addView(leftTime, weight());
        times.addView(text("至", 15));
        times.addView(rightTime, weight());
        addView(times);

        LinearLayout nav = row();
        TextView prev = text("<", 18);
        prev.setOnClickListener(v -> showMonth(shownYear, shownMonth - 1));
        TextView next = text(">", 18);
        next.setOnClickListener(v -> showMonth(shownYear, shownMonth + 1));
        monthTitle = text("", 16);
        nav.addView(prev, weight());
        nav.addView(monthTitle, weight());
        nav.addView(next, weight());
        addView(nav);

        LinearLayout week = row();
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(text(w, 13), weight());
        }
        addView(week);

        dayGrid = new LinearLayout(context);
        dayGrid.setOrientation(VERTICAL);
        addView(dayGrid);

        LinearLayout buttons = row();
        TextView clear = text("清除", 16);
        clear.setOnClickListener(v -> {
            for (DayTimeEntity e : new DayTimeEntity[]{startDayTime, endDayTime}) {
                e.year = 0;
                e.month = 0;
                e.day = 0;
                e.listPosition = -1;
                e.monthPosition = -1;
            }
            refresh();
        });
        TextView confirm = text("确定", 16);
        confirm.setTextColor(SELECTED_COLOR);
        confirm.setOnClickListener(v -> {
            if (selectDateCallback == null) {
                return;
            }
            if (startDayTime.day != 0 && endDayTime.day == 0) {
                copy(startDayTime, endDayTime);
            }
            selectDateCallback.selectMultDate(startDayTime, endDayTime);
        });
        buttons.addView(clear, weight());
        buttons.addView(confirm, weight());
        addView(buttons);

        refresh();
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    private static void copy(DayTimeEntity from, DayTimeEntity to) {
        to.year = from.year;
        to.month = from.month;
        to.day = from.day;
        to.listPosition = -1;
        to.monthPosition = -1;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        return row;
    }

    private LayoutParams weight() {
        return new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    public void setConfirmCallback(ConfirmSelectDateCallback selectDateCallback) {
        this.selectDateCallback = selectDateCallback;
    }

    /** Whether a range may span more than one month. */
    public void setNitCrossMonth(boolean crossMonth) {
        this.crossMonth = crossMonth;
    }

    /**
     * Sets the selectable days (startCalendar..endCalendar) and the selected range; isDefault tells
     * a default range from one the user chose before. The view opens on the month of the range end.
     */
    public void setCalendarRange(Calendar startCalendar, Calendar endCalendar, DayTimeEntity startDayTime,
                                 DayTimeEntity endDayTime, boolean isDefault) {
        if (startCalendar == null || endCalendar == null) {
            throw new IllegalStateException("传入的日历是不能为空的");
        } else if (endCalendar.getTimeInMillis() < startCalendar.getTimeInMillis()) {
            throw new IllegalStateException("结束日期不能早于开始日期");
        }
        startCalendarDate.setTimeInMillis(startCalendar.getTimeInMillis());
        endCalendarDate.setTimeInMillis(endCalendar.getTimeInMillis());
        clearTime(startCalendarDate);
        clearTime(endCalendarDate);
        defaultRange = isDefault;
        if (startDayTime != null) {
            copy(startDayTime, this.startDayTime);
        }
        if (endDayTime != null) {
            copy(endDayTime, this.endDayTime);
        }
        if (this.endDayTime.day != 0) {
            shownYear = this.endDayTime.year;
            shownMonth = this.endDayTime.month;
        } else {
            shownYear = endCalendarDate.get(Calendar.YEAR);
            shownMonth = endCalendarDate.get(Calendar.MONTH);
        }
        refresh();
    }

    private void showMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        Calendar first = (Calendar) startCalendarDate.clone();
        first.set(Calendar.DATE, 1);
        if (c.before(first) || c.after(endCalendarDate)) {
            return;
        }
        shownYear = c.get(Calendar.YEAR);
        shownMonth = c.get(Calendar.MONTH);
        refresh();
    }

    private static long key(int year, int month, int day) {
        return year * 10000L + (month + 1) * 100L + day;
    }

    private static long key(DayTimeEntity e) {
        return key(e.year, e.month, e.day);
    }

    private static long key(Calendar c) {
        return key(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private void onDayTapped(int year, int month, int day) {
        boolean startSet = startDayTime.day != 0;
        boolean endSet = endDayTime.day != 0;
        long tapped = key(year, month, day);
        boolean restart = !startSet || endSet || tapped < key(startDayTime)
                || (!crossMonth && (year != startDayTime.year || month != startDayTime.month));
        if (restart) {
            startDayTime.year = year;
            startDayTime.month = month;
            startDayTime.day = day;
            endDayTime.year = year;
            endDayTime.month = month;
            endDayTime.day = 0;
        } else {
            endDayTime.year = year;
            endDayTime.month = month;
            endDayTime.day = day;
        }
        refresh();
    }

    private static String format(DayTimeEntity e) {
        return e.year + "-" + (e.month + 1 < 10 ? "0" : "") + (e.month + 1) + "-" + (e.day < 10 ? "0" : "") + e.day;
    }

    private void refresh() {
        leftTime.setText(startDayTime.day != 0 ? format(startDayTime) : "起始日期");
        rightTime.setText(endDayTime.day != 0 ? format(endDayTime) : "结束日期");
        monthTitle.setText(shownYear + "年" + (shownMonth + 1) + "月");

        dayGrid.removeAllViews();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth, 1);
        int offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        long min = key(startCalendarDate);
        long max = key(endCalendarDate);
        long start = startDayTime.day != 0 ? key(startDayTime) : -1;
        long end = endDayTime.day != 0 ? key(endDayTime) : start;
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = row();
                dayGrid.addView(row);
            }
            if (cell < offset) {
                row.addView(text("", 14), weight());
                continue;
            }
            final int day = cell - offset + 1;
            TextView tv = text(String.valueOf(day), 14);
            long k = key(shownYear, shownMonth, day);
            if (k < min || k > max) {
                tv.setTextColor(DISABLED_COLOR);
            } else {
                if (k == start || k == end) {
                    tv.setBackgroundColor(SELECTED_COLOR);
                    tv.setTextColor(Color.WHITE);
                } else if (start != -1 && k > start && k < end) {
                    tv.setBackgroundColor(RANGE_COLOR);
                }
                final int year = shownYear, month = shownMonth;
                tv.setOnClickListener(v -> onDayTapped(year, month, day));
            }
            row.addView(tv, weight());
        }
        while (row != null && row.getChildCount() < 7) {
            row.addView(text("", 14), weight());
        }
    }
}
