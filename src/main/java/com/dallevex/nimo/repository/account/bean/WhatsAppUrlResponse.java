package com.dallevex.nimo.repository.account.bean;

public class WhatsAppUrlResponse {
    public int code;
    public DataBean data;

    /**
     * The group link and its status; an empty url means no link is offered.
     */
    public static class DataBean {
        public String url;
        public int status;
    }

}
