/*
 * Holds a request of two long ids and a nested BaseParam, and moves it between a JCE byte stream
 * and an Android Parcel. writeTo sends the ids as numbers 0 and 1 and the BaseParam as 2, and
 * readFrom reads the same numbers back. CREATOR turns the byte array from writeToParcel into a
 * default instance that readFrom then fills.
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

public class FavorReq extends JceStruct implements Parcelable, Cloneable {
    public long udbUserId;
    public long toRoomId;
    /**
     * Null by default; while it is null, writeTo leaves number 2 out of the stream.
     */
    public BaseParam baseParam;

    public FavorReq() {
        this.udbUserId = 0L;
        this.toRoomId = 0L;
        this.baseParam = null;
        setUdbUserId(this.udbUserId);
        setToRoomId(this.toRoomId);
        setBaseParam(this.baseParam);
    }

    /**
     * Stores the given BaseParam reference as is, so the caller's object is shared with this one,
     * not copied.
     */
    public FavorReq(long udbUserId, long toRoomId, BaseParam baseParam) {
        this.udbUserId = 0L;
        this.toRoomId = 0L;
        this.baseParam = null;
        setUdbUserId(udbUserId);
        setToRoomId(toRoomId);
        setBaseParam(baseParam);
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getToRoomId() {
        return this.toRoomId;
    }

    public void setToRoomId(long toRoomId) {
        this.toRoomId = toRoomId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    /**
     * True only for an instance of exactly this class whose ids and baseParam are equal through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FavorReq that = (FavorReq) o;
        if (JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.toRoomId, that.toRoomId) && JceUtil.equals(this.baseParam, that.baseParam)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals compares, so equal requests give equal hashes.
     */
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{
                JceUtil.hashCode(this.udbUserId),
                JceUtil.hashCode(this.toRoomId),
                JceUtil.hashCode(this.baseParam)
        });
    }

    /**
     * Returns null instead of throwing on CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.udbUserId, 0);
        _os.a(this.toRoomId, 1);
        if (this.baseParam != null) {
            _os.a(this.baseParam, 2);
        }
    }

    /**
     * Static, so it is shared by all FavorReq instances; it is created on the first readFrom and
     * is passed to the read for number 2 each time after.
     */
    static BaseParam cache_baseParam = null;

    /**
     * The BaseParam result is cast, which throws ClassCastException if the stream returns an
     * object of another type.
     */
    public void readFrom(JceInputStream _is) {
        setUdbUserId(_is.a(this.udbUserId, 0, false));
        setToRoomId(_is.a(this.toRoomId, 1, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.toRoomId, "toRoomId");
        _ds.a(this.baseParam, "baseParam");
    }

    /**
     * flags is ignored; the parcel holds only writeTo's bytes.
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
        return "NimoBuss.FavorReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FavorReq";
    }

    public static final Creator<FavorReq> CREATOR = new Creator<FavorReq>() {
        public FavorReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public FavorReq[] newArray(int size) {
            return createArray(size);
        }

        // The array is loaded into the stream before a default FavorReq is created and filled.
        public FavorReq readFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            FavorReq result = new FavorReq();
            result.readFrom(_is);
            return result;
        }

        public FavorReq[] createArray(int size) {
            return new FavorReq[size];
        }
    };
}
