package com.dallevex.nimo.repository.account.bean;

public class LiveRoomRecordResponse {
    public int code;
    public String data;

    public static class DataBean {
        public String anchorAnnouncement;
        public long anchorId;
        public String id;

    }
}
