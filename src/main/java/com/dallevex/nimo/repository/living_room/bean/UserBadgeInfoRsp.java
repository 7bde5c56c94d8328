package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;
public class UserBadgeInfoRsp implements Serializable {
    public String data;

}
