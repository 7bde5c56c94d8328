/*
 * Passes time queries to the TimeSyncBiz fetched from Hal and bridges API time-adjust listeners to
 * the library's listener type. The adapters map, guarded by synchronizing on itself, gives each
 * API listener a single library adapter, so add and remove hand TimeSyncBiz the same object for
 * the same listener.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.wrapper.business.TimeSyncBiz;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HyTimeSyncImpl implements NSTimeSyncApi {
    private TimeSyncBiz timeSyncBiz;
    /**
     * A plain HashMap, so every access locks on it. Keys match by the caller listener's equals and
     * hashCode.
     */
    private final Map<TimeAdjustListener, com.dallevex.hysignal.listener.TimeAdjustListener> adapters = new HashMap<>();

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
     * Wraps the caller's listener in an adapter, reused for later calls with the same listener, and
     * returns TimeSyncBiz's answer for that adapter. The listener is not null-checked here, so a null one only fails once a time
     * adjustment arrives.
     */
    @Override
    public boolean addTimeAdjustListener(final TimeAdjustListener timeAdjustListener) {
        com.dallevex.hysignal.listener.TimeAdjustListener adapter;
        synchronized (adapters) {
            adapter = adapters.get(timeAdjustListener);
            if (adapter == null) {
                adapter = new com.dallevex.hysignal.listener.TimeAdjustListener() {
                    @Override
                    public void onTimeAdjusted(long adjustedTime) {
                        timeAdjustListener.onTimeAdjusted(adjustedTime);
                    }
                };
                adapters.put(timeAdjustListener, adapter);
            }
        }
        // The adapter stays in the map even if TimeSyncBiz returns false here.
        return timeSyncBiz.addTimeAdjustListener(adapter);
    }

    @Override
    public boolean removeTimeAdjustListener(final TimeAdjustListener timeAdjustListener) {
        com.dallevex.hysignal.listener.TimeAdjustListener adapter;
        synchronized (adapters) {
            // The mapping is dropped before TimeSyncBiz is asked, so the entry is gone even if
            // that removal returns false.
            adapter = adapters.remove(timeAdjustListener);
        }
        // An unknown listener returns false without calling TimeSyncBiz.
        return adapter != null && timeSyncBiz.removeTimeAdjustListener(adapter);
    }

    @Override
    public long getTimeOffset() {
        return timeSyncBiz.getTimeOffset();
    }
}
