/*
 * Carries a result code and an error message back from the cancel call. writeTo and readFrom pass
 * them with the numbers 0 and 1, and Parcel transport wraps that serialised form in one byte
 * array. CREATOR rebuilds an instance through parse, which runs readFrom on a default-constructed
 * object.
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

/**
 * CancelRoomClub的返回参数
 */
public class CancelRoomClubRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sErrMsg = "";

    /**
     * Initialisers have already set iCode to 0 and sErrMsg to the empty string, so these calls
     * store the same values again.
     */
    public CancelRoomClubRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public CancelRoomClubRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CancelRoomClubRsp other = (CancelRoomClubRsp) o;
        // Both fields must match for equality. Together with the getClass check, this keeps equals
        // in line with hashCode.
        if (JceUtil.a(this.iCode, other.iCode) && JceUtil.a(this.sErrMsg, other.sErrMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With h0 and h1 taken from iCode and sErrMsg, the result is 31 * (31 + h0) + h1.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)});
    }

    public Object clone() {
        try {
            // A CloneNotSupportedException is turned into a null return.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // The code is written unconditionally, but a null message is skipped, so a stream may hold
        // only the code.
        _os.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            _os.c(errMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Reads the fields in the same order and with the same numbers as writeTo.
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The serialised form goes into the Parcel as a single byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<CancelRoomClubRsp> CREATOR = new Parcelable.Creator<CancelRoomClubRsp>() {
        public CancelRoomClubRsp createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        public CancelRoomClubRsp[] newArray(int size) {
            return createArray(size);
        }

        // Must read the Parcel in the same form writeToParcel wrote it: one byte array holding the
        // whole struct.
        public CancelRoomClubRsp parse(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bytes);
            CancelRoomClubRsp temp = new CancelRoomClubRsp();
            temp.readFrom(_is);
            return temp;
        }

        public CancelRoomClubRsp[] createArray(int size) {
            return new CancelRoomClubRsp[size];
        }
    };

    /**
     * Both names are fixed strings, so moving or renaming the class means editing them here.
     */
    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.CancelRoomClubRsp";
    }

    public String className() {
        return "Nimo.CancelRoomClubRsp";
    }
}
