/*
 * Formats a date-time string from a year and a month index.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * month uses Calendar's zero-based index. The result always has the time 00:00:00.
     */
    public static String formatMonthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Going back one day from the 1st lands on the last day of the previous month, and setting
        // day 1 afterwards gives that month's first day. So the output is the start of the month
        // before the one given, and month 0 rolls back to December of year minus one.
        calendar.add(Calendar.DATE, -1);

        calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDate = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String firstDateStr = formatter.format(firstDate);

        return firstDateStr;
    }
}
