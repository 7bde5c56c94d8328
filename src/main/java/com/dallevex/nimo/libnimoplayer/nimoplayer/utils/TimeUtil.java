package com.dallevex.nimo.libnimoplayer.nimoplayer.utils;

import java.util.Locale;

/**
 * Player times as the progress bars show them: mm:ss, or hh:mm:ss for a video of an hour or
 * more. The format is chosen once from the total duration, so that the played time and the
 * total have the same shape.
 */
public final class TimeUtil {

    public static final String FORMAT_MINUTES = "%02d:%02d";
    public static final String FORMAT_HOURS = "%02d:%02d:%02d";

    private static final long HOUR_MS = 3600_000L;

    private TimeUtil() {
    }

    /**
     * The format for times of a video lasting durationMs.
     */
    public static String getTimeFormat(long durationMs) {
        return durationMs >= HOUR_MS ? FORMAT_HOURS : FORMAT_MINUTES;
    }

    /**
     * timeMs in the given format (FORMAT_HOURS or FORMAT_MINUTES; a null format is chosen from
     * timeMs). Negative times show as 0; minutes go past 59 in the minutes format.
     */
    public static String formatTime(String format, long timeMs) {
        if (format == null) {
            format = getTimeFormat(timeMs);
        }
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        if (FORMAT_HOURS.equals(format)) {
            long minutes = (totalSeconds / 60) % 60;
            long hours = totalSeconds / 3600;
            return String.format(Locale.ENGLISH, format, hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, FORMAT_MINUTES, totalSeconds / 60, seconds);
    }

    /**
     * timeMs in the format its own length calls for.
     */
    public static String formatTime(long timeMs) {
        return formatTime(getTimeFormat(timeMs), timeMs);
    }
}
