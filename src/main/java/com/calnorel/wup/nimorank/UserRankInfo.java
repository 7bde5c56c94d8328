/*
 * Holds sixteen fields (userId, udbUserId, nickName, avatarUrl, score, rank, countryCode,
 * liveStatus, contributors, rankStatus, gender, avatarBoxUrl, dynamicAvatarBoxUrl, userLevelInfo,
 * royalLevel, fanCard) and carries them through the JCE binary form and Android Parcels. writeTo
 * and readFrom walk the fields in declaration order, each with its own number from 0 to 15, so the
 * two methods have to stay in step. writeToParcel wraps the writeTo output in one byte array, and
 * CREATOR reverses that through readFrom on a fresh instance. readFrom keeps three static
 * prototypes that are built on first use and shared by every instance. equals, hashCode and
 * display cover the same sixteen fields.
 */
package com.calnorel.wup.nimorank;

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
 * Every field is public and also has a plain getter and setter, and both constructors and readFrom
 * assign fields only through those setters, so logic added to a setter reaches every path that
 * fills an instance.
 */
public class UserRankInfo extends JceStruct implements Parcelable, Cloneable {
    // Prototype instances that tell the JCE reader which types to decode
    static FanCard cache_fanCard;
    /**
     * Static, so one list is shared by every instance and every readFrom call.
     */
    static ArrayList<SimpleUserRankInfo> cache_contributors;
    /**
     * Static and shared in the same way, built on the first readFrom and reused afterwards.
     */
    static UserLevelObject cache_userLevelInfo;
    /**
     * Android rebuilds instances through this object: createFromParcel forwards to
     * decodeFromParcel and newArray to createArray, so the decoding lives in one place.
     */
    public static final Creator<UserRankInfo> CREATOR = new Creator<UserRankInfo>() {
        public UserRankInfo createFromParcel(Parcel parcel) {
            return (UserRankInfo) decodeFromParcel(parcel);
        }

        public UserRankInfo[] newArray(int size) {
            return createArray(size);
        }

        // Takes the single byte array written by writeToParcel and hands it to a new
        // JceInputStream before readFrom runs on a fresh instance; the bytes must come from this
        // same class, or the field numbers will not line up.
        public UserRankInfo decodeFromParcel(Parcel parcel) {
            JceInputStream _jis = new JceInputStream();
            _jis.a(parcel.createByteArray());
            UserRankInfo _jce = new UserRankInfo();
            _jce.readFrom(_jis);
            return _jce;
        }

        public UserRankInfo[] createArray(int size) {
            return new UserRankInfo[size];
        }
    };
    /**
     * Defaults are 0 for numbers, empty for the five strings and null for contributors,
     * userLevelInfo and fanCard; since writeTo skips null references, a fresh instance writes its
     * empty strings but none of those three values.
     */
    public long userId = 0;
    public long udbUserId = 0;
    public String nickName = "";
    public String avatarUrl = "";
    public double score = 0.0D;
    public long rank = 0;
    public String countryCode = "";
    public int liveStatus = 0;
    public ArrayList<SimpleUserRankInfo> contributors = null;
    public int rankStatus = 0;
    public int gender = 0;
    public String avatarBoxUrl = "";
    public String dynamicAvatarBoxUrl = "";
    /**
     *            等级信息
     */
    public UserLevelObject userLevelInfo = null;
    public int royalLevel = 0;
    public FanCard fanCard = null;

    /**
     * The field initialisers have already run, so each setter stores the value the field already
     * holds, leaving the same values as new UserRankInfo(0, 0, "", "", 0.0, 0, "", 0, null, 0, 0,
     * "", "", null, 0, null).
     */
    public UserRankInfo() {
        setUserId(0L);
        setUdbUserId(this.udbUserId);
        setNickName(this.nickName);
        setAvatarUrl(this.avatarUrl);
        setScore(this.score);
        setRank(this.rank);
        setCountryCode(this.countryCode);
        setLiveStatus(this.liveStatus);
        setContributors(this.contributors);
        setRankStatus(this.rankStatus);
        setGender(this.gender);
        setAvatarBoxUrl(this.avatarBoxUrl);
        setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
        setUserLevelInfo(this.userLevelInfo);
        setRoyalLevel(this.royalLevel);
        setFanCard(this.fanCard);
    }

