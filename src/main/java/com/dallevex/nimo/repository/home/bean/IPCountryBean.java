package com.dallevex.nimo.repository.home.bean;

public class IPCountryBean {
    private String data;

    public String getData() {
        return data;
    }

}
