package com.dallevex.nimo.libpayment.server.request;

import java.util.Map;

/**
 * Server check of a store purchase: the signed purchase data, its signature, the purchase token
 * and the country code go in the encoded body.
 */
public class VerifySignDataRequest extends PaymentRequest {

    private String signData;
    private String signature;
    private String purchaseToken;
    private String countryCode;

    public VerifySignDataRequest(String signData, String signature, String purchaseToken, String countryCode) {
        this.signData = signData;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
        this.countryCode = countryCode;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("signData", signData);
        params.put("signature", signature);
        params.put("purchaseToken", purchaseToken);
        params.put("countryCode", countryCode);
    }
}
