package com.dallevex.nimo.repository.living_room.bean;

public class BetQuizBean {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }

}
