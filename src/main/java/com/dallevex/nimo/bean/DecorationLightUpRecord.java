/*
 * Holds a record of thirteen fields: numeric ids, a rank, a weight, a time value, an end flag, and
 * icon, name, description and link strings. The record can be turned into other forms and rebuilt
 * from them. writeTo and readFrom pass each field to the Jce streams with a number from 0 to 12,
 * in declaration order, and the two methods must keep the same numbering. writeToParcel and
 * CREATOR wrap those same two calls, so an Android Parcel carries the encoded bytes as a single
 * byte array. equals, hashCode and display each go through the same thirteen fields, so a new
 * field has to be added to every one of them.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DecorationLightUpRecord extends JceStruct implements Parcelable, Cloneable {
    /**
     * Returns a fixed dotted name that is separate from the one fullClassName returns; each
     * returns the same constant for every instance.
     */
    public String className() {
        return "Nimo.DecorationLightUpRecord";
    }

    /**
     * Numbers start at 0 and strings at "", so a new record holds no null strings until a setter
     * or readFrom stores one.
     */
    public long lUid = 0;
    public int iType = 0;
    public int iBuss = 0;
    public int iAppId = 0;
    public int iRank = 0;
    public String sIcon = "";
    public String sDynamicIcon = "";
    public String sName = "";
    public String sDesc = "";
    public long lLightUpTime = 0;
    public int iIsEnd = 0;
    public String sLink = "";
    public int iWeight = 0;

    /**
     * Field initializers run before this body, so each setter gets the value its field already
     * has, and the record ends up in the same state the initializers gave it.
     */
    public DecorationLightUpRecord() {
        setLUid(0L);
        setIType(iType);
        setIBuss(iBuss);
        setIAppId(iAppId);
        setIRank(iRank);
        setSIcon(sIcon);
        setSDynamicIcon(sDynamicIcon);
        setSName(sName);
        setSDesc(sDesc);
        setLLightUpTime(lLightUpTime);
        setIIsEnd(iIsEnd);
        setSLink(sLink);
        setIWeight(iWeight);

    }

    /**
     * Stores every argument as given, with no range or null checks; a null string passed here is
     * left out by writeTo.
     */
    public DecorationLightUpRecord(long lUid, int iType, int iBuss, int iAppId, int iRank, String sIcon, String sDynamicIcon, String sName, String sDesc, long lLightUpTime, int iIsEnd, String sLink, int iWeight) {
        setLUid(lUid);
        setIType(iType);
        setIBuss(iBuss);
        setIAppId(iAppId);
        setIRank(iRank);
        setSIcon(sIcon);
        setSDynamicIcon(sDynamicIcon);
        setSName(sName);
        setSDesc(sDesc);
        setLLightUpTime(lLightUpTime);
        setIIsEnd(iIsEnd);
        setSLink(sLink);
        setIWeight(iWeight);
    }

    public String fullClassName() {
        return "com.calnorel.wup.decorationlightup.DecorationLightUpRecord";
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIBuss() {
        return iBuss;
    }

    public void setIBuss(int iBuss) {
        this.iBuss = iBuss;
    }

    public int getIAppId() {
        return iAppId;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public int getIRank() {
        return iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSDynamicIcon() {
        return sDynamicIcon;
    }

    public void setSDynamicIcon(String sDynamicIcon) {
        this.sDynamicIcon = sDynamicIcon;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSDesc() {
        return sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public long getLLightUpTime() {
        return lLightUpTime;
    }

    public void setLLightUpTime(long lLightUpTime) {
        this.lLightUpTime = lLightUpTime;
    }

    public int getIIsEnd() {
        return iIsEnd;
    }

    public void setIIsEnd(int iIsEnd) {
        this.iIsEnd = iIsEnd;
    }

    public String getSLink() {
        return sLink;
    }

    public void setSLink(String sLink) {
        this.sLink = sLink;
    }

    public int getIWeight() {
        return iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        DecorationLightUpRecord other = (DecorationLightUpRecord) o;
        // Compares every one of the thirteen fields, the same set hashCode uses, so two equal
        // records also produce equal hash codes.
        return (JceUtil.a(lUid, other.lUid)
                && JceUtil.a(iType, other.iType)
                && JceUtil.a(iBuss, other.iBuss)
                && JceUtil.a(iAppId, other.iAppId)
                && JceUtil.a(iRank, other.iRank)
                && JceUtil.a(sIcon, other.sIcon)
                && JceUtil.a(sDynamicIcon, other.sDynamicIcon)
                && JceUtil.a(sName, other.sName)
                && JceUtil.a(sDesc, other.sDesc)
                && JceUtil.a(lLightUpTime, other.lLightUpTime)
                && JceUtil.a(iIsEnd, other.iIsEnd)
                && JceUtil.a(sLink, other.sLink)
                && JceUtil.a(iWeight, other.iWeight)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the per-field values in field order, so the same values in a
        // different field would give a different hash.
        return Arrays.hashCode(new int[]{
                JceUtil.a(lUid),
                JceUtil.a(iType),
                JceUtil.a(iBuss),
                JceUtil.a(iAppId),
                JceUtil.a(iRank),
                JceUtil.a(sIcon),
                JceUtil.a(sDynamicIcon),
                JceUtil.a(sName),
                JceUtil.a(sDesc),
                JceUtil.a(lLightUpTime),
                JceUtil.a(iIsEnd),
                JceUtil.a(sLink),
                JceUtil.a(iWeight),
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the catch swallows it and the
            // method returns null instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The numbers 0 to 12 passed here must match the numbers readFrom uses for the same
        // fields, or values land in the wrong fields when read back.
        _os.a(lUid, 0);
        _os.a(iType, 1);
        _os.a(iBuss, 2);
        _os.a(iAppId, 3);
        _os.a(iRank, 4);
        // Null strings are skipped, so their numbers are missing from the output; numeric fields
        // are always written.
        if (null != sIcon) {
            _os.c(sIcon, 5);
        }
        if (null != sDynamicIcon) {
            _os.c(sDynamicIcon, 6);
        }
        if (null != sName) {
            _os.c(sName, 7);
        }
        if (null != sDesc) {
            _os.c(sDesc, 8);
        }
        _os.a(lLightUpTime, 9);
        _os.a(iIsEnd, 10);
        if (null != sLink) {
            _os.c(sLink, 11);
        }
        _os.a(iWeight, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read receives the field's current value along with its number, so readFrom
        // should be called on a freshly built record, as CREATOR does.
        setLUid(_is.a(lUid, 0, false));
        setIType(_is.a(iType, 1, false));
        setIBuss(_is.a(iBuss, 2, false));
        setIAppId(_is.a(iAppId, 3, false));
        setIRank(_is.a(iRank, 4, false));
        // String reads pass only the number and the flag, with no current value.
        setSIcon(_is.a(5, false));
        setSDynamicIcon(_is.a(6, false));
        setSName(_is.a(7, false));
        setSDesc(_is.a(8, false));
        setLLightUpTime(_is.a(lLightUpTime, 9, false));
        setIIsEnd(_is.a(iIsEnd, 10, false));
        setSLink(_is.a(11, false));
        setIWeight(_is.a(iWeight, 12, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in declaration order, each labelled with its field name, at the indent
        // level the caller passes.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(iType, "iType");
        _ds.a(iBuss, "iBuss");
        _ds.a(iAppId, "iAppId");
        _ds.a(iRank, "iRank");
        _ds.a(sIcon, "sIcon");
        _ds.a(sDynamicIcon, "sDynamicIcon");
        _ds.a(sName, "sName");
        _ds.a(sDesc, "sDesc");
        _ds.a(lLightUpTime, "lLightUpTime");
        _ds.a(iIsEnd, "iIsEnd");
        _ds.a(sLink, "sLink");
        _ds.a(iWeight, "iWeight");
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new stream is built for each call and the whole encoded record is written as one byte
        // array, which createFromParcel reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.b());
    }

    /**
     * Raw Creator type, so newArray is declared to return Object[]; both methods hand their work
     * to the helpers below.
     */
    public static final Creator<DecorationLightUpRecord> CREATOR = new Creator() {
        @Override
        public DecorationLightUpRecord createFromParcel(Parcel source) {
            return readRecord(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newRecordArray(size);
        }

        public DecorationLightUpRecord readRecord(Parcel source) {
            // Reads exactly one byte array, matching the single writeByteArray call in
            // writeToParcel.
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(vData);
            // A fresh record supplies the defaults that readFrom passes along for the numeric
            // fields.
            DecorationLightUpRecord _t = new DecorationLightUpRecord();
            _t.readFrom(_is);
            return _t;
        }

        public DecorationLightUpRecord[] newRecordArray(int size) {
            return new DecorationLightUpRecord[size];
        }
    };

}
