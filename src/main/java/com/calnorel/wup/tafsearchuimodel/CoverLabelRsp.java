package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * The Parcel holds only the writeTo bytes for this object, so any field change must go into
 * writeTo, readFrom and display together.
 */
public class CoverLabelRsp extends JceStruct implements Parcelable, Cloneable {
    public int id = 0;

    public int colorType = 0;

    public String labelType = "";

    public int sort = 0;

    public String title = "";

    public int number = 0;

    /**
     * Initializers run before this body, so each call just restores its default: four zeros and
     * two empty strings.
     */
    public CoverLabelRsp() {
        setId(id);
        setColorType(colorType);
        setLabelType(labelType);
        setSort(sort);
        setTitle(title);
        setNumber(number);
    }

    public CoverLabelRsp(int id, int colorType, String labelType, int sort, String title, int number) {
        setId(id);
        setColorType(colorType);
        setLabelType(labelType);
        setSort(sort);
        setTitle(title);
        setNumber(number);
    }

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        this.id = _id;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int _colorType) {
        this.colorType = _colorType;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String _labelType) {
        this.labelType = _labelType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int _sort) {
        this.sort = _sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String _title) {
        this.title = _title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int _number) {
        this.number = _number;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CoverLabelRsp t = (CoverLabelRsp) o;
        // All six fields take part here and in hashCode, in the same set, so equal objects share a
        // hash.
        return (JceUtil.a(id, t.id) && JceUtil.a(colorType, t.colorType) && JceUtil.a(labelType, t.labelType) && JceUtil.a(sort, t.sort) && JceUtil.a(title, t.title) && JceUtil.a(number, t.number) );
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.a(id), JceUtil.a(colorType), JceUtil.a(labelType), JceUtil.a(sort), JceUtil.a(title), JceUtil.a(number)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If cloning is refused, null comes back and callers must allow for it.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written with a number from 0 to 5, and readFrom reads it with the same
        // number. colorType uses 1 and labelType uses 2, so don't swap them.
        _os.a(id, 0);
        _os.a(colorType, 1);
        // labelType is a String even though colorType is an int. A null value here is skipped
        // rather than written.
        if (null != labelType) {
            _os.c(labelType, 2);
        }
        _os.a(sort, 3);
        // A null title is likewise skipped, so it produces no entry for number 4.
        if (null != title) {
            _os.c(title, 4);
        }
        _os.a(number, 5);
    }

    public void readFrom(JceInputStream _is) {
        this.setId(_is.a(this.id, 0, false));
        this.setColorType(_is.a(this.colorType, 1, false));
        this.setLabelType(_is.a(2, false));
        this.setSort(_is.a(this.sort, 3, false));
        this.setTitle(_is.a(4, false));
        this.setNumber(_is.a(this.number, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(id, "id");
        _ds.a(colorType, "colorType");
        _ds.a(labelType, "labelType");
        _ds.a(sort, "sort");
        _ds.a(title, "title");
        _ds.a(number, "number");
    }

    public static final Creator<CoverLabelRsp> CREATOR = new Creator<CoverLabelRsp>() {
        @Override
        public CoverLabelRsp createFromParcel(Parcel source) {
            return decode(source);
        }

        @Override
        public CoverLabelRsp[] newArray(int size) {
            return createArray(size);
        }

        public CoverLabelRsp decode(Parcel source) {
            // Reads the one byte array from writeToParcel into a fresh default instance.
            byte[] _full = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_full);
            CoverLabelRsp _ret = new CoverLabelRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        public CoverLabelRsp[] createArray(int size) {
            return new CoverLabelRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.b());
    }

    public String className() {
        // This differs from the Java package; fullClassName returns that one.
        return "NimoAnalysis.CoverLabelRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.CoverLabelRsp";
    }
}
