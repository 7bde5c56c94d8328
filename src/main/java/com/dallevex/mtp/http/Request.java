package com.dallevex.mtp.http;

/**
 * The request methods and priorities of the HTTP layer.
 */
public final class Request {

    private Request() {
    }

    /** HTTP methods, numbered as Volley numbers them. */
    public interface Method {
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    /** In the order of Volley's priorities, which a Volley transporter maps them to by ordinal. */
    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
}
