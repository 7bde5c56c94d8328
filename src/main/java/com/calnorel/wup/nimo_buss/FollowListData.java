/*
 * Holds a 40-field record and moves it between three forms: a JCE tagged stream, an Android Parcel
 * and an indented text dump. writeTo emits each field under a fixed tag from 0 to 39, and readFrom
 * pulls the same tags back in the same ascending order, storing each result through the matching
 * setter. The Parcel path wraps this: writeToParcel stores the writeTo output as one byte array,
 * and CREATOR feeds such an array to a new JceInputStream and then to readFrom on a fresh
 * instance. The field lists in both constructors, equals, hashCode, writeTo, readFrom and display
 * all cover the same 40 fields, so adding or removing a field means editing every one of them with
 * the same tag number.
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
 * Every field is public and also has a getter and setter pair. Each setter only assigns, so
 * writing a field directly has the same effect as calling its setter, including during readFrom.
 */
public class FollowListData extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android finds a Parcelable's factory through a public static field named CREATOR, so this
     * name must stay. The anonymous class uses the raw Creator type, so createFromParcel and
     * newArray return Object and forward to the typed helpers below.
     */
    public static final Parcelable.Creator<FollowListData> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads exactly one byte array from the parcel, which is the single array writeToParcel
        // wrote. It hands the array to a new stream and fills a default-constructed instance
        // through readFrom. Each call moves the parcel's read position past that array, so reads
        // must match writeToParcel calls one for one and in the same order.
        public FollowListData parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            FollowListData followListData = new FollowListData();
            followListData.readFrom(jceInputStream);
            return followListData;
        }

        // Satisfies the Creator contract for typed arrays. Every slot in the returned array starts
        // as null, and nothing here fills it.
        public FollowListData[] createArray(int size) {
            return new FollowListData[size];
        }
    };
    /**
     * These static templates are shared by all instances and all threads. readFrom creates each
     * one lazily on its first call and reuses it for every later read. Each list cache holds a
     * single default element, and nothing in this class writes to them after that.
     */
    static ArrayList<AnchorLabelView> cache_anchorLabels;
    static ArrayList<CoverLabelView> cache_coverLabels;
    /**
     * The nested-object caches follow the same lazy pattern as the list caches. Each holds one
     * default-constructed MatchAnchorInfo, MeetingInfo or RoomLineInfo, and readFrom passes it in
     * for tags 36, 39 and 23.
     */
    static MatchAnchorInfo cache_matchAnchorInfo;
    static MeetingInfo cache_meetingInfo;
    static ArrayList<RoomScreenshotsView> cache_roomImage;
    static RoomLineInfo cache_roomLineInfo;
    /**
     * Defaults to true, as isFillInfo does. Every other primitive starts at 0, every String starts
     * at "", and every list or nested object starts as null.
     */
    public boolean onLive = true;
    public String alias = "";
    /**
     * This field has no initializer, unlike coverLabels, which sets null explicitly. Both start as
     * null, so a new instance writes nothing for tag 22 until a list is assigned.
     */
    public ArrayList<AnchorLabelView> anchorLabels;
    public long anchorID = 0;
    public String anchorImage = "";
    public String anchorName = "";
    public String avatarBoxUrl = "";
    public int authenticatedAnchor = 0;
    public int bookStatus = 0;
    public int businessType = 0;
    public int iScene = 0;
    public int isPlayback = 0;
    public int liveType = 0;
    public int matchStatus = 0;
    public int microPKStatus = 0;
    public int relationship = 0;
    public int roomSort = 0;
    public int templateType = 0;
    public String typeLabel = "";
    public ArrayList<CoverLabelView> coverLabels = null;
    public RoomLineInfo roomLineInfo = null;
    public ArrayList<RoomScreenshotsView> roomImage = null;
    public String roomName = "";
    public long roomID = 0;
    public long watchTimeOfLast7Days = 0;
    public boolean isFillInfo = true;
    public long fanCount = 0;
    public int superscriptType = 0;
    public String superscriptText = "";
    public int lastLiveOnFinishTime = 0;
    public int isLottery = 0;
    public String dynamicAvatarBoxUrl = "";
    public long watchCount = 0;
    public MatchAnchorInfo matchAnchorInfo = null;
    public String mStreamPkg = "";
    public long roomType = 0;
    public String nextLiveNoticeDesc = "";
    public long nextLiveNoticeEndTime = 0;
    public long nextLiveNoticeTimestamp = 0;
    public MeetingInfo meetingInfo = null;

    /**
     * Each call stores a field's own initializer value back into it, so the object keeps the
     * declared defaults. Field initializers run before this body, which is why this.watchCount is
     * already 0 when it is passed. The only literal, setOnLive(true), matches the initializer, so
     * removing these calls would not change the resulting state.
     */
    public FollowListData() {
        setOnLive(true);
        setWatchCount(this.watchCount);
        setAnchorName(this.anchorName);
        setAnchorImage(this.anchorImage);
        setRoomName(this.roomName);
        setTypeLabel(this.typeLabel);
        setRoomID(this.roomID);
        setAnchorID(this.anchorID);
        setRoomType(this.roomType);
        setBusinessType(this.businessType);
        setLastLiveOnFinishTime(this.lastLiveOnFinishTime);
        setIsFillInfo(this.isFillInfo);
        setFanCount(this.fanCount);
        setAlias(this.alias);
        setRoomSort(this.roomSort);
        setIsLottery(this.isLottery);
        setMicroPKStatus(this.microPKStatus);
        setRelationship(this.relationship);
        setAuthenticatedAnchor(this.authenticatedAnchor);
        setIsPlayback(this.isPlayback);
        setWatchTimeOfLast7Days(this.watchTimeOfLast7Days);
        setRoomImage(this.roomImage);
        setAnchorLabels(this.anchorLabels);
        setRoomLineInfo(this.roomLineInfo);
        setCoverLabels(this.coverLabels);
        setAvatarBoxUrl(this.avatarBoxUrl);
        setSuperscriptType(this.superscriptType);
        setSuperscriptText(this.superscriptText);
        setMStreamPkg(this.mStreamPkg);
        setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);
        setTemplateType(this.templateType);
        setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
        setNextLiveNoticeEndTime(this.nextLiveNoticeEndTime);
        setNextLiveNoticeDesc(this.nextLiveNoticeDesc);
        setBookStatus(this.bookStatus);
        setMatchStatus(this.matchStatus);
        setMatchAnchorInfo(this.matchAnchorInfo);
        setIScene(this.iScene);
        setLiveType(this.liveType);
        setMeetingInfo(this.meetingInfo);
    }

    /**
     * Takes the values in tag order, 0 through 39, not in field declaration order. For example,
     * watchCount comes second because it is tag 1, although it is declared near the end. Lists and
     * nested objects are stored as the same references the caller passed, so later changes to them
     * by the caller show up here.
     */
    public FollowListData(boolean onLive, long watchCount, String anchorName, String anchorImage, String roomName, String typeLabel, long roomID, long anchorID, long roomType, int businessType, int lastLiveOnFinishTime, boolean isFillInfo, long fanCount, String alias, int roomSort, int isLottery, int microPKStatus, int relationship, int authenticatedAnchor, int isPlayback, long watchTimeOfLast7Days, ArrayList<RoomScreenshotsView> roomImage, ArrayList<AnchorLabelView> anchorLabels, RoomLineInfo roomLineInfo, ArrayList<CoverLabelView> coverLabels, String avatarBoxUrl, int superscriptType, String superscriptText, String mStreamPkg, long nextLiveNoticeTimestamp, int templateType, String dynamicAvatarBoxUrl, long nextLiveNoticeEndTime, String nextLiveNoticeDesc, int bookStatus, int matchStatus, MatchAnchorInfo matchAnchorInfo, int iScene, int liveType, MeetingInfo meetingInfo) {
        setOnLive(onLive);
        setWatchCount(watchCount);
        setAnchorName(anchorName);
        setAnchorImage(anchorImage);
        setRoomName(roomName);
        setTypeLabel(typeLabel);
        setRoomID(roomID);
        setAnchorID(anchorID);
        setRoomType(roomType);
        setBusinessType(businessType);
        setLastLiveOnFinishTime(lastLiveOnFinishTime);
        setIsFillInfo(isFillInfo);
        setFanCount(fanCount);
        setAlias(alias);
        setRoomSort(roomSort);
        setIsLottery(isLottery);
        setMicroPKStatus(microPKStatus);
        setRelationship(relationship);
        setAuthenticatedAnchor(authenticatedAnchor);
        setIsPlayback(isPlayback);
        setWatchTimeOfLast7Days(watchTimeOfLast7Days);
        setRoomImage(roomImage);
        setAnchorLabels(anchorLabels);
        setRoomLineInfo(roomLineInfo);
        setCoverLabels(coverLabels);
        setAvatarBoxUrl(avatarBoxUrl);
        setSuperscriptType(superscriptType);
        setSuperscriptText(superscriptText);
        setMStreamPkg(mStreamPkg);
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setTemplateType(templateType);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setNextLiveNoticeEndTime(nextLiveNoticeEndTime);
        setNextLiveNoticeDesc(nextLiveNoticeDesc);
        setBookStatus(bookStatus);
        setMatchStatus(matchStatus);
        setMatchAnchorInfo(matchAnchorInfo);
        setIScene(iScene);
        setLiveType(liveType);
        setMeetingInfo(meetingInfo);
    }

    /**
     * This follows the get/set naming of the other pairs rather than an is-prefix, so tools that
     * expect isOnLive for a boolean will not find it.
     */
    public boolean getOnLive() {
        return this.onLive;
    }

    public void setOnLive(boolean onLive) {
        this.onLive = onLive;
    }

    public long getWatchCount() {
        return this.watchCount;
    }

    public void setWatchCount(long watchCount) {
        this.watchCount = watchCount;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    /**
     * Accepts null like the other String setters. A null String is then skipped by writeTo, so its
     * tag is left out of the stream instead of failing the write.
     */
    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorImage() {
        return this.anchorImage;
    }

    public void setAnchorImage(String anchorImage) {
        this.anchorImage = anchorImage;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTypeLabel() {
        return this.typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public long getRoomID() {
        return this.roomID;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public long getAnchorID() {
        return this.anchorID;
    }

    public void setAnchorID(long anchorID) {
        this.anchorID = anchorID;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getLastLiveOnFinishTime() {
        return this.lastLiveOnFinishTime;
    }

    public void setLastLiveOnFinishTime(int lastLiveOnFinishTime) {
        this.lastLiveOnFinishTime = lastLiveOnFinishTime;
    }

    public boolean getIsFillInfo() {
        return this.isFillInfo;
    }

    public void setIsFillInfo(boolean isFillInfo) {
        this.isFillInfo = isFillInfo;
    }

    public long getFanCount() {
        return this.fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getRoomSort() {
        return this.roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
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

    public int getRelationship() {
        return this.relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getAuthenticatedAnchor() {
        return this.authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(int authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
    }

    public int getIsPlayback() {
        return this.isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public long getWatchTimeOfLast7Days() {
        return this.watchTimeOfLast7Days;
    }

    public void setWatchTimeOfLast7Days(long watchTimeOfLast7Days) {
        this.watchTimeOfLast7Days = watchTimeOfLast7Days;
    }

    public ArrayList<RoomScreenshotsView> getRoomImage() {
        return this.roomImage;
    }

    /**
     * Stores the caller's list itself, not a copy. readFrom also passes its result straight into
     * this setter, so the list it receives becomes this field.
     */
    public void setRoomImage(ArrayList<RoomScreenshotsView> roomImage) {
        this.roomImage = roomImage;
    }

    public ArrayList<AnchorLabelView> getAnchorLabels() {
        return this.anchorLabels;
    }

    public void setAnchorLabels(ArrayList<AnchorLabelView> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public RoomLineInfo getRoomLineInfo() {
        return this.roomLineInfo;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        // Like the other nested-object setters, this keeps the passed reference. A null value
        // makes writeTo leave out tag 23.
        this.roomLineInfo = roomLineInfo;
    }

    public ArrayList<CoverLabelView> getCoverLabels() {
        return this.coverLabels;
    }

    public void setCoverLabels(ArrayList<CoverLabelView> coverLabels) {
        this.coverLabels = coverLabels;
    }

    public String getAvatarBoxUrl() {
        return this.avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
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

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public long getNextLiveNoticeTimestamp() {
        return this.nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getDynamicAvatarBoxUrl() {
        return this.dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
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

    public void setNextLiveNoticeDesc(String nextLiveNoticeDesc) {
        this.nextLiveNoticeDesc = nextLiveNoticeDesc;
    }

    public int getBookStatus() {
        return this.bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getMatchStatus() {
        return this.matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public MatchAnchorInfo getMatchAnchorInfo() {
        return this.matchAnchorInfo;
    }

    public void setMatchAnchorInfo(MatchAnchorInfo matchAnchorInfo) {
        this.matchAnchorInfo = matchAnchorInfo;
    }

    public int getIScene() {
        return this.iScene;
    }

    public void setIScene(int iScene) {
        this.iScene = iScene;
    }

    public int getLiveType() {
        return this.liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public MeetingInfo getMeetingInfo() {
        return this.meetingInfo;
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    /**
     * Compares all 40 fields, and every pair must match for the result to be true. It returns as
     * soon as one pair fails because of && short-circuiting.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means a subclass instance is never equal to a plain FollowListData,
        // even with identical field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FollowListData followListData = (FollowListData) obj;
        // The fields are checked in tag order, 0 to 39, through JceUtil, which keeps this list
        // easy to line up with writeTo when a field changes.
        return JceUtil.a(this.onLive, followListData.onLive) && JceUtil.a(this.watchCount, followListData.watchCount) && JceUtil.a(this.anchorName, followListData.anchorName) && JceUtil.a(this.anchorImage, followListData.anchorImage) && JceUtil.a(this.roomName, followListData.roomName) && JceUtil.a(this.typeLabel, followListData.typeLabel) && JceUtil.a(this.roomID, followListData.roomID) && JceUtil.a(this.anchorID, followListData.anchorID) && JceUtil.a(this.roomType, followListData.roomType) && JceUtil.a(this.businessType, followListData.businessType) && JceUtil.a(this.lastLiveOnFinishTime, followListData.lastLiveOnFinishTime) && JceUtil.a(this.isFillInfo, followListData.isFillInfo) && JceUtil.a(this.fanCount, followListData.fanCount) && JceUtil.a(this.alias, followListData.alias) && JceUtil.a(this.roomSort, followListData.roomSort) && JceUtil.a(this.isLottery, followListData.isLottery) && JceUtil.a(this.microPKStatus, followListData.microPKStatus) && JceUtil.a(this.relationship, followListData.relationship) && JceUtil.a(this.authenticatedAnchor, followListData.authenticatedAnchor) && JceUtil.a(this.isPlayback, followListData.isPlayback) && JceUtil.a(this.watchTimeOfLast7Days, followListData.watchTimeOfLast7Days) && JceUtil.a(this.roomImage, followListData.roomImage) && JceUtil.a(this.anchorLabels, followListData.anchorLabels) && JceUtil.a(this.roomLineInfo, followListData.roomLineInfo) && JceUtil.a(this.coverLabels, followListData.coverLabels) && JceUtil.a(this.avatarBoxUrl, followListData.avatarBoxUrl) && JceUtil.a(this.superscriptType, followListData.superscriptType) && JceUtil.a(this.superscriptText, followListData.superscriptText) && JceUtil.a(this.mStreamPkg, followListData.mStreamPkg) && JceUtil.a(this.nextLiveNoticeTimestamp, followListData.nextLiveNoticeTimestamp) && JceUtil.a(this.templateType, followListData.templateType) && JceUtil.a(this.dynamicAvatarBoxUrl, followListData.dynamicAvatarBoxUrl) && JceUtil.a(this.nextLiveNoticeEndTime, followListData.nextLiveNoticeEndTime) && JceUtil.a(this.nextLiveNoticeDesc, followListData.nextLiveNoticeDesc) && JceUtil.a(this.bookStatus, followListData.bookStatus) && JceUtil.a(this.matchStatus, followListData.matchStatus) && JceUtil.a(this.matchAnchorInfo, followListData.matchAnchorInfo) && JceUtil.a(this.iScene, followListData.iScene) && JceUtil.a(this.liveType, followListData.liveType) && JceUtil.a(this.meetingInfo, followListData.meetingInfo);
    }

    @Override
    public int hashCode() {
        // Builds one int per field through JceUtil, in the same 40-field order used by equals, and
        // combines them with Arrays.hashCode. That method starts at 1 and computes 31 times the
        // running result plus each element, so for two elements a and b it gives (31 + a) * 31 +
        // b. Objects that pass equals must give the same int, so any field added to equals has to
        // be added here as well.
        return Arrays.hashCode(new int[]{JceUtil.a(this.onLive), JceUtil.a(this.watchCount), JceUtil.a(this.anchorName), JceUtil.a(this.anchorImage), JceUtil.a(this.roomName), JceUtil.a(this.typeLabel), JceUtil.a(this.roomID), JceUtil.a(this.anchorID), JceUtil.a(this.roomType), JceUtil.a(this.businessType), JceUtil.a(this.lastLiveOnFinishTime), JceUtil.a(this.isFillInfo), JceUtil.a(this.fanCount), JceUtil.a(this.alias), JceUtil.a(this.roomSort), JceUtil.a(this.isLottery), JceUtil.a(this.microPKStatus), JceUtil.a(this.relationship), JceUtil.a(this.authenticatedAnchor), JceUtil.a(this.isPlayback), JceUtil.a(this.watchTimeOfLast7Days), JceUtil.a(this.roomImage), JceUtil.a(this.anchorLabels), JceUtil.a(this.roomLineInfo), JceUtil.a(this.coverLabels), JceUtil.a(this.avatarBoxUrl), JceUtil.a(this.superscriptType), JceUtil.a(this.superscriptText), JceUtil.a(this.mStreamPkg), JceUtil.a(this.nextLiveNoticeTimestamp), JceUtil.a(this.templateType), JceUtil.a(this.dynamicAvatarBoxUrl), JceUtil.a(this.nextLiveNoticeEndTime), JceUtil.a(this.nextLiveNoticeDesc), JceUtil.a(this.bookStatus), JceUtil.a(this.matchStatus), JceUtil.a(this.matchAnchorInfo), JceUtil.a(this.iScene), JceUtil.a(this.liveType), JceUtil.a(this.meetingInfo)});
    }

    /**
     * Returns the result of super.clone without copying any field itself, so the lists and nested
     * objects are not cloned here.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // A CloneNotSupportedException from the superclass turns into a null return instead of
            // a thrown exception, so callers must check the result for null.
            return null;
        }
    }

    /**
     * Emits all 40 tags in ascending order, 0 to 39. readFrom reads the same tags in the same
     * order, so the two methods must be changed together.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitive fields are passed with their tag on every call, whether or not they still hold
        // their default value.
        jceOutputStream.a(this.onLive, 0);
        jceOutputStream.a(this.watchCount, 1);
        String anchorName = this.anchorName;
        // Each String, list and nested object is guarded by a null check, so a null field leaves
        // its tag out of the stream entirely. With the defaults, every String tag is present
        // because it holds "", while tags 21 to 24, 36 and 39 are absent.
        if (anchorName != null) {
            jceOutputStream.c(anchorName, 2);
        }
        String anchorImage = this.anchorImage;
        if (anchorImage != null) {
            jceOutputStream.c(anchorImage, 3);
        }
        String roomName = this.roomName;
        if (roomName != null) {
            jceOutputStream.c(roomName, 4);
        }
        String typeLabel = this.typeLabel;
        if (typeLabel != null) {
            jceOutputStream.c(typeLabel, 5);
        }
        // Strings go through c and every other kind goes through a. Tags 6 to 12 here are the
        // numeric and boolean fields between typeLabel and alias.
        jceOutputStream.a(this.roomID, 6);
        jceOutputStream.a(this.anchorID, 7);
        jceOutputStream.a(this.roomType, 8);
        jceOutputStream.a(this.businessType, 9);
        jceOutputStream.a(this.lastLiveOnFinishTime, 10);
        jceOutputStream.a(this.isFillInfo, 11);
        jceOutputStream.a(this.fanCount, 12);
        String alias = this.alias;
        if (alias != null) {
            jceOutputStream.c(alias, 13);
        }
        jceOutputStream.a(this.roomSort, 14);
        jceOutputStream.a(this.isLottery, 15);
        jceOutputStream.a(this.microPKStatus, 16);
        jceOutputStream.a(this.relationship, 17);
        jceOutputStream.a(this.authenticatedAnchor, 18);
        jceOutputStream.a(this.isPlayback, 19);
        jceOutputStream.a(this.watchTimeOfLast7Days, 20);
        ArrayList<RoomScreenshotsView> roomImage = this.roomImage;
        // The local copy means the null test and the write use the same reference. This same
        // pattern repeats for every reference field below.
        if (roomImage != null) {
            jceOutputStream.a(roomImage, 21);
        }
        ArrayList<AnchorLabelView> anchorLabels = this.anchorLabels;
        if (anchorLabels != null) {
            jceOutputStream.a(anchorLabels, 22);
        }
        RoomLineInfo roomLineInfo = this.roomLineInfo;
        if (roomLineInfo != null) {
            jceOutputStream.a(roomLineInfo, 23);
        }
        ArrayList<CoverLabelView> coverLabels = this.coverLabels;
        if (coverLabels != null) {
            jceOutputStream.a(coverLabels, 24);
        }
        String avatarBoxUrl = this.avatarBoxUrl;
        if (avatarBoxUrl != null) {
            jceOutputStream.c(avatarBoxUrl, 25);
        }
        jceOutputStream.a(this.superscriptType, 26);
        String superscriptText = this.superscriptText;
        if (superscriptText != null) {
            jceOutputStream.c(superscriptText, 27);
        }
        String mStreamPkg = this.mStreamPkg;
        if (mStreamPkg != null) {
            jceOutputStream.c(mStreamPkg, 28);
        }
        jceOutputStream.a(this.nextLiveNoticeTimestamp, 29);
        jceOutputStream.a(this.templateType, 30);
        String dynamicAvatarBoxUrl = this.dynamicAvatarBoxUrl;
        if (dynamicAvatarBoxUrl != null) {
            jceOutputStream.c(dynamicAvatarBoxUrl, 31);
        }
        jceOutputStream.a(this.nextLiveNoticeEndTime, 32);
        String nextLiveNoticeDesc = this.nextLiveNoticeDesc;
        if (nextLiveNoticeDesc != null) {
            jceOutputStream.c(nextLiveNoticeDesc, 33);
        }
        jceOutputStream.a(this.bookStatus, 34);
        jceOutputStream.a(this.matchStatus, 35);
        MatchAnchorInfo matchAnchorInfo = this.matchAnchorInfo;
        if (matchAnchorInfo != null) {
            jceOutputStream.a(matchAnchorInfo, 36);
        }
        jceOutputStream.a(this.iScene, 37);
        jceOutputStream.a(this.liveType, 38);
        // Tag 39 is the highest tag, and meetingInfo is the last value written. A new field would
        // take tag 40 here and in readFrom.
        MeetingInfo meetingInfo = this.meetingInfo;
        if (meetingInfo != null) {
            jceOutputStream.a(meetingInfo, 39);
        }
    }

    /**
     * Reads tags 0 to 39 in the same ascending order that writeTo uses. Each result is stored
     * through its setter, and every call passes false as its last argument.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the field's current value along with the tag. On a fresh instance
        // from parseFromParcel, these are the constructor defaults, for example true for onLive
        // and 0 for watchCount.
        setOnLive(jceInputStream.a(this.onLive, 0, false));
        setWatchCount(jceInputStream.a(this.watchCount, 1, false));
        // String reads pass only the tag and the false flag, with no current value. Their result
        // replaces the field as it is.
        setAnchorName(jceInputStream.a(2, false));
        setAnchorImage(jceInputStream.a(3, false));
        setRoomName(jceInputStream.a(4, false));
        setTypeLabel(jceInputStream.a(5, false));
        setRoomID(jceInputStream.a(this.roomID, 6, false));
        setAnchorID(jceInputStream.a(this.anchorID, 7, false));
        setRoomType(jceInputStream.a(this.roomType, 8, false));
        setBusinessType(jceInputStream.a(this.businessType, 9, false));
        setLastLiveOnFinishTime(jceInputStream.a(this.lastLiveOnFinishTime, 10, false));
        setIsFillInfo(jceInputStream.a(this.isFillInfo, 11, false));
        setFanCount(jceInputStream.a(this.fanCount, 12, false));
        setAlias(jceInputStream.a(13, false));
        setRoomSort(jceInputStream.a(this.roomSort, 14, false));
        setIsLottery(jceInputStream.a(this.isLottery, 15, false));
        setMicroPKStatus(jceInputStream.a(this.microPKStatus, 16, false));
        setRelationship(jceInputStream.a(this.relationship, 17, false));
        setAuthenticatedAnchor(jceInputStream.a(this.authenticatedAnchor, 18, false));
        setIsPlayback(jceInputStream.a(this.isPlayback, 19, false));
        setWatchTimeOfLast7Days(jceInputStream.a(this.watchTimeOfLast7Days, 20, false));
        // Creates the shared list template on the first read only, holding one default
        // RoomScreenshotsView. Later reads, on any instance, reuse the same static list.
        if (cache_roomImage == null) {
            ArrayList<RoomScreenshotsView> roomImageCache = new ArrayList<>();
            cache_roomImage = roomImageCache;
            roomImageCache.add(new RoomScreenshotsView());
        }
        // The raw ArrayList cast is needed because the stream call's declared return type is not
        // the generic list type. The result is stored through setRoomImage.
        setRoomImage((ArrayList) jceInputStream.a(cache_roomImage, 21, false));
        if (cache_anchorLabels == null) {
            ArrayList<AnchorLabelView> anchorLabelsCache = new ArrayList<>();
            cache_anchorLabels = anchorLabelsCache;
            anchorLabelsCache.add(new AnchorLabelView());
        }
        setAnchorLabels((ArrayList) jceInputStream.a(cache_anchorLabels, 22, false));
        // The nested-object templates use the same null-check-then-create pattern as the lists.
        // They pass through b instead of a, and the result is cast back to the field's type.
        if (cache_roomLineInfo == null) {
            cache_roomLineInfo = new RoomLineInfo();
        }
        setRoomLineInfo((RoomLineInfo) jceInputStream.b(cache_roomLineInfo, 23, false));
        if (cache_coverLabels == null) {
            ArrayList<CoverLabelView> coverLabelsCache = new ArrayList<>();
            cache_coverLabels = coverLabelsCache;
            coverLabelsCache.add(new CoverLabelView());
        }
        // coverLabels at tag 24 follows the same template pattern as roomImage and anchorLabels.
        setCoverLabels((ArrayList) jceInputStream.a(cache_coverLabels, 24, false));
        setAvatarBoxUrl(jceInputStream.a(25, false));
        setSuperscriptType(jceInputStream.a(this.superscriptType, 26, false));
        setSuperscriptText(jceInputStream.a(27, false));
        setMStreamPkg(jceInputStream.a(28, false));
        setNextLiveNoticeTimestamp(jceInputStream.a(this.nextLiveNoticeTimestamp, 29, false));
        setTemplateType(jceInputStream.a(this.templateType, 30, false));
        setDynamicAvatarBoxUrl(jceInputStream.a(31, false));
        setNextLiveNoticeEndTime(jceInputStream.a(this.nextLiveNoticeEndTime, 32, false));
        setNextLiveNoticeDesc(jceInputStream.a(33, false));
        setBookStatus(jceInputStream.a(this.bookStatus, 34, false));
        setMatchStatus(jceInputStream.a(this.matchStatus, 35, false));
        // The matchAnchorInfo template is created only once. Tag 36 sits between matchStatus at 35
        // and iScene at 37, so its place in this sequence must not move.
        if (cache_matchAnchorInfo == null) {
            cache_matchAnchorInfo = new MatchAnchorInfo();
        }
        setMatchAnchorInfo((MatchAnchorInfo) jceInputStream.b(cache_matchAnchorInfo, 36, false));
        setIScene(jceInputStream.a(this.iScene, 37, false));
        setLiveType(jceInputStream.a(this.liveType, 38, false));
        // The last lazy template, read at tag 39, which is the final tag in the stream.
        if (cache_meetingInfo == null) {
            cache_meetingInfo = new MeetingInfo();
        }
        setMeetingInfo((MeetingInfo) jceInputStream.b(cache_meetingInfo, 39, false));
    }

    /**
     * Writes each field and its name string into sb through a JceDisplayer created with the
     * caller's indent. The fields go in tag order, one call per field, all 40 of them.
     */
    @Override
    public void display(StringBuilder sb, int indent) {
        // A new displayer is made on every call, so the output depends only on sb, indent and the
        // current field values.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.a(this.onLive, "onLive");
        jceDisplayer.a(this.watchCount, "watchCount");
        jceDisplayer.a(this.anchorName, "anchorName");
        jceDisplayer.a(this.anchorImage, "anchorImage");
        jceDisplayer.a(this.roomName, "roomName");
        jceDisplayer.a(this.typeLabel, "typeLabel");
        jceDisplayer.a(this.roomID, "roomID");
        jceDisplayer.a(this.anchorID, "anchorID");
        jceDisplayer.a(this.roomType, "roomType");
        jceDisplayer.a(this.businessType, "businessType");
        jceDisplayer.a(this.lastLiveOnFinishTime, "lastLiveOnFinishTime");
        jceDisplayer.a(this.isFillInfo, "isFillInfo");
        jceDisplayer.a(this.fanCount, "fanCount");
        jceDisplayer.a(this.alias, "alias");
        jceDisplayer.a(this.roomSort, "roomSort");
        jceDisplayer.a(this.isLottery, "isLottery");
        jceDisplayer.a(this.microPKStatus, "microPKStatus");
        jceDisplayer.a(this.relationship, "relationship");
        jceDisplayer.a(this.authenticatedAnchor, "authenticatedAnchor");
        jceDisplayer.a(this.isPlayback, "isPlayback");
        jceDisplayer.a(this.watchTimeOfLast7Days, "watchTimeOfLast7Days");
        // Lists and nested objects are passed as they are, even when null, unlike writeTo, which
        // skips null values.
        jceDisplayer.a(this.roomImage, "roomImage");
        jceDisplayer.a(this.anchorLabels, "anchorLabels");
        jceDisplayer.a(this.roomLineInfo, "roomLineInfo");
        jceDisplayer.a(this.coverLabels, "coverLabels");
        jceDisplayer.a(this.avatarBoxUrl, "avatarBoxUrl");
        jceDisplayer.a(this.superscriptType, "superscriptType");
        jceDisplayer.a(this.superscriptText, "superscriptText");
        jceDisplayer.a(this.mStreamPkg, "mStreamPkg");
        jceDisplayer.a(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        jceDisplayer.a(this.templateType, "templateType");
        jceDisplayer.a(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        jceDisplayer.a(this.nextLiveNoticeEndTime, "nextLiveNoticeEndTime");
        jceDisplayer.a(this.nextLiveNoticeDesc, "nextLiveNoticeDesc");
        jceDisplayer.a(this.bookStatus, "bookStatus");
        jceDisplayer.a(this.matchStatus, "matchStatus");
        jceDisplayer.a(this.matchAnchorInfo, "matchAnchorInfo");
        jceDisplayer.a(this.iScene, "iScene");
        jceDisplayer.a(this.liveType, "liveType");
        jceDisplayer.a(this.meetingInfo, "meetingInfo");
    }

    /**
     * Returns 0 because the parcel only ever carries a byte array and holds no file descriptors or
     * other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JceOutputStream and writes the result as a single byte
     * array. That array is exactly what CREATOR's parseFromParcel reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only one array is written per object, so the parcel layout stays in step with the one
        // read in parseFromParcel. Adding any other parcel write here would need a matching read
        // there.
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns "NimoBuss.FollowListData", a name that differs from the Java package path returned
     * by fullClassName.
     */
    public String className() {
        return "NimoBuss.FollowListData";
    }

    /**
     * Returns the Java fully qualified name, which matches this class's package and class
     * declaration.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowListData";
    }
}
