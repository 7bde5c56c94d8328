/*
 * EventCenter event with a Boolean payload, null when only a code is given.
 */
package com.dallevex.nimo.event;

public class LivingBackVisibleEvent extends EventCenter<Boolean> {
    public LivingBackVisibleEvent(int eventCode) {
        super(eventCode);
    }

    public LivingBackVisibleEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }

}
