/*
 * The royal level answer: a response code, and data.level holding the user's level.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class UserRoyalLevelRsp {
    public int code;
    public Data data;

    public static class Data {
        public int level;
    }

}
