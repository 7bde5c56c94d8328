/*
 * Holds one entry of a recommended-room list and extends BaseDiscoveryBean, whose inherited
 * setViewType and setSpanSize the flag constructor calls. Nearly all members are plain getters and
 * setters with no checks, so any value is stored as given, including null for the object fields.
 * The no-argument constructor leaves the inherited view type and span untouched and every field at
 * its declared default. The boolean constructor builds a filler entry with no room or anchor data,
 * typed ITEM_TYPE_OTHER with a span of 2.
 */
package com.dallevex.nimo.repository.room_list.bean;

import com.calnorel.wup.nimo_buss.ActivityLabelView;

import java.util.List;

public class FindRecommendedInfoList extends BaseDiscoveryBean {

    private long id;
    private String roomTheme;
    private int roomType;
    private int businessType;
    private long anchorId;
    private String anchorName;
    private int isPlayback;
    private String roomTypeName;
    private String anchorAvatarUrl;
    private int recommendNameCode;
    private int viewerNum;
    /**
     * The list reference is stored and returned as is, and it stays null until setRoomScreenshots
     * is called, so callers that iterate it must check for null first.
     */
    private List<RoomScreenshotsBean> roomScreenshots;
    private int recommendReasonId;
    private int lcid;


    /*主播的语言*/
    private String language = "English";
    /**
     * Starts true for beans built by either constructor, so isNeedShowTag() reports true until
     * setNeedShowTag(false) is called.
     */
    private boolean needShowTag = true;
    /**
     * False after the no-argument constructor; only the boolean constructor or setPlaceHolder can
     * change it.
     */
    private boolean placeHolder = false;
    private int loc;
    /**
     * A boxed Integer, unlike the other numeric fields, so it holds null until set; unboxing
     * getSuperscriptType() into an int while it is null throws NullPointerException.
     */
    private Integer superscriptType;
    private String superscriptText;
    private String mStreamPkg;
    /**
     * Written through setActivityLabelView but read back through getLabelView, not a
     * getActivityLabelView.
     */
    private ActivityLabelView activityLabelView;
    private int templateType;

    /**
     * View-type codes 0 to 4; inside this class only ITEM_TYPE_OTHER (3) is used, by the flag
     * constructor.
     */
    public static final int ITEM_TYPE_LEFT = 0;
    public static final int ITEM_TYPE_RIGHT = 1;
    public static final int ITEM_TYPE_EMPTY = 2;
    public static final int ITEM_TYPE_OTHER = 3;
    public static final int ITEM_TYPE_ALL = 4;

    /**
     * Numbers stay 0 and objects null, except language, which is "English", needShowTag, which is
     * true, and placeHolder, which is false.
     */
    public FindRecommendedInfoList() {

    }

    /**
     * Sets only the flag, view type 3 and span 2, so ids and counts stay 0 and strings null except
     * language; passing false still gives the ITEM_TYPE_OTHER layout.
     */
    public FindRecommendedInfoList(boolean placeHolder) {
        this.placeHolder = placeHolder;
        setViewType(ITEM_TYPE_OTHER);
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

    /**
     * Kept as an int rather than a boolean, and the setter does not restrict it to 0 or 1.
     */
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
