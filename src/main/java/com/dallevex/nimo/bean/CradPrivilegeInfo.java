/*
 * Carries nine fields (ints, longs, two Strings and a String-to-String map) and moves them across
 * Android Parcels as a JCE byte encoding. writeTo fills a JceOutputStream whose bytes
 * writeToParcel stores, and CREATOR hands those bytes to readFrom on a new instance. Tags 0 to 8
 * follow field order in writeTo, readFrom, equals, hashCode and display. The map field is decoded
 * with the help of a static template map that readFrom creates on first use and that every
 * instance then shares.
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
import java.util.HashMap;
import java.util.Map;

public class CradPrivilegeInfo extends JceStruct implements Parcelable, Cloneable {


    /**
     * Android looks up this public static CREATOR on Parcelable types, and it reverses
     * writeToParcel.
     */
    static final public Creator<CradPrivilegeInfo> CREATOR = new Creator<CradPrivilegeInfo>() {
        @Override
        public CradPrivilegeInfo createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public CradPrivilegeInfo[] newArray(int size) {
            return createArray(size);
        }

        // Gives the parcel's single byte array to a fresh JceInputStream before readFrom runs on a
        // new instance, so the stream holds its data before any tag is read.
        public CradPrivilegeInfo fromParcel(final Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(data);

            CradPrivilegeInfo node = new CradPrivilegeInfo();
            node.readFrom(input);

            return node;
        }

        public CradPrivilegeInfo[] createArray(final int size) {
            return new CradPrivilegeInfo[size];
        }
    };

    /**
     * Initializers run before this body, so the setters store the declared defaults again.
     * mExtraData therefore stays null on a default instance.
     */
    public CradPrivilegeInfo() {
        setIType(iType);
        setLValue(lValue);
        setSIcon(sIcon);
        setSDesc(sDesc);
        setLOwnerUDBId(lOwnerUDBId);
        setLOwnerNimoId(lOwnerNimoId);
        setIState(iState);
        setIWeight(iWeight);
        setMExtraData(mExtraData);
    }

    /**
     * The map argument is stored by reference, not copied, so later changes to the caller's map
     * show up in this object and in what writeTo sends.
     */
    public CradPrivilegeInfo(int iType, long lValue, String sIcon, String sDesc, long lOwnerUDBId, long lOwnerNimoId, int iState, int iWeight, Map<String, String> mExtraData) {
        setIType(iType);
        setLValue(lValue);
        setSIcon(sIcon);
        setSDesc(sDesc);
        setLOwnerUDBId(lOwnerUDBId);
        setLOwnerNimoId(lOwnerNimoId);
        setIState(iState);
        setIWeight(iWeight);
        setMExtraData(mExtraData);
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLValue() {
        return lValue;
    }

    public void setLValue(long lValue) {
        this.lValue = lValue;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSDesc() {
        return sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public long getLOwnerUDBId() {
        return lOwnerUDBId;
    }

    public void setLOwnerUDBId(long lOwnerUDBId) {
        this.lOwnerUDBId = lOwnerUDBId;
    }

    public long getLOwnerNimoId() {
        return lOwnerNimoId;
    }

    public void setLOwnerNimoId(long lOwnerNimoId) {
        this.lOwnerNimoId = lOwnerNimoId;
    }

    public int getIState() {
        return iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public int getIWeight() {
        return iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public Map<String, String> getMExtraData() {
        return mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    /**
     * Requires exactly the same runtime class. It then checks the nine fields in tag order through
     * JceUtil.a and stops at the first field that fails.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;

        CradPrivilegeInfo t = (CradPrivilegeInfo) obj;

        return JceUtil.a(this.iType, t.iType) && JceUtil.a(this.lValue, t.lValue) && JceUtil.a(this.sIcon, t.sIcon) && JceUtil.a(this.sDesc, t.sDesc) && JceUtil.a(this.lOwnerUDBId, t.lOwnerUDBId) && JceUtil.a(this.lOwnerNimoId, t.lOwnerNimoId) && JceUtil.a(this.iState, t.iState) && JceUtil.a(this.iWeight, t.iWeight) && JceUtil.a(this.mExtraData, t.mExtraData);
    }

    /**
     * Packs one JceUtil.a result per field into a nine-element array, in the same order as equals,
     * and combines it with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iType), JceUtil.a(this.lValue), JceUtil.a(this.sIcon), JceUtil.a(this.sDesc), JceUtil.a(this.lOwnerUDBId), JceUtil.a(this.lOwnerNimoId), JceUtil.a(this.iState), JceUtil.a(this.iWeight), JceUtil.a(this.mExtraData)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Tags 2, 3 and 8 are passed only when their field is not null. Because mExtraData starts as
     * null, a default instance passes tags 0 to 7 but not tag 8.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.iType, 0);
        os.a(this.lValue, 1);

        if (null != this.sIcon) {
            os.c(this.sIcon, 2);
        }

        if (null != this.sDesc) {
            os.c(this.sDesc, 3);
        }

        os.a(this.lOwnerUDBId, 4);
        os.a(this.lOwnerNimoId, 5);
        os.a(this.iState, 6);
        os.a(this.iWeight, 7);

        if (null != this.mExtraData) {
            os.a(this.mExtraData, 8);
        }
    }

    /**
     * Reads tags 0 to 8 in writeTo's order, and each result goes through its setter. The numeric
     * calls also pass the field's current value, while the String calls pass only the tag.
     */
    @Override
    public void readFrom(JceInputStream is) {
        setIType(is.a(this.iType, 0, false));
        setLValue(is.a(this.lValue, 1, false));
        setSIcon(is.a(2, false));
        setSDesc(is.a(3, false));
        setLOwnerUDBId(is.a(this.lOwnerUDBId, 4, false));
        setLOwnerNimoId(is.a(this.lOwnerNimoId, 5, false));
        setIState(is.a(this.iState, 6, false));
        setIWeight(is.a(this.iWeight, 7, false));

        // The cached map serves as a type template for decoding the map field
        if (null == cache_mExtraData) {
            // The map lives in the static field. The first readFrom on any instance builds it, and
            // every later call reuses the same map object.
            cache_mExtraData = new HashMap<>();
            cache_mExtraData.put("", "");
        }

        // The cast is unchecked: it relies on the returned object being a Map with String keys and
        // values, like the template.
        setMExtraData((Map<String, String>) is.a((Object) cache_mExtraData, 8, false));
    }

    /**
     * Appends each of the nine fields under its own name, in tag order, through a JceDisplayer
     * built over the given builder and level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iType, "iType");
        _ds.a(this.lValue, "lValue");
        _ds.a(this.sIcon, "sIcon");
        _ds.a(this.sDesc, "sDesc");
        _ds.a(this.lOwnerUDBId, "lOwnerUDBId");
        _ds.a(this.lOwnerNimoId, "lOwnerNimoId");
        _ds.a(this.iState, "iState");
        _ds.a(this.iWeight, "iWeight");
        _ds.a(this.mExtraData, "mExtraData");
    }

    public int iType = 0;

    public long lValue = 0;

    public String sIcon = "";

    public String sDesc = "";

    public long lOwnerUDBId = 0;

    public long lOwnerNimoId = 0;

    public int iState = 0;

    public int iWeight = 0;

    /**
     * Unlike the String fields, this field starts as null, so writeTo leaves out tag 8 until a map
     * is set.
     */
    public Map<String, String> mExtraData = null;

    /**
     * Static and package-private, so one template map is shared by every instance. writeTo and
     * display never touch it.
     */
    static Map<String, String> cache_mExtraData;

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Runs writeTo into a new stream and writes the bytes from out.b() as one byte array, which is
     * what fromParcel reads back. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        final JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.b());
    }

    /**
     * Returns a fixed literal whose package differs from this class's own package.
     */
    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.CradPrivilegeInfo";
    }

    /**
     * Returns a fixed "Nimo."-prefixed name, separate from the Java class name.
     */
    public String className() {
        return "Nimo.CradPrivilegeInfo";
    }

}
