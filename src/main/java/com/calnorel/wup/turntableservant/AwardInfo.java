/*
 * Holds four int fields for a turntable award and moves them between a JceStruct stream and an
 * Android Parcel. writeToParcel runs writeTo into a fresh JceOutputStream and stores the bytes as
 * one byte array. CREATOR reads that array back into a new instance through readFrom. Because both
 * directions go through writeTo and readFrom, the numbers 0 to 3 paired with each field must match
 * in the two methods, or a parcel round trip puts values into the wrong fields. equals, hashCode
 * and display each cover all four fields, and all of them need updating when a field is added.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 转盘奖品信息
public class AwardInfo extends JceStruct implements Parcelable, Cloneable
{
    public int iAwardType;

    public int iAwardNum;

    public int iAwardTotalNum;

    public int iItemId;

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, where the whole struct arrives
     * as a single byte array rather than as separate parcel fields.
     */
    static final public Creator<AwardInfo> CREATOR = new Creator() {
        public AwardInfo[] newArray(int i) {
            return new AwardInfo[i];
        }

        @Override
        public AwardInfo createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            AwardInfo value = new AwardInfo();
            value.readFrom(jceInputStream);
            return value;
        }
    };

    /**
     * All four fields start at 0 and are then passed through their setters unchanged.
     */
    public AwardInfo() {
        this.iAwardType = 0;

        this.iAwardNum = 0;

        this.iAwardTotalNum = 0;

        this.iItemId = 0;

        setIAwardType(this.iAwardType);
        setIAwardNum(this.iAwardNum);
        setIAwardTotalNum(this.iAwardTotalNum);
        setIItemId(this.iItemId);
    }

    public AwardInfo(int iAwardType, int iAwardNum, int iAwardTotalNum, int iItemId) {
        setIAwardType(iAwardType);
        setIAwardNum(iAwardNum);
        setIAwardTotalNum(iAwardTotalNum);
        setIItemId(iItemId);
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public int getIAwardTotalNum() {
        return this.iAwardTotalNum;
    }

    public void setIAwardTotalNum(int iAwardTotalNum) {
        this.iAwardTotalNum = iAwardTotalNum;
    }

    public int getIItemId() {
        return this.iItemId;
    }

    public void setIItemId(int iItemId) {
        this.iItemId = iItemId;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals an AwardInfo even
     * when every field matches.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        AwardInfo other = (AwardInfo) obj;
        return (JceUtil.a(this.iAwardType, other.iAwardType) && JceUtil.a(this.iAwardNum, other.iAwardNum) && JceUtil.a(this.iAwardTotalNum, other.iAwardTotalNum))
                && (JceUtil.a(this.iItemId, other.iItemId));
    }

    /**
     * Builds one int per field with JceUtil and combines them with Arrays.hashCode, so the order
     * here fixes the hash; it covers the same four fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iAwardType), JceUtil.a(this.iAwardNum), JceUtil.a(this.iAwardTotalNum), JceUtil.a(this.iItemId)});
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException,
     * because the exception is caught and dropped.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iAwardType, 0);

        jceOutputStream.a(this.iAwardNum, 1);

        jceOutputStream.a(this.iAwardTotalNum, 2);

        jceOutputStream.a(this.iItemId, 3);
    }

    /**
     * Each field is read with the same number writeTo used for it (iAwardType 0 through iItemId
     * 3), and each call passes the field's current value as the first argument.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIAwardType(jceInputStream.a(this.iAwardType, 0, false));
        setIAwardNum(jceInputStream.a(this.iAwardNum, 1, false));
        setIAwardTotalNum(jceInputStream.a(this.iAwardTotalNum, 2, false));
        setIItemId(jceInputStream.a(this.iItemId, 3, false));
    }

    public void display(StringBuilder stringBuilder, int pad) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, pad);
        jceDisplayer.a(this.iAwardType, "iAwardType");
        jceDisplayer.a(this.iAwardNum, "iAwardNum");
        jceDisplayer.a(this.iAwardTotalNum, "iAwardTotalNum");
        jceDisplayer.a(this.iItemId, "iItemId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    public String className() {
        return "Nimo.AwardInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.AwardInfo";
    }
}
