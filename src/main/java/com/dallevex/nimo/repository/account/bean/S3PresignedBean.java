package com.dallevex.nimo.repository.account.bean;

public class S3PresignedBean {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }

}
