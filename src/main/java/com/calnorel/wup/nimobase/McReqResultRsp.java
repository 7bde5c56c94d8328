/*
 * Holds a reply made of two int codes and an error message, and carries it through Android Parcels
 * as JCE bytes. writeToParcel runs writeTo into a JceOutputStream and stores the resulting byte
 * array. CREATOR feeds those bytes to a JceInputStream and calls readFrom on a fresh instance.
 * iRet, sErrMsg and iRet2 use numbers 0, 1 and 2 on both sides, and equals, hashCode and display
 * all cover the same three fields.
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

public class McReqResultRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * 返回码
     */
    public int iRet = 0;
    
    /**
     * 错误信息
     */
    public String sErrMsg = "";
    
    /**
     * A second int code, placed after sErrMsg at number 2 in both writeTo and readFrom.
     */
    public int iRet2 = 0;

    public McReqResultRsp() {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
        setIRet2(iRet2);
    }

    /**
     * The arguments are stored as given; a null sErrMsg is kept and is then left out by writeTo.
     */
    public McReqResultRsp(int iRet, String sErrMsg, int iRet2) {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
        setIRet2(iRet2);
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
    
    public int getIRet2(){
        return this.iRet2;
    }
    
    public void setIRet2( int iRet2 ){
        this.iRet2 = iRet2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            McReqResultRsp t = (McReqResultRsp) o;
            // Checks iRet, then sErrMsg, then iRet2, and the result is false at the first pair
            // that fails the JceUtil check.
            return !JceUtil.a(this.iRet, t.iRet) ? false : (!JceUtil.a(this.sErrMsg, t.sErrMsg) ? false : JceUtil.a(this.iRet2, t.iRet2));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the three fields in the same order that equals compares them, so equal replies
        // share a hash code.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iRet), JceUtil.a(this.sErrMsg), JceUtil.a(this.iRet2)});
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
        // When sErrMsg is null the stream holds numbers 0 and 2 only; both int codes are passed on
        // every call.
        if (null != this.sErrMsg) {
            _os.c(this.sErrMsg, 1);
        }

        _os.a(this.iRet2, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.setIRet(_is.a(this.iRet, 0, false));
        this.setSErrMsg(_is.a(1, false));
        // iRet2 is read last with number 2, matching its place in writeTo.
        this.setIRet2(_is.a(this.iRet2, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRet, "iRet");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.iRet2, "iRet2");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The encoded struct is stored as one byte array, which parseMcReqResultRsp reads back
        // with createByteArray.
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<McReqResultRsp> CREATOR = new Creator() {
        public McReqResultRsp[] newMcReqResultRspArray(int len) {
            return new McReqResultRsp[len];
        }

        // Creates the array from the Parcel, wraps it in a JceInputStream and lets readFrom fill a
        // new instance that starts at iRet 0, an empty sErrMsg and iRet2 0.
        public McReqResultRsp parseMcReqResultRsp(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(data);
            McReqResultRsp ret = new McReqResultRsp();
            ret.readFrom(_is);
            return ret;
        }

        public McReqResultRsp createFromParcel(Parcel parcel) {
            return this.parseMcReqResultRsp(parcel);
        }

        public Object[] newArray(int len) {
            return this.newMcReqResultRspArray(len);
        }
    };

    public String className() {
        // Returns the name in the Nimo namespace; fullClassName below returns the Java class path.
        return "Nimo.McReqResultRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.McReqResultRsp";
    }
}
