package com.dallevex.nimo.repository.living_room.bean;

public class LivingWebRsp {
    public int code;
    public String data;

}
