/*
 * Holds the static description of one live room and moves it between three forms: a JCE tagged
 * encoding, an Android Parcel, and a JceDisplayer text output. writeTo passes the 42 fields under
 * tags 1 to 42 in declaration order, and readFrom reads the same tags back through the setters, so
 * the two methods must keep identical tag numbers. writeToParcel wraps the writeTo output in one
 * byte array, and CREATOR reverses this by building a default instance and running readFrom on
 * those bytes. equals, hashCode and display each walk the same 42 fields in the same order.
 * readFrom relies on static prototype objects that it builds on first use and then shares across
 * all instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 直播间数据
 */
public class LiveChannelStaticVo extends JceStruct implements Parcelable,Cloneable{
    /**
     * 频道
     */
    public long channelId = 0;
    /**
     * 直播间名称
     */
    public String roomTheme = "";
    /**
     * 别名
     */
    public String alise = "";
    /**
     * 直播间类型Id
     */
    public long roomType = 0;
    /**
     * 直播间类型名称
     */
    public String roomTypeName = "";
    /**
     * 直播间位置
     */
    public int roomSort = 0;
    /**
     * 业务类型
     */
    public int businessType = 0;
    /**
     * 直播间模板
     */
    public int templateType = 0;
    /**
     * 主播昵称
     */
    public String anchorName = "";
    /**
     * 主播头像
     */
    public String anchorAvatarUrl = "";
    /**
     * 主播头像框
     */
    public String avatarBoxUrl = "";
    /**
     * 主播类型
     */
    public int authenticatedAnchor = 0;
    /**
     * 直播间公告
     */
    public String anchorAnnouncement = "";
    /**
     * 主播国家代码
     */
    public String anchorCountryCode = "";
    /**
     * 活动Id
     */
    public long eventId = 0;
    /**
     * 活动关联直播间列表
     */
    public ArrayList<EventRoomView> eventRoomListView = null;
    /**
     * 直播间封面
     */
    public String headImg = "";
    /**
     * 竖版背景图
     */
    public String backgroundImg = "";
    /**
     * 主播Id
     */
    public long anchorId = 0;
    /**
     * 主播 Nimo Id
     */
    public long userNimoId = 0;
    /**
     * 竖版首页推荐封面
     */
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;
    /**
     * 竖版专辑封面列表
     */
    public ArrayList<RoomScreenshotsView> showScreenshots = null;
    /**
     * 直播间编号
     */
    public String roomNumbering = "";
    /**
     * 直播间开播状态
     */
    public int liveStreamStatus = 0;
    /**
     * 语言Id
     */
    public int lcid = 0;
    /**
     * 语言文本
     */
    public String lcidText = "";
    /**
     * 主播推流结束时间
     */
    public int endLiveTime = 0;
    /**
     * 创建时间
     */
    public long createdTime = 0;
    /**
     * Written as a long under tag 29, and read back with its current value passed as the first
     * argument of the read call.
     */
    public long updatedTime = 0;
    /**
     * 战队直播间列表
     */
    public ArrayList<TeamRoomView> teamRoomViews = null;
    /**
     * 战队Id
     */
    public int teamId = 0;
    /**
     * 明星主播直播间信息
     */
    public StarLiveRoomView starLiveRoomView = null;
    /**
     * Written under tag 33 only when non-null; readFrom reads tag 33 by tag number alone, with no
     * prior value passed.
     */
    public String dynamicAvatarBoxUrl = "";
    /**
     * 普通多直播间列表
     */
    public ArrayList<NormalMultiRoomView> normalMultiRoomList = null;

    /**
     * Long under tag 35, kept separate from channelId at tag 1; nothing in this class links the
     * two values.
     */
    public long liveId = 0;
    /**
     * 聊天规则状态
     */
    public int chatRuleStatus = 0;
    /**
     * 聊天规则文案
     */
    public String chatRuleText = "";
    /**
     * 频道内位置(配合roomSort使用)
     */
    public int subRoomSort = 0;
    /**
     * 语音房间截图列表
     */
    public ArrayList<RoomScreenshotsView> voiceScreenshots = null;
    /**
     * 是否是直播群
     */
    public int isLiveHouse = 0;
    /**
     * 直播类型
     */
    public int liveType = 0;
    /**
     * 是否屏蔽当前用户
     */
    public int blockCurrentUser = 0;

