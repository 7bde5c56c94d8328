/*
 * Holds the rights record for one endpoint type: a list of ExtAPIAuthority entries, two ints and a
 * nested ExtTypeIconInfo, numbered 0 to 3 in the JCE wire form. writeTo skips the list and the
 * icon info when they are null and always writes the two ints. readFrom reads all four numbers,
 * passing the stream a shared static template for the list and for the nested struct, both created
 * on first use. For the Parcelable path, writeTo's bytes go into a parcel byte array, and CREATOR
 * runs readFrom on a fresh default instance.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Authority of an endpoint type: its API rights, frame type, whether the user must authorize it
 * (isNeedAuth 2) and its entry icon.
 */
public class ExtTypeAuthority extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static templates shared by the readFrom of every instance; both stay null until the first
     * decode creates them.
     */
    static ArrayList<ExtAPIAuthority> cache_apiAuthority;
    static ExtTypeIconInfo cache_extTypeIconInfo;

    public ArrayList<ExtAPIAuthority> apiAuthority = null;
    public int frameType = 0;
    public int isNeedAuth = 0;
    public ExtTypeIconInfo extTypeIconInfo = null;

    /**
     * A default instance has a null apiAuthority and extTypeIconInfo, and frameType and isNeedAuth
     * at 0, so callers must null-check the two references.
     */
    public ExtTypeAuthority() {
        setApiAuthority(this.apiAuthority);
        setFrameType(this.frameType);
        setIsNeedAuth(this.isNeedAuth);
        setExtTypeIconInfo(this.extTypeIconInfo);
    }

    /**
     * Keeps the given list and icon info by reference; changes made later through the caller's
     * list show up here.
     */
    public ExtTypeAuthority(ArrayList<ExtAPIAuthority> apiAuthority, int frameType, int isNeedAuth, ExtTypeIconInfo extTypeIconInfo) {
        setApiAuthority(apiAuthority);
        setFrameType(frameType);
        setIsNeedAuth(isNeedAuth);
        setExtTypeIconInfo(extTypeIconInfo);
    }

    public ArrayList<ExtAPIAuthority> getApiAuthority() {
        return this.apiAuthority;
    }

    public void setApiAuthority(ArrayList<ExtAPIAuthority> apiAuthority) {
        this.apiAuthority = apiAuthority;
    }

    public int getFrameType() {
        return this.frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public int getIsNeedAuth() {
        return this.isNeedAuth;
    }

    public void setIsNeedAuth(int isNeedAuth) {
        this.isNeedAuth = isNeedAuth;
    }

    public ExtTypeIconInfo getExtTypeIconInfo() {
        return this.extTypeIconInfo;
    }

    public void setExtTypeIconInfo(ExtTypeIconInfo extTypeIconInfo) {
        this.extTypeIconInfo = extTypeIconInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtTypeAuthority that = (ExtTypeAuthority) o;
        // Compares the list, both ints and the icon info in number order, stopping at the first
        // mismatch.
        return JceUtil.a(this.apiAuthority, that.apiAuthority)
                && JceUtil.a(this.frameType, that.frameType)
                && JceUtil.a(this.isNeedAuth, that.isNeedAuth)
                && JceUtil.a(this.extTypeIconInfo, that.extTypeIconInfo);
    }

    @Override
    public int hashCode() {
        // Four per-field ints in the same order as equals, combined with Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.apiAuthority), JceUtil.a(this.frameType), JceUtil.a(this.isNeedAuth), JceUtil.a(this.extTypeIconInfo)});
    }

    @Override
    public Object clone() {
        // The result stays null if super.clone throws CloneNotSupportedException, which is
        // swallowed.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // apiAuthority is written under 0 only when non-null; frameType and isNeedAuth are always
        // written, so an isNeedAuth of 0 is still sent.
        if (this.apiAuthority != null) {
            _os.a(this.apiAuthority, 0);
        }
        _os.a(this.frameType, 1);
        _os.a(this.isNeedAuth, 2);
        // The icon info goes under number 3 only when set, matching readFrom.
        if (this.extTypeIconInfo != null) {
            _os.a(this.extTypeIconInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazy template list holding one default ExtAPIAuthority, built on the first decode by any
        // instance and reused afterwards.
        if (cache_apiAuthority == null) {
            cache_apiAuthority = new ArrayList<>();
            cache_apiAuthority.add(new ExtAPIAuthority());
        }
        // Unchecked cast; the list the reader returns is stored directly as apiAuthority.
        setApiAuthority((ArrayList<ExtAPIAuthority>) _is.a(cache_apiAuthority, 0, false));
        // The two int reads also pass their current values, which are 0 on an instance built by
        // CREATOR.
        setFrameType(_is.a(this.frameType, 1, false));
        setIsNeedAuth(_is.a(this.isNeedAuth, 2, false));
        // Same lazy, shared template pattern as the list above, for the nested icon info.
        if (cache_extTypeIconInfo == null) {
            cache_extTypeIconInfo = new ExtTypeIconInfo();
        }
        setExtTypeIconInfo((ExtTypeIconInfo) _is.b(cache_extTypeIconInfo, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Passes each field with its name, in number order, to a JceDisplayer over the given
        // builder and level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.apiAuthority, "apiAuthority");
        _ds.a(this.frameType, "frameType");
        _ds.a(this.isNeedAuth, "isNeedAuth");
        _ds.a(this.extTypeIconInfo, "extTypeIconInfo");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtTypeAuthority";
    }

    public String className() {
        // The full class name without the com.duowan. prefix.
        return "MidExtQuery.ExtTypeAuthority";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo so the nested list and icon info travel inside the same byte
        // array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtTypeAuthority> CREATOR = new Parcelable.Creator<ExtTypeAuthority>() {
        @Override
        public ExtTypeAuthority createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // A default instance is the base that readFrom fills from the parcel bytes.
            ExtTypeAuthority value = new ExtTypeAuthority();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtTypeAuthority[] newArray(int size) {
            return new ExtTypeAuthority[size];
        }
    };
}
