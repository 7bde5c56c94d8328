package com.dallevex.nimo.repository.living_room.bean;

public class SubscribeStatusResponse {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The viewer's subscription to the anchor; a status above 1 means subscribed.
     */
    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
