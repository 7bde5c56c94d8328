/*
 * Holds one integer, iActionType, and moves it to and from the Jce stream, then wraps that stream
 * form in an Android Parcel as a single byte array. writeTo and readFrom both refer to the field
 * by the number 0, and writeToParcel and CREATOR go only through those two methods. A change to
 * the field or its number on one side must be made on the other, or parcelled banners will not
 * come back the same.
 */
package com.calnorel.wup.roommsgbanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WeekStarBanner
        extends JceStruct
        implements Parcelable, Cloneable {
    public int iActionType;

    /**
     * Each constructor first stores 0 and then calls the setter. Here the setter receives that
     * same 0, so a new banner starts with iActionType 0.
     */
    public WeekStarBanner() {
        this.iActionType = 0;
        setIActionType(this.iActionType);
    }

    public WeekStarBanner(int iActionType) {
        this.iActionType = 0;
        setIActionType(iActionType);
    }

    public int getIActionType() {
        return this.iActionType;
    }

    public void setIActionType(int iActionType) {
        this.iActionType = iActionType;
    }

    public String className() {
        return "Nimo.WeekStarBanner";
    }

    /**
     * Only an object of exactly this class with a matching iActionType is equal. A subclass
     * instance never is, because the classes are compared with getClass.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        WeekStarBanner other = (WeekStarBanner) o;
        return JceUtil.a(this.iActionType, other.iActionType);
    }

    public String fullClassName() {
        return "com.calnorel.wup.roommsgbanner.WeekStarBanner";
    }

    /**
     * Built from the same single field that equals compares, so banners that are equal also give
     * equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iActionType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.iActionType, 0);
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the current iActionType together with the same number 0 that writeTo uses. A banner
     * made by CREATOR reaches this call holding 0.
     */
    public void readFrom(JceInputStream stream) {
        setIActionType(stream.a(this.iActionType, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).a(this.iActionType, "iActionType");
    }

    /**
     * The whole struct goes into the parcel as one byte array, which decodeFromParcel reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<WeekStarBanner> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public WeekStarBanner[] newTypedArray(int size) {
            return new WeekStarBanner[size];
        }

        // Reads the byte array that writeToParcel wrote, then fills a default-constructed banner
        // through readFrom. The decoding rules stay in readFrom alone.
        public WeekStarBanner decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            WeekStarBanner banner = new WeekStarBanner();
            banner.readFrom(stream);
            return banner;
        }
    };
}
