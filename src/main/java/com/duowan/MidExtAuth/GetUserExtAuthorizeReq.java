/*
 * Holds a user id and a list of extUuid strings to ask about, and moves them between JCE streams
 * and Android parcels. Both fields default to null, and writeTo leaves out whichever one is null.
 * readFrom lazily builds two static samples shared by all instances, a UserId and a one-element
 * string list, and hands them to the stream reads for numbers 0 and 1.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.UserId;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Asks whether the user authorized these mini apps.
 */
public class GetUserExtAuthorizeReq extends JceStruct implements Parcelable, Cloneable {
    static UserId cache_tId;
    /**
     * Shared sample list passed to the read for number 1; it is filled with one empty string on
     * first use, and this code never changes it afterwards.
     */
    static ArrayList<String> cache_extUuids;

    public UserId tId = null;
    /**
     * Held by reference: the constructor, setter and getter neither copy nor wrap the list, so
     * later changes made by the caller show up here.
     */
    public ArrayList<String> extUuids = null;

    public GetUserExtAuthorizeReq() {
        setTId(this.tId);
        setExtUuids(this.extUuids);
    }

    public GetUserExtAuthorizeReq(UserId tId, ArrayList<String> extUuids) {
        setTId(tId);
        setExtUuids(extUuids);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<String> getExtUuids() {
        return this.extUuids;
    }

    public void setExtUuids(ArrayList<String> extUuids) {
        this.extUuids = extUuids;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserExtAuthorizeReq that = (GetUserExtAuthorizeReq) o;
        // Both fields go through JceUtil.a, so whatever rule it applies to lists decides whether
        // two extUuids lists are equal.
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.extUuids, that.extUuids);
    }

    @Override
    public int hashCode() {
        // Two per-field ints t and u combine as (31 + t) * 31 + u.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.extUuids)});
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

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (this.extUuids != null) {
            // An empty list is still written; only a null list is left out.
            _os.a(this.extUuids, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.b(cache_tId, 0, false));
        // Java erases the list's element type at runtime, so the one seeded element is the only
        // value-level sign of that type handed to the read call.
        if (cache_extUuids == null) {
            cache_extUuids = new ArrayList<>();
            cache_extUuids.add("");
        }
        // The returned object is cast unchecked to ArrayList<String>, so nothing here checks that
        // its elements are strings.
        setExtUuids((ArrayList<String>) _is.a(cache_extUuids, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.extUuids, "extUuids");
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetUserExtAuthorizeReq";
    }

    public String className() {
        return "MidExtAuth.GetUserExtAuthorizeReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // flags is ignored, and the struct travels as one byte array.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetUserExtAuthorizeReq> CREATOR = new Parcelable.Creator<GetUserExtAuthorizeReq>() {
        @Override
        public GetUserExtAuthorizeReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            GetUserExtAuthorizeReq value = new GetUserExtAuthorizeReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetUserExtAuthorizeReq[] newArray(int size) {
            return new GetUserExtAuthorizeReq[size];
        }
    };
}
