package com.dallevex.nimo.event;

/**
 * The anchor's fan rank changed (102) with the server's notice.
 */
public class FanRankChangeEvent<T> extends EventCenter<T> {

    public FanRankChangeEvent(int code) {
        super(code);
    }

    public FanRankChangeEvent(int code, T data) {
        super(code, data);
    }
}
