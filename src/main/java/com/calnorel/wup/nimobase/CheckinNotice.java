/*
 * Holds a uid, a check-in flag and an activity id, all primitives, converted to and from the JCE
 * encoding under the numbers 0 (lUid), 1 (iIsCheckin) and 2 (iActivityID). The Parcelable methods
 * wrap that encoding: writeToParcel writes the writeTo bytes as one array, and CREATOR runs
 * readFrom on a fresh default instance. No field can be null, so writeTo and readFrom handle all
 * three unconditionally.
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

public class CheckinNotice extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0;
    public int iIsCheckin = 0;
    public int iActivityID = 0;

    /**
     * Sends the zero defaults through the setters; the state is the same as right after field
     * initialization.
     */
    public CheckinNotice() {
        setLUid(this.lUid);
        setIIsCheckin(this.iIsCheckin);
        setIActivityID(this.iActivityID);
    }

    /**
     * Parameters follow the numbering order used by writeTo and readFrom.
     */
    public CheckinNotice(long lUid, int iIsCheckin, int iActivityID) {
        setLUid(lUid);
        setIIsCheckin(iIsCheckin);
        setIActivityID(iActivityID);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIIsCheckin() {
        return this.iIsCheckin;
    }

    public void setIIsCheckin(int iIsCheckin) {
        this.iIsCheckin = iIsCheckin;
    }

    public int getIActivityID() {
        return this.iActivityID;
    }

    public void setIActivityID(int iActivityID) {
        this.iActivityID = iActivityID;
    }

    /**
     * Checks for the same class, then compares field by field over the three fields that hashCode
     * also uses, in the same order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckinNotice t = (CheckinNotice) o;
        return JceUtil.a(this.lUid, t.lUid) && JceUtil.a(this.iIsCheckin, t.iIsCheckin) && JceUtil.a(this.iActivityID, t.iActivityID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.iIsCheckin), JceUtil.a(this.iActivityID)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignore) {
            return null;
        }
    }

    /**
     * iActivityID is number 2 here but number 0 in CheckinInfo, so the two structs' encodings do
     * not line up field for field; readFrom below must keep these numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        _os.a(this.iIsCheckin, 1);
        _os.a(this.iActivityID, 2);
    }

    /**
     * Passes each field's current value with its number; for an instance built by CREATOR these
     * are all 0.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.a(this.lUid, 0, false));
        setIIsCheckin(_is.a(this.iIsCheckin, 1, false));
        setIActivityID(_is.a(this.iActivityID, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.iIsCheckin, "iIsCheckin");
        _ds.a(this.iActivityID, "iActivityID");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the encoded struct as one byte array; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.CheckinNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckinNotice";
    }

    /**
     * Mirrors writeToParcel: one byte array goes in, and one readFrom call fills a new instance.
     */
    public static final Creator<CheckinNotice> CREATOR = new Creator() {
        public CheckinNotice createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buff);
            CheckinNotice retobj = new CheckinNotice();
            retobj.readFrom(jis);
            return retobj;
        }

        public CheckinNotice[] newArray(int size) {
            return new CheckinNotice[size];
        }
    };

}
