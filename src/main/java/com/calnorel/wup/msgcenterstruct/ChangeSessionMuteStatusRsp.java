/*
 * Holds the reply to a mute-status change for one session: a result code, an error text and the
 * session ID. writeTo hands each field to the output stream with a number (0, 1, 2), and readFrom
 * asks the input stream for the same numbers. The Parcelable side builds on these two methods:
 * writeToParcel runs writeTo into a fresh output stream and stores the result as one byte array.
 * CREATOR reads that array into a new input stream and calls readFrom on a default-built object.
 * equals, hashCode and display each cover the same three fields.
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
 * 修改免打扰设置接口响应
 */
public class ChangeSessionMuteStatusRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * 返回码
     */
    public int iCode = 0;

    /**
     * 返回码对应的错误信息
     */
    public String sErrMsg = "";

    /**
     * 当前操作的是哪个会话ID
     */
    public long lSessionId = 0;

    /**
     * API PARCELABLE
     */
    public static final Creator<ChangeSessionMuteStatusRsp> CREATOR = new Creator() {
        @Override
        public ChangeSessionMuteStatusRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel stored, so both sides must keep
            // to one array per object.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            // The object starts at 0, "" and 0, and readFrom then overwrites each field with what
            // the stream yields.
            ChangeSessionMuteStatusRsp object = new ChangeSessionMuteStatusRsp();
            object.readFrom(jis);
            return object;
        }

        @Override
        public ChangeSessionMuteStatusRsp[] newArray(int i) {
            // Every slot of the new array starts as null, which is what the Parcelable contract
            // expects from newArray.
            return new ChangeSessionMuteStatusRsp[i];
        }
    };

    public ChangeSessionMuteStatusRsp(int iCode, String sErrMsg, long lSessionId) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLSessionId(lSessionId);
    }

    public ChangeSessionMuteStatusRsp() {
        // Passing each field its own initial value leaves iCode 0, sErrMsg "" and lSessionId 0,
        // since the setters store values without checks.
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLSessionId(this.lSessionId);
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

    public long getLSessionId() {
        return lSessionId;
    }

    public void setLSessionId(long lSessionId) {
        this.lSessionId = lSessionId;
    }

    /**
     * Only objects of exactly this class can match, because getClass is compared rather than
     * instanceof. The fields compared are the ones hashCode combines, so a field added to one
     * method must be added to the other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            ChangeSessionMuteStatusRsp cmp = (ChangeSessionMuteStatusRsp) obj;
            return JceUtil.a(iCode, cmp.iCode) && JceUtil.a(sErrMsg, cmp.sErrMsg) && JceUtil.a(lSessionId, cmp.lSessionId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field ints in order, so reordering them changes the hash.
        return Arrays.hashCode(new int[]{
            JceUtil.a(iCode),
            JceUtil.a(sErrMsg),
            JceUtil.a(lSessionId)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Reached only when super.clone throws CloneNotSupportedException; the exception is
        // dropped and the caller gets null.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.a(iCode, 0);
        // A null sErrMsg is left out entirely, while iCode and lSessionId are passed even when
        // they are 0.
        if (sErrMsg != null) {
            jos.c(sErrMsg, 1);
        }
        jos.a(lSessionId, 2);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        setICode(jis.a(this.iCode, 0, false));
        // Unlike the numeric fields, no current value is passed for sErrMsg, and whatever the call
        // returns replaces the field.
        setSErrMsg(jis.a(1, false));
        setLSessionId(jis.a(this.lSessionId, 2, false));
    }

    @Override
    public void display(StringBuilder strBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(strBuilder, level);
        displayer.a(iCode, "iCode");
        displayer.a(sErrMsg, "sErrMsg");
        displayer.a(lSessionId, "lSessionId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusRsp";
    }

    public String className() {
        return "Nimo.ChangeSessionMuteStatusRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        // The parcel holds the writeTo encoding as one byte array, the form createFromParcel reads
        // back with createByteArray.
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
