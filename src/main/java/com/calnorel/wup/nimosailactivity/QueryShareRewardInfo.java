/*
 * Holds one reward entry of two strings and two ints and converts it to and from the JCE wire
 * form. writeTo writes the fields under tags 0 to 3, and readFrom reads the same tags back in the
 * same order, so the two methods must keep matching tag numbers. The Parcelable path reuses that
 * form: writeToParcel stores the bytes from writeTo as one byte array, and CREATOR feeds them back
 * through readFrom on a new instance.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryShareRewardInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel by running readFrom
     * on a fresh default object.
     */
    public static final Creator<QueryShareRewardInfo> CREATOR = new Creator() {
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public QueryShareRewardInfo createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public QueryShareRewardInfo readFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            QueryShareRewardInfo o = new QueryShareRewardInfo();
            o.readFrom(is);
            return o;
        }

        public QueryShareRewardInfo[] createArray(int size) {
            return new QueryShareRewardInfo[size];
        }
    };
    public String name;
    public int num;
    public String icon;
    public int value;

    /**
     * Fields start as empty strings and zeros, and the setter calls store those same values again,
     * so a default instance writes both string tags.
     */
    public QueryShareRewardInfo() {
        this.name = "";
        this.num = 0;
        this.icon = "";
        this.value = 0;
        this.setName(this.name);
        this.setNum(this.num);
        this.setIcon(this.icon);
        this.setValue(this.value);
    }

    /**
     * Arguments pass through the setters unchanged; a null name or icon is kept as null and later
     * left out by writeTo.
     */
    public QueryShareRewardInfo(String name, int num, String icon, int value) {
        this.name = "";
        this.num = 0;
        this.icon = "";
        this.value = 0;
        this.setName(name);
        this.setNum(num);
        this.setIcon(icon);
        this.setValue(value);
    }

    public String className() {
        return "NimoSailActivity.QueryShareRewardInfo";
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Compares by exact runtime class, so a subclass instance is never equal, then checks the four
     * fields with JceUtil and stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            QueryShareRewardInfo t = (QueryShareRewardInfo) o;
            return !JceUtil.a(this.name, t.name) ? false : (!JceUtil.a(this.num, t.num) ? false : (!JceUtil.a(this.icon, t.icon) ? false : JceUtil.a(this.value, t.value)));
        }
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        int[] is = new int[]{JceUtil.a(this.name), JceUtil.a(this.num), JceUtil.a(this.icon), JceUtil.a(this.value)};
        return Arrays.hashCode(is);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.b());
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.QueryShareRewardInfo";
    }

    /**
     * A null string is skipped, so its tag is absent from the stream, while both ints are always
     * written, zero included.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.name) {
            _os.c(this.name, 0);
        }

        _os.a(this.num, 1);
        if (null != this.icon) {
            _os.c(this.icon, 2);
        }

        _os.a(this.value, 3);
    }

    /**
     * The int reads pass the current field value along with the tag, while the string reads pass
     * only the tag and the false flag.
     */
    public void readFrom(JceInputStream _is) {
        this.setName(_is.a(0, false));
        this.setNum(_is.a(this.num, 1, false));
        this.setIcon(_is.a(2, false));
        this.setValue(_is.a(this.value, 3, false));
    }

    /**
     * Appends the four fields with their names, in tag order, at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.name, "name");
        _ds.a(this.num, "num");
        _ds.a(this.icon, "icon");
        _ds.a(this.value, "value");
    }
}
