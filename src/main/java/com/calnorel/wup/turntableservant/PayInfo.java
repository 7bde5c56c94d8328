/*
 * Holds three ints for a payment: a pay type, an amount per item and a count, encoded by writeTo
 * and decoded by readFrom under the numbers 0, 1 and 2. The Parcelable methods store that encoding
 * as one byte array and rebuild an instance from it through CREATOR.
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

public class PayInfo extends JceStruct implements Parcelable, Cloneable {

    public int iPayType = 0; // 兑换物品的方式
    public int iPayNum = 0; // 兑换物品每个所需要的钻石数量
    /**
     * Defaults to 1 rather than 0, so a PayInfo from the no-argument constructor stands for a
     * count of one.
     */
    public int iPayCount = 1; // 本次购买数量

    /**
     * The setters get the initializers back, leaving type 0, amount 0 and count 1.
     */
    public PayInfo() {
        setIPayType(this.iPayType);
        setIPayNum(this.iPayNum);
        setIPayCount(this.iPayCount);
    }

    public PayInfo(int iPayType, int iPayNum, int iPayCount) {
        setIPayType(iPayType);
        setIPayNum(iPayNum);
        setIPayCount(iPayCount);
    }

    public int getIPayType() {
        return iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public int getIPayNum() {
        return iPayNum;
    }

    public void setIPayNum(int iPayNum) {
        this.iPayNum = iPayNum;
    }

    public int getIPayCount() {
        return iPayCount;
    }

    public void setIPayCount(int iPayCount) {
        this.iPayCount = iPayCount;
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.PayInfo";
    }

    public String className() {
        return "Nimo.PayInfo";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison keeps subclasses from equalling a PayInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PayInfo pif = (PayInfo)o;
        return (
                JceUtil.a(iPayType, pif.iPayType) &&
                        JceUtil.a(iPayNum, pif.iPayNum) &&
                        JceUtil.a(iPayCount, pif.iPayCount)
        );
    }

    @Override
    public int hashCode() {
        int result = 0;
        // For ints a, b and c from the three fields, the result is ((31 + a) * 31 + b) * 31 + c.
        result = Arrays.hashCode(
                new int[] {
                        JceUtil.a(iPayType),
                        JceUtil.a(iPayNum),
                        JceUtil.a(iPayCount)
                });
        return result;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // With only int fields, the shallow copy from Object.clone is fully independent of the
            // original.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore, will not fall here
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All three fields are primitives, so each is always written, with no null checks.
        _os.a(this.iPayType, 0);
        _os.a(this.iPayNum, 1);
        _os.a(this.iPayCount, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is passed the current value, which for an instance built by CREATOR is 0, 0
        // and 1.
        setIPayType((int) _is.a(this.iPayType, 0, false));
        setIPayNum((int) _is.a(this.iPayNum, 1, false));
        setIPayCount((int) _is.a(this.iPayCount, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iPayType, "iPayType");
        _ds.a(this.iPayNum, "iPayNum");
        _ds.a(this.iPayCount, "iPayCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<PayInfo> CREATOR = new Creator() {
        public PayInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(bytes);
            // Decoding starts from a default instance, then readFrom sets all three fields.
            PayInfo _PIF = new PayInfo();
            _PIF.readFrom(input);
            return _PIF;
        }

        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

}
