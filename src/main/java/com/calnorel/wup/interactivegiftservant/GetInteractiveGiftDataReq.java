/*
 * Carries a request made of a UserId, a room id and an integer source type. It converts the
 * request to and from a tagged Jce stream and an Android Parcel. writeTo and readFrom must use the
 * same tag numbers: 0 for the user, 1 for the room id and 2 for the source type. The Parcel path
 * wraps the whole struct as one byte array, which writeTo builds and readFrom reads back.
 */
package com.calnorel.wup.interactivegiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetInteractiveGiftDataReq extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<GetInteractiveGiftDataReq> CREATOR = new Creator<GetInteractiveGiftDataReq>() {
        @Override
        public GetInteractiveGiftDataReq[] newArray(int length) {
            return new GetInteractiveGiftDataReq[length];
        }

        @Override
        public GetInteractiveGiftDataReq createFromParcel(Parcel source) {
            return readStructFromParcel(source);
        }

        // Reverses writeToParcel by taking the single byte array it wrote and filling a fresh
        // instance through readFrom, so both sides must agree on that one array.
        public GetInteractiveGiftDataReq readStructFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream ds = new JceInputStream();
            ds.a(buffer);
            GetInteractiveGiftDataReq _value = new GetInteractiveGiftDataReq();
            _value.readFrom(ds);
            return _value;
        }

    };

    public String className() {
        return "Nimo.GetInteractiveGiftDataReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataReq";
    }

    /**
     * Zero means the Parcel content holds no file descriptors, since only a byte array is written.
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
     * userId
     */
    public UserId tUserId = null;

    /**
     * room id
     */
    public long lRoomId = 0;

    public int iReqSourceType = 0;

    /**
     * Each setter receives the field's own initial value, so a new instance keeps a null user,
     * room id 0 and source type 0.
     */
    public GetInteractiveGiftDataReq() {
        setTUserId(this.tUserId);
        setLRoomId(this.lRoomId);
        setIReqSourceType(this.iReqSourceType);
    }

    public GetInteractiveGiftDataReq(UserId tUserId, long lRoomId, int iReqSourceType) {
        setTUserId(tUserId);
        setLRoomId(lRoomId);
        setIReqSourceType(iReqSourceType);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIReqSourceType() {
        return iReqSourceType;
    }

    public void setIReqSourceType(int iReqSourceType) {
        this.iReqSourceType = iReqSourceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // this class.
        if (o == null || getClass() != o.getClass())
            return false;
        GetInteractiveGiftDataReq t = (GetInteractiveGiftDataReq) o;
        return (JceUtil.a(tUserId, t.tUserId) && JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(iReqSourceType,
                t.iReqSourceType));
    }

    @Override
    public int hashCode() {
        // The seed order must stay user, room id, source type, because Arrays.hashCode depends on
        // position; equals compares the same three fields, so equal objects hash alike.
        int[] seeds = {JceUtil.a(tUserId), JceUtil.a(lRoomId), JceUtil.a(iReqSourceType),};

        return Arrays.hashCode(seeds);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the exception is thrown, it is swallowed and clone returns null.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null user is left out of the stream entirely, while the room id and source type are
        // always written.
        if (null != tUserId) {
            os.a(tUserId, 0);
        }
        os.a(lRoomId, 1);
        os.a(iReqSourceType, 2);
    }

    /**
     * Shared by every instance, created once on the first readFrom call and reused for every later
     * read.
     */
    static UserId cache_tUserId;

    public void readFrom(JceInputStream is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) is.b(cache_tUserId, 0, false));
        this.setLRoomId(is.a(this.lRoomId, 1, false));
        this.setIReqSourceType(is.a(this.iReqSourceType, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUserId, "tUserId");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iReqSourceType, "iReqSourceType");
    }
}
