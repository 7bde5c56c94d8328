/*
 * Holds six numeric values about one anchor uid: four longs and two ints. writeTo emits them at
 * tags 0 to 5 in declaration order, readFrom reads them back at the same tags, and the Parcelable
 * methods wrap that encoding in one byte array. This type is the tag 2 field of
 * GetRoomLevelPageRsp, so a change to its tags also changes what that response carries.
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

public class RoomLevelPageInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<RoomLevelPageInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // Reads the single byte array stored by writeToParcel into a new JceInputStream and fills
        // a fresh instance with readFrom; the bytes must come from writeToParcel of this same
        // class.
        public RoomLevelPageInfo decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RoomLevelPageInfo roomLevelPageInfo = new RoomLevelPageInfo();
            roomLevelPageInfo.readFrom(jceInputStream);
            return roomLevelPageInfo;
        }

        public RoomLevelPageInfo[] newTypedArray(int i) {
            return new RoomLevelPageInfo[i];
        }
    };
    /**
     * All six fields are primitives, so a default instance holds zeros and, unlike the nullable
     * fields in the other structs here, nothing is ever skipped when encoding.
     */
    public long lAnchorUid = 0;
    public long lExp = 0;
    public int iLevel = 0;
    public long lCurrentLevelExpLimit = 0;
    public long lNextLevelExpLimit = 0;
    public int iMaxLevel = 0;

    /**
     * Passing each field's own default through its setter leaves every value at zero.
     */
    public RoomLevelPageInfo() {
        setLAnchorUid(this.lAnchorUid);
        setLExp(this.lExp);
        setILevel(this.iLevel);
        setLCurrentLevelExpLimit(this.lCurrentLevelExpLimit);
        setLNextLevelExpLimit(this.lNextLevelExpLimit);
        setIMaxLevel(this.iMaxLevel);
    }

    /**
     * Values are stored as given, with no check that the numbers relate to each other in any way.
     */
    public RoomLevelPageInfo(long lAnchorUid, long lExp, int iLevel, long lCurrentLevelExpLimit, long lNextLevelExpLimit, int iMaxLevel) {
        setLAnchorUid(lAnchorUid);
        setLExp(lExp);
        setILevel(iLevel);
        setLCurrentLevelExpLimit(lCurrentLevelExpLimit);
        setLNextLevelExpLimit(lNextLevelExpLimit);
        setIMaxLevel(iMaxLevel);
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLExp() {
        return this.lExp;
    }

    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public long getLCurrentLevelExpLimit() {
        return this.lCurrentLevelExpLimit;
    }

    public void setLCurrentLevelExpLimit(long lCurrentLevelExpLimit) {
        this.lCurrentLevelExpLimit = lCurrentLevelExpLimit;
    }

    public long getLNextLevelExpLimit() {
        return this.lNextLevelExpLimit;
    }

    public void setLNextLevelExpLimit(long lNextLevelExpLimit) {
        this.lNextLevelExpLimit = lNextLevelExpLimit;
    }

    public int getIMaxLevel() {
        return this.iMaxLevel;
    }

    public void setIMaxLevel(int iMaxLevel) {
        this.iMaxLevel = iMaxLevel;
    }

    /**
     * Requires the exact same class, then compares all six fields; any field added must also be
     * compared here, hashed in hashCode, and written and read at a new tag.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoomLevelPageInfo roomLevelPageInfo = (RoomLevelPageInfo) obj;
        if (!JceUtil.a(this.lAnchorUid, roomLevelPageInfo.lAnchorUid) || !JceUtil.a(this.lExp, roomLevelPageInfo.lExp) || !JceUtil.a(this.iLevel, roomLevelPageInfo.iLevel) || !JceUtil.a(this.lCurrentLevelExpLimit, roomLevelPageInfo.lCurrentLevelExpLimit) || !JceUtil.a(this.lNextLevelExpLimit, roomLevelPageInfo.lNextLevelExpLimit) || !JceUtil.a(this.iMaxLevel, roomLevelPageInfo.iMaxLevel)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode folds the six per-field hashes in order as 31 times the running result plus
     * the next element, starting from 1, so field order affects the result.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lAnchorUid), JceUtil.a(this.lExp), JceUtil.a(this.iLevel), JceUtil.a(this.lCurrentLevelExpLimit), JceUtil.a(this.lNextLevelExpLimit), JceUtil.a(this.iMaxLevel)});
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
     * Every field is written unconditionally, tags 0 through 5 in the same order readFrom uses.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lAnchorUid, 0);
        jceOutputStream.a(this.lExp, 1);
        jceOutputStream.a(this.iLevel, 2);
        jceOutputStream.a(this.lCurrentLevelExpLimit, 3);
        jceOutputStream.a(this.lNextLevelExpLimit, 4);
        jceOutputStream.a(this.iMaxLevel, 5);
    }

    /**
     * Each read passes the field's current value alongside its tag; on a fresh instance from
     * CREATOR those values are all zero.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 0, false));
        setLExp(jceInputStream.a(this.lExp, 1, false));
        setILevel(jceInputStream.a(this.iLevel, 2, false));
        setLCurrentLevelExpLimit(jceInputStream.a(this.lCurrentLevelExpLimit, 3, false));
        setLNextLevelExpLimit(jceInputStream.a(this.lNextLevelExpLimit, 4, false));
        setIMaxLevel(jceInputStream.a(this.iMaxLevel, 5, false));
    }

    /**
     * Lists the fields in the same order as writeTo, each labelled by its field name.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.lExp, "lExp");
        jceDisplayer.a(this.iLevel, "iLevel");
        jceDisplayer.a(this.lCurrentLevelExpLimit, "lCurrentLevelExpLimit");
        jceDisplayer.a(this.lNextLevelExpLimit, "lNextLevelExpLimit");
        jceDisplayer.a(this.iMaxLevel, "iMaxLevel");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the parcel receives only the encoded bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.RoomLevelPageInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.RoomLevelPageInfo";
    }
}
