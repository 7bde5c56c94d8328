/*
 * Network request carrying only a user id: toMap sends udbUserId as a long without any payment
 * base parameters, and the key type is 1.
 */
package com.dallevex.nimo.repository.payments.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class DonateInfoRequest extends BaseRequest {

    private long udbUserId;

    public DonateInfoRequest(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    /**
     * A new map is built on each call, so edits a caller makes to it never reach later calls.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("udbUserId", udbUserId);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
