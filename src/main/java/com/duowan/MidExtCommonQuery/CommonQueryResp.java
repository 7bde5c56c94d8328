/*
 * Holds the answer to one mini-app query: a response object plus a JSON string. writeTo and
 * readFrom pair response with field number 0 and responseJson with 1. The Parcelable methods carry
 * the whole struct as one byte array produced by writeTo and read back by readFrom. The static
 * cache_response is created on the first readFrom of any instance and shared from then on.
 */
package com.duowan.MidExtCommonQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Answer of a business query, as JSON.
 */
public class CommonQueryResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Handed to the input stream with field number 0 on every read by any instance.
     */
    static ExtCommonResponse cache_response;

    public ExtCommonResponse response = null;
    public String responseJson = "";

    /**
     * Each setter is called with the field's own initial value, so response stays null and
     * responseJson stays empty.
     */
    public CommonQueryResp() {
        setResponse(this.response);
        setResponseJson(this.responseJson);
    }

    /**
     * Both arguments are stored as given, null included.
     */
    public CommonQueryResp(ExtCommonResponse response, String responseJson) {
        setResponse(response);
        setResponseJson(responseJson);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public String getResponseJson() {
        return this.responseJson;
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rules out subclasses; both fields must then match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommonQueryResp that = (CommonQueryResp) o;
        return JceUtil.a(this.response, that.response)
                && JceUtil.a(this.responseJson, that.responseJson);
    }

    @Override
    public int hashCode() {
        // The order of the two values in the array affects the result, so it must follow the field
        // order used here.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.responseJson)});
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, leaving null as the result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the output instead of being written, so a reader finds
        // nothing under that number.
        if (this.response != null) {
            _os.a(this.response, 0);
        }
        if (this.responseJson != null) {
            _os.c(this.responseJson, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created lazily, only on the first read by any instance.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        setResponseJson(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        _ds.a(this.responseJson, "responseJson");
    }

    public String fullClassName() {
        return "com.duowan.MidExtCommonQuery.CommonQueryResp";
    }

    public String className() {
        return "MidExtCommonQuery.CommonQueryResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo into a fresh stream and stores the bytes as one array; flags
        // is ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<CommonQueryResp> CREATOR = new Parcelable.Creator<CommonQueryResp>() {
        @Override
        public CommonQueryResp createFromParcel(Parcel parcel) {
            // createByteArray reads back the single array that writeToParcel wrote, and a default
            // instance is then filled by readFrom.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            CommonQueryResp value = new CommonQueryResp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public CommonQueryResp[] newArray(int size) {
            return new CommonQueryResp[size];
        }
    };
}
