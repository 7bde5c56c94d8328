/*
 * Holds an int code and a text message as a JCE struct that can also travel through an Android
 * Parcel. writeTo and readFrom map the two fields to tags 0 and 1. The Parcel path reuses them:
 * writeToParcel packs the writeTo output into one byte array, and CREATOR reads that array back
 * into a fresh instance through readFrom. equals, hashCode and display all cover the same two
 * fields.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * send voice room emoji, rsp
 */
public class SendVoiceRoomEmojiRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * createFromParcel reads exactly one byte array because writeToParcel writes exactly one, so
     * the two sides must stay in step.
     */
    public static final Creator<SendVoiceRoomEmojiRsp> CREATOR = new Creator<SendVoiceRoomEmojiRsp>() {
        @Override
        public SendVoiceRoomEmojiRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            SendVoiceRoomEmojiRsp vo = new SendVoiceRoomEmojiRsp();
            vo.readFrom(jceInputStream);
            return vo;
        }

        @Override
        public SendVoiceRoomEmojiRsp[] newArray(int size) {
            return new SendVoiceRoomEmojiRsp[size];
        }
    };
    //描述
    public String sErrMsg = "";
    //错误码
    public int iCode = 0;

    /**
     * Each setter gets the field's own initializer value, so a default instance holds code 0 and
     * an empty message, not null.
     */
    public SendVoiceRoomEmojiRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public SendVoiceRoomEmojiRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this compares getClass() instead of using instanceof, a subclass instance never
        // equals an instance of this class, even with matching fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SendVoiceRoomEmojiRsp other = (SendVoiceRoomEmojiRsp) obj;
        return JceUtil.a(iCode, other.iCode) &&
                JceUtil.a(sErrMsg, other.sErrMsg);
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.a(iCode),
                JceUtil.a(sErrMsg)
        };
        // Arrays.hashCode folds the entries as 31 * (31 + h0) + h1, so if the two per-field values
        // were 3 and 5 the result would be 31 * 34 + 5 = 1059.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // When super.clone() throws CloneNotSupportedException, the exception is swallowed and
            // null is returned, so callers get either a copy or null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            //ignore
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(iCode, 0);  //int
        // A null message writes nothing for tag 1, while the code at tag 0 is always written.
        if (sErrMsg != null) {
            jceOutputStream.c(sErrMsg, 1);  //String
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // These tag numbers must stay equal to those in writeTo, and the current iCode is passed
        // along with tag 0.
        setICode(jceInputStream.a(iCode, 0, false));  //int
        setSErrMsg(jceInputStream.a(1, false));  //String
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disPlayer = new JceDisplayer(sb, level);
        disPlayer.a(iCode, "iCode");
        disPlayer.a(sErrMsg, "sErrMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.SendVoiceRoomEmojiRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendVoiceRoomEmojiRsp";
    }
}
