/*
 * EventCenter event with a Boolean payload; the code-only constructor leaves the payload null.
 */
package com.dallevex.nimo.event;

public class FloatingShowEvent extends EventCenter<Boolean> {
    public FloatingShowEvent(int eventCode) {
        super(eventCode);
    }

    public FloatingShowEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }

}
