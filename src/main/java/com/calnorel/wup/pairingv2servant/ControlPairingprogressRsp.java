/*
 * Carries a response of an int code, an error message string and an int status, and converts it to
 * and from the JCE stream form through writeTo and readFrom. Parcelable support reuses those
 * methods: writeToParcel puts the serialized bytes into the parcel as one array and CREATOR
 * restores them into a new instance. The same field order drives equals, hashCode and display.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ControlPairingprogressRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Runs after the field initializers, so the fields keep 0, the empty string and 0; CREATOR
     * starts from this state and readFrom overwrites it.
     */
    public ControlPairingprogressRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIStatus(iStatus);
    }

    public ControlPairingprogressRsp(int iCode, String sErrMsg, int iStatus) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIStatus(iStatus);
    }

    public int iCode = 0;
    public String sErrMsg = "";
    public int iStatus = 0;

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

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    /**
     * getClass equality excludes subclasses; fields are then compared in order iCode, sErrMsg,
     * iStatus.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ControlPairingprogressRsp t = (ControlPairingprogressRsp) o;
        return true && JceUtil.a(this.iCode, t.iCode)
                && JceUtil.a(this.sErrMsg, t.sErrMsg)
                && JceUtil.a(this.iStatus, t.iStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode),
                JceUtil.a(this.sErrMsg), JceUtil.a(this.iStatus)});
    }

    /**
     * Object.clone copies the three fields shallowly; the catch path is not reached because the
     * class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // A null sErrMsg is skipped, so the stream then has entries only for indexes 0 and 2.
        if (null != this.sErrMsg) {
            _os.c(this.sErrMsg, 1);
        }
        _os.a(this.iStatus, 2);
    }

    /**
     * Reads back indexes 0, 1 and 2, the same numbers writeTo uses; changing an index on only one
     * side breaks parcel round trips.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setIStatus(_is.a(this.iStatus, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.iStatus, "iStatus");
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<ControlPairingprogressRsp> CREATOR = new Creator() {

        public ControlPairingprogressRsp[] createArray(int size) {
            return new ControlPairingprogressRsp[size];
        }

        public ControlPairingprogressRsp parseParcel(Parcel _p) {
            byte[] bb = _p.createByteArray();
            JceInputStream _jce = new JceInputStream();
            _jce.a(bb);
            ControlPairingprogressRsp _jfield = new ControlPairingprogressRsp();
            _jfield.readFrom(_jce);
            return _jfield;
        }

        public ControlPairingprogressRsp createFromParcel(Parcel _p) {
            return parseParcel(_p);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

    };

    /**
     * flags is unused; one byte array is written, matching the single createByteArray call in
     * parseParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jce = new JceOutputStream();
        writeTo(_jce);
        parcel.writeByteArray(_jce.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.ControlPairingprogressRsp";
    }

    public String className() {
        return "Nimo.ControlPairingprogressRsp";
    }
}
