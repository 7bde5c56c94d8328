/*
 * Holds four float values and converts them to and from a tagged byte stream with tags 0 to 3,
 * which writeTo and readFrom use in the same order. Parcel support stores the writeTo bytes as one
 * array, and CREATOR rebuilds a default instance and runs readFrom on it. equals, hashCode and
 * display cover the same four fields.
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

public class ShowMicRect extends JceStruct implements Parcelable, Cloneable {
    /**
     * fX, fY, fW and fH all start at 0.0f and map to tags 0, 1, 2 and 3.
     */
    public float fX = (float) 0.0;
    public float fY = (float) 0.0;
    public float fW = (float) 0.0;
    public float fH = (float) 0.0;

    /**
     * Each setter receives its own field's initializer, which leaves all four values at 0.0f.
     */
    public ShowMicRect() {
        setFX(fX);
        setFY(fY);
        setFW(fW);
        setFH(fH);
    }

    public ShowMicRect(float fX, float fY, float fW, float fH) {
        setFX(fX);
        setFY(fY);
        setFW(fW);
        setFH(fH);
    }

    public float getFX() {
        return fX;
    }

    public void setFX(float fX) {
        this.fX = fX;
    }

    public float getFY() {
        return fY;
    }

    public void setFY(float fY) {
        this.fY = fY;
    }

    public float getFW() {
        return fW;
    }

    public void setFW(float fW) {
        this.fW = fW;
    }

    public float getFH() {
        return fH;
    }

    public void setFH(float fH) {
        this.fH = fH;
    }

    /**
     * Each float is compared through JceUtil.a after an exact class check, and the comparison
     * stops at the first pair that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShowMicRect other = (ShowMicRect) o;
        return (JceUtil.a(this.fX, other.fX))
                && (JceUtil.a(this.fY, other.fY))
                && (JceUtil.a(this.fW, other.fW))
                && (JceUtil.a(this.fH, other.fH));
    }

    /**
     * Folds the four per-field values with Arrays.hashCode. For example, four entries that are all
     * 0 would give 31 to the fourth power, 923521.
     */
    @Override
    public int hashCode() {
        int[] iarr = {JceUtil.a(this.fX),
                JceUtil.a(this.fY),
                JceUtil.a(this.fW),
                JceUtil.a(this.fH)};
        return Arrays.hashCode(iarr);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Floats have no null case, so all four tags are always passed, unlike the rect fields of
     * ShowMicBox.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.fX, 0);
        _os.a(this.fY, 1);
        _os.a(this.fW, 2);
        _os.a(this.fH, 3);
    }

    /**
     * Each read passes the field's current value with its tag and false; a fresh instance from
     * CREATOR passes 0.0f.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setFX(_is.a(fX, 0, false));
        setFY(_is.a(fY, 1, false));
        setFW(_is.a(fW, 2, false));
        setFH(_is.a(fH, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(fX, "fX");
        _ds.a(fY, "fY");
        _ds.a(fW, "fW");
        _ds.a(fH, "fH");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ShowMicRect";
    }

    public String className() {
        return "Nimo.ShowMicRect";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored and the writeTo bytes are written as a single byte array, which is the
     * form createFromParcel reads back.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ShowMicRect> CREATOR = new Parcelable.Creator<ShowMicRect>() {
        @Override
        public ShowMicRect createFromParcel(Parcel in) {
            byte[] _bs = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bs);
            ShowMicRect _result = new ShowMicRect();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ShowMicRect[] newArray(int size) {
            return new ShowMicRect[size];
        }
    };

}
