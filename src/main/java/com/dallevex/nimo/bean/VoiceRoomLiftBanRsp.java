/*
 * Holds a reply code and an error message, and converts them to and from bytes through
 * JceOutputStream and JceInputStream. writeTo writes the code at 0 and then the message at 1, and
 * readFrom reads them in that same order. For Android parcels, writeToParcel stores the whole
 * encoding as one byte array, and CREATOR turns such an array back into a new instance through
 * readFrom.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomLiftBanRsp extends JceStruct implements Parcelable,Cloneable {

    public int iCode =  0;

    public String sErrMsg =  "";

    /**
     * A new instance starts with code 0 and an empty message, because the field initializers pass
     * through the setters. CREATOR fills this blank instance afterwards.
     */
    public VoiceRoomLiftBanRsp(){
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
    }
    public VoiceRoomLiftBanRsp(int iCode, String sErrMsg){
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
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



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass instead of instanceof makes instances of a subclass unequal to instances
        // of this class.
        if (o == null || getClass() != o.getClass()) return false;
        VoiceRoomLiftBanRsp voiceRoomLiftBanRsp = (VoiceRoomLiftBanRsp) o;
        return JceUtil.a(iCode, voiceRoomLiftBanRsp.iCode) && JceUtil.a(sErrMsg, voiceRoomLiftBanRsp.sErrMsg);
    }

    @Override
    public int hashCode() {
        // Builds an int array from the two fields that equals compares and returns the hash of
        // that array.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode)
                , JceUtil.a(sErrMsg)
        });
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is caught and ignored, leaving null as the
        // result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // The message is skipped when null; the code is always written.
        if (null != sErrMsg) {
            _os.c(sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        this.setSErrMsg(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sErrMsg, "sErrMsg");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags plays no part. One byte array per object must be matched by exactly one
        // createByteArray call in parseFromParcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(( _os.b()));
    }


    public static final Creator<VoiceRoomLiftBanRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
        // Creates a default instance and lets readFrom overwrite it from the decoded bytes.
        public VoiceRoomLiftBanRsp parseFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            VoiceRoomLiftBanRsp proto = new VoiceRoomLiftBanRsp();
            proto.readFrom(is);
            return proto;
        }

        public VoiceRoomLiftBanRsp[] createArray(int size) {
            return new VoiceRoomLiftBanRsp[size];
        }
    };


    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomLiftBanRsp";
    }

    public String className() {
        return "Nimo.VoiceRoomLiftBanRsp";
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parcel contents.
        return 0;
    }

}
