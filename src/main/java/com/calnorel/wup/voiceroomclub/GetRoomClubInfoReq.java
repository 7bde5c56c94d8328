/*
 * Holds a request made of a user and an owner uid, with the same fields and numbers as the join
 * fee request but its own class names. writeTo emits tUser under 0 and lOwnerUid under 1, and
 * readFrom reads them back under the same numbers. The Parcel methods carry that byte form as a
 * single byte array, so changing a number in one place breaks the round trip.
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

public class GetRoomClubInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance: readFrom creates it once, on first use, and passes it to the
     * stream on each read.
     */
    static UserId cache_tUser;
    public static final Parcelable.Creator<GetRoomClubInfoReq> CREATOR = new Parcelable.Creator<GetRoomClubInfoReq>() {
        @Override
        public GetRoomClubInfoReq createFromParcel(Parcel serializationData) {
            byte[] bytes = serializationData.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            GetRoomClubInfoReq value = new GetRoomClubInfoReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetRoomClubInfoReq[] newArray(int size) {
            return new GetRoomClubInfoReq[size];
        }
    };
    /**
     * Declared before tUser, but field order here has no effect on the byte form; the numbers
     * passed in writeTo and readFrom decide it.
     */
    public long lOwnerUid = 0;
    public UserId tUser = null;

    public GetRoomClubInfoReq() {
        setTUser(this.tUser);
        setLOwnerUid(this.lOwnerUid);
    }

    public GetRoomClubInfoReq(UserId tUser, long lOwnerUid) {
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
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomClubInfoReq that = (GetRoomClubInfoReq) o;
        if (!JceUtil.a(this.tUser, that.tUser) || !JceUtil.a(this.lOwnerUid, that.lOwnerUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lOwnerUid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        // With no user set, nothing is written for number 0, while lOwnerUid is written every
        // time.
        if (userId != null) {
            _os.a(userId, 0);
        }
        _os.a(this.lOwnerUid, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLOwnerUid(_is.a(this.lOwnerUid, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lOwnerUid, "lOwnerUid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        // createFromParcel must read this back as one byte array with createByteArray before
        // handing it to readFrom.
        parcel.writeByteArray(_out.b());
    }

    public String className() {
        return "Nimo.GetRoomClubInfoReq";
    }

    /**
     * Spells out this Java package and class, so it must change if the class is moved or renamed,
     * unlike the shorter name from className.
     */
    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetRoomClubInfoReq";
    }
}
