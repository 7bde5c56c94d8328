/*
 * Holds a reply made of a numeric code and an error message, and converts it to and from bytes
 * through JceOutputStream and JceInputStream. writeTo and readFrom handle the fields in the same
 * order, 0 and then 1. writeToParcel stores writeTo's output in the parcel as one byte array, and
 * CREATOR rebuilds an instance by reading that array back through readFrom.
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

public class VoiceRoomBanRsp extends JceStruct implements Parcelable,Cloneable {

    public int iCode =  0;

    public String sErrMsg =  "";

    /**
     * Passes the field initializers through the setters, so a new instance starts with code 0 and
     * an empty message. parseFromParcel builds this blank instance and then fills it with
     * readFrom.
     */
    public VoiceRoomBanRsp(){
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
    }
    public VoiceRoomBanRsp(int iCode, String sErrMsg){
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
        // getClass is compared instead of using instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        VoiceRoomBanRsp voiceRoomBanRsp = (VoiceRoomBanRsp) o;
        return JceUtil.a(iCode, voiceRoomBanRsp.iCode) && JceUtil.a(sErrMsg, voiceRoomBanRsp.sErrMsg);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares into an int array and hashes that
        // array.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode)
                , JceUtil.a(sErrMsg)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // iCode is always written, but a null message is left out of the stream.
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
        // flags is not used. The whole struct goes into the parcel as a single byte array, so
        // parseFromParcel must read exactly one array with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(( _os.b()));
    }


    /**
     * Declared with the raw Creator type; createFromParcel and newArray delegate to the typed
     * helpers below.
     */
    public static final Creator<VoiceRoomBanRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
        public VoiceRoomBanRsp parseFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            VoiceRoomBanRsp proto = new VoiceRoomBanRsp();
            proto.readFrom(is);
            return proto;
        }

        public VoiceRoomBanRsp[] createArray(int size) {
            return new VoiceRoomBanRsp[size];
        }
    };


    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomBanRsp";
    }

    public String className() {
        return "Nimo.VoiceRoomBanRsp";
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

}
