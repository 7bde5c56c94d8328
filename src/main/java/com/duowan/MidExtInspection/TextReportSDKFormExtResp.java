/*
 * Holds the inspection answer as an int code and a message. writeTo and readFrom pair ret with
 * field number 0 and msg with 1, and CREATOR rebuilds an instance from the byte array that
 * writeToParcel writes. Unlike the request types, this class keeps no static cache objects.
 */
package com.duowan.MidExtInspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Inspection answer: ret 1 passes, msg tells why not.
 */
public class TextReportSDKFormExtResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Always written by writeTo, whatever its value, because an int cannot be null.
     */
    public int ret = 0;
    public String msg = "";

    /**
     * Each setter gets its own initial value, so ret stays 0 and msg stays empty.
     */
    public TextReportSDKFormExtResp() {
        setRet(this.ret);
        setMsg(this.msg);
    }

    /**
     * Stores both arguments as given; msg may be null.
     */
    public TextReportSDKFormExtResp(int ret, String msg) {
        setRet(ret);
        setMsg(msg);
    }

    public int getRet() {
        return this.ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check excludes subclasses; both fields must then match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TextReportSDKFormExtResp that = (TextReportSDKFormExtResp) o;
        return JceUtil.a(this.ret, that.ret)
                && JceUtil.a(this.msg, that.msg);
    }

    @Override
    public int hashCode() {
        // Combines the two values in order with Arrays.hashCode; a swap would change the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.ret), JceUtil.a(this.msg)});
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed and null comes back.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.ret, 0);
        // A null msg is skipped rather than written, while ret is written unconditionally.
        if (this.msg != null) {
            _os.c(this.msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current ret is handed in along with field number 0; on an instance made by CREATOR
        // it is 0.
        setRet(_is.a(this.ret, 0, false));
        setMsg(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.ret, "ret");
        _ds.a(this.msg, "msg");
    }

    /**
     * Hard-coded, so it does not follow a class rename; className omits the com.duowan. prefix.
     */
    public String fullClassName() {
        return "com.duowan.MidExtInspection.TextReportSDKFormExtResp";
    }

    public String className() {
        return "MidExtInspection.TextReportSDKFormExtResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the bytes as one array; flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<TextReportSDKFormExtResp> CREATOR = new Parcelable.Creator<TextReportSDKFormExtResp>() {
        @Override
        public TextReportSDKFormExtResp createFromParcel(Parcel parcel) {
            // createByteArray reads back the single array that writeToParcel wrote, and readFrom
            // then fills a fresh default instance.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            TextReportSDKFormExtResp value = new TextReportSDKFormExtResp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public TextReportSDKFormExtResp[] newArray(int size) {
            return new TextReportSDKFormExtResp[size];
        }
    };
}
