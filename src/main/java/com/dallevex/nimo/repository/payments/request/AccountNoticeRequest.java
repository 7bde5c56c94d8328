/*
 * Payment request that adds a business id and a language to the parameters collected by the
 * payment base request.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class AccountNoticeRequest extends PaymentBaseRequest {

    private String businessId;
    private String language;

    public AccountNoticeRequest(String businessId, String language) {
        this.businessId = businessId;
        this.language = language;
    }

    /**
     * Base parameters are put first, so these two keys overwrite any same-named base entry.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("businessId", businessId);
        params.put("language", language);
    }
}
