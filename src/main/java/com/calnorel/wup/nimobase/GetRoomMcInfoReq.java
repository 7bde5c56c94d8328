/*
 * Holds a request carrying a user and a room id. writeTo puts sUser under number 0, skipping it
 * when null, and lRoomId under number 1; readFrom reads both back under the same numbers.
 * writeToParcel and CREATOR move that encoding through an Android Parcel as one byte array.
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

public class GetRoomMcInfoReq extends JceStruct implements Parcelable, Cloneable {
    public UserId sUser;

    public long lRoomId;

    /**
     * Shared across instances and created on the first readFrom; it is handed to _is.b when the
     * user field is read.
     */
    static UserId cache_sUser;

    /**
     * fromParcel decodes the byte array written by writeToParcel into a new instance through
     * readFrom. The untyped methods forward to the typed ones.
     */
    public static final Creator<GetRoomMcInfoReq> CREATOR = new Creator() {
        public GetRoomMcInfoReq fromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream JCEIS = new JceInputStream();
            JCEIS.a(buf);
            GetRoomMcInfoReq result = new GetRoomMcInfoReq();
            result.readFrom(JCEIS);
            return result;
        }

        public GetRoomMcInfoReq[] newTypedArray(int i) {
            return new GetRoomMcInfoReq[i];
        }

        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };

    /**
     * Starts with no user and room id 0.
     */
    public GetRoomMcInfoReq() {
        this.sUser = null;
        this.lRoomId = 0L;

        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetRoomMcInfoReq";
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetRoomMcInfoReq";
    }

    /**
     * Keeps the given UserId by reference.
     */
    public GetRoomMcInfoReq(UserId sUser, long lRoomId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream JCEOS = new JceOutputStream();
        writeTo(JCEOS);
        parcel.writeByteArray(JCEOS.b());
    }

    /**
     * Returns false at once for a different class, then needs JceUtil.a to return true for both
     * the user pair and the room id pair.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRoomMcInfoReq getRoomMcInfoReq = (GetRoomMcInfoReq) obj;
        if (!JceUtil.a(this.sUser, getRoomMcInfoReq.sUser) || !JceUtil.a(this.lRoomId, getRoomMcInfoReq.lRoomId)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes sUser and then lRoomId with Arrays.hashCode; for values 3 and 4 this returns
     * (31+3)*31+4 = 1058.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sUser), JceUtil.a(this.lRoomId)});
    }

    /**
     * Returns the super.clone result, or null when that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * The user is written only when non-null, while the room id is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sUser) {
            _os.a(this.sUser, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    /**
     * Reads under the numbers writeTo uses, 0 for the user and 1 for the room id, and passes the
     * current lRoomId along with number 1.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        setSUser((UserId) _is.b(cache_sUser, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUser, "sUser");
        _ds.a(this.lRoomId, "lRoomId");
    }
}
