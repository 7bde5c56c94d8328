/*
 * Carries a user identity, an anchor UID and a theme description as a JCE request struct with tags
 * 0, 1 and 2, moved over the wire and through Android parcels. Both nested objects are optional on
 * write and are decoded through static prototypes created on first use and shared by all
 * instances. writeToParcel wraps the writeTo bytes, and CREATOR feeds them through readFrom into a
 * default instance, so both paths use the same tags.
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

public class SetMeetingThemeReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser = null;
    public long lAnchorUID = 0L;
    /**
     * Null by default; writeTo skips tag 2 while it is null.
     */
    public MeetingThemeInfo tTheme = null;

    public SetMeetingThemeReq() {
        this.setTUser(this.tUser);
        this.setLAnchorUID(this.lAnchorUID);
        this.setTTheme(this.tTheme);
    }

    public SetMeetingThemeReq(UserId tUser, long lAnchorUID, MeetingThemeInfo tTheme) {
        this.setTUser(tUser);
        this.setLAnchorUID(lAnchorUID);
        this.setTTheme(tTheme);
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

    public MeetingThemeInfo getTTheme() {
        return this.tTheme;
    }

    public void setTTheme(MeetingThemeInfo tTheme) {
        this.tTheme = tTheme;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SetMeetingThemeReq other = (SetMeetingThemeReq) o;
            // Compares tUser, then lAnchorUID, then tTheme, returning false as soon as one
            // differs.
            return !JceUtil.a(this.tUser, other.tUser) ? false : (!JceUtil.a(this.lAnchorUID, other.lAnchorUID) ? false : JceUtil.a(this.tTheme, other.tTheme));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID), JceUtil.a(this.tTheme)});
    }

    /**
     * The copy is shallow, so tUser and tTheme stay shared between the clone and the original.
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
        // A null tUser is omitted, so tag 0 is then absent from the output.
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }

        // lAnchorUID is always written, even as 0.
        _os.a(this.lAnchorUID, 1);
        if (this.tTheme != null) {
            _os.a(this.tTheme, 2);
        }

    }

    /**
     * Prototypes passed to the stream when decoding tags 0 and 2. Being static, each one serves
     * every SetMeetingThemeReq.
     */
    static UserId cache_tUser = null;
    static MeetingThemeInfo cache_tTheme = null;

    public void readFrom(JceInputStream _is) {
        // Each prototype is created lazily on the first read and reused by later reads.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId) _is.b(cache_tUser, 0, false));
        // The current lAnchorUID is the fallback, so a missing tag 1 on a fresh instance gives 0.
        this.setLAnchorUID(_is.a(this.lAnchorUID, 1, false));
        if (cache_tTheme == null) {
            cache_tTheme = new MeetingThemeInfo();
        }

        // Decodes tag 2 against the theme prototype; the false argument marks it as not required.
        this.setTTheme((MeetingThemeInfo) _is.b(cache_tTheme, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lAnchorUID, "lAnchorUID");
        _ds.a(this.tTheme, "tTheme");
    }


    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the JCE encoding as one byte array.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        p.writeByteArray(output.b());
    }

    public static final Creator<SetMeetingThemeReq> CREATOR = new Creator<SetMeetingThemeReq>() {
        // Reverses writeToParcel: reads the byte array and decodes it into a new default instance.
        public SetMeetingThemeReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            SetMeetingThemeReq root = new SetMeetingThemeReq();
            root.readFrom(is);
            return root;
        }

        public SetMeetingThemeReq[] newArray(int size) {
            return new SetMeetingThemeReq[size];
        }
    };

    public String className() {
        return "Nimo.SetMeetingThemeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.SetMeetingThemeReq";
    }
}
