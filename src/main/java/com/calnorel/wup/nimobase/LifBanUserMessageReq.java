/*
 * Holds an operating user, the id of the user to be muted and a room id. They move through JCE
 * streams under indices 0, 1 and 2, with Parcel support layered on the same bytes. Both
 * constructors route every field through its setter. readFromParcel decodes into a new instance
 * from the no-argument constructor, so the two long fields start at 0L and user starts at null.
 * The static cache_user is created on the first readFrom and reused by every later read on any
 * instance.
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

/**
 * <p/>
 * 直播禁言
 */


public class LifBanUserMessageReq extends JceStruct implements Parcelable, Cloneable {



    /**
     * setLForbidUid(lForbidUid) and setLRoomId(lRoomId) hand each field its own initialized value,
     * so both stay 0L.
     */
    public LifBanUserMessageReq() {
        setUser(null);
        setLForbidUid(lForbidUid);
        setLRoomId(lRoomId);
    }

    public LifBanUserMessageReq(
            UserId user
            ,long lForbidUid
            ,long lRoomId
    ) {

        setUser(user);
        setLForbidUid(lForbidUid);
        setLRoomId(lRoomId);
    }
    /**
     * 操作用户
     */
    public UserId user = null;
    public UserId getUser() {
        return this.user;
    }
    public void setUser(UserId user) {
        this.user = user;
    }

    /**
     * 被禁言用户id
     */
    public long lForbidUid = 0L;
    public long getLForbidUid() {
        return this.lForbidUid;
    }
    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    /**
     * 房间id
     */
    public long lRoomId = 0L;
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Uses getClass() rather than instanceof, so a subclass instance is never equal; the three
     * fields are then compared in declaration order via JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LifBanUserMessageReq t = (LifBanUserMessageReq) o;
        return (JceUtil.a(user, t.user))
                && (JceUtil.a(lForbidUid, t.lForbidUid))
                && (JceUtil.a(lRoomId, t.lRoomId))
                ;
    }
    /**
     * Arrays.hashCode folds the three JceUtil.a results as ((31 + h1) * 31 + h2) * 31 + h3, so
     * field order affects the hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(user),
                JceUtil.a(lForbidUid),
                JceUtil.a(lRoomId)
        });
    }
    /**
     * A CloneNotSupportedException is swallowed and leaves o null, which is what gets returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    public void writeTo(JceOutputStream _os) {
        // user is omitted when null, but both ids are always passed, even when 0L; indices 0, 1
        // and 2 are the same ones readFrom passes.
        if (null !=  user) {
            _os.a(user, 0);
        }

        _os.a(lForbidUid, 1);

        _os.a(lRoomId, 2);

    }
    /**
     * Static, so one UserId serves as the argument to _is.b for all instances; once created, it is
     * never reset.
     */
    static UserId cache_user = null;
    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        // The result of _is.b is cast to UserId; false is passed for every field read here.
        this.setUser((UserId) _is.b(cache_user, 0, false));
        this.setLForbidUid(_is.a(lForbidUid, 1, false));
        this.setLRoomId(_is.a(lRoomId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lForbidUid, "lForbidUid");
        _ds.a(this.lRoomId, "lRoomId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new JceOutputStream is made per call; its bytes from os.b() become the single Parcel
        // byte array that readFromParcel consumes with createByteArray.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<LifBanUserMessageReq> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Reads exactly one byte array, the counterpart of writeToParcel, then fills a fresh
        // instance through readFrom.
        public LifBanUserMessageReq readFromParcel(Parcel in) {
            byte [] bystrDatas = in.createByteArray();

            JceInputStream is = new JceInputStream();
            is.a(bystrDatas);

            LifBanUserMessageReq result = new LifBanUserMessageReq();
            result.readFrom(is);
            return result;
        }

        public LifBanUserMessageReq[] newTypedArray(int size) {
            return new LifBanUserMessageReq[size];
        }
    };

    public String className() {
        return "Nimo.LifBanUserMessageReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LifBanUserMessageReq";
    }

}
