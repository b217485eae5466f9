/*
 * Bottom-sheet dialog wrapping a CalendarSelectView to choose a date range, reported as yyyy-MM-dd
 * strings. The constructors store the bounds and options. onCreate sizes the window, initCalendar
 * sets the selectable range and the initial selection, and bindCallback then attaches
 * confirmCallback. That callback turns the library's zero-based months back into one-based text
 * and passes the pair to the OnRangeSelectListener, or passes two empty strings when no start was
 * picked.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.Calendar;

import com.rich.library.ConfirmSelectDateCallback;

public class CalendarRangeDialog extends Dialog {
    /**
     * Expected as yyyy-MM-dd; any other shape leaves the parsed parts at zero.
     */
    public String startDate;
    public String endDate;
    /**
     * Earliest selectable day, as yyyy-MM-dd; when it is null or empty the calendar starts at
     * 2020-10-01.
     */
    public String defaultDate;
    //是否能跨月，默认不能
    public boolean isCrossMonth = false;
    public CalendarSelectView calView;
    public OnRangeSelectListener listener;


    /**
     * Leaves defaultDate null, so the lower bound falls back to 2020-10-01.
     */
    public CalendarRangeDialog(Context context, String startDate, String endDate,
                               boolean isCrossMonth, int theme) {
        super(context, theme);
        this.startDate = startDate;
        this.endDate = endDate;
        this.isCrossMonth = isCrossMonth;
    }

    public CalendarRangeDialog(Context context, String startDate, String endDate, String defaultDate,
                               boolean isCrossMonth, int theme) {
        super(context, theme);
        this.startDate = startDate;
        this.endDate = endDate;
        this.isCrossMonth = isCrossMonth;
        // Dots become dashes, so a value like 2021.03.15 splits into three parts in initCalendar.
        this.defaultDate = defaultDate.replaceAll("\\.", "-");
    }

    /**
     * Must follow initCalendar, which assigns calView; called earlier, calView is still null.
     */
    public final void bindCallback() {
        calView.setConfirmCallback(confirmCallback);
    }

    /**
     * maxCal stays at the current moment, making today the last selectable day; minCal is set
     * below.
     */
    public final void initCalendar() {
        Calendar minCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();
        calView = (CalendarSelectView) findViewById(R.id.cal_view);
        calView.setNitCrossMonth(isCrossMonth);
        // When both dates are given they become the preselected range; otherwise today is
        // preselected as both ends.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            int startYear = 0, startMonth = 0, startDay = 0;
            int endYear = 0, endMonth = 0, endDay = 0;
            if (startDate.split("-").length == 3) {
                startYear = Integer.parseInt(startDate.split("-")[0]);
                startMonth = Integer.parseInt(startDate.split("-")[1]);
                startDay = Integer.parseInt(startDate.split("-")[2]);
            }
            if (endDate.split("-").length == 3) {
                endYear = Integer.parseInt(endDate.split("-")[0]);
                endMonth = Integer.parseInt(endDate.split("-")[1]);
                endDay = Integer.parseInt(endDate.split("-")[2]);
            }
            // Months shift to zero-based, so 2023-03-15 becomes month 2. A date that did not split
            // into three parts yields year 0, month -1, day 0.
            DayTimeEntity copyStart = new DayTimeEntity(startYear, startMonth - 1, startDay, -1, -1);
            DayTimeEntity copyEnd = new DayTimeEntity(endYear, endMonth - 1, endDay, -1, -1);

            if (TextUtils.isEmpty(defaultDate)) {
                // Calendar months are zero-based, so 10 - 1 is October and the lower bound is
                // 2020-10-01.
                minCal.set(2020, 10 - 1, 1);
            } else {
                // Expects exactly yyyy-MM-dd after the dot replacement. Fewer parts throw
                // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
                minCal.set(Integer.parseInt(defaultDate.split("-")[0]),
                        Integer.parseInt(defaultDate.split("-")[1]) - 1,
                        Integer.parseInt(defaultDate.split("-")[2]));
            }
            calView.setCalendarRange(minCal, maxCal, copyStart, copyEnd, false);
        } else {
            if (TextUtils.isEmpty(defaultDate)) {
                minCal.set(2020, 10 - 1, 1);
            } else {
                minCal.set(Integer.parseInt(defaultDate.split("-")[0]),
                        Integer.parseInt(defaultDate.split("-")[1]) - 1,
                        Integer.parseInt(defaultDate.split("-")[2]));
            }
            // Today's date from DateUtils2 serves as both start and end; both names point to the
            // same entity object.
            DayTimeEntity startDay = new DayTimeEntity(Integer.parseInt(DateUtils2.getCurrentYear()),
                    Integer.parseInt(DateUtils2.getCurrentMonth()) - 1,
                    Integer.parseInt(DateUtils2.getCurrentDay()), -1, -1);
            DayTimeEntity endDay = startDay;
            calView.setCalendarRange(minCal, maxCal, startDay, endDay, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_range);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
        initCalendar();
        bindCallback();
    }

    public void onOnclickListener(OnRangeSelectListener listener) {
        this.listener = listener;
    }

    public ConfirmSelectDateCallback confirmCallback = new ConfirmSelectDateCallback() {
        @Override
        public void selectMultDate(DayTimeEntity start, DayTimeEntity end) {
            if (listener != null) {
                // All-zero ends, or a zero start year, count as no selection, and the listener
                // then gets two empty strings.
                if (start.year == 0 && start.month == 0 && start.day == 0 && end.year == 0 && end.month == 0 && end.day == 0) {
                    listener.onRangeSelected("", "");
                } else if (start.year == 0) {
                    listener.onRangeSelected("", "");
                } else {
                    String startS = "";
                    startS += start.year;
                    // Adds 1 for a 1-based month, then pads to two digits, e.g. month=2, day=5 gives
                    // "03" and "05".
                    String startMonth = start.month + 1 + "";
                    String startDay = start.day + "";
                    String endS = "";
                    endS += end.year;
                    String endMonth = end.month + 1 + "";
                    String endDay = end.day + "";
                    if (startMonth.length() == 1) startMonth = "0" + startMonth;
                    if (startDay.length() == 1) startDay = "0" + startDay;
                    if (endMonth.length() == 1) endMonth = "0" + endMonth;
                    if (endDay.length() == 1) endDay = "0" + endDay;
                    // Produces strings such as 2023-03-05 and 2023-04-10.
                    listener.onRangeSelected(startS + "-" + startMonth + "-" + startDay, endS + "-" + endMonth + "-" + endDay);
                }
            }
        }

        @Override
        public void selectSingleDate(DayTimeEntity day) {

        }
    };

    public interface OnRangeSelectListener {
        void onRangeSelected(String startDate, String endDate);
    }
}
