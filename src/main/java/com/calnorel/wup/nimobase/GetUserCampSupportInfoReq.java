/*
 * Holds a user and a room id, which writeTo and readFrom pair by tag 0 for user and tag 1 for
 * lRoomId. writeToParcel and CREATOR carry that same encoding as one byte array, so the Parcel
 * form and the stream form stay in step.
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

public class GetUserCampSupportInfoReq extends JceStruct implements Parcelable, Cloneable {

    public UserId user = null;
    public long lRoomId = 0L;

    /**
     * Each setter gets the field's current value, leaving user null and lRoomId 0.
     */
    public GetUserCampSupportInfoReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public GetUserCampSupportInfoReq(UserId user, long lRoomId) {
        setUser(user);
        setLRoomId(lRoomId);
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Because getClass must match exactly, subclass instances never compare equal.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        GetUserCampSupportInfoReq t = (GetUserCampSupportInfoReq) obj;

        return (JceUtil.a(this.user, t.user)) && (JceUtil.a(this.lRoomId, t.lRoomId));
    }

    @Override
    public int hashCode() {
        // With two slots Arrays.hashCode gives (31 + h0) * 31 + h1, so the user slot carries the
        // larger weight.
        int[] args = new int[2];
        args[0] = JceUtil.a(this.user);
        args[1] = JceUtil.a(this.lRoomId);
        return Arrays.hashCode(args);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // A thrown CloneNotSupportedException is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, so no tag 0 is encoded; lRoomId is always passed.
        if (this.user != null) {
            _os.a(this.user, 0);
        }

        _os.a(this.lRoomId, 1);
    }

    /**
     * One static object shared by all instances, created lazily by the first readFrom.
     */
    static UserId cache_user = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 0, false));

        // The current lRoomId is the fallback, which is 0 on a freshly constructed instance.
        setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserCampSupportInfoReq";
    }

    public String className() {
        return "Nimo.GetUserCampSupportInfoReq";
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

    public static final Parcelable.Creator<GetUserCampSupportInfoReq> CREATOR = new Parcelable.Creator() {
        public GetUserCampSupportInfoReq decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The bytes go to the input stream before readFrom runs on the new instance.
            jis.a(bytes);
            GetUserCampSupportInfoReq req = new GetUserCampSupportInfoReq();
            req.readFrom(jis);

            return req;
        }

        public GetUserCampSupportInfoReq[] allocArray(int size) {
            return new GetUserCampSupportInfoReq[size];
        }

        // Goes through allocArray, so the runtime type is GetUserCampSupportInfoReq[] and every
        // entry is null.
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
