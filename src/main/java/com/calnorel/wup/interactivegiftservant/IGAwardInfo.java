/*
 * Describes one award as an integer type, a string-to-string map for its name and two integer
 * amounts. It converts the award to and from a tagged Jce stream and an Android Parcel. writeTo
 * and readFrom use tags 0 to 3 in field order. The Parcel path wraps the whole struct as one byte
 * array, which writeTo makes and readFrom reads back.
 */
package com.calnorel.wup.interactivegiftservant;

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

public class IGAwardInfo extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<IGAwardInfo> CREATOR = new Creator<IGAwardInfo>() {
        @Override
        public IGAwardInfo[] newArray(int length) {
            return new IGAwardInfo[length];
        }

        @Override
        public IGAwardInfo createFromParcel(Parcel source) {
            return readStructFromParcel(source);
        }

        // Turns the single byte array written by writeToParcel into a fresh instance by way of
        // readFrom.
        public IGAwardInfo readStructFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream ds = new JceInputStream();
            ds.a(buffer);
            IGAwardInfo _value = new IGAwardInfo();
            _value.readFrom(ds);
            return _value;
        }

    };

    public String className() {
        return "Nimo.IGAwardInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.interactivegiftservant.IGAwardInfo";
    }

    /**
     * Zero flags that the Parcel content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * 奖品类型。
     */
    public int iAwardType = 0;

    /**
     * 奖品名称。
     */
    public Map<String,String> tAwardName = null;

    public int iAwardNum = 0;

    public int iAwardCount = 0;

    /**
     * Setters receive the fields' initial values, leaving type 0, a null name map and both amounts
     * at 0.
     */
    public IGAwardInfo() {
        setIAwardType(this.iAwardType);
        setTAwardName(this.tAwardName);
        setIAwardNum(this.iAwardNum);
        setIAwardCount(this.iAwardCount);
    }

    /**
     * The setter assigns the name map directly, so it is stored by reference, not copied.
     */
    public IGAwardInfo(int iAwardType, Map<String,String> tAwardName, int iAwardNum, int iAwardCount) {
        setIAwardType(iAwardType);
        setTAwardName(tAwardName);
        setIAwardNum(iAwardNum);
        setIAwardCount(iAwardCount);
    }

    public int getIAwardType() {
        return iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public Map<String,String> getTAwardName() {
        return tAwardName;
    }

    public void setTAwardName(Map<String,String> tAwardName) {
        this.tAwardName = tAwardName;
    }

    public int getIAwardNum() {
        return iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public int getIAwardCount() {
        return iAwardCount;
    }

    public void setIAwardCount(int iAwardCount) {
        this.iAwardCount = iAwardCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requiring equal getClass results keeps subclasses from ever matching.
        if (o == null || getClass() != o.getClass())
            return false;
        IGAwardInfo t = (IGAwardInfo) o;
        return (JceUtil.a(iAwardType, t.iAwardType) && JceUtil.a(tAwardName, t.tAwardName) && JceUtil.a(iAwardNum, t.iAwardNum)
                && JceUtil.a(iAwardCount, t.iAwardCount));
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, in field order; Arrays.hashCode weighs position, so
        // equal awards give equal hashes.
        int[] seeds = {JceUtil.a(iAwardType), JceUtil.a(tAwardName), JceUtil.a(iAwardNum), JceUtil.a(iAwardCount),};

        return Arrays.hashCode(seeds);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught and ignored, leaving null as the result.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Only the name map is optional: a null map is skipped, while the type and both amounts
        // are always written.
        os.a(iAwardType, 0);
        if (null != tAwardName) {
            os.a(tAwardName, 1);
        }
        os.a(iAwardNum, 2);
        os.a(iAwardCount, 3);
    }

    /**
     * Static and shared by all instances, built the first time any readFrom runs.
     */
    static Map<String,String> cache_tAwardName;

    public void readFrom(JceInputStream is) {
        this.setIAwardType(is.a(this.iAwardType, 0, false));
        // Seeded with a single entry once, before the first read; later reads reuse that same map.
        if (cache_tAwardName == null) {
            cache_tAwardName = new HashMap<String,String>();
            cache_tAwardName.put("", "");
        }
        // Tag 1 must match the tag writeTo uses for the name map; the three int fields pass their
        // current values into is.a alongside their tags.
        this.setTAwardName((Map<String,String>) is.a(cache_tAwardName, 1, false));
        this.setIAwardNum(is.a(this.iAwardNum, 2, false));
        this.setIAwardCount(is.a(this.iAwardCount, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iAwardType, "iAwardType");
        _ds.a(tAwardName, "tAwardName");
        _ds.a(iAwardNum, "iAwardNum");
        _ds.a(iAwardCount, "iAwardCount");
    }
}
