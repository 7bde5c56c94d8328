/*
 * Holds the reply to a query for the VIP assistant state: a result code, an error text and the
 * iEnable value. writeTo hands the three fields to the output stream under the numbers 0, 1 and 2,
 * and readFrom asks the input stream for those same numbers. writeToParcel and CREATOR wrap that
 * pair: the first stores the writeTo output as one byte array. The second feeds that array to a
 * new input stream and runs readFrom on a default-built object. equals, hashCode and display each
 * cover all three fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取VIP助理状态响应
 */
public class CheckVIPAssistRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * 返回码
     */
    public int iCode = 0;

    /**
     * 返回码对应的错误信息
     */
    public String sErrMsg = "";

    /**
     * 当前用户是否已启用VIP助理
     */
    public int iEnable = 0;

    /**
     * API PARCELABLE
     */
    public static final Creator<CheckVIPAssistRsp> CREATOR = new Creator() {
        @Override
        public CheckVIPAssistRsp createFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel stored for this object.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            // Begins at iCode 0, sErrMsg "" and iEnable 0 until readFrom replaces them.
            CheckVIPAssistRsp object = new CheckVIPAssistRsp();
            object.readFrom(jis);
            return object;
        }

        @Override
        public CheckVIPAssistRsp[] newArray(int i) {
            // The new array's slots are all null, as Parcelable.Creator expects.
            return new CheckVIPAssistRsp[i];
        }
    };

    public CheckVIPAssistRsp(int iCode, String sErrMsg, int iEnable) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIEnable(iEnable);
    }

    public CheckVIPAssistRsp() {
        // Each setter gets the field's own initial value, so the result is iCode 0, sErrMsg "" and
        // iEnable 0.
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setIEnable(this.iEnable);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getIEnable() {
        return iEnable;
    }

    public void setIEnable(int iEnable) {
        this.iEnable = iEnable;
    }

    /**
     * Equal only to an object of exactly this class whose three fields all match. hashCode uses
     * the same three fields, so both methods must change together.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            CheckVIPAssistRsp cmp = (CheckVIPAssistRsp) obj;
            return JceUtil.a(iCode, cmp.iCode) && JceUtil.a(sErrMsg, cmp.sErrMsg) && JceUtil.a(iEnable, cmp.iEnable);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode mixes the three per-field ints in order, so moving a field changes every
        // hash.
        return Arrays.hashCode(new int[]{
            JceUtil.a(iCode),
            JceUtil.a(sErrMsg),
            JceUtil.a(iEnable)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Only reached when super.clone throws CloneNotSupportedException; the caller then
        // receives null.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.a(iCode, 0);
        // Only sErrMsg is skipped when null; the two ints are passed even at 0.
        if (sErrMsg != null) {
            jos.c(sErrMsg, 1);
        }
        // Number 2 here must match the 2 readFrom asks for, or iEnable no longer travels through a
        // parcel round trip.
        jos.a(iEnable, 2);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        setICode(jis.a(this.iCode, 0, false));
        // No current value is supplied for sErrMsg, unlike the ints, and the returned value
        // replaces the field as is.
        setSErrMsg(jis.a(1, false));
        setIEnable(jis.a(this.iEnable, 2, false));
    }

    @Override
    public void display(StringBuilder strBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(strBuilder, level);
        displayer.a(iCode, "iCode");
        displayer.a(sErrMsg, "sErrMsg");
        displayer.a(iEnable, "iEnable");
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.CheckVIPAssistRsp";
    }

    public String className() {
        return "Nimo.CheckVIPAssistRsp";
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        // The parcel receives the writeTo output as one byte array, the form createFromParcel
        // reads with createByteArray.
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
