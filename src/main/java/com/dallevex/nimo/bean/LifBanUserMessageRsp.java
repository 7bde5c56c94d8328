/*
 * Holds an int code and two long ids with no nullable fields. writeTo therefore always emits all
 * three numbers 0, 1 and 2, and readFrom takes them back in the same order. The Parcel form is
 * that writeTo output as one byte array, which the CREATOR decodes into a new instance through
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

/**
 * 解除禁言响应
 */
public class LifBanUserMessageRsp extends JceStruct implements Parcelable, Cloneable {

    public int iCode;
    public long lForbidUid;
    public long lRoomId;

    /**
     * All three fields start at zero, and the setters then store the same zeros again.
     */
    public LifBanUserMessageRsp() {
        iCode = 0;
        lForbidUid = 0;
        lRoomId = 0;
        setICode(iCode);
        setLForbidUid(lForbidUid);
        setLRoomId(lRoomId);
    }

    public LifBanUserMessageRsp(int iCode, long lForbidUid, long lRoomId) {
        setICode(iCode);
        setLForbidUid(lForbidUid);
        setLRoomId(lRoomId);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLForbidUid() {
        return lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }


    /**
     * Exact class match first, then iCode, lForbidUid and lRoomId are compared in that order
     * through JceUtil. The first mismatch ends the check.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || this.getClass() != obj.getClass())
            return false;
        LifBanUserMessageRsp other = (LifBanUserMessageRsp) obj;
        return JceUtil.a(iCode, other.iCode) && JceUtil.a(lForbidUid, other.lForbidUid) && JceUtil.a(lRoomId, other.lRoomId);
    }

    /**
     * Arrays.hashCode over three entries a, b and c gives 29791 + 961a + 31b + c with int
     * overflow. For example, entries 0, 0 and 1 give 29792.
     */
    @Override
    public int hashCode() {

        int[] result = {
                JceUtil.a(iCode)
                ,
                JceUtil.a(lForbidUid)
                ,
                JceUtil.a(lRoomId)
        };

        return Arrays.hashCode(result);
    }

    /**
     * Returns super.clone's result, or null when CloneNotSupportedException is thrown and
     * swallowed.
     */
    @Override
    public Object clone() {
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
        _os.a(lForbidUid, 1);
        _os.a(lRoomId, 2);
    }

    /**
     * Each call gets the field's current value along with its number. On a freshly constructed
     * response those values are the constructor's zeros.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        setLForbidUid(_is.a(lForbidUid, 1, false));
        setLRoomId(_is.a(lRoomId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(lForbidUid, "lForbidUid");
        _ds.a(lRoomId, "lRoomId");
    }


    public String className() {
        return "Nimo.LifBanUserMessageRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LifBanUserMessageRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The writeTo output becomes one byte array in the Parcel; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }


    public static final Creator<LifBanUserMessageRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Builds the response from the Parcel's byte array: a new stream over the bytes, a default
        // instance, then readFrom.
        public LifBanUserMessageRsp parseParcel(Parcel source) {
            byte[] myTestArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(myTestArray);
            LifBanUserMessageRsp result = new LifBanUserMessageRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        // Returns an array whose slots are all null.
        public LifBanUserMessageRsp[] createArray(int size) {
            return new LifBanUserMessageRsp[size];
        }
    };

}
