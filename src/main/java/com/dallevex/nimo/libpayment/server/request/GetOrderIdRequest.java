/*
 * Adds the pay channel and an optional provider id and type to the parameters that PaymentRequest
 * builds for an order-id request.
 */
package com.dallevex.nimo.libpayment.server.request;

import java.util.Map;

public class GetOrderIdRequest extends PaymentRequest {

    private String payChannel;

    private String providerId;
    private String providerType;

    /**
     * The one-argument form leaves the provider fields null, and putParams still adds both keys
     * with null values.
     */
    public GetOrderIdRequest(String paypChannel) {
        this(paypChannel, null, null);
    }

    public GetOrderIdRequest(String paypChannel, String providerId, String providerType) {
        this.payChannel = paypChannel;
        this.providerId = providerId;
        this.providerType = providerType;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // The parent's entries go in first, so any shared key takes the value set below.
        super.putParams(params);
        params.put("payChannel", payChannel);
        params.put("providerId", providerId);
        params.put("providerType", providerType);

    }
}
