/*
 * Wraps a video search result as an integer code, a message and a DataVideoRsp payload that can be
 * sent through an Android Parcel. Serialization runs in one direction through writeTo, which
 * writeToParcel feeds into a JceOutputStream before storing the bytes. In the other direction
 * CREATOR turns the stored byte array into a JceInputStream and calls readFrom on a fresh object.
 * The field numbers used there (code 0, message 1, data 2) must stay identical on both sides.
 * equals, hashCode and display walk the same three fields.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchVideoRsp extends JceStruct implements Parcelable,
        Cloneable {

    /**
     * Must read back exactly one byte array, the one writeToParcel produced, before decoding it
     * with readFrom.
     */
    public static final Parcelable.Creator<SearchVideoRsp> CREATOR = new Parcelable.Creator<SearchVideoRsp>() {

        @Override
        public SearchVideoRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            SearchVideoRsp rsp = new SearchVideoRsp();
            rsp.readFrom(_is);
            return rsp;
        }

        @Override
        public SearchVideoRsp[] newArray(int len) {
            return new SearchVideoRsp[len];
        }
    };


    public int code;

    public String message;

    public DataVideoRsp data;

    /**
     * Gives code 0, an empty message and a null payload; the setters simply store those values.
     */
    public SearchVideoRsp() {
        this.code = 0;
        this.message = "";
        this.data = null;
        setCode(0);
        setMessage(message);
        setData(data);
    }

    /**
     * Arguments are stored as given after the defaults are set, so passing null leaves that field
     * null.
     */
    public SearchVideoRsp(int c, String message, DataVideoRsp data) {
        this.code = 0;
        this.message = "";
        this.data = null;
        setCode(c);
        setMessage(message);
        setData(data);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int c) {
        this.code = c;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataVideoRsp getData() {
        return data;
    }

    public void setData(DataVideoRsp data) {
        this.data = data;
    }

    /**
     * Only objects of precisely this class can match; the three fields must all compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
        SearchVideoRsp o = (SearchVideoRsp) other;
        return JceUtil.a(code, o.code) && JceUtil.a(message, o.message)
                && JceUtil.a(data, o.data);
    }

    /**
     * Uses the same three fields in the same order as equals, keeping equal objects on equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(code), JceUtil.a(message), JceUtil.a(data)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, null comes back instead of an exception.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(code, 0);
        // Null message or data is skipped, so nothing is written for that field.
        if (null != message)
            _os.c(message, 1);
        if (null != data)
            _os.a(data, 2);
    }

    /**
     * Shared across all readFrom calls of this class and built lazily before the first read of
     * field 2.
     */
    static DataVideoRsp cache_data;

    @Override
    public void readFrom(JceInputStream _is) {
        setCode(_is.a(code, 0, false));
        setMessage(_is.a(1, false));
        if (null == cache_data)
            cache_data = new DataVideoRsp();
        setData((DataVideoRsp) _is.b(cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _indent) {
        JceDisplayer _ds = new JceDisplayer(_os, _indent);
        _ds.a(code, "code");
        _ds.a(message, "message");
        _ds.a(data, "data");
    }

    /**
     * Only a byte array goes into the parcel, so there are no special contents to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so any field writeTo skips is also missing from the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel_, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel_.writeByteArray(_os.b());
    }

    public String className() {
        return "NimoAnalysis.SearchVideoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchVideoRsp";
    }
}
