/*
 * Carries a response of an int code and a String message, and converts it to and from JceStruct
 * streams and Android Parcels. writeTo emits iCode under 0 and sErrMsg under 1, and readFrom reads
 * the same numbers back through the setters, so the two methods must be changed together. Parcel
 * support wraps the stream: writeToParcel stores the encoded bytes and CREATOR decodes them into a
 * fresh instance.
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

public class VoiceRoomLiftBanRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sErrMsg = "";

    /**
     * Leaves iCode at 0 and sErrMsg as the empty string, the field initializers.
     */
    public VoiceRoomLiftBanRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public VoiceRoomLiftBanRsp(int iCode, String sErrMsg) {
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRoomLiftBanRsp t = (VoiceRoomLiftBanRsp) o;
        // Both fields must match. A subclass instance never equals this one because the classes
        // are compared first.
        if (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.sErrMsg, t.sErrMsg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. For per-field values h0 and h1, Arrays.hashCode
        // gives (31 + h0) * 31 + h1.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing, so callers of clone must check for null.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        // A null message is not written at all, while iCode is written every time.
        if (errMsg != null) {
            os.c(errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        setICode(is.a(this.iCode, 0, false));
        // sErrMsg takes whatever the read call returns, without the null check that writeTo
        // applies.
        setSErrMsg(is.a(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.iCode, "iCode");
        jd.a(this.sErrMsg, "sErrMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Parcelable.Creator<VoiceRoomLiftBanRsp> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public VoiceRoomLiftBanRsp parseFromParcel(Parcel parcel) {
            VoiceRoomLiftBanRsp result = new VoiceRoomLiftBanRsp();
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(b);
            result.readFrom(jis);
            return result;
        }

        public VoiceRoomLiftBanRsp[] createArray(int size) {
            return new VoiceRoomLiftBanRsp[size];
        }
    };

    public String className() {
        return "Nimo.VoiceRoomLiftBanRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomLiftBanRsp";
    }
}
