/*
 * Holds a flat record of thirty fields and converts it between plain Java objects, a numbered JCE
 * stream form and Android Parcels. writeTo and readFrom handle each field with a fixed number from
 * 0 to 29, in the same order, and display lists the fields in that order with their names. Parcel
 * transport wraps the stream form: writeToParcel runs writeTo and stores the resulting bytes as
 * one byte array, and CREATOR reads that array back and runs readFrom on a new instance. equals
 * and hashCode cover the same thirty fields, and readFrom shares four static template objects
 * across all instances.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements Parcelable so an instance can go through Android Parcels as well as the JceStruct
 * stream path, and implements Cloneable because clone relies on super.clone.
 */
public class SearchNimoUser extends JceStruct implements Parcelable, Cloneable {
    /**
     * The three list fields and scheduleInfo start as null, unlike the String fields, which start
     * as empty, so code reading them must handle null; writeTo skips them while they are null.
     */
    public ArrayList<String> roomScreenshotsArray;
    public ArrayList<LiveVideoView> videos;
    public ArrayList<DecorationVo> decorations;//直播间装饰
    public long userId = 0;
    public long udbUserId = 0;
    public String nickName = "";
    public int roomSort = 0;
    public String avatarUrl = "";
    public long followers = 0;
    public int liveStatus = 0;
    public String alise = "";
    public int authed = 0;
    public String lastLiveGame = "";
    public int roomType = 0;
    public int businessType = 0;
    public int isPlayback = 0;
    public String avatarBoxUrl = "";
    public int royalLevel = 0;
    public int templateType = 0;
    public String personalizedId = "";//个性化装扮Id 默认为""
    public String dynamicAvatarBoxUrl = "";//动态个性装扮URL
    public String mStreamPkg = "";
    public long popularity = 0;
    public int userFollowStatus = 0;
    public String roomTheme = "";
    public long endLiveTime = 0;//上次直播结束时间
    public ScheduleInfo scheduleInfo = null;//排期信息
    public String countryCode = "";
    public int level = 0;//用户等级
    /**
     * Has no initializer, so it starts at Java's default of 0 like the initialized int fields.
     */
    public int anchorStatus;//主播身份认证
    /**
     * These four static templates are created lazily by readFrom the first time it reaches each
     * one, and are then shared by every instance in the process.
     */
    static ArrayList<DecorationVo> cacheDecorations;
    static ArrayList<String> cacheRoomScreenshotsArray;
    static ArrayList<LiveVideoView> cacheVideos;
    static ScheduleInfo cacheScheduleInfo;
    /**
     * Rebuilds instances from a Parcel and expects exactly the single byte array that
     * writeToParcel writes, so the two must be changed together.
     */
    public static final Creator<SearchNimoUser> CREATOR = new Creator<SearchNimoUser>() {
        // Returns an array of the requested size whose slots are all null.
        public SearchNimoUser[] newSearchNimoUserArray(int size) {
            return new SearchNimoUser[size];
        }

        @Override
        public SearchNimoUser[] newArray(int arg0) {
            return newSearchNimoUserArray(arg0);
        }

        // Takes the byte array with Parcel.createByteArray, gives it to a fresh JceInputStream and
        // fills a new default instance through readFrom.
        public SearchNimoUser readParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(buff);
            // The new instance starts with the no-argument constructor's defaults before readFrom
            // sets each field through its setter.
            SearchNimoUser search = new SearchNimoUser();
            search.readFrom(input);
            return search;
        }

