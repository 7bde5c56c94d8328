/*
 * Holds three long identifiers and two integer counters and converts them to and from the JCE wire
 * form, the longs under numbers 0 to 2 and the counters under 3 and 4. Parcel transport wraps the
 * same encoding as one byte array, rebuilt by CREATOR through readFrom, and equals and hashCode
 * cover all five fields.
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

public class CampStat extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads the byte array from writeToParcel and decodes it into a new instance whose fields all
     * start at 0.
     */
    public static final Creator<CampStat> CREATOR = new Creator<CampStat>() {
        public CampStat createFromParcel(Parcel _os) {
            byte[] readarray = _os.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(readarray);
            CampStat _jceStruct = new CampStat();
            _jceStruct.readFrom(jis);
            return _jceStruct;
        }

        public CampStat[] newArray(int i) {
            return new CampStat[i];
        }
    };
    /**
     * Every field defaults to 0; declaration order differs from wire order, where lRoomId is 0 and
     * iRed is 4.
     */
    public int iBlue = 0;
    public int iRed = 0;
    public long lMatchId = 0;
    public long lRoomId = 0;
    public long lRoundId = 0;

    public CampStat() {
        setLRoomId(this.lRoomId);
        setLMatchId(this.lMatchId);
        setLRoundId(this.lRoundId);
        setIBlue(this.iBlue);
        setIRed(this.iRed);
    }

    /**
     * Parameters follow wire order: room, match, round, blue, red.
     */
    public CampStat(long lRoomId, long lMatchId, long lRoundId, int iBlue, int iRed) {
        setLRoomId(lRoomId);
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
        setIBlue(iBlue);
        setIRed(iRed);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLMatchId() {
        return this.lMatchId;
    }

    public void setLMatchId(long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId() {
        return this.lRoundId;
    }

    public void setLRoundId(long lRoundId) {
        this.lRoundId = lRoundId;
    }

    public int getIBlue() {
        return this.iBlue;
    }

    public void setIBlue(int iBlue) {
        this.iBlue = iBlue;
    }

    public int getIRed() {
        return this.iRed;
    }

    public void setIRed(int iRed) {
        this.iRed = iRed;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CampStat that = (CampStat) o;
        // True only when all five comparisons succeed, checked in wire order.
        if (JceUtil.a(this.lRoomId, that.lRoomId) && JceUtil.a(this.lMatchId, that.lMatchId) && JceUtil.a(this.lRoundId, that.lRoundId) && JceUtil.a(this.iBlue, that.iBlue)) {
            if (JceUtil.a(this.iRed, that.iRed)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Five slots, one per field in equals order; adding a field means growing this array and
        // the equals check together.
        int[] arr = new int[5];
        arr[0] = JceUtil.a(this.lRoomId);
        arr[1] = JceUtil.a(this.lMatchId);
        arr[2] = JceUtil.a(this.lRoundId);
        arr[3] = JceUtil.a(this.iBlue);
        arr[4] = JceUtil.a(this.iRed);
        return Arrays.hashCode(arr);
    }

    /**
     * Yields null if CloneNotSupportedException is caught, so check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Longs take numbers 0 to 2 and the two counters 3 and 4; readFrom must use the same number
     * for each field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lMatchId, 1);
        _os.a(this.lRoundId, 2);
        _os.a(this.iBlue, 3);
        _os.a(this.iRed, 4);
    }

    /**
     * Each read passes the field's current value, its number and false; after CREATOR that value
     * is 0 for all five fields.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLMatchId(_is.a(this.lMatchId, 1, false));
        setLRoundId(_is.a(this.lRoundId, 2, false));
        setIBlue(_is.a(this.iBlue, 3, false));
        setIRed(_is.a(this.iRed, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lMatchId, "lMatchId");
        _ds.a(this.lRoundId, "lRoundId");
        _ds.a(this.iBlue, "iBlue");
        _ds.a(this.iRed, "iRed");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo into a fresh stream and writes the bytes as one array for CREATOR to
     * read.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.CampStat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CampStat";
    }
}
