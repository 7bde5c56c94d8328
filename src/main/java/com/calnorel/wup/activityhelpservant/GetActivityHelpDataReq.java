/*
 * Carries a user and a room number as one message. writeTo passes them as numbered fields on a
 * JceOutputStream: 0 for the user and 1 for the room. readFrom reads them back from a
 * JceInputStream under the same numbers. The Android parcel methods reuse this path: writeToParcel
 * stores the bytes writeTo produced, and CREATOR feeds them back through readFrom into a freshly
 * built object. A static UserId shared by every instance is created on the first readFrom and
 * handed to each later read.
 */
package com.calnorel.wup.activityhelpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for the activity help data of a room.
 */
public class GetActivityHelpDataReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null until the first readFrom of any instance creates it; from then on every read reuses
     * this same object.
     */
    static UserId cache_tUser;

    public UserId tUser = null;
    public long lRoomId = 0;

    /**
     * Passes the field initialisers back through the setters, so a new request starts with no user
     * and room 0.
     */
    public GetActivityHelpDataReq() {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
    }

    public GetActivityHelpDataReq(UserId tUser, long lRoomId) {
        setTUser(tUser);
        setLRoomId(lRoomId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals this one even when its
        // fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetActivityHelpDataReq that = (GetActivityHelpDataReq) o;
        return JceUtil.a(this.tUser, that.tUser)
                && JceUtil.a(this.lRoomId, that.lRoomId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two per-field hashes u and r gives (31+u)*31+r, that is
        // 961+31u+r, drawn from the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lRoomId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Returns null rather than throwing if super.clone reports the object cannot be cloned.
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, while the room number, a primitive, is always passed.
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.activityhelpservant.GetActivityHelpDataReq";
    }

    public String className() {
        return "Nimo.GetActivityHelpDataReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call builds a new stream, so the parcel holds exactly the bytes of this one
        // writeTo.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetActivityHelpDataReq> CREATOR = new Parcelable.Creator<GetActivityHelpDataReq>() {
        @Override
        public GetActivityHelpDataReq createFromParcel(Parcel parcel) {
            // Reads back the array stored by writeToParcel and decodes it into a default-built
            // request, so the numbers used in writeTo and readFrom must stay in step.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            GetActivityHelpDataReq value = new GetActivityHelpDataReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetActivityHelpDataReq[] newArray(int size) {
            return new GetActivityHelpDataReq[size];
        }
    };
}
