/*
 * Carries seven fields (a list of OpenLotteryPrizeRecord entries, three ints and three longs) as a
 * JceStruct that is also Parcelable. writeTo and readFrom pair each field with a number from 0 to
 * 6. writeToParcel and CREATOR wrap those two methods around a byte array. equals and hashCode
 * cover the same seven fields in the same order.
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

public class OpenLotteryRecordRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts the list as null, so writeTo leaves out number 1 until a list is set. Every numeric
     * field starts at 0.
     */
    public OpenLotteryRecordRsp() {
        setICode(0);
        setVPrizeRecord(null);
        setITotalCount(0);
        setLSyncId(0);
        setIResultType(0);
        setLRoomId(0);
        setLLeftTime(0);
    }
    public int iCode = 0;

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return iCode;
    }
    /**
     * The setter stores the caller's list itself rather than a copy. Later changes to that list
     * therefore show up in this object's hash and in the bytes it writes.
     */
    public ArrayList<OpenLotteryPrizeRecord> vPrizeRecord = null;

    public void setVPrizeRecord(ArrayList<OpenLotteryPrizeRecord> vPrizeRecord) {
        this.vPrizeRecord = vPrizeRecord;
    }

    public ArrayList<OpenLotteryPrizeRecord> getVPrizeRecord() {
        return vPrizeRecord;
    }
    public int iTotalCount = 0;

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public int getITotalCount() {
        return iTotalCount;
    }
    public long lSyncId = 0;

    public void setLSyncId(long lSyncId) {
        this.lSyncId = lSyncId;
    }

    public long getLSyncId() {
        return lSyncId;
    }
    public int iResultType = 0;

    public void setIResultType(int iResultType) {
        this.iResultType = iResultType;
    }

    public int getIResultType() {
        return iResultType;
    }
    public long lRoomId = 0;

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLRoomId() {
        return lRoomId;
    }
    public long lLeftTime = 0;

    public void setLLeftTime(long lLeftTime) {
        this.lLeftTime = lLeftTime;
    }

    public long getLLeftTime() {
        return lLeftTime;
    }

    /**
     * Assigns all seven arguments in field-number order; a null list is kept as null.
     */
    public OpenLotteryRecordRsp(int iCode, ArrayList<OpenLotteryPrizeRecord> vPrizeRecord, int iTotalCount, long lSyncId, int iResultType, long lRoomId, long lLeftTime) {
        setICode(iCode);
        setVPrizeRecord(vPrizeRecord);
        setITotalCount(iTotalCount);
        setLSyncId(lSyncId);
        setIResultType(iResultType);
        setLRoomId(lRoomId);
        setLLeftTime(lLeftTime);
    }

    /**
     * After the getClass test, compares the seven fields in order, stopping at the first mismatch.
     * vPrizeRecord is passed to JceUtil.a as a whole list.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OpenLotteryRecordRsp other = (OpenLotteryRecordRsp) o;
        return (
                JceUtil.a((int) iCode, (int) other.iCode) &&
                        JceUtil.a(vPrizeRecord, other.vPrizeRecord) &&
                        JceUtil.a((int) iTotalCount, (int) other.iTotalCount) &&
                        JceUtil.a((long) lSyncId, (long) other.lSyncId) &&
                        JceUtil.a((int) iResultType, (int) other.iResultType) &&
                        JceUtil.a((long) lRoomId, (long) other.lRoomId) &&
                        JceUtil.a((long) lLeftTime, (long) other.lLeftTime)
        );
    }

    /**
     * Folds seven JceUtil.a values, one per field including the whole list, with Arrays.hashCode.
     * The array length has to grow with any field added to equals.
     */
    public int hashCode() {
        int[] fieldHashes = new int[7];

        fieldHashes[0] = JceUtil.a((int) iCode);
        fieldHashes[1] = JceUtil.a(vPrizeRecord);
        fieldHashes[2] = JceUtil.a((int) iTotalCount);
        fieldHashes[3] = JceUtil.a((long) lSyncId);
        fieldHashes[4] = JceUtil.a((int) iResultType);
        fieldHashes[5] = JceUtil.a((long) lRoomId);
        fieldHashes[6] = JceUtil.a((long) lLeftTime);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Returns null rather than throwing when super.clone raises CloneNotSupportedException.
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
     * Only vPrizeRecord can be skipped, and only when it is null. The six numeric fields are
     * always written, with numbers 0 and 2 to 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (vPrizeRecord != null) {
            _os.a(vPrizeRecord, 1);
        }
        _os.a(iTotalCount, 2);
        _os.a(lSyncId, 3);
        _os.a(iResultType, 4);
        _os.a(lRoomId, 5);
        _os.a(lLeftTime, 6);
    }

    /**
     * Static list holding a single placeholder OpenLotteryPrizeRecord. It is built on the first
     * readFrom call, shared by all instances, and passed to _is.a for number 1.
     */
    static ArrayList<OpenLotteryPrizeRecord> cache_vPrizeRecord;

    /**
     * Reads with the same numbers and in the same order as writeTo. The list returned for number 1
     * replaces whatever list the instance held before.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));

        if (cache_vPrizeRecord == null) {
            cache_vPrizeRecord = new ArrayList<OpenLotteryPrizeRecord>();
            OpenLotteryPrizeRecord _jce = new OpenLotteryPrizeRecord();
            cache_vPrizeRecord.add(_jce);
        }
        setVPrizeRecord((ArrayList<OpenLotteryPrizeRecord>) _is.a(cache_vPrizeRecord, 1, false));

        setITotalCount(_is.a(this.iTotalCount, 2, false));

        setLSyncId(_is.a(this.lSyncId, 3, false));

        setIResultType(_is.a(this.iResultType, 4, false));

        setLRoomId(_is.a(this.lRoomId, 5, false));

        setLLeftTime(_is.a(this.lLeftTime, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(vPrizeRecord, "vPrizeRecord");
        _ds.a(iTotalCount, "iTotalCount");
        _ds.a(lSyncId, "lSyncId");
        _ds.a(iResultType, "iResultType");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lLeftTime, "lLeftTime");
    }

    /**
     * Creates an instance with the no-arg constructor and fills it through readFrom from the
     * parcel's byte array.
     */
    public static final Creator<OpenLotteryRecordRsp> CREATOR = new Creator<OpenLotteryRecordRsp>() {
        public OpenLotteryRecordRsp createFromParcel(Parcel _source) {
            JceInputStream _is = new JceInputStream();
            _is.a(_source.createByteArray());
            OpenLotteryRecordRsp _jce = new OpenLotteryRecordRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public OpenLotteryRecordRsp[] newArray(int size) {
            return new OpenLotteryRecordRsp[size];
        }
    };

    /**
     * Wraps the writeTo output in one byte array, which CREATOR reads back; flags is ignored.
     */
    public void writeToParcel(Parcel _dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _dest.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.OpenLotteryRecordRsp";
    }

    /**
     * 0 marks that the parcel contents hold no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.OpenLotteryRecordRsp";
    }
}
