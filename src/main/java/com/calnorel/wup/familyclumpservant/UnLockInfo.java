/*
 * Holds two ints, iUnLockType and iUnLockNum, and converts them between a JCE byte stream and an
 * Android Parcel. writeToParcel serializes through writeTo into a fresh JceOutputStream and stores
 * the bytes as one array. CREATOR reads that array into a new instance through readFrom.
 * RESettingInfo in this package keeps one of these as its tUnLockInfo field and writes it under
 * number 2.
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

public class UnLockInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Pairs with writeToParcel: each parcel holds one byte array, and readFromParcel turns it back
     * into an object.
     */
    public static final Parcelable.Creator<UnLockInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reads the byte array, wraps it in a new JceInputStream and fills a fresh UnLockInfo
        // through readFrom.
        public UnLockInfo readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            UnLockInfo unLockInfo = new UnLockInfo();
            unLockInfo.readFrom(jceInputStream);
            return unLockInfo;
        }

        public UnLockInfo[] createArray(int i) {
            return new UnLockInfo[i];
        }
    };
    public int iUnLockType = 0;
    public int iUnLockNum = 0;

    public String className() {
        return "Nimo.UnLockInfo";
    }

    /**
     * Both fields are already 0 from their initializers, so these calls leave them at 0.
     */
    public UnLockInfo() {
        setIUnLockType(this.iUnLockType);
        setIUnLockNum(this.iUnLockNum);
    }

    public UnLockInfo(int iUnLockType, int iUnLockNum) {
        setIUnLockType(iUnLockType);
        setIUnLockNum(iUnLockNum);
    }

    public int getIUnLockType() {
        return this.iUnLockType;
    }

    public void setIUnLockType(int iUnLockType) {
        this.iUnLockType = iUnLockType;
    }

    public int getIUnLockNum() {
        return this.iUnLockNum;
    }

    public void setIUnLockNum(int iUnLockNum) {
        this.iUnLockNum = iUnLockNum;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UnLockInfo unLockInfo = (UnLockInfo) obj;
        // Returns false at the first JceUtil check that fails, checking iUnLockType before
        // iUnLockNum.
        if (!JceUtil.a(this.iUnLockType, unLockInfo.iUnLockType) || !JceUtil.a(this.iUnLockNum, unLockInfo.iUnLockNum)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode gives (31 + h0) * 31 + h1. For example, values 2 and 3 give 33 * 31 + 3
        // = 1026.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iUnLockType), JceUtil.a(this.iUnLockNum)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Both fields are primitives, so the shallow copy from Object.clone shares no state
            // with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both ints are passed on every call, with no null checks, under numbers 0 and 1.
        jceOutputStream.a(this.iUnLockType, 0);
        jceOutputStream.a(this.iUnLockNum, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads numbers 0 and 1 in the same order as writeTo, passing the current field value
        // first and false last.
        setIUnLockType(jceInputStream.a(this.iUnLockType, 0, false));
        setIUnLockNum(jceInputStream.a(this.iUnLockNum, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends both fields, each with its name, to sb through a JceDisplayer built over sb and
        // i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iUnLockType, "iUnLockType");
        jceDisplayer.a(this.iUnLockNum, "iUnLockNum");
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.UnLockInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is unused; the object is stored as the single byte array produced
        // through writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
