package com.dallevex.nimo.repository.payments.bean;

public class DonateInfoBean {
    private String donate;

    public String getDonate() {
        return donate;
    }

}
