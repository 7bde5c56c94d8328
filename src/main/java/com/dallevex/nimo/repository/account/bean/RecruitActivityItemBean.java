package com.dallevex.nimo.repository.account.bean;

public class RecruitActivityItemBean {
    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
