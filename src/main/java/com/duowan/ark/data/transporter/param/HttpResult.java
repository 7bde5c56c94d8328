/*
 * Passes an HTTP answer on to NetworkResult unchanged; the one-argument form measures the body
 * length.
 */
package com.duowan.ark.data.transporter.param;

import com.dallevex.mtp.http.NetworkResponse;

/**
 * The answer of an HTTP request.
 */
public class HttpResult extends NetworkResult {

    public HttpResult(NetworkResponse response) {
        super(response);
    }

    /**
     * Takes a size measured by the caller instead of the body length.
     */
    public HttpResult(NetworkResponse response, int responseSize) {
        super(response, responseSize);
    }
}
