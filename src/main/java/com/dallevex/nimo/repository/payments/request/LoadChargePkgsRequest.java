/*
 * Payment request that loads charge packages for a business and pay channel, sending them with a
 * payVersion that is always "1" on top of the base payment parameters.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class LoadChargePkgsRequest extends PaymentBaseRequest {

    private String businessId;
    private String payChannelId;    //支付渠道
    private String payVersion = "1";   //版本号

    public LoadChargePkgsRequest(String businessId, String payChannelId) {
        this.businessId = businessId;
        this.payChannelId = payChannelId;
    }

    /**
     * Base parameters go first, so these three keys override same-named base entries.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("businessId", businessId);
        params.put("payChannelId", payChannelId);
        params.put("payVersion", payVersion);
    }
}
