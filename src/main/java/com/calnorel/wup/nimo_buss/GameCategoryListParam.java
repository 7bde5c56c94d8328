/*
 * Holds a request parameter made of a BaseParam and an int lcid, and moves it to and from the Jce
 * byte form of the TAF library. writeTo sends baseParam with the number 0, and only when it is
 * non-null, then always sends lcid with the number 1. readFrom reads both back with the same
 * numbers. writeToParcel and CREATOR wrap that same byte form so Android can carry the object in a
 * Parcel, and both paths depend on those numbers matching.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameCategoryListParam extends JceStruct implements android.os.Parcelable, java.lang.Cloneable {

    /**
     * Static, so all instances share it. readFrom creates it on first use and passes it to the
     * stream call in place of this object's own baseParam, then stores the returned value.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public int lcid = 0;

    /**
     * Passes the fields' initial values through the setters, so a new instance starts with a null
     * baseParam and lcid 0.
     */
    public GameCategoryListParam() {
        this.setBaseParam(baseParam);
        this.setLcid(lcid);
    }

    public GameCategoryListParam(BaseParam _baseParam, int _lcid) {
        this.setBaseParam(_baseParam);
        this.setLcid(_lcid);
    }

    public String className() {
        return "NimoBuss.GameCategoryListParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameCategoryListParam";
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam _baseParam) {
        baseParam = _baseParam;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int _lcid) {
        lcid = _lcid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameCategoryListParam t = (GameCategoryListParam) o;
        // Both fields must match through JceUtil, and these are the same two fields hashCode
        // combines.
        return (JceUtil.a(baseParam, t.baseParam) && JceUtil.a(lcid, t.lcid));
    }

    public int hashCode() {
        // One slot per field in a fixed order, baseParam then lcid, folded together by
        // Arrays.hashCode.
        int[] _nHash = new int[2];
        _nHash[0] = JceUtil.a(baseParam);
        _nHash[1] = JceUtil.a(lcid);
        return Arrays.hashCode(_nHash);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null baseParam is left out of the output. lcid has no such check because an int cannot
        // be null.
        if (null != baseParam) {
            _os.a(baseParam, 0);
        }
        _os.a(lcid, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setLcid(_is.a(lcid, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(lcid, "lcid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Parcelable
    @Override
    public void writeToParcel(Parcel p, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds nothing but this byte array, so readFromParcel must rebuild the whole
        // object from it.
        p.writeByteArray(_os.b());
    }

    public static final android.os.Parcelable.Creator<GameCategoryListParam> CREATOR = new android.os.Parcelable.Creator() {
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public GameCategoryListParam readFromParcel(Parcel p) {
            // This reads back the array written by writeToParcel. The fresh instance keeps its
            // constructor defaults only for what readFrom does not set.
            byte[] buf = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(buf);
            GameCategoryListParam _jce = new GameCategoryListParam();
            _jce.readFrom(_is);
            return _jce;
        }

        public GameCategoryListParam[] createArray(int size) {
            return new GameCategoryListParam[size];
        }
    };
}
