/*
 * Holds one record of seven fields (an id, a cost, four strings and a type) and converts it to and
 * from the Jce stream and Android parcels. writeTo and readFrom pair each field with a fixed tag
 * from 0 to 6, so both methods must keep the same tags for a round trip to hold. writeToParcel
 * runs writeTo into a fresh output stream and stores the resulting bytes as one byte array. The
 * CREATOR reverses this by loading that array into an input stream and calling readFrom on a new
 * default instance.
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

public class PKRidiculeItem extends JceStruct implements Parcelable, Cloneable {

    /**
     * Passes each field's declared default back through its setter, so a new instance holds 0 for
     * the three ints and an empty string for the four string fields.
     */
    public PKRidiculeItem() {
        this.setIItemID(this.iItemID);
        this.setICostDiamond(this.iCostDiamond);
        this.setSIcon(this.sIcon);
        this.setSResource(this.sResource);
        this.setSName(this.sName);
        this.setSSvga(this.sSvga);
        this.setIType(this.iType);

    }

    /**
     * Nulls given for the string arguments are stored as they are, and writeTo then leaves out the
     * tags for those fields.
     */
    public PKRidiculeItem(int iItemID, int iCostDiamond, String sIcon, String sResource, String sName, String sSvga, int iType) {
        this.setIItemID(iItemID);
        this.setICostDiamond(iCostDiamond);
        this.setSIcon(sIcon);
        this.setSResource(sResource);
        this.setSName(sName);
        this.setSSvga(sSvga);
        this.setIType(iType);

    }

    public String className() {
        return "Nimo.PKRidiculeItem";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKRidiculeItem";
    }

    /**
     * These defaults are what a fresh CREATOR instance starts from, and readFrom passes the int
     * ones as the current value for their tags.
     */
    public int iItemID = 0;
    public int iCostDiamond = 0;
    public String sIcon = "";
    public String sResource = "";
    public String sName = "";
    public String sSvga = "";
    public int iType = 0;

    public void setIItemID(int iItemID) {
        this.iItemID = iItemID;
    }

    public int getIItemID() {
        return this.iItemID;
    }

    public void setICostDiamond(int iCostDiamond) {
        this.iCostDiamond = iCostDiamond;
    }

    public int getICostDiamond() {
        return this.iCostDiamond;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public String getSResource() {
        return this.sResource;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSSvga(String sSvga) {
        this.sSvga = sSvga;
    }

    public String getSSvga() {
        return this.sSvga;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    /**
     * Equal only when the runtime class is the same; each of the seven field pairs goes through a
     * JceUtil.a check in declaration order, and all of them must pass.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKRidiculeItem t = (PKRidiculeItem) o;
        return (JceUtil.a(iItemID, t.iItemID) && JceUtil.a(iCostDiamond, t.iCostDiamond) && JceUtil.a(sIcon, t.sIcon) && JceUtil.a(sResource, t.sResource) && JceUtil.a(sName, t.sName) && JceUtil.a(sSvga, t.sSvga) && JceUtil.a(iType, t.iType));

    }

    /**
     * Packs one int per field, in declaration order, into the array given to Arrays.hashCode, so
     * reordering the entries changes the hash of every instance.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iItemID), JceUtil.a(iCostDiamond), JceUtil.a(sIcon),
                JceUtil.a(sResource), JceUtil.a(sName), JceUtil.a(sSvga), JceUtil.a(iType)});
    }

    /**
     * Returns whatever super.clone() yields; if it throws CloneNotSupportedException, the
     * exception is dropped and null comes back, so callers must handle a null result.
     */
    public Object clone() {

        Object o = null;

        try {

            o = super.clone();

        } catch (CloneNotSupportedException ex) {


        }

        return o;

    }

    /**
     * Tags 0 to 6 follow declaration order; the two leading ints and iType are always passed,
     * while a null string skips its tag instead of sending an empty value.
     */
    public void writeTo(JceOutputStream _os) {

        _os.a(this.iItemID, 0);

        _os.a(this.iCostDiamond, 1);

        if (null != this.sIcon) {

            _os.c(this.sIcon, 2);

        }

        if (null != this.sResource) {

            _os.c(this.sResource, 3);

        }

        if (null != this.sName) {

            _os.c(this.sName, 4);

        }

        if (null != this.sSvga) {

            _os.c(this.sSvga, 5);

        }

        _os.a(this.iType, 6);

    }

    /**
     * Reads the same tags 0 to 6 that writeTo uses, each with false as the last argument; the int
     * tags also pass the current field value, while the string tags pass only the tag.
     */
    public void readFrom(JceInputStream _is) {

        this.setIItemID(_is.a(this.iItemID, 0, false));

        this.setICostDiamond(_is.a(this.iCostDiamond, 1, false));

        this.setSIcon(_is.a(2, false));

        this.setSResource(_is.a(3, false));

        this.setSName(_is.a(4, false));

        this.setSSvga(_is.a(5, false));

        this.setIType(_is.a(this.iType, 6, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.iItemID, "iItemID");

        _ds.a(this.iCostDiamond, "iCostDiamond");

        _ds.a(this.sIcon, "sIcon");

        _ds.a(this.sResource, "sResource");

        _ds.a(this.sName, "sName");

        _ds.a(this.sSvga, "sSvga");

        _ds.a(this.iType, "iType");

    }


    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the whole struct travels as the single byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream _os = new JceOutputStream();

        writeTo(_os);

        parcel.writeByteArray(_os.b());

    }

    public static final Creator<PKRidiculeItem> CREATOR = new Creator() {

        public Object createFromParcel(Parcel parcel) {

            return fromParcel(parcel);

        }

        public Object[] newArray(int size) {

            return createArray(size);

        }

        // Reads back the one byte array written by writeToParcel, so the parcel must be positioned
        // at that array; the result is a new default instance filled by readFrom.
        public PKRidiculeItem fromParcel(Parcel parcel) {

            JceInputStream _is = new JceInputStream();

            byte parcelByte[] = parcel.createByteArray();

            _is.a(parcelByte);

            PKRidiculeItem nativeTar = new PKRidiculeItem();

            nativeTar.readFrom(_is);

            return nativeTar;

        }

        public PKRidiculeItem[] createArray(int size) {

            return new PKRidiculeItem[size];

        }

    };

}
