package com.dallevex.nimo.repository.living_room.bean;

public class RankTotalBean {
    private String data;

    public String getData() {
        return data;
    }

}
