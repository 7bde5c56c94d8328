package com.dallevex.mtp.http;

import com.dallevex.mtp.utils.HandlerExecutor;

/**
 * Shared parts of the HTTP layer: the thread that answers of HTTP requests are delivered on, and
 * that their timeouts run on.
 */
public final class HttpFunctionEntry {

    public static final HandlerExecutor EXECUTOR = new HandlerExecutor("HttpFunctionThread");

    private HttpFunctionEntry() {
    }
}
