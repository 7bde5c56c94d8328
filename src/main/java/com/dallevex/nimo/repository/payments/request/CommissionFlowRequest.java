/*
 * Payment request for one commission order's flow, adding the order id and business id to the base
 * payment parameters.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class CommissionFlowRequest extends PaymentBaseRequest {

    private String orderId;
    private String businessId;

    public CommissionFlowRequest(String orderId, String businessId) {
        this.orderId = orderId;
        this.businessId = businessId;
    }

    /**
     * Base parameters go in first, so these keys win over any same-named base entry.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("orderId", orderId);
        params.put("businessId", businessId);
    }
}
