package com.dallevex.nimo.libpayment.server.request;

import java.util.Map;

/**
 * Status query of one server order; the body carries the order id next to the user fields.
 */
public class CheckOrderStatusRequest extends PaymentRequest {

    private String orderId;

    public CheckOrderStatusRequest(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("orderId", orderId);
    }
}
