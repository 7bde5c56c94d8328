package com.duowan.ark.data.transporter.param;

import com.dallevex.mtp.http.NetworkResponse;

/**
 * An answer that came over the network, and its size as received (bytes, before unzipping).
 */
public class NetworkResult extends Result<NetworkResponse> {

    public final int responseSize;

    public NetworkResult(NetworkResponse response) {
        this(response, response == null || response.data == null ? 0 : response.data.length);
    }

    public NetworkResult(NetworkResponse response, int responseSize) {
        super(response);
        this.responseSize = responseSize;
    }
}
