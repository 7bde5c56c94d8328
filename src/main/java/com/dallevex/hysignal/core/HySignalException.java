package com.dallevex.hysignal.core;

/**
 * A signal call that failed, with the error type and code of its {@link HySignalError}.
 */
public class HySignalException extends Exception {

    private final int errorType;
    private final int errorCode;

    public HySignalException(HySignalError error) {
        this(error.getErrorType(), error.getErrorCode());
    }

    public HySignalException(int errorType, int errorCode) {
        super("signal error type " + errorType + ", code " + errorCode);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
