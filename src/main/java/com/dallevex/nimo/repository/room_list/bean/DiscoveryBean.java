/*
 * Holds the fields of one live room item: room, anchor, viewer count, screenshots, recommendation
 * and badge data, each reached through a plain getter and setter. The no-argument constructor
 * keeps every default. The boolean constructor marks the item as a placeholder and sets its span
 * size to 2 through the inherited setSpanSize. Only language, which starts as "English", and
 * needShowTag, which starts as true, begin with values other than the Java defaults.
 */
package com.dallevex.nimo.repository.room_list.bean;

import com.calnorel.wup.nimo_buss.ActivityLabelView;

import java.util.List;

/**
 * 发现页直播数据
 */

public class DiscoveryBean extends BaseDiscoveryBean {

    private long id;
    // 房间主题
    private String roomTheme;
    // 房间类型
    private int roomType;
    // 业务类型
    private int businessType;
    // 主播id
    private long anchorId;
    // 主播名称
    private String anchorName;
    // 是否回放
    private int isPlayback;

    // 房间类型名称
    private String roomTypeName;
    // 主播头像地址
    private String anchorAvatarUrl;
    private int recommendNameCode;
    // 观众数
    private int viewerNum;
    // 房间截图
    private List<RoomScreenshotsBean> roomScreenshots;
    // 推荐理由id
    private int recommendReasonId;
    /**
     * lcid is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int lcid;
    // 语言
    private String language="English";
    /**
     * Because the field is named mStreamPkg, its accessors are getmStreamPkg and setmStreamPkg.
     */
    private String mStreamPkg;
    //是否需要显示标签
    private boolean needShowTag = true;

    /**
     * Set either by the one-argument constructor or by setPlaceHolder; the constructor also sets
     * span size 2, whereas setPlaceHolder(true) alone leaves the span size unchanged.
     */
    private boolean placeHolder=false;

    /**
     * A boxed Integer, unlike the other numeric fields, so it stays null until set and any caller
     * that unboxes it has to check for null first.
     */
    private Integer superscriptType;//	首推角标类型
    private  String superscriptText;//	首推角标文本
    // 子点插码

    private int loc;

    private int templateType;//布局样式

    private ActivityLabelView activityLabelView;

    public DiscoveryBean(){

    }
    /**
     * This is the only constructor that changes the span size; every other field keeps its
     * default, so language is still "English" and needShowTag is still true.
     */
    public DiscoveryBean(boolean placeHolder){
        this.placeHolder=placeHolder;
        setSpanSize(2);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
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

    public int getIsPlayback() {
        return isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public int getRecommendNameCode() {
        return recommendNameCode;
    }

    public void setRecommendNameCode(int recommendNameCode) {
        this.recommendNameCode = recommendNameCode;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(int viewerNum) {
        this.viewerNum = viewerNum;
    }

    public List<RoomScreenshotsBean> getRoomScreenshots() {
        return roomScreenshots;
    }

    public void setRoomScreenshots(List<RoomScreenshotsBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public int getRecommendReasonId() {
        return recommendReasonId;
    }

    public void setRecommendReasonId(int recommendReasonId) {
        this.recommendReasonId = recommendReasonId;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isNeedShowTag() {
        return needShowTag;
    }

    public void setNeedShowTag(boolean needShowTag) {
        this.needShowTag = needShowTag;
    }

    public boolean isPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        this.placeHolder = placeHolder;
    }

    public int getLoc() {
        return loc;
    }

    public void setLoc(int loc) {
        this.loc = loc;
    }
    public Integer getSuperscriptType() {
        return superscriptType;
    }

    public void setSuperscriptType(Integer superscriptType) {
        this.superscriptType = superscriptType;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    /**
     * The getter is named getLabelView, while the field and its setter use activityLabelView.
     */
    public ActivityLabelView getLabelView() {
        return activityLabelView;
    }

    public void setActivityLabelView(ActivityLabelView activityLabelView) {
        this.activityLabelView = activityLabelView;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
