/*
 * Converts between epoch milliseconds and date strings in fixed patterns, and answers calendar
 * questions about the current moment. Each formatter and parser builds a new SimpleDateFormat per
 * call. That means each uses the default locale and time zone, and no formatter instance is shared
 * between threads. format and parse are the common paths the wrappers feed into.
 */
package com.dallevex.nimo.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_MONTH_YEAR_FORMAT = "dd-MM-yyyy";
    private static final String COMPACT_DATE_FORMAT = "yyyyMMdd";
    private static final String COMPACT_DATE_TIME_MILLIS_FORMAT = "yyyyMMddHHmmss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String formatDate(long timeMills) {
        DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        return format(timeMills, dateFormat);
    }

    public static String formatDateTime(long timeMills) {
        DateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
        return format(timeMills, dateFormat);
    }

    public static String formatDayMonthYear(long timeMills) {
        DateFormat dateFormat = new SimpleDateFormat(DAY_MONTH_YEAR_FORMAT);
        return format(timeMills, dateFormat);
    }

    public static String formatCompactDateWithMillis(long timeMills) {
        DateFormat dateFormat = new SimpleDateFormat(COMPACT_DATE_FORMAT);
        // Appends the raw epoch millis with no separator: 0 in a UTC zone gives "19700101" + "0",
        // that is "197001010".
        return format(timeMills, dateFormat) + timeMills;
    }

    public static String formatCompactDateTime(long timeMills) {
        DateFormat dateFormat = new SimpleDateFormat(COMPACT_DATE_TIME_MILLIS_FORMAT);
        return format(timeMills, dateFormat);
    }

    public static String format(long time, DateFormat dateFormat) {
        return dateFormat.format(new Date(time));
    }

    public static long parseDateTime(String time) {
        DateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
        return parse(time, dateFormat);
    }

    public static long parseDayMonthYear(String time) {
        DateFormat dateFormat = new SimpleDateFormat(DAY_MONTH_YEAR_FORMAT);
        return parse(time, dateFormat);
    }

    /*
     * 函数计算现在离2020年1月1日凌晨的毫秒
     *
     * return long 如果现在时间在 2020 年之后返回负1，否则返回一个正数
     */
    public static long getMillisBefore2020() {
        Calendar current = Calendar.getInstance();

        Calendar nextYear = Calendar.getInstance();

        // Only year, month, date, hour, minute and second are reset; MILLISECOND keeps its current
        // value, so the target carries the current millisecond. Returns -1 as soon as the current
        // moment is no longer before the target.
        nextYear.set(Calendar.YEAR, 2020);
        nextYear.set(Calendar.MONTH, 0);
        nextYear.set(Calendar.DATE, 1);
        nextYear.set(Calendar.HOUR_OF_DAY, 0);
        nextYear.set(Calendar.MINUTE, 0);
        nextYear.set(Calendar.SECOND, 0);

        if (current.before(nextYear)) {
            return nextYear.getTimeInMillis() - current.getTimeInMillis();
        }
        return -1;
    }

    public static boolean isAdult(long birthday) {
        Date birthDate = new Date(birthday);
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();

        birth.setTime(birthDate);

        // 对于year之间的计算我们不用想直接拿now的year减去birth的year就行。
        Integer yearMinus = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Checks from coarse to fine. A year gap above or below 18 decides at once; at exactly 18
        // the month decides, and with equal months the day. A birthday on the same month and day
        // gives dayMinus 0 and counts as adult; one day short gives -1 and false.
        if (yearMinus > 18) {
            // 如果比较的日期相减大于18，则表达式为真;
            return true;
        } else if (yearMinus < 18) {
            // 如果比较的日期相减小于18，则表达式为假;
            return false;
        }
        // 两个日期month之间的比较
        Integer monthMinus = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (monthMinus > 0) {
            return true;
        } else if (monthMinus < 0) {
            return false;
        }
        // day之间的比较
        Integer dayMinus = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        if (dayMinus < 0) {
            return false;
        }
        return true;
    }

    public static long parse(String time, DateFormat dateFormat) {
        long timeInMillis = -1;
        try {
            // On a ParseException the stack trace is printed and -1 is returned.
            // DateFormat.parse(String) may stop before the end of the text, so only a leading part
            // has to match.
            timeInMillis = dateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

    public static String formatYmd(int year, int month, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_MONTH_YEAR_FORMAT);
        // The deprecated Date constructor takes the year minus 1900 and a zero-based month. So
        // month 3 and day 5 produce "05-03-" followed by the four-digit year.
        Date date = new Date(year - 1900, month - 1, day);
        return sdf.format(date);
    }


    public static String getGmtOffsetId() {
        // getTimezoneOffset gives minutes, positive west of UTC, matching the inverted sign of
        // Etc/GMT IDs. A UTC+8 device gives -480, then -8, then "Etc/GMT-8". Integer division
        // truncates half-hour zones, so -330 becomes -5. A zero offset first yields "Etc/GMT+0",
        // which the replace turns into "Etc/GMT".
        int hour = new Date().getTimezoneOffset() / 60;
        String id = "Etc/GMT" + (hour < 0 ? "-" : "+") + Math.abs(Math.round(hour));
        if (hour == 0) {
            id = id.replace("+0", "");
        }
        return id;
    }

    public static boolean isSameDay(long modifyDate) {
        if (modifyDate <= 0)
            return false;

        Calendar currentCalendar = Calendar.getInstance();

        Calendar sDateCalendar = Calendar.getInstance();
        sDateCalendar.setTime(new Date(modifyDate));
        return (currentCalendar.get(Calendar.YEAR) == sDateCalendar
                .get(Calendar.YEAR))
                && (currentCalendar.get(Calendar.MONTH) == sDateCalendar
                .get(Calendar.MONTH))
                && (currentCalendar.get(Calendar.DAY_OF_MONTH) == sDateCalendar
                .get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The same as {@link #format(long, DateFormat)}; formatTime is its other name.
     */
    public static String formatMillis(long time, DateFormat dateFormat) {
        return format(time, dateFormat);
    }

    public static String formatTime(long time, DateFormat dateFormat) {
        return format(time, dateFormat);
    }
}
