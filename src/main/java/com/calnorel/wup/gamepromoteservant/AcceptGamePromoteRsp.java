/*
 * Holds a result code and an error message as a JceStruct that can also travel through an Android
 * Parcel. writeTo numbers iCode 0 and sErrMsg 1, and readFrom reads them back under the same
 * numbers. The Parcel methods wrap these two calls around a byte array, and equals, hashCode and
 * display cover both fields.
 */
package com.calnorel.wup.gamepromoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AcceptGamePromoteRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;

    public String sErrMsg = "";

    /**
     * Leaves iCode at 0 and sErrMsg at the empty string rather than null.
     */
    public AcceptGamePromoteRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
    }

    public AcceptGamePromoteRsp(int iCode, String sErrMsg) {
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The getClass comparison keeps subclass instances from ever equalling this class.
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        AcceptGamePromoteRsp mySelf = (AcceptGamePromoteRsp)other;
        // Two responses are equal only when both the code and the message match.
        return (JceUtil.a(iCode, mySelf.iCode)) && (JceUtil.a(sErrMsg, mySelf.sErrMsg));
    }

    @Override
    public int hashCode() {
        int[] hashFields = new int[] {JceUtil.a(iCode), JceUtil.a(sErrMsg)};

        return Arrays.hashCode(hashFields);
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from the superclass is caught, and null is returned instead
        // of a copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iCode is always written; sErrMsg is written only when it is non-null, so a message set
        // to null is left out of the output instead of being written as empty.
        _os.a(iCode, 0);
        if (null != sErrMsg) {
            _os.c(sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        // Unlike the read for iCode, the read for the message under number 1 does not receive the
        // current value.
        setSErrMsg(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sErrMsg, "sErrMsg");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The flags argument is ignored, and the parcel carries only the byte array produced by
        // writeTo.
        parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.AcceptGamePromoteRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.AcceptGamePromoteRsp";
    }

    public static final Parcelable.Creator<AcceptGamePromoteRsp> CREATOR
        = new Parcelable.Creator() {

        @Override
        public AcceptGamePromoteRsp createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        // Rebuilds a response from the byte array written by writeToParcel, using a fresh instance
        // and readFrom.
        public AcceptGamePromoteRsp decodeFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            AcceptGamePromoteRsp rsp = new AcceptGamePromoteRsp();
            rsp.readFrom(is);
            return rsp;
        }

        public AcceptGamePromoteRsp[] createArray(int size) {
            return new AcceptGamePromoteRsp[size];
        }

        @Override
        public AcceptGamePromoteRsp[] newArray(int size) {
            return createArray(size);
        }
    };

}
