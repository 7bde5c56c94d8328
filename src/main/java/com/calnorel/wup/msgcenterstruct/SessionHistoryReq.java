/*
 * Carries a UserId and a sync key string and converts them to and from the Jce stream format at
 * indices 0 and 1. Both fields are references, so writeTo skips each one that is null, and with
 * both null it writes nothing at all. readFrom reads the UserId through a static template created
 * on first use and shared across instances. writeToParcel stores the writeTo bytes as one array,
 * and CREATOR hands them to readFrom on a fresh default instance.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SessionHistoryReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Initializers run first, so this leaves tUserId null and sSyncKey empty.
     */
    public SessionHistoryReq() {
        setTUserId(null);
        setSSyncKey(sSyncKey);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * Null by default, so a default instance writes only index 1.
     */
    public UserId tUserId = null;
    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public String sSyncKey = "";
    /**
     * Stores both arguments without checks; a null sync key is left out by writeTo.
     */
    public SessionHistoryReq(UserId tUserId, String sSyncKey) {
        setTUserId(tUserId);
        setSSyncKey(sSyncKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass values keeps subclasses from ever being equal.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        SessionHistoryReq t = (SessionHistoryReq) o;
        return (JceUtil.a(this.tUserId, t.tUserId) && JceUtil.a(this.sSyncKey, t.sSyncKey));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the two field results by position.
        final int[] arr = new int[]{JceUtil.a(this.tUserId),
                JceUtil.a(this.sSyncKey)};
        return Arrays.hashCode(arr);
    }

    @Override
    public Object clone() {
        // Returns null when super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o  =  super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.tUserId) {
            os.a(this.tUserId, 0);
        }
        if (null != this.sSyncKey) {
            os.c(this.sSyncKey, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Built once on the first read; every later readFrom on any instance reuses the same
        // template.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId)is.b(cache_tUserId, 0, false));
        // Reads index 1 after index 0, the same order writeTo uses.
        this.setSSyncKey(is.a(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(tUserId, "tUserId");
        dis.a(sSyncKey, "sSyncKey");
    }

    /**
     * Static template populated only inside readFrom.
     */
    static UserId cache_tUserId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // The parcel holds one byte array in the index layout of writeTo.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        _parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.SessionHistoryReq";
    }

    public static final Parcelable.Creator<SessionHistoryReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Relies on writeToParcel having written a single byte array; readFrom then fills a
        // default instance.
        public SessionHistoryReq readFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream localSessionHistoryReq = new JceInputStream();
            localSessionHistoryReq.a(data);

            SessionHistoryReq __SessionHistoryReq = new SessionHistoryReq();
            __SessionHistoryReq.readFrom(localSessionHistoryReq);
            return __SessionHistoryReq;
        }

        // All elements start null.
        public SessionHistoryReq[] newTypedArray(int size) {
            return new SessionHistoryReq[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.SessionHistoryReq";
    }
}
