/*
 * Paged account-details payment request: the constructor stores the business id, page, size, query
 * type and deal time, and putParams adds them on top of the base payment parameters.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class ChargeAccountDetailsRequest extends PaymentBaseRequest {

    private String businessId;
    private int pageNo;
    private int pageSize;
    private int queryType;
    private String dealTime;

    public ChargeAccountDetailsRequest(String businessId, int pageNo, int pageSize, int queryType, String dealTime) {
        this.businessId = businessId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.dealTime = dealTime;
    }

    /**
     * The int fields are sent as decimal strings, so pageNo 2 goes out as "2".
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("businessId", businessId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("queryType", String.valueOf(queryType));
        params.put("dealTime", dealTime);
    }
}
