/*
 * Holds one video entry as a flat record of strings, numbers and a few nested room, video-item and
 * tag objects. The record moves through the JceStruct stream methods. writeTo emits fields in
 * ascending tag order 0 to 66, and readFrom walks the same tags back in through the setters. To
 * cross Android process or component boundaries, writeToParcel encodes the record with writeTo and
 * stores the bytes as one array, and CREATOR decodes that array with readFrom. Four static
 * prototype fields, created lazily during readFrom, are shared by every instance. equals, hashCode
 * and display all walk the full field set.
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
 * Each public field doubles as a wire slot identified by the tag number used for it in writeTo and
 * readFrom, so adding, removing or reordering a field means editing both methods, equals,
 * hashCode, display and both constructors together.
 */
public class LiveVideoView extends JceStruct implements Parcelable, Cloneable {
    /**
     * The creator is declared with the raw Creator type, so the two interface methods return
     * Object and Object[] and hand off to the typed helpers below; callers reading a parcel get a
     * LiveVideoView instance at runtime.
     */
    public static final Parcelable.Creator<LiveVideoView> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            // Delegates so the decoding steps live in one typed method that can be called directly
            // without a cast.
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            // The array length i comes from the Parcelable framework; the result is sized to it
            // and every slot starts as null.
            return createArray(i);
        }

        // Rebuilds a record from one byte array read off the parcel, so it only works on parcels
        // written by writeToParcel, which stores the whole record as a single byte array and
        // nothing else.
        public LiveVideoView fromParcel(Parcel parcel) {
            // createByteArray consumes exactly the one array entry written by writeToParcel;
            // reading anything else from the parcel first would shift the position and break
            // decoding.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes are given to the stream before any field is read; readFrom below depends
            // on the stream already holding the parcel's data.
            jceInputStream.a(createByteArray);
            // A fresh instance starts with the declared defaults from the no-argument constructor;
            // readFrom then replaces every field through its setter, one tag at a time.
            LiveVideoView liveVideoView = new LiveVideoView();
            liveVideoView.readFrom(jceInputStream);
            return liveVideoView;
        }

        public LiveVideoView[] createArray(int i) {
            return new LiveVideoView[i];
        }
    };
    /**
     * Static prototype passed to the stream when reading tag 65; it is created on the first
     * readFrom call that reaches that tag and then reused by every instance, so it must never be
     * modified.
     */
    static SimpleLiveRoomView cache_authorLiveRoomInfo = null;
    /**
     * Static prototype list for tag 44, built on first use with exactly one VideoItemView element
     * and shared across all instances afterwards.
     */
    static ArrayList<VideoItemView> cache_multiResolutionVideoUrl;
    /**
     * Static prototype for tag 29, separate from the tag-65 one even though both are
     * SimpleLiveRoomView, and likewise created once and shared.
     */
    static SimpleLiveRoomView cache_onlineLiveRoomInfo = null;
    /**
     * Static prototype list for tag 48, built on first use with a single Tag element and then
     * reused by every later readFrom.
     */
    static ArrayList<Tag> cache_tagList;
    /**
     * String fields default to the empty string rather than null, so writeTo emits them unless a
     * caller or readFrom has stored null through a setter.
     */
    public String activityId = "";
    public String activityType = "";
    public String alise = "";
    public String anchorAvatarBoxUrl = "";
    public String anchorAvatarUrl = "";
    public String anchorName = "";
    public long anchorId = 0;
    public String auditSpotState = "";
    public String author = "";
    public String authorAvatarBoxUrl = "";
    public String authorAvatarUrl = "";
    /**
     * Object and list fields start as null, and writeTo leaves out tags 29, 44, 48 and 65 entirely
     * while their field is still null.
     */
    public SimpleLiveRoomView authorLiveRoomInfo = null;
    public long authorId = 0;
    public int bWM = 0;
    public int businessType = 0;
    public int cdnFlag = 0;
    public int commentCount = 0;
    public String countryCode = "";
    public long createdTime = 0;
    public long downNum = 0;

    public int favor = 0;
    public int followStatus = 0;
    public long gameId = 0;
    public String gameName = "";
    public String id = "";
    /**
     * lastUplongTime, uplongdTime, lastUpdateTime and updatedTime are four separate fields on tags
     * 39, 21, 46 and 47, so merging or renaming them changes the wire layout.
     */
    public long lastUplongTime = 0;
    public long lastUpdateTime = 0;

    public int likeCount = 0;

    public int iResoVideoType = 0;
    public String introduction = "";

    public int transcodeStatus = 0;

    /**
     * The only field with a non-empty string default; a freshly built instance therefore writes
     * "video" on tag 37 unless a caller or readFrom replaces it.
     */
    public String type = "video";
    public long updatedTime = 0;
    public long upNum = 0;
    public long uplongdTime = 0;
    public String videoResolution = "";
    public String videoTagId = "";
    public String videoTagName = "";
    public String videoTheme = "";
    public String videoUrl = "";
    public int videoStreamStatus = 0;
    public String tabId = "";
    public String teamId = "";
    public String topicId = "";
    public long roomId = 0;
    public SimpleLiveRoomView onlineLiveRoomInfo = null;

    public String topicTag = "";
    public int dotType = 0;
    public String eventId = "";
    public String subTitle = "";
    public String source = "";
    public long playDuration = 0;

    /**
     * Holds the caller's list reference as-is; nothing here copies it, so changes made through the
     * returned or passed list show up in this record and in its next writeTo.
     */
    public ArrayList<VideoItemView> multiResolutionVideoUrl;
    public String scheduleId = "";
    public String roomTypeName = "";
    /**
     * score is the only float field and is written on tag 40; equals and hashCode include it like
     * the integer fields.
     */
    public float score = 0;
    public long playNum = 0;
    public String shareScreenshot = "";
    public String showLcid = "";
    public String showScreenshots = "";
    public int lcid = 0;
    public String tranCodeVideoUrl = "";
    public String title = "";
    public String language = "";
    public int resolution = 0;
    public String resourceId = "";
    /**
     * Like multiResolutionVideoUrl, the list is stored by reference, and writeTo omits tag 48
     * while it is null.
     */
    public ArrayList<Tag> tagList;

    /**
     * Field initializers run before this body, so each setX(this.x) call below stores the field's
     * own declared default back through its setter. After construction, strings are empty, numbers
     * are zero, type is "video", and the two lists and two room-info objects are null.
     */
    public LiveVideoView() {
        // Both list fields are set to null explicitly before the setter calls, so
        // setMultiResolutionVideoUrl and setTagList below receive null.
        this.tagList = null;
        this.multiResolutionVideoUrl = null;
        // Every field goes through its setter even here, so any logic later added to a setter also
        // runs on default construction and when CREATOR builds its empty instance before readFrom.
        setId(this.id);
        setVideoUrl(this.videoUrl);
        setVideoTheme(this.videoTheme);
        setBusinessType(this.businessType);
        setDotType(this.dotType);
        setAnchorId(this.anchorId);
        setAnchorName(this.anchorName);
        setAuthorId(this.authorId);
        setAuthor(this.author);
        setCountryCode(this.countryCode);
        setLcid(this.lcid);
        setLanguage(this.language);
        setPlayNum(this.playNum);
        setPlayDuration(this.playDuration);
        setShowScreenshots(this.showScreenshots);
        setShareScreenshot(this.shareScreenshot);
        setResourceId(this.resourceId);
        setTitle(this.title);
        setSubTitle(this.subTitle);
        setVideoStreamStatus(this.videoStreamStatus);
        setCreatedTime(this.createdTime);
        setUplongdTime(this.uplongdTime);
        setUpNum(this.upNum);
        setDownNum(this.downNum);
        setAnchorAvatarUrl(this.anchorAvatarUrl);
        setAnchorAvatarBoxUrl(this.anchorAvatarBoxUrl);
        setAuthorAvatarUrl(this.authorAvatarUrl);
        setAuthorAvatarBoxUrl(this.authorAvatarBoxUrl);
        setRoomTypeName(this.roomTypeName);
        setOnlineLiveRoomInfo(this.onlineLiveRoomInfo);
        setRoomId(this.roomId);
        setAlise(this.alise);
        setTranscodeStatus(this.transcodeStatus);
        setVideoResolution(this.videoResolution);
        setBWM(this.bWM);
        setIResoVideoType(this.iResoVideoType);
        setGameId(this.gameId);
        setType(this.type);
        setGameName(this.gameName);
        setLastUplongTime(this.lastUplongTime);
        setScore(this.score);
        setShowLcid(this.showLcid);
        setTranCodeVideoUrl(this.tranCodeVideoUrl);
        setResolution(this.resolution);
        setMultiResolutionVideoUrl(this.multiResolutionVideoUrl);
        setCdnFlag(this.cdnFlag);
        setLastUpdateTime(this.lastUpdateTime);
        setUpdatedTime(this.updatedTime);
        setTagList(this.tagList);
        setCommentCount(this.commentCount);
        setLikeCount(this.likeCount);
        setFavor(this.favor);
        setIntroduction(this.introduction);
        setVideoTagId(this.videoTagId);
        setVideoTagName(this.videoTagName);
        setTabId(this.tabId);
        setTopicId(this.topicId);
        setTopicTag(this.topicTag);
        setActivityId(this.activityId);
        setActivityType(this.activityType);
        setEventId(this.eventId);
        setScheduleId(this.scheduleId);
        setTeamId(this.teamId);
        setAuditSpotState(this.auditSpotState);
        setSource(this.source);
        setAuthorLiveRoomInfo(this.authorLiveRoomInfo);
        setFollowStatus(this.followStatus);
    }

    /**
     * Returns a fixed dotted name literal rather than one computed from getClass(), so a rename or
     * package move needs this edited by hand.
     */
    public String className() {
        return "NimoBuss.LiveVideoView";
    }

    /**
     * Likewise a literal that mirrors the package and class name; it does not follow the class if
     * it is moved.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveVideoView";
    }

    /**
     * Arguments appear in the same order as the wire tags 0 to 66, so the nth parameter lands on
     * tag n-1 in writeTo; callers must keep that order when adding fields.
     */
    public LiveVideoView(String id, String videoUrl, String videoTheme, int businessType, int dotType, long anchorId, String anchorName, long authorId, String author, String countryCode, int lcid, String language, long playNum, long playDuration, String showScreenshots, String shareScreenshot, String resourceId, String title, String subTitle, int videoStreamStatus, long createdTime, long uplongdTime, long upNum, long downNum, String anchorAvatarUrl, String anchorAvatarBoxUrl, String authorAvatarUrl, String authorAvatarBoxUrl, String roomTypeName, SimpleLiveRoomView onlineLiveRoomInfo, long roomId, String alise, int transcodeStatus, String videoResolution, int bWM, int iResoVideoType, long gameId, String type, String gameName, long lastUplongTime, float score, String showLcid, String tranCodeVideoUrl, int resolution, ArrayList<VideoItemView> multiResolutionVideoUrl, int cdnFlag, long lastUpdateTime, long updatedTime, ArrayList<Tag> tagList, int commentCount, int likeCount, int favor, String introduction, String videoTagId, String videoTagName, String tabId, String topicId, String topicTag, String activityId, String activityType, String eventId, String scheduleId, String teamId, String auditSpotState, String source, SimpleLiveRoomView authorLiveRoomInfo, int followStatus) {
        // The list fields are cleared first and then overwritten by the setter calls below with
        // whatever the caller passed, null included.
        this.tagList = null;
        this.multiResolutionVideoUrl = null;
        // Values go through the setters one by one and are stored by reference. Nulls are accepted
        // without checks, and writeTo later skips those string, list and object slots instead of
        // writing them.
        setId(id);
        setVideoUrl(videoUrl);
        setVideoTheme(videoTheme);
        setBusinessType(businessType);
        setDotType(dotType);
        setAnchorId(anchorId);
        setAnchorName(anchorName);
        setAuthorId(authorId);
        setAuthor(author);
        setCountryCode(countryCode);
        setLcid(lcid);
        setLanguage(language);
        setPlayNum(playNum);
        setPlayDuration(playDuration);
        setShowScreenshots(showScreenshots);
        setShareScreenshot(shareScreenshot);
        setResourceId(resourceId);
        setTitle(title);
        setSubTitle(subTitle);
        setVideoStreamStatus(videoStreamStatus);
        setCreatedTime(createdTime);
        setUplongdTime(uplongdTime);
        setUpNum(upNum);
        setDownNum(downNum);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setAnchorAvatarBoxUrl(anchorAvatarBoxUrl);
        setAuthorAvatarUrl(authorAvatarUrl);
        setAuthorAvatarBoxUrl(authorAvatarBoxUrl);
        setRoomTypeName(roomTypeName);
        setOnlineLiveRoomInfo(onlineLiveRoomInfo);
        setRoomId(roomId);
        setAlise(alise);
        setTranscodeStatus(transcodeStatus);
        setVideoResolution(videoResolution);
        setBWM(bWM);
        setIResoVideoType(iResoVideoType);
        setGameId(gameId);
        setType(type);
        setGameName(gameName);
        setLastUplongTime(lastUplongTime);
        setScore(score);
        setShowLcid(showLcid);
        setTranCodeVideoUrl(tranCodeVideoUrl);
        setResolution(resolution);
        setMultiResolutionVideoUrl(multiResolutionVideoUrl);
        setCdnFlag(cdnFlag);
        setLastUpdateTime(lastUpdateTime);
        setUpdatedTime(updatedTime);
        setTagList(tagList);
        setCommentCount(commentCount);
        setLikeCount(likeCount);
        setFavor(favor);
        setIntroduction(introduction);
        setVideoTagId(videoTagId);
        setVideoTagName(videoTagName);
        setTabId(tabId);
        setTopicId(topicId);
        setTopicTag(topicTag);
        setActivityId(activityId);
        setActivityType(activityType);
        setEventId(eventId);
        setScheduleId(scheduleId);
        setTeamId(teamId);
        setAuditSpotState(auditSpotState);
        setSource(source);
        setAuthorLiveRoomInfo(authorLiveRoomInfo);
        setFollowStatus(followStatus);
    }

    /**
     * The accessors below are plain reads and writes of the public fields, with no validation,
     * defaulting or copying; the fields can also be assigned directly.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTheme() {
        return this.videoTheme;
    }

    public void setVideoTheme(String videoTheme) {
        this.videoTheme = videoTheme;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getDotType() {
        return this.dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public long getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getPlayNum() {
        return this.playNum;
    }

    public void setPlayNum(long playNum) {
        this.playNum = playNum;
    }

    public long getPlayDuration() {
        return this.playDuration;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public String getShowScreenshots() {
        return this.showScreenshots;
    }

    public void setShowScreenshots(String showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public String getShareScreenshot() {
        return this.shareScreenshot;
    }

    public void setShareScreenshot(String shareScreenshot) {
        this.shareScreenshot = shareScreenshot;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getVideoStreamStatus() {
        return this.videoStreamStatus;
    }

    public void setVideoStreamStatus(int videoStreamStatus) {
        this.videoStreamStatus = videoStreamStatus;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUplongdTime() {
        return this.uplongdTime;
    }

    public void setUplongdTime(long uplongdTime) {
        this.uplongdTime = uplongdTime;
    }

    public long getUpNum() {
        return this.upNum;
    }

    public void setUpNum(long upNum) {
        this.upNum = upNum;
    }

    public long getDownNum() {
        return this.downNum;
    }

    public void setDownNum(long downNum) {
        this.downNum = downNum;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAnchorAvatarBoxUrl() {
        return this.anchorAvatarBoxUrl;
    }

    public void setAnchorAvatarBoxUrl(String anchorAvatarBoxUrl) {
        this.anchorAvatarBoxUrl = anchorAvatarBoxUrl;
    }

    public String getAuthorAvatarUrl() {
        return this.authorAvatarUrl;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl) {
        this.authorAvatarUrl = authorAvatarUrl;
    }

    public String getAuthorAvatarBoxUrl() {
        return this.authorAvatarBoxUrl;
    }

    public void setAuthorAvatarBoxUrl(String authorAvatarBoxUrl) {
        this.authorAvatarBoxUrl = authorAvatarBoxUrl;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this record and what
     * writeTo emits on tag 29.
     */
    public SimpleLiveRoomView getOnlineLiveRoomInfo() {
        return this.onlineLiveRoomInfo;
    }

    public void setOnlineLiveRoomInfo(SimpleLiveRoomView onlineLiveRoomInfo) {
        this.onlineLiveRoomInfo = onlineLiveRoomInfo;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAlise() {
        return this.alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public int getTranscodeStatus() {
        return this.transcodeStatus;
    }

    public void setTranscodeStatus(int transcodeStatus) {
        this.transcodeStatus = transcodeStatus;
    }

    public String getVideoResolution() {
        return this.videoResolution;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    public int getBWM() {
        return this.bWM;
    }

    public void setBWM(int bWM) {
        this.bWM = bWM;
    }

    public int getIResoVideoType() {
        return this.iResoVideoType;
    }

    public void setIResoVideoType(int iResoVideoType) {
        this.iResoVideoType = iResoVideoType;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getLastUplongTime() {
        return this.lastUplongTime;
    }

    public void setLastUplongTime(long lastUplongTime) {
        this.lastUplongTime = lastUplongTime;
    }

    public float getScore() {
        return this.score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getShowLcid() {
        return this.showLcid;
    }

    public void setShowLcid(String showLcid) {
        this.showLcid = showLcid;
    }

    public String getTranCodeVideoUrl() {
        return this.tranCodeVideoUrl;
    }

    public void setTranCodeVideoUrl(String tranCodeVideoUrl) {
        this.tranCodeVideoUrl = tranCodeVideoUrl;
    }

    public int getResolution() {
        return this.resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    /**
     * Returns the live list, not a copy; adding or removing elements changes this record's
     * equality, hash and serialized tag 44.
     */
    public ArrayList<VideoItemView> getMultiResolutionVideoUrl() {
        return this.multiResolutionVideoUrl;
    }

    /**
     * Accepts null, which makes writeTo omit tag 44; after readFrom this holds whatever list the
     * stream call returned for that tag.
     */
    public void setMultiResolutionVideoUrl(ArrayList<VideoItemView> multiResolutionVideoUrl) {
        this.multiResolutionVideoUrl = multiResolutionVideoUrl;
    }

    public int getCdnFlag() {
        return this.cdnFlag;
    }

    public void setCdnFlag(int cdnFlag) {
        this.cdnFlag = cdnFlag;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getUpdatedTime() {
        return this.updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Returns the live tag list; mutating it changes equals, hashCode and the tag-48 output of
     * this instance.
     */
    public ArrayList<Tag> getTagList() {
        return this.tagList;
    }

    /**
     * Stores the given list reference unchanged; null is allowed and leaves tag 48 out of the next
     * writeTo.
     */
    public void setTagList(ArrayList<Tag> tagList) {
        this.tagList = tagList;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getFavor() {
        return this.favor;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getVideoTagId() {
        return this.videoTagId;
    }

    public void setVideoTagId(String videoTagId) {
        this.videoTagId = videoTagId;
    }

    public String getVideoTagName() {
        return this.videoTagName;
    }

    public void setVideoTagName(String videoTagName) {
        this.videoTagName = videoTagName;
    }

    public String getTabId() {
        return this.tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicTag() {
        return this.topicTag;
    }

    public void setTopicTag(String topicTag) {
        this.topicTag = topicTag;
    }

    public String getActivityId() {
        return this.activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return this.activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getEventId() {
        return this.eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getAuditSpotState() {
        return this.auditSpotState;
    }

    public void setAuditSpotState(String auditSpotState) {
        this.auditSpotState = auditSpotState;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public SimpleLiveRoomView getAuthorLiveRoomInfo() {
        return this.authorLiveRoomInfo;
    }

    /**
     * Stores the reference for tag 65; it is a field distinct from onlineLiveRoomInfo on tag 29,
     * though both have the same type.
     */
    public void setAuthorLiveRoomInfo(SimpleLiveRoomView authorLiveRoomInfo) {
        this.authorLiveRoomInfo = authorLiveRoomInfo;
    }

    public int getFollowStatus() {
        return this.followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * Two records are equal only when they are the exact same runtime class and every field pair
     * passes the JceUtil check; the chain stops at the first pair that fails.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Identity shortcut: an instance always equals itself, even when a field such as score
        // holds a value that would not compare equal to itself.
        if (this == obj) {
            return true;
        }
        // getClass() is used rather than instanceof, so a subclass instance never equals a plain
        // LiveVideoView, which keeps the relation symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveVideoView liveVideoView = (LiveVideoView) obj;
        // Fields are checked in wire-tag order 0 to 66; this list must cover the same fields as
        // hashCode so that equal records produce equal hashes.
        return JceUtil.a(this.id, liveVideoView.id) && JceUtil.a(this.videoUrl, liveVideoView.videoUrl) && JceUtil.a(this.videoTheme, liveVideoView.videoTheme) && JceUtil.a(this.businessType, liveVideoView.businessType) && JceUtil.a(this.dotType, liveVideoView.dotType) && JceUtil.a(this.anchorId, liveVideoView.anchorId) && JceUtil.a(this.anchorName, liveVideoView.anchorName) && JceUtil.a(this.authorId, liveVideoView.authorId) && JceUtil.a(this.author, liveVideoView.author) && JceUtil.a(this.countryCode, liveVideoView.countryCode) && JceUtil.a(this.lcid, liveVideoView.lcid) && JceUtil.a(this.language, liveVideoView.language) && JceUtil.a(this.playNum, liveVideoView.playNum) && JceUtil.a(this.playDuration, liveVideoView.playDuration) && JceUtil.a(this.showScreenshots, liveVideoView.showScreenshots) && JceUtil.a(this.shareScreenshot, liveVideoView.shareScreenshot) && JceUtil.a(this.resourceId, liveVideoView.resourceId) && JceUtil.a(this.title, liveVideoView.title) && JceUtil.a(this.subTitle, liveVideoView.subTitle) && JceUtil.a(this.videoStreamStatus, liveVideoView.videoStreamStatus) && JceUtil.a(this.createdTime, liveVideoView.createdTime) && JceUtil.a(this.uplongdTime, liveVideoView.uplongdTime) && JceUtil.a(this.upNum, liveVideoView.upNum) && JceUtil.a(this.downNum, liveVideoView.downNum) && JceUtil.a(this.anchorAvatarUrl, liveVideoView.anchorAvatarUrl) && JceUtil.a(this.anchorAvatarBoxUrl, liveVideoView.anchorAvatarBoxUrl) && JceUtil.a(this.authorAvatarUrl, liveVideoView.authorAvatarUrl) && JceUtil.a(this.authorAvatarBoxUrl, liveVideoView.authorAvatarBoxUrl) && JceUtil.a(this.roomTypeName, liveVideoView.roomTypeName) && JceUtil.a(this.onlineLiveRoomInfo, liveVideoView.onlineLiveRoomInfo) && JceUtil.a(this.roomId, liveVideoView.roomId) && JceUtil.a(this.alise, liveVideoView.alise) && JceUtil.a(this.transcodeStatus, liveVideoView.transcodeStatus) && JceUtil.a(this.videoResolution, liveVideoView.videoResolution) && JceUtil.a(this.bWM, liveVideoView.bWM) && JceUtil.a(this.iResoVideoType, liveVideoView.iResoVideoType) && JceUtil.a(this.gameId, liveVideoView.gameId) && JceUtil.a(this.type, liveVideoView.type) && JceUtil.a(this.gameName, liveVideoView.gameName) && JceUtil.a(this.lastUplongTime, liveVideoView.lastUplongTime) && JceUtil.a(this.score, liveVideoView.score) && JceUtil.a(this.showLcid, liveVideoView.showLcid) && JceUtil.a(this.tranCodeVideoUrl, liveVideoView.tranCodeVideoUrl) && JceUtil.a(this.resolution, liveVideoView.resolution) && JceUtil.a(this.multiResolutionVideoUrl, liveVideoView.multiResolutionVideoUrl) && JceUtil.a(this.cdnFlag, liveVideoView.cdnFlag) && JceUtil.a(this.lastUpdateTime, liveVideoView.lastUpdateTime) && JceUtil.a(this.updatedTime, liveVideoView.updatedTime) && JceUtil.a(this.tagList, liveVideoView.tagList) && JceUtil.a(this.commentCount, liveVideoView.commentCount) && JceUtil.a(this.likeCount, liveVideoView.likeCount) && JceUtil.a(this.favor, liveVideoView.favor) && JceUtil.a(this.introduction, liveVideoView.introduction) && JceUtil.a(this.videoTagId, liveVideoView.videoTagId) && JceUtil.a(this.videoTagName, liveVideoView.videoTagName) && JceUtil.a(this.tabId, liveVideoView.tabId) && JceUtil.a(this.topicId, liveVideoView.topicId) && JceUtil.a(this.topicTag, liveVideoView.topicTag) && JceUtil.a(this.activityId, liveVideoView.activityId) && JceUtil.a(this.activityType, liveVideoView.activityType) && JceUtil.a(this.eventId, liveVideoView.eventId) && JceUtil.a(this.scheduleId, liveVideoView.scheduleId) && JceUtil.a(this.teamId, liveVideoView.teamId) && JceUtil.a(this.auditSpotState, liveVideoView.auditSpotState) && JceUtil.a(this.source, liveVideoView.source) && JceUtil.a(this.authorLiveRoomInfo, liveVideoView.authorLiveRoomInfo) && JceUtil.a(this.followStatus, liveVideoView.followStatus);
    }

    /**
     * The hash combines one JceUtil-derived int per field, in the same field order as equals, so
     * any field added to equals must also be added here.
     */
    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode folds the array as h = 31*h + e starting from 1; for a two-element array
        // [x, y] the result is 31*(31 + x) + y, so both the values and their order affect the
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.videoUrl), JceUtil.a(this.videoTheme), JceUtil.a(this.businessType), JceUtil.a(this.dotType), JceUtil.a(this.anchorId), JceUtil.a(this.anchorName), JceUtil.a(this.authorId), JceUtil.a(this.author), JceUtil.a(this.countryCode), JceUtil.a(this.lcid), JceUtil.a(this.language), JceUtil.a(this.playNum), JceUtil.a(this.playDuration), JceUtil.a(this.showScreenshots), JceUtil.a(this.shareScreenshot), JceUtil.a(this.resourceId), JceUtil.a(this.title), JceUtil.a(this.subTitle), JceUtil.a(this.videoStreamStatus), JceUtil.a(this.createdTime), JceUtil.a(this.uplongdTime), JceUtil.a(this.upNum), JceUtil.a(this.downNum), JceUtil.a(this.anchorAvatarUrl), JceUtil.a(this.anchorAvatarBoxUrl), JceUtil.a(this.authorAvatarUrl), JceUtil.a(this.authorAvatarBoxUrl), JceUtil.a(this.roomTypeName), JceUtil.a(this.onlineLiveRoomInfo), JceUtil.a(this.roomId), JceUtil.a(this.alise), JceUtil.a(this.transcodeStatus), JceUtil.a(this.videoResolution), JceUtil.a(this.bWM), JceUtil.a(this.iResoVideoType), JceUtil.a(this.gameId), JceUtil.a(this.type), JceUtil.a(this.gameName), JceUtil.a(this.lastUplongTime), JceUtil.a(this.score), JceUtil.a(this.showLcid), JceUtil.a(this.tranCodeVideoUrl), JceUtil.a(this.resolution), JceUtil.a(this.multiResolutionVideoUrl), JceUtil.a(this.cdnFlag), JceUtil.a(this.lastUpdateTime), JceUtil.a(this.updatedTime), JceUtil.a(this.tagList), JceUtil.a(this.commentCount), JceUtil.a(this.likeCount), JceUtil.a(this.favor), JceUtil.a(this.introduction), JceUtil.a(this.videoTagId), JceUtil.a(this.videoTagName), JceUtil.a(this.tabId), JceUtil.a(this.topicId), JceUtil.a(this.topicTag), JceUtil.a(this.activityId), JceUtil.a(this.activityType), JceUtil.a(this.eventId), JceUtil.a(this.scheduleId), JceUtil.a(this.teamId), JceUtil.a(this.auditSpotState), JceUtil.a(this.source), JceUtil.a(this.authorLiveRoomInfo), JceUtil.a(this.followStatus)});
    }

    /**
     * Returns whatever the superclass clone produces; the class itself adds no deep copying of the
     * lists or nested objects.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // A CloneNotSupportedException is swallowed and turned into a null result, so callers
            // must handle null instead of catching an exception.
            return null;
        }
    }

    /**
     * Emits the record field by field with ascending tags 0 to 66. String, list and nested-object
     * fields are emitted only when non-null, while int, long and float fields are always emitted.
     * readFrom uses the same tag numbers, so changing a tag here without changing it there breaks
     * round trips through writeToParcel and CREATOR.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is copied to a local before the null test, so the check and the
        // write see the same value even if the field is reassigned between them.
        String id = this.id;
        if (id != null) {
            jceOutputStream.c(id, 0);
        }
        String videoUrl = this.videoUrl;
        if (videoUrl != null) {
            jceOutputStream.c(videoUrl, 1);
        }
        String videoTheme = this.videoTheme;
        if (videoTheme != null) {
            jceOutputStream.c(videoTheme, 2);
        }
        // Primitive fields have no null state and are passed on every call, zero included; a
        // default instance therefore still emits tags 3, 4 and 5.
        jceOutputStream.a(this.businessType, 3);
        jceOutputStream.a(this.dotType, 4);
        jceOutputStream.a(this.anchorId, 5);
        String anchorName = this.anchorName;
        if (anchorName != null) {
            jceOutputStream.c(anchorName, 6);
        }
        jceOutputStream.a(this.authorId, 7);
        String author = this.author;
        if (author != null) {
            jceOutputStream.c(author, 8);
        }
        String countryCode = this.countryCode;
        if (countryCode != null) {
            jceOutputStream.c(countryCode, 9);
        }
        jceOutputStream.a(this.lcid, 10);
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 11);
        }
        jceOutputStream.a(this.playNum, 12);
        jceOutputStream.a(this.playDuration, 13);
        String showScreenshots = this.showScreenshots;
        if (showScreenshots != null) {
            jceOutputStream.c(showScreenshots, 14);
        }
        String shareScreenshot = this.shareScreenshot;
        if (shareScreenshot != null) {
            jceOutputStream.c(shareScreenshot, 15);
        }
        String resourceId = this.resourceId;
        if (resourceId != null) {
            jceOutputStream.c(resourceId, 16);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.c(title, 17);
        }
        String subTitle = this.subTitle;
        if (subTitle != null) {
            jceOutputStream.c(subTitle, 18);
        }
        jceOutputStream.a(this.videoStreamStatus, 19);
        jceOutputStream.a(this.createdTime, 20);
        jceOutputStream.a(this.uplongdTime, 21);
        jceOutputStream.a(this.upNum, 22);
        jceOutputStream.a(this.downNum, 23);
        String anchorAvatarUrl = this.anchorAvatarUrl;
        if (anchorAvatarUrl != null) {
            jceOutputStream.c(anchorAvatarUrl, 24);
        }
        String anchorAvatarBoxUrl = this.anchorAvatarBoxUrl;
        if (anchorAvatarBoxUrl != null) {
            jceOutputStream.c(anchorAvatarBoxUrl, 25);
        }
        String authorAvatarUrl = this.authorAvatarUrl;
        if (authorAvatarUrl != null) {
            jceOutputStream.c(authorAvatarUrl, 26);
        }
        String authorAvatarBoxUrl = this.authorAvatarBoxUrl;
        if (authorAvatarBoxUrl != null) {
            jceOutputStream.c(authorAvatarBoxUrl, 27);
        }
        String roomTypeName = this.roomTypeName;
        if (roomTypeName != null) {
            jceOutputStream.c(roomTypeName, 28);
        }
        // Nested room info on tag 29 is emitted only when set; the same pattern covers tag 65
        // further down.
        SimpleLiveRoomView onlineLiveRoomInfo = this.onlineLiveRoomInfo;
        if (onlineLiveRoomInfo != null) {
            jceOutputStream.a(onlineLiveRoomInfo, 29);
        }
        jceOutputStream.a(this.roomId, 30);
        String alise = this.alise;
        if (alise != null) {
            jceOutputStream.c(alise, 31);
        }
        jceOutputStream.a(this.transcodeStatus, 32);
        String videoResolution = this.videoResolution;
        if (videoResolution != null) {
            jceOutputStream.c(videoResolution, 33);
        }
        jceOutputStream.a(this.bWM, 34);
        jceOutputStream.a(this.iResoVideoType, 35);
        jceOutputStream.a(this.gameId, 36);
        String type = this.type;
        if (type != null) {
            jceOutputStream.c(type, 37);
        }
        String gameName = this.gameName;
        if (gameName != null) {
            jceOutputStream.c(gameName, 38);
        }
        jceOutputStream.a(this.lastUplongTime, 39);
        // score is the one float passed to the stream, on tag 40, between the long on 39 and the
        // string on 41.
        jceOutputStream.a(this.score, 40);
        String showLcid = this.showLcid;
        if (showLcid != null) {
            jceOutputStream.c(showLcid, 41);
        }
        String tranCodeVideoUrl = this.tranCodeVideoUrl;
        if (tranCodeVideoUrl != null) {
            jceOutputStream.c(tranCodeVideoUrl, 42);
        }
        jceOutputStream.a(this.resolution, 43);
        // The video-item list on tag 44 is emitted whole when non-null; an empty but non-null list
        // still takes the non-null branch.
        ArrayList<VideoItemView> multiResolutionVideoUrl = this.multiResolutionVideoUrl;
        if (multiResolutionVideoUrl != null) {
            jceOutputStream.a(multiResolutionVideoUrl, 44);
        }
        jceOutputStream.a(this.cdnFlag, 45);
        jceOutputStream.a(this.lastUpdateTime, 46);
        jceOutputStream.a(this.updatedTime, 47);
        ArrayList<Tag> tagList = this.tagList;
        if (tagList != null) {
            jceOutputStream.a(tagList, 48);
        }
        jceOutputStream.a(this.commentCount, 49);
        jceOutputStream.a(this.likeCount, 50);
        jceOutputStream.a(this.favor, 51);
        String introduction = this.introduction;
        if (introduction != null) {
            jceOutputStream.c(introduction, 52);
        }
        String videoTagId = this.videoTagId;
        if (videoTagId != null) {
            jceOutputStream.c(videoTagId, 53);
        }
        String videoTagName = this.videoTagName;
        if (videoTagName != null) {
            jceOutputStream.c(videoTagName, 54);
        }
        String tabId = this.tabId;
        if (tabId != null) {
            jceOutputStream.c(tabId, 55);
        }
        String topicId = this.topicId;
        if (topicId != null) {
            jceOutputStream.c(topicId, 56);
        }
        String topicTag = this.topicTag;
        if (topicTag != null) {
            jceOutputStream.c(topicTag, 57);
        }
        String activityId = this.activityId;
        if (activityId != null) {
            jceOutputStream.c(activityId, 58);
        }
        String activityType = this.activityType;
        if (activityType != null) {
            jceOutputStream.c(activityType, 59);
        }
        String eventId = this.eventId;
        if (eventId != null) {
            jceOutputStream.c(eventId, 60);
        }
        String scheduleId = this.scheduleId;
        if (scheduleId != null) {
            jceOutputStream.c(scheduleId, 61);
        }
        String teamId = this.teamId;
        if (teamId != null) {
            jceOutputStream.c(teamId, 62);
        }
        String auditSpotState = this.auditSpotState;
        if (auditSpotState != null) {
            jceOutputStream.c(auditSpotState, 63);
        }
        String source = this.source;
        if (source != null) {
            jceOutputStream.c(source, 64);
        }
        SimpleLiveRoomView authorLiveRoomInfo = this.authorLiveRoomInfo;
        if (authorLiveRoomInfo != null) {
            jceOutputStream.a(authorLiveRoomInfo, 65);
        }
        // followStatus on tag 66 is the highest tag; a new field needs the next unused number here
        // and in readFrom.
        jceOutputStream.a(this.followStatus, 66);
    }

    /**
     * Reads tags 0 to 66 in the same ascending order writeTo uses, storing each result through the
     * matching setter. Primitive reads pass the field's current value alongside the tag, string
     * reads pass only the tag, and list and object reads pass a static prototype. All tag
     * arguments are paired with false in every call.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each string field is overwritten with the stream's result for its tag, so readFrom
        // replaces rather than merges with the values already held.
        setId(jceInputStream.a(0, false));
        setVideoUrl(jceInputStream.a(1, false));
        setVideoTheme(jceInputStream.a(2, false));
        // The current field value is passed in with the tag. On an instance from the no-argument
        // constructor that is the declared default, for example 0 for businessType.
        setBusinessType(jceInputStream.a(this.businessType, 3, false));
        setDotType(jceInputStream.a(this.dotType, 4, false));
        setAnchorId(jceInputStream.a(this.anchorId, 5, false));
        setAnchorName(jceInputStream.a(6, false));
        setAuthorId(jceInputStream.a(this.authorId, 7, false));
        setAuthor(jceInputStream.a(8, false));
        setCountryCode(jceInputStream.a(9, false));
        setLcid(jceInputStream.a(this.lcid, 10, false));
        setLanguage(jceInputStream.a(11, false));
        setPlayNum(jceInputStream.a(this.playNum, 12, false));
        setPlayDuration(jceInputStream.a(this.playDuration, 13, false));
        setShowScreenshots(jceInputStream.a(14, false));
        setShareScreenshot(jceInputStream.a(15, false));
        setResourceId(jceInputStream.a(16, false));
        setTitle(jceInputStream.a(17, false));
        setSubTitle(jceInputStream.a(18, false));
        setVideoStreamStatus(jceInputStream.a(this.videoStreamStatus, 19, false));
        setCreatedTime(jceInputStream.a(this.createdTime, 20, false));
        setUplongdTime(jceInputStream.a(this.uplongdTime, 21, false));
        setUpNum(jceInputStream.a(this.upNum, 22, false));
        setDownNum(jceInputStream.a(this.downNum, 23, false));
        setAnchorAvatarUrl(jceInputStream.a(24, false));
        setAnchorAvatarBoxUrl(jceInputStream.a(25, false));
        setAuthorAvatarUrl(jceInputStream.a(26, false));
        setAuthorAvatarBoxUrl(jceInputStream.a(27, false));
        setRoomTypeName(jceInputStream.a(28, false));
        // The prototype is created once, on the first readFrom to get here, and kept in a static
        // field shared by every instance; later calls reuse it without allocating.
        if (cache_onlineLiveRoomInfo == null) {
            cache_onlineLiveRoomInfo = new SimpleLiveRoomView();
        }
        // The stream's result is cast back to SimpleLiveRoomView and stored; the static prototype
        // itself is passed in, not a per-instance object.
        setOnlineLiveRoomInfo((SimpleLiveRoomView) jceInputStream.b(cache_onlineLiveRoomInfo, 29, false));
        setRoomId(jceInputStream.a(this.roomId, 30, false));
        setAlise(jceInputStream.a(31, false));
        setTranscodeStatus(jceInputStream.a(this.transcodeStatus, 32, false));
        setVideoResolution(jceInputStream.a(33, false));
        setBWM(jceInputStream.a(this.bWM, 34, false));
        setIResoVideoType(jceInputStream.a(this.iResoVideoType, 35, false));
        setGameId(jceInputStream.a(this.gameId, 36, false));
        setType(jceInputStream.a(37, false));
        setGameName(jceInputStream.a(38, false));
        setLastUplongTime(jceInputStream.a(this.lastUplongTime, 39, false));
        setScore(jceInputStream.a(this.score, 40, false));
        setShowLcid(jceInputStream.a(41, false));
        setTranCodeVideoUrl(jceInputStream.a(42, false));
        setResolution(jceInputStream.a(this.resolution, 43, false));
        // Lazily builds the shared list prototype the first time tag 44 is reached.
        if (cache_multiResolutionVideoUrl == null) {
            cache_multiResolutionVideoUrl = new ArrayList<>();
            // The prototype list holds exactly one VideoItemView, which gives the stream call an
            // element instance of the right type to work from.
            cache_multiResolutionVideoUrl.add(new VideoItemView());
        }
        // The raw ArrayList cast means the compiler does not check element types here; the stored
        // list is whatever the stream returned for tag 44.
        setMultiResolutionVideoUrl((ArrayList) jceInputStream.a(cache_multiResolutionVideoUrl, 44, false));
        setCdnFlag(jceInputStream.a(this.cdnFlag, 45, false));
        setLastUpdateTime(jceInputStream.a(this.lastUpdateTime, 46, false));
        setUpdatedTime(jceInputStream.a(this.updatedTime, 47, false));
        // Same lazy pattern as tag 44, for the tag list on 48.
        if (cache_tagList == null) {
            cache_tagList = new ArrayList<>();
            // One Tag element is placed in the prototype so the element type is available to the
            // stream call.
            cache_tagList.add(new Tag());
        }
        // The result is stored through setTagList with an unchecked raw cast, like the tag-44
        // list.
        setTagList((ArrayList) jceInputStream.a(cache_tagList, 48, false));
        setCommentCount(jceInputStream.a(this.commentCount, 49, false));
        setLikeCount(jceInputStream.a(this.likeCount, 50, false));
        setFavor(jceInputStream.a(this.favor, 51, false));
        setIntroduction(jceInputStream.a(52, false));
        setVideoTagId(jceInputStream.a(53, false));
        setVideoTagName(jceInputStream.a(54, false));
        setTabId(jceInputStream.a(55, false));
        setTopicId(jceInputStream.a(56, false));
        setTopicTag(jceInputStream.a(57, false));
        setActivityId(jceInputStream.a(58, false));
        setActivityType(jceInputStream.a(59, false));
        setEventId(jceInputStream.a(60, false));
        setScheduleId(jceInputStream.a(61, false));
        setTeamId(jceInputStream.a(62, false));
        setAuditSpotState(jceInputStream.a(63, false));
        setSource(jceInputStream.a(64, false));
        // A separate prototype from cache_onlineLiveRoomInfo, created on first need for tag 65 and
        // shared afterwards.
        if (cache_authorLiveRoomInfo == null) {
            cache_authorLiveRoomInfo = new SimpleLiveRoomView();
        }
        // Tag 65 is the last reference field read; only followStatus on 66 follows.
        setAuthorLiveRoomInfo((SimpleLiveRoomView) jceInputStream.b(cache_authorLiveRoomInfo, 65, false));
        setFollowStatus(jceInputStream.a(this.followStatus, 66, false));
    }

    /**
     * Builds a field-by-field dump into sb, in the same tag order as writeTo, labelling each value
     * with its field name string. The int i is passed unchanged to the displayer's constructor.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // One displayer wraps the caller's StringBuilder, so every line below appends to the same
        // builder the caller passed in.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // The label strings are literals, so renaming a field does not change its label unless the
        // matching string here is edited too.
        jceDisplayer.a(this.id, "id");
        jceDisplayer.a(this.videoUrl, "videoUrl");
        jceDisplayer.a(this.videoTheme, "videoTheme");
        jceDisplayer.a(this.businessType, "businessType");
        jceDisplayer.a(this.dotType, "dotType");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.anchorName, "anchorName");
        jceDisplayer.a(this.authorId, "authorId");
        jceDisplayer.a(this.author, "author");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.playNum, "playNum");
        jceDisplayer.a(this.playDuration, "playDuration");
        jceDisplayer.a(this.showScreenshots, "showScreenshots");
        jceDisplayer.a(this.shareScreenshot, "shareScreenshot");
        jceDisplayer.a(this.resourceId, "resourceId");
        jceDisplayer.a(this.title, "title");
        jceDisplayer.a(this.subTitle, "subTitle");
        jceDisplayer.a(this.videoStreamStatus, "videoStreamStatus");
        jceDisplayer.a(this.createdTime, "createdTime");
        jceDisplayer.a(this.uplongdTime, "uplongdTime");
        jceDisplayer.a(this.upNum, "upNum");
        jceDisplayer.a(this.downNum, "downNum");
        jceDisplayer.a(this.anchorAvatarUrl, "anchorAvatarUrl");
        jceDisplayer.a(this.anchorAvatarBoxUrl, "anchorAvatarBoxUrl");
        jceDisplayer.a(this.authorAvatarUrl, "authorAvatarUrl");
        jceDisplayer.a(this.authorAvatarBoxUrl, "authorAvatarBoxUrl");
        jceDisplayer.a(this.roomTypeName, "roomTypeName");
        jceDisplayer.a(this.onlineLiveRoomInfo, "onlineLiveRoomInfo");
        jceDisplayer.a(this.roomId, "roomId");
        jceDisplayer.a(this.alise, "alise");
        jceDisplayer.a(this.transcodeStatus, "transcodeStatus");
        jceDisplayer.a(this.videoResolution, "videoResolution");
        jceDisplayer.a(this.bWM, "bWM");
        jceDisplayer.a(this.iResoVideoType, "iResoVideoType");
        jceDisplayer.a(this.gameId, "gameId");
        jceDisplayer.a(this.type, "type");
        jceDisplayer.a(this.gameName, "gameName");
        jceDisplayer.a(this.lastUplongTime, "lastUplongTime");
        jceDisplayer.a(this.score, "score");
        jceDisplayer.a(this.showLcid, "showLcid");
        jceDisplayer.a(this.tranCodeVideoUrl, "tranCodeVideoUrl");
        jceDisplayer.a(this.resolution, "resolution");
        jceDisplayer.a(this.multiResolutionVideoUrl, "multiResolutionVideoUrl");
        jceDisplayer.a(this.cdnFlag, "cdnFlag");
        jceDisplayer.a(this.lastUpdateTime, "lastUpdateTime");
        jceDisplayer.a(this.updatedTime, "updatedTime");
        jceDisplayer.a(this.tagList, "tagList");
        jceDisplayer.a(this.commentCount, "commentCount");
        jceDisplayer.a(this.likeCount, "likeCount");
        jceDisplayer.a(this.favor, "favor");
        jceDisplayer.a(this.introduction, "introduction");
        jceDisplayer.a(this.videoTagId, "videoTagId");
        jceDisplayer.a(this.videoTagName, "videoTagName");
        jceDisplayer.a(this.tabId, "tabId");
        jceDisplayer.a(this.topicId, "topicId");
        jceDisplayer.a(this.topicTag, "topicTag");
        jceDisplayer.a(this.activityId, "activityId");
        jceDisplayer.a(this.activityType, "activityType");
        jceDisplayer.a(this.eventId, "eventId");
        jceDisplayer.a(this.scheduleId, "scheduleId");
        jceDisplayer.a(this.teamId, "teamId");
        jceDisplayer.a(this.auditSpotState, "auditSpotState");
        jceDisplayer.a(this.source, "source");
        jceDisplayer.a(this.authorLiveRoomInfo, "authorLiveRoomInfo");
        jceDisplayer.a(this.followStatus, "followStatus");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors or other
     * special objects.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole record as one byte array built by writeTo; the flags argument i is not
     * consulted, and CREATOR.fromParcel reads the array back as a single entry.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A new output stream per call keeps parcel writes from sharing buffered state.
        JceOutputStream jceOutputStream = new JceOutputStream();
        // writeTo must run before the bytes are taken from the stream, or the parcel would receive
        // an array without this record's fields.
        writeTo(jceOutputStream);
        // The array returned by the stream after writeTo goes into the parcel as one entry,
        // matching the single createByteArray call in CREATOR.
        parcel.writeByteArray(jceOutputStream.b());
    }
}
