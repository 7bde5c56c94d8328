package com.dallevex.nimo.repository.mine.bean;

public class FanListResponse {
    public String data;

    public static class Content {
        public int fanCount;
        public long fanID;
        public String fanImage;
        public String fanName;
        public String relationship;

    }
}
