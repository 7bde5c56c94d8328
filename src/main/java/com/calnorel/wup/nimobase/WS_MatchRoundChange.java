/*
 * Wraps one CampSupportInfo value so it can go through a JceStruct stream or an Android Parcel.
 * The parcel form is just the stream bytes: writeToParcel calls writeTo, and CREATOR rebuilds with
 * readFrom. The static cache_tInfo is shared by all instances and is built on the first readFrom.
 * Equality and hashing depend only on tInfo.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WS_MatchRoundChange extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * One static object for the whole class, created lazily by readFrom and passed to the read of
     * field 0.
     */
    static CampSupportInfo cache_tInfo;

    // 阵营支持信息变更
    public CampSupportInfo tInfo = null;

    /**
     * Sends the initial null through the setter, so a default instance has no CampSupportInfo.
     */
    public WS_MatchRoundChange() {
        this.setTInfo(this.tInfo);
    }

    public WS_MatchRoundChange(CampSupportInfo tInfo) {
        this.setTInfo(tInfo);
    }

    public CampSupportInfo getTInfo() {
        return tInfo;
    }

    public void setTInfo(CampSupportInfo tInfo) {
        this.tInfo = tInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // getClass() rather than instanceof, so subclass instances never compare equal.
        if (null == obj || getClass() != obj.getClass())
            return false;
        WS_MatchRoundChange other = (WS_MatchRoundChange) obj;

        return (JceUtil.a(tInfo, other.tInfo));
    }

    public int hashCode() {
        int result = 1;
        // One field, so the hash is 31 plus JceUtil.a's value for tInfo.
        result = 31 * result + JceUtil.a(tInfo);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // If cloning is refused, the caught exception leaves o null and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipped when null, so such an instance writes no fields.
        if (null != tInfo) {
            _os.a(tInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Built only once; later calls reuse the same object.
        if (null == cache_tInfo) {
            cache_tInfo = new CampSupportInfo();
        }
        // Number 0 here must match the 0 used in writeTo.
        setTInfo((CampSupportInfo) _is.b(cache_tInfo, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tInfo, "tInfo");
    }

    public static final Parcelable.Creator<WS_MatchRoundChange> CREATOR =
            new Parcelable.Creator<WS_MatchRoundChange>() {
                public WS_MatchRoundChange[] newArray(int i) {
                    return new WS_MatchRoundChange[i];
                }

                public WS_MatchRoundChange createFromParcel(Parcel parcel) {
                    return decodeFromParcel(parcel);
                }

                public WS_MatchRoundChange decodeFromParcel(Parcel parcel) {
                    // Reads the array written in writeToParcel and fills a fresh instance through
                    // readFrom.
                    byte[] byteArray = parcel.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.a(byteArray);
                    WS_MatchRoundChange change = new WS_MatchRoundChange();
                    change.readFrom(jceInputStream);
                    return change;
                }
            };

    public int describeContents() {
        // No special objects are flattened, hence 0.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.WS_MatchRoundChange";
    }

    public String fullClassName() {
        // A literal that has to follow any rename or move of this class.
        return "com.calnorel.wup.nimobase.WS_MatchRoundChange";
    }
}
