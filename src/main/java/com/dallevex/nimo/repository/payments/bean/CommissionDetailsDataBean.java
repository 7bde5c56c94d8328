/*
 * Holds a list of commission detail rows plus an int limit. Both are exposed through getters, with
 * no setters.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.util.List;

public class CommissionDetailsDataBean {
    private List<CommissionDetailsBean> commissionDetailsBeans;
    private int limit;

    public List<CommissionDetailsBean> getCommissionDetailsBeans() {
        return commissionDetailsBeans;
    }

    public int getLimit() {
        return limit;
    }

}
