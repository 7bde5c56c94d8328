/*
 * Holds one ranking snapshot in fifteen public fields and moves it between the JCE stream form and
 * an Android Parcel. writeTo passes each field to the output stream with a fixed number from 0 to
 * 14. It skips the string and map fields when they are null. readFrom reads the same numbers back
 * in the same order through the setters. writeToParcel and the CREATOR both go through those two
 * methods, so the Parcel holds only the single byte array the stream yields. The static
 * cache_mRankName map is built on the first readFrom and reused by every later one.
 */
package com.dallevex.link.common.session.jce;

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

/**
 * Fields are public and also reachable through getters and setters that only read or assign, with
 * no range or null check.
 */
public class PKRankInfo extends JceStruct implements Parcelable, Cloneable {
    public int iStatus = 0;
    public int iSeason = 0;
    public String sSeasonName = "";
    /**
     * iGrade and iStage start at 1 while the other ints start at 0; a fresh instance, including
     * the one parseFromParcel builds, keeps these start values until readFrom replaces them.
     */
    public int iGrade = 1;
    public String sGradeName = "";
    public int iStage = 1;
    public String sStageName = "";
    public String sRankName = "";
    public int iNowStar = 0;
    public int iNextStageStar = 0;
    public String sGradeIcon = "";
    public int iTotalStar = 0;
    public int iRanking = 0;
    public int iRankEntraceAvailable = 0;
    /**
     * Null by default, and writeTo leaves out number 14 while it stays null.
     */
    public Map<String, String> mRankName = null;

    /**
     * Each setter just assigns, so passing a field's own value back leaves the initializer values
     * in place: iGrade and iStage stay 1, the other ints 0, and mRankName null.
     */
    public PKRankInfo() {
        this.setIStatus(this.iStatus);
        this.setISeason(this.iSeason);
        this.setSSeasonName(this.sSeasonName);
        this.setIGrade(this.iGrade);
        this.setSGradeName(this.sGradeName);
        this.setIStage(this.iStage);
        this.setSStageName(this.sStageName);
        this.setSRankName(this.sRankName);
        this.setINowStar(this.iNowStar);
        this.setINextStageStar(this.iNextStageStar);
        this.setSGradeIcon(this.sGradeIcon);
        this.setITotalStar(this.iTotalStar);
        this.setIRanking(this.iRanking);
        this.setIRankEntraceAvailable(this.iRankEntraceAvailable);
        this.setMRankName(this.mRankName);
    }

