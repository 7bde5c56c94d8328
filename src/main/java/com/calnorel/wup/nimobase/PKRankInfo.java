/*
 * Holds a set of rank-related ints and strings, plus a string-to-string map, as a JceStruct that
 * can also travel through an Android Parcel. writeTo and readFrom pair each field with a fixed
 * number from 0 to 14 in declaration order, and the two lists must stay in step or values land in
 * the wrong fields. The Parcel path reuses them: writeToParcel stores the writeTo output as one
 * byte array, and CREATOR builds a default instance and feeds that array to readFrom. equals and
 * hashCode cover the same fifteen fields, and every readFrom call shares one static map.
 */
package com.calnorel.wup.nimobase;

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

public class PKRankInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Built on the first readFrom and then shared by every later readFrom of any PKRankInfo, so it
     * is never rebuilt per instance.
     */
    static Map<String, String> cache_mRankName;
    public int iStatus = 0;
    public int iSeason = 0;
    public String sSeasonName = "";
    /**
     * Grade and stage start at 1, unlike the other ints, which start at 0; a freshly built or
     * Parcel-restored object carries these values until readFrom replaces them.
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
     * Starts as null, unlike the strings, which start empty; writeTo leaves number 14 out while it
     * is null.
     */
    public Map<String, String> mRankName = null;

    /**
     * Each setter is called with the field's own initializer value, so the object keeps the
     * defaults: status 0, grade 1, stage 1, empty strings and a null map.
     */
    public PKRankInfo() {
        setIStatus(iStatus);
        setISeason(iSeason);
        setSSeasonName(sSeasonName);
        setIGrade(iGrade);
        setSGradeName(sGradeName);
        setIStage(iStage);
        setSStageName(sStageName);
        setSRankName(sRankName);
        setINowStar(iNowStar);
        setINextStageStar(iNextStageStar);
        setSGradeIcon(sGradeIcon);
        setITotalStar(iTotalStar);
        setIRanking(iRanking);
        setIRankEntraceAvailable(iRankEntraceAvailable);
        setMRankName(mRankName);
    }

    /**
     * Stores every argument as given through its setter; nothing is checked, and null strings or a
     * null map are kept.
     */
    public PKRankInfo(int iStatus, int iSeason, String sSeasonName, int iGrade, String sGradeName, int iStage, String sStageName, String sRankName, int iNowStar, int iNextStageStar, String sGradeIcon, int iTotalStar, int iRanking, int iRankEntraceAvailable, Map<String, String> mRankName) {
        setIStatus(iStatus);
        setISeason(iSeason);
        setSSeasonName(sSeasonName);
        setIGrade(iGrade);
        setSGradeName(sGradeName);
        setIStage(iStage);
        setSStageName(sStageName);
        setSRankName(sRankName);
        setINowStar(iNowStar);
        setINextStageStar(iNextStageStar);
        setSGradeIcon(sGradeIcon);
        setITotalStar(iTotalStar);
        setIRanking(iRanking);
        setIRankEntraceAvailable(iRankEntraceAvailable);
        setMRankName(mRankName);
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getISeason() {
        return iSeason;
    }

    public void setISeason(int iSeason) {
        this.iSeason = iSeason;
    }

    public String getSSeasonName() {
        return sSeasonName;
    }

    public void setSSeasonName(String sSeasonName) {
        this.sSeasonName = sSeasonName;
    }

    public int getIGrade() {
        return iGrade;
    }

    public void setIGrade(int iGrade) {
        this.iGrade = iGrade;
    }

    public String getSGradeName() {
        return sGradeName;
    }

    public void setSGradeName(String sGradeName) {
        this.sGradeName = sGradeName;
    }

    public int getIStage() {
        return iStage;
    }

    public void setIStage(int iStage) {
        this.iStage = iStage;
    }

    public String getSStageName() {
        return sStageName;
    }

    public void setSStageName(String sStageName) {
        this.sStageName = sStageName;
    }

    public String getSRankName() {
        return sRankName;
    }

    public void setSRankName(String sRankName) {
        this.sRankName = sRankName;
    }

    public int getINowStar() {
        return iNowStar;
    }

    public void setINowStar(int iNowStar) {
        this.iNowStar = iNowStar;
    }

    public int getINextStageStar() {
        return iNextStageStar;
    }

    public void setINextStageStar(int iNextStageStar) {
        this.iNextStageStar = iNextStageStar;
    }

    public String getSGradeIcon() {
        return sGradeIcon;
    }

    public void setSGradeIcon(String sGradeIcon) {
        this.sGradeIcon = sGradeIcon;
    }

    public int getITotalStar() {
        return iTotalStar;
    }

    public void setITotalStar(int iTotalStar) {
        this.iTotalStar = iTotalStar;
    }

    public int getIRanking() {
        return iRanking;
    }

    public void setIRanking(int iRanking) {
        this.iRanking = iRanking;
    }

    public int getIRankEntraceAvailable() {
        return iRankEntraceAvailable;
    }

    public void setIRankEntraceAvailable(int iRankEntraceAvailable) {
        this.iRankEntraceAvailable = iRankEntraceAvailable;
    }

    public Map<String, String> getMRankName() {
        return mRankName;
    }

    public void setMRankName(Map<String, String> mRankName) {
        this.mRankName = mRankName;
    }

    /**
     * Only an object of exactly this class can be equal, so a subclass instance never equals a
     * PKRankInfo. All fifteen fields are compared in declaration order, and the first mismatch
     * ends the check.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        PKRankInfo info = (PKRankInfo) o;
        return (JceUtil.a(this.iStatus, info.iStatus)) &&
                (JceUtil.a(this.iSeason, info.iSeason)) &&
                (JceUtil.a(this.sSeasonName, info.sSeasonName)) &&
                (JceUtil.a(this.iGrade, info.iGrade)) &&
                (JceUtil.a(this.sGradeName, info.sGradeName)) &&
                (JceUtil.a(this.iStage, info.iStage)) &&
                (JceUtil.a(this.sStageName, info.sStageName)) &&
                (JceUtil.a(this.sRankName, info.sRankName)) &&
                (JceUtil.a(this.iNowStar, info.iNowStar)) &&
                (JceUtil.a(this.iNextStageStar, info.iNextStageStar)) &&
                (JceUtil.a(this.sGradeIcon, info.sGradeIcon)) &&
                (JceUtil.a(this.iTotalStar, info.iTotalStar)) &&
                (JceUtil.a(this.iRanking, info.iRanking)) &&
                (JceUtil.a(this.iRankEntraceAvailable, info.iRankEntraceAvailable)) &&
                (JceUtil.a(this.mRankName, info.mRankName));
    }

    /**
     * The fifteen per-field values go into an int array that Arrays.hashCode combines, so the
     * result depends on field order. This list must keep the same fields as equals, or equal
     * objects could hash differently.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.iStatus),
                JceUtil.a(this.iSeason),
                JceUtil.a(this.sSeasonName),
                JceUtil.a(this.iGrade),
                JceUtil.a(this.sGradeName),
                JceUtil.a(this.iStage),
                JceUtil.a(this.sStageName),
                JceUtil.a(this.sRankName),
                JceUtil.a(this.iNowStar),
                JceUtil.a(this.iNextStageStar),
                JceUtil.a(this.sGradeIcon),
                JceUtil.a(this.iTotalStar),
                JceUtil.a(this.iRanking),
                JceUtil.a(this.iRankEntraceAvailable),
                JceUtil.a(this.mRankName)
        });
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the exception is swallowed and
     * null is returned, so callers must handle a null result.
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
     * Returns the struct's name in the Nimo namespace, not the Java name that fullClassName gives.
     */
    public String className() {
        return "Nimo.PKRankInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKRankInfo";
    }

    /**
     * Ints are always passed, but a null string or a null map is skipped, so its number does not
     * appear in the output. For example, with sGradeName null, number 4 is missing between 3 and
     * 5.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iStatus, 0);
        stream.a(this.iSeason, 1);
        if (this.sSeasonName != null) {
            stream.c(this.sSeasonName, 2);
        }
        stream.a(this.iGrade, 3);
        if (this.sGradeName != null) {
            stream.c(this.sGradeName, 4);
        }
        stream.a(this.iStage, 5);
        if (this.sStageName != null) {
            stream.c(this.sStageName, 6);
        }
        if (this.sRankName != null) {
            stream.c(this.sRankName, 7);
        }
        stream.a(this.iNowStar, 8);
        stream.a(this.iNextStageStar, 9);
        if (this.sGradeIcon != null) {
            stream.c(this.sGradeIcon, 10);
        }
        stream.a(this.iTotalStar, 11);
        stream.a(this.iRanking, 12);
        stream.a(this.iRankEntraceAvailable, 13);
        // The map is handed over whole under number 14, the last number, which keeps the order
        // running 0 to 14.
        if (this.mRankName != null) {
            stream.a(this.mRankName, 14);
        }
    }

    /**
     * Each int read passes the field's current value along with its number, so on the Parcel path
     * that value is the constructor default, such as 1 for iGrade. The numbers here must match
     * writeTo exactly.
     */
    public void readFrom(JceInputStream stream) {
        setIStatus(stream.a(this.iStatus, 0, false));
        setISeason(stream.a(this.iSeason, 1, false));
        setSSeasonName(stream.a(2, false));
        setIGrade(stream.a(this.iGrade, 3, false));
        setSGradeName(stream.a(4, false));
        setIStage(stream.a(this.iStage, 5, false));
        setSStageName(stream.a(6, false));
        setSRankName(stream.a(7, false));
        setINowStar(stream.a(this.iNowStar, 8, false));
        setINextStageStar(stream.a(this.iNextStageStar, 9, false));
        setSGradeIcon(stream.a(10, false));
        setITotalStar(stream.a(this.iTotalStar, 11, false));
        setIRanking(stream.a(this.iRanking, 12, false));
        setIRankEntraceAvailable(stream.a(this.iRankEntraceAvailable, 13, false));
        // The shared map is created and given its single entry only once, on the first call, and
        // is then reused for number 14 by every instance.
        if (cache_mRankName == null) {
            cache_mRankName = new HashMap();
            cache_mRankName.put("", "");
        }
        // The result is cast unchecked to Map<String, String> before it is stored, so whatever map
        // the stream returns is kept without its entries being checked.
        setMRankName((Map<String, String>) stream.a(cache_mRankName, 14, false));
    }

    /**
     * Hands every field, with its name, to one JceDisplayer wrapping builder at the given level,
     * in the same order as writeTo.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iStatus, "iStatus");
        displayer.a(this.iSeason, "iSeason");
        displayer.a(this.sSeasonName, "sSeasonName");
        displayer.a(this.iGrade, "iGrade");
        displayer.a(this.sGradeName, "sGradeName");
        displayer.a(this.iStage, "iStage");
        displayer.a(this.sStageName, "sStageName");
        displayer.a(this.sRankName, "sRankName");
        displayer.a(this.iNowStar, "iNowStar");
        displayer.a(this.iNextStageStar, "iNextStageStar");
        displayer.a(this.sGradeIcon, "sGradeIcon");
        displayer.a(this.iTotalStar, "iTotalStar");
        displayer.a(this.iRanking, "iRanking");
        displayer.a(this.iRankEntraceAvailable, "iRankEntraceAvailable");
        displayer.a(this.mRankName, "mRankName");
    }

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes into the Parcel as one byte array built by writeTo, so the Parcel
     * layout follows writeTo's numbering and flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        final JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        out.writeByteArray(outputStream.b());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a
     * default-built instance through readFrom.
     */
    public static final Parcelable.Creator<PKRankInfo> CREATOR = new Parcelable.Creator<PKRankInfo>() {
        @Override
        public PKRankInfo createFromParcel(Parcel source) {
            final byte[] b = source.createByteArray();
            final JceInputStream inputStream = new JceInputStream();
            inputStream.a(b);
            // The no-arg constructor supplies the defaults that readFrom passes along for each int
            // field.
            final PKRankInfo result = new PKRankInfo();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public PKRankInfo[] newArray(int size) {
            return new PKRankInfo[size];
        }
    };
}
