package com.dallevex.mtp.data.transporter.param;

/**
 * A result that came over the network: the transporter's answer object (for HTTP a
 * {@link com.dallevex.mtp.http.NetworkResponse}) and the size of the answer as received, in bytes.
 */
public class NetworkResult implements Result {

    public final Object response;
    public final int responseSize;

    public NetworkResult(Object response, int responseSize) {
        this.response = response;
        this.responseSize = responseSize;
    }
}
