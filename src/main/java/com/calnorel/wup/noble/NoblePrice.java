/*
 * Holds ten numeric fields, six long and four int, and converts them to and from a tagged JCE
 * encoding. writeTo passes every field to the stream under tags 0 through 9 in declaration order,
 * and readFrom reads them back by the same tags. equals, hashCode and display walk the same ten
 * fields in the same order. The Parcelable path wraps the encoded bytes in a single Parcel byte
 * array, so parcelling uses exactly the layout that writeTo defines.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NoblePrice extends JceStruct implements Parcelable, Cloneable {
    /**
     * The only int among the first five fields: tag 0 is int, tags 1 to 4 are long, 5 and 6 are
     * int, 7 is long, 8 is int and 9 is long.
     */
    public int iNobleLevel = 0;
    public long lJoinPrice = 0;
    public long lRenewPrice = 0;
    public long lJoinR = 0;
    public long lRenewR = 0;
    /**
     * The two int fields here, at tags 5 and 6, sit between the long fields at tags 4 and 7; their
     * declared type decides which stream overload writeTo and readFrom use for them.
     */
    public int iJoinCoupon = 0;
    public int iRenewCoupon = 0;
    public long lCouponValue = 0;
    public int iAnchorReward = 0;
    public long lCouponThreshold = 0;
    /**
     * Android's Parcel entry point; both overrides delegate to the helper methods below.
     */
    public static final Parcelable.Creator<NoblePrice> CREATOR = new Parcelable.Creator<NoblePrice>() {
        @Override // android.os.Parcelable.Creator
        public NoblePrice createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NoblePrice[] newArray(int size) {
            return allocArray(size);
        }

        public NoblePrice fromParcel(Parcel parcel) {
            // Takes back the single array written by writeToParcel; the Parcel holds no separate
            // per-field values.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            // readFrom then fills this default instance, assigning all ten fields through their
            // setters.
            NoblePrice noblePrice = new NoblePrice();
            noblePrice.readFrom(jceInputStream);
            return noblePrice;
        }

        public NoblePrice[] allocArray(int size) {
            return new NoblePrice[size];
        }
    };

    /**
     * Each setter gets the field's own initializer, or the literal 0 for the level, so all ten
     * fields start at zero.
     */
    public NoblePrice() {
        setINobleLevel(0);
        setLJoinPrice(this.lJoinPrice);
        setLRenewPrice(this.lRenewPrice);
        setLJoinR(this.lJoinR);
        setLRenewR(this.lRenewR);
        setIJoinCoupon(this.iJoinCoupon);
        setIRenewCoupon(this.iRenewCoupon);
        setLCouponValue(this.lCouponValue);
        setIAnchorReward(this.iAnchorReward);
        setLCouponThreshold(this.lCouponThreshold);
    }

    /**
     * The ten positional parameters mix types unevenly: int, four longs, two ints, long, int,
     * long. An int value passed into a long slot widens without any error, so a shifted argument
     * list, such as a coupon count landing in lRenewR, still compiles.
     */
    public NoblePrice(int iNobleLevel, long lJoinPrice, long lRenewPrice, long lJoinR, long lRenewR, int iJoinCoupon, int iRenewCoupon, long lCouponValue, int iAnchorReward, long lCouponThreshold) {
        setINobleLevel(iNobleLevel);
        setLJoinPrice(lJoinPrice);
        setLRenewPrice(lRenewPrice);
        setLJoinR(lJoinR);
        setLRenewR(lRenewR);
        setIJoinCoupon(iJoinCoupon);
        setIRenewCoupon(iRenewCoupon);
        setLCouponValue(lCouponValue);
        setIAnchorReward(iAnchorReward);
        setLCouponThreshold(lCouponThreshold);
    }

    public int getINobleLevel() {
        return this.iNobleLevel;
    }

    public void setINobleLevel(int iNobleLevel) {
        this.iNobleLevel = iNobleLevel;
    }

    public long getLJoinPrice() {
        return this.lJoinPrice;
    }

    public void setLJoinPrice(long lJoinPrice) {
        this.lJoinPrice = lJoinPrice;
    }

    public long getLRenewPrice() {
        return this.lRenewPrice;
    }

    public void setLRenewPrice(long lRenewPrice) {
        this.lRenewPrice = lRenewPrice;
    }

    public long getLJoinR() {
        return this.lJoinR;
    }

    public void setLJoinR(long lJoinR) {
        this.lJoinR = lJoinR;
    }

    public long getLRenewR() {
        return this.lRenewR;
    }

    public void setLRenewR(long lRenewR) {
        this.lRenewR = lRenewR;
    }

    public int getIJoinCoupon() {
        return this.iJoinCoupon;
    }

    public void setIJoinCoupon(int iJoinCoupon) {
        this.iJoinCoupon = iJoinCoupon;
    }

    public int getIRenewCoupon() {
        return this.iRenewCoupon;
    }

    public void setIRenewCoupon(int iRenewCoupon) {
        this.iRenewCoupon = iRenewCoupon;
    }

    public long getLCouponValue() {
        return this.lCouponValue;
    }

    public void setLCouponValue(long lCouponValue) {
        this.lCouponValue = lCouponValue;
    }

    public int getIAnchorReward() {
        return this.iAnchorReward;
    }

    public void setIAnchorReward(int iAnchorReward) {
        this.iAnchorReward = iAnchorReward;
    }

    public long getLCouponThreshold() {
        return this.lCouponThreshold;
    }

    public void setLCouponThreshold(long lCouponThreshold) {
        this.lCouponThreshold = lCouponThreshold;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NoblePrice noblePrice = (NoblePrice) obj;
        return JceUtil.a(this.iNobleLevel, noblePrice.iNobleLevel) && JceUtil.a(this.lJoinPrice, noblePrice.lJoinPrice) && JceUtil.a(this.lRenewPrice, noblePrice.lRenewPrice) && JceUtil.a(this.lJoinR, noblePrice.lJoinR) && JceUtil.a(this.lRenewR, noblePrice.lRenewR) && JceUtil.a(this.iJoinCoupon, noblePrice.iJoinCoupon) && JceUtil.a(this.iRenewCoupon, noblePrice.iRenewCoupon) && JceUtil.a(this.lCouponValue, noblePrice.lCouponValue) && JceUtil.a(this.iAnchorReward, noblePrice.iAnchorReward) && JceUtil.a(this.lCouponThreshold, noblePrice.lCouponThreshold);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iNobleLevel), JceUtil.a(this.lJoinPrice), JceUtil.a(this.lRenewPrice), JceUtil.a(this.lJoinR), JceUtil.a(this.lRenewR), JceUtil.a(this.iJoinCoupon), JceUtil.a(this.iRenewCoupon), JceUtil.a(this.lCouponValue), JceUtil.a(this.iAnchorReward), JceUtil.a(this.lCouponThreshold)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (NoblePrice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iNobleLevel, 0);
        jceOutputStream.a(this.lJoinPrice, 1);
        jceOutputStream.a(this.lRenewPrice, 2);
        jceOutputStream.a(this.lJoinR, 3);
        jceOutputStream.a(this.lRenewR, 4);
        jceOutputStream.a(this.iJoinCoupon, 5);
        jceOutputStream.a(this.iRenewCoupon, 6);
        jceOutputStream.a(this.lCouponValue, 7);
        jceOutputStream.a(this.iAnchorReward, 8);
        jceOutputStream.a(this.lCouponThreshold, 9);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setINobleLevel(jceInputStream.a(this.iNobleLevel, 0, false));
        setLJoinPrice(jceInputStream.a(this.lJoinPrice, 1, false));
        setLRenewPrice(jceInputStream.a(this.lRenewPrice, 2, false));
        setLJoinR(jceInputStream.a(this.lJoinR, 3, false));
        setLRenewR(jceInputStream.a(this.lRenewR, 4, false));
        setIJoinCoupon(jceInputStream.a(this.iJoinCoupon, 5, false));
        setIRenewCoupon(jceInputStream.a(this.iRenewCoupon, 6, false));
        setLCouponValue(jceInputStream.a(this.lCouponValue, 7, false));
        setIAnchorReward(jceInputStream.a(this.iAnchorReward, 8, false));
        setLCouponThreshold(jceInputStream.a(this.lCouponThreshold, 9, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.a(this.lJoinPrice, "lJoinPrice");
        jceDisplayer.a(this.lRenewPrice, "lRenewPrice");
        jceDisplayer.a(this.lJoinR, "lJoinR");
        jceDisplayer.a(this.lRenewR, "lRenewR");
        jceDisplayer.a(this.iJoinCoupon, "iJoinCoupon");
        jceDisplayer.a(this.iRenewCoupon, "iRenewCoupon");
        jceDisplayer.a(this.lCouponValue, "lCouponValue");
        jceDisplayer.a(this.iAnchorReward, "iAnchorReward");
        jceDisplayer.a(this.lCouponThreshold, "lCouponThreshold");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Fixed type name string, separate from the Java class name that fullClassName reports.
     */
    public String className() {
        return "Nimo.NoblePrice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.NoblePrice";
    }
}
