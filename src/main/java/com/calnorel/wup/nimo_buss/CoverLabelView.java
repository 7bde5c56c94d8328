/*
 * Holds six fields (four ints and two strings) and moves them through the JCE stream types.
 * writeTo passes each field with an index from 0 to 5, and readFrom reads with the same indexes.
 * Parceling wraps that pair: writeToParcel stores writeTo's bytes, and CREATOR replays them into a
 * fresh instance through readFrom. equals, hashCode and display cover the same fields in the same
 * order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A label shown on a room cover: labelType "B" with colorType 1 (red) or 2 (yellow) shows number
 * and title.
 */
public class CoverLabelView extends JceStruct implements Parcelable, Cloneable {
    public int id = 0;
    public int colorType = 0;
    public String labelType = "";
    public int sort = 0;
    public String title = "";
    public int number = 0;

    /**
     * Reapplies the field initializers, so labelType and title begin as "" rather than null when
     * CREATOR fills a fresh instance.
     */
    public CoverLabelView() {
        setId(this.id);
        setColorType(this.colorType);
        setLabelType(this.labelType);
        setSort(this.sort);
        setTitle(this.title);
        setNumber(this.number);
    }

    public CoverLabelView(int id, int colorType, String labelType, int sort, String title, int number) {
        setId(id);
        setColorType(colorType);
        setLabelType(labelType);
        setSort(sort);
        setTitle(title);
        setNumber(number);
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColorType() {
        return this.colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public String getLabelType() {
        return this.labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, a subclass instance never equals a CoverLabelView.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CoverLabelView that = (CoverLabelView) o;
        // All six fields must match; hashCode uses the same six, so equal labels hash alike.
        return JceUtil.a(this.id, that.id)
                && JceUtil.a(this.colorType, that.colorType)
                && JceUtil.a(this.labelType, that.labelType)
                && JceUtil.a(this.sort, that.sort)
                && JceUtil.a(this.title, that.title)
                && JceUtil.a(this.number, that.number);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the six per-field values as 31 * result + value, starting from 1,
        // so changing their order changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.colorType), JceUtil.a(this.labelType), JceUtil.a(this.sort), JceUtil.a(this.title), JceUtil.a(this.number)});
    }

    @Override
    public Object clone() {
        // Remains null if super.clone throws CloneNotSupportedException, since the catch block is
        // empty.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.id, 0);
        _os.a(this.colorType, 1);
        // labelType at 2 and title at 4 are skipped when null, while the four ints are always
        // written.
        if (this.labelType != null) {
            _os.c(this.labelType, 2);
        }
        _os.a(this.sort, 3);
        if (this.title != null) {
            _os.c(this.title, 4);
        }
        _os.a(this.number, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads hand over the field's current value with the index, and the string reads
        // at 2 and 4 give only the index. Each index matches writeTo.
        setId(_is.a(this.id, 0, false));
        setColorType(_is.a(this.colorType, 1, false));
        setLabelType(_is.a(2, false));
        setSort(_is.a(this.sort, 3, false));
        setTitle(_is.a(4, false));
        setNumber(_is.a(this.number, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists every field with its name label at the given nesting level, in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.colorType, "colorType");
        _ds.a(this.labelType, "labelType");
        _ds.a(this.sort, "sort");
        _ds.a(this.title, "title");
        _ds.a(this.number, "number");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CoverLabelView";
    }

    public String className() {
        return "NimoBuss.CoverLabelView";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds the JCE bytes from writeTo as one array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<CoverLabelView> CREATOR = new Parcelable.Creator<CoverLabelView>() {
        @Override
        public CoverLabelView createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Feeds the stored byte array into the input stream before readFrom runs on the
            // default instance.
            _is.a(parcel.createByteArray());
            CoverLabelView value = new CoverLabelView();
            value.readFrom(_is);
            return value;
        }

        @Override
        public CoverLabelView[] newArray(int size) {
            return new CoverLabelView[size];
        }
    };
}
