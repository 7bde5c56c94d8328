/*
 * Holds a user, a room id and a request version, which writeTo and readFrom pair by the tag
 * numbers 0, 1 and 2; both must keep those numbers for a round trip to restore the fields.
 * writeToParcel and CREATOR carry that same encoding as one byte array, so the Parcel form follows
 * any change made to writeTo or readFrom.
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

public class GetUserBoxTaskInfoReq extends JceStruct implements Parcelable, Cloneable {

    public UserId user = null;
    public long lRoomId = 0L;
    public int iReqVer = 0;

    /**
     * Each setter gets the field's own initial value, so a new instance starts with user null,
     * lRoomId 0 and iReqVer 0.
     */
    public GetUserBoxTaskInfoReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setIReqVer(this.iReqVer);
    }

    public GetUserBoxTaskInfoReq(UserId user, long lRoomId, int iReqVer) {
        setUser(user);
        setLRoomId(lRoomId);
        setIReqVer(iReqVer);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIReqVer() {
        return this.iReqVer;
    }

    public void setIReqVer(int iReqVer) {
        this.iReqVer = iReqVer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing getClass means an instance of a subclass is never equal to this one, even with
        // the same field values.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        GetUserBoxTaskInfoReq t = (GetUserBoxTaskInfoReq) obj;

        return (JceUtil.a(this.user, t.user)) && (JceUtil.a(this.lRoomId, t.lRoomId)) && (JceUtil.a(this.iReqVer, t.iReqVer));
    }

    @Override
    public int hashCode() {
        // Slot order matters: Arrays.hashCode folds three slots as ((31 + h0) * 31 + h1) * 31 +
        // h2, so swapping two fields changes the result.
        int[] args = new int[3];
        args[0] = JceUtil.a(this.user);
        args[1] = JceUtil.a(this.lRoomId);
        args[2] = JceUtil.a(this.iReqVer);
        return Arrays.hashCode(args);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // If CloneNotSupportedException is thrown it is dropped, and the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is left out, so the encoding then has no tag 0; lRoomId and iReqVer are
        // always passed.
        if (this.user != null) {
            _os.a(this.user, 0);
        }

        _os.a(this.lRoomId, 1);
        _os.a(this.iReqVer, 2);
    }

    /**
     * Static, so every instance shares it; it is built on the first readFrom and reused by all
     * later calls.
     */
    static UserId cache_user = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 0, false));

        // The current value is passed as the fallback, which on an instance built by CREATOR is 0.
        setLRoomId(_is.a(this.lRoomId, 1, false));

        setIReqVer(_is.a(this.iReqVer, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iReqVer, "iReqVer");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq";
    }

    public String className() {
        return "Nimo.GetUserBoxTaskInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<GetUserBoxTaskInfoReq> CREATOR = new Parcelable.Creator() {
        public GetUserBoxTaskInfoReq decodeFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            GetUserBoxTaskInfoReq req = new GetUserBoxTaskInfoReq();
            req.readFrom(jis);

            return req;
        }

        // Entries of the returned array start out null.
        public GetUserBoxTaskInfoReq[] allocArray(int size) {
            return new GetUserBoxTaskInfoReq[size];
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
