package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.NetworkResponse;

/**
 * The answer of an HTTP request.
 */
public class HttpResult extends NetworkResult {

    public HttpResult(NetworkResponse response, int responseSize) {
        super(response, responseSize);
    }

    public NetworkResponse getResponse() {
        return (NetworkResponse) response;
    }
}
