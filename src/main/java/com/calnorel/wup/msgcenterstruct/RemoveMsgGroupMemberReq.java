/*
 * Carries a UserId, two long values and a list of Long, and converts them to and from the Jce
 * stream format at indices 0 to 3 in declaration order. writeTo writes both longs every time and
 * the UserId and list only when non-null. readFrom reads all four back, using two lazily built
 * static templates shared by every instance. The Parcelable support wraps the same bytes:
 * writeToParcel stores writeTo output as one byte array and CREATOR feeds it to readFrom on a new
 * default instance.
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

import java.util.ArrayList;
import java.util.Arrays;

public class RemoveMsgGroupMemberReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run first, so this leaves tUserId and vRemoveUids null and both longs at
     * 0.
     */
    public RemoveMsgGroupMemberReq() {
        setTUserId(null);
        setLMsgGroupId(lMsgGroupId);
        setLRemoveUid(lRemoveUid);
        setVRemoveUids(vRemoveUids);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * Null by default, in which case writeTo omits index 0.
     */
    public UserId tUserId = null;
    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    public long lMsgGroupId = 0L;
    public long getLRemoveUid() {
        return this.lRemoveUid;
    }

    public void setLRemoveUid(long lRemoveUid) {
        this.lRemoveUid = lRemoveUid;
    }

    public long lRemoveUid = 0L;
    public ArrayList<Long> getVRemoveUids() {
        return this.vRemoveUids;
    }

    public void setVRemoveUids(ArrayList<Long> vRemoveUids) {
        this.vRemoveUids = vRemoveUids;
    }

    public ArrayList<Long> vRemoveUids = null;
    /**
     * The single long and the list are stored independently; nothing here checks that they agree
     * or that either one is set.
     */
    public RemoveMsgGroupMemberReq(UserId tUserId, long lMsgGroupId, long lRemoveUid, ArrayList<Long> vRemoveUids) {
        setTUserId(tUserId);
        setLMsgGroupId(lMsgGroupId);
        setLRemoveUid(lRemoveUid);
        setVRemoveUids(vRemoveUids);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never compares equal to this class.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RemoveMsgGroupMemberReq t = (RemoveMsgGroupMemberReq) o;
        return (JceUtil.a(this.tUserId, t.tUserId) && JceUtil.a(this.lMsgGroupId, t.lMsgGroupId) && JceUtil.a(this.lRemoveUid, t.lRemoveUid) && JceUtil.a(this.vRemoveUids, t.vRemoveUids));
    }

    @Override
    public int hashCode() {
        // Field results go in declaration order, and Arrays.hashCode weights them by position.
        final int[] arr = new int[]{JceUtil.a(this.tUserId),
                JceUtil.a(this.lMsgGroupId),
                JceUtil.a(this.lRemoveUid),
                JceUtil.a(this.vRemoveUids)};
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
        // Index 0 is written only for a non-null UserId, while indices 1 and 2 are written even
        // when they hold 0.
        if (null != this.tUserId) {
            os.a(this.tUserId, 0);
        }
        os.a(this.lMsgGroupId, 1);
        os.a(this.lRemoveUid, 2);
        if (null != this.vRemoveUids) {
            os.a(this.vRemoveUids, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The template UserId is created on the first read and then reused by every instance,
        // since the field is static.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId)is.b(cache_tUserId, 0, false));
        this.setLMsgGroupId(is.a(this.lMsgGroupId, 1, false));
        this.setLRemoveUid(is.a(this.lRemoveUid, 2, false));
        // The template list holds one Long of 0 and is built only once.
        if (cache_vRemoveUids == null) {
            cache_vRemoveUids = new ArrayList<Long>();
            Long tmp = 0L;
            cache_vRemoveUids.add(tmp);
        }
        this.setVRemoveUids((ArrayList<Long>)is.a(cache_vRemoveUids, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(tUserId, "tUserId");
        dis.a(lMsgGroupId, "lMsgGroupId");
        dis.a(lRemoveUid, "lRemoveUid");
        dis.a(vRemoveUids, "vRemoveUids");
    }

    /**
     * Both static templates are filled only by readFrom and are shared across instances.
     */
    static UserId cache_tUserId;
    static ArrayList<Long> cache_vRemoveUids;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // Serializes through writeTo, so a null UserId or list is absent from the parcel bytes
        // too.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        _parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.RemoveMsgGroupMemberReq";
    }

    public static final Parcelable.Creator<RemoveMsgGroupMemberReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Rebuilds an instance from the byte array via readFrom, so it relies on writeTo and
        // readFrom agreeing on indices 0 to 3.
        public RemoveMsgGroupMemberReq readFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream localRemoveMsgGroupMemberReq = new JceInputStream();
            localRemoveMsgGroupMemberReq.a(data);

            RemoveMsgGroupMemberReq __RemoveMsgGroupMemberReq = new RemoveMsgGroupMemberReq();
            __RemoveMsgGroupMemberReq.readFrom(localRemoveMsgGroupMemberReq);
            return __RemoveMsgGroupMemberReq;
        }

        // Every element of the returned array starts as null.
        public RemoveMsgGroupMemberReq[] newTypedArray(int size) {
            return new RemoveMsgGroupMemberReq[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberReq";
    }
}
