/*
 * Holds a UserId and a long room ID and converts them to and from the JCE stream form under the
 * numbers 0 and 1, wrapped in one byte array so the request can pass through an Android Parcel.
 * writeTo and readFrom must keep the same numbers and order. readFrom passes a static UserId,
 * shared by every instance, along with number 0 when decoding tUserId.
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

public class QueryBoxGiftReq extends JceStruct implements Parcelable, Cloneable{
    /**
     * Shared by all instances and created on the first readFrom call; nothing in this class resets
     * it.
     */
    static UserId cache_tUserId =null;
    public UserId tUserId = null;// 用户ID
    public long lRoomId = 0L;// 房间ID

    /**
     * Re-applies the defaults, leaving tUserId null and lRoomId 0 until CREATOR's readFrom fills
     * them.
     */
    public QueryBoxGiftReq() {
        this.setTUserId(this.tUserId);
        this.setLRoomId(this.lRoomId);
    }

    public QueryBoxGiftReq(UserId tUserId, long lRoomId) {
        this.setTUserId(tUserId);
        this.setLRoomId(lRoomId);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a subclass instance never compares equal.
        if (o == null || getClass() != o.getClass()) return false;
        QueryBoxGiftReq that = (QueryBoxGiftReq) o;

        return JceUtil.a(tUserId, that.tUserId) &&
                JceUtil.a(lRoomId, that.lRoomId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the two values a and b as (31 + a) * 31 + b, the same two
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(tUserId), JceUtil.a(lRoomId)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing if cloning is refused, so callers must check.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null tUserId is left out, while lRoomId is written on every call.
        if (this.tUserId != null) {
            os.a(this.tUserId, 0);
        }
        os.a(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Lazily creates the shared instance before it is passed to the stream.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) is.b(cache_tUserId, 0, false));
        // The current lRoomId goes in along with number 1; on a fresh object that value is 0.
        this.setLRoomId(is.a(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUserId, "tUserId");
        _ds.a(this.lRoomId, "lRoomId");
    }

    /**
     * Serializes through writeTo into one byte array, which parseFromParcel reads back with
     * Parcel.createByteArray.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        p.writeByteArray(out.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.QueryBoxGiftReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryBoxGiftReq";
    }

    /**
     * Android's entry point for rebuilding a request from a parcel: parseFromParcel starts from
     * the no-argument constructor and readFrom fills it, while newArray only allocates.
     */
    public static final Parcelable.Creator<QueryBoxGiftReq> CREATOR = new Parcelable.Creator<QueryBoxGiftReq>() {
        @Override
        public QueryBoxGiftReq createFromParcel(Parcel p) {
            return parseFromParcel(p);
        }

        @Override
        public QueryBoxGiftReq[] newArray(int size) {
            return createArray(size);
        }

        public QueryBoxGiftReq parseFromParcel(Parcel p) {
            byte[] by = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(by);
            QueryBoxGiftReq queryBoxGiftReq = new QueryBoxGiftReq();
            queryBoxGiftReq.readFrom(jceInputStream);
            return queryBoxGiftReq;
        }

        public QueryBoxGiftReq[] createArray(int size) {
            return new QueryBoxGiftReq[size];
        }
    };
}
