/*
 * Holds a reply made of an integer code, a message string and an integer fee, and carries it
 * through a JCE byte stream packed into an Android Parcel. writeToParcel turns writeTo's output
 * into one byte array, and CREATOR loads that array and runs readFrom on a fresh instance. The
 * three fields use numbers 0, 1 and 2 on both the write and read sides.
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

public class UpdateJoinFeeRsp extends JceStruct implements Parcelable, Cloneable {
    public int iJoinFee;
    public String sErrMsg;
    public int iCode;
    /**
     * sErrMsg defaults to an empty string, not null, so a default reply still passes a message to
     * writeTo.
     */
    public UpdateJoinFeeRsp() {
        iCode = 0;
        sErrMsg = "";
        iJoinFee = 0;
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIJoinFee(iJoinFee);
    }
    public UpdateJoinFeeRsp(int _iCode, String _sErrMsg, int _iJoinFee) {
        setICode(_iCode);
        setSErrMsg(_sErrMsg);
        setIJoinFee(_iJoinFee);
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
    public int getIJoinFee() {
        return iJoinFee;
    }
    public void setIJoinFee(int _iJoinFee) {
        iJoinFee = _iJoinFee;
    }
    /**
     * Compares iCode, sErrMsg and iJoinFee, but only against an object of exactly this class.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UpdateJoinFeeRsp that = (UpdateJoinFeeRsp) o;
        return JceUtil.a(iCode, that.iCode) &&
               JceUtil.a(sErrMsg, that.sErrMsg) &&
               JceUtil.a(iJoinFee, that.iJoinFee);
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.a(iCode), JceUtil.a(sErrMsg), JceUtil.a(iJoinFee)});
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
     * sErrMsg is skipped when null, while iCode (0) and iJoinFee (2) are always passed.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (null != sErrMsg)
            _os.c(sErrMsg, 1);
        _os.a(iJoinFee, 2);
    }
    /**
     * The string read for number 1 takes no current value, unlike the two integer reads around it.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setIJoinFee(_is.a(iJoinFee, 2, false));
    }
    public void display(StringBuilder _out, int _level) {
        JceDisplayer _ds = new JceDisplayer(_out, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sErrMsg, "sErrMsg");
        _ds.a(iJoinFee, "iJoinFee");
    }
    public String className() {
        return "Nimo.UpdateJoinFeeRsp";
    }
    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.UpdateJoinFeeRsp";
    }
    /**
     * Pairs with writeToParcel: one byte array in, one readFrom on a default instance out.
     */
    public static final Creator<UpdateJoinFeeRsp> CREATOR = new Creator<UpdateJoinFeeRsp>() {
        public UpdateJoinFeeRsp createFromParcel(Parcel _in) {
            JceInputStream _is = new JceInputStream();
            byte[] _bss = _in.createByteArray();
            _is.a(_bss);
            UpdateJoinFeeRsp _result = new UpdateJoinFeeRsp();
            _result.readFrom(_is);
            return _result;
        }
        public UpdateJoinFeeRsp[] newArray(int _size) {
            return new UpdateJoinFeeRsp[_size];
        }
    };
    public int describeContents() {
        return 0;
    }
    /**
     * The parcel receives only the bytes from writeTo, so its contents follow writeTo's null check
     * on sErrMsg.
     */
    public void writeToParcel(Parcel _out, final int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bff = _os.b();
        _out.writeByteArray(_bff);
    }
}
