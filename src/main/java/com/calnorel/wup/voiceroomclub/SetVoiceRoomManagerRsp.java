/*
 * Holds an integer code and a message string for a reply, and moves them between a JCE stream and
 * an Android Parcel. writeToParcel turns writeTo's output into one byte array, and CREATOR feeds
 * that array through readFrom on a fresh instance. Both directions pair iCode with 0 and sErrMsg
 * with 1.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetVoiceRoomManagerRsp extends JceStruct implements Parcelable, Cloneable {
    public String sErrMsg;
    public int iCode;
    /**
     * sErrMsg starts as an empty string rather than null, so writeTo passes it unless a caller
     * later sets it to null.
     */
    public SetVoiceRoomManagerRsp() {
        iCode = 0;
        sErrMsg = "";
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }
    public SetVoiceRoomManagerRsp(int _iCode, String _sErrMsg) {
        setICode(_iCode);
        setSErrMsg(_sErrMsg);
    }
    public int getICode() {
        return iCode;
    }
    public void setICode(int _iCode) {
        iCode = _iCode;
    }
    public String getSErrMsg() {
        return sErrMsg;
    }
    public void setSErrMsg(String _sErrMsg) {
        sErrMsg = _sErrMsg;
    }
    /**
     * Matches only objects of exactly this class. It compares iCode and sErrMsg, the same two
     * fields that hashCode combines.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetVoiceRoomManagerRsp that = (SetVoiceRoomManagerRsp) o;
        return JceUtil.a(iCode, that.iCode) &&
               JceUtil.a(sErrMsg, that.sErrMsg);
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.a(iCode), JceUtil.a(sErrMsg)});
    }
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return obj;
    }
    /**
     * A null sErrMsg is skipped entirely, so the stream then carries only iCode.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (null != sErrMsg)
            _os.c(sErrMsg, 1);
    }
    /**
     * Unlike iCode, the sErrMsg read is given no current value, only its number 1 and false.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        setSErrMsg(_is.a(1, false));
    }
    public void display(StringBuilder _out, int _level) {
        JceDisplayer _ds = new JceDisplayer(_out, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sErrMsg, "sErrMsg");
    }
    public String className() {
        return "Nimo.SetVoiceRoomManagerRsp";
    }
    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp";
    }
    /**
     * Rebuilds the object from the byte array written by writeToParcel, via readFrom on a default
     * instance.
     */
    public static final Creator<SetVoiceRoomManagerRsp> CREATOR = new Creator<SetVoiceRoomManagerRsp>() {
        public SetVoiceRoomManagerRsp createFromParcel(Parcel _in) {
            JceInputStream _is = new JceInputStream();
            byte[] _bss = _in.createByteArray();
            _is.a(_bss);
            SetVoiceRoomManagerRsp _result = new SetVoiceRoomManagerRsp();
            _result.readFrom(_is);
            return _result;
        }
        public SetVoiceRoomManagerRsp[] newArray(int _size) {
            return new SetVoiceRoomManagerRsp[_size];
        }
    };
    public int describeContents() {
        return 0;
    }
    /**
     * Serializes through writeTo, so any field writeTo skips is missing from the parcel.
     */
    public void writeToParcel(Parcel _out, final int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bff = _os.b();
        _out.writeByteArray(_bff);
    }
}
