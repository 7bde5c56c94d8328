/*
 * Serializable data holder for one recorded video as decoded from the video-details response. It
 * carries identity, creator and anchor, playback URLs and formats, counters, tags, and the two
 * live rooms the video links to. It has no behavior beyond getters and setters and checks no
 * values. Most fields start as Java defaults (0, false, null). The six id and status strings at
 * the end instead start as "", and the three counters are set to 0 explicitly.
 */
package com.dallevex.nimo.repository.demand.response;

import com.calnorel.wup.nimo_buss.Tag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DemandVideoInfoBean implements Serializable {

    /**
     * Compare this against viewType. Since viewType starts at 0, a new bean is not of this kind
     * until setViewType(VIEW_TYPE_RECOMMEND) is called; nothing in this class reads the constant.
     */
    public static final int VIEW_TYPE_RECOMMEND = 1;

    /**
     * An explicit id, so serialized beans still load after fields are added. Changing the number
     * makes earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3684050353230458049L;

    /**
     * A String id, while anchorId, authorId and roomId are long. resourceId is a separate string
     * field and is not derived from this one.
     */
    private String id;
    /**
     * Kept as a String, so its codes compare as text, for example "1" rather than 1.
     */
    private String type;//用于区分视频列表页面娱乐直播间内介绍等不同样式 1-表示主播创建视频，2-游戏直播录播回放,3-活动,4-官方视频
    private int dotType;//用于区分点击进入详情页面时的行为
    /**
     * The anchor fields and the author fields below describe separate people. Each has its own id,
     * avatar, avatar box and live room (onlineLiveRoomInfo for the anchor, authorLiveRoomInfo for
     * the author), and nothing here keeps them in step.
     */
    private long anchorId;//录播当时开播主播的uid
    private String anchorName;//录播当时开播主播名
    private long gameId;
    //创作者id
    private long authorId;
    //头像地址
    private String authorAvatarUrl;
    private String authorAvatarBoxUrl;
    //创作者
    private String author;
    //标题
    private String title;
    //封面图
    private String videoTheme;
    //副标题/简介/内容
    private String subTitle;
    //话题/赛事
    private String gameName;
    /**
     * One of three playback sources, along with videoUrl and tranCodeVideoUrl. The list is null
     * until set, and the bean does not choose among the three.
     */
    private List<DemandVideoStreamBean> multiResolutionVideoUrl;//多码率视频播放地址，有多个码率
    /**
     * Also present on DemandRoomInfoBean; the two copies are set independently.
     */
    private String roomTypeName;
    private int bWM;//当前主播带宽模式：1-省流畅2-流畅3-高清
    private int iResoVideoType;//1:标清 2:流畅 3:高清 4:超清  e.g.1|2|3|4
    /**
     * An unset int field reads 0, which here is also a listed code, so a missing value cannot be
     * told apart from one sent as 0.
     */
    private int cdnFlag;//自己使用的cdn 0-华为1-网宿2-阿里
    /**
     * The video's own long room id, separate from the id fields inside the two nested
     * DemandRoomInfoBean objects.
     */
    private long roomId;
    private String liveId;
    private String sVid;
    private int startPos;
    private int lcid;
    private int resolution; // 标清1, 高清2
    /**
     * A boxed Integer, unlike the other status ints, so it can be null; unboxing it to int while
     * it is unset throws NullPointerException.
     */
    private Integer transcodeStatus; // 转码状态
    private int roomSort;
    private int businessType;//业务类型1-游戏源视频 2-主播创建的视频
    /**
     * 转码的mp4
     */
    private String tranCodeVideoUrl;
    //单码率视频播放地址
    private String videoUrl;
    /**
     * A pipe-joined list kept as one string; nothing here splits it into parts.
     */
    private String alise;//转码mp4标识 1-默认 2-高清 3-超清 e.g.1 or 1|2
    private String videoResolution;//标清|流畅|高清|超清 e.g.1，或者1|2|3|4
    //主播头像地址
    private String anchorAvatarUrl;
    private String anchorAvatarBoxUrl;
    /**
     * Set to 0 explicitly, which is also the default for a long.
     */
    private long playNum = 0L;
    private long playDuration;
    //主播开播直播间信息
    private DemandRoomInfoBean onlineLiveRoomInfo;
    //创作者开播直播间信息
    private DemandRoomInfoBean authorLiveRoomInfo;
    /**
     * Public and starts null, so it can be read or replaced without the accessors, and readers
     * must handle null when it was never set.
     */
    public ArrayList<Tag> tagList = null;
    /**
     * 主播上传分享列表封面图和原图
     */
    private String showScreenshots;
    /**
     * showScreenshots and shareScreenshot are two separate strings; nothing here derives one from
     * the other.
     */
    private String shareScreenshot;
    private String resourceId;
    /**
     * lastUpdateTime is numeric while updatedTime below is a String. The two are stored
     * separately, and nothing here converts one to the other.
     */
    private long lastUpdateTime;
    private int videoStreamStatus;
    private long upNum = 0L;
    private long downNum = 0L;
    private String updatedTime;//最后更新时间（时间戳）
    private String countryCode;
    private double score;
    private String language;
    private String createdTime;
    private int templateType;
    private int viewType = 0;
    private String tabId;
    /**
     * These six strings start as "", so their getters return an empty string rather than null
     * unless null is set.
     */
    private String teamId = "";
    private String scheduleId = "";
    private String activityType = "";
    private String activityId = "";
    private String auditSpotState = "";
    private String source = "";

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getAuditSpotState() {
        return auditSpotState;
    }

    public void setAuditSpotState(String auditSpotState) {
        this.auditSpotState = auditSpotState;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public ArrayList<Tag> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<Tag> tagList) {
        this.tagList = tagList;
    }

    public String getAnchorAvatarBoxUrl() {
        return anchorAvatarBoxUrl;
    }

    public void setAnchorAvatarBoxUrl(String anchorAvatarBoxUrl) {
        this.anchorAvatarBoxUrl = anchorAvatarBoxUrl;
    }

    public String getAuthorAvatarBoxUrl() {
        return authorAvatarBoxUrl;
    }

    public void setAuthorAvatarBoxUrl(String authorAvatarBoxUrl) {
        this.authorAvatarBoxUrl = authorAvatarBoxUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * showLcid is a String declared below its accessors and is kept apart from the int lcid; field
     * order has no effect in Java.
     */
    public String getShowLcid() {
        return showLcid;
    }

    public void setShowLcid(String showLcid) {
        this.showLcid = showLcid;
    }

    private String showLcid;

    public String getTranCodeVideoUrl() {
        return tranCodeVideoUrl;
    }

    public void setTranCodeVideoUrl(String tranCodeVideoUrl) {
        this.tranCodeVideoUrl = tranCodeVideoUrl;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getRoomSort() {
        return roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * The accessor names keep the field's lowercase first letter. JavaBeans introspection reads
     * getsVid as property sVid, while getSVid would give SVid.
     */
    public String getsVid() {
        return sVid;
    }

    public void setsVid(String sVid) {
        this.sVid = sVid;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTheme() {
        return videoTheme;
    }

    public void setVideoTheme(String videoTheme) {
        this.videoTheme = videoTheme;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getDotType() {
        return dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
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

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public long getPlayNum() {
        return playNum;
    }

    /**
     * Counters take any long and the setter does no range check, so negative values are stored as
     * given.
     */
    public void setPlayNum(long playNum) {
        this.playNum = playNum;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public String getShowScreenshots() {
        return showScreenshots;
    }

    public void setShowScreenshots(String showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public String getShareScreenshot() {
        return shareScreenshot;
    }

    public void setShareScreenshot(String shareScreenshot) {
        this.shareScreenshot = shareScreenshot;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getVideoStreamStatus() {
        return videoStreamStatus;
    }

    public void setVideoStreamStatus(int videoStreamStatus) {
        this.videoStreamStatus = videoStreamStatus;
    }

    public long getUpNum() {
        return upNum;
    }

    public void setUpNum(long upNum) {
        this.upNum = upNum;
    }

    public long getDownNum() {
        return downNum;
    }

    public void setDownNum(long downNum) {
        this.downNum = downNum;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Returns null when no room was set; the nested bean is shared, not copied.
     */
    public DemandRoomInfoBean getOnlineLiveRoomInfo() {
        return onlineLiveRoomInfo;
    }

    public void setOnlineLiveRoomInfo(DemandRoomInfoBean onlineLiveRoomInfo) {
        this.onlineLiveRoomInfo = onlineLiveRoomInfo;
    }

    public DemandRoomInfoBean getAuthorLiveRoomInfo() {
        return authorLiveRoomInfo;
    }

    public void setAuthorLiveRoomInfo(DemandRoomInfoBean authorLiveRoomInfo) {
        this.authorLiveRoomInfo = authorLiveRoomInfo;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAuthorAvatarUrl() {
        return authorAvatarUrl;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl) {
        this.authorAvatarUrl = authorAvatarUrl;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAlise() {
        return alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    /**
     * May return null; see transcodeStatus.
     */
    public Integer getTranscodeStatus() {
        return transcodeStatus;
    }

    public void setTranscodeStatus(Integer transcodeStatus) {
        this.transcodeStatus = transcodeStatus;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    /**
     * Returns the stored list, not a copy, and null when it was never set.
     */
    public List<DemandVideoStreamBean> getMultiResolutionVideoUrl() {
        return multiResolutionVideoUrl;
    }

    public void setMultiResolutionVideoUrl(List<DemandVideoStreamBean> multiResolutionVideoUrl) {
        this.multiResolutionVideoUrl = multiResolutionVideoUrl;
    }

    /**
     * Same naming as getsVid: these read as property bWM, and the similar getiResoVideoType reads
     * as iResoVideoType.
     */
    public int getbWM() {
        return bWM;
    }

    public void setbWM(int bWM) {
        this.bWM = bWM;
    }

    public int getiResoVideoType() {
        return iResoVideoType;
    }

    public void setiResoVideoType(int iResoVideoType) {
        this.iResoVideoType = iResoVideoType;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getCdnFlag() {
        return cdnFlag;
    }

    public void setCdnFlag(int cdnFlag) {
        this.cdnFlag = cdnFlag;
    }

    /**
     * tabId starts null, unlike teamId and scheduleId, which start as "".
     */
    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * Returns 0 for a new bean; it equals VIEW_TYPE_RECOMMEND only after it is set to 1.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
