/*
 * Holds one card privilege entry of nine fields and moves it between a JceStruct stream form and
 * an Android Parcel. writeTo and readFrom handle the fields in the same numbered order, 0 through
 * 8. The Parcel path is built on them: writeToParcel writes the bytes produced by writeTo, and
 * CREATOR rebuilds an instance by running readFrom over those bytes. equals, hashCode and display
 * each visit the same nine fields in that order, so a field added to one of these methods has to
 * be added to all of them, and to the constructors, to keep them consistent.
 */
package com.calnorel.wup.userinfocard;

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
     * Sample map shared by every instance and created lazily on the first readFrom call; it is
     * static, so it is never written by writeTo, compared in equals or shown by display.
     */
    static Map<String, String> cacheMExtraData;
    /**
     * Rebuilds objects written by writeToParcel; both sides use a single byte array, so the Parcel
     * carries exactly what writeTo emits and nothing else.
     */
    public static final Parcelable.Creator<CradPrivilegeInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads the byte array, loads it into a fresh JceInputStream, and lets readFrom overwrite
        // the defaults of a newly constructed instance.
        public CradPrivilegeInfo fromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            CradPrivilegeInfo info = new CradPrivilegeInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        public CradPrivilegeInfo[] createArray(int size) {
            return new CradPrivilegeInfo[size];
        }
    };
    public int iType;
    public long lValue;
    public String sIcon;
    public String sDesc;
    public long lOwnerUDBId;
    public long lOwnerNimoId;
    public int iState;
    public int iWeight;
    /**
     * Optional string pairs; null by default, and writeTo leaves it out of the output while it is
     * null.
     */
    public Map<String, String> mExtraData;

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String icon) {
        this.sIcon = icon;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public void setSDesc(String desc) {
        this.sDesc = desc;
    }

    public long getLOwnerUDBId() {
        return this.lOwnerUDBId;
    }

    public void setLOwnerUDBId(long ownerUDBId) {
        this.lOwnerUDBId = ownerUDBId;
    }

    public long getLOwnerNimoId() {
        return this.lOwnerNimoId;
    }

    public void setLOwnerNimoId(long ownerNimoId) {
        this.lOwnerNimoId = ownerNimoId;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int state) {
        this.iState = state;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public void setIWeight(int weight) {
        this.iWeight = weight;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> extraData) {
        this.mExtraData = extraData;
    }

    /**
     * Starts with zero numbers, empty strings and a null map; the setter calls after the
     * assignments store the same values again, since each setter is a plain assignment.
     */
    public CradPrivilegeInfo() {
        this.iType = 0;
        this.lValue = 0;
        this.sIcon = "";
        this.sDesc = "";
        this.lOwnerUDBId = 0;
        this.lOwnerNimoId = 0;
        this.iState = 0;
        this.iWeight = 0;
        this.mExtraData = null;
        this.setIType(0);
        this.setLValue(this.lValue);
        this.setSIcon(this.sIcon);
        this.setSDesc(this.sDesc);
        this.setLOwnerUDBId(this.lOwnerUDBId);
        this.setLOwnerNimoId(this.lOwnerNimoId);
        this.setIState(this.iState);
        this.setIWeight(this.iWeight);
        this.setMExtraData(this.mExtraData);
    }

    /**
     * Stores the arguments as given with no checks, including null strings or a null map, which
     * writeTo then skips instead of writing.
     */
    public CradPrivilegeInfo(int iType, long lValue, String sIcon, String sDesc, long lOwnerUDBId, long lOwnerNimoId, int iState, int iWeight, Map<String, String> mExtraData) {
        this.iType = iType;
        this.lValue = lValue;
        this.sIcon = sIcon;
        this.sDesc = sDesc;
        this.lOwnerUDBId = lOwnerUDBId;
        this.lOwnerNimoId = lOwnerNimoId;
        this.iState = iState;
        this.iWeight = iWeight;
        this.mExtraData = mExtraData;
        this.setIType(iType);
        this.setLValue(lValue);
        this.setSIcon(sIcon);
        this.setSDesc(sDesc);
        this.setLOwnerUDBId(lOwnerUDBId);
        this.setLOwnerNimoId(lOwnerNimoId);
        this.setIState(iState);
        this.setIWeight(iWeight);
        this.setMExtraData(mExtraData);
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public long getLValue() {
        return this.lValue;
    }

    public void setLValue(long value) {
        this.lValue = value;
    }

    @Override
    public boolean equals(Object other) {
        // Stays true; the ternary below returns false as soon as any one of the nine JceUtil.a
        // checks returns false, and this value only when all of them return true.
        boolean equal = true;
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            CradPrivilegeInfo info = (CradPrivilegeInfo)other;
            return !JceUtil.a(this.iType, info.iType) || !JceUtil.a(this.lValue, info.lValue) || !JceUtil.a(this.sIcon, info.sIcon) || !JceUtil.a(this.sDesc, info.sDesc) || !JceUtil.a(this.lOwnerUDBId, info.lOwnerUDBId) || !JceUtil.a(this.lOwnerNimoId, info.lOwnerNimoId) || !JceUtil.a(this.iState, info.iState) || !JceUtil.a(this.iWeight, info.iWeight) || !JceUtil.a(this.mExtraData, info.mExtraData) ? false : equal;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines one JceUtil.a int per field through Arrays.hashCode, in the same field order
        // that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iType), JceUtil.a(this.lValue), JceUtil.a(this.sIcon), JceUtil.a(this.sDesc), JceUtil.a(this.lOwnerUDBId), JceUtil.a(this.lOwnerNimoId), JceUtil.a(this.iState), JceUtil.a(this.iWeight), JceUtil.a(this.mExtraData)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // A CloneNotSupportedException is swallowed here, so callers get either the copy or
            // null, never an exception.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field goes out with its fixed number, 0 to 8; readFrom must pair every field with
        // the same number, or streamed and parceled data lands in the wrong fields.
        jceOutputStream.a(this.iType, 0);
        jceOutputStream.a(this.lValue, 1);
        // A null icon, description or map is left out of the stream rather than written; the six
        // numeric fields are always written.
        if (null != this.sIcon) {
            jceOutputStream.c(this.sIcon, 2);
        }

        if (null != this.sDesc) {
            jceOutputStream.c(this.sDesc, 3);
        }

        jceOutputStream.a(this.lOwnerUDBId, 4);
        jceOutputStream.a(this.lOwnerNimoId, 5);
        jceOutputStream.a(this.iState, 6);
        jceOutputStream.a(this.iWeight, 7);
        if (null != this.mExtraData) {
            jceOutputStream.a(this.mExtraData, 8);
        }

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each call gets the field's current value and its number, with the false flag for every
        // field, in the same 0 to 8 order that writeTo uses.
        this.setIType(jceInputStream.a(this.iType, 0, false));
        this.setLValue(jceInputStream.a(this.lValue, 1, false));
        this.setSIcon(jceInputStream.a(2, false));
        this.setSDesc(jceInputStream.a(3, false));
        this.setLOwnerUDBId(jceInputStream.a(this.lOwnerUDBId, 4, false));
        this.setLOwnerNimoId(jceInputStream.a(this.lOwnerNimoId, 5, false));
        this.setIState(jceInputStream.a(this.iState, 6, false));
        this.setIWeight(jceInputStream.a(this.iWeight, 7, false));
        if (cacheMExtraData == null) {
            // A sample entry tells the reader the map's key and value types
            cacheMExtraData = new HashMap();
            (cacheMExtraData).put("", "");
        }

        // The result is cast unchecked to Map<String, String> and replaces whatever map the
        // instance held before.
        this.setMExtraData((Map<String, String>)jceInputStream.a(cacheMExtraData, 8, false));
    }

    @Override
    public void display(StringBuilder sb, int iLevel) {
        // Appends each field under its name to sb, using iLevel, in the same order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, iLevel);
        jceDisplayer.a(this.iType, "iType");
        jceDisplayer.a(this.lValue, "lValue");
        jceDisplayer.a(this.sIcon, "sIcon");
        jceDisplayer.a(this.sDesc, "sDesc");
        jceDisplayer.a(this.lOwnerUDBId, "lOwnerUDBId");
        jceDisplayer.a(this.lOwnerNimoId, "lOwnerNimoId");
        jceDisplayer.a(this.iState, "iState");
        jceDisplayer.a(this.iWeight, "iWeight");
        jceDisplayer.a(this.mExtraData, "mExtraData");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only a byte array, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo into a new stream and writes its bytes as one array, which
        // CREATOR reads back with createByteArray; the flags argument i is not used.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.CradPrivilegeInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.CradPrivilegeInfo";
    }
}
