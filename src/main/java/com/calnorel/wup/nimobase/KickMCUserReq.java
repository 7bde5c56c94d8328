/*
 * Holds a request that names a room by lRoomId, a target user by lUId and the requesting UserId,
 * and carries it across Android Parcels as JCE bytes. writeToParcel runs writeTo into a
 * JceOutputStream and stores the resulting byte array in the Parcel. CREATOR reverses this by
 * handing those bytes to a JceInputStream and calling readFrom on a new instance. writeTo and
 * readFrom must keep the same number for each field (sUser 0, lRoomId 1, lUId 2), so changing the
 * numbering on one side alone breaks the round trip.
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
 * 踢人接口
 */
public class KickMCUserReq extends JceStruct implements Parcelable , Cloneable {
    /**
     * 用户id
     */
    public UserId sUser = null;
    
    /**
     * 频道id
     */
    public long lRoomId = 0;
    
    /**
     * 被踢用户id
     */
    public long lUId = 0;
    
    public KickMCUserReq() {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLUId(lUId);
    }

    /**
     * The arguments are stored as given; a null sUser is kept and is then left out by writeTo.
     */
    public KickMCUserReq(UserId sUser, long lRoomId, long lUId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLUId(lUId);
    }

    public UserId getSUser(){
        return this.sUser;
    }
    
    public void setSUser( UserId sUser ){
        this.sUser = sUser;
    }
    
    public long getLRoomId(){
        return this.lRoomId;
    }
    
    public void setLRoomId( long lRoomId ){
        this.lRoomId = lRoomId;
    }
    
    public long getLUId(){
        return this.lUId;
    }
    
    public void setLUId( long lUId ){
        this.lUId = lUId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            KickMCUserReq t = (KickMCUserReq)o;
            // The pairs are checked in the order sUser, lRoomId, lUId, and the result is false at
            // the first pair that fails the JceUtil check; the earlier getClass test means a
            // subclass instance never equals this one.
            return !JceUtil.a(this.sUser, t.sUser)?false:(!JceUtil.a(this.lRoomId, t.lRoomId)?false:JceUtil.a(this.lUId, t.lUId));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Uses the same three fields as equals, in the same order, so objects that are equal get
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sUser), JceUtil.a(this.lRoomId), JceUtil.a(this.lUId)});
    }

    public Object clone() {
        Object o = null;

        try {
            // If cloning throws CloneNotSupportedException, the exception is swallowed and this
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null sUser is skipped, so the stream then holds only the entries numbered 1 and 2.
        if(null != this.sUser) {
            _os.a(this.sUser, 0);
        }

        _os.a(this.lRoomId, 1);
        _os.a(this.lUId, 2);
    }

    /**
     * Shared by every instance of this class and created lazily by the first readFrom call, which
     * then passes it with number 0.
     */
    static UserId cache_sUser;
    
    public void readFrom(JceInputStream _is) {
        if( null == cache_sUser ){
            cache_sUser = new UserId();
        }
        this.setSUser((UserId)_is.b(cache_sUser, 0, false));
        // Numbers 1 and 2 match the ones writeTo uses for lRoomId and lUId, and each call is given
        // the field's current value.
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        this.setLUId(_is.a(this.lUId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUser, "sUser");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUId, "lUId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The Parcel gets one byte array holding the encoded struct, which parseKickMCUserReq
        // reads back with createByteArray.
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<KickMCUserReq> CREATOR = new Creator() {
        public KickMCUserReq[] newKickMCUserReqArray(int len) {
            return new KickMCUserReq[len];
        }

        // Builds an instance with the no-argument constructor and then lets readFrom overwrite its
        // fields from the decoded bytes.
        public KickMCUserReq parseKickMCUserReq(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(data);
            KickMCUserReq ret = new KickMCUserReq();
            ret.readFrom(_is);
            return ret;
        }

        public KickMCUserReq createFromParcel(Parcel parcel) {
            return this.parseKickMCUserReq(parcel);
        }

        public Object[] newArray(int len) {
            return this.newKickMCUserReqArray(len);
        }
    };

    public String className() {
        // Returns the name in the Nimo namespace; fullClassName below returns the Java class path
        // instead.
        return "Nimo.KickMCUserReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.KickMCUserReq";
    }
}
