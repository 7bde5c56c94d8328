/*
 * Carries a user identity, an anchor UID and a status as a JCE request struct with tags 0, 1 and
 * 2, moved both on the wire and through Android parcels. readFrom decodes tag 0 through a static
 * UserId prototype that every instance shares and that is created on the first read. The two
 * numbers fall back to their current values when their tags are absent. writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR rebuilds a default instance from them with
 * readFrom.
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

public class SetMeetingEntertainReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default; while null, writeTo leaves tag 0 out entirely.
     */
    public UserId tUser = null;
    public long lAnchorUID = 0L;
    public int iStatus = 0;

    /**
     * CREATOR decodes into this instance, so its zero defaults are the fallbacks for the missing
     * numeric tags.
     */
    public SetMeetingEntertainReq() {
        this.setTUser(this.tUser);
        this.setLAnchorUID(this.lAnchorUID);
        this.setIStatus(this.iStatus);
    }

    public SetMeetingEntertainReq(UserId tUser, long lAnchorUID, int iStatus) {
        this.setTUser(tUser);
        this.setLAnchorUID(lAnchorUID);
        this.setIStatus(iStatus);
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

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SetMeetingEntertainReq other = (SetMeetingEntertainReq) o;
            // Checks tUser, lAnchorUID and iStatus in that order and returns false at the first
            // mismatch.
            return !JceUtil.a(this.tUser, other.tUser) ? false : (!JceUtil.a(this.lAnchorUID, other.lAnchorUID) ? false : JceUtil.a(this.iStatus, other.iStatus));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same three fields that equals checks, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID), JceUtil.a(this.iStatus)});
    }

    /**
     * The copy is shallow, so the clone and the original share one tUser object.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }

        // Both numbers are always written, even when they are zero.
        _os.a(this.lAnchorUID, 1);
        _os.a(this.iStatus, 2);
    }

    /**
     * Prototype handed to the stream when decoding tag 0. It is static, so one object serves every
     * SetMeetingEntertainReq.
     */
    static UserId cache_tUser = null;

    public void readFrom(JceInputStream _is) {
        // Built only on the first read; every later read reuses it.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId) _is.b(cache_tUser, 0, false));
        // Each number passes its current value as the fallback. On a fresh instance, a missing tag
        // 1 or tag 2 therefore gives 0.
        this.setLAnchorUID(_is.a(this.lAnchorUID, 1, false));
        this.setIStatus(_is.a(this.iStatus, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lAnchorUID, "lAnchorUID");
        _ds.a(this.iStatus, "iStatus");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the whole struct travels as one length-prefixed byte array.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        p.writeByteArray(output.b());
    }

    public static final Creator<SetMeetingEntertainReq> CREATOR = new Creator<SetMeetingEntertainReq>() {
        // Must read back exactly the single byte array that writeToParcel wrote.
        public SetMeetingEntertainReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            SetMeetingEntertainReq root = new SetMeetingEntertainReq();
            root.readFrom(is);
            return root;
        }

        public SetMeetingEntertainReq[] newArray(int size) {
            return new SetMeetingEntertainReq[size];
        }
    };

    public String className() {
        return "Nimo.SetMeetingEntertainReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainReq";
    }
}
