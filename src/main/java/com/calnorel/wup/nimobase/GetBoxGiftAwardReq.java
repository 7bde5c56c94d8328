/*
 * Holds a room id and an optional user id object as a request record that converts to and from a
 * JCE byte stream and an Android Parcel. writeTo and readFrom pair each field with the same index:
 * 0 for the user id and 1 for the room id. The Parcel path wraps that encoding. writeToParcel
 * stores writeTo's output as one byte array, and CREATOR rebuilds a default instance and runs
 * readFrom over those bytes.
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

public class GetBoxGiftAwardReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Leaves tUserId null, so until it is set, writeTo emits only the room id.
     */
    public GetBoxGiftAwardReq() {
        this.tUserId = null;
        this.lRoomId = 0;

        setTUserId(this.tUserId);
        setLRoomId(this.lRoomId);
    }

    public GetBoxGiftAwardReq(UserId tUserId, long lRoomId) {
        this.tUserId = tUserId;
        this.lRoomId = lRoomId;

        setTUserId(tUserId);
        setLRoomId(lRoomId);
    }

    public UserId tUserId;
    public UserId getTUserId() {
        return this.tUserId;
    }
    public void setTUserId(UserId value) {
        this.tUserId = value;
    }

    public long lRoomId;
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long value) {
        this.lRoomId = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass())
            return false;
        GetBoxGiftAwardReq other = (GetBoxGiftAwardReq) o;

        return
                JceUtil.a(tUserId, other.tUserId) &&
                        JceUtil.a(lRoomId, other.lRoomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.a(tUserId),
                JceUtil.a(lRoomId)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user id is skipped entirely, and the encoded output then holds only index 1.
        if (tUserId != null) {
            _os.a(tUserId, 0);
        }
        _os.a(lRoomId, 1);
    }

    /**
     * Static, so one instance serves every GetBoxGiftAwardReq. readFrom creates it on first use
     * and passes it to the stream call for index 0, then casts that call's result to UserId.
     */
    static UserId cache_tUserId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) _is.b(cache_tUserId, 0, false));
        this.setLRoomId(_is.a(lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUserId, "tUserId");
        _ds.a(lRoomId, "lRoomId");

    }

    public static final Parcelable.Creator<GetBoxGiftAwardReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Reads back the single byte array and decodes it into a new default instance through
        // readFrom.
        public GetBoxGiftAwardReq readFromParcel(Parcel in) {
            byte[] ds = in.createByteArray();
            JceInputStream dis = new JceInputStream();
            dis.a(ds);
            GetBoxGiftAwardReq rhs = new GetBoxGiftAwardReq();
            rhs.readFrom(dis);
            return rhs;
        }

        public GetBoxGiftAwardReq[] newTypedArray(int size) {
            return new GetBoxGiftAwardReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument and writes the whole struct as one byte array produced by
     * writeTo, which is the form readFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream dos = new JceOutputStream();
        writeTo(dos);
        parcel.writeByteArray(dos.b());
    }

    public String className() {
        return "Nimo.GetBoxGiftAwardReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetBoxGiftAwardReq";
    }
}
