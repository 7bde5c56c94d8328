/*
 * Wraps one nested ResultVideoRsp together with an int. The wrapper serializes both through the
 * Jce stream classes and moves between Android components as a Parcelable holding that serialized
 * form in one byte array. When the nested record is null, writeTo skips it and writes only
 * keyType. On the way back, readFrom passes a static ResultVideoRsp shared by all instances into
 * the stream call and keeps the returned object as result.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DataVideoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * One instance for the whole class, separate from the one DataRsp uses. It is made lazily on
     * the first readFrom and passed to each read after that.
     */
    static ResultVideoRsp cache_result;

    public ResultVideoRsp result = null;

    public int keyType = 0;

    /**
     * A fresh instance has a null result and keyType 0.
     */
    public DataVideoRsp() {
        setResult(result);
        setKeyType(keyType);
    }

    public DataVideoRsp(ResultVideoRsp result, int keyType) {
        setResult(result);
        setKeyType(keyType);
    }

    public ResultVideoRsp getResult() {
        return result;
    }

    public void setResult(ResultVideoRsp _result) {
        this.result = _result;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int _keyType) {
        this.keyType = _keyType;
    }

    /**
     * Matches only the same class with equal result and keyType; hashCode below combines those
     * same two fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DataVideoRsp t = (DataVideoRsp) o;
        return (JceUtil.a(result, t.result) && JceUtil.a(keyType, t.keyType) );
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.a(result), JceUtil.a(keyType)});
    }

    /**
     * Gives null if the superclass clone throws CloneNotSupportedException.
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
        // Skips a null result entirely; keyType is always written.
        if (null != result) {
            _os.a(result, 0);
        }
        _os.a(keyType, 1);
    }

    /**
     * Creates cache_result before the read call that receives it; the returned object is cast to
     * ResultVideoRsp and stored through setResult.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new ResultVideoRsp();
        }
        this.setResult((ResultVideoRsp) _is.b(cache_result, 0, false));
        this.setKeyType(_is.a(this.keyType, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(result, "result");
        _ds.a(keyType, "keyType");
    }

    public static final Creator<DataVideoRsp> CREATOR = new Creator<DataVideoRsp>() {
        @Override
        public DataVideoRsp createFromParcel(Parcel source) {
            return decode(source);
        }

        @Override
        public DataVideoRsp[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the byte array written by writeToParcel and fills a default-constructed
        // DataVideoRsp through readFrom.
        public DataVideoRsp decode(Parcel source) {
            byte[] _full = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_full);
            DataVideoRsp _ret = new DataVideoRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        public DataVideoRsp[] createArray(int size) {
            return new DataVideoRsp[size];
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
        return "NimoAnalysis.DataVideoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.DataVideoRsp";
    }
}
