/*
 * Holds a UserId and three longs, lUserId, lUidLocal and lRoomId, which writeTo and readFrom pair
 * by the tags 0 to 3 in declaration order. The constructor's parameters follow that same order.
 * writeToParcel and CREATOR carry the encoding as one byte array, so the Parcel form and the
 * stream form stay in step.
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

public class GetUserInfoReq extends JceStruct implements Parcelable, Cloneable {

    public UserId user = null;
    public long lUserId = 0L;
    public long lUidLocal = 0L;
    public long lRoomId = 0L;

    /**
     * Each setter receives the field's own initial value, so user starts null and the three longs
     * start at 0.
     */
    public GetUserInfoReq() {
        setUser(this.user);
        setLUserId(this.lUserId);
        setLUidLocal(this.lUidLocal);
        setLRoomId(this.lRoomId);
    }

    /**
     * The user reference is stored as given, so later changes to it by the caller show up in this
     * object.
     */
    public GetUserInfoReq(UserId user, long lUserId, long lUidLocal, long lRoomId) {
        setUser(user);
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setLRoomId(lRoomId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUidLocal() {
        return this.lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Exact getClass matching means subclass instances never compare equal.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        GetUserInfoReq t = (GetUserInfoReq) obj;

        return (JceUtil.a(this.user, t.user)) && (JceUtil.a(this.lUserId, t.lUserId)) && (JceUtil.a(this.lUidLocal, t.lUidLocal)) && (JceUtil.a(this.lRoomId, t.lRoomId));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over four slots gives 923521 + 29791*h0 + 961*h1 + 31*h2 + h3, and int
        // overflow wraps; swapping slots changes the result.
        int[] args = new int[4];
        args[0] = JceUtil.a(this.user);
        args[1] = JceUtil.a(this.lUserId);
        args[2] = JceUtil.a(this.lUidLocal);
        args[3] = JceUtil.a(this.lRoomId);
        return Arrays.hashCode(args);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // If CloneNotSupportedException is thrown, it is dropped and null comes back.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With user null no tag 0 is encoded; the three long tags are always passed.
        if (this.user != null) {
            _os.a(this.user, 0);
        }

        _os.a(this.lUserId, 1);
        _os.a(this.lUidLocal, 2);
        _os.a(this.lRoomId, 3);
    }

    /**
     * Static, so all instances share it; the first readFrom creates it and later calls reuse it.
     */
    static UserId cache_user = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }

        // The stream's result is cast to UserId and replaces user.
        setUser((UserId) _is.b(cache_user, 0, false));

        // Each long passes its current value as the fallback, which is 0 on an instance made by
        // CREATOR.
        setLUserId(_is.a(this.lUserId, 1, false));

        setLUidLocal(_is.a(this.lUidLocal, 2, false));

        setLRoomId(_is.a(this.lRoomId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lUserId, "lUserId");
        _ds.a(this.lUidLocal, "lUidLocal");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserInfoReq";
    }

    public String className() {
        return "Nimo.GetUserInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Only one byte array goes into the parcel, and createByteArray reads it back in
        // decodeFromParcel.
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<GetUserInfoReq> CREATOR = new Parcelable.Creator() {
        public GetUserInfoReq decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            GetUserInfoReq req = new GetUserInfoReq();
            // readFrom fills the fresh instance from the bytes just given to the stream.
            req.readFrom(jis);

            return req;
        }

        // Every entry of the new array is null.
        public GetUserInfoReq[] allocArray(int size) {
            return new GetUserInfoReq[size];
        }

        @Override
        public Object[] newArray(int size) {
            return this.allocArray(size);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.decodeFromParcel(parcel);
        }
    };
}
