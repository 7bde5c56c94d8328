/*
 * Holds six numeric pool values, a status, a remaining time, two scores and two prizes, and
 * converts them to and from Jce streams and Android Parcels. writeTo passes the fields with
 * indices 0 to 5 in declaration order and readFrom reads the same indices back, so an index must
 * match in both methods. Every field is primitive, so unlike the nested struct fields elsewhere
 * nothing is ever skipped on output. Parcel support wraps the Jce form, carrying the whole struct
 * as one byte array.
 */
package com.calnorel.wup.fortunegiftstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 奖池信息
 */
public class SuperFortunePoolInfo extends JceStruct implements Parcelable, Cloneable {
    /** 当前奖池状态 */
    public int iStatus = 0;

    /** 剩余时间 */
    public int iRemainTime = 0;

    /** 当前奖池分值 */
    public long lScore = 0L;

    /** 下轮奖池分值 */
    public long lNextScore = 0L;

    /** 发送者奖金 */
    public long lSenderPrize = 0L;

    /** 主播奖金 */
    public long lAnchorPrize = 0L;

    /**
     * Each setter is given the field's own initializer value, so a default instance holds 0 for
     * every field.
     */
    public SuperFortunePoolInfo() {
        setIStatus(iStatus);
        setIRemainTime(iRemainTime);
        setLScore(lScore);
        setLNextScore(lNextScore);
        setLSenderPrize(lSenderPrize);
        setLAnchorPrize(lAnchorPrize);
    }

    /**
     * Arguments follow field order, which is also the order of the Jce indices 0 to 5.
     */
    public SuperFortunePoolInfo(int iStatus, int iRemainTime, long lScore, long lNextScore, long lSenderPrize, long lAnchorPrize) {
        setIStatus(iStatus);
        setIRemainTime(iRemainTime);
        setLScore(lScore);
        setLNextScore(lNextScore);
        setLSenderPrize(lSenderPrize);
        setLAnchorPrize(lAnchorPrize);
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIRemainTime() {
        return iRemainTime;
    }

    public void setIRemainTime(int iRemainTime) {
        this.iRemainTime = iRemainTime;
    }

    public long getLScore() {
        return lScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public long getLNextScore() {
        return lNextScore;
    }

    public void setLNextScore(long lNextScore) {
        this.lNextScore = lNextScore;
    }

    public long getLSenderPrize() {
        return lSenderPrize;
    }

    public void setLSenderPrize(long lSenderPrize) {
        this.lSenderPrize = lSenderPrize;
    }

    public long getLAnchorPrize() {
        return lAnchorPrize;
    }

    public void setLAnchorPrize(long lAnchorPrize) {
        this.lAnchorPrize = lAnchorPrize;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        // The getClass check makes instances of any subclass unequal to this class, even with
        // identical fields.
        if (o == null || getClass() != o.getClass())
            return false;

        SuperFortunePoolInfo t = (SuperFortunePoolInfo) o;

        return (JceUtil.a(iStatus, t.iStatus)
                && JceUtil.a(iRemainTime, t.iRemainTime)
                && JceUtil.a(lScore, t.lScore)
                && JceUtil.a(lNextScore, t.lNextScore)
                && JceUtil.a(lSenderPrize, t.lSenderPrize)
                && JceUtil.a(lAnchorPrize, t.lAnchorPrize));
    }

    public int hashCode() {
        // The six per-field hashes are combined by Arrays.hashCode in field order; keep this list
        // in step with the fields compared in equals.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iStatus),
                JceUtil.a(iRemainTime),
                JceUtil.a(lScore),
                JceUtil.a(lNextScore),
                JceUtil.a(lSenderPrize),
                JceUtil.a(lAnchorPrize)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // There's no way
        }
        // Null is returned only if super.clone throws CloneNotSupportedException.
        return o;
    }

    public String className() {
        return "Nimo.SuperFortunePoolInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.fortunegiftstruct.SuperFortunePoolInfo";
    }

    /**
     * All six values are written unconditionally, zeros included, so the output always carries
     * indices 0 through 5.
     */
    public void writeTo(JceOutputStream os) {
        os.a(iStatus, 0);

        os.a(iRemainTime, 1);

        os.a(lScore, 2);

        os.a(lNextScore, 3);

        os.a(lSenderPrize, 4);

        os.a(lAnchorPrize, 5);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.a(iStatus, "iStatus");

        _os.a(iRemainTime, "iRemainTime");

        _os.a(lScore, "lScore");

        _os.a(lNextScore, "lNextScore");

        _os.a(lSenderPrize, "lSenderPrize");

        _os.a(lAnchorPrize, "lAnchorPrize");
    }

    public void readFrom(JceInputStream is) {
        // Each field's current value goes in as the first argument together with its index;
        // indices are read in the same ascending order writeTo used.
        setIStatus(is.a(iStatus, 0, false));

        setIRemainTime(is.a(iRemainTime, 1, false));

        setLScore(is.a(lScore, 2, false));

        setLNextScore(is.a(lNextScore, 3, false));

        setLSenderPrize(is.a(lSenderPrize, 4, false));

        setLAnchorPrize(is.a(lAnchorPrize, 5, false));
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR field by name to rebuild
     * instances from a Parcel.
     */
    public static final Creator<SuperFortunePoolInfo> CREATOR = new Creator<SuperFortunePoolInfo>() {
        @Override
        public SuperFortunePoolInfo createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        @Override
        public SuperFortunePoolInfo[] newArray(int size) {
            return createArray(size);
        }

        // Mirrors writeToParcel: one byte array is read from the parcel and decoded into a new
        // default instance through readFrom.
        public SuperFortunePoolInfo decodeFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(data);
            SuperFortunePoolInfo r = new SuperFortunePoolInfo();
            r.readFrom(bis);
            return r;
        }

        public SuperFortunePoolInfo[] createArray(int size) {
            return new SuperFortunePoolInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // The parcel gets the stream's bytes after writeTo, so decodeFromParcel can read them back
        // as one array.
        dest.writeByteArray(bos.b());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

}
