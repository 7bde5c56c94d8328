/*
 * Carries a request made of a UserId and a room id, and converts it to and from the JCE stream
 * format, with the user under number 0 and the room id under number 1. The Parcelable side wraps
 * that same encoding: writeToParcel stores writeTo's output as one byte array, and ReqCreator
 * rebuilds an instance by running readFrom over it. equals, hashCode and display cover both
 * fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomStatusReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetRoomStatusReq> CREATOR = new ReqCreator();
    /**
     * Shared by all instances: it is created on the first readFrom and then passed to every later
     * read of number 0.
     */
    static UserId cache_sUser;
    public long lRoomId = 0;
    /**
     * Null until it is set, and while it is null writeTo omits number 0.
     */
    public UserId sUser = null;

    /**
     * The raw Creator's untyped methods only forward to the typed helpers below.
     */
    static class ReqCreator implements Creator {
        ReqCreator() {
        }

        @Override
        public Object[] newArray(int size) {
            return newReqArray(size);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeReq(parcel);
        }

        public GetRoomStatusReq[] newReqArray(int size) {
            return new GetRoomStatusReq[size];
        }

        /**
         * Reads back the single byte array written by writeToParcel and fills a default instance
         * through readFrom.
         */
        public GetRoomStatusReq decodeReq(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(data);
            GetRoomStatusReq reqObject = new GetRoomStatusReq();
            reqObject.readFrom(inputStream);
            return reqObject;
        }
    }

    public GetRoomStatusReq(UserId sUser, long lRoomId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    /**
     * Reassigns the initial values, which leaves sUser null and lRoomId at 0.
     */
    public GetRoomStatusReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId _sUser) {
        this.sUser = _sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long _lRoomId) {
        this.lRoomId = _lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomStatusReq t = (GetRoomStatusReq) o;
        if (JceUtil.a(this.sUser, t.sUser) && JceUtil.a(this.lRoomId, t.lRoomId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines per-field ints for the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sUser), JceUtil.a(this.lRoomId)});
    }

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same UserId object.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // sUser is written only when it is non-null, while lRoomId is always written under number
        // 1.
        if (this.sUser != null) {
            _os.a(this.sUser, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser((UserId) _is.b(cache_sUser, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUser, "sUser");
        _ds.a(this.lRoomId, "lRoomId");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ignores flags and puts the whole struct into one byte array that decodeReq reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetRoomStatusReq";
    }

    public String className() {
        return "Nimo.GetRoomStatusReq";
    }
}
