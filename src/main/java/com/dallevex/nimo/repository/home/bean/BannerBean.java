/*
 * A mutable carousel entry that adds its own fields to the code inherited from BaseBannerBean.
 * Those fields are numeric identity and layout values (id, position, type, business and template
 * types), text and link strings (title, url, article, small logo), and the linked anchor and room.
 * Every field has a plain get/set pair with no checks, so any value is stored, including null, 0
 * or negatives, and a getter returns exactly what was last set.
 */
package com.dallevex.nimo.repository.home.bean;

/**
 * 轮播里的运营项（code 为 1）：图片、跳转、关联的主播与房间
 */
public class BannerBean extends BaseBannerBean {
    /**
     * The int fields default to 0 until set, so an unset position or type cannot be told apart
     * from a real 0.
     */
    private int id;
    private int pos;
    private int type;
    private int businessType;
    private int templateType;
    private String title;
    private String url;
    private String article;
    private String appLogoSmall;
    /**
     * anchorId and roomId are primitive longs, so an item with no anchor or room reads 0, not
     * null, and absence looks the same as an id of 0.
     */
    private long anchorId;
    private String anchorName;
    private long roomId;
    /**
     * Kept as an opaque string; nothing in this class parses or checks it.
     */
    private String mStreamPkg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getAppLogoSmall() {
        return appLogoSmall;
    }

    public void setAppLogoSmall(String appLogoSmall) {
        this.appLogoSmall = appLogoSmall;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * The accessors keep the field's m prefix as getmStreamPkg and setmStreamPkg, so any code that
     * looks properties up by name must use that spelling.
     */
    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }
}
