/*
 * EventCenter event with an Integer payload; the no-argument form leaves code -1 and data null.
 */
package com.dallevex.nimo.event;

public class LivingSeekEvent extends EventCenter<Integer> {

    public LivingSeekEvent() {

    }

    public LivingSeekEvent(int eventCode) {
        super(eventCode);
    }

    public LivingSeekEvent(int eventCode, Integer data) {
        super(eventCode, data);
    }

}
