/*
 * Holds a result code and an error message and converts them to and from the JCE tag stream, with
 * iCode under tag 0 and sErrMsg under tag 1 in both writeTo and readFrom. The parcel path wraps
 * the writeTo bytes in one array, and CREATOR turns them back into an instance through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomBanRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    /**
     * Defaults to an empty string, so it is written unless set to null.
     */
    public String sErrMsg = "";

    public VoiceRoomBanRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
    }

    /**
     * Accepts a null message; writeTo then leaves tag 1 out.
     */
    public VoiceRoomBanRsp(int iCode, String sErrMsg) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
    }

    public String className() {
        return "Nimo.VoiceRoomBanRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomBanRsp";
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

    /**
     * The runtime class must match exactly; then the code and the message are both compared via
     * JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            VoiceRoomBanRsp other = (VoiceRoomBanRsp)o;
            return JceUtil.a(this.iCode, other.iCode) && JceUtil.a(this.sErrMsg, other.sErrMsg);
        } else {
            return false;
        }
    }

    /**
     * Combines the two field hashes with Arrays.hashCode.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)};
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Swallows CloneNotSupportedException and returns null in that case.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * flags is unused; the struct travels as one encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        if (this.sErrMsg != null) {
            stream.c(this.sErrMsg, 1);
        }

    }

    /**
     * The message read takes only tag 1, and its result replaces the current message.
     */
    public void readFrom(JceInputStream stream) {
        this.setICode(stream.a(this.iCode, 0, false));
        this.setSErrMsg(stream.a(1, false));
    }

    /**
     * Writes both fields with their names into builder at the given level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sErrMsg, "sErrMsg");
    }

    public static final Creator<VoiceRoomBanRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // The bytes go into the stream first, then readFrom fills a new response.
        public VoiceRoomBanRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            VoiceRoomBanRsp rsp = new VoiceRoomBanRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public VoiceRoomBanRsp[] createArray(int size) {
            return new VoiceRoomBanRsp[size];
        }
    };
}
