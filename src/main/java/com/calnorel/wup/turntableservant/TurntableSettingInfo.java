/*
 * Carries one turntable's settings as a twelve-field value object that can move between processes
 * in two ways. writeTo and readFrom pass the fields to the Jce streams in a fixed order, each
 * paired with a number from 0 to 11, and the Parcelable side reuses that path by wrapping the Jce
 * bytes in a parcel. A parcel round trip therefore runs writeToParcel, then writeTo, then the
 * stream's byte array, then CREATOR's decodeFromParcel, a fresh instance and readFrom. The two
 * static cache fields are shared by every instance and are filled lazily while reading.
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

// 转盘设置信息
public class TurntableSettingInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances from parcels written by writeToParcel; the parcel must hold one byte
     * array produced from writeTo, because decodeFromParcel reads it back with createByteArray.
     */
    public static final Parcelable.Creator<TurntableSettingInfo> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Order matters: the bytes are handed to the stream before readFrom runs, and readFrom
        // fills a new instance built by the no-argument constructor.
        public TurntableSettingInfo decodeFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            TurntableSettingInfo v = new TurntableSettingInfo();
            v.readFrom(is);
            return v;
        }

        public TurntableSettingInfo[] createArray(int size) {
            return new TurntableSettingInfo[size];
        }

    };
    /**
     * Static, so one object per cache is shared by all instances; it is built on the first
     * readFrom that reaches it and passed again on every later read.
     */
    static AwardInfo cache_tAwardInfo;
    static PayInfo cache_tPayInfo;
    // 创建类型
    public int iCreateType = 0;
    // 转盘标题
    public String sTitle = "";
    // 转盘类型
    public int iTurntableType = 0;
    // 参与人数
    public int iParticipantNum = 0;
    // 支付信息
    public PayInfo tPayInfo = null;
    // 自动参与
    public int iAutoParticipant = 0;
    // 奖励信息
    public AwardInfo tAwardInfo = null;
    public int iParticipantType = 0;
    /**
     * No code here checks iParticipantMinNum against iParticipantNum, or either of them against
     * zero.
     */
    public int iParticipantMinNum = 0;
    // 转盘时长
    public int iDuration = 0;
    // 重置时长
    public int iResetDuration = 0;
    /**
     * The only field whose default is not zero, empty or null, so a no-argument instance reports
     * activity type 1 and writes 1 under number 11.
     */
    public int iActivityType = 1;

    /**
     * Each setter receives the field's own initializer value, so the result holds the declared
     * defaults: zeros, an empty title, null pay and award info, and iActivityType 1.
     */
    public TurntableSettingInfo() {
        setICreateType(iCreateType);
        setSTitle(sTitle);
        setITurntableType(iTurntableType);
        setIParticipantNum(iParticipantNum);
        setTPayInfo(tPayInfo);
        setIAutoParticipant(iAutoParticipant);
        setTAwardInfo(tAwardInfo);
        setIParticipantType(iParticipantType);
        setIParticipantMinNum(iParticipantMinNum);
        setIDuration(iDuration);
        setIResetDuration(iResetDuration);
        setIActivityType(iActivityType);
    }

    /**
     * Stores every argument as given through its setter, including null strings or nested objects,
     * which writeTo later leaves out.
     */
    public TurntableSettingInfo(int iCreateType, String sTitle, int iTurntableType, int iParticipantNum, PayInfo tPayInfo, int iAutoParticipant, AwardInfo tAwardInfo, int iParticipantType, int iParticipantMinNum, int iDuration, int iResetDuration, int iActivityType) {
        setICreateType(iCreateType);
        setSTitle(sTitle);
        setITurntableType(iTurntableType);
        setIParticipantNum(iParticipantNum);
        setTPayInfo(tPayInfo);
        setIAutoParticipant(iAutoParticipant);
        setTAwardInfo(tAwardInfo);
        setIParticipantType(iParticipantType);
        setIParticipantMinNum(iParticipantMinNum);
        setIDuration(iDuration);
        setIResetDuration(iResetDuration);
        setIActivityType(iActivityType);
    }

    public int getICreateType() {
        return iCreateType;
    }

    public void setICreateType(int iCreateType) {
        this.iCreateType = iCreateType;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int getITurntableType() {
        return iTurntableType;
    }

    public void setITurntableType(int iTurntableType) {
        this.iTurntableType = iTurntableType;
    }

    public int getIParticipantNum() {
        return iParticipantNum;
    }

    public void setIParticipantNum(int iParticipantNum) {
        this.iParticipantNum = iParticipantNum;
    }

    public PayInfo getTPayInfo() {
        return tPayInfo;
    }

    public void setTPayInfo(PayInfo tPayInfo) {
        this.tPayInfo = tPayInfo;
    }

    public int getIAutoParticipant() {
        return iAutoParticipant;
    }

    public void setIAutoParticipant(int iAutoParticipant) {
        this.iAutoParticipant = iAutoParticipant;
    }

    public AwardInfo getTAwardInfo() {
        return tAwardInfo;
    }

    public void setTAwardInfo(AwardInfo tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
    }

    public int getIParticipantType() {
        return iParticipantType;
    }

    public void setIParticipantType(int iParticipantType) {
        this.iParticipantType = iParticipantType;
    }

    public int getIParticipantMinNum() {
        return iParticipantMinNum;
    }

    public void setIParticipantMinNum(int iParticipantMinNum) {
        this.iParticipantMinNum = iParticipantMinNum;
    }

    public int getIDuration() {
        return iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public int getIResetDuration() {
        return iResetDuration;
    }

    public void setIResetDuration(int iResetDuration) {
        this.iResetDuration = iResetDuration;
    }

    public int getIActivityType() {
        return iActivityType;
    }

    public void setIActivityType(int iActivityType) {
        this.iActivityType = iActivityType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        TurntableSettingInfo that = (TurntableSettingInfo) o;

        // Checks all twelve fields, the same set and order that hashCode uses; keep both lists
        // matched when adding a field, or equal objects could hash differently.
        return JceUtil.a(iCreateType, that.iCreateType) &&
                JceUtil.a(sTitle, that.sTitle) &&
                JceUtil.a(iTurntableType, that.iTurntableType) &&
                JceUtil.a(iParticipantNum, that.iParticipantNum) &&
                JceUtil.a(tPayInfo, that.tPayInfo) &&
                JceUtil.a(iAutoParticipant, that.iAutoParticipant) &&
                JceUtil.a(tAwardInfo, that.tAwardInfo) &&
                JceUtil.a(iParticipantType, that.iParticipantType) &&
                JceUtil.a(iParticipantMinNum, that.iParticipantMinNum) &&
                JceUtil.a(iDuration, that.iDuration) &&
                JceUtil.a(iResetDuration, that.iResetDuration) &&
                JceUtil.a(iActivityType, that.iActivityType);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the twelve per-field values in array order, so reordering the
        // entries changes every hash even for the same data.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCreateType),
                JceUtil.a(sTitle),
                JceUtil.a(iTurntableType),
                JceUtil.a(iParticipantNum),
                JceUtil.a(tPayInfo),
                JceUtil.a(iAutoParticipant),
                JceUtil.a(tAwardInfo),
                JceUtil.a(iParticipantType),
                JceUtil.a(iParticipantMinNum),
                JceUtil.a(iDuration),
                JceUtil.a(iResetDuration),
                JceUtil.a(iActivityType)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The numbers 0 to 11 must match the ones readFrom uses for the same fields; changing one
        // on either side breaks reading bytes written by the other.
        os.a(iCreateType, 0);
        // A null title, pay info or award info is not passed to the stream at all, while every int
        // field is always passed.
        if (sTitle != null) {
            os.c(sTitle, 1);
        }
        os.a(iTurntableType, 2);
        os.a(iParticipantNum, 3);
        if (tPayInfo != null) {
            os.a(tPayInfo, 4);
        }
        os.a(iAutoParticipant, 5);
        if (tAwardInfo != null) {
            os.a(tAwardInfo, 6);
        }
        os.a(iParticipantType, 7);
        os.a(iParticipantMinNum, 8);
        os.a(iDuration, 9);
        os.a(iResetDuration, 10);
        os.a(iActivityType, 11);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Reads in the same number order writeTo uses; each int read gets the field's current
        // value as its first argument.
        setICreateType(is.a(iCreateType, 0, false));
        setSTitle(is.a(1, false));
        setITurntableType(is.a(iTurntableType, 2, false));
        setIParticipantNum(is.a(iParticipantNum, 3, false));
        // The shared cache is created only once, on the first read that reaches this check, and
        // the same object is passed on every later read.
        if (cache_tPayInfo == null) {
            cache_tPayInfo = new PayInfo();
        }
        setTPayInfo((PayInfo) is.b(cache_tPayInfo, 4, false));
        setIAutoParticipant(is.a(iAutoParticipant, 5, false));
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new AwardInfo();
        }
        setTAwardInfo((AwardInfo) is.b(cache_tAwardInfo, 6, false));
        setIParticipantType(is.a(iParticipantType, 7, false));
        setIParticipantMinNum(is.a(iParticipantMinNum, 8, false));
        setIDuration(is.a(iDuration, 9, false));
        setIResetDuration(is.a(iResetDuration, 10, false));
        setIActivityType(is.a(iActivityType, 11, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // Appends each field with its name to sb at level l, in the same order as writeTo.
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.a(iCreateType, "iCreateType");
        ds.a(sTitle, "sTitle");
        ds.a(iTurntableType, "iTurntableType");
        ds.a(iParticipantNum, "iParticipantNum");
        ds.a(tPayInfo, "tPayInfo");
        ds.a(iAutoParticipant, "iAutoParticipant");
        ds.a(tAwardInfo, "tAwardInfo");
        ds.a(iParticipantType, "iParticipantType");
        ds.a(iParticipantMinNum, "iParticipantMinNum");
        ds.a(iDuration, "iDuration");
        ds.a(iResetDuration, "iResetDuration");
        ds.a(iActivityType, "iActivityType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the Jce-encoded bytes as a single byte array instead of per-field
        // writes, which is the layout CREATOR expects.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    /**
     * Returns a dotted name with a namespace prefix, unlike fullClassName, which gives the Java
     * package path.
     */
    public String className() {
        return "Nimo.TurntableSettingInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.TurntableSettingInfo";
    }

}
