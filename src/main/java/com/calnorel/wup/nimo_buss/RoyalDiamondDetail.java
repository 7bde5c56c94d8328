/*
 * Holds three long values, amount, expireTime and timeDifference, and converts them to and from
 * JCE streams and Android Parcels. All three are written unconditionally at tags 0, 1 and 2, and
 * readFrom reads them back from the same tags in the same order. writeToParcel wraps that encoding
 * as one byte array, which CREATOR unwraps into a new default instance. RoyalDiamondDetailRsp
 * keeps a list of these objects.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoyalDiamondDetail extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<RoyalDiamondDetail> CREATOR = new Creator<RoyalDiamondDetail>() {
        public RoyalDiamondDetail[] newArray(int size) {
            return new RoyalDiamondDetail[size];
        }

        public RoyalDiamondDetail createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            RoyalDiamondDetail vRect = new RoyalDiamondDetail();
            vRect.readFrom(jceInputStream);
            return vRect;
        }
    };
    /**
     * All three fields default to 0. Neither the setters nor the constructor check range or sign,
     * so any long, including a negative one, is stored as given.
     */
    public long amount = 0;
    public long expireTime = 0;
    public long timeDifference = 0;

    /**
     * The argument order matches tags 0, 1 and 2 in writeTo and readFrom.
     */
    public RoyalDiamondDetail(long amount, long expireTime, long timeDifference) {
        setAmount(amount);
        setExpireTime(expireTime);
        setTimeDifference(timeDifference);
    }

    public RoyalDiamondDetail() {
        setAmount(this.amount);
        setExpireTime(this.expireTime);
        setTimeDifference(this.timeDifference);
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getTimeDifference() {
        return this.timeDifference;
    }

    public void setTimeDifference(long timeDifference) {
        this.timeDifference = timeDifference;
    }

    /**
     * Only the exact same class can compare equal, and all three JceUtil.a results must be true.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoyalDiamondDetail other = (RoyalDiamondDetail) o;
        if (JceUtil.a(this.amount, other.amount) && JceUtil.a(this.expireTime, other.expireTime) && JceUtil.a(this.timeDifference, other.timeDifference)) {
            return true;
        }
        return false;
    }

    /**
     * With a, e and t as the per-field values, the result is 31 * (31 * (31 + a) + e) + t = 29791
     * + 961a + 31e + t, so all zeros give 29791.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.amount), JceUtil.a(this.expireTime), JceUtil.a(this.timeDifference)});
    }

    /**
     * A shallow copy is a full copy here because every field is a primitive long.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * No field is skipped, so even a default instance writes all three tags, each holding 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.amount, 0);
        jceOutputStream.a(this.expireTime, 1);
        jceOutputStream.a(this.timeDifference, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as its first argument; on a fresh instance
        // from CREATOR, those are all 0.
        setAmount(jceInputStream.a(this.amount, 0, false));
        setExpireTime(jceInputStream.a(this.expireTime, 1, false));
        setTimeDifference(jceInputStream.a(this.timeDifference, 2, false));
    }

    /**
     * Lists the three values in tag order under their field names.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer vRect = new JceDisplayer(stringBuilder, i);
        vRect.a(this.amount, "amount");
        vRect.a(this.expireTime, "expireTime");
        vRect.a(this.timeDifference, "timeDifference");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the byte array from jceOutputStream.b() is written, and flags plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.RoyalDiamondDetail";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoyalDiamondDetail";
    }
}
