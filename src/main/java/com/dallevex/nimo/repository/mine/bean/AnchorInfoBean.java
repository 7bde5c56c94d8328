/*
 * Serializable data holder for one anchor and their room: identity, room and audience numbers,
 * live and playback state, corner badge and label lists, avatar frames, stream text, vote values
 * and next-live notice values. Most fields are private behind getter/setter pairs. matchStatus,
 * matchAnchorInfo, voteStatus, voteCount, the nextLiveNotice fields, bookStatus and
 * isReceivePushNotification are public, so callers may read and write them directly or through
 * accessors. The int flags isLottery and microPKStatus are turned into booleans on read, while
 * isPlayback is returned as a raw int.
 */
package com.dallevex.nimo.repository.mine.bean;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.nimo_buss.MatchAnchorInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 主播数据类
 */
public class AnchorInfoBean implements Serializable {
    /**
     * A fixed id keeps the serialized form readable across builds while it stays unchanged;
     * changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5541061212492827539L;
    private String anchorName; // 主播昵称
    private long anchorID; // 主播id
    private long roomID; // 房间id
    private String anchorImage; // 主播头像
    private long roomType; // 房间类型
    private int businessType; // 业务类型
    private long watchCount; // 观看人数
    private long fanCount; // 粉丝数量
    private String roomName; // 房间标题
    private String typeLabel; // 直播分类
    private long watchTimeOfLast7Days = 0;//主播近7天观看时长
    private boolean onLive; // 开播状态
    private boolean fillInfo; // 角标是否需要显示
    /**
     * Stored as an int but read through isLottery(), which is true only for exactly 1; 0, 2 or -1
     * all read as false.
     */
    private int isLottery; // 是否为抽奖房  (0：非抽奖房，1：抽奖房)
    /**
     * Read only through isPK(), true only when the value is exactly 1; there is no getter
     * returning the raw int.
     */
    private int microPKStatus; // 是否为连麦pk（1为连麦pk）
    private List<HomeRoomScreenShotBean> roomImage; // 直播间截图
    /**
     * Public and also behind getMatchStatus/setMatchStatus, so a direct field write and a setter
     * call change the same value.
     */
    public int matchStatus; // 是否为比赛房间
    /**
     * isPlayback() returns this int as is, not a boolean, so callers compare the number
     * themselves.
     */
    private int isPlayback; // 是否为回放房间
    private String superscriptText; // 角标文案
    private int superscriptType; // 角标类型
    /**
     * Serializing the bean also writes this object and the referenced lists and MeetingInfo, so a
     * non-null one whose type isn't Serializable makes writing fail with NotSerializableException.
     */
    public MatchAnchorInfo matchAnchorInfo;
    private List<AnchorLabelBean> anchorLabels; // 头标签
    private List<CoverLabelBean> coverLabels; // 封面标签
    private String avatarBoxUrl; // 头像外框
    private String mStreamPkg; // 流信息内容
    private int templateType; // 房间列表的模板类型
    private String dynamicAvatarBoxUrl; // 动态头像框URL
    /**
     * Defaults to -1, unlike the other int fields, so an unset bean reads -1 here rather than 0.
     */
    public int voteStatus = -1; // 投票开启状态
    public int voteCount; // 投票组数
    private MeetingInfo meetingInfo;

    /**
     * Reads the public nextLiveNoticeTimestamp field declared further down, which starts at 0.
     */
    public long getNextLiveNoticeTimestamp() {
        return nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public long getWatchTimeOfLast7Days() {
        return watchTimeOfLast7Days;
    }

    public void setWatchTimeOfLast7Days(long watchTimeOfLast7Days) {
        this.watchTimeOfLast7Days = watchTimeOfLast7Days;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(long watchCount) {
        this.watchCount = watchCount;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public MatchAnchorInfo getMatchAnchorInfo() {
        return matchAnchorInfo;
    }

    public void setMatchAnchorInfo(MatchAnchorInfo matchAnchorInfo) {
        this.matchAnchorInfo = matchAnchorInfo;
    }

    public String getAnchorImage() {
        return anchorImage;
    }

    public void setAnchorImage(String anchorImage) {
        this.anchorImage = anchorImage;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public long getAnchorID() {
        return anchorID;
    }

    public void setAnchorID(long anchorID) {
        this.anchorID = anchorID;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean; the same holds for the label lists.
     */
    public List<HomeRoomScreenShotBean> getRoomImage() {
        return roomImage;
    }

    public void setRoomImage(List<HomeRoomScreenShotBean> roomImage) {
        this.roomImage = roomImage;
    }

    public boolean isOnLive() {
        return onLive;
    }

    public void setOnLive(boolean onLive) {
        this.onLive = onLive;
    }

    public boolean isFillInfo() {
        return fillInfo;
    }

    public void setFillInfo(boolean fillInfo) {
        this.fillInfo = fillInfo;
    }

    /**
     * Converts the stored int: for example setLottery(1) makes this true, setLottery(0) makes it
     * false.
     */
    public boolean isLottery() {
        return isLottery == 1;
    }

    public void setLottery(int lottery) {
        isLottery = lottery;
    }

    public boolean isPK() {
        return microPKStatus == 1;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    /**
     * Despite the boolean-style name this returns the stored int unchanged, e.g. 1 after
     * setPlayback(1).
     */
    public int isPlayback() {
        return isPlayback;
    }

    public void setPlayback(int playback) {
        isPlayback = playback;
    }

    /**
     * 下次开播时间
     */
    public long nextLiveNoticeTimestamp = 0;
    public long nextLiveNoticeEndTime = 0;
    /**
     * Starts as an empty string, not null, so it can be used as text before anything is set.
     */
    public String nextLiveNoticeDesc = "";

    public int bookStatus = 0;// 预约状态
    /**
     * Defaults to true, so an unset bean counts as receiving the push notice.
     */
    public boolean isReceivePushNotification = true; //开播是否收到推送通知

    public List<AnchorLabelBean> getAnchorLabels() {
        return anchorLabels;
    }

    public void setAnchorLabels(List<AnchorLabelBean> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public List<CoverLabelBean> getCoverLabels() {
        return coverLabels;
    }

    public void setCoverLabels(List<CoverLabelBean> coverLabels) {
        this.coverLabels = coverLabels;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public int getSuperscriptType() {
        return superscriptType;
    }

    public void setSuperscriptType(int superscriptType) {
        this.superscriptType = superscriptType;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    /**
     * Accessor names keep the m prefix of the field as it stands: getmStreamPkg and setmStreamPkg.
     */
    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public MeetingInfo getMeetingInfo() {
        return meetingInfo;
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
    }
}
