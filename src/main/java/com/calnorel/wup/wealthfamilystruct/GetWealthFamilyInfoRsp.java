/*
 * Carries a response made of a result code, an error message, one WealthFamilyInfo and three
 * integer values, and moves it through a JCE byte stream and an Android Parcel. writeTo and
 * readFrom pair each field with the same index, 0 to 5 in declaration order. writeToParcel stores
 * writeTo's bytes as one Parcel byte array, and CREATOR rebuilds a fresh instance from that array
 * through readFrom. equals, hashCode and display all cover the six fields in that same order, and
 * readFrom shares one static WealthFamilyInfo across every instance.
 */
package com.calnorel.wup.wealthfamilystruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetWealthFamilyInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances from a Parcel by reading a single byte array, so it must stay matched
     * with writeToParcel, which writes exactly one.
     */
    public static final Parcelable.Creator<GetWealthFamilyInfoRsp> CREATOR = new Parcelable.Creator<GetWealthFamilyInfoRsp>() {
        /** 反序列化 */
        @Override
        public GetWealthFamilyInfoRsp createFromParcel(final Parcel in) {
            return this.readRspFromParcel(in);
        }

        @Override
        public GetWealthFamilyInfoRsp[] newArray(final int size) {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            return this.newRspArray(size);
        }

        public GetWealthFamilyInfoRsp readRspFromParcel(final Parcel in) {
            final byte[] buf = in.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.a(buf);
            // A freshly constructed instance is filled, so the int reads in readFrom receive the
            // declared defaults of 0 as their current values.
            final GetWealthFamilyInfoRsp rsp = new GetWealthFamilyInfoRsp();
            rsp.readFrom(jis);

            return rsp;
        }

        public GetWealthFamilyInfoRsp[] newRspArray(final int size) {
            return new GetWealthFamilyInfoRsp[size];
        }
    };
    /**
     * One object shared by every GetWealthFamilyInfoRsp; readFrom creates it on first use and
     * hands the same object to each later read, never replacing it.
     */
    static WealthFamilyInfo cache_tFamilyInfo = null;
    /**
     * 错误码
     */
    public int iCode = 0;
    /**
     * 错误信息
     */
    public String sErrMsg = "";
    /**
     * 家族相关信息
     */
    public WealthFamilyInfo tFamilyInfo = null;
    /**
     * 成员身份
     */
    public int iMemberType = 0;
    /**
     * 成员申请家族相关信息
     */
    public int iMemberApplyInfo = 0;
    /**
     * 申请这个家族人数
     */
    public int iFamilyApplyNum = 0;

    /**
     * Passes each declared default back through its setter; since the setters only assign, the
     * result is iCode 0, sErrMsg empty, tFamilyInfo null and the other ints 0.
     */
    public GetWealthFamilyInfoRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setTFamilyInfo(this.tFamilyInfo);
        this.setIMemberType(this.iMemberType);
        this.setIMemberApplyInfo(this.iMemberApplyInfo);
        this.setIFamilyApplyNum(this.iFamilyApplyNum);
    }

    /**
     * Stores the arguments as given, with no null checks, so a null sErrMsg or tFamilyInfo passed
     * here is later skipped by writeTo.
     */
    public GetWealthFamilyInfoRsp(final int iCode, final String sErrMsg, final WealthFamilyInfo tFamilyInfo, final int iMemberType, final int iMemberApplyInfo, final int iFamilyApplyNum) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setTFamilyInfo(tFamilyInfo);
        this.setIMemberType(iMemberType);
        this.setIMemberApplyInfo(iMemberApplyInfo);
        this.setIFamilyApplyNum(iFamilyApplyNum);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(final int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(final String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public WealthFamilyInfo getTFamilyInfo() {
        return this.tFamilyInfo;
    }

    public void setTFamilyInfo(final WealthFamilyInfo tFamilyInfo) {
        this.tFamilyInfo = tFamilyInfo;
    }

    public int getIMemberType() {
        return this.iMemberType;
    }

    public void setIMemberType(final int iMemberType) {
        this.iMemberType = iMemberType;
    }

    public int getIMemberApplyInfo() {
        return this.iMemberApplyInfo;
    }

    public void setIMemberApplyInfo(final int iMemberApplyInfo) {
        this.iMemberApplyInfo = iMemberApplyInfo;
    }

    public int getIFamilyApplyNum() {
        return this.iFamilyApplyNum;
    }

    public void setIFamilyApplyNum(final int iFamilyApplyNum) {
        this.iFamilyApplyNum = iFamilyApplyNum;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means an instance of a subclass never equals this
        // class, which keeps the comparison symmetric.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final GetWealthFamilyInfoRsp other = (GetWealthFamilyInfoRsp) obj;
        return (JceUtil.a(this.iCode, other.iCode)) && (JceUtil.a(this.sErrMsg, other.sErrMsg)) && (JceUtil.a(this.tFamilyInfo, other.tFamilyInfo)) && (JceUtil.a(this.iMemberType, other.iMemberType)) && (JceUtil.a(this.iMemberApplyInfo, other.iMemberApplyInfo)) && (JceUtil.a(this.iFamilyApplyNum, other.iFamilyApplyNum));
    }

    @Override
    public int hashCode() {
        // Combines the six per-field values in the same order equals compares them; a field added
        // to one method must be added to the other so the two stay in step.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.tFamilyInfo), JceUtil.a(this.iMemberType), JceUtil.a(this.iMemberApplyInfo), JceUtil.a(this.iFamilyApplyNum)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (final CloneNotSupportedException e) {
        }
        // Reached only when the superclass clone throws CloneNotSupportedException, which is
        // swallowed, so callers of clone must handle a null result.
        return null;
    }

    @Override
    public void writeTo(final JceOutputStream jos) {
        // The ints are written unconditionally, while the string and the struct are written only
        // when non-null; a response with sErrMsg and tFamilyInfo both null emits only indexes 0,
        // 3, 4 and 5.
        jos.a(this.iCode, 0);
        if (null != this.sErrMsg) {
            jos.c(this.sErrMsg, 1);
        }
        if (null != this.tFamilyInfo) {
            jos.a(this.tFamilyInfo, 2);
        }
        jos.a(this.iMemberType, 3);
        jos.a(this.iMemberApplyInfo, 4);
        jos.a(this.iFamilyApplyNum, 5);
    }

    @Override
    public void readFrom(final JceInputStream jis) {
        // Each field is read with the index writeTo used for it; the int reads also pass the
        // field's current value, and every read passes false as its last argument.
        this.setICode(jis.a(this.iCode, 0, false));
        this.setSErrMsg(jis.a(1, false));
        // Creates the shared object only on the first read; every later call reuses it, and the
        // value returned for index 2 is cast to WealthFamilyInfo before being stored.
        if (null == GetWealthFamilyInfoRsp.cache_tFamilyInfo) {
            GetWealthFamilyInfoRsp.cache_tFamilyInfo = new WealthFamilyInfo();
        }
        this.setTFamilyInfo((WealthFamilyInfo) jis.b(GetWealthFamilyInfoRsp.cache_tFamilyInfo, 2, false));
        this.setIMemberType(jis.a(this.iMemberType, 3, false));
        this.setIMemberApplyInfo(jis.a(this.iMemberApplyInfo, 4, false));
        this.setIFamilyApplyNum(jis.a(this.iFamilyApplyNum, 5, false));
    }

    @Override
    public void display(final StringBuilder sb, final int l) {
        // Hands each field and its name to one JceDisplayer built over the caller's builder and
        // level, in declaration order.
        final JceDisplayer jd = new JceDisplayer(sb, l);
        jd.a(this.iCode, "iCode");
        jd.a(this.sErrMsg, "sErrMsg");
        jd.a(this.tFamilyInfo, "tFamilyInfo");
        jd.a(this.iMemberType, "iMemberType");
        jd.a(this.iMemberApplyInfo, "iMemberApplyInfo");
        jd.a(this.iFamilyApplyNum, "iFamilyApplyNum");
    }

    /**
     * 序列化
     */
    @Override
    public void writeToParcel(final Parcel out, final int n) {
        // Serializes through writeTo into a new stream and stores its bytes as a single byte
        // array, the only thing CREATOR reads back; the flags argument n is not used.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.b());
    }

    @Override
    public int describeContents() {
        // Only a byte array is written, with no file descriptors, so the Parcelable contents value
        // is 0.
        return 0;
    }

    public String className() {
        // Returns a dotted name whose prefix differs from the Java package, while fullClassName
        // returns the Java name, so the two strings are not interchangeable.
        return "Nimo.GetWealthFamilyInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyInfoRsp";
    }
}
