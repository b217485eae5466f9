/*
 * Every formatter reads its input through fields into six numbers and writes them back with a
 * String.format pattern, so one reader serves all input forms and each output form is a single
 * pattern. The calculations turn those numbers into a Calendar through toCalendar, while the
 * current-time helpers format new Date() directly. All methods are static and build their
 * formatters per call.
 */
package com.zentalix.tgm.agent.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date texts for the screens and for requests.
 * <p>
 * The formatting helpers accept a date in any of the forms the server and the pickers use:
 * dashed or dotted ("2024-05-17 08:30:00", "2024.05.17"), Chinese ("2024年05月17日") or compact
 * digits ("20240517083000", "20240517", "202405"). The digits are read as year, month, day,
 * hour, minute, second; missing parts count as the first day and midnight. Text that holds no
 * date is returned unchanged, and null as "".
 * <p>
 * Forms: dotted date "yyyy.MM.dd", dashed date "yyyy-MM-dd", compact request times
 * "yyyyMMddHHmmss" (a start of day ends in 000000, an end of day in 235959).
 */
public class DateUtils2 {

    /**
     * Indexes into the six-number array that fields returns.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    // ---- the current time ----

    /** Now as "HH:mm". */
    public static String currentTime() {
        return now("HH:mm");
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return now("yyyy-MM-dd");
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDateTime() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    /** Now as "yyyy-MM-dd HH:mm". */
    public static String getCurrentDateTimeShort() {
        return now("yyyy-MM-dd HH:mm");
    }

    /** The year, "yyyy". */
    public static String getCurrentYear() {
        return now("yyyy");
    }

    /** The month, two digits ("05"). */
    public static String getCurrentMonth() {
        return now("MM");
    }

    /** The day of the month, two digits ("07"). */
    public static String getCurrentDay() {
        return now("dd");
    }

    /** This month as "yyyy-MM". */
    public static String getCurrentYearMonth() {
        return now("yyyy-MM");
    }

    /** Today as "yyyy年MM月dd日". */
    public static String getCurrentDateChinese() {
        return now("yyyy年MM月dd日");
    }

    /** This month as "yyyy年MM月". */
    public static String getCurrentYearMonthChinese() {
        return now("yyyy年MM月");
    }

    /** Last month as "yyyy年MM月". */
    public static String getLastMonthChinese() {
        // Starting from the 1st, one month back always lands on the 1st of last month: on 31 March
        // 2024 the result is "2024年02月".
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return format(calendar.getTime(), "yyyy年MM月");
    }

    /** The last day of last month as "yyyy-MM-dd". */
    public static String getLastDayOfPreviousMonth() {
        Calendar calendar = Calendar.getInstance();
        // The 1st of this month minus one day is the last day of the month before: in March 2024
        // this gives "2024-02-29".
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    // ---- formatting a date text ----

    /** "yyyy-MM-dd". */
    public static String formatDate(String date) {
        // Positional arguments pick the parts needed; reformat always passes all six, and
        // String.format ignores those a pattern leaves out.
        return reformat(date, "%1$04d-%2$02d-%3$02d");
    }

    /** The date in the SimpleDateFormat pattern; null gives "". */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : format(date, pattern);
    }

    /** The date in the SimpleDateFormat pattern; null gives "". */
    public static String formatDateWithPattern(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /** "yyyy.MM.dd". */
    public static String formatDateDotted(String date) {
        return reformat(date, "%1$04d.%2$02d.%3$02d");
    }

    /** "yyyy.MM.dd". */
    public static String formatDateDots(String date) {
        return formatDateDotted(date);
    }

    /** "yyyy-MM-dd". */
    public static String formatDateDashed(String date) {
        return formatDate(date);
    }

    /** "yyyy-MM-dd", or "" when the text is not a real calendar date (such as 2024-02-30). */
    public static String formatDateDashedStrict(String date) {
        // fields checks only ranges (day 1 to 31), so the real-calendar check happens here:
        // "2024-02-30" passes fields but fails isRealDate.
        int[] f = fields(date);
        if (f == null || !isRealDate(f)) {
            return "";
        }
        return String.format(Locale.ROOT, "%04d-%02d-%02d", f[YEAR], f[MONTH], f[DAY]);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTime(String dateTime) {
        return reformat(dateTime, "%1$04d-%2$02d-%3$02d %4$02d:%5$02d:%6$02d");
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTimeDashed(String dateTime) {
        return formatDateTime(dateTime);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatFullDateTime(String dateTime) {
        return formatDateTime(dateTime);
    }

    /** "yyyy.MM.dd HH:mm:ss". */
    public static String formatDateTimeDots(String dateTime) {
        // Example: "20240517083000" gives "2024.05.17 08:30:00", and "2024.05.17" gives
        // "2024.05.17 00:00:00", since missing parts count as midnight.
        return reformat(dateTime, "%1$04d.%2$02d.%3$02d %4$02d:%5$02d:%6$02d");
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatTime(String dateTime) {
        return reformat(dateTime, "%1$04d-%2$02d-%3$02d %4$02d:%5$02d");
    }

    /** "MM-dd HH:mm", for rows grouped by month. */
    public static String formatCompactTime(String dateTime) {
        // Example: "2024-05-17 08:30:00" gives "05-17 08:30".
        return reformat(dateTime, "%2$02d-%3$02d %4$02d:%5$02d");
    }

    /** "yyyy.MM". */
    public static String formatYearMonth(String date) {
        // Example: "202405" gives "2024.05".
        return reformat(date, "%1$04d.%2$02d");
    }

    /** "yyyy年MM月dd日". */
    public static String formatDateChinese(String date) {
        return reformat(date, "%1$04d年%2$02d月%3$02d日");
    }

    /** "MM月dd日". */
    public static String formatMonthDayChinese(String date) {
        return reformat(date, "%2$02d月%3$02d日");
    }

    /** The day's first second for requests, "yyyyMMdd000000". */
    public static String toCompactStartOfDay(String date) {
        // Example: "2024-05-17" gives "20240517000000".
        return reformat(date, "%1$04d%2$02d%3$02d000000");
    }

    /** The day's last second for requests, "yyyyMMdd235959". */
    public static String toCompactEndOfDay(String date) {
        return reformat(date, "%1$04d%2$02d%3$02d235959");
    }

    // ---- calculations ----

    /** Reads text in the SimpleDateFormat pattern (or in any form listed above); null if it holds no date. */
    public static Date parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict, so "2024-02-30" fails and falls back to fields. SimpleDateFormat still reads
            // a matching prefix, so "2024-05-17 08:30" with "yyyy-MM-dd" gives that day at
            // midnight.
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException | IllegalArgumentException e) {
            int[] f = fields(text);
            return f == null ? null : toCalendar(f).getTime();
        }
    }

    /** The last second of the date's month for requests, "yyyyMMdd235959"; null means this month. */
    public static String getMonthEndDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // getActualMaximum gives the real length of that month: February 2024 gives
        // "20240229235959".
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime(), "yyyyMMdd") + "235959";
    }

    /** True when the date falls in the current month. */
    public static boolean isSameMonth(Date date) {
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        // Year and month must both match, so May of last year is not the same month.
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR) && now.get(Calendar.MONTH) == other.get(Calendar.MONTH);
    }

    /**
     * The date-time one unit earlier, as "yyyy-MM-dd HH:mm:ss". The unit is a java.util.Calendar
     * field number written as a digit: '1' a year, '2' a month, '3' a week, '5' a day.
     */
    public static String getTimeBeforeDateTime(char unit, String dateTime) {
        int[] f = fields(dateTime);
        if (f == null) {
            return dateTime == null ? "" : dateTime;
        }
        // Character.digit gives -1 for a non-digit and 0 for '0'; neither is a positive field, so
        // both fall back to a day. '3' is Calendar.WEEK_OF_YEAR, so it subtracts a week.
        int field = Character.digit(unit, 10);
        Calendar calendar = toCalendar(f);
        // Calendar.add clamps the day: one month before "2024-03-31 10:00:00" is "2024-02-29
        // 10:00:00".
        calendar.add(field > 0 ? field : Calendar.DATE, -1);
        return format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /** The date-time the given number of months earlier, as "yyyy-MM-dd HH:mm:ss". */
    public static String getMonthsBefore(int months, String dateTime) {
        int[] f = fields(dateTime);
        if (f == null) {
            return dateTime == null ? "" : dateTime;
        }
        Calendar calendar = toCalendar(f);
        // A negative months moves forward in time.
        calendar.add(Calendar.MONTH, -months);
        return format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Milliseconds since 1970 of a dotted date-time ("yyyy.MM.dd HH:mm:ss"); 0 if it holds no date. */
    public static long dateToStampDotted(String dateTime) {
        int[] f = fields(dateTime);
        // Read in the device's default time zone; any accepted form works, not only the dotted
        // one.
        return f == null ? 0L : toCalendar(f).getTimeInMillis();
    }

    // ---- reading date texts ----

    private static String now(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * A new formatter on each call, so no SimpleDateFormat instance is shared between calls or
     * threads.
     */
    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String reformat(String text, String format) {
        // null gives "", while unreadable text comes back unchanged, so a screen shows the raw
        // value rather than nothing.
        if (text == null) {
            return "";
        }
        int[] f = fields(text);
        if (f == null) {
            return text;
        }
        // Locale.ROOT keeps the digits ASCII whatever the device language.
        return String.format(Locale.ROOT, format, f[YEAR], f[MONTH], f[DAY], f[HOUR], f[MINUTE], f[SECOND]);
    }

    /**
     * Year, month, day, hour, minute and second read from the digits of the text, or null when
     * it does not start with a four-digit year.
     */
    static int[] fields(String text) {
        if (text == null) {
            return null;
        }
        // Splits the text into runs of consecutive digits, with every other character only
        // separating runs: "2024-05-17 08:30:00" gives 2024, 05, 17, 08, 30, 00.
        List<String> runs = new ArrayList<>();
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                run.append(c);
            } else if (run.length() > 0) {
                runs.add(run.toString());
                run.setLength(0);
            }
        }
        if (run.length() > 0) {
            runs.add(run.toString());
        }
        // Only the first run is checked, and leading non-digits are skipped, so "ab2024" is read
        // as 2024.
        if (runs.isEmpty() || runs.get(0).length() < 4) {
            return null;
        }
        // Split runs into parts: the year takes four digits, every later part at most two.
        List<Integer> parts = new ArrayList<>();
        String first = runs.get(0);
        // Example: "20240517083000" is one run; the year takes 2024, and "0517083000" is split
        // into 05, 17, 08, 30, 00.
        parts.add(Integer.parseInt(first.substring(0, 4)));
        List<String> rest = new ArrayList<>();
        if (first.length() > 4) {
            rest.add(first.substring(4));
        }
        rest.addAll(runs.subList(1, runs.size()));
        for (String digits : rest) {
            // Runs of one or two digits are whole parts, so "2024-5-7" gives month 5 and day 7.
            if (digits.length() <= 2) {
                parts.add(Integer.parseInt(digits));
            } else {
                // Longer runs are cut into pairs from the left, and an odd length leaves a
                // one-digit last part: "123" gives 12 and 3.
                for (int i = 0; i < digits.length(); i += 2) {
                    parts.add(Integer.parseInt(digits.substring(i, Math.min(digits.length(), i + 2))));
                }
            }
        }
        // Defaults are month 1, day 1 and midnight, and parts past the sixth are ignored: "202405"
        // gives {2024, 5, 1, 0, 0, 0}.
        int[] f = {parts.get(0), 1, 1, 0, 0, 0};
        for (int i = 1; i < Math.min(parts.size(), 6); i++) {
            f[i] = parts.get(i);
        }
        // Only month and day ranges are checked; hours, minutes and seconds are kept as read and
        // carried over by the lenient toCalendar, so 25:00 becomes 01:00 the next day.
        if (f[MONTH] < 1 || f[MONTH] > 12 || f[DAY] < 1 || f[DAY] > 31) {
            return null;
        }
        return f;
    }

    private static boolean isRealDate(int[] f) {
        Calendar calendar = Calendar.getInstance();
        // Non-lenient, so an impossible date makes getTimeInMillis throw instead of rolling over,
        // and that throw is the answer.
        calendar.setLenient(false);
        // clear drops the current time, so only the three fields set below are checked.
        calendar.clear();
        calendar.set(f[YEAR], f[MONTH] - 1, f[DAY]);
        try {
            calendar.getTimeInMillis();
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static Calendar toCalendar(int[] f) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the milliseconds and other fields, so the same text always gives the same
        // instant. The Calendar stays lenient, so day 30 of February 2024 becomes 1 March.
        calendar.clear();
        calendar.set(f[YEAR], f[MONTH] - 1, f[DAY], f[HOUR], f[MINUTE], f[SECOND]);
        return calendar;
    }
}
