package com.dallevex.hysignal.wrapper;

/**
 * The signal server's answer to a (un)registration of push messages.
 */
public class RegistResultInfo {
    private final int code;
    private final String msg;

    public RegistResultInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
