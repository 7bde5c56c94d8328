package com.dallevex.nimo.repository.mine.bean;

public class CommonResponseBean {
    private int code;
    private boolean data;
    private String message;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

}
