/*
 * Carries four fields (two longs, an int and a boolean) and converts them to and from the Jce
 * stream and Android parcels. Unlike the other structs in this package, every field is a
 * primitive, so writeTo always sends all four tags 0 to 3 with no null checks. readFrom reads the
 * same tags and passes each current value along. Parcels carry the writeTo bytes as one byte
 * array, which the CREATOR feeds to readFrom on a new default instance.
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

public class PKShowResultOver extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reapplies the field defaults, so a new instance has bToAnchor true and the three numbers at
     * 0.
     */
    public PKShowResultOver() {
        this.setLPKID(this.lPKID);
        this.setIReason(this.iReason);
        this.setLFrom(this.lFrom);
        this.setBToAnchor(this.bToAnchor);

    }

    public PKShowResultOver(long lPKID, int iReason, long lFrom, boolean bToAnchor) {
        this.setLPKID(lPKID);
        this.setIReason(iReason);
        this.setLFrom(lFrom);
        this.setBToAnchor(bToAnchor);

    }

    public String className() {
        return "Nimo.PKShowResultOver";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKShowResultOver";
    }

    public long lPKID = 0L;
    public int iReason = 0;
    public long lFrom = 0L;
    /**
     * Unlike the other fields, this one defaults to true, so a default instance and one built with
     * false differ in equals and in the value writeTo passes at tag 3.
     */
    public boolean bToAnchor = true;

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public long getLPKID() {
        return this.lPKID;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public void setBToAnchor(boolean bToAnchor) {
        this.bToAnchor = bToAnchor;
    }

    public boolean getBToAnchor() {
        return this.bToAnchor;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKShowResultOver t = (PKShowResultOver) o;
        return (JceUtil.a(lPKID, t.lPKID) && JceUtil.a(iReason, t.iReason) && JceUtil.a(lFrom, t.lFrom) && JceUtil.a(bToAnchor, t.bToAnchor));

    }

    public int hashCode() {
        // Four entries give Arrays.hashCode the form 31*(31*(31*(31+a)+b)+c)+d, where a to d are
        // the per-field values in declaration order.
        return Arrays.hashCode(new int[]{JceUtil.a(lPKID), JceUtil.a(iReason), JceUtil.a(lFrom), JceUtil.a(bToAnchor)});
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is ignored and null is
     * returned.
     */
    public Object clone() {

        Object o = null;

        try {

            o = super.clone();

        } catch (CloneNotSupportedException ex) {


        }

        return o;

    }

    public void writeTo(JceOutputStream _os) {

        _os.a(this.lPKID, 0);

        _os.a(this.iReason, 1);

        _os.a(this.lFrom, 2);

        _os.a(this.bToAnchor, 3);

    }

    /**
     * Each read passes the current field value along with the tag and false, so the values already
     * in the instance are the ones handed in for each tag.
     */
    public void readFrom(JceInputStream _is) {

        this.setLPKID(_is.a(this.lPKID, 0, false));

        this.setIReason(_is.a(this.iReason, 1, false));

        this.setLFrom(_is.a(this.lFrom, 2, false));

        this.setBToAnchor(_is.a(this.bToAnchor, 3, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.lPKID, "lPKID");

        _ds.a(this.iReason, "iReason");

        _ds.a(this.lFrom, "lFrom");

        _ds.a(this.bToAnchor, "bToAnchor");

    }


    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the struct is written as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream _os = new JceOutputStream();

        writeTo(_os);

        parcel.writeByteArray(_os.b());

    }

    public static final Creator<PKShowResultOver> CREATOR = new Creator() {

        public Object createFromParcel(Parcel parcel) {

            return fromParcel(parcel);

        }

        public Object[] newArray(int size) {

            return createArray(size);

        }

        public PKShowResultOver fromParcel(Parcel parcel) {

            JceInputStream _is = new JceInputStream();

            byte parcelByte[] = parcel.createByteArray();

            _is.a(parcelByte);

            PKShowResultOver nativeTar = new PKShowResultOver();

            nativeTar.readFrom(_is);

            return nativeTar;

        }

        public PKShowResultOver[] createArray(int size) {

            return new PKShowResultOver[size];

        }

    };

}
