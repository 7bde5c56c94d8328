/*
 * Carries a long, a string and a MsgSession, and converts them to and from the Jce stream format
 * at indices 0 to 2 in declaration order. writeTo always writes the long and writes the string and
 * MsgSession only when non-null. readFrom reads the MsgSession through a static template built on
 * first use and shared by every instance. Parceling reuses the same bytes: writeToParcel stores
 * writeTo output and CREATOR passes it to readFrom on a default instance.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SessionDelNotify extends JceStruct implements Parcelable, Cloneable {

    /**
     * Initializers run before this body, so the result holds 0, an empty string and a null
     * MsgSession.
     */
    public SessionDelNotify() {
        setLUid(0L);
        setSUA(sUA);
        setTMsgSession(tMsgSession);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long lUid = 0L;
    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String sUA = "";
    public MsgSession getTMsgSession() {
        return this.tMsgSession;
    }

    public void setTMsgSession(MsgSession tMsgSession) {
        this.tMsgSession = tMsgSession;
    }

    /**
     * Null by default; writeTo then leaves index 2 out.
     */
    public MsgSession tMsgSession = null;
    /**
     * Takes each value as given; no argument is checked for null.
     */
    public SessionDelNotify(long lUid, String sUA, MsgSession tMsgSession) {
        setLUid(lUid);
        setSUA(sUA);
        setTMsgSession(tMsgSession);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality keeps subclass instances from ever matching.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        SessionDelNotify t = (SessionDelNotify) o;
        // The && chain stops at the first unequal field, in declaration order.
        return (JceUtil.a(this.lUid, t.lUid) && JceUtil.a(this.sUA, t.sUA) && JceUtil.a(this.tMsgSession, t.tMsgSession));
    }

    @Override
    public int hashCode() {
        // Per-field ints in declaration order feed Arrays.hashCode, which depends on position.
        final int[] arr = new int[]{JceUtil.a(this.lUid),
                JceUtil.a(this.sUA),
                JceUtil.a(this.tMsgSession)};
        return Arrays.hashCode(arr);
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o  =  super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The long is always written; the two reference fields are skipped when null.
        os.a(this.lUid, 0);
        if (null != this.sUA) {
            os.c(this.sUA, 1);
        }
        if (null != this.tMsgSession) {
            os.a(this.tMsgSession, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.setLUid(is.a(this.lUid, 0, false));
        this.setSUA(is.a(1, false));
        // The template MsgSession is created once and kept in the static field, so all instances
        // share it.
        if (cache_tMsgSession == null) {
            cache_tMsgSession = new MsgSession();
        }
        // The cast assumes the stream call returns a MsgSession at index 2.
        this.setTMsgSession((MsgSession)is.b(cache_tMsgSession, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(lUid, "lUid");
        dis.a(sUA, "sUA");
        dis.a(tMsgSession, "tMsgSession");
    }

    static MsgSession cache_tMsgSession;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // Parceling goes through writeTo, so a null field is absent from the parcel as well.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        _parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.SessionDelNotify";
    }

    public static final Parcelable.Creator<SessionDelNotify> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Reverses writeToParcel by reading the one byte array and running readFrom on a fresh
        // default instance.
        public SessionDelNotify readFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream localSessionDelNotify = new JceInputStream();
            localSessionDelNotify.a(data);

            SessionDelNotify __SessionDelNotify = new SessionDelNotify();
            __SessionDelNotify.readFrom(localSessionDelNotify);
            return __SessionDelNotify;
        }

        // Returns an array whose elements are all null.
        public SessionDelNotify[] newTypedArray(int size) {
            return new SessionDelNotify[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.Nimo.SessionDelNotify";
    }
}
