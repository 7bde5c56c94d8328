/*
 * Response with a code and a DataBean holding an anchor announcement, the anchor id and a separate
 * id.
 */
package com.dallevex.nimo.repository.account.bean;

public class LiveRoomRecordResponse {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String anchorAnnouncement;
        public long anchorId;
        public long id;

    }
}
