/*
 * Holds a BaseParam, a long and an int, and converts them to and from the TAF JCE byte encoding
 * with the numbers 0 to 2. writeTo and readFrom keep the same numbers and order. The Parcel
 * methods wrap those two, so the object crosses a Parcel as one byte array. readFrom reuses a
 * static BaseParam shared by all instances.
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

public class GetFriendListReq extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<GetFriendListReq> CREATOR;
    /**
     * Created on the first readFrom and reused by every instance afterwards as the argument for
     * reading field 0.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam;
    public long pos;
    public int size;

    static {
        CREATOR = new Creator<GetFriendListReq>() {
            @Override
            public GetFriendListReq[] newArray(int size) {
                return new GetFriendListReq[size];
            }

            @Override
            public GetFriendListReq createFromParcel(Parcel source) {
                // The parcel holds exactly one byte array, written by writeToParcel, and readFrom
                // decodes it into a new instance.
                byte[] buffer = source.createByteArray();
                JceInputStream istream = new JceInputStream();
                istream.a(buffer);
                GetFriendListReq result = new GetFriendListReq();
                result.readFrom(istream);
                return result;
            }
        };
    }

    /**
     * baseParam starts null, so writeTo leaves out field 0 until one is set; pos and size start at
     * zero.
     */
    public GetFriendListReq() {
        baseParam = null;
        pos = 0L;
        size = 0;
        setBaseParam(null);
        setPos(pos);
        setSize(size);
    }

    /**
     * Fields are reset to defaults and then set from the arguments through the setters; baseParam
     * may be null.
     */
    public GetFriendListReq(BaseParam baseParam, long pos, int size) {
        this.baseParam = null;
        this.pos = 0L;
        this.size = 0;
        setBaseParam(baseParam);
        setPos(pos);
        setSize(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Equal only for the exact same runtime class with baseParam, pos and size matching pairwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFriendListReq that = (GetFriendListReq) o;
        return JceUtil.a(baseParam, that.baseParam) && JceUtil.a(pos, that.pos) && JceUtil.a(size, that.size);
    }

    /**
     * Hashes the three fields equals compares, in the same order, through Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(baseParam), JceUtil.a(pos), JceUtil.a(size)});
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * pos and size are always written, baseParam only when non-null; numbers 0 to 2 must match
     * readFrom.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != baseParam) {
            os.a(baseParam, 0);
        }
        os.a(pos, 1);
        os.a(size, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The shared cache_baseParam is passed in and the returned object, cast to BaseParam, is
        // stored.
        setBaseParam((BaseParam) is.b(cache_baseParam, 0, false));
        // pos and size pass their current values together with their numbers 1 and 2.
        setPos(is.a(pos, 1, false));
        setSize(is.a(size, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(baseParam, "baseParam");
        _os.a(pos, "pos");
        _os.a(size, "size");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream ostream = new JceOutputStream();
        writeTo(ostream);
        byte[] buffer = ostream.b();
        parcel.writeByteArray(buffer);
    }

    public String className() {
        return "NimoBuss.GetFriendListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFriendListReq";
    }
}
