/*
 * Carries a director uid and a UserId, with JCE stream serialization and Android Parcelable
 * support. writeTo and readFrom pair each field with a fixed number: 1 for lDirectorUid and 2 for
 * tUser. writeToParcel and CREATOR reuse those two methods by wrapping the whole JCE encoding in
 * one parcel byte array, so that numbering is what both transport paths depend on.
 */
package com.calnorel.wup.nimoomslivehouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class LiveHouseDirectorShowReq extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<LiveHouseDirectorShowReq> CREATOR;
    /**
     * Shared by every instance of this class; it is created on the first readFrom call and reused
     * by every later one.
     */
    static UserId cache_tUser;
    public long lDirectorUid;
    public UserId tUser;

    /**
     * Leaves lDirectorUid at 0 and tUser null; CREATOR builds instances this way before readFrom
     * fills them.
     */
    public LiveHouseDirectorShowReq() {
        this.lDirectorUid = 0L;
        this.tUser = null;
        this.setLDirectorUid(0L);
        this.setTUser(this.tUser);
    }

    public LiveHouseDirectorShowReq(final long lDirectorUid, final UserId tUser) {
        this.lDirectorUid = 0L;
        this.tUser = null;
        this.setLDirectorUid(lDirectorUid);
        this.setTUser(tUser);
    }

    public String className() {
        return "NimoSailTaf.LiveHouseDirectorShowReq";
    }

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.lDirectorUid, "lDirectorUid");
        jceDisplayer.a(this.tUser, "tUser");
    }

    /**
     * The getClass comparison means an instance of a subclass never equals one of this class; both
     * fields must pass JceUtil.a for a true result.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final LiveHouseDirectorShowReq liveHouseDirectorShowReq = (LiveHouseDirectorShowReq)o;
        return JceUtil.a(this.lDirectorUid, liveHouseDirectorShowReq.lDirectorUid) && JceUtil.a(this.tUser, liveHouseDirectorShowReq.tUser);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowReq";
    }

    public long getLDirectorUid() {
        return this.lDirectorUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Hashes the same two fields that equals compares, in the same order; a field added to one of
     * these methods must be added to the other.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.lDirectorUid), JceUtil.a(this.tUser) });
    }

    /**
     * Reads by the same numbers that writeTo uses. The current lDirectorUid is passed in alongside
     * number 1, and the read for number 2 is given the shared cache_tUser object.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setLDirectorUid(jceInputStream.a(this.lDirectorUid, 1, false));
        if (LiveHouseDirectorShowReq.cache_tUser == null) {
            LiveHouseDirectorShowReq.cache_tUser = new UserId();
        }
        this.setTUser((UserId)jceInputStream.b(LiveHouseDirectorShowReq.cache_tUser, 2, false));
    }

    public void setLDirectorUid(final long lDirectorUid) {
        this.lDirectorUid = lDirectorUid;
    }

    public void setTUser(final UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * lDirectorUid is always written under number 1, while tUser is written under 2 only when it
     * is non-null, so a null user leaves no entry for 2 in the output.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lDirectorUid, 1);
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 2);
        }
    }

    /**
     * Encodes the whole struct with writeTo and stores the resulting bytes as a single parcel byte
     * array; the flags argument n is not used.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    static {
        // Reverses writeToParcel: pulls the byte array back out, loads it into a fresh
        // JceInputStream, and fills a default-constructed instance through readFrom.
        CREATOR = (Parcelable.Creator)new Parcelable.Creator<LiveHouseDirectorShowReq>() {
            public LiveHouseDirectorShowReq createFromParcel(final Parcel parcel) {
                return this.readFromParcel(parcel);
            }

            public LiveHouseDirectorShowReq[] newArray(final int n) {
                return this.newTypedArray(n);
            }

            public LiveHouseDirectorShowReq readFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.a(byteArray);
                final LiveHouseDirectorShowReq liveHouseDirectorShowReq = new LiveHouseDirectorShowReq();
                liveHouseDirectorShowReq.readFrom(jceInputStream);
                return liveHouseDirectorShowReq;
            }

            public LiveHouseDirectorShowReq[] newTypedArray(final int n) {
                return new LiveHouseDirectorShowReq[n];
            }
        };
    }
}
