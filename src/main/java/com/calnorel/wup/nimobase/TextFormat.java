/*
 * Describes text formatting: a String-to-String text map at tag 0, a font color int at tag 1, bold
 * and underline ints at tags 2 and 3, and an Integer-to-String color map at tag 4. writeTo and
 * readFrom form the JCE codec in that tag order. The Parcelable side wraps the writeTo output in
 * one byte array, which CREATOR feeds back into readFrom on a blank instance. Two static map
 * templates are built during the first readFrom and shared by every instance, and equals, hashCode
 * and display cover all five fields.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 文本格式
 */
public class TextFormat extends JceStruct implements
        Parcelable, Cloneable {

    /**
     * Both map templates stay null until the first readFrom, then each holds one entry and is
     * reused by every later decode.
     */
    static Map<String, String> cache_mText;
    static Map<Integer, String> cache_mFontColor;

    public static final Parcelable.Creator<TextFormat> CREATOR = new Parcelable.Creator<TextFormat>() {
        @Override
        public TextFormat createFromParcel(Parcel source) {
            return readTextFormatFromParcel(source);
        }

        @Override
        public TextFormat[] newArray(int size) {
            return newTextFormatArray(size);
        }

        // The fresh instance starts with null maps, iFontColor -1 and both flags 0, and readFrom
        // then overwrites them from the parcel's byte array.
        public TextFormat readTextFormatFromParcel(Parcel _aParcel) {
            byte[] stream = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(stream);

            TextFormat _jceStruct = new TextFormat();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public TextFormat[] newTextFormatArray(int size) {
            return new TextFormat[size];
        }
    };

    /**
     * 文本内容
     */
    public Map<String, String> mText = null;


    /**
     * 字体颜色，默认-1
     */
    public int iFontColor = -1;


    /**
     * 是否加粗
     */
    public int iIsBold = 0;


    /**
     * 是否添加下划线
     */
    public int iIsUnderline = 0;


    /**
     * 字体颜色表
     */
    public Map<Integer, String> mFontColor = null;

    /**
     * Each setter gets the field's own initializer value, so the result keeps iFontColor -1,
     * iIsBold 0, iIsUnderline 0 and both maps null.
     */
    public TextFormat() {
        setMText(mText);
        setIFontColor(iFontColor);
        setIIsBold(iIsBold);
        setIIsUnderline(iIsUnderline);
        setMFontColor(mFontColor);
    }

    /**
     * The two maps are stored by reference; iIsBold and iIsUnderline are plain ints with no range
     * check, so any value is kept as given.
     */
    public TextFormat(Map<String, String> mText, int iFontColor, int iIsBold, int iIsUnderline, Map<Integer, String> mFontColor) {
        setMText(mText);
        setIFontColor(iFontColor);
        setIIsBold(iIsBold);
        setIIsUnderline(iIsUnderline);
        setMFontColor(mFontColor);
    }

    public Map<String, String> getMText() {
        return mText;
    }

    public void setMText(Map<String, String> mText) {
        this.mText = mText;
    }


    public int getIFontColor() {
        return iFontColor;
    }

    public void setIFontColor(int iFontColor) {
        this.iFontColor = iFontColor;
    }


    public int getIIsBold() {
        return iIsBold;
    }

    public void setIIsBold(int iIsBold) {
        this.iIsBold = iIsBold;
    }


    public int getIIsUnderline() {
        return iIsUnderline;
    }

    public void setIIsUnderline(int iIsUnderline) {
        this.iIsUnderline = iIsUnderline;
    }


    public Map<Integer, String> getMFontColor() {
        return mFontColor;
    }

    public void setMFontColor(Map<Integer, String> mFontColor) {
        this.mFontColor = mFontColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass test means a subclass instance never equals a TextFormat.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        TextFormat _jceStruct = (TextFormat) other;
        return JceUtil.a(mText, _jceStruct.mText)
                && JceUtil.a(iFontColor, _jceStruct.iFontColor)
                && JceUtil.a(iIsBold, _jceStruct.iIsBold)
                && JceUtil.a(iIsUnderline, _jceStruct.iIsUnderline)
                && JceUtil.a(mFontColor, _jceStruct.mFontColor)
                ;
    }

    @Override
    public int hashCode() {
        // All five hashes are combined in the same order that equals compares the fields, and
        // Arrays.hashCode is sensitive to that order.
        return Arrays.hashCode(new int[]{JceUtil.a(mText),
                JceUtil.a(iFontColor),
                JceUtil.a(iIsBold),
                JceUtil.a(iIsUnderline),
                JceUtil.a(mFontColor)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught, leaving null as the return value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the two maps can be skipped when null; the three ints are always passed, so a
        // default TextFormat still writes tags 1 to 3 with -1, 0 and 0.
        if (mText != null) {
            _os.a(mText, 0);
        }
        _os.a(iFontColor, 1);
        _os.a(iIsBold, 2);
        _os.a(iIsUnderline, 3);
        if (mFontColor != null) {
            _os.a(mFontColor, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // 解码时用作类型的模板
        if (cache_mText == null) {
            cache_mText = new HashMap<String, String>();
            String textKey = "";
            String textValue = "";
            // Only the key and value types of this single entry matter, not their contents.
            cache_mText.put(textKey, textValue);
        }
        // The decoded text map replaces mText wholesale through an unchecked cast.
        setMText((Map<String, String>) _is.a(cache_mText, 0, false));
        // Tags 1 to 3 are read by passing the current ints, which on a blank instance are -1, 0
        // and 0, and each result overwrites its field.
        setIFontColor(_is.a(iFontColor, 1, false));
        setIIsBold(_is.a(iIsBold, 2, false));
        setIIsUnderline(_is.a(iIsUnderline, 3, false));
        if (cache_mFontColor == null) {
            cache_mFontColor = new HashMap<Integer, String>();
            // The key is boxed as an Integer so the template's key type matches Map<Integer,
            // String>, unlike the String key of mText.
            Integer colorKey = Integer.valueOf(0);
            String colorValue = "";
            cache_mFontColor.put(colorKey, colorValue);
        }
        // The color map at tag 4 is read last, matching its place in writeTo, and replaces
        // mFontColor wholesale.
        setMFontColor((Map<Integer, String>) _is.a(cache_mFontColor, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(mText, "mText");
        _ds.a(iFontColor, "iFontColor");
        _ds.a(iIsBold, "iIsBold");
        _ds.a(iIsUnderline, "iIsUnderline");
        _ds.a(mFontColor, "mFontColor");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // All five fields go into the parcel as one byte array, the form that createByteArray in
        // CREATOR reads.
        dest.writeByteArray(_jos.b());
    }

    public String className() {
        return "Nimo.TextFormat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.TextFormat";
    }

}
