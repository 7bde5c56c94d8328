/*
 * Holds a response made of an error code, a message, a WealthSeatDetailInfo, a WealthUserInfo and
 * a version number, and converts it to and from JCE bytes. writeTo and readFrom visit the same
 * five fields in the same order, each under a matching index from 0 to 4. writeToParcel and
 * CREATOR reuse those two methods, so an Android Parcel carries the JCE encoding as one byte
 * array. equals, hashCode and display cover the same five fields, so a new field has to be added
 * to all of them together.
 */
package com.calnorel.wup.wealthseatservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetWealthSeatDetailInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public int iErrCode = 0;
    public String sErrMsg = "";
    public WealthSeatDetailInfo tInfo = null;
    public WealthUserInfo tUserInfo = null;
    public long lVersion = 0;

    /**
     * Each setter receives a literal or the field's own initializer, so a new instance has
     * iErrCode 0, an empty message, both nested objects null and lVersion 0.
     */
    public GetWealthSeatDetailInfoRsp() {
        setIErrCode(0);
        setSErrMsg(sErrMsg);
        setTInfo(this.tInfo);
        setTUserInfo(this.tUserInfo);
        setLVersion(this.lVersion);
    }

    /**
     * The setters assign directly, so the string and both nested objects are shared with the
     * caller, not copied.
     */
    public GetWealthSeatDetailInfoRsp(int iErrCode, String sErrMsg, WealthSeatDetailInfo tInfo, WealthUserInfo tUserInfo, long lVersion) {
        setIErrCode(iErrCode);
        setSErrMsg(sErrMsg);
        setTInfo(tInfo);
        setTUserInfo(tUserInfo);
        setLVersion(lVersion);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public WealthSeatDetailInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(WealthSeatDetailInfo tInfo) {
        this.tInfo = tInfo;
    }

    public WealthUserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(WealthUserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public long getLVersion() {
        return this.lVersion;
    }

    public void setLVersion(long lVersion) {
        this.lVersion = lVersion;
    }

    /**
     * The getClass comparison means an instance never equals an instance of a subclass. Fields are
     * then compared pairwise through JceUtil in declaration order, and the chained || stops at the
     * first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetWealthSeatDetailInfoRsp other = (GetWealthSeatDetailInfoRsp) o;
        if (!JceUtil.a(this.iErrCode, other.iErrCode) || !JceUtil.a(this.sErrMsg, other.sErrMsg) || !JceUtil.a(this.tInfo, other.tInfo) || !JceUtil.a(this.tUserInfo, other.tUserInfo) || !JceUtil.a(this.lVersion, other.lVersion)) {
            return false;
        }
        return true;
    }

    /**
     * Builds one int per field, in the same order equals compares them, and combines them with
     * Arrays.hashCode; keep this array and the equals chain in step.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iErrCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.tInfo), JceUtil.a(this.tUserInfo), JceUtil.a(this.lVersion)});
    }

    /**
     * If super.clone throws CloneNotSupportedException the caller gets null rather than an
     * exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iErrCode and lVersion are always written. sErrMsg, tInfo and tUserInfo are written only when
     * non-null, so a null field leaves its index out of the output instead of failing. Each index
     * here must equal the one readFrom uses for the same field.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iErrCode, 0);
        if (this.sErrMsg != null) {
            jceOutputStream.c(this.sErrMsg, 1);
        }
        if (this.tInfo != null) {
            jceOutputStream.a(this.tInfo, 2);
        }
        if (this.tUserInfo != null) {
            jceOutputStream.a(this.tUserInfo, 3);
        }
        jceOutputStream.a(this.lVersion, 4);
    }

    /**
     * These are static and shared by every instance: each is created on the first readFrom and
     * reused by all later calls.
     */
    static WealthSeatDetailInfo cache_tInfo;
    static WealthUserInfo cache_tUserInfo;

    /**
     * Reads indexes 0 to 4 in order and stores each result through its setter; the primitive reads
     * are passed the field's current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIErrCode(jceInputStream.a(this.iErrCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
        if (cache_tInfo == null) {
            cache_tInfo = new WealthSeatDetailInfo();
        }
        setTInfo((WealthSeatDetailInfo) jceInputStream.b(cache_tInfo, 2, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new WealthUserInfo();
        }
        setTUserInfo((WealthUserInfo) jceInputStream.b(cache_tUserInfo, 3, false));
        setLVersion(jceInputStream.a(this.lVersion, 4, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.iErrCode, "iErrCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.tInfo, "tInfo");
        jceDisplayer.a(this.tUserInfo, "tUserInfo");
        jceDisplayer.a(this.lVersion, "lVersion");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the whole object goes into the parcel as the single byte
     * array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetWealthSeatDetailInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp";
    }

    /**
     * Rebuilds an instance from the parcel by taking the one byte array written by writeToParcel,
     * loading it into a new JceInputStream and calling readFrom on a freshly constructed object.
     * The parcel must hold that array at its current read position.
     */
    public static final Creator<GetWealthSeatDetailInfoRsp> CREATOR = new Creator<GetWealthSeatDetailInfoRsp>() {
        public GetWealthSeatDetailInfoRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetWealthSeatDetailInfoRsp[] newArray(int i) {
            return createArray(i);
        }

        public GetWealthSeatDetailInfoRsp readFromParcel(Parcel parcel) {
            byte[] byteBuf = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(byteBuf);
            GetWealthSeatDetailInfoRsp temp = new GetWealthSeatDetailInfoRsp();
            temp.readFrom(inputStream);
            return temp;
        }

        public GetWealthSeatDetailInfoRsp[] createArray(int size) {
            return new GetWealthSeatDetailInfoRsp[size];
        }
    };
}
