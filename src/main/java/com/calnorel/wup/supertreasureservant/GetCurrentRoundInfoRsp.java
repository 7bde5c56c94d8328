/*
 * Carries a reply made of an int iCode, a string sErrMsg and an optional RoundGiftInfo, and
 * converts it to and from a JCE stream and an Android Parcel. writeTo passes the three fields with
 * the numbers 0, 1 and 2 in that order, and readFrom reads them back with the same numbers. The
 * Parcel path wraps the output of writeTo as one byte array, and CREATOR feeds it back through
 * readFrom. The static cache_tRoundInfo is created on the first readFrom and then shared by all
 * instances.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取pid主播当前轮次信息返回
 */
public class GetCurrentRoundInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Parcel decoding goes through readFrom, so any field added to writeTo must also be read
     * there, with the same number, to survive a Parcel round trip.
     */
    public static final Parcelable.Creator<GetCurrentRoundInfoRsp> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public GetCurrentRoundInfoRsp parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetCurrentRoundInfoRsp getCurrentRoundInfoRsp = new GetCurrentRoundInfoRsp();
            getCurrentRoundInfoRsp.readFrom(jceInputStream);
            return getCurrentRoundInfoRsp;
        }

        public GetCurrentRoundInfoRsp[] createArray(int i) {
            return new GetCurrentRoundInfoRsp[i];
        }
    };
    /**
     * Built lazily by readFrom and shared across all instances; it is passed into the stream read
     * for number 2 and is never assigned to tRoundInfo directly.
     */
    static RoundGiftInfo cache_tRoundInfo;
    public String sErrMsg = "";
    public int iCode = 0;
    public RoundGiftInfo tRoundInfo = null;

    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the initial values: iCode is 0, sErrMsg is the empty string and tRoundInfo is null.
     */
    public GetCurrentRoundInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setTRoundInfo(this.tRoundInfo);
    }

    /**
     * Arguments are stored exactly as given, with no null checks. A null sErrMsg or tRoundInfo is
     * accepted here and later skipped by writeTo.
     */
    public GetCurrentRoundInfoRsp(int iCode, String sErrMsg, RoundGiftInfo tRoundInfo) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setTRoundInfo(tRoundInfo);
    }

    public String className() {
        return "Nimo.GetCurrentRoundInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public RoundGiftInfo getTRoundInfo() {
        return this.tRoundInfo;
    }

    public void setTRoundInfo(RoundGiftInfo tRoundInfo) {
        this.tRoundInfo = tRoundInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetCurrentRoundInfoRsp getCurrentRoundInfoRsp = (GetCurrentRoundInfoRsp) obj;
        // All three fields feed both this check and hashCode, in the same order. A field added to
        // one of them must be added to the other, or equal objects may hash differently.
        if (!JceUtil.a(this.iCode, getCurrentRoundInfoRsp.iCode) || !JceUtil.a(this.sErrMsg, getCurrentRoundInfoRsp.sErrMsg) || !JceUtil.a(this.tRoundInfo, getCurrentRoundInfoRsp.tRoundInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.tRoundInfo)});
    }

    public Object clone() {
        // Returns null when super.clone reports that cloning is unsupported, so callers must check
        // the result for null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is always passed, even when it is 0. The two reference fields below are skipped
        // when null, so numbers 1 and 2 can be absent from the output while 0 is always present.
        jceOutputStream.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.c(errMsg, 1);
        }
        RoundGiftInfo roundGiftInfo = this.tRoundInfo;
        if (roundGiftInfo != null) {
            jceOutputStream.a(roundGiftInfo, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed along with number 0. For an instance built by CREATOR that
        // value is 0, the constructor default.
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
        // The shared cache object is created only once, on the first decode, and later decodes
        // reuse it.
        if (cache_tRoundInfo == null) {
            cache_tRoundInfo = new RoundGiftInfo();
        }
        setTRoundInfo((RoundGiftInfo) jceInputStream.b(cache_tRoundInfo, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.tRoundInfo, "tRoundInfo");
    }

    /**
     * The flags argument i is ignored; the whole reply is stored as one byte array that CREATOR
     * later decodes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
