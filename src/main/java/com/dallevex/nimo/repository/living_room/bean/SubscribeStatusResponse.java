package com.dallevex.nimo.repository.living_room.bean;

public class SubscribeStatusResponse {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

}
