/*
 * Carries a message-session response made of a session object, a sync string and a boolean flag,
 * serialized through the JCE streams and, via those streams, through an Android Parcel. writeTo
 * and readFrom pair the fields with the numbers 0, 1 and 2 in the same order. writeToParcel stores
 * writeTo's bytes as one array, and CREATOR rebuilds an instance from that array by calling
 * readFrom. equals and hashCode compare and hash the same three fields.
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

/**
 * 消息系统-私聊消息-消息会话
 响应结构
 */
public class MsgSessionRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null until set. While it is null, writeTo omits it from the output.
     */
    public MsgSession tMsgSession = null;
    public String sSyncKey = "";
    /**
     * Unlike the other fields, it defaults to true, so a newly built response reports true until
     * readFrom or a setter changes it.
     */
    public boolean bOver = true;

    /**
     * Passes each initializer back through its setter, so the defaults stay null, the empty string
     * and true.
     */
    public MsgSessionRsp() {
        setTMsgSession(tMsgSession);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    public MsgSessionRsp(MsgSession tMsgSession, String sSyncKey, boolean bOver) {
        setTMsgSession(tMsgSession);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    public MsgSession getTMsgSession() {
        return tMsgSession;
    }

    public void setTMsgSession(MsgSession tMsgSession) {
        this.tMsgSession = tMsgSession;
    }

    public String getSSyncKey() {
        return sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public boolean getBOver() {
        return bOver;
    }

    public void setBOver(boolean bOver) {
        this.bOver = bOver;
    }

    /**
     * Requires an exact class match, so subclasses never compare equal. It returns false at the
     * first differing field, checking in declaration order.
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
        MsgSessionRsp model = (MsgSessionRsp) other;
        if (!JceUtil.a(tMsgSession, model.tMsgSession)) {
            return false;
        }
        if (!JceUtil.a(sSyncKey, model.sSyncKey)) {
            return false;
        }
        if (!JceUtil.a(bOver, model.bOver)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode folds the three per-field ints as ((31 + x) * 31 + y) * 31 + z. For values
     * 0, 0 and 1 it gives 29792.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(tMsgSession), JceUtil.a(sSyncKey), JceUtil.a(bOver)});
    }

    /**
     * Swallows CloneNotSupportedException and then returns null, so a null result must be
     * expected.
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
        // The session and sync key are written only when non-null. bOver, being primitive, is
        // always written under number 2.
        if (tMsgSession != null) {
            jceOutStream.a(tMsgSession, 0);
        }
        if (sSyncKey != null) {
            jceOutStream.c(sSyncKey, 1);
        }
        jceOutStream.a(bOver, 2);
    }

    /**
     * A single instance for the whole class, lazily created on the first readFrom and reused by
     * every later read.
     */
    static MsgSession cache_tMsgSession;

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        if (cache_tMsgSession == null) {
            cache_tMsgSession = new MsgSession();
        }
        // Reads follow the order and numbers of writeTo. Both sides must change together or the
        // Parcel round trip breaks too.
        setTMsgSession((MsgSession) jceInputStream.b(cache_tMsgSession, 0, false));
        setSSyncKey(jceInputStream.a(1, false));
        // The read call also receives the field's current value, which is true for a newly
        // constructed instance.
        setBOver(jceInputStream.a(bOver, 2, false));

    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(tMsgSession, "tMsgSession");
        jceDisplayer.a(sSyncKey, "sSyncKey");
        jceDisplayer.a(bOver, "bOver");
    }

    public String className() {
        return "Nimo.MsgSessionRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgSessionRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte byteMsgSessionRsp[] = jos.b();
        parcel.writeByteArray(byteMsgSessionRsp);
    }

    public static final Creator<MsgSessionRsp> CREATOR = new Creator() {
        // Mirrors writeToParcel. It reads the byte array, wraps it in a JceInputStream and fills a
        // new instance with readFrom.
        public MsgSessionRsp parseMsgSessionRsp(Parcel parcel) {
            byte byteArraay[] = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(byteArraay);
            MsgSessionRsp msgsessionrsp = new MsgSessionRsp();
            msgsessionrsp.readFrom(jis);
            return msgsessionrsp;
        }

        public MsgSessionRsp[] newMsgSessionRspArray(int i) {
            return new MsgSessionRsp[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseMsgSessionRsp(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newMsgSessionRspArray(i);
        }
    };
}