        @Override
        public SearchNimoUser createFromParcel(Parcel source) {
            return readParcel(source);
        }
    };

    /**
     * Each setter is called with the field's own current value, which the initializers have
     * already set. The net effect is the initializer defaults: empty strings, zero numbers, and
     * null lists and schedule info.
     */
    public SearchNimoUser() {
        setUserId(userId);
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setRoomSort(roomSort);
        setAvatarUrl(avatarUrl);
        setFollowers(followers);
        setLiveStatus(liveStatus);
        setAlise(alise);
        setAuthed(authed);
        setLastLiveGame(lastLiveGame);
        setRoomType(roomType);
        setBusinessType(businessType);
        setIsPlayback(isPlayback);
        setDecorations(decorations);
        setAvatarBoxUrl(avatarBoxUrl);
        setRoyalLevel(royalLevel);
        setTemplateType(templateType);
        setPersonalizedId(personalizedId);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setMStreamPkg(mStreamPkg);
        setPopularity(popularity);
        setRoomScreenshotsArray(roomScreenshotsArray);
        setUserFollowStatus(userFollowStatus);
        setRoomTheme(roomTheme);
        setVideos(videos);
        setEndLiveTime(endLiveTime);
        setScheduleInfo(scheduleInfo);
        setCountryCode(countryCode);
        setLevel(level);
        setAnchorStatus(anchorStatus);
    }

    /**
     * Stores every argument as given through its setter, with no copying and no null checks. Lists
     * passed in stay shared with the caller, and a null String or list stays null.
     */
    public SearchNimoUser(long userId, long udbUserId, String nickName, int roomSort, String avatarUrl, long followers, int liveStatus, String alise, int authed, String lastLiveGame, int roomType, int businessType, int isPlayback, ArrayList<DecorationVo> decorations, String avatarBoxUrl, int royalLevel, int templateType, String personalizedId, String dynamicAvatarBoxUrl, String mStreamPkg, long popularity, ArrayList<String> roomScreenshotsArray, int userFollowStatus, String roomTheme, ArrayList<LiveVideoView> videos, long endLiveTime, ScheduleInfo scheduleInfo, String countryCode, int level, int anchorStatus) {
        setUserId(userId);
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setRoomSort(roomSort);
        setAvatarUrl(avatarUrl);
        setFollowers(followers);
        setLiveStatus(liveStatus);
        setAlise(alise);
        setAuthed(authed);
        setLastLiveGame(lastLiveGame);
        setRoomType(roomType);
        setBusinessType(businessType);
        setIsPlayback(isPlayback);
        setDecorations(decorations);
        setAvatarBoxUrl(avatarBoxUrl);
        setRoyalLevel(royalLevel);
        setTemplateType(templateType);
        setPersonalizedId(personalizedId);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setMStreamPkg(mStreamPkg);
        setPopularity(popularity);
        setRoomScreenshotsArray(roomScreenshotsArray);
        setUserFollowStatus(userFollowStatus);
        setRoomTheme(roomTheme);
        setVideos(videos);
        setEndLiveTime(endLiveTime);
        setScheduleInfo(scheduleInfo);
        setCountryCode(countryCode);
        setLevel(level);
        setAnchorStatus(anchorStatus);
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

    public String getNickName() {
        return nickName;
    }

    /**
     * A null name is accepted here; writeTo then makes no call for number 2.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRoomSort() {
        return roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getFollowers() {
        return followers;
    }

    public void setFollowers(long followers) {
        this.followers = followers;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getAlise() {
        return alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public int getAuthed() {
        return authed;
    }

    public void setAuthed(int authed) {
        this.authed = authed;
    }

    public String getLastLiveGame() {
        return lastLiveGame;
    }

    public void setLastLiveGame(String lastLiveGame) {
        this.lastLiveGame = lastLiveGame;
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

    public int getIsPlayback() {
        return isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this object's
     * equals and hashCode results.
     */
    public ArrayList<DecorationVo> getDecorations() {
        return decorations;
    }

    public void setDecorations(ArrayList<DecorationVo> decorations) {
        this.decorations = decorations;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getPersonalizedId() {
        return personalizedId;
    }

    public void setPersonalizedId(String personalizedId) {
        this.personalizedId = personalizedId;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public String getMStreamPkg() {
        return mStreamPkg;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public long getPopularity() {
        return popularity;
    }

    public void setPopularity(long popularity) {
        this.popularity = popularity;
    }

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

    public ArrayList<LiveVideoView> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<LiveVideoView> videos) {
        this.videos = videos;
    }

    public long getEndLiveTime() {
        return endLiveTime;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    /**
     * May return null, since the field starts as null and readFrom stores whatever the stream call
     * returns.
     */
    public ScheduleInfo getScheduleInfo() {
        return scheduleInfo;
    }

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAnchorStatus() {
        return anchorStatus;
    }

    public void setAnchorStatus(int anchorStatus) {
        this.anchorStatus = anchorStatus;
    }

    /**
     * Two instances are equal only when they have exactly the same runtime class and JceUtil.a
     * returns true for every one of the thirty field pairs. Because of the getClass test, a
     * subclass instance never equals a SearchNimoUser.
     */
    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        SearchNimoUser other = (SearchNimoUser) otherObj;
        // Fields are checked in stream-number order, and the method returns at the first mismatch,
        // so this order affects only speed, not the result.
        if (!JceUtil.a(userId, other.userId)) {
            return false;
        }
        if (!JceUtil.a(udbUserId, other.udbUserId)) {
            return false;
        }
        if (!JceUtil.a(nickName, other.nickName)) {
            return false;
        }
        if (!JceUtil.a(roomSort, other.roomSort)) {
            return false;
        }
        if (!JceUtil.a(avatarUrl, other.avatarUrl)) {
            return false;
        }
        if (!JceUtil.a(followers, other.followers)) {
            return false;
        }
        if (!JceUtil.a(liveStatus, other.liveStatus)) {
            return false;
        }
        if (!JceUtil.a(alise, other.alise)) {
            return false;
        }
        if (!JceUtil.a(authed, other.authed)) {
            return false;
        }
        if (!JceUtil.a(lastLiveGame, other.lastLiveGame)) {
            return false;
        }
        if (!JceUtil.a(roomType, other.roomType)) {
            return false;
        }
        if (!JceUtil.a(businessType, other.businessType)) {
            return false;
        }
        if (!JceUtil.a(isPlayback, other.isPlayback)) {
            return false;
        }
        if (!JceUtil.a(decorations, other.decorations)) {
            return false;
        }
        if (!JceUtil.a(avatarBoxUrl, other.avatarBoxUrl)) {
            return false;
        }
        if (!JceUtil.a(royalLevel, other.royalLevel)) {
            return false;
        }
        if (!JceUtil.a(templateType, other.templateType)) {
            return false;
        }
        if (!JceUtil.a(personalizedId, other.personalizedId)) {
            return false;
        }
        if (!JceUtil.a(dynamicAvatarBoxUrl, other.dynamicAvatarBoxUrl)) {
            return false;
        }
        if (!JceUtil.a(mStreamPkg, other.mStreamPkg)) {
            return false;
        }
        if (!JceUtil.a(popularity, other.popularity)) {
            return false;
        }
        if (!JceUtil.a(roomScreenshotsArray, other.roomScreenshotsArray)) {
            return false;
        }
        if (!JceUtil.a(userFollowStatus, other.userFollowStatus)) {
            return false;
        }
        if (!JceUtil.a(roomTheme, other.roomTheme)) {
            return false;
        }
        if (!JceUtil.a(videos, other.videos)) {
            return false;
        }
        if (!JceUtil.a(endLiveTime, other.endLiveTime)) {
            return false;
        }
        if (!JceUtil.a(scheduleInfo, other.scheduleInfo)) {
            return false;
        }
        if (!JceUtil.a(countryCode, other.countryCode)) {
            return false;
        }
        if (!JceUtil.a(level, other.level)) {
            return false;
        }
        // The last comparison's result is returned directly, so all thirty fields must match for
        // true.
        return JceUtil.a(anchorStatus, other.anchorStatus);
    }

    /**
     * Fills one slot per field, in the same order as equals, and then combines the slots with
     * Arrays.hashCode, which starts at 1 and computes 31*h+e for each slot. For example, two slots
     * holding 2 and 5 give 31*(31*1+2)+5 = 1028. A field added here but not to equals would let
     * equal objects hash differently, and any new field also needs the array enlarged beyond 30.
     */
    @Override
    public int hashCode() {
        int[] results = new int[30];
        results[0] = JceUtil.a(userId);
        results[1] = JceUtil.a(udbUserId);
        results[2] = JceUtil.a(nickName);
        results[3] = JceUtil.a(roomSort);
        results[4] = JceUtil.a(avatarUrl);
        results[5] = JceUtil.a(followers);
        results[6] = JceUtil.a(liveStatus);
        results[7] = JceUtil.a(alise);
        results[8] = JceUtil.a(authed);
        results[9] = JceUtil.a(lastLiveGame);
        results[10] = JceUtil.a(roomType);
        results[11] = JceUtil.a(businessType);
        results[12] = JceUtil.a(isPlayback);
        results[13] = JceUtil.a(decorations);
        results[14] = JceUtil.a(avatarBoxUrl);
        results[15] = JceUtil.a(royalLevel);
        results[16] = JceUtil.a(templateType);
        results[17] = JceUtil.a(personalizedId);
        results[18] = JceUtil.a(dynamicAvatarBoxUrl);
        results[19] = JceUtil.a(mStreamPkg);
        results[20] = JceUtil.a(popularity);
        results[21] = JceUtil.a(roomScreenshotsArray);
        results[22] = JceUtil.a(userFollowStatus);
        results[23] = JceUtil.a(roomTheme);
        results[24] = JceUtil.a(videos);
        results[25] = JceUtil.a(endLiveTime);
        results[26] = JceUtil.a(scheduleInfo);
        results[27] = JceUtil.a(countryCode);
        results[28] = JceUtil.a(level);
        results[29] = JceUtil.a(anchorStatus);
        return Arrays.hashCode(results);
    }

    /**
     * Returns whatever super.clone gives. If CloneNotSupportedException is caught, the method
     * returns null, so callers that cast the result meet that case.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // the class implements Cloneable, so this is not thrown
        }
        return o;
    }

    /**
     * Writes the fields with numbers 0 to 29 in increasing order. Int and long fields are always
     * passed. Each String, list and scheduleInfo is skipped while null, so no call is made for its
     * number. Keeping each number paired with the same field as in readFrom is what lets a round
     * trip restore that field.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(userId, 0);
        _os.a(udbUserId, 1);
        // Strings go through c, while numbers, lists and scheduleInfo go through a. In readFrom,
        // the matching strings use the two-argument form.
        if (nickName != null) {
            _os.c(nickName, 2);
        }
        _os.a(roomSort, 3);
        if (avatarUrl != null) {
            _os.c(avatarUrl, 4);
        }
        _os.a(followers, 5);
        _os.a(liveStatus, 6);
        if (alise != null) {
            _os.c(alise, 7);
        }
        _os.a(authed, 8);
        if (lastLiveGame != null) {
            _os.c(lastLiveGame, 9);
        }
        _os.a(roomType, 10);
        _os.a(businessType, 11);
        _os.a(isPlayback, 12);
        if (decorations != null) {
            _os.a(decorations, 13);
        }
        if (avatarBoxUrl != null) {
            _os.c(avatarBoxUrl, 14);
        }
        _os.a(royalLevel, 15);
        _os.a(templateType, 16);
        if (personalizedId != null) {
            _os.c(personalizedId, 17);
        }
        if (dynamicAvatarBoxUrl != null) {
            _os.c(dynamicAvatarBoxUrl, 18);
        }
        if (mStreamPkg != null) {
            _os.c(mStreamPkg, 19);
        }
        _os.a(popularity, 20);
        if (roomScreenshotsArray != null) {
            _os.a(roomScreenshotsArray, 21);
        }
        _os.a(userFollowStatus, 22);
        if (roomTheme != null) {
            _os.c(roomTheme, 23);
        }
        if (videos != null) {
            _os.a(videos, 24);
        }
        _os.a(endLiveTime, 25);
        if (scheduleInfo != null) {
            _os.a(scheduleInfo, 26);
        }
        if (countryCode != null) {
            _os.c(countryCode, 27);
        }
        _os.a(level, 28);
        _os.a(anchorStatus, 29);
    }

    /**
     * Reads in the same 0 to 29 order as writeTo and stores each result through its setter. Int
     * and long reads pass the field's current value along with the number. String reads pass only
     * the number and false. Every read passes false as its last argument.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setUserId(_is.a(userId, 0, false));
        setUdbUserId(_is.a(udbUserId, 1, false));
        setNickName(_is.a(2, false));
        setRoomSort(_is.a(roomSort, 3, false));
        setAvatarUrl(_is.a(4, false));
        setFollowers(_is.a(followers, 5, false));
        setLiveStatus(_is.a(liveStatus, 6, false));
        setAlise(_is.a(7, false));
        setAuthed(_is.a(authed, 8, false));
        setLastLiveGame(_is.a(9, false));
        setRoomType(_is.a(roomType, 10, false));
        setBusinessType(_is.a(businessType, 11, false));
        setIsPlayback(_is.a(isPlayback, 12, false));
        // The one-element list is built once in a static field and reused on later calls. Its
        // single element is a default DecorationVo, matching the list's element type.
        if (cacheDecorations == null) {
            cacheDecorations = new ArrayList<>();
            DecorationVo v = new DecorationVo();
            cacheDecorations.add(v);
        }
        // The returned object is cast unchecked to the list type before it is stored.
        setDecorations((ArrayList<DecorationVo>) (_is.a(cacheDecorations, 13, false)));
        setAvatarBoxUrl(_is.a(14, false));
        setRoyalLevel(_is.a(royalLevel, 15, false));
        setTemplateType(_is.a(templateType, 16, false));
        setPersonalizedId(_is.a(17, false));
        setDynamicAvatarBoxUrl(_is.a(18, false));
        setMStreamPkg(_is.a(19, false));
        setPopularity(_is.a(popularity, 20, false));
        // Same lazy one-element template, here holding an empty string, for the screenshot list
        // under number 21.
        if (cacheRoomScreenshotsArray == null) {
            cacheRoomScreenshotsArray = new ArrayList<>();
            String v = "";
            cacheRoomScreenshotsArray.add(v);
        }
        setRoomScreenshotsArray((ArrayList<String>) (_is.a(cacheRoomScreenshotsArray, 21, false)));
        setUserFollowStatus(_is.a(userFollowStatus, 22, false));
        setRoomTheme(_is.a(23, false));
        // Same lazy template, holding a default LiveVideoView, for the list under number 24.
        if (cacheVideos == null) {
            cacheVideos = new ArrayList<>();
            LiveVideoView v = new LiveVideoView();
            cacheVideos.add(v);
        }
        setVideos((ArrayList<LiveVideoView>) (_is.a(cacheVideos, 24, false)));
        setEndLiveTime(_is.a(endLiveTime, 25, false));
        // A single default ScheduleInfo is kept as the template. It goes through b rather than a,
        // unlike the three list fields.
        if (cacheScheduleInfo == null) {
            cacheScheduleInfo = new ScheduleInfo();
        }
        setScheduleInfo((ScheduleInfo) (_is.b(cacheScheduleInfo, 26, false)));
        setCountryCode(_is.a(27, false));
        setLevel(_is.a(level, 28, false));
        setAnchorStatus(_is.a(anchorStatus, 29, false));
    }

    /**
     * Passes each field with its name to a JceDisplayer built on the given builder and level, in
     * the same order as the stream numbers 0 to 29.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(userId, "userId");
        _ds.a(udbUserId, "udbUserId");
        _ds.a(nickName, "nickName");
        _ds.a(roomSort, "roomSort");
        _ds.a(avatarUrl, "avatarUrl");
        _ds.a(followers, "followers");
        _ds.a(liveStatus, "liveStatus");
        _ds.a(alise, "alise");
        _ds.a(authed, "authed");
        _ds.a(lastLiveGame, "lastLiveGame");
        _ds.a(roomType, "roomType");
        _ds.a(businessType, "businessType");
        _ds.a(isPlayback, "isPlayback");
        _ds.a(decorations, "decorations");
        _ds.a(avatarBoxUrl, "avatarBoxUrl");
        _ds.a(royalLevel, "royalLevel");
        _ds.a(templateType, "templateType");
        _ds.a(personalizedId, "personalizedId");
        _ds.a(dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        _ds.a(mStreamPkg, "mStreamPkg");
        _ds.a(popularity, "popularity");
        _ds.a(roomScreenshotsArray, "roomScreenshotsArray");
        _ds.a(userFollowStatus, "userFollowStatus");
        _ds.a(roomTheme, "roomTheme");
        _ds.a(videos, "videos");
        _ds.a(endLiveTime, "endLiveTime");
        _ds.a(scheduleInfo, "scheduleInfo");
        _ds.a(countryCode, "countryCode");
        _ds.a(level, "level");
        _ds.a(anchorStatus, "anchorStatus");
    }

    /**
     * Returns 0, which tells Android that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into a new JceOutputStream and writes the byte array returned by
     * b as a single Parcel entry; flags is not used. createFromParcel must read back exactly this
     * one array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        byte[] buff = output.b();
        dest.writeByteArray(buff);
    }

    /**
     * Returns a fixed dotted name whose prefix differs from the Java package; fullClassName is the
     * one that follows the package path.
     */
    public String className() {
        return "NimoAnalysis.SearchNimoUser";
    }

    /**
     * Matches the package declaration plus the class name, so it must be updated if the class
     * moves to another package.
     */
    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchNimoUser";
    }
}
