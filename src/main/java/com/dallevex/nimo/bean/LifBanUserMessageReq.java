/*
 * Carries a requester UserId and two long ids, converting them to and from a JCE stream, a Parcel
 * and a text dump. writeTo and readFrom keep numbers 0 to 2 in the same order. Parcelling wraps
 * the writeTo output in one byte array, and the CREATOR decodes it by running readFrom on a fresh
 * instance.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.network.entity.UserId;

import java.util.Arrays;

/**
 * 解除禁言请求
 */
public class LifBanUserMessageReq extends JceStruct implements Parcelable, Cloneable {

    public UserId user;
    public long lForbidUid;
    public long lRoomId;

    /**
     * user starts null, so a default-constructed request writes only numbers 1 and 2.
     */
    public LifBanUserMessageReq() {
        user = null;
        lForbidUid = 0;
        lRoomId = 0;
        setUser(user);
        setLForbidUid(lForbidUid);
        setLRoomId(lRoomId);
    }

    /**
     * The UserId is stored by reference, so later changes to that object show through this
     * request.
     */
    public LifBanUserMessageReq(UserId user, long lForbidUid, long lRoomId) {
        setUser(user);
        setLForbidUid(lForbidUid);
        setLRoomId(lRoomId);
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLForbidUid() {
        return lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }


    /**
     * The runtime class must match exactly. Then user, lForbidUid and lRoomId are compared in turn
     * through JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || this.getClass() != obj.getClass())
            return false;
        LifBanUserMessageReq other = (LifBanUserMessageReq) obj;
        return JceUtil.a(user, other.user) && JceUtil.a(lForbidUid, other.lForbidUid) && JceUtil.a(lRoomId, other.lRoomId);
    }

    /**
     * Arrays.hashCode over three entries a, b and c gives 29791 + 961a + 31b + c with int
     * overflow. Swapping entries therefore changes the hash.
     */
    @Override
    public int hashCode() {

        int[] result = {
                JceUtil.a(user)
                ,
                JceUtil.a(lForbidUid)
                ,
                JceUtil.a(lRoomId)
        };

        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Number 0 is skipped when user is null. Both longs are always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != user) {
            _os.a(user, 0);
        }
        _os.a(lForbidUid, 1);
        _os.a(lRoomId, 2);
    }

    /**
     * cache_user is created on the first read and then shared by every instance as the value
     * handed to the stream for number 0. The result is cast to UserId and stored as user.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 0, false));
        setLForbidUid(_is.a(lForbidUid, 1, false));
        setLRoomId(_is.a(lRoomId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(lForbidUid, "lForbidUid");
        _ds.a(lRoomId, "lRoomId");
    }


    public String className() {
        return "Nimo.LifBanUserMessageReq";
    }

    public String fullClassName() {
        return "LifBanUserMessageReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the result as one byte array, which parseParcel reads
     * back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Static and set lazily in readFrom, so it stays null until the first decode.
     */
    static UserId cache_user;

    public static final Creator<LifBanUserMessageReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Feeds the Parcel's byte array to a new stream and lets readFrom fill a
        // default-constructed request.
        public LifBanUserMessageReq parseParcel(Parcel source) {
            byte[] myTestArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(myTestArray);
            LifBanUserMessageReq result = new LifBanUserMessageReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public LifBanUserMessageReq[] createArray(int size) {
            return new LifBanUserMessageReq[size];
        }
    };

}
