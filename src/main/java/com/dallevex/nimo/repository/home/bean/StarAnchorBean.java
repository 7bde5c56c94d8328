package com.dallevex.nimo.repository.home.bean;

public class StarAnchorBean {
    public String anchordDescription;
    public String follow;
    public String logo;
    public String onLive;
    public long roomId;
    public String title;
    public long udbUserId;

}