    /**
     * Stores every argument through its setter with no checks; a null string or nested object
     * passed here is later left out by writeTo instead of causing a failure.
     */
    public UserRankInfo(long userId, long udbUserId, String nickName, String avatarUrl, double score, long rank, String countryCode, int liveStatus, ArrayList<SimpleUserRankInfo> contributors, int rankStatus, int gender, String avatarBoxUrl, String dynamicAvatarBoxUrl, UserLevelObject userLevelInfo, int royalLevel, FanCard fanCard) {
        setUserId(userId);
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setAvatarUrl(avatarUrl);
        setScore(score);
        setRank(rank);
        setCountryCode(countryCode);
        setLiveStatus(liveStatus);
        setContributors(contributors);
        setRankStatus(rankStatus);
        setGender(gender);
        setAvatarBoxUrl(avatarBoxUrl);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setUserLevelInfo(userLevelInfo);
        setRoyalLevel(royalLevel);
        setFanCard(fanCard);
    }

    public String className() {
        return "NimoRank.UserRankInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.UserRankInfo";
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public double getScore() {
        return this.score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getRank() {
        return this.rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getLiveStatus() {
        return this.liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public ArrayList<SimpleUserRankInfo> getContributors() {
        return this.contributors;
    }

    public void setContributors(ArrayList<SimpleUserRankInfo> contributors) {
        this.contributors = contributors;
    }

    public int getRankStatus() {
        return this.rankStatus;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatarBoxUrl() {
        return this.avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public String getDynamicAvatarBoxUrl() {
        return this.dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public UserLevelObject getUserLevelInfo() {
        return this.userLevelInfo;
    }

    public void setUserLevelInfo(UserLevelObject userLevelInfo) {
        this.userLevelInfo = userLevelInfo;
    }

    public int getRoyalLevel() {
        return this.royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public FanCard getFanCard() {
        return this.fanCard;
    }

    public void setFanCard(FanCard fanCard) {
        this.fanCard = fanCard;
    }

    /**
     * Equal only when the runtime classes are identical, so a subclass instance never equals a
     * UserRankInfo; the fields are then compared in declaration order, and the first mismatch
     * returns false. A new field has to be added here, in hashCode, writeTo, readFrom and display
     * together.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserRankInfo that = (UserRankInfo) o;
        if (!JceUtil.a(this.userId, that.userId)) {
            return false;
        }
        if (!JceUtil.a(this.udbUserId, that.udbUserId)) {
            return false;
        }
        if (!JceUtil.a(this.nickName, that.nickName)) {
            return false;
        }
        if (!JceUtil.a(this.avatarUrl, that.avatarUrl)) {
            return false;
        }
        if (!JceUtil.a(this.score, that.score)) {
            return false;
        }
        if (!JceUtil.a(this.rank, that.rank)) {
            return false;
        }
        if (!JceUtil.a(this.countryCode, that.countryCode)) {
            return false;
        }
        if (!JceUtil.a(this.liveStatus, that.liveStatus)) {
            return false;
        }
        if (!JceUtil.a(this.contributors, that.contributors)) {
            return false;
        }
        if (!JceUtil.a(this.rankStatus, that.rankStatus)) {
            return false;
        }
        if (!JceUtil.a(this.gender, that.gender)) {
            return false;
        }
        if (!JceUtil.a(this.avatarBoxUrl, that.avatarBoxUrl)) {
            return false;
        }
        if (!JceUtil.a(this.dynamicAvatarBoxUrl, that.dynamicAvatarBoxUrl)) {
            return false;
        }
        if (!JceUtil.a(this.userLevelInfo, that.userLevelInfo)) {
            return false;
        }
        if (!JceUtil.a(this.royalLevel, that.royalLevel)) {
            return false;
        }
        if (!JceUtil.a(this.fanCard, that.fanCard)) {
            return false;
        }
        return true;
    }

    /**
     * Passes one int per field, in the same order as equals, to Arrays.hashCode, which starts at 1
     * and folds each entry as 31 * result + value; for two entries 5 and 7 that gives (31 * 1 + 5)
     * * 31 + 7 = 1123, so the result depends on field order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.userId), JceUtil.a(this.udbUserId), JceUtil.a(this.nickName),
                JceUtil.a(this.avatarUrl), JceUtil.a(this.score), JceUtil.a(this.rank), JceUtil.a(this.countryCode),
                JceUtil.a(this.liveStatus), JceUtil.a(this.contributors), JceUtil.a(this.rankStatus),
                JceUtil.a(this.gender), JceUtil.a(this.avatarBoxUrl), JceUtil.a(this.dynamicAvatarBoxUrl),
                JceUtil.a(this.userLevelInfo), JceUtil.a(this.royalLevel), JceUtil.a(this.fanCard)});
    }

    /**
     * If the superclass refuses with CloneNotSupportedException, the caller receives null rather
     * than an exception, so the result has to be checked.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Primitive fields are written every time; the five strings, contributors, userLevelInfo and
     * fanCard are written only when non-null, so a null there leaves its number out of the output
     * entirely.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.userId, 0);
        _os.a(this.udbUserId, 1);
        if (this.nickName != null) {
            _os.c(this.nickName, 2);
        }
        if (this.avatarUrl != null) {
            _os.c(this.avatarUrl, 3);
        }
        _os.a(this.score, 4);
        _os.a(this.rank, 5);
        if (this.countryCode != null) {
            _os.c(this.countryCode, 6);
        }
        _os.a(this.liveStatus, 7);
        if (this.contributors != null) {
            _os.a(this.contributors, 8);
        }
        _os.a(this.rankStatus, 9);
        _os.a(this.gender, 10);
        if (this.avatarBoxUrl != null) {
            _os.c(this.avatarBoxUrl, 11);
        }
        if (this.dynamicAvatarBoxUrl != null) {
            _os.c(this.dynamicAvatarBoxUrl, 12);
        }
        if (this.userLevelInfo != null) {
            _os.a(this.userLevelInfo, 13);
        }
        _os.a(this.royalLevel, 14);
        if (this.fanCard != null) {
            _os.a(this.fanCard, 15);
        }
    }

    /**
     * Reads the fields by the same numbers that writeTo uses. Primitive reads pass the field's
     * current value along with its number, string reads pass only the number, and every result
     * goes through the matching setter.
     */
    public void readFrom(JceInputStream _is) {
        setUserId(_is.a(this.userId, 0, false));
        setUdbUserId(_is.a(this.udbUserId, 1, false));
        setNickName(_is.a(2, false));
        setAvatarUrl(_is.a(3, false));
        setScore(_is.a(this.score, 4, false));
        setRank(_is.a(this.rank, 5, false));
        setCountryCode(_is.a(6, false));
        setLiveStatus(_is.a(this.liveStatus, 7, false));
        // First call only: builds the shared contributors prototype as a list holding one new
        // SimpleUserRankInfo, which later calls reuse unchanged.
        if (cache_contributors == null) {
            cache_contributors = new ArrayList<SimpleUserRankInfo>();
            SimpleUserRankInfo tmp_jceStruct = new SimpleUserRankInfo();
            cache_contributors.add(tmp_jceStruct);
        }
        setContributors((ArrayList) _is.a(cache_contributors, 8, false));
        setRankStatus(_is.a(this.rankStatus, 9, false));
        setGender(_is.a(this.gender, 10, false));
        setAvatarBoxUrl(_is.a(11, false));
        setDynamicAvatarBoxUrl(_is.a(12, false));
        // Same one-time construction for the UserLevelObject prototype; the decoded value is cast
        // and then passed to the setter.
        if (cache_userLevelInfo == null) {
            cache_userLevelInfo = new UserLevelObject();
        }
        setUserLevelInfo((UserLevelObject) _is.b(cache_userLevelInfo, 13, false));
        setRoyalLevel(_is.a(this.royalLevel, 14, false));
        // The third and last static prototype, built lazily in the same way.
        if (cache_fanCard == null) {
            cache_fanCard = new FanCard();
        }
        setFanCard((FanCard) _is.b(cache_fanCard, 15, false));
    }

    /**
     * Hands every field, with its name, to a JceDisplayer wrapped around the given builder and
     * level, in the same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.a(this.userId, "userId");
        _disp.a(this.udbUserId, "udbUserId");
        _disp.a(this.nickName, "nickName");
        _disp.a(this.avatarUrl, "avatarUrl");
        _disp.a(this.score, "score");
        _disp.a(this.rank, "rank");
        _disp.a(this.countryCode, "countryCode");
        _disp.a(this.liveStatus, "liveStatus");
        _disp.a(this.contributors, "contributors");
        _disp.a(this.rankStatus, "rankStatus");
        _disp.a(this.gender, "gender");
        _disp.a(this.avatarBoxUrl, "avatarBoxUrl");
        _disp.a(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        _disp.a(this.userLevelInfo, "userLevelInfo");
        _disp.a(this.royalLevel, "royalLevel");
        _disp.a(this.fanCard, "fanCard");
    }

    /**
     * 0 tells Android the parcel carries no file descriptors; the data is a single byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into a new JceOutputStream and writes the bytes as one array,
     * which decodeFromParcel reads back with createByteArray; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.b());

    }
}
