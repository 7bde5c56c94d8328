/*
 * Carries six public fields, four numbers and two strings, and moves them between object form and
 * a tagged byte stream. writeTo passes them with tags 0 to 5 in declaration order, and readFrom
 * reads the same tags back through the setters, so the two lists must stay aligned. Parcel support
 * stores the writeTo bytes, and CREATOR runs readFrom on a new default instance. equals, hashCode
 * and display walk the same six fields.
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

public class SpecialBoxNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * iStatus takes tag 0. Like iType at tag 5, it is a plain int with no range check in this
     * class.
     */
    public int iStatus = 0;
    /**
     * 箱子id
     */
    public int iBoxId = 0;
    /**
     * sIcon (tag 2) and sName (tag 3) start empty; if a setter stores null, writeTo omits that
     * tag.
     */
    public String sIcon = "";
    public String sName = "";
    /**
     * 房间号
     */
    public long lRoomId = 0;
    public int iType = 0;

    /**
     * Runs each setter with the field's own initializer, which gives zeros and empty strings
     * before any readFrom.
     */
    public SpecialBoxNotice() {
        setIStatus(iStatus);
        setIBoxId(iBoxId);
        setSIcon(sIcon);
        setSName(sName);
        setLRoomId(lRoomId);
        setIType(iType);
    }

    /**
     * Stores the arguments unchanged. Passing null for a string keeps null, and that field then
     * drops out of writeTo.
     */
    public SpecialBoxNotice(int iStatus, int iBoxId, String sIcon, String sName, long lRoomId, int iType) {
        setIStatus(iStatus);
        setIBoxId(iBoxId);
        setSIcon(sIcon);
        setSName(sName);
        setLRoomId(lRoomId);
        setIType(iType);
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIBoxId() {
        return iBoxId;
    }

    public void setIBoxId(int iBoxId) {
        this.iBoxId = iBoxId;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * Returns false for null or for any other runtime class, subclasses included, before comparing
     * the six fields pairwise through JceUtil.a.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpecialBoxNotice other = (SpecialBoxNotice) o;
        return (JceUtil.a(this.iStatus, other.iStatus))
                && (JceUtil.a(this.iBoxId, other.iBoxId))
                && (JceUtil.a(this.sIcon, other.sIcon))
                && (JceUtil.a(this.sName, other.sName))
                && (JceUtil.a(this.lRoomId, other.lRoomId))
                && (JceUtil.a(this.iType, other.iType));
    }

    /**
     * Uses the same field order as equals. Arrays.hashCode multiplies the running value by 31
     * before adding each of the six entries, starting from 1.
     */
    @Override
    public int hashCode() {
        int[] iarr = {JceUtil.a(this.iStatus),
                JceUtil.a(this.iBoxId),
                JceUtil.a(this.sIcon),
                JceUtil.a(this.sName),
                JceUtil.a(this.lRoomId),
                JceUtil.a(this.iType)};
        return Arrays.hashCode(iarr);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iStatus, 0);
        _os.a(this.iBoxId, 1);
        // Only the strings are conditional: tags 0, 1, 4 and 5 are always written, while tags 2
        // and 3 appear only when their strings are non-null.
        if (null != sIcon) {
            _os.c(this.sIcon, 2);
        }
        if (null != sName) {
            _os.c(this.sName, 3);
        }
        _os.a(this.lRoomId, 4);
        _os.a(this.iType, 5);
    }

    /**
     * Numeric reads pass the current field value with the tag, and string reads pass only the tag;
     * every read passes false last.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setIStatus(_is.a(iStatus, 0, false));
        setIBoxId(_is.a(iBoxId, 1, false));
        setSIcon(_is.a(2, false));
        setSName(_is.a(3, false));
        setLRoomId(_is.a(lRoomId, 4, false));
        setIType(_is.a(iType, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iStatus, "iStatus");
        _ds.a(iBoxId, "iBoxId");
        _ds.a(sIcon, "sIcon");
        _ds.a(sName, "sName");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iType, "iType");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SpecialBoxNotice";
    }

    public String className() {
        return "Nimo.SpecialBoxNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<SpecialBoxNotice> CREATOR = new Parcelable.Creator<SpecialBoxNotice>() {
        @Override
        public SpecialBoxNotice createFromParcel(Parcel in) {
            // Reads back the array written by writeToParcel and loads it into a new stream. Only
            // then is a fresh default instance filled by readFrom.
            byte[] _bs = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bs);
            SpecialBoxNotice _result = new SpecialBoxNotice();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public SpecialBoxNotice[] newArray(int size) {
            return new SpecialBoxNotice[size];
        }
    };

}
