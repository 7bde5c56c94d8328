/*
 * Holds a response made of an integer code, a message string and a DataRsp payload, and carries it
 * across Android process boundaries by encoding it with JCE streams. writeToParcel runs writeTo
 * into a JceOutputStream and stores the bytes as a single byte array. CREATOR reads that array
 * back, wraps it in a JceInputStream and fills a new instance through readFrom. writeTo and
 * readFrom therefore have to agree on each field's number (code 0, message 1, data 2), or a
 * parcelled object will not come back intact. equals, hashCode and display all cover the same
 * three fields.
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

public class SearchUiAllRsp extends JceStruct implements Parcelable,
        Cloneable {

    /**
     * Android finds this static field by name when rebuilding an instance; it expects exactly the
     * one byte array that writeToParcel writes.
     */
    public static final Parcelable.Creator<SearchUiAllRsp> CREATOR = new Parcelable.Creator<SearchUiAllRsp>() {
        @Override
        public SearchUiAllRsp createFromParcel(Parcel parcel_) {
            byte[] bytes = parcel_.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            SearchUiAllRsp rsp = new SearchUiAllRsp();
            rsp.readFrom(_is);
            return rsp;
        }

        @Override
        public SearchUiAllRsp[] newArray(int i) {
            return new SearchUiAllRsp[i];
        }
    };


    public int code;

    public String message;

    public DataRsp data;

    /**
     * Starts from code 0, an empty message and no data; the setter calls then store those same
     * values again.
     */
    public SearchUiAllRsp() {
        this.code = 0;
        this.message = "";
        this.data = null;
        setCode(0);
        setMessage(message);
        setData(data);
    }

    /**
     * Fields are reset to defaults first and then replaced by the arguments, so a null message or
     * data passed in stays null.
     */
    public SearchUiAllRsp(int c, String message, DataRsp data) {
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

    public DataRsp getData() {
        return data;
    }

    public void setData(DataRsp data) {
        this.data = data;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to this one;
     * code, message and data are compared in that order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
        SearchUiAllRsp o = (SearchUiAllRsp)other;
        return JceUtil.a(code, o.code)
                && JceUtil.a(message, o.message)
                && JceUtil.a(data, o.data);
    }

    /**
     * Combines the per-field values in the order equals compares them, so objects that equals
     * accepts hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(code),
                JceUtil.a(message),
                JceUtil.a(data)
        });
    }

    /**
     * Returns null rather than throwing when super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) { }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(code, 0);
        // A null message or data is left out of the stream instead of being written.
        if(null != message)
            _os.c(message, 1);
        if(null != data)
            _os.a(data, 2);
    }

    /**
     * One instance shared by every readFrom call of this class; it is created on the first read
     * and passed to the input stream for field 2.
     */
    static DataRsp cache_data;

    @Override
    public void readFrom(JceInputStream _is) {
        // The setters receive whatever the stream returns for numbers 0 to 2, matching the order
        // writeTo used.
        setCode(_is.a(code, 0, false));
        setMessage(_is.a(1, false));
        if(null == cache_data)
            cache_data = new DataRsp();
        setData((DataRsp)_is.b(cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _indent) {
        JceDisplayer _ds = new JceDisplayer(_os, _indent);
        _ds.a(code, "code");
        _ds.a(message, "message");
        _ds.a(data, "data");
    }

    /**
     * The parcel holds only a byte array and no file descriptors, so no content flags are
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel_, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel_.writeByteArray(_os.b());
    }

    public String className() {
        return "NimoAnalysis.SearchUiAllRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp";
    }
}
