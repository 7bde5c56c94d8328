/*
 * Describes a paged request for account detail records: the business id, two time strings, a biz
 * code, and the page number and size. It can be filled all at once through the six-argument
 * constructor or one value at a time. Each setter returns the same instance, so calls chain.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

public class ChargeAccountDetailsReqBean implements Serializable {

    private String businessId;
    private String queryTime;
    private String dealTime;
    private String bizCode;
    private int pageNo;
    private int pageSize;

    public ChargeAccountDetailsReqBean() {
    }

    /**
     * The arguments do not follow field order: pageNo and pageSize come right after businessId and
     * before the two time strings. Positional callers must follow this signature, because swapped
     * strings still compile.
     */
    public ChargeAccountDetailsReqBean(String businessId, int pageNo, int pageSize,
                                       String queryTime, String dealTime, String bizCode) {
        this.businessId = businessId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.queryTime = queryTime;
        this.dealTime = dealTime;
        this.bizCode = bizCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    /**
     * Returning this lets a caller write new
     * ChargeAccountDetailsReqBean().setBusinessId(id).setPageNo(1).setPageSize(20) in one
     * expression.
     */
    public ChargeAccountDetailsReqBean setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public int getPageNo() {
        return pageNo;
    }

    public ChargeAccountDetailsReqBean setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ChargeAccountDetailsReqBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public ChargeAccountDetailsReqBean setQueryTime(String queryTime) {
        this.queryTime = queryTime;
        return this;
    }

    public String getDealTime() {
        return dealTime;
    }

    public ChargeAccountDetailsReqBean setDealTime(String dealTime) {
        this.dealTime = dealTime;
        return this;
    }

    public String getBizCode() {
        return bizCode;
    }

    public ChargeAccountDetailsReqBean setBizCode(String bizCode) {
        this.bizCode = bizCode;
        return this;
    }
}
