/*
 * Holds a reply made of an int return code and an error message, and carries it through Android
 * Parcels as a JCE byte array. writeToParcel encodes the object through writeTo into a
 * JceOutputStream. CREATOR decodes it with readFrom on a fresh instance, so both methods must keep
 * iRet at number 0 and sErrMsg at number 1. equals, hashCode and display all work on these two
 * fields.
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

public class KickMCUserRsp extends JceStruct implements Parcelable , Cloneable {
    /**
     * 返回码
     */
    public int iRet = 0;
    
    /**
     * 错误信息
     */
    public String sErrMsg = "";
    

    public KickMCUserRsp() {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
    }

    public KickMCUserRsp(int iRet, String sErrMsg) {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
    }

    public int getIRet(){
        return this.iRet;
    }
    
    public void setIRet( int iRet ){
        this.iRet = iRet;
    }
    
    public String getSErrMsg(){
        return this.sErrMsg;
    }
    
    public void setSErrMsg( String sErrMsg ){
        this.sErrMsg = sErrMsg;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            KickMCUserRsp t = (KickMCUserRsp)o;
            // iRet is checked before sErrMsg, and the result is false at the first pair that fails
            // the JceUtil check.
            return !JceUtil.a(this.iRet, t.iRet)?false:JceUtil.a(this.sErrMsg, t.sErrMsg);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal replies share a hash code.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iRet), JceUtil.a(this.sErrMsg)});
    }

    public Object clone() {
        Object o = null;

        try {
            // A CloneNotSupportedException is swallowed here, and null is returned in its place.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet, 0);
        // A null sErrMsg produces no entry numbered 1, while iRet is passed on every call.
        if(null != this.sErrMsg) {
            _os.c(this.sErrMsg, 1);
        }

    }

    
    public void readFrom(JceInputStream _is) {
        this.setIRet(_is.a(this.iRet, 0, false));
        // Unlike the int read above it, the string read takes no current value, only the number 1
        // and the false flag.
        this.setSErrMsg(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRet, "iRet");
        _ds.a(this.sErrMsg, "sErrMsg");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole struct travels as one byte array, which parseKickMCUserRsp reads back with
        // createByteArray.
        parcel.writeByteArray(_os.b());
    }
    
    public static final Creator<KickMCUserRsp> CREATOR = new Creator() {
        public KickMCUserRsp[] newKickMCUserRspArray(int len) {
            return new KickMCUserRsp[len];
        }

        public KickMCUserRsp parseKickMCUserRsp(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(data);
            KickMCUserRsp ret = new KickMCUserRsp();
            // readFrom overwrites the defaults of the new instance, iRet 0 and an empty sErrMsg,
            // with the decoded values.
            ret.readFrom(_is);
            return ret;
        }

        public KickMCUserRsp createFromParcel(Parcel parcel) {
            return this.parseKickMCUserRsp(parcel);
        }

        public Object[] newArray(int len) {
            return this.newKickMCUserRspArray(len);
        }
    };

    public String className() {
        return "Nimo.KickMCUserRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.KickMCUserRsp";
    }
}
