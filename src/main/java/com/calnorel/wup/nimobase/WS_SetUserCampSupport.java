/*
 * Carries three long ids, an int camp and an optional CampStat as a JceStruct that can also pass
 * through an Android Parcel. The five fields use the numbers 0 to 4 in the same order in writeTo
 * and readFrom, and display, equals and hashCode walk them in that order too. The four primitive
 * fields are always written, while tCampStat is written only when non-null. Parcel transfer wraps
 * the stream bytes: writeToParcel calls writeTo, and CREATOR rebuilds with readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WS_SetUserCampSupport extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Static and shared by every instance; readFrom creates it on first use for field 4.
     */
    static CampStat cache_tCampStat;

    // 房间ID
    public long lRoomId = 0L;

    // 赛事ID
    public long lMatchId = 0L;

    // 轮次ID
    public long lRoundId = 0L;

    // 选择支持的阵营
    public int iCamp = 0;

    // 选择支持的阵营状态
    public  CampStat tCampStat = null;

    /**
     * Runs each initial value through its setter, so a default instance has three 0L ids, camp 0
     * and a null CampStat.
     */
    public WS_SetUserCampSupport() {
        this.setLRoomId(this.lRoomId);
        this.setLMatchId(this.lMatchId);
        this.setLRoundId(this.lRoundId);
        this.setICamp(this.iCamp);
        this.setTCampStat(this.tCampStat);
    }

    /**
     * Stores the arguments as given, with no range or null checks.
     */
    public WS_SetUserCampSupport(
            long lRoomId,
            long lMatchId,
            long lRoundId,
            int iCamp,
            CampStat tCampStat) {
        this.setLRoomId(lRoomId);
        this.setLMatchId(lMatchId);
        this.setLRoundId(lRoundId);
        this.setICamp(iCamp);
        this.setTCampStat(tCampStat);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLMatchId() {
        return lMatchId;
    }

    public void setLMatchId(long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId() {
        return lRoundId;
    }

    public void setLRoundId(long lRoundId) {
        this.lRoundId = lRoundId;
    }

    public int getICamp() {
        return iCamp;
    }

    public void setICamp(int iCamp) {
        this.iCamp = iCamp;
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
        // A subclass instance never passes this getClass() check.
        if (null == obj || getClass() != obj.getClass())
            return false;
        WS_SetUserCampSupport other = (WS_SetUserCampSupport) obj;

        // All five fields must match, and && stops at the first one that differs.
        return (JceUtil.a(lRoomId, other.lRoomId)
                && JceUtil.a(lMatchId, other.lMatchId)
                && JceUtil.a(lRoundId, other.lRoundId)
                && JceUtil.a(iCamp, other.iCamp)
                && JceUtil.a(tCampStat, other.tCampStat));
    }

    public int hashCode() {
        int result = 1;
        // The running value goes 1, 31+a, 961+31a+b and so on, ending at 28629151 + 923521a +
        // 29791b + 961c + 31d + e for the five JceUtil.a values a to e, with int overflow wrapping
        // silently.
        result = 31 * result + JceUtil.a(lRoomId);
        result = 31 * result + JceUtil.a(lMatchId);
        result = 31 * result + JceUtil.a(lRoundId);
        result = 31 * result + JceUtil.a(iCamp);
        result = 31 * result + JceUtil.a(tCampStat);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // A caught CloneNotSupportedException makes this return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The ids and the camp are written even when they are 0, so they are always present in the
        // output.
        _os.a(lRoomId, 0);
        _os.a(lMatchId, 1);
        _os.a(lRoundId, 2);
        _os.a(iCamp, 3);
        // Only the object field can be absent from the output, and only when it is null.
        if (null != tCampStat) {
            _os.a(tCampStat, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value together with its number, 0 to 3,
        // in the same order as writeTo.
        this.setLRoomId(_is.a(lRoomId, 0, false));

        this.setLMatchId(_is.a(lMatchId, 1, false));

        this.setLRoundId(_is.a(lRoundId, 2, false));

        this.setICamp(_is.a(iCamp, 3, false));

        // Created once and reused by every later readFrom on any instance.
        if (null == cache_tCampStat) {
            cache_tCampStat = new CampStat();
        }
        setTCampStat((CampStat) _is.b(cache_tCampStat, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Labels each field by name at the given level, in field order 0 to 4.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lMatchId, "lMatchId");
        _ds.a(lRoundId, "lRoundId");
        _ds.a(iCamp, "iCamp");
        _ds.a(tCampStat, "tCampStat");
    }

    public static final Parcelable.Creator<WS_SetUserCampSupport> CREATOR =
            new Parcelable.Creator<WS_SetUserCampSupport>() {
                public WS_SetUserCampSupport[] newArray(int i) {
                    return new WS_SetUserCampSupport[i];
                }

                public WS_SetUserCampSupport createFromParcel(Parcel parcel) {
                    return decodeFromParcel(parcel);
                }

                public WS_SetUserCampSupport decodeFromParcel(Parcel parcel) {
                    // The array comes from writeByteArray in writeToParcel; readFrom fills a new
                    // instance from it.
                    byte[] byteArray = parcel.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.a(byteArray);
                    WS_SetUserCampSupport support = new WS_SetUserCampSupport();
                    support.readFrom(jceInputStream);
                    return support;
                }
            };

    public int describeContents() {
        // Nothing special is flattened, so the flags are 0.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.WS_SetUserCampSupport";
    }

    public String fullClassName() {
        // Must be changed by hand if the class moves or is renamed.
        return "com.calnorel.wup.nimobase.WS_SetUserCampSupport";
    }
}
