/*
 * Holds the three integers that style a chat message's text. It moves them through JCE bytes
 * (writeTo and readFrom), through an Android Parcel that wraps those bytes, and through display.
 * iFontColor, iFontSize and iPopupStyle carry numbers 0, 1 and 2 in each of these methods. All
 * fields are primitives, so nothing is null-checked and every field is passed on every write.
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

/**
 * Text format of a chat message: font colour, font size and popup style. The defaults (-1, 4, 0)
 * are the ones a locally built message uses.
 */
public class ContentFormat extends JceStruct implements Parcelable, Cloneable {
    public int iFontColor = -1;
    public int iFontSize = 4;
    public int iPopupStyle = 0;

    /**
     * Only re-applies the declared field values through the setters. A no-argument ContentFormat
     * therefore holds the same values as new ContentFormat(-1, 4, 0).
     */
    public ContentFormat() {
        setIFontColor(this.iFontColor);
        setIFontSize(this.iFontSize);
        setIPopupStyle(this.iPopupStyle);
    }

    /**
     * No range check is made: any int, negative ones included, is stored as given.
     */
    public ContentFormat(int iFontColor, int iFontSize, int iPopupStyle) {
        setIFontColor(iFontColor);
        setIFontSize(iFontSize);
        setIPopupStyle(iPopupStyle);
    }

    public int getIFontColor() {
        return this.iFontColor;
    }

    public void setIFontColor(int iFontColor) {
        this.iFontColor = iFontColor;
    }

    public int getIFontSize() {
        return this.iFontSize;
    }

    public void setIFontSize(int iFontSize) {
        this.iFontSize = iFontSize;
    }

    public int getIPopupStyle() {
        return this.iPopupStyle;
    }

    public void setIPopupStyle(int iPopupStyle) {
        this.iPopupStyle = iPopupStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContentFormat that = (ContentFormat) o;
        // All three ints are compared. An instance of a subclass never matches because of the
        // getClass test.
        return JceUtil.a(this.iFontColor, that.iFontColor)
                && JceUtil.a(this.iFontSize, that.iFontSize)
                && JceUtil.a(this.iPopupStyle, that.iPopupStyle);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iFontColor), JceUtil.a(this.iFontSize), JceUtil.a(this.iPopupStyle)});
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
        // Unlike structs with string fields, this write is unconditional: each of the three
        // numbers is passed on every call.
        _os.a(this.iFontColor, 0);
        _os.a(this.iFontSize, 1);
        _os.a(this.iPopupStyle, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field passes its current value with its number. On an instance built by CREATOR
        // those values are -1, 4 and 0.
        setIFontColor(_is.a(this.iFontColor, 0, false));
        setIFontSize(_is.a(this.iFontSize, 1, false));
        setIPopupStyle(_is.a(this.iPopupStyle, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iFontColor, "iFontColor");
        _ds.a(this.iFontSize, "iFontSize");
        _ds.a(this.iPopupStyle, "iPopupStyle");
    }

    /**
     * Returns the Java class name as a fixed string; className below gives the name with the
     * "Nimo." prefix instead.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ContentFormat";
    }

    public String className() {
        return "Nimo.ContentFormat";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole format travels in the parcel as a single byte array built by writeTo.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ContentFormat> CREATOR = new Parcelable.Creator<ContentFormat>() {
        @Override
        public ContentFormat createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            ContentFormat value = new ContentFormat();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ContentFormat[] newArray(int size) {
            return new ContentFormat[size];
        }
    };
}
