package com.dallevex.mtp.hyns;

/**
 * The decoded answer of a call: the data the api declares, the raw answer it came from, the
 * server's return code and the HTTP status.
 */
public class NSResponse<T> {

    private final T data;
    private final Object rawResponse;
    private final int code;
    private final int statusCode;

    public NSResponse(T data, Object rawResponse, int code, int statusCode) {
        this.data = data;
        this.rawResponse = rawResponse;
        this.code = code;
        this.statusCode = statusCode;
    }

    public T getData() {
        return data;
    }

    public Object getRawResponse() {
        return rawResponse;
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
