/*
 * Describes one user or anchor in search results: identity, avatar and frames, follower and
 * popularity counts, live state, offline details such as last login, last game, playback flag and
 * time since the last stream, plus videos, a schedule, decorations, royal level and a personalized
 * id with its level. Each accessor only reads or writes its field, with no checks or derived
 * values. Unlike SearchRoomBean, not every list starts empty: roomScreenshotsArray stays null
 * until set, while videos is created in the constructor and decorations at declaration. Several
 * fields are public, so code can also read and write them without the accessors.
 */
package com.dallevex.nimo.repository.search.bean;

import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.tafsearchuimodel.ScheduleInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchUserBean extends BaseSearchBean {

    private int authed;
    /**
     * userId and udbUserId are separate longs, each with its own accessor pair; nothing in this
     * class links one to the other.
     */
    private long userId;
    private long udbUserId;
    private String avatarUrl;
    private String nickName;
    private int followers;
    /**
     * Stored as given, like the other int status fields; this class gives their values no meaning.
     */
    private int liveStatus;
    private String avatarBoxUrl;
    private String dynamicAvatarBoxUrl;
    //最后登陆时间
    private long lastLoginTime;
    //离线-正在玩的游戏
    private String lastLiveGame;
    //是否有回放
    private int isPlayback;
    /**
     * 人气值
     */
    public long popularity = 0l;
    //直播间大屏截图
    public ArrayList<String> roomScreenshotsArray = null;
    //关注状态
    public int userFollowStatus = 0;
    //直播间标题
    public String roomTheme = "";

    //上次直播离现在时间
    private long endLiveTime = 0l;
    //视频列表
    private List<LiveVideoView> videos = null;

    private ScheduleInfo scheduleInfo;

    private long roomType;
    private int businessType;

    private int royalLevel;

    /**
     * Starts empty; setDecorations stores the passed list reference as it is, null included.
     */
    private List<DecorationSimpleInfoBean> decorations = new ArrayList<>();

    private String mStreamPkg;

    //模板类型
    private int templateType;

    private int anchorStatus;

    /**
     * Starts as an empty string rather than null, so readers can use it without a null check until
     * a setter stores null.
     */
    private String personalizedId = "";
    /**
     * Exposed as getPersonalizedIdLevel and setPersonalizedIdLevel rather than under its own name.
     */
    private int level = 0;

    /**
     * Creates videos here rather than at its declaration, so a new bean reports an empty video
     * list instead of null; setVideos can still replace it with null.
     */
    public SearchUserBean() {
        videos = new ArrayList<>();
    }

    public int getAnchorStatus() {
        return anchorStatus;
    }

    public void setAnchorStatus(int anchorStatus) {
        this.anchorStatus = anchorStatus;
    }

    /**
     * Starts at 0 and is stored as given; this class computes nothing from it.
     */
    public long getEndLiveTime() {
        return endLiveTime;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public List<LiveVideoView> getVideos() {
        return videos;
    }

    public void setVideos(List<LiveVideoView> videos) {
        this.videos = videos;
    }

    public ScheduleInfo getScheduleInfo() {
        return scheduleInfo;
    }

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    public List<DecorationSimpleInfoBean> getDecorations() {
        return decorations;
    }

    public void setDecorations(List<DecorationSimpleInfoBean> decorations) {
        this.decorations = decorations;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public int getAuthed() {
        return authed;
    }

    public void setAuthed(int authed) {
        this.authed = authed;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLastLiveGame() {
        return lastLiveGame;
    }

    public void setLastLiveGame(String lastLiveGame) {
        this.lastLiveGame = lastLiveGame;
    }

    /**
     * Stored as received, with no unit conversion here.
     */
    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Returns the stored int, not a boolean, despite the is prefix, so callers compare the number
     * themselves.
     */
    public int isPlayback() {
        return isPlayback;
    }

    public void setPlayback(int playback) {
        isPlayback = playback;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    /**
     * Reads the public popularity field, so a direct write to the field and setPopularity change
     * the same value; it starts at 0.
     */
    public long getPopularity() {
        return popularity;
    }

    public void setPopularity(long popularity) {
        this.popularity = popularity;
    }

    /**
     * Returns the public field, which is null until set, so callers must check for null before
     * iterating.
     */
    public ArrayList<String> getRoomScreenshotsArray() {
        return roomScreenshotsArray;
    }

    public void setRoomScreenshotsArray(ArrayList<String> roomScreenshotsArray) {
        this.roomScreenshotsArray = roomScreenshotsArray;
    }

    public int getUserFollowStatus() {
        return userFollowStatus;
    }

    public void setUserFollowStatus(int userFollowStatus) {
        this.userFollowStatus = userFollowStatus;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getPersonalizedId() {
        return personalizedId;
    }

    public void setPersonalizedId(String personalizedId) {
        this.personalizedId = personalizedId;
    }

    public int getPersonalizedIdLevel() {
        return level;
    }

    public void setPersonalizedIdLevel(int level) {
        this.level = level;
    }
}
