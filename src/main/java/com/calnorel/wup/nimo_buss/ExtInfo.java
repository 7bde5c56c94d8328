/*
 * Wraps a single string, titleType, and moves it to and from the Jce stream form as field number
 * 0. Parcelable support stores the writeTo output as a byte array and rebuilds an instance through
 * readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts empty rather than null, so a default object still writes it; a null value is skipped
     * by writeTo.
     */
    public String titleType = "";

    public ExtInfo() {
        setTitleType(this.titleType);
    }

    public ExtInfo(String titleType) {
        setTitleType(titleType);
    }

    @Override
    public boolean equals(Object pojo) {
        if (this == pojo) {
            return true;
        }
        // Only an object of exactly the same class can be equal, and the single field then decides
        // through JceUtil.a.
        if (pojo == null || getClass() != pojo.getClass()) {
            return false;
        }
        ExtInfo other = (ExtInfo) pojo;
        if (JceUtil.a(this.titleType, other.titleType)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Even with one element, Arrays.hashCode mixes in its seed: for a JceUtil.a value h the
        // result is 31 + h, not h itself.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.titleType))});
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ExtInfo";
    }

    public String className() {
        return "NimoBuss.ExtInfo";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.titleType != null) {
            jceOutputStream.c(this.titleType, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads number 0, matching writeTo, and stores the result unchanged.
        setTitleType(jceInputStream.a(0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a(this.titleType, "titleType");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Creates a default ExtInfo and overwrites titleType from the parcel's byte array through
     * readFrom.
     */
    public static final Parcelable.Creator<ExtInfo> CREATOR = new Parcelable.Creator<ExtInfo>() {
        public ExtInfo createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            is.a(source.createByteArray());
            ExtInfo ret = new ExtInfo();
            ret.readFrom(is);
            return ret;
        }        public ExtInfo[] newArray(int size) {
            return new ExtInfo[size];
        }
    };

    public String getTitleType() {
        return titleType;
    }    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }
}
