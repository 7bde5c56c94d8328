/*
 * Carries one live room's display data as a plain mutable bean: four safe-area insets, anchor
 * profile fields, room identity and type, live-state flags and a list of screenshot beans. Nothing
 * is computed or checked, and each getter returns exactly what its setter stored. Unlike the
 * response beans beside it, the class does not implement Serializable, so it cannot be passed
 * where Java serialization is required. Several state flags are ints rather than booleans, so
 * callers compare numeric values.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;

import java.util.List;

public class H5LivingRoomInfo {

    /**
     * The four safe_ insets are the only fields with explicit initialisers. Writing = 0 matches
     * the int default, so a fresh instance reports 0 on every side until the setters run.
     */
    private int safe_top = 0;

    private int safe_bottom = 0;

    private int safe_left = 0;

    private int safe_right = 0;

    private String game;

    private String anchorAvatarUrl;

    private int roomSort;

    /**
     * viewerNum and fanCount are longs, so counts beyond the int range fit without overflow.
     */
    private long viewerNum;

    private long fanCount;

    /**
     * The field is named isFollow, but its accessors are isFollow() and setFollow(), so by
     * JavaBeans rules the property is follow. Code that reads fields and code that reads accessors
     * therefore see different names; isPlayback and isPresenterLinking follow the same pattern.
     */
    private boolean isFollow;

    private String roomNumbering;

    /**
     * 直播信息
     */
    private int onlineStatus;//是否直播

    /**
     * Stored separately from onlineStatus, and no code here keeps the two consistent.
     */
    private int liveStreamStatus;

    private String lcidText;//直播间标签

    /**
     * isLottery and isGuessing are ints read through getIsLottery and getIsGuessing, so their
     * property names keep the is prefix, unlike the boolean flags.
     */
    private int isLottery;//是否开启抽奖

    private int isGuessing;//是否开启竞猜

    private int microPKStatus;// 连麦状态

    private boolean isPlayback;// 是否回放

    private String superscriptText;// 直播间补充文案

    private String avatarBoxUrl; // 头像框
    private String dynamicAvatarBoxUrl;

    private String anchorAnnouncement;// 主播宣言
    private String anchorCountryCode;// 主播国家码
    /**
     * A boolean here, while UserPageUserInfoRsp stores authenticatedAnchor as an int, so moving
     * values between the two needs a conversion.
     */
    private boolean authenticatedAnchor; // 是否是官方认证主播
    /**
     * Defaults to 0, and no range is enforced.
     */
    private int     anchorLevel ;

    /**
     * Null until setRoomScreenshots is called. Afterwards it holds the caller's list itself, not a
     * copy.
     */
    private List<HomeRoomScreenShotBean> roomScreenshots;//直播间列表封面截图
    private int liveRoomSenceType;// 直播间场景
    private String roomTypeName;// 直播间类型
    /**
     * roomid and anchorid use lowercase-id accessors (getRoomid, getAnchorid), which differ from
     * the getUserId spelling used for userId below.
     */
    private long roomid;
    private long anchorid;
    private String roomTheme;
    private long gameid;// 游戏id
    private int businessType;// 业务类型
    private String lcid;
    private boolean isPresenterLinking;// 是否连麦
    private int templateType;  // 模板类型
    private String nickname;// 主播昵称
    /**
     * Held alongside anchorid with no code linking the two, so each must be set on its own.
     */
    private long userId;
    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public int getRoomSort() {
        return roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public long getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public boolean isFollow() {
        return isFollow;
    }

    /**
     * Assigns the isFollow field; it is the setter half of the follow property described at the
     * field.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }



    public String getRoomNumbering() {
        return roomNumbering;
    }

    public void setRoomNumbering(String roomNumbering) {
        this.roomNumbering = roomNumbering;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public String getLcidText() {
        return lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public int getIsLottery() {
        return isLottery;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    public int getIsGuessing() {
        return isGuessing;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public int getMicroPKStatus() {
        return microPKStatus;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public boolean isPlayback() {
        return isPlayback;
    }

    public void setPlayback(boolean playback) {
        isPlayback = playback;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public String getAnchorAnnouncement() {
        return anchorAnnouncement;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public String getAnchorCountryCode() {
        return anchorCountryCode;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public boolean isAuthenticatedAnchor() {
        return authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(boolean authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getLiveRoomSenceType() {
        return liveRoomSenceType;
    }

    public void setLiveRoomSenceType(int liveRoomSenceType) {
        this.liveRoomSenceType = liveRoomSenceType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public long getAnchorid() {
        return anchorid;
    }

    public void setAnchorid(long anchorid) {
        this.anchorid = anchorid;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getGameid() {
        return gameid;
    }

    public void setGameid(long gameid) {
        this.gameid = gameid;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public boolean isPresenterLinking() {
        return isPresenterLinking;
    }

    public void setPresenterLinking(boolean presenterLinking) {
        isPresenterLinking = presenterLinking;
    }


    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<HomeRoomScreenShotBean> getRoomScreenshots() {
        return roomScreenshots;
    }

    /**
     * Stores the reference directly, so later edits to the caller's list appear through
     * getRoomScreenshots.
     */
    public void setRoomScreenshots(List<HomeRoomScreenShotBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public int getSafe_top() {
        return safe_top;
    }

    /**
     * The safe-inset setters accept any int, including negatives, without clamping.
     */
    public void setSafe_top(int safe_top) {
        this.safe_top = safe_top;
    }

    public int getSafe_bottom() {
        return safe_bottom;
    }

    public void setSafe_bottom(int safe_bottom) {
        this.safe_bottom = safe_bottom;
    }

    public int getSafe_left() {
        return safe_left;
    }

    public void setSafe_left(int safe_left) {
        this.safe_left = safe_left;
    }

    public int getSafe_right() {
        return safe_right;
    }

    public void setSafe_right(int safe_right) {
        this.safe_right = safe_right;
    }
}
