/*
 * EventCenter event with a Boolean payload that stays null when only a code is given.
 */
package com.dallevex.nimo.event;

public class KeyboardStateEvent extends EventCenter<Boolean> {
    public KeyboardStateEvent(int eventCode) {
        super(eventCode);
    }

    public KeyboardStateEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
