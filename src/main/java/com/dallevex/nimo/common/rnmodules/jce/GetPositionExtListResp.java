/*
 * A Jce struct that carries a common response and a list of ExtMain entries. writeTo and readFrom
 * move both through Jce streams, using number 0 for response and 1 for extMainList. The Parcelable
 * methods reuse them by packing the Jce output into one byte array. Either field may be null,
 * because writeTo skips null fields. Callers must check extMainList before iterating it.
 */
package com.dallevex.nimo.common.rnmodules.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtQuery.ExtMain;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The mini apps placed on the app's own pages (position list).
 */
public class GetPositionExtListResp extends JceStruct implements Parcelable, Cloneable {
    static ExtCommonResponse cache_response;
    /**
     * Created lazily on the first readFrom, holding a single ExtMain element, and shared as a
     * static by every instance.
     */
    static ArrayList<ExtMain> cache_extMainList;

    public ExtCommonResponse response = null;
    public ArrayList<ExtMain> extMainList = null;

    /**
     * Leaves both fields null, so a fresh instance has no list until readFrom or a setter assigns
     * one.
     */
    public GetPositionExtListResp() {
        setResponse(this.response);
        setExtMainList(this.extMainList);
    }

    public GetPositionExtListResp(ExtCommonResponse response, ArrayList<ExtMain> extMainList) {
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
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPositionExtListResp that = (GetPositionExtListResp) o;
        return JceUtil.a(this.response, that.response)
                && JceUtil.a(this.extMainList, that.extMainList);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the two ints as 31*(31+x)+y. With x=2 and y=3 that gives 1026,
        // so the order of the fields matters.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.extMainList)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is
            // swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the stream, so a response without a list writes only number
        // 0.
        if (this.response != null) {
            _os.a(this.response, 0);
        }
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
        if (cache_extMainList == null) {
            // The one ExtMain added here is the only element the cache ever gets. It is built once
            // and kept for later reads.
            cache_extMainList = new ArrayList<>();
            cache_extMainList.add(new ExtMain());
        }
        // The result is cast to ArrayList<ExtMain> without a type check, and the number 1 must
        // match the one in writeTo.
        setExtMainList((ArrayList<ExtMain>) _is.a((Object) cache_extMainList, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        // Each field is passed to the JceDisplayer under its own name, at the nesting level given
        // by the caller.
        _ds.a(this.extMainList, "extMainList");
    }

    public String fullClassName() {
        return "com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp";
    }

    public String className() {
        return "Nimo.GetPositionExtListResp";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct goes into the parcel as one byte array, which createFromParcel reads
        // back with createByteArray, so the two sides must stay in step.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetPositionExtListResp> CREATOR = new Parcelable.Creator<GetPositionExtListResp>() {
        @Override
        public GetPositionExtListResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // Starts from the no-argument constructor, so both fields are null before readFrom
            // sets them.
            GetPositionExtListResp value = new GetPositionExtListResp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetPositionExtListResp[] newArray(int size) {
            return new GetPositionExtListResp[size];
        }
    };
}
