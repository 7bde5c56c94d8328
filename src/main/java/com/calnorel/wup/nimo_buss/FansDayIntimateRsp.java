/*
 * Holds one response record of three strings, two doubles and an int, and moves it between a JCE
 * byte stream and an Android Parcel. writeTo sends each field under a fixed number from 0 to 5,
 * and readFrom reads them back by the same numbers, so the two must stay paired when fields are
 * added or reordered. writeToParcel wraps writeTo's output as a byte array, and CREATOR reverses
 * this by filling a default instance through readFrom.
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

public class FansDayIntimateRsp extends JceStruct implements Parcelable, Cloneable {
    public String title;
    public String content;
    /**
     * Written under number 2, with targetIntimateValue under 4; neither is range-checked, so any
     * double, including a negative one or NaN, is stored and sent as given.
     */
    public double increaseIntimateValue;
    /**
     * An int rather than a boolean; the setter and readFrom store any value, not only 0 and 1.
     */
    public int isFansDay;
    public double targetIntimateValue;
    public String nikeName;

    /**
     * Starts every string at "" and every number at zero, then passes each through its setter;
     * CREATOR.readFromParcel builds this state before readFrom fills it.
     */
    public FansDayIntimateRsp() {
        this.title = "";
        this.content = "";
        this.increaseIntimateValue = 0.0d;
        this.isFansDay = 0;
        this.targetIntimateValue = 0.0d;
        this.nikeName = "";
        setTitle(this.title);
        setContent(this.content);
        setIncreaseIntimateValue(this.increaseIntimateValue);
        setIsFansDay(this.isFansDay);
        setTargetIntimateValue(this.targetIntimateValue);
        setNikeName(this.nikeName);
    }

    /**
     * Fields get the same defaults first, then the arguments replace them unchecked; a null string
     * is kept as null, and writeTo then leaves that field out.
     */
    public FansDayIntimateRsp(String title, String content, double increaseIntimateValue, int isFansDay, double targetIntimateValue, String nikeName) {
        this.title = "";
        this.content = "";
        this.increaseIntimateValue = 0.0d;
        this.isFansDay = 0;
        this.targetIntimateValue = 0.0d;
        this.nikeName = "";
        setTitle(title);
        setContent(content);
        setIncreaseIntimateValue(increaseIntimateValue);
        setIsFansDay(isFansDay);
        setTargetIntimateValue(targetIntimateValue);
        setNikeName(nikeName);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getIncreaseIntimateValue() {
        return this.increaseIntimateValue;
    }

    public void setIncreaseIntimateValue(double increaseIntimateValue) {
        this.increaseIntimateValue = increaseIntimateValue;
    }

    public int getIsFansDay() {
        return this.isFansDay;
    }

    public void setIsFansDay(int isFansDay) {
        this.isFansDay = isFansDay;
    }

    public double getTargetIntimateValue() {
        return this.targetIntimateValue;
    }

    public void setTargetIntimateValue(double targetIntimateValue) {
        this.targetIntimateValue = targetIntimateValue;
    }

    public String getNikeName() {
        return this.nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    /**
     * True only for an instance of exactly this class, since getClass is compared, with all six
     * fields matching through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FansDayIntimateRsp that = (FansDayIntimateRsp) o;
        if (JceUtil.equals(this.title, that.title) && JceUtil.equals(this.content, that.content) && JceUtil.equals(this.increaseIntimateValue, that.increaseIntimateValue) && JceUtil.equals(this.isFansDay, that.isFansDay) && JceUtil.equals(this.targetIntimateValue, that.targetIntimateValue) && JceUtil.equals(this.nikeName, that.nikeName)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the JceUtil hash of the same six fields that equals compares, so equal objects give
     * equal hashes; changing a field changes the hash.
     */
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{
                JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.content),
                JceUtil.hashCode(this.increaseIntimateValue),
                JceUtil.hashCode(this.isFansDay),
                JceUtil.hashCode(this.targetIntimateValue),
                JceUtil.hashCode(this.nikeName)
        });
    }

    /**
     * Returns null instead of throwing when CloneNotSupportedException is raised, so callers must
     * check the result before using it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Each string is passed only when non-null, so a null one is absent from the stream, while the
     * three numeric fields are always passed.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.title != null) {
            _os.c(this.title, 0);
        }
        if (this.content != null) {
            _os.c(this.content, 1);
        }
        _os.a(this.increaseIntimateValue, 2);
        _os.a(this.isFansDay, 3);
        _os.a(this.targetIntimateValue, 4);
        if (this.nikeName != null) {
            _os.c(this.nikeName, 5);
        }
    }

    /**
     * Numeric reads also take the field's current value, which is zero after the default
     * constructor; each result goes through its setter.
     */
    public void readFrom(JceInputStream _is) {
        setTitle(_is.a(0, false));
        setContent(_is.a(1, false));
        setIncreaseIntimateValue(_is.a(this.increaseIntimateValue, 2, false));
        setIsFansDay(_is.a(this.isFansDay, 3, false));
        setTargetIntimateValue(_is.a(this.targetIntimateValue, 4, false));
        setNikeName(_is.a(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.title, "title");
        _ds.a(this.content, "content");
        _ds.a(this.increaseIntimateValue, "increaseIntimateValue");
        _ds.a(this.isFansDay, "isFansDay");
        _ds.a(this.targetIntimateValue, "targetIntimateValue");
        _ds.a(this.nikeName, "nikeName");
    }

    /**
     * flags is ignored, and the whole record goes in as one byte array, which readFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.FansDayIntimateRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FansDayIntimateRsp";
    }

    public static final Creator<FansDayIntimateRsp> CREATOR = new Creator<FansDayIntimateRsp>() {
        public FansDayIntimateRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public FansDayIntimateRsp[] newArray(int size) {
            return createArray(size);
        }

        // The array is loaded into a new stream before a default instance is created and filled,
        // so the two calls must stay in this order.
        public FansDayIntimateRsp readFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            FansDayIntimateRsp result = new FansDayIntimateRsp();
            result.readFrom(_is);
            return result;
        }

        public FansDayIntimateRsp[] createArray(int size) {
            return new FansDayIntimateRsp[size];
        }
    };
}
