/*
 * Holds six request fields (a UserId named user, rankTimeType, rankType, pageId, pageLimit and
 * anchorId) and carries them through the JCE binary form and Android Parcels. writeTo and readFrom
 * use the numbers 0 to 5 in field order, so the two must stay in step. user is the only reference
 * field: writeTo skips it when null, and readFrom decodes it through a static UserId prototype
 * built on the first call. equals, hashCode and display cover the same six fields.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class VoiceRankReq extends JceStruct implements Parcelable, Cloneable {
    // Prototype instance that tells the JCE reader which type to decode
    static UserId cache_user;
    /**
     * createFromParcel and newArray forward to decodeFromParcel and createArray.
     */
    public static final Creator<VoiceRankReq> CREATOR = new Creator<VoiceRankReq>() {
        public VoiceRankReq createFromParcel(Parcel parcel) {
            return (VoiceRankReq) decodeFromParcel(parcel);
        }

        public VoiceRankReq[] newArray(int size) {
            return createArray(size);
        }

        // The parcel's byte array has to be the output of this class's writeToParcel, because
        // readFrom expects the numbers 0 to 5 it wrote.
        public VoiceRankReq decodeFromParcel(Parcel parcel) {
            JceInputStream _jis = new JceInputStream();
            _jis.a(parcel.createByteArray());
            VoiceRankReq _jce = new VoiceRankReq();
            _jce.readFrom(_jis);
            return _jce;
        }

        public VoiceRankReq[] createArray(int size) {
            return new VoiceRankReq[size];
        }
    };
    /**
     * user starts as null and every int and long starts at 0, so a default request writes only
     * numbers 1 to 5.
     */
    public UserId user = null;
    public int rankTimeType = 0;
    public int rankType = 0;
    public int pageId = 0;
    public int pageLimit = 0;
    public long anchorId = 0;

    /**
     * Explicitly sets user to null, and the other setters re-store their initial values.
     */
    public VoiceRankReq() {
        setUser(null);
        setRankTimeType(this.rankTimeType);
        setRankType(this.rankType);
        setPageId(this.pageId);
        setPageLimit(this.pageLimit);
        setAnchorId(this.anchorId);
    }

    /**
     * Accepts a null user, which writeTo then leaves out of the output.
     */
    public VoiceRankReq(UserId user, int rankTimeType, int rankType, int pageId, int pageLimit, long anchorId) {
        setUser(user);
        setRankTimeType(rankTimeType);
        setRankType(rankType);
        setPageId(pageId);
        setPageLimit(pageLimit);
        setAnchorId(anchorId);
    }

    public String className() {
        return "NimoRank.VoiceRankReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.VoiceRankReq";
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public int getRankTimeType() {
        return this.rankTimeType;
    }

    public void setRankTimeType(int rankTimeType) {
        this.rankTimeType = rankTimeType;
    }

    public int getRankType() {
        return this.rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public int getPageId() {
        return this.pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getPageLimit() {
        return this.pageLimit;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * Requires the exact same runtime class, then compares user first and the five numbers after
     * it, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        VoiceRankReq that = (VoiceRankReq) o;
        if (!JceUtil.a(this.user, that.user)) {
            return false;
        }
        if (!JceUtil.a(this.rankTimeType, that.rankTimeType)) {
            return false;
        }
        if (!JceUtil.a(this.rankType, that.rankType)) {
            return false;
        }
        if (!JceUtil.a(this.pageId, that.pageId)) {
            return false;
        }
        if (!JceUtil.a(this.pageLimit, that.pageLimit)) {
            return false;
        }
        if (!JceUtil.a(this.anchorId, that.anchorId)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same six fields as equals, in the same order; with six entries, Arrays.hashCode
     * weights the first by 31 to the fifth power, which is 28629151.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.rankTimeType), JceUtil.a(this.rankType),
                JceUtil.a(this.pageId), JceUtil.a(this.pageLimit), JceUtil.a(this.anchorId)});
    }

    /**
     * Gives null rather than an exception when the superclass clone fails.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Only user is guarded for null; the five numeric fields are written every time.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.a(this.user, 0);
        }
        _os.a(this.rankTimeType, 1);
        _os.a(this.rankType, 2);
        _os.a(this.pageId, 3);
        _os.a(this.pageLimit, 4);
        _os.a(this.anchorId, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Built on the first readFrom and then shared by every instance, as the prototype for
        // decoding number 0.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 0, false));
        setRankTimeType(_is.a(this.rankTimeType, 1, false));
        setRankType(_is.a(this.rankType, 2, false));
        setPageId(_is.a(this.pageId, 3, false));
        setPageLimit(_is.a(this.pageLimit, 4, false));
        setAnchorId(_is.a(this.anchorId, 5, false));
    }

    /**
     * Names each field in writeTo order for the JceDisplayer built on the given builder and level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.a(this.user, "user");
        _disp.a(this.rankTimeType, "rankTimeType");
        _disp.a(this.rankType, "rankType");
        _disp.a(this.pageId, "pageId");
        _disp.a(this.pageLimit, "pageLimit");
        _disp.a(this.anchorId, "anchorId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the writeTo output as a single byte array for decodeFromParcel to read; flags is not
     * used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.b());

    }
}