    /**
     * Runs every setter with the value the field already holds from its initializer, so the
     * resulting state is the initial defaults: numbers 0, strings at their initial values, and the
     * seven list and StarLiveRoomView fields null. The setters are public and can be overridden,
     * so a subclass override would already run here during construction. readFromParcel depends on
     * this constructor to get a fresh instance before readFrom fills it.
     */
    public LiveChannelStaticVo() {
        setChannelId(channelId);
        setRoomTheme(roomTheme);
        setAlise(alise);
        setRoomType(roomType);
        setRoomTypeName(roomTypeName);
        setRoomSort(roomSort);
        setBusinessType(businessType);
        setTemplateType(templateType);
        setAnchorName(anchorName);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setAvatarBoxUrl(avatarBoxUrl);
        setAuthenticatedAnchor(authenticatedAnchor);
        setAnchorAnnouncement(anchorAnnouncement);
        setAnchorCountryCode(anchorCountryCode);
        setEventId(eventId);
        setEventRoomListView(eventRoomListView);
        setHeadImg(headImg);
        setBackgroundImg(backgroundImg);
        setAnchorId(anchorId);
        setUserNimoId(userNimoId);
        setRoomScreenshots(roomScreenshots);
        setShowScreenshots(showScreenshots);
        setRoomNumbering(roomNumbering);
        setLiveStreamStatus(liveStreamStatus);
        setLcid(lcid);
        setLcidText(lcidText);
        setEndLiveTime(endLiveTime);
        setCreatedTime(createdTime);
        setUpdatedTime(updatedTime);
        setTeamRoomViews(teamRoomViews);
        setTeamId(teamId);
        setStarLiveRoomView(starLiveRoomView);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setNormalMultiRoomList(normalMultiRoomList);
        setLiveId(liveId);
        setChatRuleStatus(chatRuleStatus);
        setChatRuleText(chatRuleText);
        setSubRoomSort(subRoomSort);
        setVoiceScreenshots(voiceScreenshots);
        setIsLiveHouse(isLiveHouse);
        setLiveType(liveType);
        setBlockCurrentUser(blockCurrentUser);
    }

    /**
     * Parameters follow declaration order, which is also tag order. Each value goes through its
     * setter without checks, so null strings or lists are accepted and later make writeTo leave
     * out those tags. List and StarLiveRoomView arguments are stored as the caller's own
     * references, so later changes made by the caller show up in this object. With 42 positional
     * parameters, swapping two of the same type, such as the int fields roomSort and businessType,
     * still compiles.
     */
    public LiveChannelStaticVo(long channelId, String roomTheme, String alise, long roomType, String roomTypeName, int roomSort, int businessType, int templateType, String anchorName, String anchorAvatarUrl, String avatarBoxUrl, int authenticatedAnchor, String anchorAnnouncement, String anchorCountryCode, long eventId, ArrayList<EventRoomView> eventRoomListView, String headImg, String backgroundImg, long anchorId, long userNimoId, ArrayList<RoomScreenshotsView> roomScreenshots, ArrayList<RoomScreenshotsView> showScreenshots, String roomNumbering, int liveStreamStatus, int lcid, String lcidText, int endLiveTime, long createdTime, long updatedTime, ArrayList<TeamRoomView> teamRoomViews, int teamId, StarLiveRoomView starLiveRoomView, String dynamicAvatarBoxUrl, ArrayList<NormalMultiRoomView> normalMultiRoomList, long liveId, int chatRuleStatus, String chatRuleText, int subRoomSort, ArrayList<RoomScreenshotsView> voiceScreenshots, int isLiveHouse, int liveType, int blockCurrentUser) {
        setChannelId(channelId);
        setRoomTheme(roomTheme);
        setAlise(alise);
        setRoomType(roomType);
        setRoomTypeName(roomTypeName);
        setRoomSort(roomSort);
        setBusinessType(businessType);
        setTemplateType(templateType);
        setAnchorName(anchorName);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setAvatarBoxUrl(avatarBoxUrl);
        setAuthenticatedAnchor(authenticatedAnchor);
        setAnchorAnnouncement(anchorAnnouncement);
        setAnchorCountryCode(anchorCountryCode);
        setEventId(eventId);
        setEventRoomListView(eventRoomListView);
        setHeadImg(headImg);
        setBackgroundImg(backgroundImg);
        setAnchorId(anchorId);
        setUserNimoId(userNimoId);
        setRoomScreenshots(roomScreenshots);
        setShowScreenshots(showScreenshots);
        setRoomNumbering(roomNumbering);
        setLiveStreamStatus(liveStreamStatus);
        setLcid(lcid);
        setLcidText(lcidText);
        setEndLiveTime(endLiveTime);
        setCreatedTime(createdTime);
        setUpdatedTime(updatedTime);
        setTeamRoomViews(teamRoomViews);
        setTeamId(teamId);
        setStarLiveRoomView(starLiveRoomView);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setNormalMultiRoomList(normalMultiRoomList);
        setLiveId(liveId);
        setChatRuleStatus(chatRuleStatus);
        setChatRuleText(chatRuleText);
        setSubRoomSort(subRoomSort);
        setVoiceScreenshots(voiceScreenshots);
        setIsLiveHouse(isLiveHouse);
        setLiveType(liveType);
        setBlockCurrentUser(blockCurrentUser);
    }

