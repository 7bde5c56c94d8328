package com.dallevex.nimo.repository.living_room.bean;

public class ClipVideoRsp {
    public int code;
    public String data;

}
