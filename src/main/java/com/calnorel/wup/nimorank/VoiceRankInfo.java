/*
 * Holds eight fields (userId, udbUserId, nickName, avatarUrl, score, rank, countryCode,
 * rankStatus) and carries them through the JCE binary form and Android Parcels. Its first seven
 * fields use the same numbers 0 to 6 as UserRankInfo, but rankStatus is number 7 here, where
 * UserRankInfo puts liveStatus at 7 and rankStatus at 9, so bytes from one class do not decode as
 * the other. writeToParcel wraps the writeTo output in one byte array, and CREATOR reverses it
 * through readFrom. It has no nested structs, so it keeps no static prototypes.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRankInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * createFromParcel and newArray forward to decodeFromParcel and createArray, which do the
     * actual work.
     */
    public static final Creator<VoiceRankInfo> CREATOR = new Creator<VoiceRankInfo>() {
        public VoiceRankInfo createFromParcel(Parcel parcel) {
            return (VoiceRankInfo) decodeFromParcel(parcel);
        }

        public VoiceRankInfo[] newArray(int size) {
            return createArray(size);
        }

        // The parcel must hold the byte array written by this class's writeToParcel; it is given
        // to the stream before readFrom fills a fresh instance.
        public VoiceRankInfo decodeFromParcel(Parcel parcel) {
            JceInputStream _jis = new JceInputStream();
            _jis.a(parcel.createByteArray());
            VoiceRankInfo _jce = new VoiceRankInfo();
            _jce.readFrom(_jis);
            return _jce;
        }

        public VoiceRankInfo[] createArray(int size) {
            return new VoiceRankInfo[size];
        }
    };
    /**
     * Defaults are 0 for numbers and empty for the three strings, so a fresh instance writes every
     * number from 0 to 7.
     */
    public long userId = 0;
    public long udbUserId = 0;
    public String nickName = "";
    public String avatarUrl = "";
    public double score = 0.0D;
    public long rank = 0;
    public String countryCode = "";
    public int rankStatus = 0;

    /**
     * Initialisers have already run, so these setter calls re-store the defaults, giving the same
     * values as the eight-argument constructor called with zeros and empty strings.
     */
    public VoiceRankInfo() {
        setUserId(0L);
        setUdbUserId(this.udbUserId);
        setNickName(this.nickName);
        setAvatarUrl(this.avatarUrl);
        setScore(this.score);
        setRank(this.rank);
        setCountryCode(this.countryCode);
        setRankStatus(this.rankStatus);
    }

    /**
     * Stores each argument through its setter unchecked; null strings are accepted and later
     * skipped by writeTo.
     */
    public VoiceRankInfo(long userId, long udbUserId, String nickName, String avatarUrl, double score, long rank, String countryCode, int rankStatus) {
        setUserId(userId);
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setAvatarUrl(avatarUrl);
        setScore(score);
        setRank(rank);
        setCountryCode(countryCode);
        setRankStatus(rankStatus);
    }

    public String className() {
        return "NimoRank.VoiceRankInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.VoiceRankInfo";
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

    public int getRankStatus() {
        return this.rankStatus;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    /**
     * Requires the exact same runtime class, then compares the eight fields in order and stops at
     * the first mismatch; any field added here must also go into hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        VoiceRankInfo that = (VoiceRankInfo) o;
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
        if (!JceUtil.a(this.rankStatus, that.rankStatus)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode multiplies the first of these eight entries by 31 to the seventh power and
     * the last by 1, wrapping in int arithmetic, so reordering the entries changes every hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.userId), JceUtil.a(this.udbUserId), JceUtil.a(this.nickName),
                JceUtil.a(this.avatarUrl), JceUtil.a(this.score), JceUtil.a(this.rank), JceUtil.a(this.countryCode),
                JceUtil.a(this.rankStatus)});
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Numbers 0 to 7 follow declaration order and must match readFrom; the three strings are
     * written only when non-null, and the five primitive fields are written every time.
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
        _os.a(this.rankStatus, 7);
    }

    /**
     * Reads by the same numbers as writeTo; primitive reads pass the current field value with the
     * number, and every result goes through the setter.
     */
    public void readFrom(JceInputStream _is) {
        setUserId(_is.a(this.userId, 0, false));
        setUdbUserId(_is.a(this.udbUserId, 1, false));
        setNickName(_is.a(2, false));
        setAvatarUrl(_is.a(3, false));
        setScore(_is.a(this.score, 4, false));
        setRank(_is.a(this.rank, 5, false));
        setCountryCode(_is.a(6, false));
        setRankStatus(_is.a(this.rankStatus, 7, false));
    }

    /**
     * Lists all eight fields with their names, in writeTo order, through a JceDisplayer built on
     * the given builder and level.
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
        _disp.a(this.rankStatus, "rankStatus");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The bytes from writeTo travel as one array that decodeFromParcel reads back; flags is
     * ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.b());

    }
}
