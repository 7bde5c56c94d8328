/*
 * Holds a reply with an integer code and an error message string. writeTo and readFrom pair them
 * with the numbers 0 and 2. The Parcelable methods carry that encoding as one byte array, so both
 * paths share one layout.
 */
package com.calnorel.wup.charmvalueservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 控制魅力值返回结构
 */

public class ControlCharmValueRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Recreates an instance from the Parcel by reading back writeToParcel's byte array through
     * readFrom.
     */
    public static final Parcelable.Creator<ControlCharmValueRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public ControlCharmValueRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            ControlCharmValueRsp result = new ControlCharmValueRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ControlCharmValueRsp[] newArray(int size) {
            return new ControlCharmValueRsp[size];
        }
    };
    //返回码
    public int iCode = 0;
    //错误信息
    public String sErrMsg = "";

    /**
     * Leaves iCode at 0 and sErrMsg as an empty string, since each setter gets the field's initial
     * value.
     */
    public ControlCharmValueRsp() {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
    }

    public ControlCharmValueRsp(int iCode, String sErrMsg) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String errMsg) {
        this.sErrMsg = errMsg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any subclass instance fails the getClass test and is never equal.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        ControlCharmValueRsp that = (ControlCharmValueRsp) obj;
        if (!JceUtil.a(iCode, that.iCode) ||
                !JceUtil.a(sErrMsg, that.sErrMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the per-field values of iCode and sErrMsg in that order.
        return Arrays.hashCode(new int[]{JceUtil.a(iCode), JceUtil.a(sErrMsg)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone fails, the exception is caught and the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // The message uses the number 2, not 1, and readFrom reads it from 2 as well; it is
        // written only when non-null.
        jos.a(iCode, 0);
        if (null != sErrMsg) {
            jos.c(sErrMsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.setICode(jis.a(iCode, 0, false));
        this.setSErrMsg(jis.a(2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Each field is appended to sb with its name, at the given level.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(iCode, "iCode");
        jd.a(sErrMsg, "sErrMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel holds only the encoded bytes, so adding a field means changing writeTo and
        // readFrom.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.ControlCharmValueRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.charmvalueservant.ControlCharmValueRsp";
    }

}
