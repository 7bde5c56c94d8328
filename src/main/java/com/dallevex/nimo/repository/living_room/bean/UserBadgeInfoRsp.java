package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;
public class UserBadgeInfoRsp implements Serializable {
    public Data data;

    /**
     * The fan badge a user wears: its level, name and icon, and the anchor (room) it belongs to.
     */
    public static class Data implements Serializable {
        public int fanLevel;
        public String badgeName;
        public String badgeIcon;
        public String nickName;
        public String avatar;
        public long roomId;
    }
}
