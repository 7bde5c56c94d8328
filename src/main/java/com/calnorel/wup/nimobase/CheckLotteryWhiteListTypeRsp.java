/*
 * Pairs an int with an Integer-to-Boolean map and passes them to the streams under numbers 0 and
 * 1, always writing the int and writing the map only when it is non-null. Reading goes through a
 * static template map that is created on the first readFrom and shared by all instances
 * afterwards; the stream call's result is cast back to the map type. writeToParcel and CREATOR
 * wrap the writeTo bytes in one Parcel byte array, so Parcel transport goes through the same two
 * methods.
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
import java.util.HashMap;
import java.util.Map;

public class CheckLotteryWhiteListTypeRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    /**
     * Null by default, in which case writeTo passes only the int.
     */
    public Map<Integer, Boolean> mWhiteListResult = null;

    // 构造函数
    public CheckLotteryWhiteListTypeRsp() {
        setICode(iCode);
        setMWhiteListResult(mWhiteListResult);
    }
    /**
     * Keeps the caller's map by reference rather than copying it.
     */
    public CheckLotteryWhiteListTypeRsp(int iCode, Map<Integer, Boolean> mWhiteListResult) {
        setICode(iCode);
        setMWhiteListResult(mWhiteListResult);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public Map<Integer, Boolean> getMWhiteListResult() {
        return mWhiteListResult;
    }

    public void setMWhiteListResult(Map<Integer, Boolean> mWhiteListResult) {
        this.mWhiteListResult = mWhiteListResult;
    }

    public String className() {
        return "Nimo.CheckLotteryWhiteListTypeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeRsp";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckLotteryWhiteListTypeRsp needCompareObj = (CheckLotteryWhiteListTypeRsp) o;
        // The int is compared first, then the map; && skips the map when the ints differ.
        return JceUtil.a(iCode, needCompareObj.iCode) &&
            JceUtil.a(mWhiteListResult, needCompareObj.mWhiteListResult);
    }


    @Override
    public Object clone() {
        Object cloneObj = null;
        try {
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloneObj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Always written, since an int has no null case.
        jceOutputStream.a(iCode, 0);
        if (mWhiteListResult != null) {
            jceOutputStream.a(mWhiteListResult, 1);
        }
    }
    /**
     * Static and shared by every instance; only readFrom creates and uses it.
     */
    static Map<Integer, Boolean> cache_mWhiteListResult;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(iCode, 0, false));
        if (cache_mWhiteListResult == null) {
            cache_mWhiteListResult = new HashMap<Integer, Boolean>();
            // Holds a single 0 -> false entry. Because generics are erased, this entry is the only
            // runtime sign of the key and value types.
            cache_mWhiteListResult.put(0, false);
        }
        // Unchecked cast of the stream's result straight into the field.
        setMWhiteListResult((Map<Integer, Boolean>) jceInputStream.a(cache_mWhiteListResult, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayerDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayerDisplayer.a(iCode, "iCode");
        jceDisplayerDisplayer.a(mWhiteListResult, "mWhiteListResult");
    }

    @Override
    public int hashCode() {
        int[] hashArray = new int[]{
            JceUtil.a(iCode),
            JceUtil.a(mWhiteListResult)
        };
        // The two slots fold as 31*(31+h0)+h1, so slot values 0 and 1 give 31*31+1 = 962.
        return Arrays.hashCode(hashArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.b();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<CheckLotteryWhiteListTypeRsp> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }


        @Override
        public Object[] newArray(int size) {
            // Returns a typed CheckLotteryWhiteListTypeRsp array rather than a plain Object array.
            return newTypedArray(size);
        }


        public CheckLotteryWhiteListTypeRsp fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            CheckLotteryWhiteListTypeRsp checkLotteryWhiteListTypeRsp = new CheckLotteryWhiteListTypeRsp();
            checkLotteryWhiteListTypeRsp.readFrom(is);
            // The fresh instance starts with 0 and null before readFrom fills it.
            return (CheckLotteryWhiteListTypeRsp) checkLotteryWhiteListTypeRsp;
        }


        public CheckLotteryWhiteListTypeRsp[] newTypedArray(int size) {
            return new CheckLotteryWhiteListTypeRsp[size];
        }


    };
}
