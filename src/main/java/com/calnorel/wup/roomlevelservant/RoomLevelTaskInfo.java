/*
 * Holds one int and two longs that GetRoomLevelPageRsp stores as the values of its Integer-keyed
 * map. writeTo and readFrom use tags 0 to 2 for them, and the Parcelable methods carry that
 * encoding as one byte array; equals, hashCode and display cover the same three fields.
 */
package com.calnorel.wup.roomlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomLevelTaskInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<RoomLevelTaskInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // Expects exactly one byte array in the parcel, as written by writeToParcel, and decodes
        // it into a new instance.
        public RoomLevelTaskInfo decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RoomLevelTaskInfo roomLevelTaskInfo = new RoomLevelTaskInfo();
            roomLevelTaskInfo.readFrom(jceInputStream);
            return roomLevelTaskInfo;
        }

        public RoomLevelTaskInfo[] newTypedArray(int i) {
            return new RoomLevelTaskInfo[i];
        }
    };
    /**
     * Primitive fields default to zero, so a default instance, like the one seeding the response's
     * map template, holds three zeros.
     */
    public int iExpRate = 0;
    public long lGetNum = 0;
    public long lLimitNum = 0;

    /**
     * Re-applying each default through its setter leaves all three fields at zero.
     */
    public RoomLevelTaskInfo() {
        setIExpRate(this.iExpRate);
        setLGetNum(this.lGetNum);
        setLLimitNum(this.lLimitNum);
    }

    /**
     * Stores the values as given without comparing lGetNum against lLimitNum.
     */
    public RoomLevelTaskInfo(int iExpRate, long lGetNum, long lLimitNum) {
        setIExpRate(iExpRate);
        setLGetNum(lGetNum);
        setLLimitNum(lLimitNum);
    }

    public int getIExpRate() {
        return this.iExpRate;
    }

    public void setIExpRate(int iExpRate) {
        this.iExpRate = iExpRate;
    }

    public long getLGetNum() {
        return this.lGetNum;
    }

    public void setLGetNum(long lGetNum) {
        this.lGetNum = lGetNum;
    }

    public long getLLimitNum() {
        return this.lLimitNum;
    }

    public void setLLimitNum(long lLimitNum) {
        this.lLimitNum = lLimitNum;
    }

    /**
     * Exact class match first, then the three fields in turn; keep it in step with hashCode when
     * fields change.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoomLevelTaskInfo roomLevelTaskInfo = (RoomLevelTaskInfo) obj;
        if (!JceUtil.a(this.iExpRate, roomLevelTaskInfo.iExpRate) || !JceUtil.a(this.lGetNum, roomLevelTaskInfo.lGetNum) || !JceUtil.a(this.lLimitNum, roomLevelTaskInfo.lLimitNum)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode starts at 1 and for each element multiplies by 31 and adds it, so swapping
     * field order changes the hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iExpRate), JceUtil.a(this.lGetNum), JceUtil.a(this.lLimitNum)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * All three fields are written every time, at tags 0, 1 and 2, matching readFrom.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iExpRate, 0);
        jceOutputStream.a(this.lGetNum, 1);
        jceOutputStream.a(this.lLimitNum, 2);
    }

    /**
     * Reads tags 0 to 2, passing each field's current value with its tag.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIExpRate(jceInputStream.a(this.iExpRate, 0, false));
        setLGetNum(jceInputStream.a(this.lGetNum, 1, false));
        setLLimitNum(jceInputStream.a(this.lLimitNum, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iExpRate, "iExpRate");
        jceDisplayer.a(this.lGetNum, "lGetNum");
        jceDisplayer.a(this.lLimitNum, "lLimitNum");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are unused; the whole encoded struct goes in as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.RoomLevelTaskInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.RoomLevelTaskInfo";
    }
}
