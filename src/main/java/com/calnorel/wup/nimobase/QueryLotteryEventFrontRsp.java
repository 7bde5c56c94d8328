/*
 * Holds a reply with an error code, one LotteryEventData and three flags, and moves it through the
 * Jce stream format and through Android Parcels. writeTo and readFrom number the fields 0
 * iErrCode, 1 tData, 2 bFansGroup, 3 bSubs and 4 bFollower, and the Parcel path reuses that
 * encoding as a byte array. The constructors, display, equals and hashCode follow the same field
 * order, so a new field needs an entry in each of them with an unused number.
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

public class QueryLotteryEventFrontRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes a Parcel by loading the byte array written by writeToParcel into a new
     * JceInputStream and running readFrom on a new instance, so a parcelled object carries the
     * same content as a Jce-encoded one.
     */
    public static final Parcelable.Creator<QueryLotteryEventFrontRsp> CREATOR = new Parcelable.Creator() {
        public QueryLotteryEventFrontRsp[] createArray(int size) {
            return new QueryLotteryEventFrontRsp[size];
        }

        public QueryLotteryEventFrontRsp readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            QueryLotteryEventFrontRsp queryLotteryEventFrontRsp = new QueryLotteryEventFrontRsp();
            queryLotteryEventFrontRsp.readFrom(jceInputStream);
            return queryLotteryEventFrontRsp;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
    /**
     * Created once by readFrom and shared by every later read on any instance.
     */
    static LotteryEventData cache_tData;
    /**
     * The three flags start as true, not false, and the no-arg constructor keeps that default.
     */
    public boolean bFansGroup = true;
    public boolean bFollower = true;
    public boolean bSubs = true;
    public int iErrCode = 0;
    public LotteryEventData tData = null;

    /**
     * Each setter receives the field's own initializer, leaving iErrCode at 0, tData null and all
     * three flags true.
     */
    public QueryLotteryEventFrontRsp() {
        setIErrCode(this.iErrCode);
        setTData(this.tData);
        setBFansGroup(this.bFansGroup);
        setBSubs(this.bSubs);
        setBFollower(this.bFollower);
    }

    public QueryLotteryEventFrontRsp(int iErrCode, LotteryEventData tData, boolean bFansGroup, boolean bSubs, boolean bFollower) {
        setIErrCode(iErrCode);
        setTData(tData);
        setBFansGroup(bFansGroup);
        setBSubs(bSubs);
        setBFollower(bFollower);
    }

    public String className() {
        return "Nimo.QueryLotteryEventFrontRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iErrCode, "iErrCode");
        jceDisplayer.a(this.tData, "tData");
        jceDisplayer.a(this.bFansGroup, "bFansGroup");
        jceDisplayer.a(this.bSubs, "bSubs");
        jceDisplayer.a(this.bFollower, "bFollower");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryLotteryEventFrontRsp queryLotteryEventFrontRsp = (QueryLotteryEventFrontRsp) obj;
        // All five fields must pass their JceUtil comparison; the class is matched with getClass,
        // so subclasses are never equal.
        return JceUtil.a(this.iErrCode, queryLotteryEventFrontRsp.iErrCode) && JceUtil.a(this.tData, queryLotteryEventFrontRsp.tData) && JceUtil.a(this.bFansGroup, queryLotteryEventFrontRsp.bFansGroup) && JceUtil.a(this.bSubs, queryLotteryEventFrontRsp.bSubs) && JceUtil.a(this.bFollower, queryLotteryEventFrontRsp.bFollower);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp";
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public LotteryEventData getTData() {
        return this.tData;
    }

    public boolean getBFansGroup() {
        return this.bFansGroup;
    }

    public boolean getBSubs() {
        return this.bSubs;
    }

    public boolean getBFollower() {
        return this.bFollower;
    }

    @Override
    public int hashCode() {
        // Feeds the JceUtil result for each of the five fields, in field-number order, into
        // Arrays.hashCode, covering the same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iErrCode), JceUtil.a(this.tData), JceUtil.a(this.bFansGroup), JceUtil.a(this.bSubs), JceUtil.a(this.bFollower)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIErrCode(jceInputStream.a(this.iErrCode, 0, false));
        // Only the first readFrom on any instance creates the shared LotteryEventData that is
        // passed to the stream for field 1.
        if (cache_tData == null) {
            cache_tData = new LotteryEventData();
        }
        setTData((LotteryEventData) jceInputStream.b(cache_tData, 1, false));
        // Each flag's current value is passed along with its number, and the last argument is
        // false, as it is for every field here.
        setBFansGroup(jceInputStream.a(this.bFansGroup, 2, false));
        setBSubs(jceInputStream.a(this.bSubs, 3, false));
        setBFollower(jceInputStream.a(this.bFollower, 4, false));
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public void setTData(LotteryEventData tData) {
        this.tData = tData;
    }

    public void setBFansGroup(boolean bFansGroup) {
        this.bFansGroup = bFansGroup;
    }

    public void setBSubs(boolean bSubs) {
        this.bSubs = bSubs;
    }

    public void setBFollower(boolean bFollower) {
        this.bFollower = bFollower;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iErrCode, 0);
        // Only tData is skipped when null; the error code and all three flags are written on every
        // call, including flags that are false.
        if (this.tData != null) {
            jceOutputStream.a(this.tData, 1);
        }
        jceOutputStream.a(this.bFansGroup, 2);
        jceOutputStream.a(this.bSubs, 3);
        jceOutputStream.a(this.bFollower, 4);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel carries the Jce encoding produced by writeTo rather than per-field Parcel
        // writes, so the flags parameter is not used.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone reports CloneNotSupportedException.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
