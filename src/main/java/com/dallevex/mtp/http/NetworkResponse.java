package com.dallevex.mtp.http;

import java.util.Collections;
import java.util.Map;

/**
 * An HTTP answer as a transporter got it: status, body, headers, whether the server said "not
 * modified", and how long the exchange took.
 */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;
    public final long networkTimeMs;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified,
            long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }

    /** A plain 200 answer with the given body and no headers (e.g. a body read back from a cache). */
    public NetworkResponse(byte[] data) {
        this(200, data, null, false, 0);
    }
}
