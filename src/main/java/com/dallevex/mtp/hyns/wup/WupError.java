package com.dallevex.mtp.hyns.wup;

/**
 * The server answered a WUP function with a return code other than success. {@code mResponse}
 * is the answer struct that came with the code, when the packet held one.
 */
public class WupError extends Exception {

    public final String mServant;
    public final String mFunction;
    public final int mCode;
    public final String mMsg;
    public final Object mResponse;

    public WupError(String servant, String function, int code, String msg, Object response) {
        super(servant + "." + function + " returned " + code + (msg == null || msg.isEmpty() ? "" : ": " + msg));
        mServant = servant;
        mFunction = function;
        mCode = code;
        mMsg = msg;
        mResponse = response;
    }
}
