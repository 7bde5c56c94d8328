/*
 * A request record of eight fields: three longs (room id, user id, game type), country and
 * language strings, an int lcid, a request source string and a nested BaseParam. writeTo emits
 * them under numbers 0 to 7 in declaration order. It always writes the four primitives and writes
 * the four references only when non-null, and readFrom reads them back in the same order and under
 * the same numbers. A static BaseParam shared across instances is created on the first read and
 * handed to the read call for the last field. Parceling stores the writeTo output as one byte
 * array, and CREATOR rebuilds a new instance from it with readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchRecommendReq extends JceStruct implements Parcelable, Cloneable {
    public long currentRoomId = 0;
    public long udbUserId = 0;
    public long gameType = 0;
    public String countryCode = "";
    public String language = "";
    public int lcid = 0;
    public String requestSource = "";
    public BaseParam baseParam = null;

    /**
     * Each setter only assigns, so a default instance has zero numbers, empty strings and a null
     * baseParam.
     */
    public MatchRecommendReq() {
        setCurrentRoomId(this.currentRoomId);
        setUdbUserId(this.udbUserId);
        setGameType(this.gameType);
        setCountryCode(this.countryCode);
        setLanguage(this.language);
        setLcid(this.lcid);
        setRequestSource(this.requestSource);
        setBaseParam(this.baseParam);
    }

    /**
     * Values are stored unchecked; a null string or baseParam is later omitted by writeTo rather
     * than written.
     */
    public MatchRecommendReq(long currentRoomId, long udbUserId, long gameType, String countryCode, String language, int lcid, String requestSource, BaseParam baseParam) {
        setCurrentRoomId(currentRoomId);
        setUdbUserId(udbUserId);
        setGameType(gameType);
        setCountryCode(countryCode);
        setLanguage(language);
        setLcid(lcid);
        setRequestSource(requestSource);
        setBaseParam(baseParam);
    }

    public long getCurrentRoomId() {
        return this.currentRoomId;
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getGameType() {
        return this.gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getRequestSource() {
        return this.requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchRecommendReq matchRecommendReq = (MatchRecommendReq) o;
        // Eight fields are compared in declaration order after the exact-class check, and the
        // first mismatch ends evaluation.
        return JceUtil.a(this.currentRoomId, matchRecommendReq.currentRoomId) && JceUtil.a(this.udbUserId, matchRecommendReq.udbUserId) && JceUtil.a(this.gameType, matchRecommendReq.gameType) && JceUtil.a(this.countryCode, matchRecommendReq.countryCode) && JceUtil.a(this.language, matchRecommendReq.language) && JceUtil.a(this.lcid, matchRecommendReq.lcid) && JceUtil.a(this.requestSource, matchRecommendReq.requestSource) && JceUtil.a(this.baseParam, matchRecommendReq.baseParam);
    }

    public int hashCode() {
        // The order of the eight entries matters to Arrays.hashCode, so it must follow the same
        // field order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.currentRoomId), JceUtil.a(this.udbUserId), JceUtil.a(this.gameType), JceUtil.a(this.countryCode), JceUtil.a(this.language), JceUtil.a(this.lcid), JceUtil.a(this.requestSource), JceUtil.a(this.baseParam)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Numbers 0 to 7 follow field declaration order, and readFrom uses the same numbers, so any
     * field added later must appear in both methods under one shared, unused number.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.currentRoomId, 0);
        jceOutputStream.a(this.udbUserId, 1);
        jceOutputStream.a(this.gameType, 2);
        if (this.countryCode != null) {
            jceOutputStream.c(this.countryCode, 3);
        }
        if (this.language != null) {
            jceOutputStream.c(this.language, 4);
        }
        jceOutputStream.a(this.lcid, 5);
        if (this.requestSource != null) {
            jceOutputStream.c(this.requestSource, 6);
        }
        // baseParam is the last field written, at number 7, and only when it is set.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 7);
        }
    }

    public static final Parcelable.Creator<MatchRecommendReq> CREATOR = new Parcelable.Creator<MatchRecommendReq>() {
        // Expects the parcel to hold the byte array written by writeToParcel, which is decoded
        // into a fresh default instance.
        public MatchRecommendReq decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            MatchRecommendReq req = new MatchRecommendReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public MatchRecommendReq createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public MatchRecommendReq[] newArray(int i) {
            return newTypedArray(i);
        }

        public MatchRecommendReq[] newTypedArray(int i) {
            return new MatchRecommendReq[i];
        }
    };

    /**
     * This is separate from the field of the same name in MatchBannerViewReq; this one is shared
     * by all MatchRecommendReq instances and created lazily in readFrom.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value with its number; for a new instance
        // from CREATOR these values are 0.
        setCurrentRoomId(jceInputStream.a(this.currentRoomId, 0, false));
        setUdbUserId(jceInputStream.a(this.udbUserId, 1, false));
        setGameType(jceInputStream.a(this.gameType, 2, false));
        setCountryCode(jceInputStream.a(3, false));
        setLanguage(jceInputStream.a(4, false));
        setLcid(jceInputStream.a(this.lcid, 5, false));
        setRequestSource(jceInputStream.a(6, false));
        // The cache is built here, after the seven plain fields are read, and only on the first
        // call that finds it null.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 7, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.currentRoomId, "currentRoomId");
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.gameType, "gameType");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.requestSource, "requestSource");
        jceDisplayer.a(this.baseParam, "baseParam");
    }

    /**
     * Encodes through writeTo into a new stream and writes its bytes as one array; the flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * A namespaced name with a NimoBuss prefix, unlike the Java path returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.MatchRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchRecommendReq";
    }

    public int describeContents() {
        return 0;
    }
}
