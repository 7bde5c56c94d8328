/*
 * Carries the reply to a host-page lookup: an ExtCommonResponse and a list of ExtMain. writeTo
 * passes the two fields with the numbers 0 and 1 and skips either one when it is null. readFrom
 * reads them back with the same numbers through static caches that are built once: a response
 * object, and a list holding one new ExtMain. The Parcel methods wrap writeTo and readFrom around
 * one byte array.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The mini apps of a host page.
 */
public class GetProfileExtListResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both caches are static, so every instance shares them after the first readFrom builds them.
     */
    static ExtCommonResponse cache_response;
    static ArrayList<ExtMain> cache_extMainList;

    public ExtCommonResponse response = null;
    /**
     * Starts null, so a default reply sends no list at all.
     */
    public ArrayList<ExtMain> extMainList = null;

    public GetProfileExtListResp() {
        setResponse(this.response);
        setExtMainList(this.extMainList);
    }

    /**
     * Stores both arguments as given; a null list is later left out by writeTo.
     */
    public GetProfileExtListResp(ExtCommonResponse response, ArrayList<ExtMain> extMainList) {
        setResponse(response);
        setExtMainList(extMainList);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public ArrayList<ExtMain> getExtMainList() {
        return this.extMainList;
    }

    public void setExtMainList(ArrayList<ExtMain> extMainList) {
        this.extMainList = extMainList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetProfileExtListResp that = (GetProfileExtListResp) o;
        return JceUtil.a(this.response, that.response)
                && JceUtil.a(this.extMainList, that.extMainList);
    }

    @Override
    public int hashCode() {
        // With per-field values a and b, Arrays.hashCode gives 961 + 31a + b.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.extMainList)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null rather than throwing if super.clone() fails.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.a(this.response, 0);
        }
        // The list goes out under number 1 only when it is non-null.
        if (this.extMainList != null) {
            _os.a(this.extMainList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        // Built once with one new ExtMain in it, then reused by every later read.
        if (cache_extMainList == null) {
            cache_extMainList = new ArrayList<>();
            cache_extMainList.add(new ExtMain());
        }
        // An unchecked cast; the returned object becomes extMainList directly.
        setExtMainList((ArrayList<ExtMain>) _is.a(cache_extMainList, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        _ds.a(this.extMainList, "extMainList");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetProfileExtListResp";
    }

    public String className() {
        return "MidExtQuery.GetProfileExtListResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The reply travels as one byte array that createFromParcel reads back whole.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetProfileExtListResp> CREATOR = new Parcelable.Creator<GetProfileExtListResp>() {
        @Override
        public GetProfileExtListResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            GetProfileExtListResp value = new GetProfileExtListResp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetProfileExtListResp[] newArray(int size) {
            return new GetProfileExtListResp[size];
        }
    };
}
