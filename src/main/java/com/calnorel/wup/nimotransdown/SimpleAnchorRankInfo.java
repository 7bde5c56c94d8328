/*
 * Holds one ranking entry of ten fields and converts it between Jce streams and Android parcels:
 * two ids, a nickname, an avatar address, a score, a rank, a country code, a live status, a string
 * package and a template type. writeTo and readFrom pair each field with a number from 0 to 9 in
 * declaration order. writeToParcel stores writeTo's output as one byte array, and CREATOR rebuilds
 * an instance from that array through readFrom. equals, hashCode and display cover all ten fields
 * in that same order.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SimpleAnchorRankInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<SimpleAnchorRankInfo> CREATOR = new Parcelable.Creator<SimpleAnchorRankInfo>() {
        public SimpleAnchorRankInfo[] newInfoArray(int size) {
            return new SimpleAnchorRankInfo[size];
        }

        // Reads the single array from writeToParcel, loads it into a new JceInputStream and lets
        // readFrom fill a fresh instance that starts from the constructor defaults.
        public SimpleAnchorRankInfo readInfo(Parcel parcel) {
            byte[] packageByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(packageByte);
            SimpleAnchorRankInfo info = new SimpleAnchorRankInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        public SimpleAnchorRankInfo createFromParcel(Parcel parcel) {
            return readInfo(parcel);
        }

        // Delegates to newInfoArray; every slot starts as null.
        public SimpleAnchorRankInfo[] newArray(int size) {
            return newInfoArray(size);
        }
    };
    public long userId = 0;
    public long udbUserId = 0;
    public String nickName = "";
    public String avatarUrl = "";
    /**
     * The only floating-point field; writeTo passes it with number 4, and equals and hashCode also
     * hand it to JceUtil.a.
     */
    public double score = 0;
    public long rank = 0;
    public String countryCode = "";
    public int liveStatus = 0;
    public String stringPackage = "";
    public int templateType = 0;

    /**
     * Passes each field's initializer back through its setter, so the result holds zeros and empty
     * strings throughout.
     */
    public SimpleAnchorRankInfo() {
        setUserId(userId);
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setAvatarUrl(avatarUrl);
        setScore(score);
        setRank(rank);
        setCountryCode(countryCode);
        setLiveStatus(liveStatus);
        setStringPackage(stringPackage);
        setTemplateType(templateType);
    }

    /**
     * Parameters run in the same order as the numbers 0 to 9 and as the field declarations.
     * Strings are kept as given, null included, and writeTo skips any that are null.
     */
    public SimpleAnchorRankInfo(long userId, long udbUserId, String nickName, String avatarUrl, double score, long rank, String countryCode, int liveStatus, String stringPackage, int templateType) {
        setUserId(userId);
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setAvatarUrl(avatarUrl);
        setScore(score);
        setRank(rank);
        setCountryCode(countryCode);
        setLiveStatus(liveStatus);
        setStringPackage(stringPackage);
        setTemplateType(templateType);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Passes each field and its name to a new JceDisplayer built on sb and indent, in writeTo's
     * order.
     */
    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.a(userId, "userId");
        displayer.a(udbUserId, "udbUserId");
        displayer.a(nickName, "nickName");
        displayer.a(avatarUrl, "avatarUrl");
        displayer.a(score, "score");
        displayer.a(rank, "rank");
        displayer.a(countryCode, "countryCode");
        displayer.a(liveStatus, "liveStatus");
        displayer.a(stringPackage, "stringPackage");
        displayer.a(templateType, "templateType");
    }

    /**
     * Returns false on null or any other runtime class, subclasses included, and true on the same
     * reference. Otherwise it compares the ten fields through JceUtil.a in number order and stops
     * at the first that fails.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        SimpleAnchorRankInfo other = (SimpleAnchorRankInfo) obj;
        if (!JceUtil.a(userId, other.userId)) {
            return false;
        }
        if (!JceUtil.a(udbUserId, other.udbUserId)) {
            return false;
        }
        if (!JceUtil.a(nickName, other.nickName)) {
            return false;
        }
        if (!JceUtil.a(avatarUrl, other.avatarUrl)) {
            return false;
        }
        if (!JceUtil.a(score, other.score)) {
            return false;
        }
        if (!JceUtil.a(rank, other.rank)) {
            return false;
        }
        if (!JceUtil.a(countryCode, other.countryCode)) {
            return false;
        }
        if (!JceUtil.a(liveStatus, other.liveStatus)) {
            return false;
        }
        if (!JceUtil.a(stringPackage, other.stringPackage)) {
            return false;
        }
        if (!JceUtil.a(templateType, other.templateType)) {
            return false;
        }
        return true;
    }

    /**
     * Uses one int per field for the same ten fields as equals, combined by Arrays.hashCode as
     * 31*result+element from a start of 1. For example, [1, 1] gives 31*(31+1)+1 = 993. Swapping
     * two entries changes the hash, so keep the order in step with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(userId),
                JceUtil.a(udbUserId),
                JceUtil.a(nickName),
                JceUtil.a(avatarUrl),
                JceUtil.a(score),
                JceUtil.a(rank),
                JceUtil.a(countryCode),
                JceUtil.a(liveStatus),
                JceUtil.a(stringPackage),
                JceUtil.a(templateType)
        });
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getStringPackage() {
        return stringPackage;
    }

    public void setStringPackage(String stringPackage) {
        this.stringPackage = stringPackage;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * Uses the same numbers as writeTo, 0 to 9. The numeric fields pass their current value, the
     * number and false; the four strings pass only the number and false. Each result is stored
     * through its setter.
     */
    public void readFrom(JceInputStream jce) {
        setUserId(jce.a(userId, 0, false));
        setUdbUserId(jce.a(udbUserId, 1, false));
        setNickName(jce.a(2, false));
        setAvatarUrl(jce.a(3, false));
        setScore(jce.a(score, 4, false));
        setRank(jce.a(rank, 5, false));
        setCountryCode(jce.a(6, false));
        setLiveStatus(jce.a(liveStatus, 7, false));
        setStringPackage(jce.a(8, false));
        setTemplateType(jce.a(templateType, 9, false));
    }

    /**
     * The six numeric fields are always passed. nickName, avatarUrl, countryCode and stringPackage
     * are passed only when non-null, so a null string is left out rather than sent as empty.
     */
    public void writeTo(JceOutputStream jce) {
        jce.a(userId, 0);
        jce.a(udbUserId, 1);
        if (nickName != null) {
            jce.c(nickName, 2);
        }
        if (avatarUrl != null) {
            jce.c(avatarUrl, 3);
        }
        jce.a(score, 4);
        jce.a(rank, 5);
        if (countryCode != null) {
            jce.c(countryCode, 6);
        }
        jce.a(liveStatus, 7);
        if (stringPackage != null) {
            jce.c(stringPackage, 8);
        }
        jce.a(templateType, 9);
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException; callers must allow for that
     * before casting.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    /**
     * This dotted name is separate from the Java class name that fullClassName returns.
     */
    public String className() {
        return "Nimo.SimpleAnchorRankInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.SimpleAnchorRankInfo";
    }

    /**
     * Each call fills a new JceOutputStream through writeTo and writes the array from b() as one
     * byte array. flags is not used, and CREATOR reverses the step with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] arrayOfByte = jceOutputStream.b();
        parcel.writeByteArray(arrayOfByte);
    }
}
