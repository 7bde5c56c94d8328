/*
 * Represents a response of a result code, an error message and an int switch value, written to the
 * JCE stream form by writeTo and read back by readFrom. Parcel support wraps the same pair, with
 * writeToParcel storing one byte array and CREATOR decoding it into a fresh instance. Field order
 * 0, 1, 2 is shared by writeTo, readFrom, equals, hashCode and display.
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

public class ControlPairingSwitchRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * The initializers already set 0, the empty string and 0, so these setters change nothing; the
     * resulting empty response is what parseParcel fills.
     */
    public ControlPairingSwitchRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setISwitch(iSwitch);
    }

    public ControlPairingSwitchRsp(int iCode, String sErrMsg, int iSwitch) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setISwitch(iSwitch);
    }

    public int iCode = 0;
    public String sErrMsg = "";
    public int iSwitch = 0;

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

    public int getISwitch() {
        return this.iSwitch;
    }

    public void setISwitch(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal even with
     * identical fields.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ControlPairingSwitchRsp t = (ControlPairingSwitchRsp) o;
        return true && JceUtil.a(this.iCode, t.iCode)
                && JceUtil.a(this.sErrMsg, t.sErrMsg)
                && JceUtil.a(this.iSwitch, t.iSwitch);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode),
                JceUtil.a(this.sErrMsg), JceUtil.a(this.iSwitch)});
    }

    /**
     * Since the class implements Cloneable, super.clone succeeds here and the catch block is not
     * reached.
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
        // Leaving out a null sErrMsg means index 1 is absent from the stream rather than holding
        // an empty string.
        if (null != this.sErrMsg) {
            _os.c(this.sErrMsg, 1);
        }
        _os.a(this.iSwitch, 2);
    }

    /**
     * Indexes must stay paired with writeTo: 0 is iCode, 1 sErrMsg, 2 iSwitch.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setISwitch(_is.a(this.iSwitch, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.iSwitch, "iSwitch");
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<ControlPairingSwitchRsp> CREATOR = new Creator() {

        public ControlPairingSwitchRsp[] createArray(int size) {
            return new ControlPairingSwitchRsp[size];
        }

        // Reverses writeToParcel: reads the one byte array, wraps it in a JceInputStream and lets
        // readFrom populate a new response.
        public ControlPairingSwitchRsp parseParcel(Parcel _p) {
            byte[] bb = _p.createByteArray();
            JceInputStream _jce = new JceInputStream();
            _jce.a(bb);
            ControlPairingSwitchRsp _jfield = new ControlPairingSwitchRsp();
            _jfield.readFrom(_jce);
            return _jfield;
        }

        public ControlPairingSwitchRsp createFromParcel(Parcel _p) {
            return parseParcel(_p);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jce = new JceOutputStream();
        writeTo(_jce);
        parcel.writeByteArray(_jce.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.ControlPairingSwitchRsp";
    }

    public String className() {
        return "Nimo.ControlPairingSwitchRsp";
    }
}
