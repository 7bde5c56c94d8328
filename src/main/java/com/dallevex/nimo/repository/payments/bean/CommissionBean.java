package com.dallevex.nimo.repository.payments.bean;

public class CommissionBean {
    private boolean flow;

    public boolean getFlow() {
        return flow;
    }

}
