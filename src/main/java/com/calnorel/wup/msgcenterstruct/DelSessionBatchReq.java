package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Request naming a user and a list of session ids. The same bytes from writeTo are used both for
 * the Jce stream and, through Parcelable, for passing between Android components.
 */
public class DelSessionBatchReq extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<DelSessionBatchReq> CREATOR = new Parcelable.Creator<DelSessionBatchReq>() {
        @Override
        public DelSessionBatchReq createFromParcel(Parcel parcel) {
            // Reads back the one byte array that writeToParcel writes. The two sides must stay
            // symmetric.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            DelSessionBatchReq t = new DelSessionBatchReq();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public DelSessionBatchReq[] newArray(int size) {
            return new DelSessionBatchReq[size];
        }
    };
    /**
     * These are static, so every instance shares them. readFrom creates them on its first call and
     * then reuses them. They are only passed into stream reads and are never returned by the
     * getters.
     */
    static UserId cache_tUserId;
    static ArrayList<Long> cache_vSessionIds;
    public UserId tUserId = null;
    public ArrayList<Long> vSessionIds = null;

    /**
     * Both fields stay null here, so writeTo on a default instance emits nothing.
     */
    public DelSessionBatchReq() {
        setTUserId(this.tUserId);
        setVSessionIds(this.vSessionIds);
    }

    public DelSessionBatchReq(UserId tUserId, ArrayList<Long> vSessionIds) {
        setTUserId(tUserId);
        setVSessionIds(vSessionIds);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setVSessionIds(ArrayList<Long> vSessionIds) {
        this.vSessionIds = vSessionIds;
    }

    public ArrayList<Long> getVSessionIds() {
        return this.vSessionIds;
    }


    // 校验是否相等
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
        DelSessionBatchReq delSessionBatchReq = (DelSessionBatchReq) obj;
        // The list is compared only when the users match. Both must match for true.
        if (JceUtil.a(this.tUserId, delSessionBatchReq.tUserId)) {
            result = JceUtil.a(this.vSessionIds, delSessionBatchReq.vSessionIds);
        }
        return result;
    }

    // 计算hashcode
    @Override
    public int hashCode() {
        // Must cover the same two fields as equals. Arrays.hashCode gives 31*(31+h1)+h2, so
        // element hashes 2 and 3 give 1026.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.vSessionIds)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the tUserId object and the vSessionIds
            // list with this one.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    // 序列化把这些写到字节中
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped. readFrom pairs 0 with tUserId and 1 with vSessionIds, matching
        // the numbers here.
        if (this.tUserId != null) {
            jceOutputStream.a(this.tUserId, 0);
        }
        if (this.vSessionIds != null) {
            jceOutputStream.a(this.vSessionIds, 1);
        }
    }

    // 反序列化
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        if (cache_vSessionIds == null) {
            cache_vSessionIds = new ArrayList<>();
            cache_vSessionIds.add(0L);
        }
        setVSessionIds((ArrayList) jceInputStream.a(cache_vSessionIds, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.vSessionIds, "vSessionIds");
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.DelSessionBatchReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.DelSessionBatchReq";
    }

}
