/*
 * Event carrying a code and an optional boxed Long payload, which may be null, through the
 * EventCenter constructors.
 */
package com.dallevex.nimo.event;

public class LotteryDialogCountDownEvent extends EventCenter<Long> {

    public LotteryDialogCountDownEvent() {
    }

    public LotteryDialogCountDownEvent(int code) {
        super(code);
    }

    public LotteryDialogCountDownEvent(int code, Long data) {
        super(code, data);
    }
}
