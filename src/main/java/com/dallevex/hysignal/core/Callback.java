package com.dallevex.hysignal.core;

/**
 * The answer of a {@link Call}: the response bytes, and the error, which is always given and has
 * error type 0 on success.
 */
public interface Callback {
    void onResponse(byte[] bytes, HySignalError error);
}
