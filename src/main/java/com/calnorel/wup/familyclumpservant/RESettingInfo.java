/*
 * Holds a six-field setting record, made of four ints plus a nested UnLockInfo and FCAwardInfo,
 * and converts it between a JCE byte stream and an Android Parcel. writeToParcel serializes
 * through writeTo into a fresh JceOutputStream and stores the bytes as one array. CREATOR reads
 * that array back into a new instance through readFrom. The fields carry the numbers 0 to 5 in
 * declaration order, and writeTo and readFrom must use the same numbers. Two static objects,
 * cache_tUnLockInfo and cache_tAwardInfo, are shared by every instance and are created on the
 * first readFrom that finds them null.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RESettingInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created by readFrom the first time it is null. It is then passed to every later read of
     * number 4, by any instance.
     */
    static FCAwardInfo cache_tAwardInfo;
    /**
     * Created by readFrom the first time it is null. It is then passed to every later read of
     * number 2, by any instance.
     */
    static UnLockInfo cache_tUnLockInfo;
    public static final Parcelable.Creator<RESettingInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reads the one byte array written by writeToParcel, loads it into a new JceInputStream
        // and fills a fresh instance through readFrom.
        public RESettingInfo readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RESettingInfo rESettingInfo = new RESettingInfo();
            rESettingInfo.readFrom(jceInputStream);
            return rESettingInfo;
        }

        public RESettingInfo[] createArray(int i) {
            return new RESettingInfo[i];
        }
    };
    public int iREType = 0;
    public int iLock = 0;
    public UnLockInfo tUnLockInfo = null;
    public int iWinnerNum = 0;
    public FCAwardInfo tAwardInfo = null;
    public int iAnimationId = 0;

    public String className() {
        return "Nimo.RESettingInfo";
    }

    /**
     * Field initializers have already run, so these calls store the defaults again: every int 0
     * and both nested objects null.
     */
    public RESettingInfo() {
        setIREType(this.iREType);
        setILock(this.iLock);
        setTUnLockInfo(this.tUnLockInfo);
        setIWinnerNum(this.iWinnerNum);
        setTAwardInfo(this.tAwardInfo);
        setIAnimationId(this.iAnimationId);
    }

    public RESettingInfo(int iREType, int iLock, UnLockInfo tUnLockInfo, int iWinnerNum, FCAwardInfo tAwardInfo, int iAnimationId) {
        setIREType(iREType);
        setILock(iLock);
        setTUnLockInfo(tUnLockInfo);
        setIWinnerNum(iWinnerNum);
        setTAwardInfo(tAwardInfo);
        setIAnimationId(iAnimationId);
    }

    public int getIREType() {
        return this.iREType;
    }

    public void setIREType(int iREType) {
        this.iREType = iREType;
    }

    public int getILock() {
        return this.iLock;
    }

    public void setILock(int iLock) {
        this.iLock = iLock;
    }

    public UnLockInfo getTUnLockInfo() {
        return this.tUnLockInfo;
    }

    public void setTUnLockInfo(UnLockInfo tUnLockInfo) {
        this.tUnLockInfo = tUnLockInfo;
    }

    public int getIWinnerNum() {
        return this.iWinnerNum;
    }

    public void setIWinnerNum(int iWinnerNum) {
        this.iWinnerNum = iWinnerNum;
    }

    public FCAwardInfo getTAwardInfo() {
        return this.tAwardInfo;
    }

    public void setTAwardInfo(FCAwardInfo tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
    }

    public int getIAnimationId() {
        return this.iAnimationId;
    }

    public void setIAnimationId(int iAnimationId) {
        this.iAnimationId = iAnimationId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RESettingInfo rESettingInfo = (RESettingInfo) obj;
        // Compares the fields in declaration order and returns false at the first JceUtil check
        // that fails. The nested tUnLockInfo and tAwardInfo are handed to JceUtil like the ints.
        if (!JceUtil.a(this.iREType, rESettingInfo.iREType) || !JceUtil.a(this.iLock, rESettingInfo.iLock) || !JceUtil.a(this.tUnLockInfo, rESettingInfo.tUnLockInfo) || !JceUtil.a(this.iWinnerNum, rESettingInfo.iWinnerNum) || !JceUtil.a(this.tAwardInfo, rESettingInfo.tAwardInfo) || !JceUtil.a(this.iAnimationId, rESettingInfo.iAnimationId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode over six values gives 31^6 plus each field value times 31 raised to the
        // number of fields after it. So iAnimationId is added once and iREType is multiplied by
        // 31^5 = 28629151, with int overflow wrapping silently.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iREType), JceUtil.a(this.iLock), JceUtil.a(this.tUnLockInfo), JceUtil.a(this.iWinnerNum), JceUtil.a(this.tAwardInfo), JceUtil.a(this.iAnimationId)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same UnLockInfo and FCAwardInfo objects
            // with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The four ints are passed on every call. tUnLockInfo (2) and tAwardInfo (4) are passed
        // only when non-null, so a default instance passes only numbers 0, 1, 3 and 5.
        jceOutputStream.a(this.iREType, 0);
        jceOutputStream.a(this.iLock, 1);
        UnLockInfo unLockInfo = this.tUnLockInfo;
        if (unLockInfo != null) {
            jceOutputStream.a(unLockInfo, 2);
        }
        jceOutputStream.a(this.iWinnerNum, 3);
        FCAwardInfo fCAwardInfo = this.tAwardInfo;
        if (fCAwardInfo != null) {
            jceOutputStream.a(fCAwardInfo, 4);
        }
        jceOutputStream.a(this.iAnimationId, 5);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in the order 0 to 5, each with false as the last argument. For the ints,
        // the current field value is passed as the first argument.
        setIREType(jceInputStream.a(this.iREType, 0, false));
        setILock(jceInputStream.a(this.iLock, 1, false));
        if (cache_tUnLockInfo == null) {
            cache_tUnLockInfo = new UnLockInfo();
        }
        // The shared cache object is passed into the read, and the result is cast to UnLockInfo
        // before it is stored. The same pattern applies to FCAwardInfo at number 4.
        setTUnLockInfo((UnLockInfo) jceInputStream.b(cache_tUnLockInfo, 2, false));
        setIWinnerNum(jceInputStream.a(this.iWinnerNum, 3, false));
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new FCAwardInfo();
        }
        setTAwardInfo((FCAwardInfo) jceInputStream.b(cache_tAwardInfo, 4, false));
        setIAnimationId(jceInputStream.a(this.iAnimationId, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends each of the six fields with its name to sb, in declaration order, through a
        // JceDisplayer built over sb and i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iREType, "iREType");
        jceDisplayer.a(this.iLock, "iLock");
        jceDisplayer.a(this.tUnLockInfo, "tUnLockInfo");
        jceDisplayer.a(this.iWinnerNum, "iWinnerNum");
        jceDisplayer.a(this.tAwardInfo, "tAwardInfo");
        jceDisplayer.a(this.iAnimationId, "iAnimationId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.RESettingInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used; the parcel receives one byte array, the form CREATOR's
        // readFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
