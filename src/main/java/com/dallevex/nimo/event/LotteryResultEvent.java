package com.dallevex.nimo.event;

/**
 * An anchor lottery ended (12) with its result broadcast.
 */
public class LotteryResultEvent<T> extends EventCenter<T> {

    public LotteryResultEvent(int code) {
        super(code);
    }

    public LotteryResultEvent(int code, T data) {
        super(code, data);
    }
}
