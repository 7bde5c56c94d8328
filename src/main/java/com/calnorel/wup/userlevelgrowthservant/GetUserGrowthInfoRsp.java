/*
 * Holds the reply to a user growth query: a code, an error message, a type, a number and a user
 * id, converted to and from JCE bytes. Each field is bound to a fixed number from 0 to 4 that
 * writeTo, readFrom and the full constructor all follow in the same order. For Android the object
 * crosses process boundaries as one byte array: writeToParcel stores writeTo's output, and CREATOR
 * feeds that array to readFrom on a new instance.
 */
package com.calnorel.wup.userlevelgrowthservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserGrowthInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetUserGrowthInfoRsp> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public GetUserGrowthInfoRsp createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override // android.os.Parcelable.Creator
        public GetUserGrowthInfoRsp[] newArray(int size) {
            return createArray(size);
        }

        // Builds a new default instance, so any field that readFrom leaves untouched keeps its
        // constructor value.
        public GetUserGrowthInfoRsp readFromParcel(Parcel source) {
            byte[] raw = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(raw);
            GetUserGrowthInfoRsp result = new GetUserGrowthInfoRsp();
            result.readFrom(jis);
            return result;
        }

        public GetUserGrowthInfoRsp[] createArray(int size) {
            return new GetUserGrowthInfoRsp[size];
        }
    };
    public int iCode = 0;
    public int iNum = 0;
    public int iType = 0;
    public long lUid = 0;
    /**
     * Starts as an empty string, but setSErrMsg accepts null, and writeTo then leaves this field
     * out.
     */
    public String sErrMsg = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Passes each field initializer back through its setter, so the defaults stay 0 and an empty
     * message.
     */
    public GetUserGrowthInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setIType(this.iType);
        setINum(this.iNum);
        setLUid(this.lUid);
    }

    /**
     * Parameters follow the field numbers 0 to 4 used by writeTo and readFrom.
     */
    public GetUserGrowthInfoRsp(int iCode, String sErrMsg, int iType, int iNum, long lUid) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIType(iType);
        setINum(iNum);
        setLUid(lUid);
    }

    public String className() {
        return "Nimo.GetUserGrowthInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp";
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

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getINum() {
        return this.iNum;
    }

    public void setINum(int iNum) {
        this.iNum = iNum;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass means a subclass instance is never equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserGrowthInfoRsp other = (GetUserGrowthInfoRsp) o;
        // All five fields must match. The message is compared through JceUtil like the numbers, so
        // the two null cases go through the same call.
        if (JceUtil.a(this.iCode, other.iCode) && JceUtil.a(this.sErrMsg, other.sErrMsg) && JceUtil.a(this.iType, other.iType) && JceUtil.a(this.iNum, other.iNum) && JceUtil.a(this.lUid, other.lUid)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Feeds the same five fields, in the same order as equals, into Arrays.hashCode, so equal
        // objects produce the same hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.iType), JceUtil.a(this.iNum), JceUtil.a(this.lUid)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Example: new GetUserGrowthInfoRsp(0, null, 1, 5, 42L) writes numbers 0, 2, 3 and 4 and skips
     * 1. The same object with an empty message writes all five.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            _os.c(errMsg, 1);
        }
        _os.a(this.iType, 2);
        _os.a(this.iNum, 3);
        _os.a(this.lUid, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Reads use the same numbers as writeTo. Each numeric read also passes the field's current
        // value; on an instance from CREATOR that value is 0.
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setIType(_is.a(this.iType, 2, false));
        setINum(_is.a(this.iNum, 3, false));
        setLUid(_is.a(this.lUid, 4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Hands the fields to the displayer by name, in the same order as writeTo, at the given
        // indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.iType, "iType");
        _ds.a(this.iNum, "iNum");
        _ds.a(this.lUid, "lUid");
    }

    /**
     * The flag is ignored; the parcel gets only the byte array that writeTo produces.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
