/*
 * Carries a lottery count query request: a UserId, an order batch id and sMid, encoded as a JCE
 * struct under numbers 0 to 2 and moved through Android Parcels as a single byte array. writeTo
 * leaves out any null field, and readFrom reads the UserId using a static sample instance shared
 * by all instances. equals and hashCode cover all three fields, and clone makes a shallow copy.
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

/**
 * 查询抽奖次数请求
 */
public class LotteryTimesReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户标识
     */
    public UserId tUser = null;

    /**
     * 订单批次id
     */
    public String sOrderBatchId = "";

    public String sMid = "";

    /**
     * tUser starts null, so a default request writes only the two strings until a UserId is set.
     */
    public LotteryTimesReq() {
        this.setTUser(tUser);
        this.setSOrderBatchId(sOrderBatchId);
        this.setSMid(sMid);
    }

    /**
     * Stores the three arguments as given, null included; nothing here requires a user to be
     * present.
     */
    public LotteryTimesReq(UserId tUser, String sOrderBatchId, String sMid) {
        this.setTUser(tUser);
        this.setSOrderBatchId(sOrderBatchId);
        this.setSMid(sMid);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSOrderBatchId() {
        return sOrderBatchId;
    }

    public void setSOrderBatchId(String sOrderBatchId) {
        this.sOrderBatchId = sOrderBatchId;
    }

    public String getSMid() {
        return sMid;
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LotteryTimesReq lotteryTimesReq = (LotteryTimesReq) o;
        // Equal only when tUser, sOrderBatchId and sMid all match pairwise through JceUtil.a and
        // the other object is exactly this class.
        return JceUtil.a(tUser, lotteryTimesReq.tUser) && JceUtil.a(sOrderBatchId, lotteryTimesReq.sOrderBatchId) && JceUtil.a(sMid, lotteryTimesReq.sMid);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields in the same order as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.a(tUser), JceUtil.a(sOrderBatchId), JceUtil.a(sMid)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // The copy is shallow, so the clone and the original share the same UserId object.
            object = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each of the three fields is skipped when null, so an instance with all three null writes
        // nothing at all.
        if (null != this.tUser) {
            jceOutputStream.a(this.tUser, 0);
        }
        if (null != this.sOrderBatchId) {
            jceOutputStream.c(this.sOrderBatchId, 1);
        }
        if (null != this.sMid) {
            jceOutputStream.c(this.sMid, 2);
        }
    }

    /**
     * Sample UserId created by the first readFrom of any instance and reused afterwards; it is
     * passed to the read for number 0.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The user is read with the b overload rather than the a overload used for the strings,
        // and the result is cast back to UserId before storing.
        this.setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        this.setSOrderBatchId(jceInputStream.a(1, false));
        this.setSMid(jceInputStream.a(2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Appends the three fields with their names at the given nesting level, null values
        // included.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.sOrderBatchId, "sOrderBatchId");
        jceDisplayer.a(this.sMid, "sMid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo, so any null field is also absent from the Parcel bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<LotteryTimesReq> CREATOR = new Parcelable.Creator<LotteryTimesReq>() {
        // Rebuilds a request from the byte array written by writeToParcel by filling a default
        // instance through readFrom.
        public LotteryTimesReq parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            LotteryTimesReq lotteryTimesReq = new LotteryTimesReq();
            lotteryTimesReq.readFrom(jceInputStream);
            return lotteryTimesReq;
        }

        public LotteryTimesReq[] createArray(int size) {
            return new LotteryTimesReq[size];
        }

        @Override
        public LotteryTimesReq createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        @Override
        public LotteryTimesReq[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public String className() {
        // Returns the struct name with the Nimo prefix, not the Java package path.
        return "Nimo.LotteryTimesReq";
    }

    public String fullClassName() {
        // Hard-coded package path; it must be edited if the class moves.
        return "com.calnorel.wup.nimobase.LotteryTimesReq";
    }
}
