/*
 * Holds one room entry for home room lists: room and anchor identity, counters, cover images,
 * labels and status flags, mostly as public fields with plain getters and setters. Some int flags
 * (lottery, PK, guessing) get boolean readers that test for exactly 1, while their setters keep
 * the raw int. getRoomScreenshot picks one cover URL from the screenshot list and falls back to
 * the anchor avatar. Equality and hashing use only id, so two beans for the same room match
 * whatever else differs. The transient fields are skipped by Java serialization and come back at
 * their defaults (false, 0 or null) in a deserialized copy.
 */
package com.dallevex.nimo.repository.home.bean;

import android.text.TextUtils;

import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.nimo_buss.ActivityLabelView;
import com.calnorel.wup.nimo_buss.NormalMultiRoomView;
import com.calnorel.wup.nimo_buss.PkLiveRoomView;
import com.calnorel.wup.nimo_buss.UserTitleData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomBean implements Serializable {

    /**
     * Fixed so that previously serialized instances still deserialize after fields are added;
     * changing this value makes reading them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8782623977911953566L;

    /**
     * roomId
     */
    public long id;

    /**
     * liveId
     */
    public long liveId;

    /**
     * roomTheme
     */
    public String roomTheme;

    /**
     * roomType
     */
    public long roomType;
    /**
     * roomTypeName
     */

    public String roomTypeName;

    /**
     * roomSort
     */

    public int roomSort;

    /**
     * anchorName
     */
    public String anchorName;

    /**
     * anchorAvatarUrl
     */
    public String anchorAvatarUrl;

    public String anchorAnnouncement;

    /**
     * anchorId
     */
    public long anchorId;

    /**
     * userId
     */
    public long userId;
    /**
     * 游戏观众
     */
    public long viewerNum;

    /**
     * 游戏粉丝
     */
    public long fanCount;

    /**
     * 是否关注
     */
    public boolean follow;

    public long endLiveTime;

    /**
     * createdTime and updatedTime have no accessors here; they are only read or written as public
     * fields and printed by toString.
     */
    public int templateType;
    public long createdTime;
    public long updatedTime;

    public int businessType;

    /**
     * 首页封面对象
     */
    public List<HomeRoomScreenShotBean> roomScreenshots;

    /**
     * 首页语音房封面对象
     */
    public List<HomeRoomScreenShotBean> voiceRoomScreenshots;

    /**
     * 主播头衔
     */
    public List<AnchorLabelBean> anchorLabels;

    /**
     * 封面头衔
     */
    public List<CoverLabelBean> coverLabels;

    /**
     * 主播头像框
     */
    public String avatarBoxUrl;

    /**
     * 首页角标样式
     * 0：无角标 1：虚拟礼物角标 2：实物礼物角标 3：大R角标  4：专属坐席
     */
    public int superscriptType;

    /**
     * 首页角标文案
     */
    public String superscriptText;

    /**
     * 直播状态
     * 直播状态待定 1：直播中 2：直播结束 0 未知
     */
    public int liveStreamStatus;

    /**
     * lcid如果不为null,state直接为直播中
     */
    public String lcid;

    /**
     * lcid如果不为null,stateText直接为直播中
     */
    public String lcidText;

    /**
     * 当前直播是否正在抽奖 0-off , 1-on
     */
    public int isLottery;

    /**
     * 当前直播是否PK中
     */
    public int microPKStatus;

    /**
     * 当前直播是否正在 猜图游戏 中
     */
    public int isGuessing;

    /**
     * 主播认证  0尚未认证 1已认证
     */
    public int authenticatedAnchor;

    /**
     * mStreamPkg
     */
    public String mStreamPkg;

    /**
     * Transient: not written by Java serialization, so a deserialized copy always reports
     * isFirstRoom() as false until it is set again.
     */
    private transient boolean isFirstRoom;
    /**
     * country code from meta.country_code
     */
    public String anchorCountryCode;
    /**
     * 用户贵族战力信息
     */
    public UserTitleData userTitleData;

    /**
     * 推荐理由，主要展示给AI推荐流的label
     */
    public String aiRecommend;

    /**
     * pk直播间View数据
     */
    private PkLiveRoomView pkLiveRoomView;

    /**
     * 多人直播间View数据
     */
    public ArrayList<NormalMultiRoomView> normalMultiRoomList;
    /**
     * 行为请求策略唯一标识
     */
    private String strategy;
    /**
     * 数据来源
     */
    public String source;

    /**
     * 活动id
     */
    public long eventId = 0L;

    /**
     * 子级推荐排序
     */
    public int subRoomSort = 0;

    /**
     * 房间属性：0-journey专属房间 1-livehouse
     */
    public int isLiveHouse = 0;

    /**
     * 0 正常 1 屏蔽
     */
    public int isBlocked = 0;

    /**
     * 聊天相关
     */
    public int chatRuleStatus;

    public String chatRuleText;

    /**
     * Starts at -1 for beans built with the no-arg constructor; only RoomBean(int) or setItemType
     * changes it. Not transient, so it survives serialization.
     */
    private int itemType = -1;
    private boolean needShowTag = false;
    private int itemPosition;

    private ActivityLabelView labelView;

    /**
     * Transient like isFirstRoom: reads false after deserialization.
     */
    private transient boolean isHot;

    /**
     * parentPosition and parentName are transient and come back as 0 and null in a deserialized
     * copy.
     */
    private transient int parentPosition;
    private transient String parentName;

    private MeetingInfo meetingInfo;

    /**
     * Starts false and only changes through setFullInfo; it is serialized with the rest of the
     * bean.
     */
    private boolean fullInfo = false;

    /**
     * 动态头像框
     */
    public String dynamicAvatarBoxUrl;

    /**
     * 存储item对应的位置
     */
    private transient int position;

    /**
     * Returns the raw int; unlike lottery, PK and guessing there is no boolean reader for this
     * flag.
     */
    public int getAuthenticatedAnchor(){
        return authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(int authenticatedAnchor){
        this.authenticatedAnchor = authenticatedAnchor;
    }

    /**
     * Only itemType is taken from the argument; every other field keeps its declared default
     * (eventId, subRoomSort, isLiveHouse and isBlocked at 0).
     */
    public RoomBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at its initializer value of -1.
     */
    public RoomBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getRoomSort() {
        return roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAnchorAnnouncement() {
        return anchorAnnouncement;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public List<HomeRoomScreenShotBean> getRoomScreenshots() {
        return roomScreenshots;
    }

    public void setRoomScreenshots(List<HomeRoomScreenShotBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public List<HomeRoomScreenShotBean> getVoiceRoomScreenshots() {
        return voiceRoomScreenshots;
    }

    public void setVoiceRoomScreenshots(List<HomeRoomScreenShotBean> voiceRoomScreenshots) {
        this.voiceRoomScreenshots = voiceRoomScreenshots;
    }

    /**
     * Walks the screenshots in order, letting each URL overwrite the candidate, and returns
     * straight away at the first entry whose key is 2. Without a key-2 entry the last entry's URL
     * wins. For example [{1,"a"},{3,"b"}] gives "b", while [{1,"a"},{2,"c"},{3,"d"}] gives "c". A
     * null or empty list, or an empty last URL, falls back to anchorAvatarUrl, which may itself be
     * null.
     */
    public String getRoomScreenshot(){
        // Starting from "" lets a null or empty list reach the isEmpty fallback below.
        String res = "";
        if(roomScreenshots != null){
            for(HomeRoomScreenShotBean shot : roomScreenshots){
                res = shot.getUrl();
                // This early return skips the fallback, so a key-2 entry with an empty or null URL
                // yields that value, not the avatar.
                if(shot.getKey() == 2){
                    return shot.getUrl();
                }
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the avatar
        // URL.
        return TextUtils.isEmpty(res) ? anchorAvatarUrl : res;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getLcidText() {
        return lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    /**
     * Only a stored value of exactly 1 reads as true; 0, 2 or a negative value all read as false.
     */
    public boolean isLottery() {
        return isLottery == 1;
    }

    /**
     * Stores the int unchanged, so setLottery(2) makes isLottery() return false.
     */
    public void setLottery(int lottery) {
        isLottery = lottery;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getEndLiveTime() {
        return endLiveTime;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public String getAnchorCountryCode() {
        return anchorCountryCode;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public UserTitleData getUserTitleData() {
        return userTitleData;
    }

    public void setUserTitleData(UserTitleData userTitleData) {
        this.userTitleData = userTitleData;
    }

    public boolean isFirstRoom() {
        return isFirstRoom;
    }

    public void setFirstRoom(boolean firstRoom) {
        isFirstRoom = firstRoom;
    }

    public String getAiRecommend() {
        return aiRecommend;
    }

    public void setAiRecommend(String aiRecommend) {
        this.aiRecommend = aiRecommend;
    }

    /**
     * True only when microPKStatus is exactly 1. setPK stores the raw int, so setPK(2) leaves
     * isPK() false while getMicroPKStatus() returns 2.
     */
    public boolean isPK() {
        return microPKStatus == 1;
    }

    public void setPK(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public int getMicroPKStatus() {
        return microPKStatus;
    }

    /**
     * Compares ids only; null or any object that is not a RoomBean gives false. Beans that differ
     * in every other field but share an id are equal, which lets list and set lookups find a room
     * by id alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RoomBean)) {
            return false;
        }

        return id == ((RoomBean) obj).id;
    }

    /**
     * Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode does.
     * For id 0x100000002 that is 1 ^ 2 = 3. It stays consistent with equals because both read only
     * id. Changing id while the bean sits in a HashSet or HashMap key leaves it in the wrong
     * bucket.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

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

    /**
     * True only for exactly 1; getIsGuessing returns the raw stored int.
     */
    public boolean isGuessing() {
        return isGuessing == 1;
    }

    public int getIsGuessing() {
        return isGuessing;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    /**
     * Returns -1 unless the bean was built with RoomBean(int) or setItemType was called.
     */
    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isNeedShowTag() {
        return needShowTag;
    }

    public void setNeedShowTag(boolean needShowTag) {
        this.needShowTag = needShowTag;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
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

    public ActivityLabelView getLabelView() {
        return labelView;
    }

    public void setLabelView(ActivityLabelView labelView) {
        this.labelView = labelView;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * Prints most fields, including the transient ones, but leaves out liveId, businessType,
     * voiceRoomScreenshots, userTitleData, pkLiveRoomView, normalMultiRoomList, strategy, source,
     * eventId, subRoomSort, isLiveHouse, isBlocked, meetingInfo, floating and isPlayback. Lists
     * and nested objects appear through their own toString, and null fields print as "null".
     */
    @Override
    public String toString() {
        return "RoomBean{" +
                "id=" + id +
                ", roomTheme='" + roomTheme + '\'' +
                ", roomType=" + roomType +
                ", roomTypeName='" + roomTypeName + '\'' +
                ", roomSort=" + roomSort +
                ", anchorName='" + anchorName + '\'' +
                ", anchorAvatarUrl='" + anchorAvatarUrl + '\'' +
                ", anchorAnnouncement='" + anchorAnnouncement + '\'' +
                ", anchorId=" + anchorId +
                ", userId=" + userId +
                ", viewerNum=" + viewerNum +
                ", fanCount=" + fanCount +
                ", follow=" + follow +
                ", endLiveTime=" + endLiveTime +
                ", templateType=" + templateType +
                ", createdTime=" + createdTime +
                ", updatedTime=" + updatedTime +
                ", roomScreenshots=" + roomScreenshots +
                ", anchorLabels=" + anchorLabels +
                ", coverLabels=" + coverLabels +
                ", avatarBoxUrl='" + avatarBoxUrl + '\'' +
                ", superscriptType=" + superscriptType +
                ", superscriptText='" + superscriptText + '\'' +
                ", liveStreamStatus=" + liveStreamStatus +
                ", lcid='" + lcid + '\'' +
                ", lcidText='" + lcidText + '\'' +
                ", isLottery=" + isLottery +
                ", microPKStatus=" + microPKStatus +
                ", isGuessing=" + isGuessing +
                ", authenticatedAnchor=" + authenticatedAnchor +
                ", isFirstRoom=" + isFirstRoom +
                ", anchorCountryCode='" + anchorCountryCode + '\'' +
                ", aiRecommend='" + aiRecommend + '\'' +
                ", itemType=" + itemType +
                ", needShowTag=" + needShowTag +
                ", itemPosition=" + itemPosition +
                ", labelView=" + labelView +
                ", mStreamPkg='" + mStreamPkg + '\'' +
                ", parentPosition=" + parentPosition +
                ", parentName='" + parentName + '\'' +
                ", position=" + position +
                ", isHot=" + isHot +
                ", fullInfo=" + fullInfo +
                ", dynamicAvatarBoxUrl=" + dynamicAvatarBoxUrl +
                ", chatRuleStatus=" + chatRuleStatus +
                ", chatRuleText=" + chatRuleText +
                '}';
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public PkLiveRoomView getPkLiveRoomView() {
        return pkLiveRoomView;
    }

    public void setPkLiveRoomView(PkLiveRoomView pkLiveRoomView) {
        this.pkLiveRoomView = pkLiveRoomView;
    }

    public ArrayList<NormalMultiRoomView> getNormalMultiRoomList() {
        return normalMultiRoomList;
    }

    public void setNormalMultiRoomList(ArrayList<NormalMultiRoomView> normalMultiRoomList) {
        this.normalMultiRoomList = normalMultiRoomList;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public int getChatRuleStatus() {
        return chatRuleStatus;
    }

    public void setChatRuleStatus(int chatRuleStatus) {
        this.chatRuleStatus = chatRuleStatus;
    }

    public String getChatRuleText() {
        return chatRuleText;
    }

    public void setChatRuleText(String chatRuleText) {
        this.chatRuleText = chatRuleText;
    }

    public int getSubRoomSort() {
        return subRoomSort;
    }

    public void setSubRoomSort(int subRoomSort) {
        this.subRoomSort = subRoomSort;
    }

    public MeetingInfo getMeetingInfo() {
        return meetingInfo;
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public int getIsLiveHouse() {
        return isLiveHouse;
    }

    public void setIsLiveHouse(int isLiveHouse) {
        this.isLiveHouse = isLiveHouse;
    }

    public boolean isFullInfo() {
        return fullInfo;
    }

    public void setFullInfo(boolean fullInfo) {
        this.fullInfo = fullInfo;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    /**
     * Set while the room was opened from the floating window (its stream keeps playing there);
     * the room view clears it once it has taken the stream over.
     */
    private boolean floating;

    public boolean isFloating() {
        return floating;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    /**
     * Above 0 when the room shows a replay instead of a live stream (the raw int, as the other
     * room beans give it).
     */
    private int isPlayback;

    /**
     * Returns the stored int unchanged despite the is- prefix, unlike isLottery, isPK and
     * isGuessing, which reduce their flags to booleans.
     */
    public int isPlayback() {
        return isPlayback;
    }

    public void setPlayback(int playback) {
        isPlayback = playback;
    }
}
