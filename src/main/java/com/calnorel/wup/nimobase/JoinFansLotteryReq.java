/*
 * Carries a requesting user and a room number as one struct. writeTo and readFrom move the two
 * fields through JCE streams, with index 0 for tUser and index 1 for lRoomId. The Parcelable
 * methods wrap the bytes from writeTo into a single Parcel byte array. readFromParcel always
 * decodes into a new instance built by the no-argument constructor. The static cache_tUser is
 * created lazily on the first readFrom and is shared by every instance.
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
 * 参与粉丝抽奖请求
 */


public class JoinFansLotteryReq extends JceStruct implements Parcelable, Cloneable {



    /**
     * Field initializers have already run here, so passing lRoomId to its own setter leaves it at
     * 0L.
     */
    public JoinFansLotteryReq() {
        setTUser(null);
        setLRoomId(lRoomId);
    }

    public JoinFansLotteryReq(
            UserId tUser
            ,long lRoomId
    ) {

        setTUser(tUser);
        setLRoomId(lRoomId);
    }
    /**
     * 请求用户
     */
    public UserId tUser = null;
    public UserId getTUser() {
        return this.tUser;
    }
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * 房间号码
     */
    public long lRoomId = 0L;
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * JoinFansLotteryReq; the fields are then compared pairwise through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JoinFansLotteryReq t = (JoinFansLotteryReq) o;
        return (JceUtil.a(tUser, t.tUser))
                && (JceUtil.a(lRoomId, t.lRoomId))
                ;
    }
    /**
     * Combines the per-field JceUtil.a values with Arrays.hashCode, in the same field order that
     * equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tUser),
                JceUtil.a(lRoomId)
        });
    }
    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so callers should check the result.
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
        // A null tUser is skipped entirely, while lRoomId is always passed on; readFrom uses the
        // same indices 0 and 1.
        if (null !=  tUser) {
            _os.a(tUser, 0);
        }

        _os.a(lRoomId, 1);

    }
    /**
     * Shared by all instances: it is created once and then handed to _is.b on every read, rather
     * than a new UserId each time.
     */
    static UserId cache_tUser = null;
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId) _is.b(cache_tUser, 0, false));
        // The current lRoomId is passed to _is.a together with index 1; when called from
        // readFromParcel's fresh instance, that value is 0L.
        this.setLRoomId(_is.a(lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lRoomId, "lRoomId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Declared with the raw Creator type, so createFromParcel and newArray return Object and
     * delegate to the typed helpers readFromParcel and newTypedArray.
     */
    public static final Parcelable.Creator<JoinFansLotteryReq> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public JoinFansLotteryReq readFromParcel(Parcel in) {
            byte [] bystrDatas = in.createByteArray();

            JceInputStream is = new JceInputStream();
            is.a(bystrDatas);

            JoinFansLotteryReq result = new JoinFansLotteryReq();
            result.readFrom(is);
            return result;
        }

        public JoinFansLotteryReq[] newTypedArray(int size) {
            return new JoinFansLotteryReq[size];
        }
    };

    /**
     * Returns the dotted name under the Nimo prefix, whereas fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "Nimo.JoinFansLotteryReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.JoinFansLotteryReq";
    }

}
