/*
 * Carries a UserId and a room number. writeTo and readFrom encode them at indices 0 and 1, and a
 * parcel carries them as one byte array of that encoding. equals, hashCode and display use the
 * same two fields in the same order.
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
* [查询活动结果请求]
*/
public class QueryEventResultReq extends JceStruct  implements Parcelable, Cloneable {

    public QueryEventResultReq() {
        setUser(user);
        setLRoomId(lRoomId);
    }
    /**
     * user is stored as given; a null user is kept here and then left out by writeTo.
     */
    public QueryEventResultReq(UserId user, long lRoomId) {
        setUser(user);
        setLRoomId(lRoomId);
    }
    public UserId user = null;
    public UserId getUser(){
        return user;
    }
    public void setUser(UserId user){
        this.user = user;
    }
    /**
     * [房间号]
     */
    public long lRoomId = 0L;
    public long getLRoomId(){
        return lRoomId;
    }
    public void setLRoomId(long lRoomId){
        this.lRoomId = lRoomId;
    }

    /**
     * The getClass check rules out subclasses; then user and lRoomId are compared pairwise.
     */
    @Override
    public boolean equals(Object _haddr) {
        if (this == _haddr)
            return true;
        if (_haddr == null)
            return false;
        if (getClass() != _haddr.getClass())
            return false;
        QueryEventResultReq _hobjr = (QueryEventResultReq) _haddr;
        return (JceUtil.a(user, _hobjr.user))
        && (JceUtil.a(lRoomId, _hobjr.lRoomId));
    }

    /**
     * Two slots, user then lRoomId, are combined by Arrays.hashCode in the order equals checks
     * them.
     */
    @Override
    public int hashCode() {
        int[] _intr = new int[2];
        _intr[0] = JceUtil.a(user);
        _intr[1] = JceUtil.a(lRoomId);
        return Arrays.hashCode(_intr);
    }

    @Override
    public Object clone() {
        Object _hLocalObject = null;
        try {
            _hLocalObject = super.clone();
            return _hLocalObject;
        } catch (CloneNotSupportedException e) {
        }
        return _hLocalObject;
    }

    /**
     * user is written at index 0 only when non-null, while lRoomId at index 1 is always written.
     */
    @Override
    public void writeTo(JceOutputStream _hjos) {
        if (null != user) {
            _hjos.a(user, 0);
        }
        _hjos.a(lRoomId, 1);
    }

    public String className() {
        return "Nimo.QueryEventResultReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryEventResultReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _hjd = new JceDisplayer(_os, _level);
        _hjd.a(user, "user");
        _hjd.a(lRoomId, "lRoomId");
    }

    /**
     * A single UserId shared by every instance of this class; the first readFrom creates it and
     * every later call reuses it.
     */
    static UserId cache_user;
    @Override
    public void readFrom(JceInputStream _hjis) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The value read at index 0 is cast to UserId and becomes this object's user; cache_user
        // is passed to the read call together with the index and false.
        setUser((UserId) _hjis.b(cache_user, 0, false));
        setLRoomId(_hjis.a(lRoomId, 1, false));
    }
    /**
     * Rebuilds the request from the byte array written by writeToParcel, using a fresh
     * JceInputStream and readFrom on a default instance.
     */
    public static final Creator<QueryEventResultReq> CREATOR = new Creator<QueryEventResultReq>() {
        @Override
        public QueryEventResultReq[] newArray(int size) {
            return new QueryEventResultReq[size];
        }

        @Override
        public QueryEventResultReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            QueryEventResultReq result = new QueryEventResultReq();
            result.readFrom(jis);
            return result;
        }
    };

    /**
     * The writeTo encoding is stored as a single byte array, which is the parcel's only content.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.b();
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
