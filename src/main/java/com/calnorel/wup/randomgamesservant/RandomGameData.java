/*
 * Holds a status number, a topic string and a list of label strings, and turns them into and back
 * from a tagged binary form through writeTo and readFrom. writeToParcel and CREATOR.fromParcel
 * wrap that binary form in an Android Parcel as one byte array. A parcel round trip therefore only
 * works while writeTo and readFrom use the same tag numbers (1, 2, 3) for the same fields. equals,
 * hashCode and display each walk the three fields in the same order.
 */
package com.calnorel.wup.randomgamesservant;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 随机游戏数据
 */
public class RandomGameData extends JceStruct implements Parcelable, Cloneable {

    /**
     * 状态
     */
    public int iStatus = 0;

    /**
     * 话题
     */
    public String sTopic = "";

    /**
     * 标签
     */
    public ArrayList<String> vLabel = null;

    /**
     * Each setter gets the field's own initializer value, so a new instance has iStatus 0, sTopic
     * "" and vLabel null.
     */
    public RandomGameData() {
        setIStatus(iStatus);
        setSTopic(sTopic);
        setVLabel(vLabel);
    }

    public RandomGameData(int iStatus, String sTopic, ArrayList<String> vLabel) {
        setIStatus(iStatus);
        setSTopic(sTopic);
        setVLabel(vLabel);
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSTopic() {
        return sTopic;
    }

    public void setSTopic(String sTopic) {
        this.sTopic = sTopic;
    }

    public ArrayList<String> getVLabel() {
        return vLabel;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * object.
     */
    public void setVLabel(ArrayList<String> vLabel) {
        this.vLabel = vLabel;
    }

    @SuppressLint("Override")
    @Override
    public boolean equals(Object _o) {
        // The getClass comparison means a subclass instance never equals a RandomGameData, even
        // when all fields match.
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;
        RandomGameData o = (RandomGameData) _o;

        return JceUtil.a(iStatus, o.iStatus)
                && JceUtil.a(sTopic, o.sTopic)
                && JceUtil.a(vLabel, o.vLabel);

    }

    @SuppressLint("Override")
    @Override
    public int hashCode() {
        // Per-field values go into Arrays.hashCode in the same order equals compares them; a field
        // added to one must be added to the other so that equal objects keep equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iStatus),
                JceUtil.a(sTopic),
                JceUtil.a(vLabel)
        });
    }

    @SuppressLint("Override")
    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @SuppressLint("Override")
    @Override
    public void writeTo(JceOutputStream _os) {
        // iStatus is always written, but sTopic and vLabel are left out when null, so readFrom may
        // find nothing under tags 2 and 3.
        _os.a(iStatus, 1);
        if (null != sTopic) {
            _os.c(sTopic, 2);
        }
        if (null != vLabel) {
            _os.a(vLabel, 3);
        }

    }

    @SuppressLint("Override")
    @Override
    public void readFrom(JceInputStream _is) {
        // The current iStatus is passed along with tag 1; the tag numbers here must match those in
        // writeTo.
        setIStatus(_is.a(iStatus, 1, false));
        setSTopic(_is.a(2, false));
        // The static sample list is built on the first read and shared by all instances
        // afterwards; it holds one empty-string element.
        if (cache_vLabel == null) {
            cache_vLabel = new ArrayList<>();
            cache_vLabel.add("");
        }
        setVLabel((ArrayList<String>) _is.a(cache_vLabel, 3, false));

    }

    @Override
    public void display(StringBuilder _os, int d) {
        JceDisplayer _ds = new JceDisplayer(_os, d);
        _ds.a(iStatus, "iStatus");
        _ds.a(sTopic, "sTopic");
        _ds.a(vLabel, "vLabel");

    }

    public static final Creator<RandomGameData> CREATOR = new Creator() {
        public RandomGameData fromParcel(android.os.Parcel _os) {
            JceInputStream _is;
            _is = new JceInputStream();

            // createByteArray reads back the array that writeToParcel stored with writeByteArray,
            // and readFrom then fills a fresh default instance from it.
            byte[] data = _os.createByteArray();
            _is.a(data);

            RandomGameData jceStruct = new RandomGameData();
            jceStruct.readFrom(_is);

            return jceStruct;
        }

        public RandomGameData[] createArray(int n) {
            return new RandomGameData[n];
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };

    @SuppressLint("Override")
    @Override
    public void writeToParcel(Parcel _os, int flag) {
        // Serializes through writeTo into a new stream and stores the result as a single byte
        // array; flag is not used.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.b());

    }

    @SuppressLint("Override")
    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Returns a dotted struct name that differs from the Java name returned by fullClassName.
     */
    public String className() {
        return "Nimo.RandomGameData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.randomgamesservant.RandomGameData";
    }

    static ArrayList<String> cache_vLabel;
}
