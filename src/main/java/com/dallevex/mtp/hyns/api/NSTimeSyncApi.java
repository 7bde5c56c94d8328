package com.dallevex.mtp.hyns.api;

import java.util.Locale;

/**
 * The server time as the signal channel keeps it in sync.
 */
public interface NSTimeSyncApi {

    interface TimeAdjustListener {
        void onTimeAdjusted(long adjustedTime);
    }

    long getAdjustedTime();

    String formatTimeForLocale(Locale locale);

    boolean addTimeAdjustListener(TimeAdjustListener timeAdjustListener);

    boolean removeTimeAdjustListener(TimeAdjustListener timeAdjustListener);

    long getTimeOffset();
}
