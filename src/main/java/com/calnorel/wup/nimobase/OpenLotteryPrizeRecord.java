/*
 * Carries ten prize record fields, from iPrizeId to sAvatarUrl, and converts them to and from the
 * JceStruct stream form and an Android Parcel. writeTo and readFrom pair the fields, in
 * declaration order, with the numbers 0 to 9, so both must be kept in step when a field is added.
 * writeToParcel and CREATOR wrap that stream form in a Parcel as one byte array. equals, hashCode
 * and display go through the same ten fields in the same order.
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
 * 奖品结构
 */

public class OpenLotteryPrizeRecord extends JceStruct implements Cloneable, Parcelable {
    /**
     * Field initializers run before either constructor body, so numeric fields start at 0 and the
     * five String fields start as null until a constructor replaces them.
     */
    public int iPrizeId = 0;
    public String sName;
    public String sIcon;
    public int iPrizeType = 0;
    public int iAmount = 0;
    public String sCDKey;
    public long lTime = 0;
    public long lUid = 0L;
    public String sNickName;
    public String sAvatarUrl;

    /**
     * Replaces the five null strings with empty strings, while iPrizeId keeps its initializer
     * value of 0; the setter calls then store the same values again.
     */
    public OpenLotteryPrizeRecord() {
        sName = "";
        sIcon = "";
        iPrizeType = 0;
        iAmount = 0;
        sCDKey = "";
        lTime = 0;
        lUid = 0L;
        sNickName = "";
        sAvatarUrl = "";

        setIPrizeId(iPrizeId);
        setSName(sName);
        setSIcon(sIcon);
        setIPrizeType(iPrizeType);
        setIAmount(iAmount);
        setSCDKey(sCDKey);
        setLTime(lTime);
        setLUid(lUid);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
    }

    /**
     * Strings are kept as passed, including null, and writeTo then skips any null string.
     */
    public OpenLotteryPrizeRecord(int iPrizeID, String sName, String sIcon, int iPrizeType, int iAmount, String sCDKey, long lTime,
            long lUid, String sNickName, String sAvatarUrl) {
        this.iPrizeId = iPrizeID;
        this.sName = sName;
        this.sIcon = sIcon;
        this.iPrizeType = iPrizeType;
        this.iAmount = iAmount;
        this.sCDKey = sCDKey;
        this.lTime = lTime;
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;

        setIPrizeId(this.iPrizeId);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setIPrizeType(this.iPrizeType);
        setIAmount(this.iAmount);
        setSCDKey(this.sCDKey);
        setLTime(lTime);
        setLUid(lUid);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public int getIPrizeId() {
        return this.iPrizeId;
    }

    public void setIPrizeId(int iPrizeID) {
        this.iPrizeId = iPrizeID;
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

    public int getIAmount() {
        return this.iAmount;
    }

    public void setIAmount(int iAmount) {
        this.iAmount = iAmount;
    }

    public String getSCDKey() {
        return this.sCDKey;
    }

    public void setSCDKey(String sCDKey) {
        this.sCDKey = sCDKey;
    }

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String className() {
        return "Nimo.OpenLotteryPrizeRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.OpenLotteryPrizeRecord";
    }

    /**
     * Equal only when o has exactly the same class and all ten fields compare equal through
     * JceUtil.a; the && chain stops at the first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OpenLotteryPrizeRecord openLotteryPrizeRecord = (OpenLotteryPrizeRecord) o;
        if (JceUtil.a(this.iPrizeId, openLotteryPrizeRecord.iPrizeId) && JceUtil.a(this.sName, openLotteryPrizeRecord.sName) && JceUtil.a(this.sIcon, openLotteryPrizeRecord.sIcon)
                && JceUtil.a(this.iPrizeType, openLotteryPrizeRecord.iPrizeType) && JceUtil.a(this.iAmount, openLotteryPrizeRecord.iAmount)
                && JceUtil.a(this.sCDKey, openLotteryPrizeRecord.sCDKey) && JceUtil.a(this.lTime, openLotteryPrizeRecord.lTime) && JceUtil.a(this.lUid,
                        openLotteryPrizeRecord.lUid) && JceUtil.a(this.sNickName, openLotteryPrizeRecord.sNickName) && JceUtil.a(this.sAvatarUrl,
                        openLotteryPrizeRecord.sAvatarUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Feeds the ten per-field JceUtil.a values into Arrays.hashCode in the same order as equals;
     * reordering the array would change the resulting hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.iPrizeId), JceUtil.a(this.sName), JceUtil.a(this.sIcon),
                JceUtil.a(this.iPrizeType), JceUtil.a(this.iAmount), JceUtil.a(this.sCDKey),
                JceUtil.a(this.lTime), JceUtil.a(this.lUid), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl) });
    }

    /**
     * Returns null if CloneNotSupportedException is raised.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The numeric fields are always passed. Each of the five strings is passed only when non-null,
     * so a record with a null sCDKey makes no call for number 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iPrizeId, 0);
        if (this.sName != null) {
            jceOutputStream.c(this.sName, 1);
        }
        if (this.sIcon != null) {
            jceOutputStream.c(this.sIcon, 2);
        }
        jceOutputStream.a(this.iPrizeType, 3);
        jceOutputStream.a(this.iAmount, 4);
        if (this.sCDKey != null) {
            jceOutputStream.c(this.sCDKey, 5);
        }
        jceOutputStream.a(this.lTime, 6);
        jceOutputStream.a(this.lUid, 7);
        if (this.sNickName != null) {
            jceOutputStream.c(this.sNickName, 8);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.c(this.sAvatarUrl, 9);
        }
    }

    /**
     * Reads the numbers 0 to 9 in the order writeTo used. Numeric reads pass the field's current
     * value along with the number, while the string reads pass only the number and false.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIPrizeId(jceInputStream.a(this.iPrizeId, 0, false));
        setSName(jceInputStream.a(1, false));
        setSIcon(jceInputStream.a(2, false));
        setIPrizeType(jceInputStream.a(this.iPrizeType, 3, false));
        setIAmount(jceInputStream.a(this.iAmount, 4, false));
        setSCDKey(jceInputStream.a(5, false));
        setLTime(jceInputStream.a(this.lTime, 6, false));
        setLUid(jceInputStream.a(this.lUid, 7, false));
        setSNickName(jceInputStream.a(8, false));
        setSAvatarUrl(jceInputStream.a(9, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.iPrizeId, "iPrizeId");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.sIcon, "sIcon");
        jceDisplayer.a(this.iPrizeType, "iPrizeType");
        jceDisplayer.a(this.iAmount, "iAmount");
        jceDisplayer.a(this.sCDKey, "sCDKey");
        jceDisplayer.a(this.lTime, "lTime");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.sAvatarUrl, "sAvatarUrl");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole record is flattened to one byte array, and CREATOR.fromParcel depends on reading
     * back exactly that one array with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<OpenLotteryPrizeRecord> CREATOR = new Creator<OpenLotteryPrizeRecord>() {
        public OpenLotteryPrizeRecord[] newArray(int size) {
            return newArrayOf(size);
        }

        public OpenLotteryPrizeRecord createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        // Starts from the no-argument constructor, so strings are empty rather than null before
        // readFrom sets each field.
        public OpenLotteryPrizeRecord fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            OpenLotteryPrizeRecord openLotteryPrizeRecord = new OpenLotteryPrizeRecord();
            openLotteryPrizeRecord.readFrom(jceInputStream);
            return openLotteryPrizeRecord;
        }

        public OpenLotteryPrizeRecord[] newArrayOf(int size) {
            return new OpenLotteryPrizeRecord[size];
        }
    };
}
