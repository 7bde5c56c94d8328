/*
 * Carries eleven fields (a UserId, two strings, seven ints and one long) as a JceStruct that can
 * also be passed in an Android Parcel. writeTo and readFrom pair each field with a fixed number
 * from 0 to 10, and the Parcelable path is built on those two methods. writeToParcel runs writeTo
 * into a fresh JceOutputStream and stores the resulting bytes, while CREATOR feeds those bytes to
 * a JceInputStream and calls readFrom on a new instance. equals and hashCode walk the same eleven
 * fields in the same order, so all four methods must change together when a field is added or
 * removed.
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

public class OpenLotteryRecordReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Sets every field through its setter to the same values as the field initializers: tUser
     * null, both strings empty and every number 0. CREATOR builds instances with this constructor
     * before readFrom overwrites each field.
     */
    public OpenLotteryRecordReq() {
        setTUser(null);
        setSOrderBatchId("");
        setIPrizeId(0);
        setSPrizeName("");
        setILotteryType(0);
        setIPageSize(0);
        setIPageNum(0);
        setIStartTime(0);
        setIEndTime(0);
        setLSyncId(0);
        setIClientType(0);
    }
    /**
     * Null by default, and writeTo leaves out number 0 entirely while it stays null.
     */
    public UserId tUser = null;

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return tUser;
    }
    /**
     * Empty rather than null by default, so writeTo includes it unless a caller explicitly sets
     * null.
     */
    public String sOrderBatchId = "";

    public void setSOrderBatchId(String sOrderBatchId) {
        this.sOrderBatchId = sOrderBatchId;
    }

    public String getSOrderBatchId() {
        return sOrderBatchId;
    }
    public int iPrizeId = 0;

    public void setIPrizeId(int iPrizeId) {
        this.iPrizeId = iPrizeId;
    }

    public int getIPrizeId() {
        return iPrizeId;
    }
    public String sPrizeName = "";

    public void setSPrizeName(String sPrizeName) {
        this.sPrizeName = sPrizeName;
    }

    public String getSPrizeName() {
        return sPrizeName;
    }
    public int iLotteryType = 0;

    public void setILotteryType(int iLotteryType) {
        this.iLotteryType = iLotteryType;
    }

    public int getILotteryType() {
        return iLotteryType;
    }
    public int iPageSize = 0;

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPageSize() {
        return iPageSize;
    }
    public int iPageNum = 0;

    public void setIPageNum(int iPageNum) {
        this.iPageNum = iPageNum;
    }

    public int getIPageNum() {
        return iPageNum;
    }
    public int iStartTime = 0;

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIStartTime() {
        return iStartTime;
    }
    public int iEndTime = 0;

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public int getIEndTime() {
        return iEndTime;
    }
    /**
     * The only long field; equals and hashCode cast it to long so the long overloads of JceUtil.a
     * are chosen rather than the int ones.
     */
    public long lSyncId = 0;

    public void setLSyncId(long lSyncId) {
        this.lSyncId = lSyncId;
    }

    public long getLSyncId() {
        return lSyncId;
    }
    public int iClientType = 0;

    public void setIClientType(int iClientType) {
        this.iClientType = iClientType;
    }

    public int getIClientType() {
        return iClientType;
    }

    /**
     * Assigns all eleven arguments through the setters in field-number order. Strings and tUser
     * are stored exactly as given, so a null argument makes writeTo skip that field.
     */
    public OpenLotteryRecordReq(UserId tUser, String sOrderBatchId, int iPrizeId, String sPrizeName, int iLotteryType, int iPageSize, int iPageNum, int iStartTime, int iEndTime, long lSyncId, int iClientType) {
        setTUser(tUser);
        setSOrderBatchId(sOrderBatchId);
        setIPrizeId(iPrizeId);
        setSPrizeName(sPrizeName);
        setILotteryType(iLotteryType);
        setIPageSize(iPageSize);
        setIPageNum(iPageNum);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setLSyncId(lSyncId);
        setIClientType(iClientType);
    }

    /**
     * Because the getClass test is used, an instance of a subclass never equals an instance of
     * this type. The && chain compares the eleven fields in field-number order and stops at the
     * first pair for which JceUtil.a returns false.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OpenLotteryRecordReq other = (OpenLotteryRecordReq) o;
        return (
                JceUtil.a(tUser, other.tUser) &&
                        JceUtil.a(sOrderBatchId, other.sOrderBatchId) &&
                        JceUtil.a((int) iPrizeId, (int) other.iPrizeId) &&
                        JceUtil.a(sPrizeName, other.sPrizeName) &&
                        JceUtil.a((int) iLotteryType, (int) other.iLotteryType) &&
                        JceUtil.a((int) iPageSize, (int) other.iPageSize) &&
                        JceUtil.a((int) iPageNum, (int) other.iPageNum) &&
                        JceUtil.a((int) iStartTime, (int) other.iStartTime) &&
                        JceUtil.a((int) iEndTime, (int) other.iEndTime) &&
                        JceUtil.a((long) lSyncId, (long) other.lSyncId) &&
                        JceUtil.a((int) iClientType, (int) other.iClientType)
        );
    }

    /**
     * Gathers one JceUtil.a value per field into an array and combines them with Arrays.hashCode.
     * That method starts at 1 and applies result = 31 * result + element for each entry, so two
     * entries 1 and 2 would give (31 + 1) * 31 + 2 = 994. The array size of 11 and its slots must
     * grow with any field added to equals.
     */
    public int hashCode() {
        int[] fieldHashes = new int[11];

        fieldHashes[0] = JceUtil.a(tUser);
        fieldHashes[1] = JceUtil.a(sOrderBatchId);
        fieldHashes[2] = JceUtil.a((int) iPrizeId);
        fieldHashes[3] = JceUtil.a(sPrizeName);
        fieldHashes[4] = JceUtil.a((int) iLotteryType);
        fieldHashes[5] = JceUtil.a((int) iPageSize);
        fieldHashes[6] = JceUtil.a((int) iPageNum);
        fieldHashes[7] = JceUtil.a((int) iStartTime);
        fieldHashes[8] = JceUtil.a((int) iEndTime);
        fieldHashes[9] = JceUtil.a((long) lSyncId);
        fieldHashes[10] = JceUtil.a((int) iClientType);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if CloneNotSupportedException
     * occurs, so callers can receive null.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Each field is written with the same number that readFrom uses for it. The three reference
     * fields are written only when non-null, while the primitives are always written. Renumbering
     * a field here without the matching change in readFrom breaks the writeToParcel and CREATOR
     * pairing.
     */
    public void writeTo(JceOutputStream _os) {
        if (tUser != null) {
            _os.a(tUser, 0);
        }
        if (sOrderBatchId != null) {
            _os.c(sOrderBatchId, 1);
        }
        _os.a(iPrizeId, 2);
        if (sPrizeName != null) {
            _os.c(sPrizeName, 3);
        }
        _os.a(iLotteryType, 4);
        _os.a(iPageSize, 5);
        _os.a(iPageNum, 6);
        _os.a(iStartTime, 7);
        _os.a(iEndTime, 8);
        _os.a(lSyncId, 9);
        _os.a(iClientType, 10);
    }

    /**
     * Static template passed to _is.b for number 0. It is built on the first readFrom call and
     * then shared by every instance of this class.
     */
    static UserId cache_tUser;

    /**
     * Reads numbers 0 to 10 in the same order that writeTo writes them. Each primitive call passes
     * the field's current value as its first argument, and that value is 0 after the no-arg
     * constructor.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setSOrderBatchId(_is.a(1, false));

        setIPrizeId(_is.a(this.iPrizeId, 2, false));

        setSPrizeName(_is.a(3, false));

        setILotteryType(_is.a(this.iLotteryType, 4, false));

        setIPageSize(_is.a(this.iPageSize, 5, false));

        setIPageNum(_is.a(this.iPageNum, 6, false));

        setIStartTime(_is.a(this.iStartTime, 7, false));

        setIEndTime(_is.a(this.iEndTime, 8, false));

        setLSyncId(_is.a(this.lSyncId, 9, false));

        setIClientType(_is.a(this.iClientType, 10, false));
    }

    /**
     * Appends each field and its name to the builder through a JceDisplayer at the given level, in
     * field-number order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(sOrderBatchId, "sOrderBatchId");
        _ds.a(iPrizeId, "iPrizeId");
        _ds.a(sPrizeName, "sPrizeName");
        _ds.a(iLotteryType, "iLotteryType");
        _ds.a(iPageSize, "iPageSize");
        _ds.a(iPageNum, "iPageNum");
        _ds.a(iStartTime, "iStartTime");
        _ds.a(iEndTime, "iEndTime");
        _ds.a(lSyncId, "lSyncId");
        _ds.a(iClientType, "iClientType");
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel. The bytes go into a new
     * JceInputStream, and readFrom then fills an instance made by the no-arg constructor.
     */
    public static final Creator<OpenLotteryRecordReq> CREATOR = new Creator<OpenLotteryRecordReq>() {
        public OpenLotteryRecordReq createFromParcel(Parcel _source) {
            JceInputStream _is = new JceInputStream();
            _is.a(_source.createByteArray());
            OpenLotteryRecordReq _jce = new OpenLotteryRecordReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public OpenLotteryRecordReq[] newArray(int size) {
            return new OpenLotteryRecordReq[size];
        }
    };

    /**
     * Serializes through writeTo into a fresh stream and writes the stream's bytes as a single
     * byte array; flags is not used. CREATOR reads the same array back.
     */
    public void writeToParcel(Parcel _dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _dest.writeByteArray(_os.b());
    }

    /**
     * Returns a dotted name that differs from the Java class name returned by fullClassName.
     */
    public String className() {
        return "Nimo.OpenLotteryRecordReq";
    }

    /**
     * Returns 0, the Parcelable value for contents that hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.OpenLotteryRecordReq";
    }
}
