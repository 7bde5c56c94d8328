/*
 * Payment request that asks about the whitelist by sending the fixed function id "10003" alongside
 * the base payment parameters, and reports key type 2.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class CheckWhiteListRequest extends PaymentBaseRequest {
    private static final String functionId = "10003"; // 白名单ID

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("functionId",functionId);
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
