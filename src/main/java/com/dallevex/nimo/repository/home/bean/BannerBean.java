package com.dallevex.nimo.repository.home.bean;

import java.util.List;

public class BannerBean extends BaseBannerBean {
    private long anchorId;
    private String appLogoSmall;
    private String article;
    private int businessType;
    private String id;
    private List<Object> pos;
    private long roomId;
    private int templateType;
    private String title;
    private int type;
    private String url;

    public long getAnchorId() {
        return anchorId;
    }

    public String getAppLogoSmall() {
        return appLogoSmall;
    }

    public String getArticle() {
        return article;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getId() {
        return id;
    }

    public List<Object> getPos() {
        return pos;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getTemplateType() {
        return templateType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
