package com.dallevex.nimo.repository.home.bean;

public class GameByIdResponse {
    public int code;
    private boolean data;

    public boolean getData() {
        return data;
    }

}
