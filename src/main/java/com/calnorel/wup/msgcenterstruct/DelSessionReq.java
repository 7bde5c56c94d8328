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
 * Request to delete a single session of a user. It is the one-id form of DelSessionBatchReq.
 */
public class DelSessionReq extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<DelSessionReq> CREATOR = new Parcelable.Creator<DelSessionReq>() {
        @Override
        public DelSessionReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            DelSessionReq t = new DelSessionReq();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public DelSessionReq[] newArray(int size) {
            return new DelSessionReq[size];
        }
    };
    /**
     * This is static and shared by all instances. readFrom creates it on its first call and reuses
     * it afterwards.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public long lSessionId = 0;

    /**
     * tUserId stays null here, so writeTo emits only lSessionId.
     */
    public DelSessionReq() {
        setTUserId(this.tUserId);
        setLSessionId(this.lSessionId);
    }

    public DelSessionReq(UserId tUserId, long sessionId) {
        setTUserId(tUserId);
        setLSessionId(sessionId);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setLSessionId(long sessionId) {
        this.lSessionId = sessionId;
    }

    public long getLSessionId() {
        return this.lSessionId;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DelSessionReq delSessionReq = (DelSessionReq) obj;
        // The session id is compared only when the users match.
        if (JceUtil.a(this.tUserId, delSessionReq.tUserId)) {
            result = JceUtil.a(this.lSessionId, delSessionReq.lSessionId);
        }
        return result;
    }

    // 计算hashcode
    @Override
    public int hashCode() {
        // Must use the same two fields as equals. Element hashes 2 and 3 give 1026.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lSessionId)});
    }

    @Override
    public Object clone() {
        try {
            // The copy shares the tUserId object. lSessionId is copied by value.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }


    //序列化
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUserId != null) {
            jceOutputStream.a(this.tUserId, 0);
        }
        // lSessionId is always written, even when it is 0. Only tUserId can be absent.
        jceOutputStream.a(this.lSessionId, 1);
    }

   // 反序列化 从字节中 读取出来
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        // The session id is numbered 1, as in writeTo.
        setLSessionId(jceInputStream.a(this.lSessionId, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.lSessionId, "lSessionId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //继承于Parcelable 把这些状态序列化后写入parcel
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // CREATOR expects exactly this one byte array.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.DelSessionReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.DelSessionReq";
    }


}
