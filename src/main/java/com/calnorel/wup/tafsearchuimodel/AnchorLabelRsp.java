/*
 * Holds a plain record of three int fields and one string. The record can be written to and read
 * from the Jce stream classes, compared by value, printed through JceDisplayer, and passed between
 * Android components as a Parcelable. Parcelling runs writeToParcel, then writeTo, then stores one
 * byte array in the Parcel. Unparcelling runs CREATOR.decode, builds a fresh instance and calls
 * readFrom on a stream loaded with that array. writeTo and readFrom pass the same number for each
 * field, so a field added to one needs the matching number in the other.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AnchorLabelRsp extends JceStruct implements Parcelable, Cloneable {
    public int labelId = 0;

    public int sort = 0;

    public String labelName = "";

    public int anchorLabelType = 0;

    /**
     * Passes each field's own initial value through its setter, so a new instance holds 0 for the
     * ints and an empty labelName.
     */
    public AnchorLabelRsp() {
        setLabelId(labelId);
        setSort(sort);
        setLabelName(labelName);
        setAnchorLabelType(anchorLabelType);
    }

    /**
     * Stores the arguments through the setters exactly as given; a null labelName is kept here and
     * later skipped by writeTo.
     */
    public AnchorLabelRsp(int labelId, int sort, String labelName, int anchorLabelType) {
        setLabelId(labelId);
        setSort(sort);
        setLabelName(labelName);
        setAnchorLabelType(anchorLabelType);
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int _labelId) {
        this.labelId = _labelId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int _sort) {
        this.sort = _sort;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String _labelName) {
        this.labelName = _labelName;
    }

    public int getAnchorLabelType() {
        return anchorLabelType;
    }

    public void setAnchorLabelType(int _anchorLabelType) {
        this.anchorLabelType = _anchorLabelType;
    }

    /**
     * Equal only when both objects are exactly this class and all four fields match; because of
     * the getClass check, a subclass instance never equals a base instance.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorLabelRsp t = (AnchorLabelRsp) o;
        return (JceUtil.a(labelId, t.labelId) && JceUtil.a(sort, t.sort) && JceUtil.a(labelName, t.labelName) && JceUtil.a(anchorLabelType, t.anchorLabelType) );
    }

    /**
     * Combines the same four fields, in the same order, that equals compares; a field added to
     * equals must be added here too, so equal records keep equal hashes.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.a(labelId), JceUtil.a(sort), JceUtil.a(labelName), JceUtil.a(anchorLabelType)});
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException, so callers get an
     * Object that they must cast and check for null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(labelId, 0);
        _os.a(sort, 1);
        // A null labelName is not written, so the output then carries only the three int fields.
        if (null != labelName) {
            _os.c(labelName, 2);
        }
        _os.a(anchorLabelType, 3);
    }

    /**
     * Reads the fields in the order and with the numbers that writeTo uses; each int call is given
     * the field's current value, and every result is stored through its setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setLabelId(_is.a(this.labelId, 0, false));
        this.setSort(_is.a(this.sort, 1, false));
        this.setLabelName(_is.a(2, false));
        this.setAnchorLabelType(_is.a(this.anchorLabelType, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(labelId, "labelId");
        _ds.a(sort, "sort");
        _ds.a(labelName, "labelName");
        _ds.a(anchorLabelType, "anchorLabelType");
    }

    public static final Creator<AnchorLabelRsp> CREATOR = new Creator<AnchorLabelRsp>() {
        @Override
        public AnchorLabelRsp createFromParcel(Parcel source) {
            return decode(source);
        }

        @Override
        public AnchorLabelRsp[] newArray(int size) {
            return createArray(size);
        }

        // Takes the byte array that writeToParcel stored and fills a default-constructed instance
        // through readFrom.
        public AnchorLabelRsp decode(Parcel source) {
            byte[] _full = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_full);
            AnchorLabelRsp _ret = new AnchorLabelRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        public AnchorLabelRsp[] createArray(int size) {
            return new AnchorLabelRsp[size];
        }
    };

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors; the payload
     * is only a byte array.
     */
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
        return "NimoAnalysis.AnchorLabelRsp";
    }

    /**
     * Hard-coded copy of this class's package and name; it does not change if the class is renamed
     * or moved.
     */
    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.AnchorLabelRsp";
    }
}
