package com.dallevex.nimo.repository.payments.bean;

public class CommissionDetailsDataBean {
    private boolean commissionDetailsBeans;
    private String limit;

    public boolean getCommissionDetailsBeans() {
        return commissionDetailsBeans;
    }

    public String getLimit() {
        return limit;
    }

}
