/*
 * Describes one reward as a type code and an amount. It is used on its own as a JceStruct or
 * inside AcceptGamePromoteReq and GetGamePromoteInfoRsp. writeTo puts iRewardType under number 0
 * and iAmount under 1, readFrom reads them back the same way, and the parcel methods wrap both
 * around a byte array. Because it has only int fields, it writes both fields every time and needs
 * no static prototypes.
 */
package com.calnorel.wup.gamepromoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PromoteInfo extends JceStruct implements Parcelable, Cloneable {
    public int iRewardType = 0;

    public int iAmount = 0;

    /**
     * Runs the defaults through the setters, so both fields start at 0.
     */
    public PromoteInfo() {
        this.setIRewardType(this.iRewardType);
        this.setIAmount(this.iAmount);
    }

    /**
     * Both values are stored unchecked; any int is accepted for either field.
     */
    public PromoteInfo(int iRewardType, int iAmount) {
        this.setIRewardType(iRewardType);
        this.setIAmount(iAmount);
    }

    public int getIRewardType() {
        return iRewardType;
    }

    public void setIRewardType(int iRewardType) {
        this.iRewardType = iRewardType;
    }

    public int getIAmount() {
        return iAmount;
    }

    public void setIAmount(int iAmount) {
        this.iAmount = iAmount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The getClass comparison keeps subclass instances from ever equalling this class.
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        PromoteInfo mySelf = (PromoteInfo)other;
        // Equal only when both the type and the amount match: for example, (1, 50) equals (1, 50)
        // but not (1, 60).
        return (JceUtil.a(iRewardType, mySelf.iRewardType))
            && (JceUtil.a(iAmount, mySelf.iAmount));
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes, so equal rewards always share a hash code.
        int[] hashFields = new int[] {JceUtil.a(iRewardType), JceUtil.a(iAmount)};

        return Arrays.hashCode(hashFields);
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from the superclass is caught, and null is returned in its
        // place.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are written even when 0, so the output always carries numbers 0 and 1.
        _os.a(iRewardType, 0);
        _os.a(iAmount, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in the same order and under the same numbers as writeTo, passing each field's
        // current value into its read.
        setIRewardType(_is.a(this.iRewardType, 0, false));
        setIAmount(_is.a(this.iAmount, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iRewardType, "iRewardType");
        _ds.a(iAmount, "iAmount");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // Only the encoded bytes are stored, and the flags argument has no effect.
        parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.PromoteInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.PromoteInfo";
    }

    public static final Parcelable.Creator<PromoteInfo> CREATOR = new Parcelable.Creator() {

        @Override
        public PromoteInfo createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        // Decodes the byte array written by writeToParcel into a new reward through readFrom.
        public PromoteInfo decodeFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            PromoteInfo info = new PromoteInfo();
            info.readFrom(is);
            return info;
        }

        public PromoteInfo[] createArray(int size) {
            return new PromoteInfo[size];
        }

        @Override
        public PromoteInfo[] newArray(int size) {
            return createArray(size);
        }
    };

}
