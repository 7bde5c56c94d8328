package com.dallevex.nimo.repository.account.bean;

public class ResourceLanguageDataBean {
    private int code;
    private String lcid;
    private String value;

    public int getCode() {
        return code;
    }

    public String getLcid() {
        return lcid;
    }

    public String getValue() {
        return value;
    }

}
