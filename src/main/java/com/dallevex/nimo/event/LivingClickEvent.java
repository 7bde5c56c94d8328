/*
 * EventCenter event with an Integer payload; the no-argument form keeps code -1 and data null.
 */
package com.dallevex.nimo.event;

public class LivingClickEvent extends EventCenter<Integer> {
    public LivingClickEvent() {

    }

    public LivingClickEvent(int eventCode) {
        super(eventCode);
    }

    public LivingClickEvent(int eventCode, Integer data) {
        super(eventCode, data);
    }

}
