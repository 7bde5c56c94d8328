/*
 * Immutable holder that pairs a result value with a Throwable and a message, all set once.
 */
package com.dallevex.nimo.bean;

public class WarpResponse<T>{

    public final T data;

    public final Throwable error;

    public final String message;

    public WarpResponse(T data, Throwable error, String message) {
        this.data = data;
        this.error = error;
        this.message = message;
    }
}
