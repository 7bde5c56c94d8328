/*
 * Holds a user and a room id and encodes them under Jce tags 0 and 1, the tags both writeTo and
 * readFrom use. Parcels carry the encoded bytes as one byte array. writeToParcel encodes through
 * writeTo, and CREATOR decodes into a fresh default instance through readFrom.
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

public class QueryMultiNodeLotteryReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser;
    public long lRoomId;
    public static final Creator<QueryMultiNodeLotteryReq> CREATOR = new Creator<QueryMultiNodeLotteryReq>() {
        public QueryMultiNodeLotteryReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            QueryMultiNodeLotteryReq jceStruct = new QueryMultiNodeLotteryReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public QueryMultiNodeLotteryReq[] newArray(int size) {
            return new QueryMultiNodeLotteryReq[size];
        }
    };
    /**
     * Static and shared by all instances; readFrom creates it on its first call and reuses it for
     * tag 0 afterwards.
     */
    static UserId cache_tUser;

    /**
     * tUser starts null and lRoomId 0, so encoding a default instance gives only tag 1.
     */
    public QueryMultiNodeLotteryReq() {
        this.tUser = null;
        this.lRoomId = 0;
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
    }

    /**
     * tUser is stored by reference, so later changes to the caller's object show here.
     */
    public QueryMultiNodeLotteryReq(UserId tUser, long lRoomId) {
        this.tUser = null;
        this.lRoomId = 0;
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

    /**
     * Exact class match first, then tUser and lRoomId, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryMultiNodeLotteryReq that = (QueryMultiNodeLotteryReq) o;
        if (JceUtil.a(this.tUser, that.tUser) && JceUtil.a(this.lRoomId, that.lRoomId)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same two fields in the same order as equals, combined by Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lRoomId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * tUser is written only when not null, while lRoomId is always written, so a request without a
     * user still carries tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
    }

    /**
     * Must read the same tags writeTo writes; lRoomId's current value is passed along with tag 1.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.QueryMultiNodeLotteryReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq";
    }
}
