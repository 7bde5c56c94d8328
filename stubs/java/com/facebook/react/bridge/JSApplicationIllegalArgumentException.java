// Stand-in for React Native's com.facebook.react.bridge.JSApplicationIllegalArgumentException.
package com.facebook.react.bridge;

public class JSApplicationIllegalArgumentException extends IllegalArgumentException {

    public JSApplicationIllegalArgumentException(String detailMessage) {
        super(detailMessage);
    }

    public JSApplicationIllegalArgumentException(String detailMessage, Throwable t) {
        super(detailMessage, t);
    }
}
