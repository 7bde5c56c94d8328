/*
 * Builds a paged account-details payment request from a request bean, adding query time and
 * business code to the fields the older details request sends, with the query type fixed at 1.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;
import com.dallevex.nimo.repository.payments.bean.ChargeAccountDetailsReqBean;

import java.util.Map;

public class ChargeAccountV4DetailsRequest extends PaymentBaseRequest {

    private String businessId;
    private int pageNo;
    private int pageSize;
    private int queryType;
    private String dealTime;
    private String queryTime;
    private String bizCode;

    /**
     * With a null bean every field keeps its default (null strings, zero page number and page
     * size), yet putParams still sends queryType 1.
     */
    public ChargeAccountV4DetailsRequest(ChargeAccountDetailsReqBean bean) {
        if (bean != null) {
            this.businessId = bean.getBusinessId();
            this.pageNo = bean.getPageNo();
            this.pageSize = bean.getPageSize();
            this.queryType = 1;
            this.dealTime = bean.getDealTime();
            this.queryTime = bean.getQueryTime();
            this.bizCode = bean.getBizCode();
        }
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("businessId", businessId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Put as the Integer 1 rather than a string like the page values, and independent of the
        // queryType field.
        params.put("queryType", 1);
        params.put("dealTime", dealTime);
        params.put("queryTime", queryTime);
        params.put("bizCode", bizCode);
    }

}
