/*
 * Pairs one nested ResultRsp with an int and serializes both through the Jce stream classes. The
 * pair is parcelled as a single byte array of that serialized form. The nested record may be null,
 * in which case writeTo writes only the int. readFrom passes a shared static ResultRsp into the
 * stream call and stores the call's return, cast to ResultRsp, as result.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DataRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every DataRsp. It is created on the first readFrom and then handed to every later
     * readFrom call rather than being rebuilt.
     */
    static ResultRsp cache_result;

    public ResultRsp result = null;

    public int keyType = 0;

    /**
     * result starts null and keyType starts at 0.
     */
    public DataRsp() {
        setResult(result);
        setKeyType(keyType);
    }

    public DataRsp(ResultRsp result, int keyType) {
        setResult(result);
        setKeyType(keyType);
    }

    public ResultRsp getResult() {
        return result;
    }

    public void setResult(ResultRsp _result) {
        this.result = _result;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int _keyType) {
        this.keyType = _keyType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DataRsp t = (DataRsp) o;
        return (JceUtil.a(result, t.result) && JceUtil.a(keyType, t.keyType) );
    }

    /**
     * Uses the same two fields as equals, so equal wrappers hash alike.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.a(result), JceUtil.a(keyType)});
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
        // A null result is not written, leaving only keyType in the output.
        if (null != result) {
            _os.a(result, 0);
        }
        _os.a(keyType, 1);
    }

    /**
     * cache_result must exist before the next call because it is passed in as an argument; the
     * null check creates it only once for the whole class.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new ResultRsp();
        }
        this.setResult((ResultRsp) _is.b(cache_result, 0, false));
        this.setKeyType(_is.a(this.keyType, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(result, "result");
        _ds.a(keyType, "keyType");
    }

    public static final Creator<DataRsp> CREATOR = new Creator<DataRsp>() {
        @Override
        public DataRsp createFromParcel(Parcel source) {
            return decode(source);
        }

        @Override
        public DataRsp[] newArray(int size) {
            return createArray(size);
        }

        // Builds a default DataRsp and fills both fields through readFrom from the parcelled
        // bytes.
        public DataRsp decode(Parcel source) {
            byte[] _full = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_full);
            DataRsp _ret = new DataRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        public DataRsp[] createArray(int size) {
            return new DataRsp[size];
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
        return "NimoAnalysis.DataRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.DataRsp";
    }
}
