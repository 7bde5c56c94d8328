/*
 * Carries a UserId, a room id and a session id string, and converts them to and from JCE encoding
 * with the numbers 0, 1 and 2. writeTo skips sUser and sSessionId when they are null but always
 * writes lRoomId. readFrom reads the same numbers back, and for the user it reuses a static UserId
 * shared across instances. Parcel transport wraps this encoding in a single byte array.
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

public class RoomHeartBeatReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Shared by every instance of this class and created lazily on the first readFrom. The read
     * for number 0 is then always given this one object.
     */
    static UserId cache_sUser;
    public UserId sUser = null;

    public long lRoomId = 0L;

    public String sSessionId = "";

    /**
     * Each setter gets the field's own initializer, so the result is a null user, room 0 and an
     * empty session id.
     */
    public RoomHeartBeatReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setSSessionId(this.sSessionId);
    }

    public RoomHeartBeatReq(UserId sUser, long lRoomId, String sSessionId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setSSessionId(sSessionId);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSSessionId() {
        return this.sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime classes must match exactly, so a subclass instance never equals an instance
        // of this class.
        if ( null == obj || getClass() != obj.getClass())
            return false;
        RoomHeartBeatReq other = (RoomHeartBeatReq) obj;
        return (
                JceUtil.a(this.sUser, other.sUser) &&
                        JceUtil.a(this.lRoomId, other.lRoomId) &&
                        JceUtil.a(this.sSessionId, other.sSessionId)
        );
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.sUser), JceUtil.a(this.lRoomId), JceUtil.a(this.sSessionId) });
    }

    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Here the user takes number 0, whereas RequestUpMcReq gives it number 1, so the two
        // layouts are not interchangeable.
        if (null != this.sUser)
            _os.a(this.sUser, 0);
        _os.a(this.lRoomId, 1);
        if (null != this.sSessionId)
            _os.c(this.sSessionId, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Creating the shared instance first guarantees that the read for number 0 never gets a
        // null argument.
        if (cache_sUser == null)
            cache_sUser = new UserId();
        setSUser((UserId) _is.b(cache_sUser, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setSSessionId(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUser, "sUser");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sSessionId, "sSessionId");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        parcel.writeByteArray(oos.b());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoomHeartBeatReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Starts from a no-arg instance, so fields keep constructor defaults until readFrom
        // replaces them.
        public RoomHeartBeatReq parseFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            byte[] data = parcel.createByteArray();
            jis.a(data);
            RoomHeartBeatReq result = new RoomHeartBeatReq();
            result.readFrom(jis);
            return result;
        }

        public RoomHeartBeatReq[] createArray(int size) {
            return new RoomHeartBeatReq[size];
        }
    };

    public String className() {
        return "Nimo.RoomHeartBeatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.RoomHeartBeatReq";
    }
}
