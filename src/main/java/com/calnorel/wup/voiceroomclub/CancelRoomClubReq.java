/*
 * Carries a user identity and an owner id as one request, serialised by writeTo and read back by
 * readFrom with the numbers 0 and 1 in matching order. writeToParcel stores that serialised form
 * as one byte array. CREATOR's createFromParcel and newArray hand off to its own parse and
 * createArray helpers, and parse rebuilds the object through readFrom.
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

/**
 * CancelRoomClub的请求参数
 */
public class CancelRoomClubReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser = null;
    public long lOwnerUid = 0;

    /**
     * The fields are already initialised when this runs, so the calls leave tUser null and
     * lOwnerUid 0.
     */
    public CancelRoomClubReq() {
        setTUser(this.tUser);
        setLOwnerUid(this.lOwnerUid);
    }

    public CancelRoomClubReq(UserId tUser, long lOwnerUid) {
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
        CancelRoomClubReq other = (CancelRoomClubReq) o;
        if (JceUtil.a(this.tUser, other.tUser) && JceUtil.a(this.lOwnerUid, other.lOwnerUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode over the two per-field ints gives 31 * (31 + h0) + h1, with overflow
        // wrapping.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lOwnerUid)});
    }

    public Object clone() {
        try {
            // Returns null when CloneNotSupportedException is thrown, instead of passing the
            // exception on.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        // A null user is omitted from the stream; the owner id is written in every case.
        if (userId != null) {
            _os.a(userId, 0);
        }
        _os.a(this.lOwnerUid, 1);
    }

    /**
     * Created on the first readFrom and then shared by every instance of this class for all later
     * reads of field 0.
     */
    static UserId cachedTUser;

    public void readFrom(JceInputStream _is) {
        if (cachedTUser == null) {
            cachedTUser = new UserId();
        }
        // The numbers 0 and 1 must match those used in writeTo.
        setTUser((UserId) _is.b(cachedTUser, 0, false));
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

    /**
     * The flags argument is not used, and the byte array written here is exactly what parse
     * expects to read back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<CancelRoomClubReq> CREATOR = new Parcelable.Creator<CancelRoomClubReq>() {
        public CancelRoomClubReq createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        public CancelRoomClubReq[] newArray(int size) {
            return createArray(size);
        }

        // This builds a new instance with the default constructor and then fills it through
        // readFrom, so any field missing from the bytes keeps its default.
        public CancelRoomClubReq parse(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bytes);
            CancelRoomClubReq temp = new CancelRoomClubReq();
            temp.readFrom(_is);
            return temp;
        }

        public CancelRoomClubReq[] createArray(int size) {
            return new CancelRoomClubReq[size];
        }
    };

    /**
     * These literals are not derived from the class, so they must be updated by hand on any rename
     * or package move.
     */
    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.CancelRoomClubReq";
    }

    public String className() {
        return "Nimo.CancelRoomClubReq";
    }
}
