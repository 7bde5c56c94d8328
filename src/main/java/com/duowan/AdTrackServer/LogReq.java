/*
 * A JCE struct with no fields. writeTo and readFrom do nothing, so its stream and parcel forms
 * carry no field data, and every LogReq is equal to every other LogReq.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Log report request of the ad platform.
 */
public class LogReq extends JceStruct implements Parcelable, Cloneable {

    public LogReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // With no fields to compare, any two LogReq objects are equal, which matches the constant
        // hash below.
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of an empty array is 1, so every LogReq hashes to 1.
        return Arrays.hashCode(new int[]{});
    }

    @Override
    public Object clone() {
        // Stays null, and is returned as null, only if super.clone throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Nothing is appended, because there are no fields to show.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.LogReq";
    }

    public String className() {
        return "AdTrackServer.LogReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds one byte array taken from the output stream after writeTo.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<LogReq> CREATOR = new Parcelable.Creator<LogReq>() {
        @Override
        public LogReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // The bytes are handed to the input stream before readFrom, which reads nothing for
            // this struct.
            _is.a(parcel.createByteArray());
            LogReq value = new LogReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public LogReq[] newArray(int size) {
            return new LogReq[size];
        }
    };
}
