/*
 * Holds a request naming an acting user, a target uid and an owner uid, numbered 0, 1 and 2 for
 * serialisation. writeTo and readFrom handle these three fields in the same order. writeToParcel
 * passes the serialised bytes to Android as one array, and CREATOR's parse reverses that by
 * running readFrom on a default-constructed instance. Equality and hashing cover all three fields.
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
 * FireVoiceRoomManager的请求参数
 */
public class FireVoiceRoomManagerReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser = null;
    public long lUid = 0;
    public long lOwnerUid = 0;

    /**
     * Initialisers run first, so this leaves tUser null and both uids at 0.
     */
    public FireVoiceRoomManagerReq() {
        setTUser(this.tUser);
        setLUid(this.lUid);
        setLOwnerUid(this.lOwnerUid);
    }

    public FireVoiceRoomManagerReq(UserId tUser, long lUid, long lOwnerUid) {
        setTUser(tUser);
        setLUid(lUid);
        setLOwnerUid(lOwnerUid);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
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
        FireVoiceRoomManagerReq other = (FireVoiceRoomManagerReq) o;
        // Every one of the three fields must match; the getClass check above means subclasses
        // never compare equal.
        if (JceUtil.a(this.tUser, other.tUser) && JceUtil.a(this.lUid, other.lUid)
                && JceUtil.a(this.lOwnerUid, other.lOwnerUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the three ints as ((31 + h0) * 31 + h1) * 31 + h2, wrapping on
        // overflow.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lUid), JceUtil.a(this.lOwnerUid)});
    }

    public Object clone() {
        try {
            // Returns null if super.clone throws CloneNotSupportedException, so callers should
            // check for null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        // A null user is left out of the stream, while the two uids are written every time.
        if (userId != null) {
            _os.a(userId, 0);
        }
        _os.a(this.lUid, 1);
        _os.a(this.lOwnerUid, 2);
    }

    /**
     * Built lazily by the first readFrom and then reused by all instances for every later read of
     * field 0.
     */
    static UserId cachedTUser;

    public void readFrom(JceInputStream _is) {
        if (cachedTUser == null) {
            cachedTUser = new UserId();
        }
        // The numbers 0, 1 and 2 must stay in step with writeTo; swapping them would put lUid and
        // lOwnerUid in each other's place.
        setTUser((UserId) _is.b(cachedTUser, 0, false));
        setLUid(_is.a(this.lUid, 1, false));
        setLOwnerUid(_is.a(this.lOwnerUid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.lOwnerUid, "lOwnerUid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the byte array written here is the only thing parse reads.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<FireVoiceRoomManagerReq> CREATOR = new Parcelable.Creator<FireVoiceRoomManagerReq>() {
        public FireVoiceRoomManagerReq createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        public FireVoiceRoomManagerReq[] newArray(int size) {
            return createArray(size);
        }

        // Starts from a default instance, so any field absent from the bytes keeps the default set
        // by the constructor.
        public FireVoiceRoomManagerReq parse(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bytes);
            FireVoiceRoomManagerReq temp = new FireVoiceRoomManagerReq();
            temp.readFrom(_is);
            return temp;
        }

        public FireVoiceRoomManagerReq[] createArray(int size) {
            return new FireVoiceRoomManagerReq[size];
        }
    };

    /**
     * Hard-coded names that must be updated by hand if the class is renamed or moved.
     */
    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerReq";
    }

    public String className() {
        return "Nimo.FireVoiceRoomManagerReq";
    }
}
