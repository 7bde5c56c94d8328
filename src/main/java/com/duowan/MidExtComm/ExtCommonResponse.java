/*
 * Holds an int result code and a message, tied to numbers 0 and 1 for writeTo and readFrom. The
 * Parcelable methods wrap that encoding in one byte array. It is nested inside the response
 * structs, so their equals, hashCode and encoding depend on it. No static state is kept.
 */
package com.duowan.MidExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Common part of a mini-app answer: res 0 is success, msg tells why not.
 */
public class ExtCommonResponse extends JceStruct implements Parcelable, Cloneable {
    public int res = 0;
    public String msg = "";

    /**
     * res starts at 0 and msg empty, both set through their setters.
     */
    public ExtCommonResponse() {
        setRes(this.res);
        setMsg(this.msg);
    }

    public ExtCommonResponse(int res, String msg) {
        setRes(res);
        setMsg(msg);
    }

    public int getRes() {
        return this.res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Exact class check, then res and msg compared through JceUtil; hashCode uses the same pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtCommonResponse that = (ExtCommonResponse) o;
        return JceUtil.a(this.res, that.res)
                && JceUtil.a(this.msg, that.msg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.res), JceUtil.a(this.msg)});
    }

    /**
     * Yields null when super.clone throws CloneNotSupportedException.
     */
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
     * res is a primitive and is written at number 0 on every call, even when 0; msg is skipped
     * when null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.res, 0);
        if (this.msg != null) {
            _os.c(this.msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current res is passed along with number 0, and on a default instance it is 0.
        setRes(_is.a(this.res, 0, false));
        setMsg(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.res, "res");
        _ds.a(this.msg, "msg");
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.ExtCommonResponse";
    }

    public String className() {
        return "MidExtComm.ExtCommonResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel gets exactly one byte array, which the creator reads back and decodes with
     * readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtCommonResponse> CREATOR = new Parcelable.Creator<ExtCommonResponse>() {
        @Override
        public ExtCommonResponse createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            ExtCommonResponse value = new ExtCommonResponse();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtCommonResponse[] newArray(int size) {
            return new ExtCommonResponse[size];
        }
    };
}
