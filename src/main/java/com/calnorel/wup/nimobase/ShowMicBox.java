/*
 * Groups three optional ShowMicRect values and moves them between object form and a tagged byte
 * stream. writeTo passes each non-null rect with tags 0, 1 and 2. readFrom fetches those tags
 * back, handing the stream one static cached ShowMicRect per field and storing the cast result.
 * Parcel support stores the writeTo bytes, and CREATOR runs readFrom on a new instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShowMicBox extends JceStruct implements Parcelable, Cloneable {
    /**
     * All three rects start as null and stay null until they are set or read; writeTo leaves a
     * null rect out of the stream.
     */
    public ShowMicRect tRectTop = null;
    public ShowMicRect tRectV = null;
    public ShowMicRect tRectA = null;

    public ShowMicBox() {
        setTRectTop(tRectTop);
        setTRectV(tRectV);
        setTRectA(tRectA);
    }

    /**
     * Stores the given rect references directly through the setters, nulls included.
     */
    public ShowMicBox(ShowMicRect tRectTop, ShowMicRect tRectV, ShowMicRect tRectA) {
        setTRectTop(tRectTop);
        setTRectV(tRectV);
        setTRectA(tRectA);
    }

    public ShowMicRect getTRectTop() {
        return tRectTop;
    }

    public void setTRectTop(ShowMicRect tRectTop) {
        this.tRectTop = tRectTop;
    }

    public ShowMicRect getTRectV() {
        return tRectV;
    }

    public void setTRectV(ShowMicRect tRectV) {
        this.tRectV = tRectV;
    }

    public ShowMicRect getTRectA() {
        return tRectA;
    }

    public void setTRectA(ShowMicRect tRectA) {
        this.tRectA = tRectA;
    }

    /**
     * An exact class match comes first; then the three rects are compared pairwise through
     * JceUtil.a in field order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShowMicBox other = (ShowMicBox) o;
        return (JceUtil.a(this.tRectTop, other.tRectTop))
                && (JceUtil.a(this.tRectV, other.tRectV))
                && (JceUtil.a(this.tRectA, other.tRectA));
    }

    /**
     * For per-field values h0, h1 and h2, Arrays.hashCode gives ((31 + h0) * 31 + h1) * 31 + h2.
     * The order therefore matters and must match equals.
     */
    @Override
    public int hashCode() {
        int[] iarr = {JceUtil.a(this.tRectTop),
                JceUtil.a(this.tRectV),
                JceUtil.a(this.tRectA)};
        return Arrays.hashCode(iarr);
    }

    /**
     * A null result means super.clone() threw and the exception was discarded.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tRectTop) {
            _os.a(this.tRectTop, 0);
        }
        if (null != tRectV) {
            _os.a(this.tRectV, 1);
        }
        if (null != tRectA) {
            _os.a(this.tRectA, 2);
        }
    }

    /**
     * These are shared by every ShowMicBox and created on the first readFrom. Each one is passed
     * to the stream read for its tag, and the field receives the returned object cast back to
     * ShowMicRect.
     */
    static ShowMicRect cache_tRectTop;
    static ShowMicRect cache_tRectV;
    static ShowMicRect cache_tRectA;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each cache is created just before its own read, so it exists even on the first call; the
        // three checks are independent of each other.
        if (null == cache_tRectTop) {
            cache_tRectTop = new ShowMicRect();
        }
        setTRectTop((ShowMicRect) _is.b(cache_tRectTop, 0, false));
        if (null == cache_tRectV) {
            cache_tRectV = new ShowMicRect();
        }
        setTRectV((ShowMicRect) _is.b(cache_tRectV, 1, false));
        if (null == cache_tRectA) {
            cache_tRectA = new ShowMicRect();
        }
        setTRectA((ShowMicRect) _is.b(cache_tRectA, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tRectTop, "tRectTop");
        _ds.a(tRectV, "tRectV");
        _ds.a(tRectA, "tRectA");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ShowMicBox";
    }

    public String className() {
        return "Nimo.ShowMicBox";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ShowMicBox> CREATOR = new Parcelable.Creator<ShowMicBox>() {
        @Override
        public ShowMicBox createFromParcel(Parcel in) {
            byte[] _bs = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bs);
            ShowMicBox _result = new ShowMicBox();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ShowMicBox[] newArray(int size) {
            return new ShowMicBox[size];
        }
    };

}