    /**
     * Stores every argument as given through the setters, including null strings or a null map,
     * which writeTo then skips.
     */
    public PKRankInfo(int iStatus, int iSeason, String sSeasonName, int iGrade, String sGradeName, int iStage, String sStageName, String sRankName, int iNowStar, int iNextStageStar, String sGradeIcon, int iTotalStar, int iRanking, int iRankEntraceAvailable, Map<String, String> mRankName) {
        this.setIStatus(iStatus);
        this.setISeason(iSeason);
        this.setSSeasonName(sSeasonName);
        this.setIGrade(iGrade);
        this.setSGradeName(sGradeName);
        this.setIStage(iStage);
        this.setSStageName(sStageName);
        this.setSRankName(sRankName);
        this.setINowStar(iNowStar);
        this.setINextStageStar(iNextStageStar);
        this.setSGradeIcon(sGradeIcon);
        this.setITotalStar(iTotalStar);
        this.setIRanking(iRanking);
        this.setIRankEntraceAvailable(iRankEntraceAvailable);
        this.setMRankName(mRankName);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    /**
     * Both constructors and readFrom write fields through these setters, so any check added to a
     * setter applies to all three paths.
     */
    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getISeason() {
        return this.iSeason;
    }

    public void setISeason(int iSeason) {
        this.iSeason = iSeason;
    }

    public String getSSeasonName() {
        return this.sSeasonName;
    }

    public void setSSeasonName(String sSeasonName) {
        this.sSeasonName = sSeasonName;
    }

    public int getIGrade() {
        return this.iGrade;
    }

    public void setIGrade(int iGrade) {
        this.iGrade = iGrade;
    }

    public String getSGradeName() {
        return this.sGradeName;
    }

    public void setSGradeName(String sGradeName) {
        this.sGradeName = sGradeName;
    }

    public int getIStage() {
        return this.iStage;
    }

    public void setIStage(int iStage) {
        this.iStage = iStage;
    }

    public String getSStageName() {
        return this.sStageName;
    }

    public void setSStageName(String sStageName) {
        this.sStageName = sStageName;
    }

    public String getSRankName() {
        return this.sRankName;
    }

    public void setSRankName(String sRankName) {
        this.sRankName = sRankName;
    }

    public int getINowStar() {
        return this.iNowStar;
    }

    public void setINowStar(int iNowStar) {
        this.iNowStar = iNowStar;
    }

    public int getINextStageStar() {
        return this.iNextStageStar;
    }

    public void setINextStageStar(int iNextStageStar) {
        this.iNextStageStar = iNextStageStar;
    }

    public String getSGradeIcon() {
        return this.sGradeIcon;
    }

    public void setSGradeIcon(String sGradeIcon) {
        this.sGradeIcon = sGradeIcon;
    }

    public int getITotalStar() {
        return this.iTotalStar;
    }

    public void setITotalStar(int iTotalStar) {
        this.iTotalStar = iTotalStar;
    }

    public int getIRanking() {
        return this.iRanking;
    }

    public void setIRanking(int iRanking) {
        this.iRanking = iRanking;
    }

    public int getIRankEntraceAvailable() {
        return this.iRankEntraceAvailable;
    }

    public void setIRankEntraceAvailable(int iRankEntraceAvailable) {
        this.iRankEntraceAvailable = iRankEntraceAvailable;
    }

    public Map<String, String> getMRankName() {
        return this.mRankName;
    }

    public void setMRankName(Map<String, String> mRankName) {
        this.mRankName = mRankName;
    }

    /**
     * Equal only for the exact same runtime class, so a subclass instance never equals a
     * PKRankInfo.
     */
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (null != that && this.getClass() == that.getClass()) {
            PKRankInfo other = (PKRankInfo)that;
            // The double negation yields true only when all fifteen helper calls return true;
            // evaluation stops at the first one that returns false.
            return !(!JceUtil.a(this.iStatus, other.iStatus) || !JceUtil.a(this.iSeason, other.iSeason) || !JceUtil.a(this.sSeasonName, other.sSeasonName) || !JceUtil.a(this.iGrade, other.iGrade) || !JceUtil.a(this.sGradeName, other.sGradeName) || !JceUtil.a(this.iStage, other.iStage) || !JceUtil.a(this.sStageName, other.sStageName) || !JceUtil.a(this.sRankName, other.sRankName) || !JceUtil.a(this.iNowStar, other.iNowStar) || !JceUtil.a(this.iNextStageStar, other.iNextStageStar) || !JceUtil.a(this.sGradeIcon, other.sGradeIcon) || !JceUtil.a(this.iTotalStar, other.iTotalStar) || !JceUtil.a(this.iRanking, other.iRanking) || !JceUtil.a(this.iRankEntraceAvailable, other.iRankEntraceAvailable) || !JceUtil.a(this.mRankName, other.mRankName));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the entries as 31 * running value + entry, starting from 1. The
        // array order therefore matters and follows the same field order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iStatus), JceUtil.a(this.iSeason), JceUtil.a(this.sSeasonName), JceUtil.a(this.iGrade), JceUtil.a(this.sGradeName), JceUtil.a(this.iStage), JceUtil.a(this.sStageName), JceUtil.a(this.sRankName), JceUtil.a(this.iNowStar), JceUtil.a(this.iNextStageStar), JceUtil.a(this.sGradeIcon), JceUtil.a(this.iTotalStar), JceUtil.a(this.iRanking), JceUtil.a(this.iRankEntraceAvailable), JceUtil.a(this.mRankName)});
    }

    /**
     * Returns whatever super.clone produces; if that throws CloneNotSupportedException the result
     * is null.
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
     * Both names are fixed literals and do not depend on field state.
     */
    public String className() {
        return "Nimo.PKRankInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKRankInfo";
    }

    /**
     * The numbers here must match the ones readFrom uses for the same field, or a round trip puts
     * data in the wrong field. Int fields are passed every time; the strings at 2, 4, 6, 7 and 10
     * and the map at 14 are passed only when non-null.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.iStatus, 0);
        os.a(this.iSeason, 1);
        if (null != this.sSeasonName) {
            os.c(this.sSeasonName, 2);
        }

        os.a(this.iGrade, 3);
        if (null != this.sGradeName) {
            os.c(this.sGradeName, 4);
        }

        os.a(this.iStage, 5);
        if (null != this.sStageName) {
            os.c(this.sStageName, 6);
        }

        if (null != this.sRankName) {
            os.c(this.sRankName, 7);
        }

        os.a(this.iNowStar, 8);
        os.a(this.iNextStageStar, 9);
        if (null != this.sGradeIcon) {
            os.c(this.sGradeIcon, 10);
        }

        os.a(this.iTotalStar, 11);
        os.a(this.iRanking, 12);
        os.a(this.iRankEntraceAvailable, 13);
        if (null != this.mRankName) {
            os.a(this.mRankName, 14);
        }

    }

    /**
     * Shared prototype passed to the stream when reading number 14; readFrom creates it once and
     * never replaces it afterwards.
     */
    static Map<String, String> cache_mRankName;

    /**
     * Reads numbers 0 to 14 in ascending order, matching writeTo. Int reads pass the field's
     * current value as the first argument, so on a fresh instance that is 0, or 1 for iGrade and
     * iStage. String reads pass only the number.
     */
    public void readFrom(JceInputStream is) {
        this.setIStatus(is.a(this.iStatus, 0, false));
        this.setISeason(is.a(this.iSeason, 1, false));
        this.setSSeasonName(is.a(2, false));
        this.setIGrade(is.a(this.iGrade, 3, false));
        this.setSGradeName(is.a(4, false));
        this.setIStage(is.a(this.iStage, 5, false));
        this.setSStageName(is.a(6, false));
        this.setSRankName(is.a(7, false));
        this.setINowStar(is.a(this.iNowStar, 8, false));
        this.setINextStageStar(is.a(this.iNextStageStar, 9, false));
        this.setSGradeIcon(is.a(10, false));
        this.setITotalStar(is.a(this.iTotalStar, 11, false));
        this.setIRanking(is.a(this.iRanking, 12, false));
        this.setIRankEntraceAvailable(is.a(this.iRankEntraceAvailable, 13, false));
        // Built only when still null, so later reads on any PKRankInfo reuse the same map instance
        // as the argument instead of allocating one.
        if (cache_mRankName == null) {
            PKRankInfo.cache_mRankName = new HashMap();
            PKRankInfo.cache_mRankName.put("", "");
        }

        // The cast to Map is unchecked, and the result is stored through setMRankName without a
        // copy.
        this.setMRankName((Map)is.a((Object) PKRankInfo.cache_mRankName, 14, false));
    }

    /**
     * Emits each field with its own name into sb at the given level, in the same order writeTo
     * uses.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.iSeason, "iSeason");
        _ds.a(this.sSeasonName, "sSeasonName");
        _ds.a(this.iGrade, "iGrade");
        _ds.a(this.sGradeName, "sGradeName");
        _ds.a(this.iStage, "iStage");
        _ds.a(this.sStageName, "sStageName");
        _ds.a(this.sRankName, "sRankName");
        _ds.a(this.iNowStar, "iNowStar");
        _ds.a(this.iNextStageStar, "iNextStageStar");
        _ds.a(this.sGradeIcon, "sGradeIcon");
        _ds.a(this.iTotalStar, "iTotalStar");
        _ds.a(this.iRanking, "iRanking");
        _ds.a(this.iRankEntraceAvailable, "iRankEntraceAvailable");
        _ds.a(this.mRankName, "mRankName");
    }

    /**
     * Returns 0, since nothing but one byte array is put into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the whole struct through writeTo first, then writes the resulting array as one
     * Parcel entry; parseFromParcel reads back exactly that one entry.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.b());
    }

    /**
     * createFromParcel and newArray only delegate to parseFromParcel and createArray.
     */
    public static final Creator<PKRankInfo> CREATOR = new Creator() {
        public PKRankInfo createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public PKRankInfo[] newArray(int size) {
            return this.createArray(size);
        }

        // Reads the array written by writeToParcel, loads it into a new input stream, and fills a
        // default instance through readFrom.
        public PKRankInfo parseFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            PKRankInfo rsp = new PKRankInfo();
            rsp.readFrom(is);
            return rsp;
        }

        // Slots of the new array start as null.
        public PKRankInfo[] createArray(int size) {
            return new PKRankInfo[size];
        }
    };
}
