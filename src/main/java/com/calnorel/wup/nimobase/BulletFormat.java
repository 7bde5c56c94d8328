/*
 * Holds six integer settings and converts them to and from the JCE wire form, each field under a
 * fixed number from 0 to 5 that writeTo and readFrom must share. Parcel transport wraps that same
 * encoding: writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes that
 * array into a fresh instance. equals and hashCode cover the same six fields.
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

public class BulletFormat extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel, so every field starts at
     * its declared default before readFrom runs.
     */
    public static final Creator<BulletFormat> CREATOR = new Creator<BulletFormat>() {
        public BulletFormat createFromParcel(Parcel _os) {
            byte[] readarray = _os.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(readarray);
            BulletFormat _jceStruct = new BulletFormat();
            _jceStruct.readFrom(jis);
            return _jceStruct;
        }

        public BulletFormat[] newArray(int i) {
            return new BulletFormat[i];
        }
    };
    /**
     * Declaration order differs from wire order; the numbers in writeTo and readFrom fix each
     * field's position. Defaults are -1 for both colour fields, 4 for the size and 1 for the
     * transition type.
     */
    public int iFontColor = -1;
    public int iFontSize = 4;
    public int iFontShadowColor = -1;
    public int iPopupStyle = 0;
    public int iTextSpeed = 0;
    public int iTransitionType = 1;

    /**
     * Passes each initial value back through its setter, so the object keeps the declared
     * defaults; the setters are public and not final, so a subclass override of any of them runs
     * here during construction.
     */
    public BulletFormat() {
        setIFontColor(this.iFontColor);
        setIFontSize(this.iFontSize);
        setITextSpeed(this.iTextSpeed);
        setITransitionType(this.iTransitionType);
        setIPopupStyle(this.iPopupStyle);
        setIFontShadowColor(this.iFontShadowColor);
    }

    /**
     * Parameters follow wire numbering (colour 0, size 1, speed 2, transition 3, popup 4, shadow
     * 5), not declaration order, so positional callers must use that order.
     */
    public BulletFormat(int iFontColor, int iFontSize, int iTextSpeed, int iTransitionType, int iPopupStyle, int iFontShadowColor) {
        setIFontColor(iFontColor);
        setIFontSize(iFontSize);
        setITextSpeed(iTextSpeed);
        setITransitionType(iTransitionType);
        setIPopupStyle(iPopupStyle);
        setIFontShadowColor(iFontShadowColor);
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

    public int getITextSpeed() {
        return this.iTextSpeed;
    }

    public void setITextSpeed(int iTextSpeed) {
        this.iTextSpeed = iTextSpeed;
    }

    public int getITransitionType() {
        return this.iTransitionType;
    }

    public void setITransitionType(int iTransitionType) {
        this.iTransitionType = iTransitionType;
    }

    public int getIPopupStyle() {
        return this.iPopupStyle;
    }

    public void setIPopupStyle(int iPopupStyle) {
        this.iPopupStyle = iPopupStyle;
    }

    public int getIFontShadowColor() {
        return this.iFontShadowColor;
    }

    public void setIFontShadowColor(int iFontShadowColor) {
        this.iFontShadowColor = iFontShadowColor;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BulletFormat that = (BulletFormat) o;
        // True only when all six comparisons succeed; a field added to writeTo belongs here and in
        // hashCode too, so equal objects keep equal hashes.
        if (JceUtil.a(this.iFontColor, that.iFontColor) && JceUtil.a(this.iFontSize, that.iFontSize) && JceUtil.a(this.iTextSpeed, that.iTextSpeed) && JceUtil.a(this.iTransitionType, that.iTransitionType) && JceUtil.a(this.iPopupStyle, that.iPopupStyle)) {
            if (JceUtil.a(this.iFontShadowColor, that.iFontShadowColor)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One JceUtil.a result per field, in equals order, hashed as an array.
     */
    public int hashCode() {
        int[] arr = new int[6];
        arr[0] = JceUtil.a(this.iFontColor);
        arr[1] = JceUtil.a(this.iFontSize);
        arr[2] = JceUtil.a(this.iTextSpeed);
        arr[3] = JceUtil.a(this.iTransitionType);
        arr[4] = JceUtil.a(this.iPopupStyle);
        arr[5] = JceUtil.a(this.iFontShadowColor);
        return Arrays.hashCode(arr);
    }

    /**
     * Returns null when CloneNotSupportedException is caught, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * readFrom relies on these same numbers, so renumbering one side alone changes what decoding
     * restores.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iFontColor, 0);
        _os.a(this.iFontSize, 1);
        _os.a(this.iTextSpeed, 2);
        _os.a(this.iTransitionType, 3);
        _os.a(this.iPopupStyle, 4);
        _os.a(this.iFontShadowColor, 5);
    }

    /**
     * Each read passes the field's current value, its number and false; on the CREATOR path those
     * values are the defaults, such as 4 for iFontSize.
     */
    public void readFrom(JceInputStream _is) {
        setIFontColor(_is.a(this.iFontColor, 0, false));
        setIFontSize(_is.a(this.iFontSize, 1, false));
        setITextSpeed(_is.a(this.iTextSpeed, 2, false));
        setITransitionType(_is.a(this.iTransitionType, 3, false));
        setIPopupStyle(_is.a(this.iPopupStyle, 4, false));
        setIFontShadowColor(_is.a(this.iFontShadowColor, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iFontColor, "iFontColor");
        _ds.a(this.iFontSize, "iFontSize");
        _ds.a(this.iTextSpeed, "iTextSpeed");
        _ds.a(this.iTransitionType, "iTransitionType");
        _ds.a(this.iPopupStyle, "iPopupStyle");
        _ds.a(this.iFontShadowColor, "iFontShadowColor");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR reads back exactly one byte array, so this must write only that array.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.b());
    }

    /**
     * Returns the Nimo-prefixed name; fullClassName returns the Java package path, which must
     * change if the class moves.
     */
    public String className() {
        return "Nimo.BulletFormat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BulletFormat";
    }
}
