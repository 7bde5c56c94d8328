/*
 * Describes one display item: its type, content and shown text, an icon given by resource id or by
 * name, enable, notify and divider flags, and a free extension object. It is Serializable, so a
 * whole item can be written out and read back as one object.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

public class ItemDataBean implements Serializable {
    /**
     * Fixes the serialized class version: data written with this value reads back only while it
     * stays the same, and a change makes older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6363222897956530969L;
    private int type;
    private String content;
    private String showContent;
    private int iconResId;
    private String iconIdName;
    private boolean enable;
    private boolean needNotify;
    private boolean divider;
    /**
     * Serializing the item throws NotSerializableException if this holds an object that is not
     * Serializable.
     */
    private Object extendObject; //扩展对象，预留，有需求可以扩展进来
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
    public String getShowContent() {
        return showContent;
    }
    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }
    public int getIconResId() {
        return iconResId;
    }
    public String getIconIdName() {
        return iconIdName;
    }
    public void setIconIdName(String iconIdName) {
        this.iconIdName = iconIdName;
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
    public boolean isNeedNotify() {
        return needNotify;
    }
    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }
    public boolean isDivider() {
        return divider;
    }
    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public Object getExtendObject() {
        return extendObject;
    }

    public void setExtendObject(Object extendObject) {
        this.extendObject = extendObject;
    }
}
