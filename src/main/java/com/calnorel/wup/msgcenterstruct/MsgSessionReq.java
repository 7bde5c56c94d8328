/*
 * Holds a message-session request made of a user id, a numeric id and a sync string, and converts
 * it both to and from the JCE streams and to and from an Android Parcel. writeTo and readFrom
 * handle the fields in the same order and with the same numbers 0, 1 and 2. writeToParcel runs
 * writeTo and stores the bytes as one array, and CREATOR feeds that array back through readFrom
 * into a new instance. equals and hashCode both cover all three fields.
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
 * 消息系统-私聊消息-消息会话
 请求结构
 */
public class MsgSessionReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Public and mutable. It starts as null, and writeTo skips it for as long as it stays null.
     */
    public UserId tUserId = null;
    public long lId = 0;
    /**
     * Starts as the empty string rather than null, so a default instance still writes it. Setting
     * it to null makes writeTo leave it out.
     */
    public String sSyncKey = "";

    /**
     * Each setter receives the field's own initializer value, so a default instance holds null, 0
     * and the empty string.
     */
    public MsgSessionReq() {
        setTUserId(tUserId);
        setLId(lId);
        setSSyncKey(sSyncKey);
    }

    /**
     * Stores the arguments exactly as given, with no null checks. A null tUserId or sSyncKey is
     * later dropped by writeTo.
     */
    public MsgSessionReq(UserId tUserId, long lId, String sSyncKey) {
        setTUserId(tUserId);
        setLId(lId);
        setSSyncKey(sSyncKey);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLId() {
        return lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public String getSSyncKey() {
        return sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    /**
     * Requires an exact class match, so no subclass instance ever equals a MsgSessionReq. Fields
     * are compared in declaration order, and the first mismatch returns false.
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
        MsgSessionReq model = (MsgSessionReq) other;
        if (!JceUtil.a(tUserId, model.tUserId)) {
            return false;
        }
        if (!JceUtil.a(lId, model.lId)) {
            return false;
        }
        if (!JceUtil.a(sSyncKey, model.sSyncKey)) {
            return false;
        }
        return true;
    }

    /**
     * Combines one int per field with Arrays.hashCode, which computes ((31 + x) * 31 + y) * 31 +
     * z. For per-field values 1, 2 and 3 that is 30817.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(tUserId), JceUtil.a(lId), JceUtil.a(sSyncKey)});
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed and null is returned, so callers
     * must handle a null result.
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
        // Only lId is written unconditionally. The user id and sync key are written only when
        // non-null, under the same numbers that readFrom uses.
        if (tUserId != null) {
            jceOutStream.a(tUserId, 0);
        }
        jceOutStream.a(lId, 1);
        if (sSyncKey != null) {
            jceOutStream.c(sSyncKey, 2);
        }
    }

    /**
     * Shared by every instance. It is created on the first readFrom and handed to the stream again
     * on each later read.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The numbers 0, 1 and 2 mirror writeTo. Changing one side without the other breaks the
        // round trip, including the Parcel path that relies on it.
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        setLId(jceInputStream.a(lId, 1, false));
        setSSyncKey(jceInputStream.a(2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(tUserId, "tUserId");
        jceDisplayer.a(lId, "lId");
        jceDisplayer.a(sSyncKey, "sSyncKey");
    }

    public String className() {
        return "Nimo.MsgSessionReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgSessionReq";
    }

    /**
     * Returns 0 because the parcel carries only a plain byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte byteMsgSessionReq[] = jos.b();
        parcel.writeByteArray(byteMsgSessionReq);
    }

    public static final Creator<MsgSessionReq> CREATOR = new Creator() {
        // Reverses writeToParcel: it loads the byte array into a new JceInputStream and fills a
        // freshly constructed instance through readFrom.
        public MsgSessionReq parseMsgSessionReq(Parcel parcel) {
            byte byteArraay[] = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(byteArraay);
            MsgSessionReq msgsessionreq = new MsgSessionReq();
            msgsessionreq.readFrom(jis);
            return msgsessionreq;
        }

        public MsgSessionReq[] newMsgSessionReqArray(int i) {
            return new MsgSessionReq[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseMsgSessionReq(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newMsgSessionReqArray(i);
        }
    };
}
