/*
 * Carries the reply to a turntable detail request: an error code, an error message and a nested
 * TurntableDetailInfo. writeTo and readFrom pair these with the numbers 0, 1 and 2. The Parcelable
 * methods pass that stream through a parcel as a single byte array. writeTo always writes iErrCode
 * but leaves out sErrMsg and tDetailInfo when they are null. The nested detail struct is read
 * through a static cache instance shared by every object of this class.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 获取转盘活动详细信息应答
public class GetTurntableDetailInfoRsp extends JceStruct implements Parcelable, Cloneable
{
    public int iErrCode;
    public String sErrMsg;

    public TurntableDetailInfo tDetailInfo;

    public static final int DEFAULT_IERRCODE = 0;
    /**
     * A non-null default, so a response built by the no-argument constructor includes the message
     * in writeTo; setting the message to null drops it.
     */
    public static final String DEFAULT_SERRMSG = "";
    /**
     * Created by the first readFrom on any instance and reused by every read after that.
     */
    static TurntableDetailInfo cache_tDetailInfo;

    static final public Creator<GetTurntableDetailInfoRsp> CREATOR = new Creator() {
        public GetTurntableDetailInfoRsp[] newArray(int i) {
            return new GetTurntableDetailInfoRsp[i];
        }

        @Override
        public GetTurntableDetailInfoRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            GetTurntableDetailInfoRsp value = new GetTurntableDetailInfoRsp();
            value.readFrom(jceInputStream);
            return value;
        }
    };

    /**
     * tDetailInfo starts null, so a default response writes only the error code and the message.
     */
    public GetTurntableDetailInfoRsp() {
        this.iErrCode = DEFAULT_IERRCODE;
        this.sErrMsg = DEFAULT_SERRMSG;
        this.tDetailInfo = null;
        setIErrCode(this.iErrCode);
        setSErrMsg(this.sErrMsg);
        setTDetailInfo(this.tDetailInfo);
    }

    public GetTurntableDetailInfoRsp(int iErrCode, String sErrMsg, TurntableDetailInfo tDetailInfo) {
        setIErrCode(iErrCode);
        setSErrMsg(sErrMsg);
        setTDetailInfo(tDetailInfo);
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

    public TurntableDetailInfo getTDetailInfo() {
        return this.tDetailInfo;
    }

    public void setTDetailInfo(TurntableDetailInfo tDetailInfo) {
        this.tDetailInfo = tDetailInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }
        GetTurntableDetailInfoRsp other = (GetTurntableDetailInfoRsp) obj;
        // Compares the error code, message and detail struct through JceUtil. Because of the
        // getClass check, an instance of a subclass never matches.
        return (JceUtil.a(this.iErrCode, other.iErrCode) && JceUtil.a(this.sErrMsg, other.sErrMsg))
                && (JceUtil.a(this.tDetailInfo, other.tDetailInfo));


    }

    public int hashCode() {
        // Uses the same three fields in the same order as equals and combines them with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iErrCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.tDetailInfo)});

    }

    /**
     * Returns the result of super.clone, or null if it throws, since the exception is swallowed.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * The number beside each field must match the one readFrom uses. The string field goes through
     * a different output call from the int and struct fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iErrCode, 0);
        if (null != this.sErrMsg) {
            jceOutputStream.c(this.sErrMsg, 1);
        }
        if (null != this.tDetailInfo) {
            jceOutputStream.a(this.tDetailInfo, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.setIErrCode(jceInputStream.a(this.iErrCode, 0, false));
        // Unlike fields 0 and 2, the message read passes no current value, only its number and
        // false.
        this.setSErrMsg(jceInputStream.a(1, false));
        if (null == cache_tDetailInfo) {
            cache_tDetailInfo = new TurntableDetailInfo();
        }
        // The returned object is cast to TurntableDetailInfo and stored as is.
        this.setTDetailInfo((TurntableDetailInfo) jceInputStream.b(cache_tDetailInfo, 2, false));
    }

    public void display(StringBuilder stringBuilder, int pad) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, pad);
        jceDisplayer.a(this.iErrCode, "iErrCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.tDetailInfo, "tDetailInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetTurntableDetailInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.GetTurntableDetailInfoRsp";
    }
}
