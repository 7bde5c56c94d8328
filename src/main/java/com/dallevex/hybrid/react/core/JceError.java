package com.dallevex.hybrid.react.core;

/**
 * Failure of a page's JCE request: the server's (or transport's) code, its message and cause.
 */
public class JceError {

    public final int code;
    public final String message;
    public final Throwable cause;

    public JceError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "JceError{code=" + code + ", message=" + message + "}";
    }
}
