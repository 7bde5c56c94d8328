/*
 * Describes a prize pool entry: a pay type, a current total count, an item id, and a display name
 * and icon for the item. writeTo and readFrom pair the fields by the numbers 0 to 4, three ints
 * followed by two strings. The Parcelable methods reuse that encoding as a single byte array. The
 * class keeps no static state.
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

public class PrizePoolInfo extends JceStruct implements Parcelable, Cloneable {

    public int iPayType = 0; // 获奖方式
    public int iCurrentTotalNum = 0; // 获奖物品数量
    public int iItemId = 0; // 获奖物品类型
    public String sItemName = ""; // 可用于前端展示，道具名称
    public String sItemIcon = ""; // 可用于前端展示，道具图标

    /**
     * Each setter is passed its own initializer, leaving three zeros and two empty strings.
     */
    public PrizePoolInfo() {
        setIPayType(this.iPayType);
        setICurrentTotalNum(this.iCurrentTotalNum);
        setIItemId(this.iItemId);
        setSItemName(this.sItemName);
        setSItemIcon(this.sItemIcon);
    }

    /**
     * Strings are stored as given, so a null passed here stays null and is then skipped by
     * writeTo.
     */
    public PrizePoolInfo(int iPayType, int iCurrentTotalNum, int iItemId, String sItemName, String sItemIcon) {
        setIPayType(iPayType);
        setICurrentTotalNum(iCurrentTotalNum);
        setIItemId(iItemId);
        setSItemName(sItemName);
        setSItemIcon(sItemIcon);
    }

    public int getIPayType() {
        return iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public int getICurrentTotalNum() {
        return iCurrentTotalNum;
    }

    public void setICurrentTotalNum(int iCurrentTotalNum) {
        this.iCurrentTotalNum = iCurrentTotalNum;
    }

    public int getIItemId() {
        return iItemId;
    }

    public void setIItemId(int iItemId) {
        this.iItemId = iItemId;
    }

    public String getSItemName() {
        return sItemName;
    }

    public void setSItemName(String sItemName) {
        this.sItemName = sItemName;
    }

    public String getSItemIcon() {
        return sItemIcon;
    }

    public void setSItemIcon(String sItemIcon) {
        this.sItemIcon = sItemIcon;
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.PrizePoolInfo";
    }

    public String className() {
        return "Nimo.PrizePoolInfo";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Classes must match exactly, so a subclass instance never compares equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PrizePoolInfo ppi = (PrizePoolInfo)o;
        return (
                JceUtil.a(iPayType, ppi.iPayType) &&
                        JceUtil.a(iCurrentTotalNum, ppi.iCurrentTotalNum) &&
                        JceUtil.a(iItemId, ppi.iItemId) &&
                        JceUtil.a(sItemName, ppi.sItemName) &&
                        JceUtil.a(sItemIcon, ppi.sItemIcon));
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The five field hashes a to e are folded as ((((31 + a) * 31 + b) * 31 + c) * 31 + d) *
        // 31 + e.
        result = Arrays.hashCode(
                new int[] {
                        JceUtil.a(iPayType),
                        JceUtil.a(iCurrentTotalNum),
                        JceUtil.a(iItemId),
                        JceUtil.a(sItemName),
                        JceUtil.a(sItemIcon),
                });
        return result;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // Object.clone gives a shallow copy; since the fields are ints and immutable strings,
            // the two objects cannot affect each other.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore, will not fall here
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three ints are always written, and each string only when it is non-null.
        _os.a(this.iPayType, 0);
        _os.a(this.iCurrentTotalNum, 1);
        _os.a(this.iItemId, 2);
        if (null != this.sItemName) {
            _os.c(this.sItemName, 3);
        }
        if (null != this.sItemIcon) {
            _os.c(this.sItemIcon, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The ints are read with their current values passed in; the strings at 3 and 4 are read
        // with no current value and cast to String.
        setIPayType((int) _is.a(this.iPayType, 0, false));
        setICurrentTotalNum((int) _is.a(this.iCurrentTotalNum, 1, false));
        setIItemId((int) _is.a(this.iItemId, 2, false));
        setSItemName((String) _is.a(3, false));
        setSItemIcon((String) _is.a(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iPayType, "iPayType");
        _ds.a(this.iCurrentTotalNum, "iCurrentTotalNum");
        _ds.a(this.iItemId, "iItemId");
        _ds.a(this.sItemName, "sItemName");
        _ds.a(this.sItemIcon, "sItemIcon");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the struct through writeTo and puts the resulting bytes into the parcel as one
        // byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<PrizePoolInfo> CREATOR = new Creator() {
        public PrizePoolInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(bytes);
            // A default instance is built, and readFrom then sets all five fields from the
            // parcel's bytes.
            PrizePoolInfo _PPI = new PrizePoolInfo();
            _PPI.readFrom(input);
            return _PPI;
        }

        public PrizePoolInfo[] newArray(int size) {
            return new PrizePoolInfo[size];
        }
    };

}
