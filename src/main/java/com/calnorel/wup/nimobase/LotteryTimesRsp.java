/*
 * Carries the reply to a lottery count query: a return code, a draw count and a win count, all
 * ints encoded under numbers 0 to 2 as a JCE struct and moved through Android Parcels as one byte
 * array. With no object or string fields, writeTo writes all three values unconditionally and
 * readFrom needs no sample instance. equals and hashCode cover all three fields.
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
 * 查询抽奖次数返回
 */
public class LotteryTimesRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * 返回码
     */
    public int iCode = 0;

    /**
     * 抽奖次数
     */
    public int iPrizeTimes = 0;

    /**
     * 中奖次数
     */
    public int iWinningCount = 0;

    /**
     * Sets iCode from a literal 0 while the other two re-store their initializer values; all three
     * end at zero either way.
     */
    public LotteryTimesRsp() {
        this.setICode(0);
        this.setIPrizeTimes(iPrizeTimes);
        this.setIWinningCount(iWinningCount);
    }

    /**
     * Stores the three ints as given; no range is checked, so negative counts are kept.
     */
    public LotteryTimesRsp(int iCode, int iPrizeTimes, int iWinningCount) {
        this.setICode(iCode);
        this.setIPrizeTimes(iPrizeTimes);
        this.setIWinningCount(iWinningCount);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getIPrizeTimes() {
        return iPrizeTimes;
    }

    public void setIPrizeTimes(int iPrizeTimes) {
        this.iPrizeTimes = iPrizeTimes;
    }

    public int getIWinningCount() {
        return iWinningCount;
    }

    public void setIWinningCount(int iWinningCount) {
        this.iWinningCount = iWinningCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LotteryTimesRsp lotteryTimesRsp = (LotteryTimesRsp) o;
        // Equal only when all three ints match pairwise through JceUtil.a and the other object is
        // exactly this class.
        return JceUtil.a(iCode, lotteryTimesRsp.iCode) && JceUtil.a(iPrizeTimes, lotteryTimesRsp.iPrizeTimes) && JceUtil.a(iWinningCount, lotteryTimesRsp.iWinningCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(iCode), JceUtil.a(iPrizeTimes), JceUtil.a(iWinningCount)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // With only primitive fields, the shallow copy from super.clone shares nothing with
            // the original.
            object = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All three ints are written every time as numbers 0, 1 and 2; readFrom pairs the same
        // numbers with the same fields.
        jceOutputStream.a(this.iCode, 0);
        jceOutputStream.a(this.iPrizeTimes, 1);
        jceOutputStream.a(this.iWinningCount, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field value and false; through CREATOR those current values
        // are the zeros set by the default constructor.
        this.setICode(jceInputStream.a(this.iCode, 0, false));
        this.setIPrizeTimes(jceInputStream.a(this.iPrizeTimes, 1, false));
        this.setIWinningCount(jceInputStream.a(this.iWinningCount, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Appends the three ints with their names at the given nesting level.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.iPrizeTimes, "iPrizeTimes");
        jceDisplayer.a(this.iWinningCount, "iWinningCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the bytes as one byte array, which CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<LotteryTimesRsp> CREATOR = new Parcelable.Creator<LotteryTimesRsp>() {
        // Rebuilds a reply by wrapping the parcel's byte array in a stream and filling a default
        // instance through readFrom.
        public LotteryTimesRsp parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            LotteryTimesRsp lotteryTimesRsp = new LotteryTimesRsp();
            lotteryTimesRsp.readFrom(jceInputStream);
            return lotteryTimesRsp;
        }

        public LotteryTimesRsp[] createArray(int size) {
            return new LotteryTimesRsp[size];
        }

        @Override
        public LotteryTimesRsp createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        @Override
        public LotteryTimesRsp[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public String className() {
        // Returns the struct name with the Nimo prefix, not the Java package path.
        return "Nimo.LotteryTimesRsp";
    }

    public String fullClassName() {
        // Hard-coded package path; it must be edited if the class moves.
        return "com.calnorel.wup.nimobase.LotteryTimesRsp";
    }
}
