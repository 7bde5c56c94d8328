/*
 * Holds a reply with a type, two result codes, an error message, two blacklist-related ints and an
 * order value, and converts it to and from JCE encoding. writeTo passes the fields in declaration
 * order numbered 0 to 6, and readFrom reads them back with the same numbers, so the two methods
 * must move together. Only sErrMsg is ever skipped, when it is null; the six ints are always
 * written. Parcel transport stores the encoded bytes as one byte array, which CREATOR decodes into
 * a new instance.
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

public class RequestUpMcRsp extends JceStruct implements Parcelable, Cloneable {

    public int iType = 0;

    public int iRet = 0;

    /**
     * The only reference field, so it is the only value writeTo can leave out of its output.
     */
    public String sErrMsg = "";

    public int iBlacklistInterceptType = 0;

    public int iBlacklistInterceptFinishTime = 0;

    public int iOrder = 0;

    public int iRet2 = 0;

    /**
     * Each setter gets the field's own initializer, so a new reply holds zeros and an empty
     * message.
     */
    public RequestUpMcRsp() {
        setIType(this.iType);
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
        setIBlacklistInterceptType(this.iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(this.iBlacklistInterceptFinishTime);
        setIOrder(this.iOrder);
        setIRet2(this.iRet2);
    }

    public RequestUpMcRsp(int iType, int iRet, String sErrMsg, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime, int iOrder, int iRet2) {
        setIType(iType);
        setIRet(iRet);
        setSErrMsg(sErrMsg);
        setIBlacklistInterceptType(iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);
        setIOrder(iOrder);
        setIRet2(iRet2);
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getIBlacklistInterceptType() {
        return this.iBlacklistInterceptType;
    }

    public void setIBlacklistInterceptType(int iBlacklistInterceptType) {
        this.iBlacklistInterceptType = iBlacklistInterceptType;
    }

    public int getIBlacklistInterceptFinishTime() {
        return this.iBlacklistInterceptFinishTime;
    }

    public void setIBlacklistInterceptFinishTime(int iBlacklistInterceptFinishTime) {
        this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
    }

    public int getIOrder() {
        return this.iOrder;
    }

    public void setIOrder(int iOrder) {
        this.iOrder = iOrder;
    }

    public int getIRet2() {
        return iRet2;
    }

    public void setIRet2(int iRet2) {
        this.iRet2 = iRet2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime classes must match exactly, so a subclass instance never equals an instance
        // of this class.
        if ( null == obj || getClass() != obj.getClass())
            return false;
        RequestUpMcRsp other = (RequestUpMcRsp) obj;
        return (
                JceUtil.a(this.iType, other.iType) &&
                        JceUtil.a(this.iRet, other.iRet) &&
                        JceUtil.a(this.sErrMsg, other.sErrMsg) &&
                        JceUtil.a(this.iBlacklistInterceptType, other.iBlacklistInterceptType) &&
                        JceUtil.a(this.iBlacklistInterceptFinishTime, other.iBlacklistInterceptFinishTime) &&
                        JceUtil.a(this.iOrder, other.iOrder) &&
                        JceUtil.a(this.iRet2, other.iRet2)
        );
    }

    public int hashCode() {
        // Combines one int per field, in declaration order, with Arrays.hashCode, so reordering
        // fields here changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iType), JceUtil.a(this.iRet), JceUtil.a(this.sErrMsg), JceUtil.a(this.iBlacklistInterceptType), JceUtil.a(this.iBlacklistInterceptFinishTime), JceUtil.a(this.iOrder), JceUtil.a(this.iRet2)});
    }

    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iType, 0);
        _os.a(this.iRet, 1);
        // A null message is omitted, so the encoded output then carries numbers 0, 1 and 3 to 6
        // with no 2.
        if (null != this.sErrMsg)
            _os.c(this.sErrMsg, 2);
        _os.a(this.iBlacklistInterceptType, 3);
        _os.a(this.iBlacklistInterceptFinishTime, 4);
        _os.a(this.iOrder, 5);
        _os.a(this.iRet2, 6);
    }

    /**
     * Each int field's current value is passed along with its number; on an instance built by
     * CREATOR that value is 0.
     */
    public void readFrom(JceInputStream _is) {
        setIType(_is.a(this.iType, 0, false));
        setIRet(_is.a(this.iRet, 1, false));
        // Unlike the ints, sErrMsg is read with only its number and the flag, and the returned
        // value replaces the field.
        setSErrMsg(_is.a(2, false));
        setIBlacklistInterceptType(_is.a(this.iBlacklistInterceptType, 3, false));
        setIBlacklistInterceptFinishTime(_is.a(this.iBlacklistInterceptFinishTime, 4, false));
        setIOrder(_is.a(this.iOrder, 5, false));
        setIRet2(_is.a(this.iRet2, 6, false));
    }

    /**
     * Writes every field in declaration order, labelled with its name, at the given nesting level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iType, "iType");
        _ds.a(this.iRet, "iRet");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
        _ds.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
        _ds.a(this.iOrder, "iOrder");
        _ds.a(this.iRet2, "iRet2");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        parcel.writeByteArray(oos.b());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestUpMcRsp> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Starts from a no-arg instance, so fields hold constructor defaults until readFrom
        // replaces them.
        public RequestUpMcRsp parseFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            byte[] data = parcel.createByteArray();
            jis.a(data);
            RequestUpMcRsp result = new RequestUpMcRsp();
            result.readFrom(jis);
            return result;
        }

        public RequestUpMcRsp[] createArray(int size) {
            return new RequestUpMcRsp[size];
        }
    };

    public String className() {
        return "Nimo.RequestUpMcRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.RequestUpMcRsp";
    }
}
