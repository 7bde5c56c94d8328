/*
 * Serializable holder for one decoration entry with two int codes, an icon URL and a name; it only
 * stores values, which default to 0, 0, null and an empty string until set.
 */
package com.dallevex.nimo.repository.search.bean;

import java.io.Serializable;

/**
 * 头像装饰信息简
 */
public class DecorationSimpleInfoBean implements Serializable {

    private int iAppId = 0;
    private int iViewType = 0;

    /**
     * Unlike sName, this starts as null, so readers must handle a missing icon.
     */
    private String iconUrl = null;
    private String sName = "";

    public int getiAppId() {
        return iAppId;
    }

    public void setiAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public int getiViewType() {
        return iViewType;
    }

    public void setiViewType(int iViewType) {
        this.iViewType = iViewType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
