/*
 * Holds one CampStat value and moves it between a JceStruct stream and an Android Parcel. writeTo
 * and readFrom handle the stream side, both using the number 0 for the single field. writeToParcel
 * and CREATOR wrap that same stream form in a byte array, so a parcel round trip runs
 * writeToParcel, writeTo, bytes, createByteArray, readFrom. equals and hashCode look only at
 * tCampStat.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WS_CampStatChange extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Static, so one object is shared by every WS_CampStatChange; readFrom creates it on first use
     * and hands it to the read of field 0.
     */
    static CampStat cache_tCampStat;

    // 阵营状态变更
    public CampStat tCampStat = null;

    /**
     * Passes the field's initial null back through the setter, so a new instance starts with no
     * CampStat.
     */
    public WS_CampStatChange() {
        this.setTCampStat(this.tCampStat);
    }

    public WS_CampStatChange(CampStat tCampStat) {
        this.setTCampStat(tCampStat);
    }

    public CampStat getTCampStat() {
        return tCampStat;
    }

    public void setTCampStat(CampStat tCampStat) {
        this.tCampStat = tCampStat;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The getClass() comparison means an instance of a subclass is never equal to a
        // WS_CampStatChange.
        if (null == obj || getClass() != obj.getClass())
            return false;
        WS_CampStatChange other = (WS_CampStatChange) obj;

        return (JceUtil.a(tCampStat, other.tCampStat));
    }

    public int hashCode() {
        int result = 1;
        // Starting from 1, the result is 31 plus the value JceUtil.a returns for tCampStat.
        result = 31 * result + JceUtil.a(tCampStat);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, the exception is swallowed and
            // this method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tCampStat writes nothing at all, so the output then has no field 0.
        if (null != tCampStat) {
            _os.a(tCampStat, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tCampStat) {
            cache_tCampStat = new CampStat();
        }
        // Uses the same number 0 as writeTo; the two sides must stay paired if fields are added or
        // renumbered.
        setTCampStat((CampStat) _is.b(cache_tCampStat, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tCampStat, "tCampStat");
    }

    public static final Parcelable.Creator<WS_CampStatChange> CREATOR =
            new Parcelable.Creator<WS_CampStatChange>() {
                public WS_CampStatChange[] newArray(int i) {
                    return new WS_CampStatChange[i];
                }

                public WS_CampStatChange createFromParcel(Parcel parcel) {
                    return decodeFromParcel(parcel);
                }

                public WS_CampStatChange decodeFromParcel(Parcel parcel) {
                    // createByteArray reads back the array that writeToParcel wrote with
                    // writeByteArray, which is then decoded into a fresh instance.
                    byte[] byteArray = parcel.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.a(byteArray);
                    WS_CampStatChange change = new WS_CampStatChange();
                    change.readFrom(jceInputStream);
                    return change;
                }
            };

    public int describeContents() {
        // No file descriptors or other special objects go into the parcel, so the flags are 0.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.WS_CampStatChange";
    }

    public String fullClassName() {
        // Hardcoded to this package and class name, so a rename or move must update the string by
        // hand.
        return "com.calnorel.wup.nimobase.WS_CampStatChange";
    }
}
