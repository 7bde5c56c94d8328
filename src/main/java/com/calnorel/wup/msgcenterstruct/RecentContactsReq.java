/*
 * Holds a request for the recent-contacts session list, made of a user id and a sync string, and
 * converts it to and from the JCE streams and an Android Parcel. Both fields are optional on
 * output: writeTo writes each only when non-null, under the numbers 0 and 1. readFrom reads them
 * back with the same numbers. writeToParcel stores writeTo's bytes as one array, and CREATOR
 * rebuilds an instance from it through readFrom. equals and hashCode use both fields.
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

/**
 * 消息系统-拉取最近联系人会话列表 请求结构
 */
public class RecentContactsReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts null and is skipped by writeTo while null. An instance with both fields null writes
     * nothing at all.
     */
    public UserId tUserId = null;
    /**
     * Defaults to the empty string, so a default instance still writes it. Only an explicit null
     * omits it.
     */
    public String sSyncKey = "";

    /**
     * Feeds each initializer back through its setter, leaving null and the empty string.
     */
    public RecentContactsReq() {
        setTUserId(tUserId);
        setSSyncKey(sSyncKey);
    }

    public RecentContactsReq(UserId tUserId, String sSyncKey) {
        setTUserId(tUserId);
        setSSyncKey(sSyncKey);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public String getSSyncKey() {
        return sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    /**
     * Demands an exact class match, so subclasses never compare equal. It checks the user id
     * first, then the sync key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        RecentContactsReq model = (RecentContactsReq) other;
        if (!JceUtil.a(tUserId, model.tUserId)) {
            return false;
        }
        if (!JceUtil.a(sSyncKey, model.sSyncKey)) {
            return false;
        }
        return true;
    }

    /**
     * With two per-field ints, Arrays.hashCode gives (31 + x) * 31 + y. For values 1 and 2 that is
     * 994.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(tUserId), JceUtil.a(sSyncKey)});
    }

    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object model = null;
        try {
            model = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return model;
    }

    @Override
    public void writeTo(JceOutputStream jceOutStream) {
        // Each field is guarded separately, so either field can be absent from the output on its
        // own.
        if (tUserId != null) {
            jceOutStream.a(tUserId, 0);
        }
        if (sSyncKey != null) {
            jceOutStream.c(sSyncKey, 1);
        }
    }

    /**
     * A class-wide instance created lazily on the first readFrom and handed to every later read.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // Uses the same numbers 0 and 1 as writeTo. Changing either side alone breaks decoding,
        // including the Parcel path.
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        setSSyncKey(jceInputStream.a(1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(tUserId, "tUserId");
        jceDisplayer.a(sSyncKey, "sSyncKey");
    }

    public String className() {
        return "Nimo.RecentContactsReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.RecentContactsReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte byteRecentContactsReq[] = jos.b();
        parcel.writeByteArray(byteRecentContactsReq);
    }

    public static final Creator<RecentContactsReq> CREATOR = new Creator() {
        // The inverse of writeToParcel: the byte array goes into a JceInputStream, and readFrom
        // fills a new default instance from it.
        public RecentContactsReq parseRecentContactsReq(Parcel parcel) {
            byte byteArraay[] = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(byteArraay);
            RecentContactsReq recentcontactsreq = new RecentContactsReq();
            recentcontactsreq.readFrom(jis);
            return recentcontactsreq;
        }

        public RecentContactsReq[] newRecentContactsReqArray(int i) {
            return new RecentContactsReq[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseRecentContactsReq(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newRecentContactsReqArray(i);
        }
    };
}
