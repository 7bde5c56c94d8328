/*
 * Wraps one commission flow record, exposed only through a getter.
 */
package com.dallevex.nimo.repository.payments.bean;

public class CommissionBean {
    private CommissionFlowBean flow;

    public CommissionFlowBean getFlow() {
        return flow;
    }

}
