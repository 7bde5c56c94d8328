/*
 * Holds one reward gift entry made of six values: a count, an expiration value, a diamond cost, an
 * icon URL, a string-to-string map and a type. It moves them to and from a
 * JceOutputStream/JceInputStream pair and an Android Parcel. Parcel transport always goes through
 * the Jce form: writeToParcel runs writeTo and stores the bytes as one byte array, and
 * ParcelCreator.fromParcel reads that array back and runs readFrom on a new instance. The numbers
 * 1 to 6 passed beside each field in writeTo and readFrom must stay paired when fields are added
 * or changed.
 */
package com.calnorel.wup.bossgameservant;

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

public class RewardGiftInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, so
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<RewardGiftInfo> CREATOR = new ParcelCreator();
    /**
     * Shared by all instances and built lazily on the first readFrom call, holding one
     * empty-string key mapped to an empty string; it is passed to the input stream together with
     * number 5.
     */
    static Map<String, String> cache_mNameLang;
    public int iCostDiamond = 0;
    public int iExpirationDate = 0;
    public int iNum = 0;
    public int iType = 0;
    public Map<String, String> mNameLang = null;
    public String sIconUrl = "";

    static class ParcelCreator implements Creator<RewardGiftInfo> {
        ParcelCreator() {
        }

        @Override
        public RewardGiftInfo createFromParcel(Parcel _in) {
            return fromParcel(_in);
        }

        @Override
        public RewardGiftInfo[] newArray(int num) {
            return createArray(num);
        }

        /**
         * Expects the Parcel's next item to be the single byte array written by writeToParcel, and
         * fills a brand-new instance from it through readFrom.
         */
        public RewardGiftInfo fromParcel(Parcel _in) {
            byte[] b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(b);
            RewardGiftInfo _out = new RewardGiftInfo();
            _out.readFrom(_is);
            return _out;
        }

        public RewardGiftInfo[] createArray(int num) {
            return new RewardGiftInfo[num];
        }
    }

    /**
     * Calls each setter with the value its field initializer already gave it, so a new instance
     * has iNum, iExpirationDate, iCostDiamond and iType at 0, sIconUrl at the empty string and
     * mNameLang at null.
     */
    public RewardGiftInfo() {
        setINum(0);
        setIExpirationDate(this.iExpirationDate);
        setICostDiamond(this.iCostDiamond);
        setSIconUrl(this.sIconUrl);
        setMNameLang(this.mNameLang);
        setIType(this.iType);
    }

    /**
     * The map is stored by reference through setMNameLang, so later changes the caller makes to
     * that map show up in this object.
     */
    public RewardGiftInfo(int iNum, int iExpirationDate, int iCostDiamond, String sIconUrl, Map<String, String> mNameLang, int iType) {
        setINum(iNum);
        setIExpirationDate(iExpirationDate);
        setICostDiamond(iCostDiamond);
        setSIconUrl(sIconUrl);
        setMNameLang(mNameLang);
        setIType(iType);
    }

    public int getINum() {
        return this.iNum;
    }

    public void setINum(int iNum) {
        this.iNum = iNum;
    }

    public int getIExpirationDate() {
        return this.iExpirationDate;
    }

    public void setIExpirationDate(int iExpirationDate) {
        this.iExpirationDate = iExpirationDate;
    }

    public int getICostDiamond() {
        return this.iCostDiamond;
    }

    public void setICostDiamond(int iCostDiamond) {
        this.iCostDiamond = iCostDiamond;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public Map<String, String> getMNameLang() {
        return this.mNameLang;
    }

    public void setMNameLang(Map<String, String> mNameLang) {
        this.mNameLang = mNameLang;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a RewardGiftInfo;
     * all six fields are checked and any mismatch yields false.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RewardGiftInfo t = (RewardGiftInfo) o;
        if (!JceUtil.a(this.iNum, t.iNum) || !JceUtil.a(this.iExpirationDate, t.iExpirationDate) || !JceUtil.a(this.iCostDiamond, t.iCostDiamond) || !JceUtil.a(this.sIconUrl, t.sIconUrl) || !JceUtil.a(this.mNameLang, t.mNameLang) || !JceUtil.a(this.iType, t.iType)) {
            equal = false;
        }
        return equal;
    }

    /**
     * Covers the same six fields, in the same order, as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iNum), JceUtil.a(this.iExpirationDate), JceUtil.a(this.iCostDiamond), JceUtil.a(this.sIconUrl), JceUtil.a(this.mNameLang), JceUtil.a(this.iType)});
    }

    public Object clone() {
        try {
            return (RewardGiftInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Integer fields are always passed with their numbers; sIconUrl and mNameLang are skipped when
     * null, so nothing is passed under number 4 or 5 in that case.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iNum, 1);
        _os.a(this.iExpirationDate, 2);
        _os.a(this.iCostDiamond, 3);
        if (this.sIconUrl != null) {
            _os.c(this.sIconUrl, 4);
        }
        if (this.mNameLang != null) {
            _os.a(this.mNameLang, 5);
        }
        _os.a(this.iType, 6);
    }

    /**
     * Reads fields in the same 1 to 6 order that writeTo uses; integer fields pass their current
     * value alongside the number, while sIconUrl is requested by number alone.
     */
    public void readFrom(JceInputStream _is) {
        setINum(_is.a(this.iNum, 1, false));
        setIExpirationDate(_is.a(this.iExpirationDate, 2, false));
        setICostDiamond(_is.a(this.iCostDiamond, 3, false));
        setSIconUrl(_is.a(4, false));
        // The static map is created only once and then reused by every later readFrom call on any
        // instance.
        if (cache_mNameLang == null) {
            cache_mNameLang = new HashMap<>();
            cache_mNameLang.put("", "");
        }
        setMNameLang((Map) _is.a(cache_mNameLang, 5, false));
        setIType(_is.a(this.iType, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iNum, "iNum");
        _ds.a(this.iExpirationDate, "iExpirationDate");
        _ds.a(this.iCostDiamond, "iCostDiamond");
        _ds.a(this.sIconUrl, "sIconUrl");
        _ds.a(this.mNameLang, "mNameLang");
        _ds.a(this.iType, "iType");
    }

    /**
     * The parcel content is just the writeTo bytes as one byte array, which fromParcel reads back
     * with createByteArray; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Returns a fixed short type name; fullClassName below returns the qualified form.
     */
    public String className() {
        return "Nimo.RewardGiftInfo";
    }

    /**
     * Zero tells Android the parcel carries no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RewardGiftInfo";
    }
}
