/*
 * Event with a code and an optional Boolean payload, plus a public tapType that defaults to 0.
 */
package com.dallevex.nimo.event;

public class SingleTapEvent extends EventCenter<Boolean> {

    public SingleTapEvent(int code) {
        super(code);
    }

    public SingleTapEvent(int code, Boolean data) {
        super(code, data);
    }

    public int tapType;
}
