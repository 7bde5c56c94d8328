/*
 * Holds a UserId and a long room id, which writeTo and readFrom handle under tags 0 and 1. For
 * Parcel transport, writeToParcel stores the output of writeTo as one byte array. CREATOR reverses
 * this by feeding that array to a new JceInputStream and calling readFrom on a fresh instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMessageModeReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * This prototype UserId is shared by all instances; it is created on the first readFrom call
     * and reused afterwards.
     */
    static UserId cache_tUser;
    public static final Creator<GetMessageModeReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public GetMessageModeReq readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetMessageModeReq getMessageModeReq = new GetMessageModeReq();
            getMessageModeReq.readFrom(jceInputStream);
            return getMessageModeReq;
        }

        public GetMessageModeReq[] newTypedArray(int i) {
            return new GetMessageModeReq[i];
        }
    };
    public UserId tUser = null;
    public long lRoomId = 0;

    public String className() {
        return "Nimo.GetMessageModeReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetMessageModeReq";
    }

    /**
     * Leaves tUser null and lRoomId at 0. lRoomId is passed to its own setter, so that call
     * changes nothing.
     */
    public GetMessageModeReq() {
        setTUser(null);
        setLRoomId(this.lRoomId);

    }

    public GetMessageModeReq(UserId tUser, long lRoomId) {
        setTUser(tUser);
        setLRoomId(lRoomId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetMessageModeReq getMessageModeReq = (GetMessageModeReq) obj;
        if (JceUtil.a(this.tUser, getMessageModeReq.tUser) && JceUtil.a(this.lRoomId, getMessageModeReq.lRoomId)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode over the two per-field values gives 31*(31+h0)+h1, built from the same two
     * fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lRoomId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * lRoomId is a primitive, so it is always passed under tag 1, even when it is 0. Only tUser
     * can be left out, and only when it is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        // The current lRoomId is passed in along with tag 1. On a fresh instance from CREATOR that
        // value is 0.
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    /**
     * Uses the same tag layout as writeTo, and the flags argument is not read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
