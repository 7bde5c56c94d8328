/*
 * Holds a request made of a user id and an owner uid, paired by writeTo and readFrom with the
 * numbers 0 and 1. equals and hashCode compare both fields. The Parcelable methods store and
 * restore the encoded bytes, so parceling follows the same numbering.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class JoinRoomClubReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Null by default; while null, writeTo omits field 0.
     */
    public UserId tUser = null;
    public long lOwnerUid = 0L;
    /**
     * Re-applies the initializers, giving a null user and owner uid 0; CREATOR starts from this
     * state.
     */
    public JoinRoomClubReq() {
        setTUser(this.tUser);
        setLOwnerUid(this.lOwnerUid);
    }

    public JoinRoomClubReq(UserId tUser, long lOwnerUid) {
        setTUser(tUser);
        setLOwnerUid(lOwnerUid);
    }

    public UserId getTUser() {
        return this.tUser;
    }
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }
    public long getLOwnerUid() {
        return this.lOwnerUid;
    }
    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass())
            return false;
        JoinRoomClubReq pojoset = (JoinRoomClubReq) o;
        // Equal only for the exact same class with a matching user and matching uid.
        return ((JceUtil.a(this.tUser, pojoset.tUser)) && (JceUtil.a(this.lOwnerUid, pojoset.lOwnerUid)));
    }

    public int hashCode() {
        // Uses the same two fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[] { JceUtil.a(this.tUser), JceUtil.a(this.lOwnerUid) });
    }

    public Object clone() {
        Object o = null;
        try {
            // A thrown CloneNotSupportedException is swallowed, which leaves null as the result.
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // A request with no user encodes only the uid.
        if (null != this.tUser)
            stream.a(this.tUser, 0);
        stream.a(this.lOwnerUid, 1);
    }

    /**
     * Shared by all instances: created once on the first readFrom and reused afterwards.
     */
    static UserId cache_tUser;
    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) stream.b(cache_tUser, 0, false));
        setLOwnerUid(stream.a(this.lOwnerUid, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lOwnerUid, "lOwnerUid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The struct is encoded first, and the whole result goes into the parcel as one byte
        // array.
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<JoinRoomClubReq> CREATOR = new Parcelable.Creator<JoinRoomClubReq>() {
        // Reads that byte array back, decodes it into a new default request, and returns it.
        public JoinRoomClubReq parseReqFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            JoinRoomClubReq req = new JoinRoomClubReq();
            req.readFrom(stream);
            return req;
        }

        public JoinRoomClubReq[] newReqArray(int size) {
            return new JoinRoomClubReq[size];
        }

        public JoinRoomClubReq createFromParcel(Parcel parcel) {
            return this.parseReqFromParcel(parcel);
        }

        public JoinRoomClubReq[] newArray(int size) {
            return this.newReqArray(size);
        }
    };

    public String className() {
        return "Nimo.JoinRoomClubReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.JoinRoomClubReq";
    }

}
