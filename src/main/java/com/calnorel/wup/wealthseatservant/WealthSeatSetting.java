/*
 * Holds the settings of a seat: a create type, a seat type, a title, a ConditionInfo, a seat count
 * and a duration, and converts them to and from JCE bytes. Fields are written and read in one
 * order under indexes 0 to 5. The Parcelable side stores the whole JCE encoding as a single byte
 * array and reads it back through readFrom. WealthSeatDetailInfo carries an instance of this
 * struct at its index 3. equals, hashCode and display list the same six fields.
 */
package com.calnorel.wup.wealthseatservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WealthSeatSetting extends JceStruct implements Parcelable, Cloneable {
    public int iCreateType = 0;
    public int iWealthSeatType = 0;
    public String sTitle = "";
    public ConditionInfo tConditionInfo = null;
    /**
     * Unlike the other numeric fields this starts at 1, so a default-constructed setting reports
     * one seat, not zero.
     */
    public int iSeatNum = 1;
    public int iDuration = 0;

    /**
     * Each setter receives the field's own initializer, so the object keeps zero types and
     * duration, an empty title, a null condition and a seat count of 1.
     */
    public WealthSeatSetting() {
        setICreateType(this.iCreateType);
        setIWealthSeatType(this.iWealthSeatType);
        setSTitle(this.sTitle);
        setTConditionInfo(this.tConditionInfo);
        setISeatNum(this.iSeatNum);
        setIDuration(this.iDuration);
    }

    /**
     * tConditionInfo is stored by reference, so the caller and this object share it.
     */
    public WealthSeatSetting(int iCreateType, int iWealthSeatType, String sTitle, ConditionInfo tConditionInfo, int iSeatNum, int iDuration) {
        setICreateType(iCreateType);
        setIWealthSeatType(iWealthSeatType);
        setSTitle(sTitle);
        setTConditionInfo(tConditionInfo);
        setISeatNum(iSeatNum);
        setIDuration(iDuration);
    }

    public int getICreateType() {
        return this.iCreateType;
    }

    public void setICreateType(int iCreateType) {
        this.iCreateType = iCreateType;
    }

    public int getIWealthSeatType() {
        return this.iWealthSeatType;
    }

    public void setIWealthSeatType(int iWealthSeatType) {
        this.iWealthSeatType = iWealthSeatType;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public ConditionInfo getTConditionInfo() {
        return this.tConditionInfo;
    }

    public void setTConditionInfo(ConditionInfo tConditionInfo) {
        this.tConditionInfo = tConditionInfo;
    }

    public int getISeatNum() {
        return this.iSeatNum;
    }

    public void setISeatNum(int iSeatNum) {
        this.iSeatNum = iSeatNum;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    /**
     * The getClass check excludes subclasses; the six fields are then compared in declaration
     * order, and the first mismatch returns false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WealthSeatSetting other = (WealthSeatSetting) o;
        if (!JceUtil.a(this.iCreateType, other.iCreateType) || !JceUtil.a(this.iWealthSeatType, other.iWealthSeatType) || !JceUtil.a(this.sTitle, other.sTitle) || !JceUtil.a(this.tConditionInfo, other.tConditionInfo) || !JceUtil.a(this.iSeatNum, other.iSeatNum) || !JceUtil.a(this.iDuration, other.iDuration)) {
            return false;
        }
        return true;
    }

    /**
     * One int per field, in the same order as equals, combined with Arrays.hashCode; keep the two
     * lists of fields matched.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCreateType), JceUtil.a(this.iWealthSeatType), JceUtil.a(this.sTitle), JceUtil.a(this.tConditionInfo), JceUtil.a(this.iSeatNum), JceUtil.a(this.iDuration)});
    }

    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * sTitle and tConditionInfo are skipped when null. The four int fields are always written, so
     * iSeatNum goes out as 1 even when it was never set. Indexes must match readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCreateType, 0);
        jceOutputStream.a(this.iWealthSeatType, 1);
        if (this.sTitle != null) {
            jceOutputStream.c(this.sTitle, 2);
        }
        if (this.tConditionInfo != null) {
            jceOutputStream.a(this.tConditionInfo, 3);
        }
        jceOutputStream.a(this.iSeatNum, 4);
        jceOutputStream.a(this.iDuration, 5);
    }

    /**
     * Static and shared by every instance: built on the first readFrom and reused by all later
     * reads.
     */
    static ConditionInfo cache_tConditionInfo;

    /**
     * Reads indexes 0 to 5 in order. Each int read is passed the field's current value, so on a
     * fresh instance from CREATOR iSeatNum is passed as 1 and the other ints as 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICreateType(jceInputStream.a(this.iCreateType, 0, false));
        setIWealthSeatType(jceInputStream.a(this.iWealthSeatType, 1, false));
        setSTitle(jceInputStream.a(2, false));
        if (cache_tConditionInfo == null) {
            cache_tConditionInfo = new ConditionInfo();
        }
        setTConditionInfo((ConditionInfo) jceInputStream.b(cache_tConditionInfo, 3, false));
        setISeatNum(jceInputStream.a(this.iSeatNum, 4, false));
        setIDuration(jceInputStream.a(this.iDuration, 5, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.iCreateType, "iCreateType");
        jceDisplayer.a(this.iWealthSeatType, "iWealthSeatType");
        jceDisplayer.a(this.sTitle, "sTitle");
        jceDisplayer.a(this.tConditionInfo, "tConditionInfo");
        jceDisplayer.a(this.iSeatNum, "iSeatNum");
        jceDisplayer.a(this.iDuration, "iDuration");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the parcel receives the bytes written by writeTo as one
     * array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.WealthSeatSetting";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.WealthSeatSetting";
    }

    /**
     * Reads back the single byte array written by writeToParcel, loads it into a new
     * JceInputStream and fills a freshly constructed setting through readFrom.
     */
    public static final Creator<WealthSeatSetting> CREATOR = new Creator<WealthSeatSetting>() {
        public WealthSeatSetting createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public WealthSeatSetting[] newArray(int i) {
            return createArray(i);
        }

        public WealthSeatSetting readFromParcel(Parcel parcel) {
            byte[] byteBuf = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(byteBuf);
            WealthSeatSetting temp = new WealthSeatSetting();
            temp.readFrom(inputStream);
            return temp;
        }

        public WealthSeatSetting[] createArray(int size) {
            return new WealthSeatSetting[size];
        }
    };
}
