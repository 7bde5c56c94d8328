/*
 * Holds the inputs for one token request and converts them between the JCE stream form and Android
 * parcels. Those inputs are a user id, appId, extUuid and the two numeric ids pid and roomId.
 * writeTo and readFrom walk the fields in the same order with the numbers 0 through 4, and
 * writeToParcel and CREATOR wrap those two methods around a single byte array. The static
 * cache_tId is shared by all instances and is only filled in on the first readFrom call.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.UserId;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for a token that lets a mini app call its own backend for this user and room.
 */
public class GetJWTReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared across every GetJWTReq; readFrom creates it once and passes it into the read for
     * number 0.
     */
    static UserId cache_tId;

    public UserId tId = null;
    public String appId = "";
    public String extUuid = "";
    public long pid = 0;
    public long roomId = 0;

    /**
     * Pushes each initializer value through its setter, leaving tId null, both strings empty and
     * both ids 0.
     */
    public GetJWTReq() {
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setRoomId(this.roomId);
    }

    public GetJWTReq(UserId tId, String appId, String extUuid, long pid, long roomId) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // GetJWTReq.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetJWTReq that = (GetJWTReq) o;
        // All five fields must match, checked in declaration order; the && chain stops at the
        // first mismatch.
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.appId, that.appId)
                && JceUtil.a(this.extUuid, that.extUuid)
                && JceUtil.a(this.pid, that.pid)
                && JceUtil.a(this.roomId, that.roomId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over five per-field ints a..e computes ((((31 + a) * 31 + b) * 31 + c) *
        // 31 + d) * 31 + e, with int overflow wrapping silently.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.pid), JceUtil.a(this.roomId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three object fields are written only when non-null, while pid and roomId are always
        // written, so the numeric ids appear in the output even when they are 0.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (this.appId != null) {
            _os.c(this.appId, 1);
        }
        if (this.extUuid != null) {
            _os.c(this.extUuid, 2);
        }
        _os.a(this.pid, 3);
        _os.a(this.roomId, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId receives whatever the read returns, cast to UserId; cache_tId is only the argument
        // handed in and is not assigned to the field here.
        setTId((UserId) _is.b(cache_tId, 0, false));
        setAppId(_is.a(1, false));
        setExtUuid(_is.a(2, false));
        // The current pid, which is 0 right after the default constructor, is passed as the first
        // argument of the read; the same pattern follows for roomId.
        setPid(_is.a(this.pid, 3, false));
        setRoomId(_is.a(this.roomId, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.appId, "appId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.pid, "pid");
        _ds.a(this.roomId, "roomId");
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetJWTReq";
    }

    public String className() {
        return "MidExtAuth.GetJWTReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // flags is not used; the full struct becomes one byte array.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetJWTReq> CREATOR = new Parcelable.Creator<GetJWTReq>() {
        @Override
        public GetJWTReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // Created with the default constructor, so readFrom starts from a null tId, empty
            // strings and zero ids.
            GetJWTReq value = new GetJWTReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetJWTReq[] newArray(int size) {
            return new GetJWTReq[size];
        }
    };
}
