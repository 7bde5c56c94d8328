package com.dallevex.nimo.repository.living_room.bean;

public class FanRankBean {
    public int code;
    public String data;

}
