/*
 * Holds a request made of a UserId, tUser, and a long anchor id, lAnchorUID, and converts it to
 * and from the Jce stream. The same bytes are carried through an Android Parcel as one byte array.
 * tUser is tied to number 0 and lAnchorUID to number 1 in both writeTo and readFrom. readFrom uses
 * a static UserId, cache_tUser, which is created lazily and shared by all instances.
 */
package com.calnorel.wup.sayhellobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SayHelloReq
        extends JceStruct
        implements Parcelable, Cloneable {
    public UserId tUser;
    public long lAnchorUID;

    /**
     * tUser starts null and lAnchorUID starts at 0. The setters are then called with those same
     * values.
     */
    public SayHelloReq() {
        this.tUser = null;
        this.lAnchorUID = 0L;
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public SayHelloReq(UserId user, long anchorUid) {
        this.tUser = null;
        this.lAnchorUID = 0L;
        setTUser(user);
        setLAnchorUID(anchorUid);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public String className() {
        return "Nimo.SayHelloReq";
    }

    /**
     * Equal only to an object of exactly this class whose tUser and lAnchorUID both match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SayHelloReq other = (SayHelloReq) o;
        return (JceUtil.a(this.tUser, other.tUser)) && (JceUtil.a(this.lAnchorUID, other.lAnchorUID));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sayhellobase.SayHelloReq";
    }

    /**
     * Uses the same two fields as equals, so equal requests share a hash code.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream stream) {
        UserId user = this.tUser;
        // When tUser is null nothing is sent under number 0, and only lAnchorUID is written.
        if (user != null) {
            stream.a(user, 0);
        }
        stream.a(this.lAnchorUID, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        // cache_tUser is created on the first read by any instance and reused afterwards. It is
        // passed instead of the current tUser.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) stream.b(cache_tUser, 0, false));
        setLAnchorUID(stream.a(this.lAnchorUID, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lAnchorUID, "lAnchorUID");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Shared across every SayHelloReq and null until readFrom first runs.
     */
    static UserId cache_tUser;
    public static final Parcelable.Creator<SayHelloReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public SayHelloReq[] newTypedArray(int size) {
            return new SayHelloReq[size];
        }

        // Turns the byte array written by writeToParcel back into a request by running readFrom on
        // a default instance.
        public SayHelloReq decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            SayHelloReq req = new SayHelloReq();
            req.readFrom(stream);
            return req;
        }
    };
}
