/*
 * EventCenter event with an Integer payload. Without arguments, the code stays -1 and data stays
 * null.
 */
package com.dallevex.nimo.event;

public class LivingCaptureFrameEvent extends EventCenter<Integer> {

    public LivingCaptureFrameEvent() {

    }

    public LivingCaptureFrameEvent(int eventCode) {
        super(eventCode);
    }

    public LivingCaptureFrameEvent(int eventCode, Integer data) {
        super(eventCode, data);
    }

}
