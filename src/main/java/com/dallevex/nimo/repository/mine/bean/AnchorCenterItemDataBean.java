/*
 * Mutable Serializable holder for one anchor-center entry: an int type, two text values (content
 * and showContent), an icon given both by name and by resource id, and an enabled flag. Each value
 * is read and written through a plain getter/setter pair with no checks.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;

/**
 * 个人中心主播中心item数据类
 */
public class AnchorCenterItemDataBean implements Serializable {

    private int type;
    private String content;
    private String iconIdName;
    private String showContent;
    private int iconResId;
    /**
     * A new bean has enable false, type and iconResId 0, and all strings null until their setters
     * are called.
     */
    private boolean enable;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconIdName() {
        return iconIdName;
    }

    public void setIconIdName(String iconIdName) {
        this.iconIdName = iconIdName;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
