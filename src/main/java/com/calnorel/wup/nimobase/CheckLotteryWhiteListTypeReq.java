/*
 * Pairs a UserId object with a list of Integers and passes both to the streams under numbers 0 and
 * 1, leaving out whichever is null on write. readFrom relies on two static template objects,
 * created on the first read and then shared by every instance, which it passes into the stream
 * calls; their results are cast back to the field types. The Parcel path wraps the writeTo bytes
 * in one byte array and rebuilds a fresh instance through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CheckLotteryWhiteListTypeReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default, so a default instance writes neither field.
     */
    public UserId tUserId = null;
    public ArrayList<Integer> vCheckType = null;

    // 构造函数
    public CheckLotteryWhiteListTypeReq() {
        // Both setters receive null here, so the no-argument constructor leaves both fields null.
        setTUserId(tUserId);
        setVCheckType(vCheckType);
    }
    /**
     * Stores the given list by reference, so later changes made by the caller show through this
     * object.
     */
    public CheckLotteryWhiteListTypeReq(UserId tUserId, ArrayList<Integer> vCheckType) {
        setTUserId(tUserId);
        setVCheckType(vCheckType);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public ArrayList<Integer> getVCheckType() {
        return vCheckType;
    }

    public void setVCheckType(ArrayList<Integer> vCheckType) {
        this.vCheckType = vCheckType;
    }

    public String className() {
        return "Nimo.CheckLotteryWhiteListTypeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeReq";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckLotteryWhiteListTypeReq needCompareObj = (CheckLotteryWhiteListTypeReq) o;
        // Both fields are compared through the helper, and && skips the list when the user ids
        // differ.
        return JceUtil.a(tUserId, needCompareObj.tUserId) &&
            JceUtil.a(vCheckType, needCompareObj.vCheckType);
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
        // Null fields are skipped, so only the fields that are set reach the stream.
        if (tUserId != null) {
            jceOutputStream.a(tUserId, 0);
        }
        if (vCheckType != null) {
            jceOutputStream.a(vCheckType, 1);
        }
    }
    /**
     * These are static, so one object of each serves every read across the class; readFrom creates
     * them lazily.
     */
    static UserId cache_tUserId;
    static ArrayList<Integer> cache_vCheckType;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built only on the first read, and later reads reuse the same object.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        if (cache_vCheckType == null) {
            cache_vCheckType = new ArrayList<Integer>();
            // Generic types are erased at runtime, so this single 0 is the only runtime sign of
            // the list's element type.
            cache_vCheckType.add(0);
        }
        // Unchecked cast; the returned object is stored in the field directly.
        setVCheckType((ArrayList<Integer>) jceInputStream.a(cache_vCheckType, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayerDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayerDisplayer.a(tUserId, "tUserId");
        jceDisplayerDisplayer.a(vCheckType, "vCheckType");
    }

    @Override
    public int hashCode() {
        int[] hashArray = new int[]{
            JceUtil.a(tUserId),
            JceUtil.a(vCheckType)
        };
        // The two slots fold as 31*(31+h0)+h1, so slot values 2 and 3 give 31*33+3 = 1026.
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

    public static final Parcelable.Creator<CheckLotteryWhiteListTypeReq> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }


        @Override
        public Object[] newArray(int size) {
            // Returns a typed CheckLotteryWhiteListTypeReq array rather than a plain Object array.
            return newTypedArray(size);
        }


        public CheckLotteryWhiteListTypeReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            CheckLotteryWhiteListTypeReq checkLotteryWhiteListTypeReq = new CheckLotteryWhiteListTypeReq();
            // The fresh instance has both fields null before readFrom runs.
            checkLotteryWhiteListTypeReq.readFrom(is);
            return (CheckLotteryWhiteListTypeReq) checkLotteryWhiteListTypeReq;
        }


        public CheckLotteryWhiteListTypeReq[] newTypedArray(int size) {
            return new CheckLotteryWhiteListTypeReq[size];
        }


    };
}
