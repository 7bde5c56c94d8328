/*
 * Carries an int code and a message string and converts them to and from the JCE stream types and
 * Android parcels. writeTo and readFrom use number 0 for iCode and number 1 for sErrMsg. The
 * parcel path stores that same encoding as one byte array, which CREATOR turns back into a new
 * instance.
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

public class RemoveRoomMemberRsp
        extends JceStruct
        implements Parcelable, Cloneable {

    public int iCode = 0;
    public String sErrMsg = "";

    /**
     * Starts with iCode 0 and an empty sErrMsg, set through the setters from the field
     * initializers.
     */
    public RemoveRoomMemberRsp() {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
    }

    public RemoveRoomMemberRsp(int iCode, String sErrMsg) {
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
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        RemoveRoomMemberRsp other = (RemoveRoomMemberRsp) obj;
        // Returns false once either JceUtil.a comparison fails, otherwise true.
        return (false || (!JceUtil.a(iCode, other.iCode))
                || (!JceUtil.a(sErrMsg, other.sErrMsg)))
                ? false
                : true;
    }

    @Override
    public int hashCode() {
        // Hashes iCode and sErrMsg in that order, the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(iCode), JceUtil.a(sErrMsg)});

    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // A null sErrMsg is not written, so the output has nothing at number 1.
        if (null != sErrMsg)
            _os.c(sErrMsg, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The iCode read passes the current value, 0 on a fresh instance; sErrMsg takes the read
        // result as is, through the setter.
        setICode(_is.a(iCode, 0, false));
        setSErrMsg(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sErrMsg, "sErrMsg");
    }

    public static final Parcelable.Creator<RemoveRoomMemberRsp> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public RemoveRoomMemberRsp readFromParcel(Parcel in) {
            // Decodes the byte array from writeToParcel with readFrom into a fresh instance.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(buffer);
            RemoveRoomMemberRsp r = new RemoveRoomMemberRsp();
            r.readFrom(_is);
            return r;
        }

        public RemoveRoomMemberRsp[] createArray(int size) {
            return new RemoveRoomMemberRsp[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.RemoveRoomMemberRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.RemoveRoomMemberRsp";
    }

}
