/*
 * Wraps a request made of a nested UserId and a long lUid, encoded with Jce tags 0 and 1 for
 * network and parcel transfer. writeTo writes the user only when it is non-null. readFrom reads it
 * through a static cache_user object that is created on first use and shared by all instances. The
 * parcel path stores the same encoding as one byte array, and CREATOR reverses it through
 * readFrom.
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

public class PKFanListReq extends JceStruct implements Parcelable, Cloneable {
    public UserId user = null;
    public long lUid = 0L;
    /**
     * Stays null until the first readFrom call, which creates it once for all instances.
     */
    static UserId cache_user;
    public static final Creator<PKFanListReq> CREATOR = new Creator() {
        @Override
        public PKFanListReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public PKFanListReq[] newArray(int size) {
            return newArrayOf(size);
        }
        public PKFanListReq readFromParcel(Parcel parcel){
            byte[] ba = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(ba);
            PKFanListReq ret = new PKFanListReq();
            ret.readFrom(jceis);
            return ret;
        }
        public PKFanListReq[] newArrayOf(int size){
            return new PKFanListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.PKFanListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKFanListReq";
    }

    /**
     * A default request has a null user and lUid of zero.
     */
    public PKFanListReq() {
        this.setUser((UserId)null);
        this.setLUid(this.lUid);
    }

    public PKFanListReq(UserId user, long lUid) {
        this.setUser(user);
        this.setLUid(lUid);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            PKFanListReq pkFanListReq = (PKFanListReq)o;
            // Checks user before lUid and returns false as soon as one differs.
            return !JceUtil.a(this.user, pkFanListReq.user) ? false : JceUtil.a((long)this.lUid, (long)pkFanListReq.lUid);
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a((long)this.lUid)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null user is skipped, leaving only tag 1 in the encoding.
        if (this.user != null) {
            os.a(this.user, 0);
        }

        os.a(this.lUid, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Created lazily so that no UserId is built until a request is actually read.
        if (cache_user == null) {
            cache_user = new UserId();
        }

        // The nested read returns an object that is cast to UserId before being stored.
        this.setUser((UserId)is.b(cache_user, 0, false));
        this.setLUid(is.a(this.lUid, 1, false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _os = new JceDisplayer(os, level);
        _os.a(this.user, "user");
        _os.a(this.lUid, "lUid");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        parcel.writeByteArray(jceos.b());
    }

}
