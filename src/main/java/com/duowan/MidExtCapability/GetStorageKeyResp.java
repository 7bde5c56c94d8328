/*
 * Holds a reply of a common response block and a dataValue string, numbered 0 and 1 for writeTo
 * and readFrom. The Parcelable methods carry that same encoding as one byte array in each
 * direction. The static cache_response is shared across instances and created on the first
 * readFrom. equals, hashCode and display all cover both fields.
 */
package com.duowan.MidExtCapability;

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
 * The value stored under the key asked for.
 */
public class GetStorageKeyResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * One static object for all instances, created lazily by readFrom and reused with number 0 on
     * each later read.
     */
    static ExtCommonResponse cache_response;

    public ExtCommonResponse response = null;
    public String dataValue = "";

    /**
     * Leaves response null and dataValue empty, since each field's initializer passes through its
     * setter unchanged.
     */
    public GetStorageKeyResp() {
        setResponse(this.response);
        setDataValue(this.dataValue);
    }

    public GetStorageKeyResp(ExtCommonResponse response, String dataValue) {
        setResponse(response);
        setDataValue(dataValue);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public String getDataValue() {
        return this.dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    /**
     * Exact class match first, then both fields compared through JceUtil; hashCode relies on the
     * same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetStorageKeyResp that = (GetStorageKeyResp) o;
        return JceUtil.a(this.response, that.response)
                && JceUtil.a(this.dataValue, that.dataValue);
    }

    @Override
    public int hashCode() {
        // Two ints, response first, go into Arrays.hashCode, so swapping them changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.dataValue)});
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException, because the catch is empty.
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
     * A null response or null dataValue is skipped, so an empty instance may write nothing at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.a(this.response, 0);
        }
        if (this.dataValue != null) {
            _os.c(this.dataValue, 1);
        }
    }

    /**
     * Numbers 0 and 1 here must stay equal to those in writeTo, or the value lands in the wrong
     * field.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        setDataValue(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        _ds.a(this.dataValue, "dataValue");
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetStorageKeyResp";
    }

    public String className() {
        return "MidExtCapability.GetStorageKeyResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTo's bytes become a single byte array in the parcel; the creator reads one array back
     * and decodes it with readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetStorageKeyResp> CREATOR = new Parcelable.Creator<GetStorageKeyResp>() {
        @Override
        public GetStorageKeyResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            GetStorageKeyResp value = new GetStorageKeyResp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetStorageKeyResp[] newArray(int size) {
            return new GetStorageKeyResp[size];
        }
    };
}
