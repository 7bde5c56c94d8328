/*
 * Collects static time helpers: fixed-ratio unit conversions in nested classes, date and duration
 * formatting, calendar-day comparisons, UTC-to-local conversion, localized mute and ban messages,
 * and once-per-day or per-interval checks stored through SharedPreferenceManager. Most date-time
 * formatting and parsing goes through getDateTimeFormat, a per-thread "yyyy-MM-dd HH:mm:ss"
 * SimpleDateFormat. convertUtcToLocal switches that shared instance to UTC and then back to the
 * default zone. Calendar comparisons use the device's default time zone, while the duration
 * formatters read fields in UTC so that a millisecond count reads as elapsed time. Parse failures
 * are caught and turned into fallbacks such as false, 0, an empty string or the unchanged input
 * instead of being thrown.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Fixed unit ratios used by the nested converters. A month is always 30 days and a year 365,
     * so MONTHS.toMillis(1) is 2,592,000,000 and leap days are never counted.
     */
    public static final long daysPerYear = 365;
    public static final long daysPerMonth = 30;
    public static final long hoursPerDay = 24;
    public static final long minutesPerHour = 60;
    public static final long secondsPerMinute = 60;
    public static final long millisPerSecond = 1000;
    /**
     * Selector values for the intervalMode argument of isIntervalElapsed; they are only compared
     * as labels in its switch.
     */
    public static final int dayMode = 525;
    public static final int hourMode = 526;


    //Simple helper class for getting time measured in seconds
    public static class SECONDS {

        //Convert the specified SECONDS to millis
        public static long toMillis(long milis) {return milis * millisPerSecond;}

        //Convert the specified MILLIS to SECONDS
        public static int toSeconds(int seconds) {return seconds;}
    }

    //Simple helper class for getting time measured in millis
    public static class MILLIS {

        //Convert the specified MILLIS to SECONDS
        public static int toSeconds(long seconds) {
            // Integer division truncates toward zero, so 1,999 ms gives 1 and -1,999 gives -1; the
            // long quotient is then narrowed to int.
            return (int) (seconds / millisPerSecond);
        }

        /**
         * Convert the specified MILLIS to MINUTES
         */
        public static int toMinutes(long millis) {
            // Divides by 1,000 and then by 60, truncating at each step, so 119,999 ms gives 1
            // minute.
            return (int) (millis / millisPerSecond / secondsPerMinute);
        }

        /**
         * Convert the specified MILLIS to MILLIS
         */
        public static long toMillis(long millis) {
            return millis;
        }
    }

    //Simple helper class for getting time measured in minutes
    public static class MINUTES {

        //Convert the specified MINUTES to MILLIS
        public static long toMillis(int minutes)
        {
            // secondsPerMinute is long, so the int argument is widened and the product is computed
            // in long; 3 minutes gives 180,000.
            return minutes * secondsPerMinute * millisPerSecond;
        }

        //Convert the specified MINUTES to SECONDS
        public static long toSeconds(int minutes)
        {
            return minutes * secondsPerMinute;
        }

    }

    //Simple helper class for getting time measured in hours
    public static class HOURS {

        //Convert the specified HOURS to MILLIS
        public static long toMillis(int hour) {return hour * minutesPerHour * secondsPerMinute * millisPerSecond;}

        //Convert the specified HOURS to SECONDS
        public static long toSeconds(int hour) {
            return hour * minutesPerHour * secondsPerMinute;
        }
    }

    //Simple helper class for getting time measured in days
    public static class DAYS {

        //Convert the specified DAYS to MILLIS
        public static long toMillis(int day) {
            // Multiplying by the long hoursPerDay moves the math to long, so even the largest int
            // day count fits; 1 day gives 86,400,000.
            return day * hoursPerDay * minutesPerHour * secondsPerMinute * millisPerSecond;
        }

        //Convert the specified DAYS to SECONDS
        public static long toSeconds(int day) {
            return day * hoursPerDay * minutesPerHour * secondsPerMinute;
        }

        /**
         * Convert the specified DAYS to MINUTES
         */
        public static long toMinutes(int day) {
            return day * hoursPerDay * minutesPerHour;
        }

    }

    //Simple helper class for getting time measured in months
    public static class MONTHS {

        //Convert the specified MONTHS to MILLIS
        public static long toMillis(int month) {
            return month * daysPerMonth * hoursPerDay * minutesPerHour * secondsPerMinute * millisPerSecond;
        }

        //Convert the specified MONTHS to SECONDS
        public static long toSeconds(int month) {
            return month * daysPerMonth * hoursPerDay * minutesPerHour * secondsPerMinute;
        }

        /**
         * Convert the specified MONTHS to MINUTES
         */
        public static long toMinutes(int month) {
            return month * daysPerMonth * hoursPerDay * minutesPerHour;
        }
    }

    //Simple helper class for getting time measured in years
    public static class YEARS {

        //Convert the specified YEARS to MILLIS
        public static long toMillis(int year) {
            // Uses the 365-day year, so 1 year is 31,536,000,000 ms whether or not it is a leap
            // year.
            return year * daysPerYear * hoursPerDay * minutesPerHour * secondsPerMinute * millisPerSecond;
        }

        //Convert the specified YEARS to SECONDS
        public static long toSeconds(int year) {
            return year * daysPerYear * hoursPerDay * minutesPerHour * secondsPerMinute;
        }

        /**
         * Convert the specified YEARS to MINUTES
         */
        public static long toMinutes(int year) {
            return year * daysPerYear * hoursPerDay * minutesPerHour;
        }
    }

    //Returns the current UTC time in milliseconds
    public static long currentMillis()
    {
        return System.currentTimeMillis();
    }

    //Returns the number of seconds since the unix epoch based on UTC time
    public static int currentSeconds()
    {
        //Extract it from our cross platform UTC current millis
        return (int)(currentMillis() / MILLIS.toMillis(SECONDS.toMillis(1)));
    }

    /**
     * Adds the offset to the current epoch seconds; a negative argument yields a time in the past.
     */
    public static long secondsFromNow(long seconds)
    {
        return currentSeconds() + seconds;
    }

    /**
     * Compares year, month and day-of-month read through the deprecated Date getters in the
     * default time zone, so two instants on the same UTC day can differ here if they fall on
     * either side of local midnight.
     */
    public static boolean isSameDay(long millis1, long millis2) {
        Date date1 = new Date(millis1);
        Date date2 = new Date(millis2);
        return date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth()
                && date1.getDate() == date2.getDate();
    }

    /**
     * Renders a minute count as zero-padded hours and minutes, with hours unbounded: 125 gives
     * "02:05" and 1,500 gives "25:00". Negative input returns null.
     */
    public static String formatMinutes(int mins) {
        if (mins < 0) return null;
        StringBuilder builder = new StringBuilder();
        int hrs = mins / 60;
        mins %= 60;
        if (hrs<10) builder.append(0);
        builder.append(hrs);
        builder.append(":");
        if (mins<10) builder.append(0);
        builder.append(mins);
        return builder.toString();
    }

    /**
     * Long variant of formatMinutes with the same padding and the same null-for-negative rule, for
     * counts beyond int range.
     */
    public static String formatMinutesLong(long mins) {
        if (mins < 0) return null;
        StringBuilder builder = new StringBuilder();
        long hrs = mins / 60;
        mins %= 60;
        if (hrs < 10) builder.append(0);
        builder.append(hrs);
        builder.append(":");
        if (mins < 10) builder.append(0);
        builder.append(mins);
        return builder.toString();
    }


    /**
     * Formats in whatever time zone the per-thread formatter currently holds. An empty result is
     * returned as "", and any exception is logged and also yields "".
     */
    public static String formatDateTime(long millis) {
        String formatString = "";
        try {
            Date date = new Date(millis);
            formatString = getDateTimeFormat().format(date);
            if (!CommonUtil.isNullOrEmpty(formatString)) {
                return formatString;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.d("IsToday", e.getMessage());
        } catch (Exception e) {
            LogUtil.d("IsToday", e.getMessage());
        }
        return "";
    }

    /**
     * Parses with the shared yyyy-MM-dd HH:mm:ss pattern and re-renders with outputFormatter; if
     * parsing or formatting fails, the original string is returned unchanged.
     */
    public static String reformatDate(String dateTime, SimpleDateFormat outputFormatter) {
        String reformattedDate = dateTime;
        try {
            Date date = getDateTimeFormat().parse(dateTime);
            if (date != null) {
                reformattedDate = outputFormatter.format(date);
            }
        } catch (ParseException e) {
            LogUtil.d("IsToday", e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.d("IsToday", e.getMessage());
        } catch (Exception e) {
            LogUtil.d("IsToday", e.getMessage());
        }
        return reformattedDate;
    }

    /**
     * Return timestamp 0 hour 0 minute 0 seconds for any give date
     *
     * @param dateTimestamp The date
     */

    public static long startOfDay(long dateTimestamp) {
        // Truncation happens in the default time zone's calendar, so the result is local midnight
        // of the day that contains the timestamp.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateTimestamp);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long parseDateMillis(String date, SimpleDateFormat format) {
        Date result = null;
        try {
            result = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse leaves result null, and 0, the epoch, is returned.
        return result != null ? result.getTime() : 0;
    }

    /**
     * Reads the string as UTC with the shared per-thread formatter, then switches the same
     * instance to the default zone to print it; in a UTC+8 zone, 10:00:00 becomes 18:00:00. On
     * success and on ParseException the formatter is left on the default zone, so later calls on
     * this thread format in local time. A parse failure yields an empty string.
     */
    public static String convertUtcToLocal(String utcTime) {
        SimpleDateFormat utcFormat = getDateTimeFormat();
        String localTime = null;
        try {
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsedDate = utcFormat.parse(utcTime);
            utcFormat.setTimeZone(TimeZone.getDefault());
            localTime = utcFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            utcFormat.setTimeZone(TimeZone.getDefault());
            localTime = "";
        }
        return localTime;
    }

    /**
     * Sets time zones directly on the caller's formatters and leaves them set, so inputFormat
     * stays in UTC after return. A parse failure yields an empty string.
     */
    public static String convertUtcToLocalWithFormat(String utcTime, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {
        String localTime = null;
        try {
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsedDate = inputFormat.parse(utcTime);
            outputFormat.setTimeZone(TimeZone.getDefault());
            localTime = outputFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            localTime = "";
        }
        return localTime;
    }

    public static String formatMillis(long millis, SimpleDateFormat format) {
        // Sets the caller's formatter to the default zone before formatting, and the change
        // persists on that instance.
        format.setTimeZone(TimeZone.getDefault());
        return format.format(millis);
    }

    /**
     * Switches the shared per-thread formatter to the default zone before formatting, so this call
     * and later formatDateTime calls on the same thread print local time. Any exception yields an
     * empty string.
     */
    public static String formatDateTimeLocal(long millis) {
        String formatString;
        try {
            Date date = new Date(millis);
            SimpleDateFormat utcFormat = getDateTimeFormat();
            utcFormat.setTimeZone(TimeZone.getDefault());
            formatString = utcFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return formatString;
    }

    /**
     * Format the chat time
     *
     * @param today     today's date and time
     * @param timestamp timestamp
     * @return chat time
     */
    public static String formatChatTime(Date today, long timestamp, SimpleDateFormat outputFormatter) {

        // Both calendars use the default time zone. Same-year timestamps are bucketed by
        // day-of-year difference: 0 gives the unpadded hour and a two-digit minute, as in 9:05; -1
        // puts the localized "yesterday" string in front; any other difference, and any timestamp
        // from another calendar year, goes to outputFormatter.
        Calendar todayDate = Calendar.getInstance();
        todayDate.setTime(today);
        Calendar toDate = Calendar.getInstance();
        toDate.setTime(new Date(timestamp));

        String chatTime;
        if (toDate.get(Calendar.YEAR) == todayDate.get(Calendar.YEAR)) {
            int days = toDate.get(Calendar.DAY_OF_YEAR) - todayDate.get(Calendar.DAY_OF_YEAR);
            String minute = toDate.get(Calendar.MINUTE) < 10 ? "0" + (toDate.get(Calendar.MINUTE)) : (toDate.get(Calendar.MINUTE)) + "";
            if (days == 0) {
                chatTime = toDate.get(Calendar.HOUR_OF_DAY) + ":" + minute;
            } else if (days == -1) {
                chatTime = ResourceUtils.getString5(R.string.yesterday) + " " + toDate.get(Calendar.HOUR_OF_DAY) + ":" + minute;
            } else {
                chatTime = outputFormatter.format(timestamp);
            }
        } else {
            chatTime = outputFormatter.format(timestamp);
        }
        return chatTime;
    }

    /**
     * Format the chat time
     *
     * @param today       today's date and time
     * @param oldTimeStamp timestamp
     * @param newTimeStamp
     * @return chat time
     */
    public static String formatChatTimeGap(Date today, long oldTimeStamp , long newTimeStamp, SimpleDateFormat outputFormatter) {
        // A gap under 300,000 ms returns an empty string, and so does a negative gap when the new
        // stamp is older. A gap of exactly 300,000 falls through to formatting.
        if (newTimeStamp - oldTimeStamp < 5 * 60 * 1000) {//5分钟内不显示
            return "";
        }

        // From here the logic matches formatChatTime, applied to newTimeStamp.
        Calendar todayDate = Calendar.getInstance();
        todayDate.setTime(today);
        Calendar toDate = Calendar.getInstance();
        toDate.setTime(new Date(newTimeStamp));

        String chatTime;
        if (toDate.get(Calendar.YEAR) == todayDate.get(Calendar.YEAR)) {
            int days = toDate.get(Calendar.DAY_OF_YEAR) - todayDate.get(Calendar.DAY_OF_YEAR);
            String minute = toDate.get(Calendar.MINUTE) < 10 ? "0" + (toDate.get(Calendar.MINUTE)) : (toDate.get(Calendar.MINUTE)) + "";
            if (days == 0) {
                chatTime = toDate.get(Calendar.HOUR_OF_DAY) + ":" + minute;
            } else if (days == -1) {
                chatTime = ResourceUtils.getString5(R.string.yesterday) + " " + toDate.get(Calendar.HOUR_OF_DAY) + ":" + minute;
            } else {
                chatTime = outputFormatter.format(newTimeStamp);
            }
        } else {
            chatTime = outputFormatter.format(newTimeStamp);
        }
        return chatTime;
    }


    /**
     * Whether the parsed date falls on the current day
     *
     * @return true if the date is today
     */
    public static boolean isTodayDate(String timestamp, SimpleDateFormat dateTimeFormat) {
        boolean result = false;
        Calendar todayDate = Calendar.getInstance();
        todayDate.setTime(new Date(currentMillis()));
        Calendar toDate = Calendar.getInstance();

        Date today = null;
        try {
            today = dateTimeFormat.parse(timestamp);
        } catch (ParseException e) {
            LogUtil.d("IsToday", e.getMessage());
        }
        // An unparseable string is logged and reported as not today.
        if (today == null) {
            return false;
        }
        toDate.setTime(today);
        // The day-of-year difference counts only when the years also match, so the same day number
        // in another year is rejected.
        int days = toDate.get(Calendar.DAY_OF_YEAR) - todayDate.get(Calendar.DAY_OF_YEAR);

        if ((toDate.get(Calendar.YEAR) == todayDate.get(Calendar.YEAR)) && (days == 0)) {
            result = true;
        }
        return result;
    }
    /**
     * Whether the timestamp falls on the current local date
     *
     * @return true if the timestamp is today
     */
    public static boolean isToday(long timestamp) {
        boolean result = false;
        Date today = new Date(timestamp); //传入时间
        // Comparing yyyy-MM-dd strings made in the default zone checks the local calendar date and
        // ignores the time of day.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
        String todayStr = dateTimeFormat.format(today);
        String newTodayStr = dateTimeFormat.format(new Date());//当前时间
        if(todayStr.equals(newTodayStr))
            result = true;
        else result = false;
        return result;
    }
    /**
     * Whether the parsed date falls on the day before the current day
     *
     * @return true if the date is yesterday
     */
    public static boolean isYesterday(String timestamp, SimpleDateFormat dateTimeFormat) {
        boolean result = false;
        Calendar todayDate = Calendar.getInstance();
        todayDate.setTime(new Date(currentMillis()));
        Calendar toDate = Calendar.getInstance();
        Date today = null;
        try {
            today = dateTimeFormat.parse(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves today null, and false is returned. Yesterday means one less
        // day-of-year within the same calendar year.
        if (today != null) {
            toDate.setTime(today);
            int days = toDate.get(Calendar.DAY_OF_YEAR) - todayDate.get(Calendar.DAY_OF_YEAR);

            if ((toDate.get(Calendar.YEAR) == todayDate.get(Calendar.YEAR)) && (days == -1)) {
                result = true;
            }

        }

        return result;
    }

    /**
     * Returns 0 when the string does not parse; otherwise returns the calendar-day count from the
     * parsed date to now, via daysBetween.
     */
    public static int daysSinceDate(String dateString, SimpleDateFormat dateTimeFormat) {
        Date date = null;
        try {
            date = dateTimeFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? daysBetween(date, new Date()) : 0;
    }

    /**
     * The result comes from hoursBetween, which returns a day count that drops the last day when
     * the current time of day is earlier. A parse failure returns 0.
     */
    public static int hoursSinceDate(String dateString, SimpleDateFormat dateTimeFormat) {
        Date date = null;
        try {
            date = dateTimeFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? hoursBetween(date, new Date()) : 0;
    }



    /**
     * 得到从 day1 到 day2 的天数
     *
     * @param day1 The first day.
     * @param day2 The second day.
     * @return int The days between day1 and day2
     */
    public static int daysBetween(Date day1, Date day2) {
        // Counts calendar days and ignores the time of day. Each whole year from year1 up to year2
        // - 1 adds 365 or 366 by the Gregorian leap rule, and then the day-of-year difference is
        // added. From day 365 of a non-leap year to day 2 of the next year, 365 + (2 - 365) gives
        // 2.
        int days = 0;
        Calendar cd = Calendar.getInstance();
        cd.setTime(day1);
        Calendar cd2 = Calendar.getInstance();
        cd2.setTime(day2);
        int dayofyear1 = cd.get(Calendar.DAY_OF_YEAR);
        int dayofyear2 = cd2.get(Calendar.DAY_OF_YEAR);
        int year1 = cd.get(Calendar.YEAR);
        int year2 = cd2.get(Calendar.YEAR);
        if (year1 != year2) { // 不同年
            int timeDistance;
            for (int i = year1; i < year2; i++) {
                // A year is a leap year when it is divisible by 4 but not by 100, or when it is
                // divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance = 366;
                } else {
                    timeDistance = 365;
                }
                days += timeDistance;
            }
            days = days + (dayofyear2 - dayofyear1);
        } else {
            days = dayofyear2 - dayofyear1;
        }
        return days;
    }

    /**
     * 得到从 day1 到 day2 的天数，同年时按时分判断是否满一天
     *
     * @param day1 The first day.
     * @param day2 The second day.
     * @return int The days between day1 and day2
     */
    public static int hoursBetween(Date day1, Date day2) {
        // Counts calendar days like daysBetween. Within one year, a gap of more than one day loses
        // a day when day2's hour and minute fall before day1's: day 10 at 15:00 to day 13 at 09:00
        // gives 3 - 1 = 2. Gaps of one day or less, and any span across a year, get no time-of-day
        // adjustment.
        int result = 0;
        Calendar cd = Calendar.getInstance();
        cd.setTime(day1);
        Calendar cd2 = Calendar.getInstance();
        cd2.setTime(day2);
        // Calendar.HOUR_OF_DAY is the 24-hour field (0 to 23), so 9 AM and 9 PM compare apart here.
        int hour1 = cd.get(Calendar.HOUR_OF_DAY);
        int minute1 = cd.get(Calendar.MINUTE);
        int hour2 = cd2.get(Calendar.HOUR_OF_DAY);
        int minute2 = cd2.get(Calendar.MINUTE);

        int dayofyear1 = cd.get(Calendar.DAY_OF_YEAR);
        int dayofyear2 = cd2.get(Calendar.DAY_OF_YEAR);

        int year1 = cd.get(Calendar.YEAR);
        int year2 = cd2.get(Calendar.YEAR);
        if (year1 != year2) { // 不同年
            int days = 0;
            int timeDistance;
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance = 366;
                } else {
                    timeDistance = 365;
                }
                days += timeDistance;
            }
            days = days + (dayofyear2 - dayofyear1);
            result = days;
        } else {
            int days = dayofyear2 - dayofyear1;
            if (days > 1) {
                // Seconds are not compared, so an equal hour and minute counts as a full day.
                if (hour2 > hour1 || (hour2 == hour1 && minute2 >= minute1)) {
                    result = days;
                } else {
                    result = days - 1;
                }
            } else {
                result = days;
            }
        }

        return result;
    }

    private static Calendar cachedCalendar = Calendar.getInstance();
    private static Calendar cachedCalendar2 = Calendar.getInstance();
    private static String separator = " ";

    private static ThreadLocal<SimpleDateFormat> dateTimeFormatHolder = new ThreadLocal();

    /**
     * Holds one SimpleDateFormat per thread because that class is not thread-safe. The formatter
     * is created on first use with the yyyy-MM-dd HH:mm:ss pattern and English locale, then
     * reused. A caller that changes its time zone changes it for every later caller on the same
     * thread.
     */
    public static SimpleDateFormat getDateTimeFormat() {
        if (dateTimeFormatHolder.get() == null) {
            dateTimeFormatHolder.set(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));
        }
        return dateTimeFormatHolder.get();
    }



    /**
     * Reads fields in UTC so millis acts as an elapsed duration, and folds the hour field into the
     * minutes: 3,903,000 ms (1 h 5 min 3 s) gives "65:03", and 5,000 ms gives "00:05".
     */
    public static String formatMinutesSeconds(long millis) {
        Calendar timeCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        timeCalendar.setTime(new Date(millis));

        int hourOfDay = timeCalendar.get(Calendar.HOUR);
        int minute = timeCalendar.get(Calendar.MINUTE);
        minute += hourOfDay * 60;
        String min = String.valueOf(minute);
        if (minute < 10) {
            min = "0" + min;
        }

        int seconds = timeCalendar.get(Calendar.SECOND);
        String second = String.valueOf(seconds);
        if (seconds < 10) {
            second = "0" + second;
        }

        return String.format("%1$s:%2$s", min, second);
    }

    /**
     * UTC fields again turn millis into a duration. The hour part is shown only when it is
     * non-zero, so 3,723,000 ms gives "01:02:03" and 62,000 ms gives "01:02".
     */
    public static String formatHourMinuteSecond(long millis) {
        Calendar timeCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        timeCalendar.setTime(new Date(millis));

        int hourOfDay = timeCalendar.get(Calendar.HOUR_OF_DAY);
        String hour = String.valueOf(hourOfDay);
        if (hourOfDay < 10) {
            hour = "0" + hour;
        }

        int minute = timeCalendar.get(Calendar.MINUTE);
        String min = String.valueOf(minute);
        if (minute < 10) {
            min = "0" + min;
        }

        int seconds = timeCalendar.get(Calendar.SECOND);
        String second = String.valueOf(seconds);
        if (seconds < 10) {
            second = "0" + second;
        }

        if (hourOfDay > 0) {
            return String.format("%1$s:%2$s:%3$s", hour, min, second);
        }
        return String.format("%1$s:%2$s", min, second);
    }


    /**
     * Takes seconds, not millis, and splits them into days, hours, minutes and seconds with US
     * digits: 90,061 gives "1d 01h 01min 01s". The day count is neither capped nor padded.
     */
    public static String formatDuration(long duration) {
        int days = (int) (duration / 86400);
        duration %= 86400;
        int hours = (int) (duration / 3600);
        duration %= 3600;
        int minutes = (int) (duration / 60);
        duration %= 60;
        int seconds = (int) duration;
        return String.format(Locale.US, "%dd %02dh %02dmin %02ds", days, hours, minutes, seconds);
    }

    /**
     * Same split as formatDuration, but the leftover seconds are dropped, so 90,061 gives
     * "1d:01h:01m".
     */
    public static String formatDurationShort(long duration) {
        long days = duration / 86400;
        duration %= 86400;
        long hours = duration / 3600;
        duration %= 3600;
        long minutes = duration / 60;
        return String.format(Locale.US, "%dd:%02dh:%02dm", days, hours, minutes);
    }

    public static int[] createIntTriple(String dateString) {
        return new int[3];
    }


    /**
     * Whole minutes by truncation: 150 gives "2 min" and 59 gives "0 min".
     */
    public static String formatMinutesLabel(long seconds) {
        if (seconds == 0) return "0 min";
        return ((int) (seconds / 60)) + " min";
    }

    /**
     * Thresholds use seconds / 60 with integer division. At 86400 and above the day string is
     * used, at 3600 and above the hour string, and below that the minute string. Each count is
     * truncated, then 1 is added, so 7200 gives "3". A null argument throws NullPointerException
     * on unboxing.
     */
    public static String formatForbidNotice(Integer seconds) {
        String result = "";
        if (seconds / 60 >= 24 * 60) {
            result = String.format(ResourceUtils.getString5(R.string.forbid_notice_day), String.valueOf(((seconds / 60) / 60) / 24 + 1));
        } else if (seconds / 60 >= 60) {
            result = String.format(ResourceUtils.getString5(R.string.notalk_popup), String.valueOf((seconds / 60) / 60 + 1));
        } else {
            result = String.format(ResourceUtils.getString5(R.string.notalk_popup_min), String.valueOf(seconds / 60 + 1));
        }
        return result;

    }

    /**
     * Uses the same thresholds as formatForbidNotice, but counts are truncated with no +1, so
     * 5,400 gives "1" hour and anything under 60 seconds gives "0" minutes. A null argument throws
     * NullPointerException on unboxing.
     */
    public static String formatVoiceRoomBanToast(Integer seconds) {
        if (seconds / 60 >= 24 * 60) {
            return String.format(ResourceUtils.getString5(R.string.voiceroom_ban_connect_toast_day), String.valueOf((seconds / 60) / 60 / 24));
        } else if (seconds / 60 >= 60) {
            return String.format(ResourceUtils.getString5(R.string.voiceroom_ban_connect_toast_hour), String.valueOf((seconds / 60) / 60));
        } else {
            return String.format(ResourceUtils.getString5(R.string.voiceroom_ban_connect_toast_min), String.valueOf((seconds / 60)));
        }
    }

    /**
     * Picks the day, hour or minute template by the same truncated thresholds and passes
     * formatName before the count; 90,000 seconds puts "1" into the day template.
     */
    public static String formatBanConnectChatroom(Integer seconds, String formatName) {
        if (seconds / 60 >= 24 * 60) {
            return String.format(ResourceUtils.getString5(R.string.voiceroom_ban_connect_chatroom_tip3), formatName, String.valueOf((seconds / 60) / 60 / 24));
        } else if (seconds / 60 >= 60) {
            return String.format(ResourceUtils.getString5(R.string.voiceroom_ban_connect_chatroom_tip2), formatName, String.valueOf((seconds / 60) / 60));
        } else {
            return String.format(ResourceUtils.getString5(R.string.voiceroom_ban_connect_chatroom_tip1), formatName, String.valueOf(seconds / 60));
        }
    }

    /**
     * Same thresholds and truncation as formatBanConnectChatroom, with both names passed before
     * the count in each template.
     */
    public static String formatBanConnectChatroomWithNames(Integer seconds, String streamerName, String sbName) {
        if (seconds / 60 >= 24 * 60) {
            return String.format(ResourceUtils.getString5(R.string.voiceroom_ban_connect_chatroom_tip6), streamerName, sbName, String.valueOf((seconds / 60) / 60 / 24));
        } else if (seconds / 60 >= 60) {
            return String.format(ResourceUtils.getString5(R.string.voiceroom_ban_connect_chatroom_tip5), streamerName, sbName, String.valueOf((seconds / 60) / 60));
        } else {
            return String.format(ResourceUtils.getString5(R.string.voiceroom_ban_connect_chatroom_tip4), streamerName, sbName, String.valueOf(seconds / 60));
        }
    }

    /**
     * Same truncated day, hour and minute thresholds, filling in name and then the count.
     */
    public static String formatStreamerBanMessage(Integer seconds, String name) {
        if (seconds / 60 >= 24 * 60) {
            return String.format(ResourceUtils.getString5(R.string.sb_band_days), name, String.valueOf((seconds / 60) / 60 / 24));
        } else if (seconds / 60 >= 60) {
            return String.format(ResourceUtils.getString5(R.string.system_message_notalking_by_streamer_hour), name, String.valueOf((seconds / 60) / 60));
        } else {
            return String.format(ResourceUtils.getString5(R.string.system_message_notalking_by_streamer), name, String.valueOf(seconds / 60));
        }
    }

    /**
     * Same truncated thresholds, filling in firstName, secondName and then the count.
     */
    public static String formatManagerBanMessage(Integer seconds, String firstName, String secondName) {
        if (seconds / 60 >= 24 * 60) {
            return String.format(ResourceUtils.getString5(R.string.forbid_notice_manager_day), firstName, secondName, String.valueOf((seconds / 60) / 60 / 24));
        } else if (seconds / 60 >= 60) {
            return String.format(ResourceUtils.getString5(R.string.live_manager_notalk_hour), firstName, secondName, String.valueOf((seconds / 60) / 60));
        } else {
            return String.format(ResourceUtils.getString5(R.string.live_manager_notalk_min), firstName, secondName, String.valueOf(seconds / 60));
        }
    }

    private static String pendingText1;
    private static String pendingText2;
    private static String pendingText3;
    private static String pendingText4;
    private static String pendingText5;
    private static String pendingText6;

    /**
     * Checks and sets in one call. The first call on a local calendar day stores today's
     * yyyy-MM-dd under "last_time_date" + preKey and returns true, and later calls that day return
     * false. Each preKey keeps its own record, and the write happens before the caller acts on the
     * result.
     */
    public static boolean isFirstTimeToday(String preKey) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateTimeFormat.format(new Date(currentMillis()));
        String dateNowStr = SharedPreferenceManager.getString("living_preference",
                "last_time_date" + preKey, "");
        if (today.equals(dateNowStr)) {
            return false;
        } else {
            SharedPreferenceManager.putString("living_preference",
                    "last_time_date" + preKey, today);
            return true;
        }
    }

    /**
     * Reads the last stored value (0 when absent) and builds a key from the current local time. It
     * returns true and stores the next threshold only when the current key is larger. Day mode
     * gives month * 100 + day, so month 3, day 14 gives 314; hour mode gives day * 100 + hour, so
     * day 14 at hour 9 gives 1409. Any other mode keeps the key at 1.
     */
    public static boolean isIntervalElapsed(String name, String positionKey, int interval, int intervalMode) {
        Calendar cal = Calendar.getInstance();
        int lastTimeKey = SharedPreferenceManager.getInt(name, positionKey,0);
        int currentTimeKey = 1;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Encode the current month/day or day/hour as a comparable number
        switch (intervalMode) {
            case dayMode:
                currentTimeKey = day + (month * 100);
                break;
            case hourMode:
                currentTimeKey = (day * 100) + hour;
                break;
        }
        if (currentTimeKey > lastTimeKey) {
            // Stores the key plus interval, not the key itself. With interval 1 at key 314, the
            // value 315 is stored, and the next true needs a key above 315.
            SharedPreferenceManager.putInt(name, positionKey, currentTimeKey + interval);
            return true;
        } else {
            return false;
        }
    }

    public static String formatPlayTime(long millis) {
        // Values under one hour use mm:ss. One hour or more uses HH:mm:ss,
        // formatted in UTC.
        String format = (millis / 1000) >= 3600 ? "HH:mm:ss" : "mm:ss";
        return TextHelper.formatTimeWithZone(millis, format, TimeZone.getTimeZone("UTC"), Locale.US);
    }

    public static final String fansTag = "fans";

    /**
     * Uses the raw offset, which leaves out daylight saving, so a zone at +05:30 gives "UTC+05:30"
     * all year. Any exception yields an empty string.
     */
    public static String getUtcOffsetString() {
        TimeZone timeZone = TimeZone.getDefault();
        String output = "";
        try {
            output = formatUtcOffset(true, true, timeZone.getRawOffset());
        } catch (Exception e) {

        }
        return output;
    }

    /**
     * Converts a millisecond offset to minutes with truncation toward zero, then writes the sign,
     * two-digit hours, an optional colon and two-digit minutes. For example, -12,600,000 gives
     * -210 minutes and "UTC-03:30". Zero is written with a plus sign.
     */
    public static String formatUtcOffset(boolean withUTC, boolean withColon, int offset) {
        char sign;
        int absoluteOffset = offset / 60000;
        if (absoluteOffset < 0) {
            sign = '-';
            absoluteOffset = -absoluteOffset;
        } else {
            sign = '+';
        }
        // A capacity of 9 fits the longest output, "UTC+HH:MM".
        StringBuilder builder = new StringBuilder(9);
        if (withUTC) {
            builder.append("UTC");
        }
        builder.append(sign);
        appendPadded(builder, 2, absoluteOffset / 60);
        if (withColon) {
            builder.append(':');
        }
        appendPadded(builder, 2, absoluteOffset % 60);
        return builder.toString();
    }

    /**
     * Left-pads with zeros up to maxDigits, and longer values are appended whole, so 5 becomes
     * "05" and 123 stays "123".
     */
    private static void appendPadded(StringBuilder builder, int maxDigits, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < maxDigits - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

}
