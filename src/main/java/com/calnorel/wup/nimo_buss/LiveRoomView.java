/*
 * Holds one live room's data as a flat record of 82 public fields and converts it between forms.
 * writeTo and readFrom pair every field with a fixed number from 0 to 84, leaving 58, 75 and 76
 * unused, and the Parcelable code wraps that encoding in one byte array so a parcel carries the
 * whole record. Both constructors and readFrom store values through the per-field setters, which
 * are plain assignments; the full constructor alone assigns iScene directly. Seventeen static
 * cache objects are built lazily on the first readFrom and then shared by every instance and every
 * later call. equals, hashCode, display, writeTo, readFrom and the full constructor each walk the
 * same fields, so a new field must be added to all six.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.nimobase.RoomLineInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extends JceStruct, so the writeTo, readFrom and display overrides below are this class's part of
 * the JceStruct contract. It also implements Parcelable and Cloneable, so one instance can cross
 * an Android parcel as encoded bytes or be duplicated through clone.
 */
public class LiveRoomView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android finds this public static field by name to rebuild instances from a parcel. It only
     * reads back what writeToParcel produced: one byte array and nothing else.
     */
    public static final Creator<LiveRoomView> CREATOR = new Creator<LiveRoomView>() {
        @Override
        public LiveRoomView createFromParcel(Parcel parcel) {
            // Delegates to parseFromParcel so the decoding steps sit in one named helper that the
            // creator can also call directly.
            return parseFromParcel(parcel);
        }

        @Override
        public LiveRoomView[] newArray(int size) {
            // Delegates to createArray.
            return createArray(size);
        }

        // Reverses writeToParcel: it reads the one byte array, gives it to a fresh JceInputStream
        // and lets readFrom fill a new default-constructed instance. If the parcel holds no array
        // at this position, the null array still goes to the stream and the result depends on
        // JceInputStream.
        public LiveRoomView parseFromParcel(Parcel parcel) {
            // createByteArray must read from the same parcel position that writeByteArray in
            // writeToParcel wrote to. Any other value written to the parcel ahead of this call
            // would shift what is read here.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes must reach the stream before readFrom runs, because readFrom pulls every
            // field from this stream.
            jceInputStream.a(createByteArray);
            LiveRoomView liveRoomView = new LiveRoomView();
            // The instance starts with every initializer value, so whatever readFrom gets from the
            // stream is set over those defaults.
            liveRoomView.readFrom(jceInputStream);
            return liveRoomView;
        }

        public LiveRoomView[] createArray(int size) {
            // The returned array has size slots and each slot starts null. This is the standard
            // Parcelable.Creator contract, used when arrays of this type are unparcelled.
            return new LiveRoomView[size];
        }
    };
    /**
     * The cache_ fields are static, so one copy is shared by every LiveRoomView. Each starts null
     * and is created by readFrom the first time it is needed. The list caches hold exactly one
     * element of their element type, and the single-object caches hold one default instance.
     * readFrom passes the cached object to the stream call for the matching field number, so no
     * new prototype is built on later reads.
     */
    static ArrayList<CoverLabelView> cache_coverLabels;
    static MeetingInfo cache_meetingInfo;
    static ArrayList<AnchorLabelView> cache_anchorLabels;
    static ArrayList<RoomScreenshotsView> cache_showScreenshots;
    static ArrayList<RoomScreenshotsView> cache_anchorScreenshots;
    /**
     * This cache alone is declared volatile, so a write to it by one thread is visible to reads
     * from other threads under the Java memory model. The other caches are plain statics with no
     * such guarantee.
     */
    static volatile ArrayList<EventRoomView> cache_eventRoomListView;
    static RoomLineInfo cache_roomLineInfo;
    static ArrayList<GameAbbr> cache_gameAbbrList;
    static ArrayList<NormalMultiRoomView> cache_normalMultiRoomList;
    static ArrayList<TeamRoomView> cache_teamRoomViews;
    static InterceptReasonView cache_interceptReasonView;
    static ArrayList<RoomScreenshotsView> cache_voiceScreenshots;

    /**
     * readFrom passes this one-element list for field number 23 (roomScreenshots).
     * showScreenshots, anchorScreenshots and voiceScreenshots use the same element type but have
     * caches of their own.
     */
    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;

    /**
     * readFrom creates this single object for field number 35 and passes it to the stream's
     * single-object read.
     */
    static StarLiveRoomView cache_starLiveRoomView;

    /**
     * readFrom builds this cache the first time it reaches field number 67 (pkLiveRoomView).
     */
    static PkLiveRoomView cache_pkLiveRoomView;

    /**
     * readFrom passes this cache for field number 65 (userTitleData).
     */
    static UserTitleData cache_userTitleData;

    /**
     * readFrom passes this cache for field number 61 (activityLabelView).
     */
    static ActivityLabelView cache_activityLabelView;

    /**
     * String fields start as empty strings rather than null. writeTo skips a null string, so with
     * these initializers a default instance writes every string number; a string is left out only
     * after a caller or readFrom sets it to null.
     */
    public String roomTheme = "";
    public String alise = "";
    /**
     * Despite the constant-style names, DEFAULT_ROOM_NAME, DEFAULT_ROOM_GAME and
     * DEFAULT_LIVE_ANNOUNCEMENT are ordinary mutable instance fields. They are written as numbers
     * 0, 1 and 2, read back by readFrom, and compared in equals and hashCode. Changing one on an
     * instance affects only that instance and its encoded form.
     */
    public String DEFAULT_ROOM_NAME = "xxx's Live Channel";
    public String DEFAULT_ROOM_GAME = "unknow";
    public String DEFAULT_LIVE_ANNOUNCEMENT = "Hi! New streamer here. Hope you enjoy my livestreams and feel free to tap that follow button!";
    /**
     * Numeric fields start at 0, and writeTo writes them all unconditionally, so a default
     * instance writes a zero for every numeric field number, unlike the null-checked reference
     * fields.
     */
    public long userId = 0;
    public String anchorName = "";
    public String anchorAvatarUrl = "";
    public String anchorAnnouncement = "";
    public String anchorCountryCode = "";
    public long fanCount = 0;
    public long id = 0;
    public long roomType = 0;
    public String roomTypeName = "";
    public int roomSort = 0;
    public int businessType = 0;
    public long eventId = 0;
    /**
     * List and nested-struct fields start null, so writeTo leaves their numbers out of a default
     * instance's encoding. After readFrom they hold whatever the input stream calls return for
     * their numbers.
     */
    public ArrayList<EventRoomView> eventRoomListView = null;
    public String headImg = "";
    public String backgroundImg = "";
    public long anchorId = 0;
    public long viewerNum = 0;
    /**
     * isFollow is the only field whose initializer is true. A default-constructed instance
     * therefore writes true for field number 22 and reports isFollow as true until it is changed.
     */
    public boolean isFollow = true;
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;
    public String roomNumbering = "";
    public int onlineStatus = 0;
    public int liveStreamStatus = 0;
    public int lcid = 0;
    public String lcidText = "";
    public long createdTime = 0;
    public long updatedTime = 0;
    public ArrayList<TeamRoomView> teamRoomViews = null;
    public int teamId = 0;
    public int isLottery = 0;
    public int microPKStatus = 0;
    public StarLiveRoomView starLiveRoomView = null;
    public long endLiveTime = 0;
    public ArrayList<RoomScreenshotsView> showScreenshots = null;
    public String aiRecommend = "";
    public ArrayList<CoverLabelView> coverLabels = null;
    public ArrayList<AnchorLabelView> anchorLabels = null;
    public int isGuessing = 0;
    public RoomLineInfo roomLineInfo = null;
    public String avatarBoxUrl = "";
    public ArrayList<RoomScreenshotsView> anchorScreenshots = null;
    public String mStreamPkg = "";
    public int superscriptType = 0;
    public String superscriptText = "";
    public ArrayList<GameAbbr> gameAbbrList = null;
    public long viewerNumRef = 0;
    public int fps = 0;
    public long bitRate = 0;
    public int sharpness = 0;
    public long viewerScore = 0;
    public String platform = "";
    public String version = "";
    public int templateType = 0;
    public long liveId = 0;
    public InterceptReasonView interceptReasonView = null;
    public ArrayList<RoomScreenshotsView> voiceScreenshots = null;
    public ActivityLabelView activityLabelView = null;
    public int isPlayback = 0;
    public String dynamicAvatarBoxUrl = "";
    public int startLiveTime = 0;
    public UserTitleData userTitleData = null;
    public int highLightStatus = 0;
    public PkLiveRoomView pkLiveRoomView = null;
    public ArrayList<NormalMultiRoomView> normalMultiRoomList = null;
    public String strategy = "";
    public String source = "";
    public int subRoomSort = 0;
    public long nextLiveNoticeTimestamp = 0;
    public long nextLiveNoticeEndTime = 0;
    public String nextLiveNoticeDesc = "";
    public int authenticatedAnchorV2 = 0;
    public MeetingInfo meetingInfo = null;
    public int iScene = 0;
    /**
     * recommendReasonId is written under number 80. loc and recommendedReason follow as numbers 81
     * and 82.
     */
    public int recommendReasonId = 0;

    public int loc = 0;
    public String recommendedReason = "";

    /**
     * recommendNameCode and actionType are the last two fields, written as numbers 83 and 84. They
     * are also the final comparisons in equals and the final entries in hashCode.
     */
    public int recommendNameCode = 0;
    public int actionType = 0;

    /**
     * Returns the int that writeTo writes as number 83.
     */
    public int getRecommendNameCode() {
        return recommendNameCode;
    }

    public void setRecommendNameCode(int recommendNameCode) {
        this.recommendNameCode = recommendNameCode;
    }

    public int getActionType() {
        return actionType;
    }

    /**
     * readFrom passes the value it read for number 84 through this setter, so any check added here
     * also applies when an instance is decoded.
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Passes each field's own initializer value to its setter, so the resulting state is exactly
     * the initializers: the three DEFAULT_ texts, empty strings, zero numbers, null lists and
     * structs, and isFollow true. The calls run after the field initializers, because Java runs
     * those before the constructor body. Because the class and its setters are not final, a
     * subclass overriding a setter would see these calls during construction.
     */
    public LiveRoomView() {
        // Each call reads the field and writes the same value back. The setters are plain
        // assignments, so no field changes, whatever the order of these calls.
        setDEFAULT_ROOM_NAME(this.DEFAULT_ROOM_NAME);
        setDEFAULT_ROOM_GAME(this.DEFAULT_ROOM_GAME);
        setDEFAULT_LIVE_ANNOUNCEMENT(this.DEFAULT_LIVE_ANNOUNCEMENT);
        setId(this.id);
        setRoomTheme(this.roomTheme);
        setAlise(this.alise);
        setRoomType(this.roomType);
        setRoomTypeName(this.roomTypeName);
        setRoomSort(this.roomSort);
        setBusinessType(this.businessType);
        setAnchorName(this.anchorName);
        setAnchorAvatarUrl(this.anchorAvatarUrl);
        setAnchorAnnouncement(this.anchorAnnouncement);
        setAnchorCountryCode(this.anchorCountryCode);
        setEventId(this.eventId);
        setEventRoomListView(this.eventRoomListView);
        setHeadImg(this.headImg);
        setBackgroundImg(this.backgroundImg);
        setAnchorId(this.anchorId);
        setUserId(this.userId);
        setViewerNum(this.viewerNum);
        setFanCount(this.fanCount);
        // Passing this.isFollow keeps its initializer value of true.
        setIsFollow(this.isFollow);
        setRoomScreenshots(this.roomScreenshots);
        setRoomNumbering(this.roomNumbering);
        setOnlineStatus(this.onlineStatus);
        setLiveStreamStatus(this.liveStreamStatus);
        setLcid(this.lcid);
        setLcidText(this.lcidText);
        setCreatedTime(this.createdTime);
        setUpdatedTime(this.updatedTime);
        setTeamRoomViews(this.teamRoomViews);
        setTeamId(this.teamId);
        setIsLottery(this.isLottery);
        setMicroPKStatus(this.microPKStatus);
        setStarLiveRoomView(this.starLiveRoomView);
        setEndLiveTime(this.endLiveTime);
        setShowScreenshots(this.showScreenshots);
        setAiRecommend(this.aiRecommend);
        setCoverLabels(this.coverLabels);
        setAnchorLabels(this.anchorLabels);
        setIsGuessing(this.isGuessing);
        setRoomLineInfo(this.roomLineInfo);
        setAvatarBoxUrl(this.avatarBoxUrl);
        setAnchorScreenshots(this.anchorScreenshots);
        setMStreamPkg(this.mStreamPkg);
        setSuperscriptType(this.superscriptType);
        setSuperscriptText(this.superscriptText);
        setGameAbbrList(this.gameAbbrList);
        setViewerNumRef(this.viewerNumRef);
        setFps(this.fps);
        setBitRate(this.bitRate);
        setSharpness(this.sharpness);
        setViewerScore(this.viewerScore);
        setPlatform(this.platform);
        setVersion(this.version);
        setTemplateType(this.templateType);
        setLiveId(this.liveId);
        setInterceptReasonView(this.interceptReasonView);
        setVoiceScreenshots(this.voiceScreenshots);
        setActivityLabelView(this.activityLabelView);
        setIsPlayback(this.isPlayback);
        setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
        setStartLiveTime(this.startLiveTime);
        setUserTitleData(this.userTitleData);
        setHighLightStatus(this.highLightStatus);
        setPkLiveRoomView(this.pkLiveRoomView);
        setNormalMultiRoomList(this.normalMultiRoomList);
        setStrategy(this.strategy);
        setSource(this.source);
        setSubRoomSort(this.subRoomSort);
        setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);
        setNextLiveNoticeEndTime(this.nextLiveNoticeEndTime);
        setNextLiveNoticeDesc(this.nextLiveNoticeDesc);
        setAuthenticatedAnchorV2(this.authenticatedAnchorV2);
        setMeetingInfo(this.meetingInfo);
        setIScene(this.iScene);
        setRecommendReasonId(this.recommendReasonId);
        setLoc(this.loc);
        setRecommendedReason(this.recommendedReason);
        setRecommendNameCode(this.recommendNameCode);
        // actionType is the last field, which matches its position as number 84 in writeTo.
        setActionType(this.actionType);
    }

    /**
     * The parameters run in the same order as the field numbers used by writeTo and readFrom, from
     * defaultRoomName at 0 through actionType at 84, skipping 58, 75 and 76. When adding a field,
     * keep the new parameter in that order so the signature still lines up with the encoding.
     * Reference arguments are stored as given, including null, and the lists are not copied, so
     * the caller and this object share them.
     */
    public LiveRoomView(String defaultRoomName, String defaultRoomGame, String defaultLiveAnnouncement, long id, String roomTheme, String alise, long roomType, String roomTypeName, int roomSort, int businessType, String anchorName, String anchorAvatarUrl, String anchorAnnouncement, String anchorCountryCode, long eventId, ArrayList<EventRoomView> eventRoomListView, String headImg, String backgroundImg, long anchorId, long userId, long viewerNum, long fanCount, boolean isFollow, ArrayList<RoomScreenshotsView> roomScreenshots, String roomNumbering, int onlineStatus, int liveStreamStatus, int lcid, String lcidText, long createdTime, long updatedTime, ArrayList<TeamRoomView> teamRoomViews, int teamId, int isLottery, int microPKStatus, StarLiveRoomView starLiveRoomView, long endLiveTime, ArrayList<RoomScreenshotsView> showScreenshots, String aiRecommend, ArrayList<CoverLabelView> coverLabels, ArrayList<AnchorLabelView> anchorLabels, int isGuessing, RoomLineInfo roomLineInfo, String avatarBoxUrl, ArrayList<RoomScreenshotsView> anchorScreenshots, String mStreamPkg, int superscriptType, String superscriptText, ArrayList<GameAbbr> gameAbbrList, long viewerNumRef, int fps, long bitRate, int sharpness, long viewerScore, String platform, String version, int templateType, long liveId, InterceptReasonView interceptReasonView, ArrayList<RoomScreenshotsView> voiceScreenshots, ActivityLabelView activityLabelView, int isPlayback, String dynamicAvatarBoxUrl, int startLiveTime, UserTitleData userTitleData, int highLightStatus, PkLiveRoomView pkLiveRoomView, ArrayList<NormalMultiRoomView> normalMultiRoomList, String strategy, String source, int subRoomSort, long nextLiveNoticeTimestamp, long nextLiveNoticeEndTime, String nextLiveNoticeDesc, int authenticatedAnchorV2, MeetingInfo meetingInfo, int iScene, int recommendReasonId, int loc, String recommendedReason, int recommendNameCode, int actionType) {
        // iScene is the one field assigned directly instead of through its setter. Overriding
        // setIScene would therefore have no effect here, though it would still run in readFrom and
        // the default constructor.
        this.iScene = iScene;
        // recommendReasonId is set ahead of the other fields, out of the parameter order. Since
        // the setters only assign, the result is the same as setting it later.
        setRecommendReasonId(recommendReasonId);
        setDEFAULT_ROOM_NAME(defaultRoomName);
        setDEFAULT_ROOM_GAME(defaultRoomGame);
        setDEFAULT_LIVE_ANNOUNCEMENT(defaultLiveAnnouncement);
        setId(id);
        setRoomTheme(roomTheme);
        setAlise(alise);
        setRoomType(roomType);
        setRoomTypeName(roomTypeName);
        setRoomSort(roomSort);
        setBusinessType(businessType);
        setAnchorName(anchorName);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setAnchorAnnouncement(anchorAnnouncement);
        setAnchorCountryCode(anchorCountryCode);
        setEventId(eventId);
        setEventRoomListView(eventRoomListView);
        setHeadImg(headImg);
        setBackgroundImg(backgroundImg);
        setAnchorId(anchorId);
        setUserId(userId);
        setViewerNum(viewerNum);
        setFanCount(fanCount);
        setIsFollow(isFollow);
        setRoomScreenshots(roomScreenshots);
        setRoomNumbering(roomNumbering);
        setOnlineStatus(onlineStatus);
        setLiveStreamStatus(liveStreamStatus);
        setLcid(lcid);
        setLcidText(lcidText);
        setCreatedTime(createdTime);
        setUpdatedTime(updatedTime);
        setTeamRoomViews(teamRoomViews);
        setTeamId(teamId);
        setIsLottery(isLottery);
        setMicroPKStatus(microPKStatus);
        setStarLiveRoomView(starLiveRoomView);
        setEndLiveTime(endLiveTime);
        setShowScreenshots(showScreenshots);
        setAiRecommend(aiRecommend);
        setCoverLabels(coverLabels);
        setAnchorLabels(anchorLabels);
        setIsGuessing(isGuessing);
        setRoomLineInfo(roomLineInfo);
        setAvatarBoxUrl(avatarBoxUrl);
        setAnchorScreenshots(anchorScreenshots);
        setMStreamPkg(mStreamPkg);
        setSuperscriptType(superscriptType);
        setSuperscriptText(superscriptText);
        setGameAbbrList(gameAbbrList);
        setViewerNumRef(viewerNumRef);
        setFps(fps);
        setBitRate(bitRate);
        setSharpness(sharpness);
        setViewerScore(viewerScore);
        setPlatform(platform);
        setVersion(version);
        setTemplateType(templateType);
        setLiveId(liveId);
        setInterceptReasonView(interceptReasonView);
        setVoiceScreenshots(voiceScreenshots);
        setActivityLabelView(activityLabelView);
        setIsPlayback(isPlayback);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setStartLiveTime(startLiveTime);
        setUserTitleData(userTitleData);
        setHighLightStatus(highLightStatus);
        setPkLiveRoomView(pkLiveRoomView);
        setNormalMultiRoomList(normalMultiRoomList);
        setStrategy(strategy);
        setSource(source);
        setSubRoomSort(subRoomSort);
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setNextLiveNoticeEndTime(nextLiveNoticeEndTime);
        setNextLiveNoticeDesc(nextLiveNoticeDesc);
        setAuthenticatedAnchorV2(authenticatedAnchorV2);
        setMeetingInfo(meetingInfo);
        setLoc(loc);
        setRecommendedReason(recommendedReason);
        setRecommendNameCode(recommendNameCode);
        setActionType(actionType);
    }

    /**
     * The DEFAULT_ accessors use underscore names that match the field names, not the usual camel
     * case, so any code that derives property names from accessors will see them as written.
     */
    public String getDEFAULT_ROOM_NAME() {
        return this.DEFAULT_ROOM_NAME;
    }

    /**
     * readFrom stores the string read for number 0 here, replacing the initializer text. If the
     * stream yields null, the field becomes null and writeTo then leaves number 0 out.
     */
    public void setDEFAULT_ROOM_NAME(String defaultRoomName) {
        this.DEFAULT_ROOM_NAME = defaultRoomName;
    }

    public String getDEFAULT_ROOM_GAME() {
        return this.DEFAULT_ROOM_GAME;
    }

    public void setDEFAULT_ROOM_GAME(String defaultRoomGame) {
        this.DEFAULT_ROOM_GAME = defaultRoomGame;
    }

    public String getDEFAULT_LIVE_ANNOUNCEMENT() {
        return this.DEFAULT_LIVE_ANNOUNCEMENT;
    }

    public void setDEFAULT_LIVE_ANNOUNCEMENT(String defaultLiveAnnouncement) {
        this.DEFAULT_LIVE_ANNOUNCEMENT = defaultLiveAnnouncement;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Both constructors and readFrom (number 3) store id through this setter, so a check placed
     * here would cover decoding as well as construction.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getRoomTheme() {
        return this.roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getAlise() {
        return this.alise;
    }

    /**
     * The field and accessor name alise is used unchanged as number 5 and as the display label, so
     * renaming it in one place only would make those labels drift apart.
     */
    public void setAlise(String alise) {
        this.alise = alise;
    }

    public long getRoomType() {
        return this.roomType;
    }

    /**
     * roomType is a long, written as number 6. roomTypeName, written as number 7, is a separate
     * string with no link to roomType enforced here.
     */
    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getRoomSort() {
        return this.roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAnchorAnnouncement() {
        return this.anchorAnnouncement;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public String getAnchorCountryCode() {
        return this.anchorCountryCode;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public long getEventId() {
        return this.eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * object and what the next writeTo will encode.
     */
    public ArrayList<EventRoomView> getEventRoomListView() {
        return this.eventRoomListView;
    }

    /**
     * Stores the reference as given. readFrom calls this with the list it got for number 15, which
     * it casts to a raw ArrayList, so element types are not checked when it is stored.
     */
    public void setEventRoomListView(ArrayList<EventRoomView> eventRoomListView) {
        this.eventRoomListView = eventRoomListView;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBackgroundImg() {
        return this.backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getViewerNum() {
        return this.viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public long getFanCount() {
        return this.fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public boolean getIsFollow() {
        return this.isFollow;
    }

    /**
     * Uses the getIsFollow and setIsFollow names rather than isIsFollow, so bean tools that look
     * for an is prefix on a boolean will not pair them with this field.
     */
    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return this.roomScreenshots;
    }

    /**
     * roomScreenshots is number 23, one of four RoomScreenshotsView lists; the others are
     * showScreenshots (37), anchorScreenshots (44) and voiceScreenshots (60). Each is stored and
     * encoded on its own, and none is derived from another.
     */
    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public String getRoomNumbering() {
        return this.roomNumbering;
    }

    public void setRoomNumbering(String roomNumbering) {
        this.roomNumbering = roomNumbering;
    }

    public int getOnlineStatus() {
        return this.onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getLcidText() {
        return this.lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUpdatedTime() {
        return this.updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public ArrayList<TeamRoomView> getTeamRoomViews() {
        return this.teamRoomViews;
    }

    public void setTeamRoomViews(ArrayList<TeamRoomView> teamRoomViews) {
        this.teamRoomViews = teamRoomViews;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getIsLottery() {
        return this.isLottery;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    public int getMicroPKStatus() {
        return this.microPKStatus;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public StarLiveRoomView getStarLiveRoomView() {
        return this.starLiveRoomView;
    }

    /**
     * readFrom stores the result for number 35 through this setter after casting it to
     * StarLiveRoomView.
     */
    public void setStarLiveRoomView(StarLiveRoomView starLiveRoomView) {
        this.starLiveRoomView = starLiveRoomView;
    }

    public long getEndLiveTime() {
        return this.endLiveTime;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public ArrayList<RoomScreenshotsView> getShowScreenshots() {
        return this.showScreenshots;
    }

    public void setShowScreenshots(ArrayList<RoomScreenshotsView> showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public String getAiRecommend() {
        return this.aiRecommend;
    }

    public void setAiRecommend(String aiRecommend) {
        this.aiRecommend = aiRecommend;
    }

    public ArrayList<CoverLabelView> getCoverLabels() {
        return this.coverLabels;
    }

    public void setCoverLabels(ArrayList<CoverLabelView> coverLabels) {
        this.coverLabels = coverLabels;
    }

    public ArrayList<AnchorLabelView> getAnchorLabels() {
        return this.anchorLabels;
    }

    public void setAnchorLabels(ArrayList<AnchorLabelView> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public int getIsGuessing() {
        return this.isGuessing;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public RoomLineInfo getRoomLineInfo() {
        return this.roomLineInfo;
    }

    /**
     * The stored RoomLineInfo is written under number 42 when it is non-null.
     */
    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    public String getAvatarBoxUrl() {
        return this.avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public ArrayList<RoomScreenshotsView> getAnchorScreenshots() {
        return this.anchorScreenshots;
    }

    public void setAnchorScreenshots(ArrayList<RoomScreenshotsView> anchorScreenshots) {
        this.anchorScreenshots = anchorScreenshots;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    /**
     * The accessor pair is named MStreamPkg, capitalising the m of the field name mStreamPkg. The
     * field is written as number 45 and labelled mStreamPkg in display.
     */
    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public int getSuperscriptType() {
        return this.superscriptType;
    }

    public void setSuperscriptType(int superscriptType) {
        this.superscriptType = superscriptType;
    }

    public String getSuperscriptText() {
        return this.superscriptText;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    public ArrayList<GameAbbr> getGameAbbrList() {
        return this.gameAbbrList;
    }

    public void setGameAbbrList(ArrayList<GameAbbr> gameAbbrList) {
        this.gameAbbrList = gameAbbrList;
    }

    public long getViewerNumRef() {
        return this.viewerNumRef;
    }

    public void setViewerNumRef(long viewerNumRef) {
        this.viewerNumRef = viewerNumRef;
    }

    public int getFps() {
        return this.fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public long getBitRate() {
        return this.bitRate;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public int getSharpness() {
        return this.sharpness;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public long getViewerScore() {
        return this.viewerScore;
    }

    public void setViewerScore(long viewerScore) {
        this.viewerScore = viewerScore;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public long getLiveId() {
        return this.liveId;
    }

    /**
     * liveId is number 57. No field uses 58, so interceptReasonView follows at 59, in both writeTo
     * and readFrom.
     */
    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public InterceptReasonView getInterceptReasonView() {
        return this.interceptReasonView;
    }

    /**
     * Written as number 59 only when non-null; readFrom fills it using cache_interceptReasonView.
     */
    public void setInterceptReasonView(InterceptReasonView interceptReasonView) {
        this.interceptReasonView = interceptReasonView;
    }

    public ArrayList<RoomScreenshotsView> getVoiceScreenshots() {
        return this.voiceScreenshots;
    }

    public void setVoiceScreenshots(ArrayList<RoomScreenshotsView> voiceScreenshots) {
        this.voiceScreenshots = voiceScreenshots;
    }

    public ActivityLabelView getActivityLabelView() {
        return this.activityLabelView;
    }

    public void setActivityLabelView(ActivityLabelView activityLabelView) {
        this.activityLabelView = activityLabelView;
    }

    public int getIsPlayback() {
        return this.isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public String getDynamicAvatarBoxUrl() {
        return this.dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public int getStartLiveTime() {
        return this.startLiveTime;
    }

    /**
     * startLiveTime is an int and is written as number 64. endLiveTime (36) and the created and
     * updated times (29, 30) are longs, so code that moves values between them has to convert the
     * type.
     */
    public void setStartLiveTime(int startLiveTime) {
        this.startLiveTime = startLiveTime;
    }

    public UserTitleData getUserTitleData() {
        return this.userTitleData;
    }

    public void setUserTitleData(UserTitleData userTitleData) {
        this.userTitleData = userTitleData;
    }

    public int getHighLightStatus() {
        return this.highLightStatus;
    }

    public void setHighLightStatus(int highLightStatus) {
        this.highLightStatus = highLightStatus;
    }

    public PkLiveRoomView getPkLiveRoomView() {
        return this.pkLiveRoomView;
    }

    public void setPkLiveRoomView(PkLiveRoomView pkLiveRoomView) {
        this.pkLiveRoomView = pkLiveRoomView;
    }

    public ArrayList<NormalMultiRoomView> getNormalMultiRoomList() {
        return this.normalMultiRoomList;
    }

    public void setNormalMultiRoomList(ArrayList<NormalMultiRoomView> normalMultiRoomList) {
        this.normalMultiRoomList = normalMultiRoomList;
    }

    public String getStrategy() {
        return this.strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSubRoomSort() {
        return this.subRoomSort;
    }

    public void setSubRoomSort(int subRoomSort) {
        this.subRoomSort = subRoomSort;
    }

    public long getNextLiveNoticeTimestamp() {
        return this.nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public long getNextLiveNoticeEndTime() {
        return this.nextLiveNoticeEndTime;
    }

    public void setNextLiveNoticeEndTime(long nextLiveNoticeEndTime) {
        this.nextLiveNoticeEndTime = nextLiveNoticeEndTime;
    }

    public String getNextLiveNoticeDesc() {
        return this.nextLiveNoticeDesc;
    }

    /**
     * nextLiveNoticeDesc is number 74. The two numbers after it, 75 and 76, are used by no field,
     * and authenticatedAnchorV2 comes next at 77.
     */
    public void setNextLiveNoticeDesc(String nextLiveNoticeDesc) {
        this.nextLiveNoticeDesc = nextLiveNoticeDesc;
    }

    public int getAuthenticatedAnchorV2() {
        return this.authenticatedAnchorV2;
    }

    /**
     * Written as number 77 on every writeTo, since it is a primitive int.
     */
    public void setAuthenticatedAnchorV2(int authenticatedAnchorV2) {
        this.authenticatedAnchorV2 = authenticatedAnchorV2;
    }

    public MeetingInfo getMeetingInfo() {
        return this.meetingInfo;
    }

    /**
     * meetingInfo is number 78 and comes from the livemeetingserverbase package, not this one.
     * readFrom fills it through cache_meetingInfo.
     */
    public void setMeetingInfo(MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public int getIScene() {
        return iScene;
    }

    /**
     * readFrom stores number 79 through this setter, but the full constructor bypasses it and
     * assigns the field directly.
     */
    public void setIScene(int iScene) {
        this.iScene = iScene;
    }

    public int getRecommendReasonId() { return recommendReasonId; }

    public void setRecommendReasonId(int recommendReasonId) { this.recommendReasonId = recommendReasonId; }

    public int getLoc() {
        return loc;
    }

    public void setLoc(int loc) {
        this.loc = loc;
    }

    public String getRecommendedReason() {
        return recommendedReason;
    }

    /**
     * Written as number 82 when non-null; readFrom reads it as a string with no cache object.
     */
    public void setRecommendedReason(String recommendedReason) {
        this.recommendedReason = recommendedReason;
    }

    /**
     * Two instances are equal only when both have exactly this class and every one of the 82
     * fields matches under the JceUtil helper used for each pair. Field order matches writeTo, and
     * the chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means a subclass instance is never equal to a plain LiveRoomView,
        // even if all fields match, which keeps equals symmetric across the type hierarchy.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveRoomView liveRoomView = (LiveRoomView) obj;
        // The whole expression is !(!x1 || !x2 || ... ), which by De Morgan's law equals x1 && x2
        // && ...: true only if every field comparison is true. Short-circuiting stops at the first
        // false, so later comparisons are skipped once a field differs.
        return !(!JceUtil.a(this.DEFAULT_ROOM_NAME, liveRoomView.DEFAULT_ROOM_NAME) || !JceUtil.a(this.DEFAULT_ROOM_GAME, liveRoomView.DEFAULT_ROOM_GAME) || !JceUtil.a(this.DEFAULT_LIVE_ANNOUNCEMENT, liveRoomView.DEFAULT_LIVE_ANNOUNCEMENT) || !JceUtil.a(this.id, liveRoomView.id) || !JceUtil.a(this.roomTheme, liveRoomView.roomTheme) || !JceUtil.a(this.alise, liveRoomView.alise) || !JceUtil.a(this.roomType, liveRoomView.roomType) || !JceUtil.a(this.roomTypeName, liveRoomView.roomTypeName) || !JceUtil.a(this.roomSort, liveRoomView.roomSort) || !JceUtil.a(this.businessType, liveRoomView.businessType) || !JceUtil.a(this.anchorName, liveRoomView.anchorName) || !JceUtil.a(this.anchorAvatarUrl, liveRoomView.anchorAvatarUrl) || !JceUtil.a(this.anchorAnnouncement, liveRoomView.anchorAnnouncement) || !JceUtil.a(this.anchorCountryCode, liveRoomView.anchorCountryCode) || !JceUtil.a(this.eventId, liveRoomView.eventId) || !JceUtil.a(this.eventRoomListView, liveRoomView.eventRoomListView) || !JceUtil.a(this.headImg, liveRoomView.headImg) || !JceUtil.a(this.backgroundImg, liveRoomView.backgroundImg) || !JceUtil.a(this.anchorId, liveRoomView.anchorId) || !JceUtil.a(this.userId, liveRoomView.userId) || !JceUtil.a(this.viewerNum, liveRoomView.viewerNum) || !JceUtil.a(this.fanCount, liveRoomView.fanCount) || !JceUtil.a(this.isFollow, liveRoomView.isFollow) || !JceUtil.a(this.roomScreenshots, liveRoomView.roomScreenshots) || !JceUtil.a(this.roomNumbering, liveRoomView.roomNumbering) || !JceUtil.a(this.onlineStatus, liveRoomView.onlineStatus) || !JceUtil.a(this.liveStreamStatus, liveRoomView.liveStreamStatus) || !JceUtil.a(this.lcid, liveRoomView.lcid) || !JceUtil.a(this.lcidText, liveRoomView.lcidText) || !JceUtil.a(this.createdTime, liveRoomView.createdTime) || !JceUtil.a(this.updatedTime, liveRoomView.updatedTime) || !JceUtil.a(this.teamRoomViews, liveRoomView.teamRoomViews) || !JceUtil.a(this.teamId, liveRoomView.teamId) || !JceUtil.a(this.isLottery, liveRoomView.isLottery) || !JceUtil.a(this.microPKStatus, liveRoomView.microPKStatus) || !JceUtil.a(this.starLiveRoomView, liveRoomView.starLiveRoomView) || !JceUtil.a(this.endLiveTime, liveRoomView.endLiveTime) || !JceUtil.a(this.showScreenshots, liveRoomView.showScreenshots) || !JceUtil.a(this.aiRecommend, liveRoomView.aiRecommend) || !JceUtil.a(this.coverLabels, liveRoomView.coverLabels) || !JceUtil.a(this.anchorLabels, liveRoomView.anchorLabels) || !JceUtil.a(this.isGuessing, liveRoomView.isGuessing) || !JceUtil.a(this.roomLineInfo, liveRoomView.roomLineInfo) || !JceUtil.a(this.avatarBoxUrl, liveRoomView.avatarBoxUrl) || !JceUtil.a(this.anchorScreenshots, liveRoomView.anchorScreenshots) || !JceUtil.a(this.mStreamPkg, liveRoomView.mStreamPkg) || !JceUtil.a(this.superscriptType, liveRoomView.superscriptType) || !JceUtil.a(this.superscriptText, liveRoomView.superscriptText) || !JceUtil.a(this.gameAbbrList, liveRoomView.gameAbbrList) || !JceUtil.a(this.viewerNumRef, liveRoomView.viewerNumRef) || !JceUtil.a(this.fps, liveRoomView.fps) || !JceUtil.a(this.bitRate, liveRoomView.bitRate) || !JceUtil.a(this.sharpness, liveRoomView.sharpness) || !JceUtil.a(this.viewerScore, liveRoomView.viewerScore) || !JceUtil.a(this.platform, liveRoomView.platform) || !JceUtil.a(this.version, liveRoomView.version) || !JceUtil.a(this.templateType, liveRoomView.templateType) || !JceUtil.a(this.liveId, liveRoomView.liveId) || !JceUtil.a(this.interceptReasonView, liveRoomView.interceptReasonView) || !JceUtil.a(this.voiceScreenshots, liveRoomView.voiceScreenshots) || !JceUtil.a(this.activityLabelView, liveRoomView.activityLabelView) || !JceUtil.a(this.isPlayback, liveRoomView.isPlayback) || !JceUtil.a(this.dynamicAvatarBoxUrl, liveRoomView.dynamicAvatarBoxUrl) || !JceUtil.a(this.startLiveTime, liveRoomView.startLiveTime) || !JceUtil.a(this.userTitleData, liveRoomView.userTitleData) || !JceUtil.a(this.highLightStatus, liveRoomView.highLightStatus) || !JceUtil.a(this.pkLiveRoomView, liveRoomView.pkLiveRoomView) || !JceUtil.a(this.normalMultiRoomList, liveRoomView.normalMultiRoomList) || !JceUtil.a(this.strategy, liveRoomView.strategy) || !JceUtil.a(this.source, liveRoomView.source) || !JceUtil.a(this.subRoomSort, liveRoomView.subRoomSort) || !JceUtil.a(this.nextLiveNoticeTimestamp, liveRoomView.nextLiveNoticeTimestamp) || !JceUtil.a(this.nextLiveNoticeEndTime, liveRoomView.nextLiveNoticeEndTime) || !JceUtil.a(this.nextLiveNoticeDesc, liveRoomView.nextLiveNoticeDesc)
                || !JceUtil.a(this.authenticatedAnchorV2, liveRoomView.authenticatedAnchorV2) ||
                !JceUtil.a(this.meetingInfo, liveRoomView.meetingInfo) || !JceUtil.a(this.iScene, liveRoomView.iScene) || !JceUtil.a(this.recommendReasonId, liveRoomView.recommendReasonId)
                || !JceUtil.a(this.loc, liveRoomView.loc) || !JceUtil.a(this.recommendedReason, liveRoomView.recommendedReason)
                || !JceUtil.a(this.recommendNameCode, liveRoomView.recommendNameCode) ||
                !JceUtil.a(this.actionType, liveRoomView.actionType));

    }

    /**
     * Builds an int array with one JceUtil result per field, in the same order as equals, and
     * hashes it with Arrays.hashCode. When a field is added, add it to both methods so they keep
     * walking the same fields.
     */
    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and for each element computes 31 * result + element. For a
        // two-element array {2, 3} that gives 31 * (31 * 1 + 2) + 3 = 31 * 33 + 3 = 1026. Changing
        // any one per-field value changes the result unless the int arithmetic happens to wrap
        // onto the same total.
        return Arrays.hashCode(new int[]{JceUtil.a(this.DEFAULT_ROOM_NAME), JceUtil.a(this.DEFAULT_ROOM_GAME), JceUtil.a(this.DEFAULT_LIVE_ANNOUNCEMENT), JceUtil.a(this.id), JceUtil.a(this.roomTheme), JceUtil.a(this.alise), JceUtil.a(this.roomType), JceUtil.a(this.roomTypeName), JceUtil.a(this.roomSort), JceUtil.a(this.businessType), JceUtil.a(this.anchorName), JceUtil.a(this.anchorAvatarUrl), JceUtil.a(this.anchorAnnouncement), JceUtil.a(this.anchorCountryCode), JceUtil.a(this.eventId), JceUtil.a(this.eventRoomListView), JceUtil.a(this.headImg), JceUtil.a(this.backgroundImg), JceUtil.a(this.anchorId), JceUtil.a(this.userId), JceUtil.a(this.viewerNum), JceUtil.a(this.fanCount), JceUtil.a(this.isFollow), JceUtil.a(this.roomScreenshots), JceUtil.a(this.roomNumbering), JceUtil.a(this.onlineStatus), JceUtil.a(this.liveStreamStatus), JceUtil.a(this.lcid), JceUtil.a(this.lcidText), JceUtil.a(this.createdTime), JceUtil.a(this.updatedTime), JceUtil.a(this.teamRoomViews), JceUtil.a(this.teamId), JceUtil.a(this.isLottery), JceUtil.a(this.microPKStatus), JceUtil.a(this.starLiveRoomView), JceUtil.a(this.endLiveTime), JceUtil.a(this.showScreenshots), JceUtil.a(this.aiRecommend), JceUtil.a(this.coverLabels), JceUtil.a(this.anchorLabels), JceUtil.a(this.isGuessing), JceUtil.a(this.roomLineInfo), JceUtil.a(this.avatarBoxUrl), JceUtil.a(this.anchorScreenshots), JceUtil.a(this.mStreamPkg), JceUtil.a(this.superscriptType), JceUtil.a(this.superscriptText), JceUtil.a(this.gameAbbrList), JceUtil.a(this.viewerNumRef), JceUtil.a(this.fps), JceUtil.a(this.bitRate), JceUtil.a(this.sharpness), JceUtil.a(this.viewerScore), JceUtil.a(this.platform), JceUtil.a(this.version), JceUtil.a(this.templateType), JceUtil.a(this.liveId), JceUtil.a(this.interceptReasonView), JceUtil.a(this.voiceScreenshots), JceUtil.a(this.activityLabelView), JceUtil.a(this.isPlayback), JceUtil.a(this.dynamicAvatarBoxUrl), JceUtil.a(this.startLiveTime), JceUtil.a(this.userTitleData), JceUtil.a(this.highLightStatus), JceUtil.a(this.pkLiveRoomView), JceUtil.a(this.normalMultiRoomList), JceUtil.a(this.strategy), JceUtil.a(this.source), JceUtil.a(this.subRoomSort), JceUtil.a(this.nextLiveNoticeTimestamp), JceUtil.a(this.nextLiveNoticeEndTime), JceUtil.a(this.nextLiveNoticeDesc), JceUtil.a(this.authenticatedAnchorV2), JceUtil.a(this.meetingInfo)
                , JceUtil.a(this.iScene), JceUtil.a(this.recommendReasonId), JceUtil.a(this.loc), JceUtil.a(this.recommendedReason), JceUtil.a(this.recommendNameCode), JceUtil.a(this.actionType)});
    }

    /**
     * Declared to return Object, so callers must cast the result back to LiveRoomView.
     */
    @Override
    public Object clone() {
        try {
            // Object.clone requires the class to implement Cloneable, which LiveRoomView declares.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // If cloning fails, the exception is caught here and null is returned instead, so a
            // caller that casts and uses the result without a null check would fail later at that
            // use.
            return null;
        }
    }

    /**
     * Sends every field to the stream in ascending number order, from 0 to 84. Primitive fields
     * are always written. String, list and struct fields are written only when non-null, so a null
     * field's number is simply absent. Each field keeps the same number here as in readFrom;
     * changing a number on one side only would make decoding put the value into a different field
     * or miss it.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Copying the field into a local before the null check means the check and the write use
        // the same reference, even if the field is reassigned while this runs.
        String defaultRoomName = this.DEFAULT_ROOM_NAME;
        if (defaultRoomName != null) {
            jceOutputStream.c(defaultRoomName, 0);
        }
        String defaultRoomGame = this.DEFAULT_ROOM_GAME;
        if (defaultRoomGame != null) {
            jceOutputStream.c(defaultRoomGame, 1);
        }
        String defaultLiveAnnouncement = this.DEFAULT_LIVE_ANNOUNCEMENT;
        if (defaultLiveAnnouncement != null) {
            jceOutputStream.c(defaultLiveAnnouncement, 2);
        }
        // id is a long and needs no null check, so number 3 is always present even when id is 0.
        jceOutputStream.a(this.id, 3);
        String roomTheme = this.roomTheme;
        if (roomTheme != null) {
            jceOutputStream.c(roomTheme, 4);
        }
        String alise = this.alise;
        if (alise != null) {
            jceOutputStream.c(alise, 5);
        }
        jceOutputStream.a(this.roomType, 6);
        String roomTypeName = this.roomTypeName;
        if (roomTypeName != null) {
            jceOutputStream.c(roomTypeName, 7);
        }
        jceOutputStream.a(this.roomSort, 8);
        jceOutputStream.a(this.businessType, 9);
        String anchorName = this.anchorName;
        if (anchorName != null) {
            jceOutputStream.c(anchorName, 10);
        }
        String anchorAvatarUrl = this.anchorAvatarUrl;
        if (anchorAvatarUrl != null) {
            jceOutputStream.c(anchorAvatarUrl, 11);
        }
        String anchorAnnouncement = this.anchorAnnouncement;
        if (anchorAnnouncement != null) {
            jceOutputStream.c(anchorAnnouncement, 12);
        }
        String anchorCountryCode = this.anchorCountryCode;
        if (anchorCountryCode != null) {
            jceOutputStream.c(anchorCountryCode, 13);
        }
        jceOutputStream.a(this.eventId, 14);
        ArrayList<EventRoomView> eventRoomListView = this.eventRoomListView;
        if (eventRoomListView != null) {
            // Lists go to the output stream whole under one number. An empty but non-null list
            // still passes the null check and is written.
            jceOutputStream.a(eventRoomListView, 15);
        }
        String headImg = this.headImg;
        if (headImg != null) {
            jceOutputStream.c(headImg, 16);
        }
        String backgroundImg = this.backgroundImg;
        if (backgroundImg != null) {
            jceOutputStream.c(backgroundImg, 17);
        }
        jceOutputStream.a(this.anchorId, 18);
        jceOutputStream.a(this.userId, 19);
        jceOutputStream.a(this.viewerNum, 20);
        jceOutputStream.a(this.fanCount, 21);
        // isFollow is the only boolean field, written as number 22.
        jceOutputStream.a(this.isFollow, 22);
        ArrayList<RoomScreenshotsView> roomScreenshots = this.roomScreenshots;
        if (roomScreenshots != null) {
            jceOutputStream.a(roomScreenshots, 23);
        }
        String roomNumbering = this.roomNumbering;
        if (roomNumbering != null) {
            jceOutputStream.c(roomNumbering, 24);
        }
        jceOutputStream.a(this.onlineStatus, 25);
        jceOutputStream.a(this.liveStreamStatus, 26);
        jceOutputStream.a(this.lcid, 27);
        String lcidText = this.lcidText;
        if (lcidText != null) {
            jceOutputStream.c(lcidText, 28);
        }
        jceOutputStream.a(this.createdTime, 29);
        jceOutputStream.a(this.updatedTime, 30);
        ArrayList<TeamRoomView> teamRoomViews = this.teamRoomViews;
        if (teamRoomViews != null) {
            jceOutputStream.a(teamRoomViews, 31);
        }
        jceOutputStream.a(this.teamId, 32);
        jceOutputStream.a(this.isLottery, 33);
        jceOutputStream.a(this.microPKStatus, 34);
        StarLiveRoomView starLiveRoomView = this.starLiveRoomView;
        if (starLiveRoomView != null) {
            // Nested struct fields such as starLiveRoomView (35) pass the same null check as
            // lists, so a null struct leaves its number out.
            jceOutputStream.a(starLiveRoomView, 35);
        }
        jceOutputStream.a(this.endLiveTime, 36);
        ArrayList<RoomScreenshotsView> showScreenshots = this.showScreenshots;
        if (showScreenshots != null) {
            jceOutputStream.a(showScreenshots, 37);
        }
        String aiRecommend = this.aiRecommend;
        if (aiRecommend != null) {
            jceOutputStream.c(aiRecommend, 38);
        }
        ArrayList<CoverLabelView> coverLabels = this.coverLabels;
        if (coverLabels != null) {
            jceOutputStream.a(coverLabels, 39);
        }
        ArrayList<AnchorLabelView> anchorLabels = this.anchorLabels;
        if (anchorLabels != null) {
            jceOutputStream.a(anchorLabels, 40);
        }
        jceOutputStream.a(this.isGuessing, 41);
        RoomLineInfo roomLineInfo = this.roomLineInfo;
        if (roomLineInfo != null) {
            jceOutputStream.a(roomLineInfo, 42);
        }
        String avatarBoxUrl = this.avatarBoxUrl;
        if (avatarBoxUrl != null) {
            jceOutputStream.c(avatarBoxUrl, 43);
        }
        ArrayList<RoomScreenshotsView> anchorScreenshots = this.anchorScreenshots;
        if (anchorScreenshots != null) {
            jceOutputStream.a(anchorScreenshots, 44);
        }
        String mStreamPkg = this.mStreamPkg;
        if (mStreamPkg != null) {
            jceOutputStream.c(mStreamPkg, 45);
        }
        jceOutputStream.a(this.superscriptType, 46);
        String superscriptText = this.superscriptText;
        if (superscriptText != null) {
            jceOutputStream.c(superscriptText, 47);
        }
        ArrayList<GameAbbr> gameAbbrList = this.gameAbbrList;
        if (gameAbbrList != null) {
            jceOutputStream.a(gameAbbrList, 48);
        }
        jceOutputStream.a(this.viewerNumRef, 49);
        jceOutputStream.a(this.fps, 50);
        jceOutputStream.a(this.bitRate, 51);
        jceOutputStream.a(this.sharpness, 52);
        jceOutputStream.a(this.viewerScore, 53);
        String platform = this.platform;
        if (platform != null) {
            jceOutputStream.c(platform, 54);
        }
        String version = this.version;
        if (version != null) {
            jceOutputStream.c(version, 55);
        }
        jceOutputStream.a(this.templateType, 56);
        // Number 57 is followed directly by 59 on the next write; no field uses 58.
        jceOutputStream.a(this.liveId, 57);
        InterceptReasonView interceptReasonView = this.interceptReasonView;
        if (interceptReasonView != null) {
            jceOutputStream.a(interceptReasonView, 59);
        }
        ArrayList<RoomScreenshotsView> voiceScreenshots = this.voiceScreenshots;
        if (voiceScreenshots != null) {
            jceOutputStream.a(voiceScreenshots, 60);
        }
        ActivityLabelView activityLabelView = this.activityLabelView;
        if (activityLabelView != null) {
            jceOutputStream.a(activityLabelView, 61);
        }
        jceOutputStream.a(this.isPlayback, 62);
        String dynamicAvatarBoxUrl = this.dynamicAvatarBoxUrl;
        if (dynamicAvatarBoxUrl != null) {
            jceOutputStream.c(dynamicAvatarBoxUrl, 63);
        }
        jceOutputStream.a(this.startLiveTime, 64);
        UserTitleData userTitleData = this.userTitleData;
        if (userTitleData != null) {
            jceOutputStream.a(userTitleData, 65);
        }
        jceOutputStream.a(this.highLightStatus, 66);
        PkLiveRoomView pkLiveRoomView = this.pkLiveRoomView;
        if (pkLiveRoomView != null) {
            jceOutputStream.a(pkLiveRoomView, 67);
        }
        ArrayList<NormalMultiRoomView> normalMultiRoomList = this.normalMultiRoomList;
        if (normalMultiRoomList != null) {
            jceOutputStream.a(normalMultiRoomList, 68);
        }
        String strategy = this.strategy;
        if (strategy != null) {
            jceOutputStream.c(strategy, 69);
        }
        String source = this.source;
        if (source != null) {
            jceOutputStream.c(source, 70);
        }
        jceOutputStream.a(this.subRoomSort, 71);
        jceOutputStream.a(this.nextLiveNoticeTimestamp, 72);
        jceOutputStream.a(this.nextLiveNoticeEndTime, 73);
        String nextLiveNoticeDesc = this.nextLiveNoticeDesc;
        if (nextLiveNoticeDesc != null) {
            jceOutputStream.c(nextLiveNoticeDesc, 74);
        }
        // The numbering jumps from 74 to 77, so readFrom must keep reading authenticatedAnchorV2
        // under 77 to match.
        jceOutputStream.a(this.authenticatedAnchorV2, 77);
        MeetingInfo meetingInfo = this.meetingInfo;
        if (meetingInfo != null) {
            jceOutputStream.a(meetingInfo, 78);
        }
        jceOutputStream.a(this.iScene, 79);
        jceOutputStream.a(this.recommendReasonId, 80);
        jceOutputStream.a(this.loc, 81);
        String recommendedReason = this.recommendedReason;
        if (recommendedReason != null) {
            jceOutputStream.c(recommendedReason, 82);
        }
        jceOutputStream.a(this.recommendNameCode, 83);
        // actionType is the highest number used, 84. A new field would need a number not yet used
        // here and a matching read in readFrom.
        jceOutputStream.a(this.actionType, 84);
    }

    /**
     * Reads fields in the same number order as writeTo and stores each one through its setter.
     * Primitive reads pass the current field value along with the number, while string reads pass
     * only the number. List and struct reads first make sure the matching static cache exists and
     * then pass it in. Every call passes false as its final argument.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The three DEFAULT_ strings, numbers 0 to 2, are read first, matching writeTo.
        setDEFAULT_ROOM_NAME(jceInputStream.a(0, false));
        setDEFAULT_ROOM_GAME(jceInputStream.a(1, false));
        setDEFAULT_LIVE_ANNOUNCEMENT(jceInputStream.a(2, false));
        // this.id is read before setId assigns the result, so the value passed in is whatever id
        // held before this call: 0 on an instance from the default constructor.
        setId(jceInputStream.a(this.id, 3, false));
        setRoomTheme(jceInputStream.a(4, false));
        setAlise(jceInputStream.a(5, false));
        setRoomType(jceInputStream.a(this.roomType, 6, false));
        setRoomTypeName(jceInputStream.a(7, false));
        setRoomSort(jceInputStream.a(this.roomSort, 8, false));
        setBusinessType(jceInputStream.a(this.businessType, 9, false));
        setAnchorName(jceInputStream.a(10, false));
        setAnchorAvatarUrl(jceInputStream.a(11, false));
        setAnchorAnnouncement(jceInputStream.a(12, false));
        setAnchorCountryCode(jceInputStream.a(13, false));
        setEventId(jceInputStream.a(this.eventId, 14, false));
        // Builds the shared one-element list only once, on the first readFrom of any instance. The
        // check and the assignment are not synchronized, so two threads reading at the same moment
        // may each build a list, and the field keeps whichever assignment comes last.
        if (cache_eventRoomListView == null) {
            ArrayList<EventRoomView> eventRoomListViewProto = new ArrayList<>();
            eventRoomListViewProto.add(new EventRoomView());
            cache_eventRoomListView = eventRoomListViewProto;
        }
        // The stream call is declared with a general type, so the result is cast to a raw
        // ArrayList before being passed to the typed setter. That is an unchecked conversion:
        // element types are not checked here, and a wrong element type would only surface as a
        // ClassCastException when an element is later used as an EventRoomView.
        setEventRoomListView((ArrayList) jceInputStream.a(cache_eventRoomListView, 15, false));
        setHeadImg(jceInputStream.a(16, false));
        setBackgroundImg(jceInputStream.a(17, false));
        setAnchorId(jceInputStream.a(this.anchorId, 18, false));
        setUserId(jceInputStream.a(this.userId, 19, false));
        setViewerNum(jceInputStream.a(this.viewerNum, 20, false));
        setFanCount(jceInputStream.a(this.fanCount, 21, false));
        setIsFollow(jceInputStream.a(this.isFollow, 22, false));
        // Unlike the eventRoomListView block, this assigns the empty list to the static field
        // before adding the prototype element, so another thread could briefly see it empty.
        if (cache_roomScreenshots == null) {
            cache_roomScreenshots = new ArrayList<>();
            cache_roomScreenshots.add(new RoomScreenshotsView());
        }
        setRoomScreenshots((ArrayList) jceInputStream.a(cache_roomScreenshots, 23, false));
        setRoomNumbering(jceInputStream.a(24, false));
        setOnlineStatus(jceInputStream.a(this.onlineStatus, 25, false));
        setLiveStreamStatus(jceInputStream.a(this.liveStreamStatus, 26, false));
        setLcid(jceInputStream.a(this.lcid, 27, false));
        setLcidText(jceInputStream.a(28, false));
        setCreatedTime(jceInputStream.a(this.createdTime, 29, false));
        setUpdatedTime(jceInputStream.a(this.updatedTime, 30, false));
        if (cache_teamRoomViews == null) {
            cache_teamRoomViews = new ArrayList<>();
            cache_teamRoomViews.add(new TeamRoomView());
        }
        setTeamRoomViews((ArrayList) jceInputStream.a(cache_teamRoomViews, 31, false));
        setTeamId(jceInputStream.a(this.teamId, 32, false));
        setIsLottery(jceInputStream.a(this.isLottery, 33, false));
        setMicroPKStatus(jceInputStream.a(this.microPKStatus, 34, false));
        // Single-object caches are plain default instances, built once and then reused for number
        // 35 on every later read.
        if (cache_starLiveRoomView == null) {
            cache_starLiveRoomView = new StarLiveRoomView();
        }
        // Struct fields use a separate stream call from list fields, and the result is cast to the
        // field's exact type, so a result of another class would throw ClassCastException here.
        setStarLiveRoomView((StarLiveRoomView) jceInputStream.b(cache_starLiveRoomView, 35, false));
        setEndLiveTime(jceInputStream.a(this.endLiveTime, 36, false));
        if (cache_showScreenshots == null) {
            cache_showScreenshots = new ArrayList<>();
            cache_showScreenshots.add(new RoomScreenshotsView());
        }
        setShowScreenshots((ArrayList) jceInputStream.a(cache_showScreenshots, 37, false));
        setAiRecommend(jceInputStream.a(38, false));
        if (cache_coverLabels == null) {
            cache_coverLabels = new ArrayList<>();
            cache_coverLabels.add(new CoverLabelView());
        }
        setCoverLabels((ArrayList) jceInputStream.a(cache_coverLabels, 39, false));
        if (cache_anchorLabels == null) {
            cache_anchorLabels = new ArrayList<>();
            cache_anchorLabels.add(new AnchorLabelView());
        }
        setAnchorLabels((ArrayList) jceInputStream.a(cache_anchorLabels, 40, false));
        setIsGuessing(jceInputStream.a(this.isGuessing, 41, false));
        if (cache_roomLineInfo == null) {
            cache_roomLineInfo = new RoomLineInfo();
        }
        setRoomLineInfo((RoomLineInfo) jceInputStream.b(cache_roomLineInfo, 42, false));
        setAvatarBoxUrl(jceInputStream.a(43, false));
        if (cache_anchorScreenshots == null) {
            cache_anchorScreenshots = new ArrayList<>();
            cache_anchorScreenshots.add(new RoomScreenshotsView());
        }
        setAnchorScreenshots((ArrayList) jceInputStream.a(cache_anchorScreenshots, 44, false));
        setMStreamPkg(jceInputStream.a(45, false));
        setSuperscriptType(jceInputStream.a(this.superscriptType, 46, false));
        setSuperscriptText(jceInputStream.a(47, false));
        if (cache_gameAbbrList == null) {
            cache_gameAbbrList = new ArrayList<>();
            cache_gameAbbrList.add(new GameAbbr());
        }
        setGameAbbrList((ArrayList) jceInputStream.a(cache_gameAbbrList, 48, false));
        setViewerNumRef(jceInputStream.a(this.viewerNumRef, 49, false));
        setFps(jceInputStream.a(this.fps, 50, false));
        setBitRate(jceInputStream.a(this.bitRate, 51, false));
        setSharpness(jceInputStream.a(this.sharpness, 52, false));
        setViewerScore(jceInputStream.a(this.viewerScore, 53, false));
        setPlatform(jceInputStream.a(54, false));
        setVersion(jceInputStream.a(55, false));
        setTemplateType(jceInputStream.a(this.templateType, 56, false));
        setLiveId(jceInputStream.a(this.liveId, 57, false));
        // Number 58 is skipped, as in writeTo; the read after liveId (57) is 59.
        if (cache_interceptReasonView == null) {
            cache_interceptReasonView = new InterceptReasonView();
        }
        // Casts the result for number 59 to InterceptReasonView before storing it.
        setInterceptReasonView((InterceptReasonView) jceInputStream.b(cache_interceptReasonView, 59, false));
        if (cache_voiceScreenshots == null) {
            cache_voiceScreenshots = new ArrayList<>();
            cache_voiceScreenshots.add(new RoomScreenshotsView());
        }
        setVoiceScreenshots((ArrayList) jceInputStream.a(cache_voiceScreenshots, 60, false));
        if (cache_activityLabelView == null) {
            cache_activityLabelView = new ActivityLabelView();
        }
        setActivityLabelView((ActivityLabelView) jceInputStream.b(cache_activityLabelView, 61, false));
        setIsPlayback(jceInputStream.a(this.isPlayback, 62, false));
        setDynamicAvatarBoxUrl(jceInputStream.a(63, false));
        setStartLiveTime(jceInputStream.a(this.startLiveTime, 64, false));
        if (cache_userTitleData == null) {
            cache_userTitleData = new UserTitleData();
        }
        setUserTitleData((UserTitleData) jceInputStream.b(cache_userTitleData, 65, false));
        setHighLightStatus(jceInputStream.a(this.highLightStatus, 66, false));
        if (cache_pkLiveRoomView == null) {
            cache_pkLiveRoomView = new PkLiveRoomView();
        }
        setPkLiveRoomView((PkLiveRoomView) jceInputStream.b(cache_pkLiveRoomView, 67, false));
        if (cache_normalMultiRoomList == null) {
            cache_normalMultiRoomList = new ArrayList<>();
            cache_normalMultiRoomList.add(new NormalMultiRoomView());
        }
        setNormalMultiRoomList((ArrayList) jceInputStream.a(cache_normalMultiRoomList, 68, false));
        setStrategy(jceInputStream.a(69, false));
        setSource(jceInputStream.a(70, false));
        setSubRoomSort(jceInputStream.a(this.subRoomSort, 71, false));
        setNextLiveNoticeTimestamp(jceInputStream.a(this.nextLiveNoticeTimestamp, 72, false));
        setNextLiveNoticeEndTime(jceInputStream.a(this.nextLiveNoticeEndTime, 73, false));
        setNextLiveNoticeDesc(jceInputStream.a(74, false));
        // Reads 77 directly after 74, mirroring the gap in writeTo.
        setAuthenticatedAnchorV2(jceInputStream.a(this.authenticatedAnchorV2, 77, false));
        // meetingInfo's cache holds a MeetingInfo from the livemeetingserverbase package, built
        // once like the other struct caches.
        if (cache_meetingInfo == null) {
            cache_meetingInfo = new MeetingInfo();
        }
        setMeetingInfo((MeetingInfo) jceInputStream.b(cache_meetingInfo, 78, false));
        setIScene(jceInputStream.a(this.iScene, 79, false));
        setRecommendReasonId(jceInputStream.a(this.recommendReasonId, 80, false));
        setLoc(jceInputStream.a(this.loc, 81, false));
        setRecommendedReason(jceInputStream.a(82, false));
        setRecommendNameCode(jceInputStream.a(this.recommendNameCode, 83, false));
        // This is the final read and matches the final write, number 84, in writeTo.
        setActionType(jceInputStream.a(this.actionType, 84, false));
    }

    /**
     * Appends each field to sb, labelled with its field name, at the given level, in the same
     * order as writeTo. Fields are handed over even when null, unlike writeTo, which skips null
     * references.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        // A new JceDisplayer is built for each call, and all output goes into the caller's
        // StringBuilder.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Labels are literal strings, so renaming a field does not change its label unless this
        // string is updated too.
        jceDisplayer.a(this.DEFAULT_ROOM_NAME, "DEFAULT_ROOM_NAME");
        jceDisplayer.a(this.DEFAULT_ROOM_GAME, "DEFAULT_ROOM_GAME");
        jceDisplayer.a(this.DEFAULT_LIVE_ANNOUNCEMENT, "DEFAULT_LIVE_ANNOUNCEMENT");
        jceDisplayer.a(this.id, "id");
        jceDisplayer.a(this.roomTheme, "roomTheme");
        jceDisplayer.a(this.alise, "alise");
        jceDisplayer.a(this.roomType, "roomType");
        jceDisplayer.a(this.roomTypeName, "roomTypeName");
        jceDisplayer.a(this.roomSort, "roomSort");
        jceDisplayer.a(this.businessType, "businessType");
        jceDisplayer.a(this.anchorName, "anchorName");
        jceDisplayer.a(this.anchorAvatarUrl, "anchorAvatarUrl");
        jceDisplayer.a(this.anchorAnnouncement, "anchorAnnouncement");
        jceDisplayer.a(this.anchorCountryCode, "anchorCountryCode");
        jceDisplayer.a(this.eventId, "eventId");
        jceDisplayer.a(this.eventRoomListView, "eventRoomListView");
        jceDisplayer.a(this.headImg, "headImg");
        jceDisplayer.a(this.backgroundImg, "backgroundImg");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.userId, "userId");
        jceDisplayer.a(this.viewerNum, "viewerNum");
        jceDisplayer.a(this.fanCount, "fanCount");
        jceDisplayer.a(this.isFollow, "isFollow");
        jceDisplayer.a(this.roomScreenshots, "roomScreenshots");
        jceDisplayer.a(this.roomNumbering, "roomNumbering");
        jceDisplayer.a(this.onlineStatus, "onlineStatus");
        jceDisplayer.a(this.liveStreamStatus, "liveStreamStatus");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.lcidText, "lcidText");
        jceDisplayer.a(this.createdTime, "createdTime");
        jceDisplayer.a(this.updatedTime, "updatedTime");
        jceDisplayer.a(this.teamRoomViews, "teamRoomViews");
        jceDisplayer.a(this.teamId, "teamId");
        jceDisplayer.a(this.isLottery, "isLottery");
        jceDisplayer.a(this.microPKStatus, "microPKStatus");
        jceDisplayer.a(this.starLiveRoomView, "starLiveRoomView");
        jceDisplayer.a(this.endLiveTime, "endLiveTime");
        jceDisplayer.a(this.showScreenshots, "showScreenshots");
        jceDisplayer.a(this.aiRecommend, "aiRecommend");
        jceDisplayer.a(this.coverLabels, "coverLabels");
        jceDisplayer.a(this.anchorLabels, "anchorLabels");
        jceDisplayer.a(this.isGuessing, "isGuessing");
        jceDisplayer.a(this.roomLineInfo, "roomLineInfo");
        jceDisplayer.a(this.avatarBoxUrl, "avatarBoxUrl");
        jceDisplayer.a(this.anchorScreenshots, "anchorScreenshots");
        jceDisplayer.a(this.mStreamPkg, "mStreamPkg");
        jceDisplayer.a(this.superscriptType, "superscriptType");
        jceDisplayer.a(this.superscriptText, "superscriptText");
        jceDisplayer.a(this.gameAbbrList, "gameAbbrList");
        jceDisplayer.a(this.viewerNumRef, "viewerNumRef");
        jceDisplayer.a(this.fps, "fps");
        jceDisplayer.a(this.bitRate, "bitRate");
        jceDisplayer.a(this.sharpness, "sharpness");
        jceDisplayer.a(this.viewerScore, "viewerScore");
        jceDisplayer.a(this.platform, "platform");
        jceDisplayer.a(this.version, "version");
        jceDisplayer.a(this.templateType, "templateType");
        jceDisplayer.a(this.liveId, "liveId");
        jceDisplayer.a(this.interceptReasonView, "interceptReasonView");
        jceDisplayer.a(this.voiceScreenshots, "voiceScreenshots");
        jceDisplayer.a(this.activityLabelView, "activityLabelView");
        jceDisplayer.a(this.isPlayback, "isPlayback");
        jceDisplayer.a(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        jceDisplayer.a(this.startLiveTime, "startLiveTime");
        jceDisplayer.a(this.userTitleData, "userTitleData");
        jceDisplayer.a(this.highLightStatus, "highLightStatus");
        jceDisplayer.a(this.pkLiveRoomView, "pkLiveRoomView");
        jceDisplayer.a(this.normalMultiRoomList, "normalMultiRoomList");
        jceDisplayer.a(this.strategy, "strategy");
        jceDisplayer.a(this.source, "source");
        jceDisplayer.a(this.subRoomSort, "subRoomSort");
        jceDisplayer.a(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        jceDisplayer.a(this.nextLiveNoticeEndTime, "nextLiveNoticeEndTime");
        jceDisplayer.a(this.nextLiveNoticeDesc, "nextLiveNoticeDesc");
        jceDisplayer.a(this.authenticatedAnchorV2, "authenticatedAnchorV2");
        jceDisplayer.a(this.meetingInfo, "meetingInfo");
        jceDisplayer.a(this.iScene, "iScene");
        jceDisplayer.a(this.recommendReasonId, "recommendReasonId");
        jceDisplayer.a(this.loc, "loc");
        jceDisplayer.a(this.recommendedReason, "recommendedReason");
        jceDisplayer.a(this.recommendNameCode, "recommendNameCode");
        jceDisplayer.a(this.actionType, "actionType");
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors, so the
     * CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole object with writeTo and writes the resulting bytes as one array, which
     * CREATOR reads back with createByteArray. flags is not used, and nothing else is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new JceOutputStream is created for each parcel write, so bytes from earlier calls do
        // not mix into this one.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The array taken from the stream after writeTo is the whole parcel payload for this
        // object.
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns a fixed dotted name, NimoBuss.LiveRoomView, which differs from the Java package path
     * given by fullClassName.
     */
    public String className() {
        return "NimoBuss.LiveRoomView";
    }

    /**
     * The literal matches this class's package and name; it does not follow a rename or move of
     * the class.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomView";
    }


}
