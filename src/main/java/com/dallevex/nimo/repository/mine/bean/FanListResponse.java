package com.dallevex.nimo.repository.mine.bean;

public class FanListResponse {
    public Data data;

    /** One page of fans and the total number of fans. */
    public static class Data {
        public java.util.List<Content> content;
        public int totalCount;
    }

    public static class Content {
        public int fanCount;
        public long fanID;
        public String fanImage;
        public String fanName;
        public int relationship;

    }
}
