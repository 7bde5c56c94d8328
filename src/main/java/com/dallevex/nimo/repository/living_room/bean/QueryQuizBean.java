package com.dallevex.nimo.repository.living_room.bean;

public class QueryQuizBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

}
