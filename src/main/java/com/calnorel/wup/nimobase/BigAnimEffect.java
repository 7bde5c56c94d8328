/*
 * Carries two resource strings, a room status and an MP4 width and height, and converts them to
 * and from the JCE stream and an Android Parcel. writeTo and readFrom pair each field with a
 * number from 0 to 4 in declaration order, and writeToParcel and CREATOR wrap exactly the bytes of
 * that stream. readFrom uses no static cache objects, and every field is a string or an int.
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

public class BigAnimEffect extends JceStruct implements Parcelable, Cloneable {

    public String sResource = "";
    public int iRoomStatus = 0;
    public int iMP4Width = 0;
    public int iMP4Height = 0;
    public String sMP4Resource = "";

    /**
     * Leaves each field at its declared default, empty strings and zeros, by passing it through
     * its setter.
     */
    public BigAnimEffect() {
        this.setSResource(this.sResource);
        this.setIRoomStatus(this.iRoomStatus);
        this.setIMP4Width(this.iMP4Width);
        this.setIMP4Height(this.iMP4Height);
        this.setSMP4Resource(this.sMP4Resource);
    }

    /**
     * Stores the five arguments through the setters, unchanged.
     */
    public BigAnimEffect(String sResource, int iRoomStatus, int iMP4Width, int iMP4Height, String sMP4Resource) {
        this.setSResource(sResource);
        this.setIRoomStatus(iRoomStatus);
        this.setIMP4Width(iMP4Width);
        this.setIMP4Height(iMP4Height);
        this.setSMP4Resource(sMP4Resource);
    }

    public String getSResource() {
        return this.sResource;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public int getIRoomStatus() {
        return this.iRoomStatus;
    }

    public void setIRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }

    public int getIMP4Width() {
        return this.iMP4Width;
    }

    public void setIMP4Width(int iMP4Width) {
        this.iMP4Width = iMP4Width;
    }

    public int getIMP4Height() {
        return this.iMP4Height;
    }

    public void setIMP4Height(int iMP4Height) {
        this.iMP4Height = iMP4Height;
    }

    public String getSMP4Resource() {
        return this.sMP4Resource;
    }

    public void setSMP4Resource(String sMP4Resource) {
        this.sMP4Resource = sMP4Resource;
    }

    /**
     * The same reference is equal, and null or any other runtime class is not. Otherwise the five
     * fields are checked in declaration order, and the first failing pair returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BigAnimEffect other = (BigAnimEffect) o;
            return !JceUtil.a(this.sResource, other.sResource) ? false : (!JceUtil.a(this.iRoomStatus, other.iRoomStatus) ? false : (!JceUtil.a(this.iMP4Width, other.iMP4Width) ? false : (!JceUtil.a(this.iMP4Height, other.iMP4Height) ? false : JceUtil.a(this.sMP4Resource, other.sMP4Resource))));
        } else {
            return false;
        }
    }

    /**
     * Five per-field ints, in the order equals uses, are combined by Arrays.hashCode as 31 times
     * the running value plus the next one, starting from 1.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sResource), JceUtil.a(this.iRoomStatus), JceUtil.a(this.iMP4Width), JceUtil.a(this.iMP4Height), JceUtil.a(this.sMP4Resource)});
    }

    /**
     * Returns whatever super.clone gives. A CloneNotSupportedException is swallowed, and null is
     * returned in that case.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Both strings are left out when null, and the three ints are always sent. An instance with
     * sResource null writes only numbers 1, 2, 3 and 4.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.sResource) {
            stream.c(this.sResource, 0);
        }

        stream.a(this.iRoomStatus, 1);
        stream.a(this.iMP4Width, 2);
        stream.a(this.iMP4Height, 3);
        if (null != this.sMP4Resource) {
            stream.c(this.sMP4Resource, 4);
        }

    }

    /**
     * The string fields 0 and 4 are read by number alone, while each int field also passes its
     * current value with its number.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.setSResource(stream.a(0, false));
        this.setIRoomStatus(stream.a(this.iRoomStatus, 1, false));
        this.setIMP4Width(stream.a(this.iMP4Width, 2, false));
        this.setIMP4Height(stream.a(this.iMP4Height, 3, false));
        this.setSMP4Resource(stream.a(4, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.sResource, "sResource");
        displayer.a(this.iRoomStatus, "iRoomStatus");
        displayer.a(this.iMP4Width, "iMP4Width");
        displayer.a(this.iMP4Height, "iMP4Height");
        displayer.a(this.sMP4Resource, "sMP4Resource");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the bytes produced by writeTo as a single byte array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Reads back the byte array from writeToParcel; the two overridden methods only delegate to
     * the helpers below.
     */
    public static final Creator<BigAnimEffect> CREATOR = new Creator<BigAnimEffect>() {
        @Override
        public BigAnimEffect createFromParcel(Parcel parcel) {
            return (BigAnimEffect) this.readFromParcel(parcel);
        }

        @Override
        public BigAnimEffect[] newArray(int size) {
            return (BigAnimEffect[]) this.createArray(size);
        }

        // A default-constructed instance fills itself through readFrom from a new stream holding
        // the parcel's bytes.
        public BigAnimEffect readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            BigAnimEffect effect = new BigAnimEffect();
            effect.readFrom(stream);
            return effect;
        }

        // Every slot of the returned array starts as null.
        public BigAnimEffect[] createArray(int size) {
            return new BigAnimEffect[size];
        }
    };

    public String className() {
        return "Nimo.BigAnimEffect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BigAnimEffect";
    }
}
