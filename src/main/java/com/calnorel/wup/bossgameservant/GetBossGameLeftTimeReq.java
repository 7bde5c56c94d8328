/*
 * Holds a request made of an optional UserId and a room id, and converts it to and from the JCE
 * stream form and an Android Parcel byte array. tUser uses tag 0 and lRoomId uses tag 1, on both
 * the write side and the read side.
 */
package com.calnorel.wup.bossgameservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetBossGameLeftTimeReq extends JceStruct implements Parcelable, Cloneable {


    public UserId tUser = null;


    public long lRoomId = 0;

    /**
     * Re-stores the initial values, leaving tUser null and lRoomId 0.
     */
    public GetBossGameLeftTimeReq() {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
    }

    public GetBossGameLeftTimeReq(UserId tUser, long lRoomId) {
        setTUser(tUser);
        setLRoomId(lRoomId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBossGameLeftTimeReq p = (GetBossGameLeftTimeReq) o;
        return JceUtil.a(this.tUser, p.tUser) && JceUtil.a(this.lRoomId, p.lRoomId);
    }

    /**
     * Kept in step with equals: the same two fields in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lRoomId)});
    }

    /**
     * A CloneNotSupportedException is swallowed and null is returned, so callers must check for
     * null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null user is omitted, so a request built with the default constructor writes only the room
     * id under tag 1.
     */
    public void writeTo(JceOutputStream os) {
        if (this.tUser != null) {
            os.a(this.tUser, 0);
        }
        os.a(this.lRoomId, 1);
    }

    /**
     * Shared by all instances, and created by the first readFrom call that finds it null. readFrom
     * casts the tag-0 result to UserId.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) is.b(cache_tUser, 0, false));
        setLRoomId(is.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.tUser, "tUser");
        jd.a(this.lRoomId, "lRoomId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo into a fresh stream and stores the bytes as one array, which CREATOR
     * reads back and decodes with readFrom.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.GetBossGameLeftTimeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.bossgameservant.GetBossGameLeftTimeReq";
    }

    public static final Creator<GetBossGameLeftTimeReq> CREATOR = new Creator() {
        public GetBossGameLeftTimeReq createFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            jis.a(parcel.createByteArray());
            GetBossGameLeftTimeReq t = new GetBossGameLeftTimeReq();
            t.readFrom(jis);
            return t;
        }

        public GetBossGameLeftTimeReq[] newArray(int i) {
            return new GetBossGameLeftTimeReq[i];
        }
    };
}
