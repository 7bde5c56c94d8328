/*
 * Carries a lottery record response as a JCE struct: a return code, a list of PrizeRecord entries,
 * a total count, a sync id and a result type under numbers 0 to 4. writeTo and readFrom walk these
 * fields in the same order, and the Parcel methods wrap the JCE bytes in one byte array. readFrom
 * reads the list field with a static list holding one blank PrizeRecord, built once and shared by
 * every instance. equals and hashCode cover all five fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 抽奖记录返回
 */
public class LotteryRecordRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * 返回码
     */
    public int iCode = 0;

    /**
     * 中奖记录列表
     */
    public ArrayList<PrizeRecord> vPrizeRecord = null;

    /**
     * 总数
     */
    public int iTotalCount = 0;

    /**
     * 同步ID
     */
    public long lSyncId = 0;

    /**
     * 结果类型
     */
    public int iResultType = 0;

    /**
     * Re-stores the initializer values, which leaves vPrizeRecord null rather than an empty list,
     * so code reading the list from a default instance must allow for null.
     */
    public LotteryRecordRsp() {
        this.setICode(iCode);
        this.setVPrizeRecord(vPrizeRecord);
        this.setITotalCount(iTotalCount);
        this.setLSyncId(lSyncId);
        this.setIResultType(iResultType);
    }

    /**
     * Keeps the list reference it is given rather than copying it, so later changes to that list
     * show through this object.
     */
    public LotteryRecordRsp(int iCode, ArrayList<PrizeRecord> vPrizeRecord, int iTotalCount, long lSyncId, int iResultType) {
        this.setICode(iCode);
        this.setVPrizeRecord(vPrizeRecord);
        this.setITotalCount(iTotalCount);
        this.setLSyncId(lSyncId);
        this.setIResultType(iResultType);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<PrizeRecord> getVPrizeRecord() {
        // Returns the stored list itself, so changes made by the caller alter this response.
        return vPrizeRecord;
    }

    public void setVPrizeRecord(ArrayList<PrizeRecord> vPrizeRecord) {
        this.vPrizeRecord = vPrizeRecord;
    }

    public int getITotalCount() {
        return iTotalCount;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public long getLSyncId() {
        return lSyncId;
    }

    public void setLSyncId(long lSyncId) {
        this.lSyncId = lSyncId;
    }

    public int getIResultType() {
        return iResultType;
    }

    public void setIResultType(int iResultType) {
        this.iResultType = iResultType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LotteryRecordRsp lotteryRecordRsp = (LotteryRecordRsp) o;
        // Equal only when all five fields match pairwise through JceUtil.a, the list included, and
        // the other object is exactly this class.
        return JceUtil.a(iCode, lotteryRecordRsp.iCode) && JceUtil.a(vPrizeRecord, lotteryRecordRsp.vPrizeRecord) && JceUtil.a(iTotalCount, lotteryRecordRsp.iTotalCount) && JceUtil.a(lSyncId, lotteryRecordRsp.lSyncId) && JceUtil.a(iResultType, lotteryRecordRsp.iResultType);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields in the same order as equals so that equal responses hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.a(iCode), JceUtil.a(vPrizeRecord), JceUtil.a(iTotalCount), JceUtil.a(lSyncId), JceUtil.a(iResultType)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // The copy is shallow, so the clone and the original share one vPrizeRecord list
            // instance.
            object = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // A null list is left out, so number 1 can be absent from the output; the four numeric
        // fields are always written.
        if (null != this.vPrizeRecord) {
            jceOutputStream.a(this.vPrizeRecord, 1);
        }
        jceOutputStream.a(this.iTotalCount, 2);
        jceOutputStream.a(this.lSyncId, 3);
        jceOutputStream.a(this.iResultType, 4);
    }

    /**
     * Static, so it is created on the first readFrom call of any instance and then reused by all
     * later ones; it holds one blank PrizeRecord and is passed to the read for number 1.
     */
    static ArrayList<PrizeRecord> cache_vPrizeRecord;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setICode(jceInputStream.a(this.iCode, 0, false));
        // The null check keeps this sample list from being rebuilt on every decode.
        if (null == cache_vPrizeRecord) {
            cache_vPrizeRecord = new ArrayList<>();
            PrizeRecord prizeRecord = new PrizeRecord();
            cache_vPrizeRecord.add(prizeRecord);
        }
        // The value read for number 1 is cast to ArrayList<PrizeRecord> and stored through the
        // setter, replacing whatever list was there.
        this.setVPrizeRecord((ArrayList<PrizeRecord>) jceInputStream.a(cache_vPrizeRecord, 1, false));
        this.setITotalCount(jceInputStream.a(this.iTotalCount, 2, false));
        this.setLSyncId(jceInputStream.a(this.lSyncId, 3, false));
        this.setIResultType(jceInputStream.a(this.iResultType, 4, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Appends all five fields with their names at the given nesting level, the list included.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.vPrizeRecord, "vPrizeRecord");
        jceDisplayer.a(this.iTotalCount, "iTotalCount");
        jceDisplayer.a(this.lSyncId, "lSyncId");
        jceDisplayer.a(this.iResultType, "iResultType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the response with writeTo and stores the resulting bytes as one byte array in
        // the Parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<LotteryRecordRsp> CREATOR = new Parcelable.Creator<LotteryRecordRsp>() {
        // Reverses writeToParcel: reads the byte array, builds a default response and fills it
        // with readFrom, so a missing list number is read against a null current value.
        public LotteryRecordRsp parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            LotteryRecordRsp lotteryRecordRsp = new LotteryRecordRsp();
            lotteryRecordRsp.readFrom(jceInputStream);
            return lotteryRecordRsp;
        }

        public LotteryRecordRsp[] createArray(int size) {
            return new LotteryRecordRsp[size];
        }

        @Override
        public LotteryRecordRsp createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        @Override
        public LotteryRecordRsp[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public String className() {
        // Returns the struct name with the Nimo prefix, not the Java package path.
        return "Nimo.LotteryRecordRsp";
    }

    public String fullClassName() {
        // Hard-coded package path; it must be edited if the class moves.
        return "com.calnorel.wup.nimobase.LotteryRecordRsp";
    }
}
