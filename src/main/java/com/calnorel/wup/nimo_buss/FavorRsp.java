/*
 * Holds a response of two ints and a long, and moves it between a JCE byte stream and an Android
 * Parcel. writeTo sends all three fields as numbers 0, 1 and 2 with no null checks, since none can
 * be null, and readFrom reads the same numbers back. CREATOR rebuilds an instance from
 * writeToParcel's byte array by filling a default instance through readFrom.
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

public class FavorRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * code and result are separate ints; nothing in this class interprets or limits their values.
     */
    public int code;
    public int result;
    public long roomId;

    public FavorRsp() {
        this.code = 0;
        this.result = 0;
        this.roomId = 0L;
        setCode(this.code);
        setResult(this.result);
        setRoomId(this.roomId);
    }

    /**
     * Every argument is a primitive, so none can be null, and each is stored unchecked.
     */
    public FavorRsp(int code, int result, long roomId) {
        this.code = 0;
        this.result = 0;
        this.roomId = 0L;
        setCode(code);
        setResult(result);
        setRoomId(roomId);
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * True only for an instance of exactly this class whose three fields are equal through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FavorRsp that = (FavorRsp) o;
        if (JceUtil.equals(this.code, that.code) && JceUtil.equals(this.result, that.result) && JceUtil.equals(this.roomId, that.roomId)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{
                JceUtil.hashCode(this.code),
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.roomId)
        });
    }

    /**
     * Returns null rather than throwing on CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.code, 0);
        _os.a(this.result, 1);
        _os.a(this.roomId, 2);
    }

    /**
     * Each read passes the field's current value, which is zero after the default constructor.
     */
    public void readFrom(JceInputStream _is) {
        setCode(_is.a(this.code, 0, false));
        setResult(_is.a(this.result, 1, false));
        setRoomId(_is.a(this.roomId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.code, "code");
        _ds.a(this.result, "result");
        _ds.a(this.roomId, "roomId");
    }

    /**
     * flags is ignored; the parcel holds only the bytes that writeTo produced.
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
        return "NimoBuss.FavorRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FavorRsp";
    }

    public static final Creator<FavorRsp> CREATOR = new Creator<FavorRsp>() {
        public FavorRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public FavorRsp[] newArray(int size) {
            return createArray(size);
        }

        // The byte array must be loaded into the stream before readFrom runs on the new default
        // instance.
        public FavorRsp readFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            FavorRsp result = new FavorRsp();
            result.readFrom(_is);
            return result;
        }

        public FavorRsp[] createArray(int size) {
            return new FavorRsp[size];
        }
    };
}
