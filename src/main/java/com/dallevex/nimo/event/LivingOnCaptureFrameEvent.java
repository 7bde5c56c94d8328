/*
 * EventCenter event typed for a Bitmap payload. It also carries a start and end time, which only
 * the three-argument constructor sets.
 */
package com.dallevex.nimo.event;

import android.graphics.Bitmap;

public class LivingOnCaptureFrameEvent extends EventCenter<Bitmap> {
    private long startTime;
    private long endTime;
    public LivingOnCaptureFrameEvent() {

    }

    public LivingOnCaptureFrameEvent(int eventCode) {
        super(eventCode);
    }

    /**
     * Leaves the Bitmap data null; only the inherited setData can fill it.
     */
    public LivingOnCaptureFrameEvent(int eventCode, long startTime, long endTime) {
        super(eventCode);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

}
