/*
 * Carries a record of thirteen fields (two long, seven int and four String) and converts it to and
 * from the JceOutputStream/JceInputStream form under the numbers 0 through 12. writeTo and
 * readFrom walk the fields in the same order under the same numbers. writeToParcel and CREATOR
 * wrap that pair so the record can cross an Android Parcel as one byte array. equals, hashCode and
 * display each cover the same thirteen fields, so a new field has to be added to all five methods
 * and to both constructors.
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

public class PrizeRecord extends JceStruct implements Parcelable, Cloneable {
    /**
     * Numeric fields start at 0 and string fields at the empty string, so a new record holds no
     * null string unless a setter or readFrom puts one there.
     */
    public int iAmount = 0;
    public int iClientType = 0;
    public int iLotteryType = 0;
    public int iPrizeId = 0;
    public int iPrizeType = 0;
    public int iStatus = 0;
    public int iTime = 0;
    public long lRecordId = 0;
    public long lUid = 0;
    public String sCDKey = "";
    public String sIcon = "";
    public String sName = "";
    public String sOrderBatchId = "";

    /**
     * Passes each field's initializer back through its setter, so the result holds zeros and empty
     * strings; CREATOR starts every decoded record from this state.
     */
    public PrizeRecord() {
        setLRecordId(this.lRecordId);
        setSOrderBatchId(this.sOrderBatchId);
        setLUid(this.lUid);
        setIClientType(this.iClientType);
        setIPrizeId(this.iPrizeId);
        setIStatus(this.iStatus);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setIPrizeType(this.iPrizeType);
        setILotteryType(this.iLotteryType);
        setSCDKey(this.sCDKey);
        setITime(this.iTime);
        setIAmount(this.iAmount);
    }

    /**
     * Parameter order follows the serialization numbers 0 to 12, not the field declaration order;
     * the setters store the values as given, null strings included.
     */
    public PrizeRecord(long lRecordId, String sOrderBatchId, long lUid, int iClientType, int iPrizeId, int iStatus, String sName, String sIcon, int iPrizeType, int iLotteryType, String sCDKey, int iTime, int iAmount) {
        setLRecordId(lRecordId);
        setSOrderBatchId(sOrderBatchId);
        setLUid(lUid);
        setIClientType(iClientType);
        setIPrizeId(iPrizeId);
        setIStatus(iStatus);
        setSName(sName);
        setSIcon(sIcon);
        setIPrizeType(iPrizeType);
        setILotteryType(iLotteryType);
        setSCDKey(sCDKey);
        setITime(iTime);
        setIAmount(iAmount);
    }

    /**
     * These getters and setters store and return fields with no checks; a null String is accepted
     * here and later left out by writeTo.
     */
    public long getLRecordId() {
        return this.lRecordId;
    }

    public void setLRecordId(long lRecordId) {
        this.lRecordId = lRecordId;
    }

    public String getSOrderBatchId() {
        return this.sOrderBatchId;
    }

    public void setSOrderBatchId(String sOrderBatchId) {
        this.sOrderBatchId = sOrderBatchId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIClientType() {
        return this.iClientType;
    }

    public void setIClientType(int iClientType) {
        this.iClientType = iClientType;
    }

    public int getIPrizeId() {
        return this.iPrizeId;
    }

    public void setIPrizeId(int iPrizeId) {
        this.iPrizeId = iPrizeId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public int getIPrizeType() {
        return this.iPrizeType;
    }

    public void setIPrizeType(int iPrizeType) {
        this.iPrizeType = iPrizeType;
    }

    public int getILotteryType() {
        return this.iLotteryType;
    }

    public void setILotteryType(int iLotteryType) {
        this.iLotteryType = iLotteryType;
    }

    public String getSCDKey() {
        return this.sCDKey;
    }

    public void setSCDKey(String sCDKey) {
        this.sCDKey = sCDKey;
    }

    public int getITime() {
        return this.iTime;
    }

    public void setITime(int iTime) {
        this.iTime = iTime;
    }

    public int getIAmount() {
        return this.iAmount;
    }

    public void setIAmount(int iAmount) {
        this.iAmount = iAmount;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so an instance of a subclass never compares equal to a PrizeRecord.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PrizeRecord prizeRecord = (PrizeRecord) o;
        // All thirteen fields take part, in the same order that writeTo uses; a single mismatch
        // makes the whole result false.
        if (!(JceUtil.a(this.lRecordId, prizeRecord.lRecordId) && JceUtil.a(this.sOrderBatchId, prizeRecord.sOrderBatchId) && JceUtil.a(this.lUid, prizeRecord.lUid) && JceUtil.a(this.iClientType, prizeRecord.iClientType) && JceUtil.a(this.iPrizeId, prizeRecord.iPrizeId) && JceUtil.a(this.iStatus, prizeRecord.iStatus) && JceUtil.a(this.sName, prizeRecord.sName) && JceUtil.a(this.sIcon, prizeRecord.sIcon) && JceUtil.a(this.iPrizeType, prizeRecord.iPrizeType) && JceUtil.a(this.iLotteryType, prizeRecord.iLotteryType) && JceUtil.a(this.sCDKey, prizeRecord.sCDKey) && JceUtil.a(this.iTime, prizeRecord.iTime) && JceUtil.a(this.iAmount, prizeRecord.iAmount))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the thirteen per-field values as h = 31 * h + v, starting from h =
        // 1, so each field's value is weighted by a different power of 31 and field order affects
        // the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRecordId), JceUtil.a(this.sOrderBatchId), JceUtil.a(this.lUid), JceUtil.a(this.iClientType), JceUtil.a(this.iPrizeId), JceUtil.a(this.iStatus), JceUtil.a(this.sName), JceUtil.a(this.sIcon), JceUtil.a(this.iPrizeType), JceUtil.a(this.iLotteryType), JceUtil.a(this.sCDKey), JceUtil.a(this.iTime), JceUtil.a(this.iAmount)});
    }

    /**
     * Returns null rather than throwing if the superclass reports cloning as unsupported; callers
     * must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Fields go out in declaration-independent order 0 to 12; readFrom must use the same
        // number for the same field or values land in the wrong place.
        jceOutputStream.a(this.lRecordId, 0);
        String orderBatchId = this.sOrderBatchId;
        // A null string writes nothing for its number, while every numeric field is written on
        // each call; sName, sIcon and sCDKey below follow the same rule.
        if (orderBatchId != null) {
            jceOutputStream.c(orderBatchId, 1);
        }
        jceOutputStream.a(this.lUid, 2);
        jceOutputStream.a(this.iClientType, 3);
        jceOutputStream.a(this.iPrizeId, 4);
        jceOutputStream.a(this.iStatus, 5);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.c(name, 6);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.c(icon, 7);
        }
        jceOutputStream.a(this.iPrizeType, 8);
        jceOutputStream.a(this.iLotteryType, 9);
        String cdKey = this.sCDKey;
        if (cdKey != null) {
            jceOutputStream.c(cdKey, 10);
        }
        jceOutputStream.a(this.iTime, 11);
        jceOutputStream.a(this.iAmount, 12);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads pass in the field's current value with the number; on a record built by
        // CREATOR these values are all 0.
        setLRecordId(jceInputStream.a(this.lRecordId, 0, false));
        // String reads pass only the number and false, with no current value, so the setter
        // receives whatever the stream returns for number 1.
        setSOrderBatchId(jceInputStream.a(1, false));
        setLUid(jceInputStream.a(this.lUid, 2, false));
        setIClientType(jceInputStream.a(this.iClientType, 3, false));
        setIPrizeId(jceInputStream.a(this.iPrizeId, 4, false));
        setIStatus(jceInputStream.a(this.iStatus, 5, false));
        setSName(jceInputStream.a(6, false));
        setSIcon(jceInputStream.a(7, false));
        setIPrizeType(jceInputStream.a(this.iPrizeType, 8, false));
        setILotteryType(jceInputStream.a(this.iLotteryType, 9, false));
        setSCDKey(jceInputStream.a(10, false));
        setITime(jceInputStream.a(this.iTime, 11, false));
        setIAmount(jceInputStream.a(this.iAmount, 12, false));
    }

    /**
     * Writes each of the thirteen fields with its name into sb at the given level, in the same
     * order as writeTo.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRecordId, "lRecordId");
        jceDisplayer.a(this.sOrderBatchId, "sOrderBatchId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iClientType, "iClientType");
        jceDisplayer.a(this.iPrizeId, "iPrizeId");
        jceDisplayer.a(this.iStatus, "iStatus");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.sIcon, "sIcon");
        jceDisplayer.a(this.iPrizeType, "iPrizeType");
        jceDisplayer.a(this.iLotteryType, "iLotteryType");
        jceDisplayer.a(this.sCDKey, "sCDKey");
        jceDisplayer.a(this.iTime, "iTime");
        jceDisplayer.a(this.iAmount, "iAmount");
    }

    /**
     * Encodes through writeTo and stores the bytes as one array; parseFromParcel reads it back
     * with Parcel.createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.PrizeRecord";
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns this class's Java name as a fixed string, so it has to be edited by hand if the
     * class is moved or renamed.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PrizeRecord";
    }

    /**
     * Android calls createFromParcel with a parcel written by writeToParcel; each record starts
     * from the no-argument constructor and readFrom fills it.
     */
    public static final Parcelable.Creator<PrizeRecord> CREATOR = new Parcelable.Creator<PrizeRecord>() {
        public PrizeRecord createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public PrizeRecord parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            PrizeRecord prizeRecord = new PrizeRecord();
            prizeRecord.readFrom(jceInputStream);
            return prizeRecord;
        }

        // Only allocates an empty array of the requested size; Android fills the slots itself.
        public PrizeRecord[] newArray(int size) {
            return createArray(size);
        }

        public PrizeRecord[] createArray(int size) {
            return new PrizeRecord[size];
        }
    };
}
