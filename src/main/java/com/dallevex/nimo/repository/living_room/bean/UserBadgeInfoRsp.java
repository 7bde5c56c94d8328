package com.dallevex.nimo.repository.living_room.bean;

public class UserBadgeInfoRsp {
    public String data;

}
