/*
 * Describes a request that names a user, a session string and two numeric user ids, and converts
 * it between the JCE stream form and an Android Parcel. writeTo sends tUser, sSessionID,
 * lAnchorUID and lParticipantUID under tags 0 to 3 in that order, and readFrom reads the same tags
 * back through the setters. A single static UserId, cache_tUser, is created on the first readFrom
 * and then shared by every instance for later reads of tag 0. Parceling wraps writeTo's bytes, and
 * CREATOR rebuilds a default instance from them with readFrom.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class KickMeetingUserReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<KickMeetingUserReq> CREATOR;
    /**
     * Shared by all instances of this class. It stays null until the first readFrom runs, and from
     * then on that same object is handed to every read of tag 0.
     */
    static UserId cache_tUser;
    public String sSessionID = "";
    public long lAnchorUID = 0;
    public long lParticipantUID = 0;
    /**
     * Defaults to null, which makes writeTo leave tag 0 out of the stream.
     */
    public UserId tUser = null;

    /**
     * Re-applies the initializers through the setters: tUser stays null, the session string is
     * empty and both ids are 0.
     */
    public KickMeetingUserReq() {
        setTUser(this.tUser);
        setSSessionID(this.sSessionID);
        setLAnchorUID(this.lAnchorUID);
        setLParticipantUID(this.lParticipantUID);
    }

    /**
     * The parameter order (tUser first) differs from the field declaration order but matches the
     * tag order used in writeTo.
     */
    public KickMeetingUserReq(UserId tUser, String sSessionID, long lAnchorUID, long lParticipantUID) {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setLParticipantUID(lParticipantUID);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLParticipantUID() {
        return this.lParticipantUID;
    }

    public void setLParticipantUID(long lParticipantUID) {
        this.lParticipantUID = lParticipantUID;
    }

    /**
     * All four fields must agree and the runtime classes must be identical; the first mismatch in
     * the chained condition decides the result.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        KickMeetingUserReq t = (KickMeetingUserReq) o;
        if (!JceUtil.a(this.tUser, t.tUser) || !JceUtil.a(this.sSessionID, t.sSessionID) || !JceUtil.a(this.lAnchorUID, t.lAnchorUID) || !JceUtil.a(this.lParticipantUID, t.lParticipantUID)) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // The four field hashes enter Arrays.hashCode in tag order, so equal objects produce equal
        // hashes as long as this list and equals cover the same fields.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.sSessionID), JceUtil.a(this.lAnchorUID), JceUtil.a(this.lParticipantUID)});
    }

    /**
     * A failed superclass copy yields null rather than an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Null reference fields are skipped, while the two long ids are always written, so tags 2
        // and 3 are present even when both ids are 0.
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
        if (this.sSessionID != null) {
            _os.c(this.sSessionID, 1);
        }
        _os.a(this.lAnchorUID, 2);
        _os.a(this.lParticipantUID, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Lazy creation means the static cache is built only on the first read, not when the class
        // loads.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The object returned for tag 0 is cast to UserId and stored, replacing whatever tUser
        // held before.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setSSessionID(_is.a(1, false));
        // The current id is passed together with the tag; for an instance built by CREATOR it is
        // 0.
        setLAnchorUID(_is.a(this.lAnchorUID, 2, false));
        setLParticipantUID(_is.a(this.lParticipantUID, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.sSessionID, "sSessionID");
        _ds.a(this.lAnchorUID, "lAnchorUID");
        _ds.a(this.lParticipantUID, "lParticipantUID");
    }

    /**
     * The whole request is carried as one byte array, and the flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.KickMeetingUserReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.KickMeetingUserReq";
    }

    static {
        // newArray returns an array of nulls; createFromParcel always builds a new default
        // instance, so no state from earlier parcels is carried into the result.
        CREATOR = new Parcelable.Creator<KickMeetingUserReq>() {
            @Override
            public KickMeetingUserReq createFromParcel(Parcel parcel) {
                return readFromParcel(parcel);
            }

            @Override
            public KickMeetingUserReq[] newArray(int i) {
                return newTypedArray(i);
            }

            // Reads the byte array written by writeToParcel and fills a fresh instance from it
            // through readFrom.
            public KickMeetingUserReq readFromParcel(Parcel parcel) {
                JceInputStream _is = new JceInputStream();
                _is.a(parcel.createByteArray());
                KickMeetingUserReq result = new KickMeetingUserReq();
                result.readFrom(_is);
                return result;
            }

            public KickMeetingUserReq[] newTypedArray(int size) {
                return new KickMeetingUserReq[size];
            }
        };
    }
}
