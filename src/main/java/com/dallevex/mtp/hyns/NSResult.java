package com.dallevex.mtp.hyns;

import java.util.Map;

/**
 * What a {@link NSTransporter} got back for a {@link NSRequest}: the HTTP status, headers and body.
 * {@code response} is the transporter's own answer object, when it has one.
 */
public class NSResult {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final Object response;

    public NSResult(int statusCode, byte[] data, Map<String, String> headers, Object response) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.response = response;
    }
}
