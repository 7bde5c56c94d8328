package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.wrapper.business.TimeSyncBiz;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;

import java.util.Locale;

/**
 * Delegates to the TimeSyncBiz taken from Hal when this object is built.
 */
public class HyTimeSyncImpl implements NSTimeSyncApi {
    private TimeSyncBiz timeSyncBiz;

    public HyTimeSyncImpl() {
        this.timeSyncBiz = Hal.getTimeSyncBiz();
    }

    @Override
    public long getAdjustedTime() {
        return timeSyncBiz.getAdjustedTime();
    }

    @Override
    public String formatTimeForLocale(Locale locale) {
        return timeSyncBiz.formatTimeForLocale(locale);
    }

    /**
     * Each call wraps the caller's listener in a new adapter and returns TimeSyncBiz's answer for
     * that adapter. The listener is not null-checked here, so a null one only fails once a time
     * adjustment arrives.
     */
    @Override
    public boolean addTimeAdjustListener(final TimeAdjustListener timeAdjustListener) {
        return timeSyncBiz.addTimeAdjustListener(new com.dallevex.hysignal.listener.TimeAdjustListener() {
            @Override
            public void onTimeAdjusted(long l) {
                timeAdjustListener.onTimeAdjusted(l);
            }
        });
    }

    @Override
    public boolean removeTimeAdjustListener(final TimeAdjustListener timeAdjustListener) {
        return timeSyncBiz.removeTimeAdjustListener(new com.dallevex.hysignal.listener.TimeAdjustListener() {
            @Override
            public void onTimeAdjusted(long l) {
                timeAdjustListener.onTimeAdjusted(l);
            }
        });
    }

    @Override
    public long getTimeOffset() {
        return timeSyncBiz.getTimeOffset();
    }
}