    /**
     * Each getter and setter is a plain read or assignment with no validation. Both constructors
     * and readFrom store every value through these setters, so changing a setter changes decoding
     * too.
     */
    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getAlise() {
        return alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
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

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public int getAuthenticatedAnchor() {
        return authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(int authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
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

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public ArrayList<EventRoomView> getEventRoomListView() {
        return eventRoomListView;
    }

    /**
     * The list is stored by reference, not copied. writeTo later passes this same object under tag
     * 16, and equals compares it.
     */
    public void setEventRoomListView(ArrayList<EventRoomView> eventRoomListView) {
        this.eventRoomListView = eventRoomListView;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUserNimoId() {
        return userNimoId;
    }

    public void setUserNimoId(long userNimoId) {
        this.userNimoId = userNimoId;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return roomScreenshots;
    }

    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getShowScreenshots() {
        return showScreenshots;
    }

    public void setShowScreenshots(ArrayList<RoomScreenshotsView> showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public String getRoomNumbering() {
        return roomNumbering;
    }

    public void setRoomNumbering(String roomNumbering) {
        this.roomNumbering = roomNumbering;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getLcidText() {
        return lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    /**
     * endLiveTime is an int while createdTime and updatedTime are long. writeTo and readFrom pass
     * these fields directly, so Java picks each overload from the declared type, and changing a
     * type here changes both sides together.
     */
    public int getEndLiveTime() {
        return endLiveTime;
    }

    public void setEndLiveTime(int endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public ArrayList<TeamRoomView> getTeamRoomViews() {
        return teamRoomViews;
    }

    public void setTeamRoomViews(ArrayList<TeamRoomView> teamRoomViews) {
        this.teamRoomViews = teamRoomViews;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    /**
     * Null unless set; while it is null, writeTo leaves out tag 32.
     */
    public StarLiveRoomView getStarLiveRoomView() {
        return starLiveRoomView;
    }

    public void setStarLiveRoomView(StarLiveRoomView starLiveRoomView) {
        this.starLiveRoomView = starLiveRoomView;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public ArrayList<NormalMultiRoomView> getNormalMultiRoomList() {
        return normalMultiRoomList;
    }

    public void setNormalMultiRoomList(ArrayList<NormalMultiRoomView> normalMultiRoomList) {
        this.normalMultiRoomList = normalMultiRoomList;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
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

    public ArrayList<RoomScreenshotsView> getVoiceScreenshots() {
        return voiceScreenshots;
    }

    public void setVoiceScreenshots(ArrayList<RoomScreenshotsView> voiceScreenshots) {
        this.voiceScreenshots = voiceScreenshots;
    }

    public int getIsLiveHouse() {
        return isLiveHouse;
    }

    public void setIsLiveHouse(int isLiveHouse) {
        this.isLiveHouse = isLiveHouse;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getBlockCurrentUser() {
        return blockCurrentUser;
    }

    public void setBlockCurrentUser(int blockCurrentUser) {
        this.blockCurrentUser = blockCurrentUser;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * LiveChannelStaticVo, even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveChannelStaticVo someClass = (LiveChannelStaticVo) o;
        // Each of the 42 field pairs is passed to JceUtil.a, and the && chain stops at the first
        // pair that yields false. Any field added to the class has to be added here and in
        // hashCode together.
        return JceUtil.a(channelId, someClass.channelId) &&
                JceUtil.a(roomTheme, someClass.roomTheme) &&
                JceUtil.a(alise, someClass.alise) &&
                JceUtil.a(roomType, someClass.roomType) &&
                JceUtil.a(roomTypeName, someClass.roomTypeName) &&
                JceUtil.a(roomSort, someClass.roomSort) &&
                JceUtil.a(businessType, someClass.businessType) &&
                JceUtil.a(templateType, someClass.templateType) &&
                JceUtil.a(anchorName, someClass.anchorName) &&
                JceUtil.a(anchorAvatarUrl, someClass.anchorAvatarUrl) &&
                JceUtil.a(avatarBoxUrl, someClass.avatarBoxUrl) &&
                JceUtil.a(authenticatedAnchor, someClass.authenticatedAnchor) &&
                JceUtil.a(anchorAnnouncement, someClass.anchorAnnouncement) &&
                JceUtil.a(anchorCountryCode, someClass.anchorCountryCode) &&
                JceUtil.a(eventId, someClass.eventId) &&
                JceUtil.a(eventRoomListView, someClass.eventRoomListView) &&
                JceUtil.a(headImg, someClass.headImg) &&
                JceUtil.a(backgroundImg, someClass.backgroundImg) &&
                JceUtil.a(anchorId, someClass.anchorId) &&
                JceUtil.a(userNimoId, someClass.userNimoId) &&
                JceUtil.a(roomScreenshots, someClass.roomScreenshots) &&
                JceUtil.a(showScreenshots, someClass.showScreenshots) &&
                JceUtil.a(roomNumbering, someClass.roomNumbering) &&
                JceUtil.a(liveStreamStatus, someClass.liveStreamStatus) &&
                JceUtil.a(lcid, someClass.lcid) &&
                JceUtil.a(lcidText, someClass.lcidText) &&
                JceUtil.a(endLiveTime, someClass.endLiveTime) &&
                JceUtil.a(createdTime, someClass.createdTime) &&
                JceUtil.a(updatedTime, someClass.updatedTime) &&
                JceUtil.a(teamRoomViews, someClass.teamRoomViews) &&
                JceUtil.a(teamId, someClass.teamId) &&
                JceUtil.a(starLiveRoomView, someClass.starLiveRoomView) &&
                JceUtil.a(dynamicAvatarBoxUrl, someClass.dynamicAvatarBoxUrl) &&
                JceUtil.a(normalMultiRoomList, someClass.normalMultiRoomList) &&
                JceUtil.a(liveId, someClass.liveId) &&
                JceUtil.a(chatRuleStatus, someClass.chatRuleStatus) &&
                JceUtil.a(chatRuleText, someClass.chatRuleText) &&
                JceUtil.a(subRoomSort, someClass.subRoomSort) &&
                JceUtil.a(voiceScreenshots, someClass.voiceScreenshots) &&
                JceUtil.a(isLiveHouse, someClass.isLiveHouse) &&
                JceUtil.a(liveType, someClass.liveType) &&
                JceUtil.a(blockCurrentUser, someClass.blockCurrentUser);
    }

    @Override
    public int hashCode() {
        // Builds one int per field through JceUtil.a, in the same order as equals. Arrays.hashCode
        // then folds them as result = 31 * result + element, starting from 1, so a two-element
        // array {3, 5} gives 31 * (31 * 1 + 3) + 5 = 1059. Reordering the entries changes the hash
        // values. A field included here but left out of equals would give equal objects different
        // hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.a(channelId),
                JceUtil.a(roomTheme),
                JceUtil.a(alise),
                JceUtil.a(roomType),
                JceUtil.a(roomTypeName),
                JceUtil.a(roomSort),
                JceUtil.a(businessType),
                JceUtil.a(templateType),
                JceUtil.a(anchorName),
                JceUtil.a(anchorAvatarUrl),
                JceUtil.a(avatarBoxUrl),
                JceUtil.a(authenticatedAnchor),
                JceUtil.a(anchorAnnouncement),
                JceUtil.a(anchorCountryCode),
                JceUtil.a(eventId),
                JceUtil.a(eventRoomListView),
                JceUtil.a(headImg),
                JceUtil.a(backgroundImg),
                JceUtil.a(anchorId),
                JceUtil.a(userNimoId),
                JceUtil.a(roomScreenshots),
                JceUtil.a(showScreenshots),
                JceUtil.a(roomNumbering),
                JceUtil.a(liveStreamStatus),
                JceUtil.a(lcid),
                JceUtil.a(lcidText),
                JceUtil.a(endLiveTime),
                JceUtil.a(createdTime),
                JceUtil.a(updatedTime),
                JceUtil.a(teamRoomViews),
                JceUtil.a(teamId),
                JceUtil.a(starLiveRoomView),
                JceUtil.a(dynamicAvatarBoxUrl),
                JceUtil.a(normalMultiRoomList),
                JceUtil.a(liveId),
                JceUtil.a(chatRuleStatus),
                JceUtil.a(chatRuleText),
                JceUtil.a(subRoomSort),
                JceUtil.a(voiceScreenshots),
                JceUtil.a(isLiveHouse),
                JceUtil.a(liveType),
                JceUtil.a(blockCurrentUser),
        });
    }

    /**
     * Uses the raw Creator type, so createFromParcel and newArray return Object and Object[]; the
     * typed work happens in readFromParcel and createArray below.
     */
    public static final Creator<LiveChannelStaticVo> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Each call returns a new instance decoded from the parcel's next byte array.
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads exactly one byte array, which matches the single writeByteArray call in
        // writeToParcel; anything else written in between would misalign the read. The bytes go
        // into a new JceInputStream, and a default instance is built first, so the current values
        // that readFrom passes for primitive tags are the constructor defaults.
        public LiveChannelStaticVo readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            LiveChannelStaticVo obj = new LiveChannelStaticVo();
            obj.readFrom(jceInputStream);
            return obj;
        }

        // Backs newArray; Java initializes every slot of the new array to null.
        public LiveChannelStaticVo[] createArray(int size) {
            return new LiveChannelStaticVo[size];
        }
    };

    /**
     * Returns whatever super.clone yields. If CloneNotSupportedException is thrown, it is
     * swallowed and null is returned, so callers must handle null. The declared return type is
     * Object, so callers cast the result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * 0 means the parcel content holds no file descriptors; writeToParcel writes only a byte
     * array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fixed literal rather than a value derived from getClass, so renaming or moving the class
     * requires editing it by hand.
     */
    public String fullClassName(){
        return "com.calnorel.wup.nimo_buss.LiveChannelStaticVo";
    }

    /**
     * Each call builds a new JceOutputStream, runs writeTo on it, and writes the byte array taken
     * from that stream into the parcel as one entry. The flag argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.b();
        parcel.writeByteArray(bytes);
    }
    /**
     * Passes each field under a fixed tag from 1 to 42 in declaration order. Primitive fields are
     * always passed, while string, list and StarLiveRoomView fields are passed only when non-null.
     * For an instance from the no-argument constructor, that means the 21 primitive tags and the
     * 14 strings with their initial non-null values go out, and the 7 null reference fields at
     * tags 16, 21, 22, 30, 32, 34 and 39 are skipped. Tag numbers must match readFrom, and data
     * already encoded under an old number would no longer be read into the renumbered field.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.a(channelId,1);

        // Each reference field is copied into a local first, so the null check and the call see
        // the same value.
        String tmpRoomTheme = roomTheme;
        if(null != tmpRoomTheme) {
            jceOutputStream.c(tmpRoomTheme, 2);
        }

        String tmpAlise = alise;
        if(null != tmpAlise) {
            jceOutputStream.c(tmpAlise, 3);
        }

        jceOutputStream.a(roomType,4);

        String tmpRoomTypeName = roomTypeName;
        if(null != tmpRoomTypeName) {
            jceOutputStream.c(tmpRoomTypeName, 5);
        }

        jceOutputStream.a(roomSort,6);

        jceOutputStream.a(businessType,7);

        jceOutputStream.a(templateType,8);

        String tmpAnchorName = anchorName;
        if(null != tmpAnchorName) {
            jceOutputStream.c(tmpAnchorName, 9);
        }

        String tmpAnchorAvatarUrl = anchorAvatarUrl;
        if(null != tmpAnchorAvatarUrl) {
            jceOutputStream.c(tmpAnchorAvatarUrl, 10);
        }

        String tmpAvatarBoxUrl = avatarBoxUrl;
        if(null != tmpAvatarBoxUrl) {
            jceOutputStream.c(tmpAvatarBoxUrl, 11);
        }

        jceOutputStream.a(authenticatedAnchor,12);

        String tmpAnchorAnnouncement = anchorAnnouncement;
        if(null != tmpAnchorAnnouncement) {
            jceOutputStream.c(tmpAnchorAnnouncement, 13);
        }

        String tmpAnchorCountryCode = anchorCountryCode;
        if(null != tmpAnchorCountryCode) {
            jceOutputStream.c(tmpAnchorCountryCode, 14);
        }

        jceOutputStream.a(eventId,15);

        ArrayList<EventRoomView> tmpEventRoomListView = eventRoomListView;
        if(null != tmpEventRoomListView) {
            jceOutputStream.a(tmpEventRoomListView, 16);
        }

        String tmpHeadImg = headImg;
        if(null != tmpHeadImg) {
            jceOutputStream.c(tmpHeadImg, 17);
        }

        String tmpBackgroundImg = backgroundImg;
        if(null != tmpBackgroundImg) {
            jceOutputStream.c(tmpBackgroundImg, 18);
        }

        jceOutputStream.a(anchorId,19);

        jceOutputStream.a(userNimoId,20);

        ArrayList<RoomScreenshotsView> tmpRoomScreenshots = roomScreenshots;
        if(null != tmpRoomScreenshots) {
            jceOutputStream.a(tmpRoomScreenshots, 21);
        }

        // This local takes the field's own name and shadows it, so reading the field needs
        // this.showScreenshots; inside the block, showScreenshots refers to the local.
        ArrayList<RoomScreenshotsView> showScreenshots = this.showScreenshots;
        if(null != showScreenshots){
            jceOutputStream.a(showScreenshots, 22);
        }

        String tmproomNumbering = roomNumbering;
        if(null != tmproomNumbering){
            jceOutputStream.c(tmproomNumbering, 23);
        }

        jceOutputStream.a(liveStreamStatus,24);
        jceOutputStream.a(lcid,25);

        String tmplcidText = lcidText;
        if(null != tmplcidText){
            jceOutputStream.c(tmplcidText,26);
        }

        // Tags 27 to 29 are numeric and unconditional, so they go out even when the values are 0.
        jceOutputStream.a(endLiveTime,27);
        jceOutputStream.a(createdTime,28);
        jceOutputStream.a(updatedTime,29);
        ArrayList<TeamRoomView> tmpteamRoomViews = teamRoomViews;
        if(null != tmpteamRoomViews){
            jceOutputStream.a(tmpteamRoomViews,30);
        }

        jceOutputStream.a(teamId,31);

        // StarLiveRoomView is a single nested struct, not a list, and is passed only when set.
        StarLiveRoomView tmpstarLiveRoomView = starLiveRoomView;
        if(null != tmpstarLiveRoomView){
            jceOutputStream.a(tmpstarLiveRoomView,32);
        }

        String tmpdynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
        if(null != tmpdynamicAvatarBoxUrl){
            jceOutputStream.c(tmpdynamicAvatarBoxUrl,33);
        }

        ArrayList<NormalMultiRoomView> tmpnormalMultiRoomList = normalMultiRoomList;
        if(null != tmpnormalMultiRoomList){
            jceOutputStream.a(tmpnormalMultiRoomList,34);
        }

        jceOutputStream.a(liveId,35);
        jceOutputStream.a(chatRuleStatus,36);


        String tmpchatRuleText = chatRuleText;
        if(null != tmpchatRuleText){
            jceOutputStream.c(tmpchatRuleText,37);
        }

        jceOutputStream.a(subRoomSort,38);

        ArrayList<RoomScreenshotsView> tmpvoiceScreenshots = voiceScreenshots;
        if(null != tmpvoiceScreenshots){
            jceOutputStream.a(tmpvoiceScreenshots,39);
        }

        // Tags 40 to 42 are the last three and are all int fields, so none of them is skipped.
        jceOutputStream.a(isLiveHouse,40);
        jceOutputStream.a(liveType,41);
        jceOutputStream.a(blockCurrentUser,42);

    }

    /**
     * Reads tags 1 to 42 in the order writeTo passes them and stores each result through its
     * setter. For primitive fields, the field's current value is passed as the first argument,
     * which on a freshly built instance is the constructor default. Strings are read by tag number
     * alone. List and StarLiveRoomView tags are read with a static prototype, and the result is
     * cast back to the field type. The casts to raw ArrayList are unchecked, so the element type
     * is not verified at runtime.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setChannelId(jceInputStream.a(channelId,1,false));

        setRoomTheme(jceInputStream.a(2,false));

        setAlise(jceInputStream.a(3,false));
        setRoomType(jceInputStream.a(roomType,4,false));

        setRoomTypeName(jceInputStream.a(5,false));

        setRoomSort(jceInputStream.a(roomSort,6,false));

        setBusinessType(jceInputStream.a(businessType,7,false));

        setTemplateType(jceInputStream.a(templateType,8,false));

        setAnchorName(jceInputStream.a(9,false));

        setAnchorAvatarUrl(jceInputStream.a(10,false));

        setAvatarBoxUrl(jceInputStream.a(11,false));

        setAuthenticatedAnchor(jceInputStream.a(authenticatedAnchor,12,false));

        setAnchorAnnouncement(jceInputStream.a(13,false));

        setAnchorCountryCode(jceInputStream.a(14,false));

        setEventId(jceInputStream.a(eventId,15,false));

        // The prototype list is built once, on the first readFrom call of any instance, with one
        // default EventRoomView. It is then shared by every later call. The value stored in the
        // field is whatever the read call returns for tag 16.
        if(null == cache_eventRoomListView) {
            cache_eventRoomListView = new ArrayList<>();
            EventRoomView tmpEventRoomListView = new EventRoomView();
            cache_eventRoomListView.add(tmpEventRoomListView);
        }
        setEventRoomListView((ArrayList)jceInputStream.a(cache_eventRoomListView,16,false));

        setHeadImg(jceInputStream.a(17,false));

        setBackgroundImg(jceInputStream.a(18,false));

        setAnchorId(jceInputStream.a(anchorId,19,false));
        setUserNimoId(jceInputStream.a(userNimoId,20,false));

        // Same lazy prototype pattern for tag 21, holding one default RoomScreenshotsView.
        if(null == cache_roomScreenshots) {
            cache_roomScreenshots = new ArrayList<>();
            RoomScreenshotsView tmproomScreenshots = new RoomScreenshotsView();
            cache_roomScreenshots.add(tmproomScreenshots);
        }
        setRoomScreenshots((ArrayList)jceInputStream.a(cache_roomScreenshots,21,false));

        // Tag 22 has its own static prototype, even though its element type is the same as tag
        // 21's.
        if(null == cache_showScreenshots) {
            cache_showScreenshots = new ArrayList<>();
            RoomScreenshotsView tmpshowScreenshots = new RoomScreenshotsView();
            cache_showScreenshots.add(tmpshowScreenshots);
        }
        setShowScreenshots((ArrayList) jceInputStream.a(cache_showScreenshots,22,false));

        setRoomNumbering(jceInputStream.a(23,false));

        setLiveStreamStatus(jceInputStream.a(liveStreamStatus,24,false));

        setLcid(jceInputStream.a(lcid,25,false));

        setLcidText(jceInputStream.a(26,false));

        setEndLiveTime(jceInputStream.a(endLiveTime,27,false));

        setCreatedTime(jceInputStream.a(createdTime,28,false));

        setUpdatedTime(jceInputStream.a(updatedTime,29,false));

        // Tag 30's prototype holds one default TeamRoomView.
        if(null == cache_teamRoomViews) {
            cache_teamRoomViews = new ArrayList<>();
            TeamRoomView tmpteamRoomViews = new TeamRoomView();
            cache_teamRoomViews.add(tmpteamRoomViews);
        }
        setTeamRoomViews((ArrayList) jceInputStream.a(cache_teamRoomViews,30,false));

        setTeamId(jceInputStream.a(teamId,31,false));

        // Not a list: the prototype is one default StarLiveRoomView, the read for tag 32 goes
        // through b rather than a, and the result is cast to StarLiveRoomView.
        if(null == cache_starLiveRoomView) {
            cache_starLiveRoomView = new StarLiveRoomView();
        }
        setStarLiveRoomView((StarLiveRoomView) jceInputStream.b(cache_starLiveRoomView,32,false));

        setDynamicAvatarBoxUrl(jceInputStream.a(33,false));

        // Tag 34's prototype holds one default NormalMultiRoomView.
        if(null == cache_normalMultiRoomList) {
            cache_normalMultiRoomList = new ArrayList<>();
            NormalMultiRoomView tmpnormalMultiRoomList = new NormalMultiRoomView();
            cache_normalMultiRoomList.add(tmpnormalMultiRoomList);
        }
        setNormalMultiRoomList((ArrayList) jceInputStream.a(cache_normalMultiRoomList,34,false));

        setLiveId(jceInputStream.a(liveId,35,false));

        setChatRuleStatus(jceInputStream.a(chatRuleStatus,36,false));

        setChatRuleText(jceInputStream.a(37,false));

        setSubRoomSort(jceInputStream.a(subRoomSort,38,false));
        // Tag 39 also holds RoomScreenshotsView elements, but it uses a separate static from tags
        // 21 and 22.
        if(null == cache_voiceScreenshots) {
            cache_voiceScreenshots = new ArrayList<>();
            RoomScreenshotsView tmpvoiceScreenshots = new RoomScreenshotsView();
            cache_voiceScreenshots.add(tmpvoiceScreenshots);
        }
        setVoiceScreenshots((ArrayList) jceInputStream.a(cache_voiceScreenshots,39,false));


        // The last three int tags are read with each field's current value passed first, as with
        // the other primitives.
        setIsLiveHouse(jceInputStream.a(isLiveHouse,40,false));

        setLiveType(jceInputStream.a(liveType,41,false));

        setBlockCurrentUser(jceInputStream.a(blockCurrentUser,42,false));

    }

    /**
     * Builds a JceDisplayer over the given builder and int, then passes all 42 fields in tag
     * order, each with its name. The names are string literals, so renaming a field does not
     * change them.
     */
    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(channelId,"channelId");
        jceDisplayer.a(roomTheme,"roomTheme");
        jceDisplayer.a(alise,"alise");
        jceDisplayer.a(roomType,"roomType");
        jceDisplayer.a(roomTypeName,"roomTypeName");
        jceDisplayer.a(roomSort,"roomSort");
        jceDisplayer.a(businessType,"businessType");
        jceDisplayer.a(templateType,"templateType");
        jceDisplayer.a(anchorName,"anchorName");
        jceDisplayer.a(anchorAvatarUrl,"anchorAvatarUrl");
        jceDisplayer.a(avatarBoxUrl,"avatarBoxUrl");
        jceDisplayer.a(authenticatedAnchor,"authenticatedAnchor");
        jceDisplayer.a(anchorAnnouncement,"anchorAnnouncement");
        jceDisplayer.a(anchorCountryCode,"anchorCountryCode");
        jceDisplayer.a(eventId,"eventId");
        jceDisplayer.a(eventRoomListView,"eventRoomListView");
        jceDisplayer.a(headImg,"headImg");
        jceDisplayer.a(backgroundImg,"backgroundImg");
        jceDisplayer.a(anchorId,"anchorId");
        jceDisplayer.a(userNimoId,"userNimoId");
        jceDisplayer.a(roomScreenshots, "roomScreenshots");
        jceDisplayer.a(showScreenshots, "showScreenshots");
        jceDisplayer.a(roomNumbering,"roomNumbering");
        jceDisplayer.a(liveStreamStatus,"liveStreamStatus");
        jceDisplayer.a(lcid,"lcid");
        jceDisplayer.a(lcidText,"lcidText");
        jceDisplayer.a(endLiveTime,"endLiveTime");
        jceDisplayer.a(createdTime,"createdTime");
        jceDisplayer.a(updatedTime,"updatedTime");
        jceDisplayer.a(teamRoomViews,"teamRoomViews");
        jceDisplayer.a(teamId,"teamId");
        jceDisplayer.a(starLiveRoomView,"starLiveRoomView");
        jceDisplayer.a(dynamicAvatarBoxUrl,"dynamicAvatarBoxUrl");
        jceDisplayer.a(normalMultiRoomList,"normalMultiRoomList");
        jceDisplayer.a(liveId,"liveId");
        jceDisplayer.a(chatRuleStatus,"chatRuleStatus");
        jceDisplayer.a(chatRuleText,"chatRuleText");
        jceDisplayer.a(subRoomSort,"subRoomSort");
        jceDisplayer.a(voiceScreenshots,"voiceScreenshots");
        jceDisplayer.a(isLiveHouse,"isLiveHouse");
        jceDisplayer.a(liveType,"liveType");
        jceDisplayer.a(blockCurrentUser,"blockCurrentUser");
    }

    /**
     * Returns a fixed dotted name with a different first segment and no Java package path, unlike
     * the value from fullClassName.
     */
    public String className() {
        return "NimoBuss.LiveChannelStaticVo";
    }


    /**
     * Static prototypes used only by readFrom. Each starts null, is filled on the first readFrom
     * call, and is then reused by every instance. They are package-private, so other classes in
     * the same package can also reach them.
     */
    static ArrayList<EventRoomView> cache_eventRoomListView;
    static ArrayList<RoomScreenshotsView>cache_roomScreenshots;
    static ArrayList<RoomScreenshotsView>cache_showScreenshots;
    static ArrayList<TeamRoomView>cache_teamRoomViews;
    /**
     * Holds a single StarLiveRoomView rather than a list, matching the field at tag 32.
     */
    static StarLiveRoomView cache_starLiveRoomView;
    static ArrayList<NormalMultiRoomView>cache_normalMultiRoomList;
    static ArrayList<RoomScreenshotsView>cache_voiceScreenshots;
}
