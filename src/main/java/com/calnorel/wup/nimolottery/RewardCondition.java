/*
 * Holds one reward condition (two int values, two long values and a gift name) and moves it
 * between memory, a Jce stream and an Android Parcel. writeTo and readFrom pair each field with a
 * fixed number from 0 to 4. The Parcel path wraps those two methods: writeToParcel stores the
 * stream output as one byte array, and CREATOR fills a default instance from it with readFrom.
 * equals, hashCode and display walk the same five fields, so a new field has to be added to each
 * of them.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RewardCondition extends JceStruct implements Parcelable, Cloneable {
    public String className() {
        return "NimoLottery.RewardCondition";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.RewardCondition";
    }

    /**
     * Fields get their defaults first and then pass through the setters, so each setter also runs
     * for default instances, including the one CREATOR builds before reading.
     */
    public RewardCondition() {
        this.limitType = 0;
        this.limitId = 0;
        this.limitNum = 0;
        this.curNum = 0;
        this.giftName = "";
        setLimitType(this.limitType);
        setLimitId(this.limitId);
        setLimitNum(this.limitNum);
        setCurNum(this.curNum);
        setGiftName(this.giftName);
    }

    /**
     * Starts from the same defaults as the no-argument constructor. A null giftName is stored as
     * given, and writeTo later leaves it out.
     */
    public RewardCondition(int limitType, int limitId, long limitNum, long curNum, String giftName) {
        this.limitType = 0;
        this.limitId = 0;
        this.limitNum = 0;
        this.curNum = 0;
        this.giftName = "";
        setLimitType(limitType);
        setLimitId(limitId);
        setLimitNum(limitNum);
        setCurNum(curNum);
        setGiftName(giftName);
    }

    public int getLimitType() {
        return this.limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getLimitId() {
        return this.limitId;
    }

    public void setLimitId(int limitId) {
        this.limitId = limitId;
    }

    public long getLimitNum() {
        return this.limitNum;
    }

    public void setLimitNum(long limitNum) {
        this.limitNum = limitNum;
    }

    public long getCurNum() {
        return this.curNum;
    }

    public void setCurNum(long curNum) {
        this.curNum = curNum;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain RewardCondition.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RewardCondition rewardCondition = (RewardCondition) obj;
        if (JceUtil.a(this.limitType, rewardCondition.limitType) && JceUtil.a(this.limitId, rewardCondition.limitId) && JceUtil.a(this.limitNum, rewardCondition.limitNum) && JceUtil.a(this.curNum, rewardCondition.curNum) && JceUtil.a(this.giftName, rewardCondition.giftName)) {
            return true;
        }
        return false;
    }

    /**
     * Builds one int per field, in the same field order that equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.limitType), JceUtil.a(this.limitId), JceUtil.a(this.limitNum), JceUtil.a(this.curNum), JceUtil.a(this.giftName)});
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    /**
     * The numbers 0 to 4 must stay paired with the same fields in readFrom, because that pairing
     * is how readFrom finds each field again.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.limitType, 0);
        jceOutputStream.a(this.limitId, 1);
        jceOutputStream.a(this.limitNum, 2);
        jceOutputStream.a(this.curNum, 3);
        // For a null giftName, nothing with number 4 is written.
        if (this.giftName != null) {
            jceOutputStream.c(this.giftName, 4);
        }
    }

    /**
     * Each numeric read passes the field's current value with its number. On an instance built by
     * CREATOR, that value is the constructor default of 0. The string read at 4 gets no such
     * value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLimitType(jceInputStream.a(this.limitType, 0, false));
        setLimitId(jceInputStream.a(this.limitId, 1, false));
        setLimitNum(jceInputStream.a(this.limitNum, 2, false));
        setCurNum(jceInputStream.a(this.curNum, 3, false));
        setGiftName(jceInputStream.a(4, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.limitType, "limitType");
        jceDisplayer.a(this.limitId, "limitId");
        jceDisplayer.a(this.limitNum, "limitNum");
        jceDisplayer.a(this.curNum, "curNum");
        jceDisplayer.a(this.giftName, "giftName");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The whole struct goes into the parcel as one byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<RewardCondition> CREATOR = new Creator() {
        // Reverses writeToParcel: it reads the byte array, loads it into a new input stream, and
        // fills a default-constructed instance through readFrom.
        public RewardCondition fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RewardCondition rewardCondition = new RewardCondition();
            rewardCondition.readFrom(jceInputStream);
            return rewardCondition;
        }

        public RewardCondition[] createArray(int size) {
            return new RewardCondition[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
    public long curNum;
    public String giftName;
    public int limitId;
    public long limitNum;
    public int limitType;
}
