package com.dallevex.mtp.hyns.api;

/**
 * The answer of a long-link {@link Call}: the data, or null with the error type and code.
 */
public interface Callback {
    void onResponse(byte[] data, int errorType, int errorCode);
}
