package com.dallevex.hysignal.core;

/**
 * The outcome of a signal call: the error type (0 when the call succeeded) and the code that
 * details it.
 */
public final class HySignalError {

    private final int errorType;
    private final int errorCode;

    public HySignalError(int errorType, int errorCode) {
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "HySignalError{type=" + errorType + ", code=" + errorCode + "}";
    }
}
