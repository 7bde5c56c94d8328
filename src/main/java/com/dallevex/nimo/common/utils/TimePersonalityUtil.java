/*
 * Turns a millisecond timestamp into a label relative to the current time, choosing a localized
 * string by how much time has passed. The steps are: under a minute, whole minutes, whole hours,
 * then a day count or yesterday up to 30 days, and a plain formatted date beyond that. Minutes and
 * hours are whole divisions of the elapsed milliseconds. The day count instead comes from
 * TimeUtils.daysSinceDate applied to the timestamp's full formatted text. The two public methods
 * share this ladder, and the second also logs the day count.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimePersonalityUtil {

    private static final long MINUTE_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * DAY_MILLIS is 86,400,000, so the 30-day bound below is 2,592,000,000 ms.
     */
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    public static String formatRelativeTime(long time) {
        // sdf is used only in the day branch, where it is passed with relateHH to daysSinceDate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String relateHH = CommonUtil.formatDateTimeFull(time);
        LogUtil.debugFormatted("TimePersonalityUtil", "time=%s", CommonUtil.formatDate(time));
        // A timestamp in the future gives a negative diff, which falls into the first branch and
        // reads as just now.
        long diff = (new Date()).getTime() - time;
        String relevantTimeStr = "";
        if (diff < MINUTE_MILLIS) {
            relevantTimeStr = ResourceUtils.getString(R.string.time_justnow);
        } else if (diff < HOUR_MILLIS) {
            // The division truncates, so a diff of 150,000 ms gives 2 minutes.
            long minute = minutesSince(diff);
            relevantTimeStr = String.format(ResourceUtils.getString(R.string.time_minuteago), String.valueOf(minute));
        } else if (diff < 24 * HOUR_MILLIS) {
            // For example, 9,000,000 ms (two and a half hours) shows as 2.
            long hour = hoursSince(diff);
            relevantTimeStr = String.format(ResourceUtils.getString(R.string.time_hourago), String.valueOf(hour));
        } else if (diff < 30 * DAY_MILLIS) {
            // A day count of exactly 1 uses the yesterday string, and any other count is formatted
            // into the several-days string.
            int day = TimeUtils.daysSinceDate(relateHH, sdf);
            if (day != 1) {
                relevantTimeStr = String.format(ResourceUtils.getString(R.string.time_severaldaysago), String.valueOf(day));
            } else {
                relevantTimeStr = ResourceUtils.getString(R.string.time_yesterday);
            }
        } else {
            relevantTimeStr = CommonUtil.formatDate(time);
        }

        return relevantTimeStr;
    }



    /**
     * Uses the same thresholds and produces the same output as formatRelativeTime, plus a debug
     * log of the day count in the several-days case.
     */
    public static String formatRelativeTimeWithLog(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String relateHH = CommonUtil.formatDateTimeFull(time);
        LogUtil.debugFormatted("TimePersonalityUtil", "time=%s", CommonUtil.formatDate(time));
        long diff = (new Date()).getTime() - time;
        String relevantTimeStr = "";
        if (diff < MINUTE_MILLIS) {
            relevantTimeStr = ResourceUtils.getString(R.string.time_justnow);
        } else if (diff < HOUR_MILLIS) {
            long minute = minutesSince(diff);
            relevantTimeStr = String.format(ResourceUtils.getString(R.string.time_minuteago), String.valueOf(minute));
        } else if (diff < 24 * HOUR_MILLIS) {
            long hour = hoursSince(diff);
            relevantTimeStr = String.format(ResourceUtils.getString(R.string.time_hourago), String.valueOf(hour));
        } else if (diff < 30 * DAY_MILLIS) {
            int day = TimeUtils.daysSinceDate(relateHH, sdf);
            if (day != 1) {
                LogUtil.debug("TimePersonalityUtil", "TimePersonalityUtil : format day: " + day);
                relevantTimeStr = String.format(ResourceUtils.getString(R.string.time_severaldaysago), String.valueOf(day));
            } else {
                relevantTimeStr = ResourceUtils.getString(R.string.time_yesterday);
            }
        } else {
            relevantTimeStr = CommonUtil.formatDate(time);
        }

        return relevantTimeStr;
    }

    private static long minutesSince(long time) {
        return time / MINUTE_MILLIS;
    }

    private static long hoursSince(long time) {
        return time / HOUR_MILLIS;
    }

}
