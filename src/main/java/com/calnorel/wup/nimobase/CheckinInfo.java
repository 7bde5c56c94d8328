/*
 * Describes a check-in state as two ints and a string, and converts it to and from the JCE
 * encoding under the numbers 0 (iActivityID), 1 (iIsCheckin) and 2 (sActivityUrl). writeToParcel
 * and CREATOR reuse that encoding to pass the struct through an Android Parcel as one byte array.
 * The string starts as an empty string but may be set to null, in which case writeTo leaves it
 * out.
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

public class CheckinInfo extends JceStruct implements Parcelable, Cloneable {
    public int iIsCheckin = 0;
    /**
     * Starts as the empty string rather than null, so a default instance passes the null check in
     * writeTo; setSActivityUrl still accepts null.
     */
    public String sActivityUrl = "";
    public int iActivityID = 0;

    /**
     * Routes the defaults through the setters in the order iActivityID, iIsCheckin, sActivityUrl,
     * which is the numbering order rather than the declaration order.
     */
    public CheckinInfo() {
        setIActivityID(this.iActivityID);
        setIIsCheckin(this.iIsCheckin);
        setSActivityUrl(this.sActivityUrl);
    }

    /**
     * Takes iActivityID first, matching its number 0, although that field is declared last.
     */
    public CheckinInfo(int iActivityID, int iIsCheckin, String sActivityUrl) {
        setIActivityID(iActivityID);
        setIIsCheckin(iIsCheckin);
        setSActivityUrl(sActivityUrl);
    }

    public int getIActivityID() {
        return this.iActivityID;
    }

    public void setIActivityID(int iActivityID) {
        this.iActivityID = iActivityID;
    }

    public int getIIsCheckin() {
        return this.iIsCheckin;
    }

    public void setIIsCheckin(int iIsCheckin) {
        this.iIsCheckin = iIsCheckin;
    }

    public String getSActivityUrl() {
        return this.sActivityUrl;
    }

    public void setSActivityUrl(String sActivityUrl) {
        this.sActivityUrl = sActivityUrl;
    }

    /**
     * The exact-class check keeps subclasses unequal; the three fields compared here are the same
     * ones hashCode combines.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckinInfo t = (CheckinInfo) o;
        return JceUtil.a(this.iActivityID, t.iActivityID) && JceUtil.a(this.iIsCheckin, t.iIsCheckin) && JceUtil.a(this.sActivityUrl, t.sActivityUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iActivityID), JceUtil.a(this.iIsCheckin), JceUtil.a(this.sActivityUrl)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The two ints are always written, but the string only when non-null, so number 2 may be
     * absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iActivityID, 0);
        _os.a(this.iIsCheckin, 1);
        if (this.sActivityUrl != null) {
            _os.c(this.sActivityUrl, 2);
        }
    }

    /**
     * Unlike the int reads, the string read at number 2 gets only the number and the flag, with no
     * current value; its result replaces sActivityUrl whatever it held before.
     */
    public void readFrom(JceInputStream _is) {
        setIActivityID(_is.a(this.iActivityID, 0, false));
        setIIsCheckin(_is.a(this.iIsCheckin, 1, false));
        setSActivityUrl(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iActivityID, "iActivityID");
        _ds.a(this.iIsCheckin, "iIsCheckin");
        _ds.a(this.sActivityUrl, "sActivityUrl");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcelling goes through writeTo, so a null sActivityUrl is dropped from the parcel bytes as
     * well.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.CheckinInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckinInfo";
    }

    /**
     * Starts from a default instance whose sActivityUrl is the empty string until readFrom
     * replaces it.
     */
    public static final Creator<CheckinInfo> CREATOR = new Creator() {
        public CheckinInfo createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buff);
            CheckinInfo retobj = new CheckinInfo();
            retobj.readFrom(jis);
            return retobj;
        }

        public CheckinInfo[] newArray(int size) {
            return new CheckinInfo[size];
        }
    };

}
