/*
 * Holds three strings shared by mini-app requests and maps them to numbers 0 to 2 for writeTo and
 * readFrom. The Parcelable methods pack writeTo's output into one byte array and decode it with
 * readFrom on a new instance. Unlike the other structs it keeps no static cache, because every
 * field is a plain string. equals, hashCode and display all walk componentTag, sExtra and sHostId
 * in that order.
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
 * Common part of a mini-app request: the component (extType) that asks and the host app. The
 * callers fill componentTag and sHostId only.
 */
public class ExtCommonRequest extends JceStruct implements Parcelable, Cloneable {
    public String componentTag = "";
    public String sExtra = "";
    public String sHostId = "";

    /**
     * Every field starts as an empty string, set through its setter.
     */
    public ExtCommonRequest() {
        setComponentTag(this.componentTag);
        setSExtra(this.sExtra);
        setSHostId(this.sHostId);
    }

    /**
     * A null argument is stored as null and later skipped by writeTo.
     */
    public ExtCommonRequest(String componentTag, String sExtra, String sHostId) {
        setComponentTag(componentTag);
        setSExtra(sExtra);
        setSHostId(sHostId);
    }

    public String getComponentTag() {
        return this.componentTag;
    }

    public void setComponentTag(String componentTag) {
        this.componentTag = componentTag;
    }

    public String getSExtra() {
        return this.sExtra;
    }

    public void setSExtra(String sExtra) {
        this.sExtra = sExtra;
    }

    public String getSHostId() {
        return this.sHostId;
    }

    public void setSHostId(String sHostId) {
        this.sHostId = sHostId;
    }

    /**
     * Equal only to the same exact class with all three strings matching through JceUtil; hashCode
     * uses the same three.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtCommonRequest that = (ExtCommonRequest) o;
        return JceUtil.a(this.componentTag, that.componentTag)
                && JceUtil.a(this.sExtra, that.sExtra)
                && JceUtil.a(this.sHostId, that.sHostId);
    }

    @Override
    public int hashCode() {
        // Hash order follows field order: componentTag, sExtra, then sHostId.
        return Arrays.hashCode(new int[]{JceUtil.a(this.componentTag), JceUtil.a(this.sExtra), JceUtil.a(this.sHostId)});
    }

    /**
     * The empty catch turns a CloneNotSupportedException into a null result.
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
     * Each string is written only when non-null, under numbers 0, 1 and 2, which readFrom reads
     * back.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.componentTag != null) {
            _os.c(this.componentTag, 0);
        }
        if (this.sExtra != null) {
            _os.c(this.sExtra, 1);
        }
        if (this.sHostId != null) {
            _os.c(this.sHostId, 2);
        }
    }

    /**
     * All three setters run on every call, so a read replaces every field, not just the ones
     * present.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setComponentTag(_is.a(0, false));
        setSExtra(_is.a(1, false));
        setSHostId(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.componentTag, "componentTag");
        _ds.a(this.sExtra, "sExtra");
        _ds.a(this.sHostId, "sHostId");
    }

    /**
     * Hard-coded names; a package or class rename leaves them stale unless they are edited too.
     */
    public String fullClassName() {
        return "com.duowan.MidExtComm.ExtCommonRequest";
    }

    public String className() {
        return "MidExtComm.ExtCommonRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One byte array from writeTo is all the parcel holds, matching the single createByteArray
     * call in the creator.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtCommonRequest> CREATOR = new Parcelable.Creator<ExtCommonRequest>() {
        @Override
        public ExtCommonRequest createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            ExtCommonRequest value = new ExtCommonRequest();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtCommonRequest[] newArray(int size) {
            return new ExtCommonRequest[size];
        }
    };
}
