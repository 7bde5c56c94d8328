package com.dallevex.hysignal.listener;

/**
 * Told when the signal channel's clock offset to the server changes.
 */
public interface TimeAdjustListener {
    void onTimeAdjusted(long adjustedTime);
}
