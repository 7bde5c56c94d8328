/*
 * An empty request with no fields. writeTo, readFrom and display pass nothing to their streams,
 * and the Parcel carries only the byte array from an empty writeTo. Equality and hashing depend
 * only on the runtime class.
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

/**
 * Request for the lottery event history (queryLotteryEventBack).
 */
public class QueryLotteryEventBackReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * There is no state to initialise.
     */
    public QueryLotteryEventBackReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Once the class matches there is nothing else to compare, so any two instances of exactly
        // this class are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of an empty int array is 1, so every instance hashes to 1.
        return Arrays.hashCode(new int[]{});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * With no fields, nothing is passed to the stream.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventBackReq";
    }

    public String className() {
        return "Nimo.QueryLotteryEventBackReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel still stores a byte array, the result of an empty writeTo; createFromParcel
        // reads it back into a new instance.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<QueryLotteryEventBackReq> CREATOR = new Parcelable.Creator<QueryLotteryEventBackReq>() {
        @Override
        public QueryLotteryEventBackReq createFromParcel(Parcel parcel) {
            // readFrom has nothing to fill, so the result equals any other instance.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            QueryLotteryEventBackReq value = new QueryLotteryEventBackReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public QueryLotteryEventBackReq[] newArray(int size) {
            return new QueryLotteryEventBackReq[size];
        }
    };
}
