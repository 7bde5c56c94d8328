/*
 * Holds a record of three int fields and two string fields and converts it between forms. writeTo
 * hands each field to a JceOutputStream with a fixed number from 0 to 4, and readFrom passes the
 * same numbers to a JceInputStream, so the two methods must keep the same numbering. For Android
 * parceling, writeToParcel runs writeTo and stores the resulting bytes as one byte array. CREATOR
 * reads that array back, builds a new instance with the no-argument constructor and calls readFrom
 * on it. equals, hashCode and display each go over all five fields.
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

public class CampTeam extends JceStruct implements Parcelable, Cloneable
{
    public int lTid;
    public String sLogoUrl;
    public int iCamp;
    public int iCampStat;
    public String sName;

    /**
     * Sets each field to 0 or an empty string and then passes those same values through the
     * setters, which only assign, so a fresh instance holds no null strings.
     */
    public CampTeam()
    {
        this.lTid = 0;
        this.sLogoUrl = "";
        this.iCamp = 0;
        this.iCampStat = 0;
        this.sName = "";
        setLTid(this.lTid);
        setSLogoUrl(this.sLogoUrl);
        setICamp(this.iCamp);
        setICampStat(this.iCampStat);
        setSName(this.sName);
    }

    /**
     * The setters store the arguments as given, so a null sLogoUrl or sName stays null, and
     * writeTo then skips that field.
     */
    public CampTeam(int lTid, String sLogoUrl, int iCamp, int iCampStat, String sName)
    {
        this.lTid = 0;
        this.sLogoUrl = "";
        this.iCamp = 0;
        this.iCampStat = 0;
        this.sName = "";
        setLTid(lTid);
        setSLogoUrl(sLogoUrl);
        setICamp(iCamp);
        setICampStat(iCampStat);
        setSName(sName);
    }

    public int getLTid()
    {
        return this.lTid;
    }

    public void setLTid(int lTid)
    {
        this.lTid = lTid;
    }

    public String getSLogoUrl()
    {
        return this.sLogoUrl;
    }

    public void setSLogoUrl(String sLogoUrl)
    {
        this.sLogoUrl = sLogoUrl;
    }

    public int getICamp()
    {
        return this.iCamp;
    }

    public void setICamp(int iCamp)
    {
        this.iCamp = iCamp;
    }

    public int getICampStat()
    {
        return this.iCampStat;
    }

    public void setICampStat(int iCampStat)
    {
        this.iCampStat = iCampStat;
    }

    public String getSName()
    {
        return this.sName;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    /**
     * The getClass test makes this return false for an instance of a subclass, even with equal
     * values. Any field added here must also be added to hashCode so that equal objects keep equal
     * hashes.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if ((null == obj) || (getClass() != obj.getClass()))
            return false;
        CampTeam other = (CampTeam)obj;
        return (JceUtil.a(this.lTid, other.lTid)) && (JceUtil.a(this.sLogoUrl, other.sLogoUrl)) && (JceUtil.a(this.iCamp, other.iCamp)) && (JceUtil.a(this.iCampStat, other.iCampStat)) && (JceUtil.a(this.sName, other.sName));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.lTid), JceUtil.a(this.sLogoUrl), JceUtil.a(this.iCamp), JceUtil.a(this.iCampStat), JceUtil.a(this.sName) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, it is caught here and null is returned
     * instead.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * The numbers 0 to 4 must match the ones readFrom uses. The three ints are always passed,
     * while the two strings are passed only when non-null.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lTid, 0);
        if (this.sLogoUrl != null)
            _os.c(this.sLogoUrl, 1);
        _os.a(this.iCamp, 2);
        _os.a(this.iCampStat, 3);
        if (this.sName != null)
            _os.c(this.sName, 4);
    }

    /**
     * Each int call passes the field's current value along with its number. On an instance that
     * CREATOR builds, that value is the 0 set by the constructor.
     */
    public void readFrom(JceInputStream _is)
    {
        setLTid(_is.a(this.lTid, 0, false));
        setSLogoUrl(_is.a(1, false));
        setICamp(_is.a(this.iCamp, 2, false));
        setICampStat(_is.a(this.iCampStat, 3, false));
        setSName(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lTid, "lTid");
        _ds.a(this.sLogoUrl, "sLogoUrl");
        _ds.a(this.iCamp, "iCamp");
        _ds.a(this.iCampStat, "iCampStat");
        _ds.a(this.sName, "sName");
    }

    /**
     * The whole record goes into the Parcel as a single byte array from writeTo, so CREATOR must
     * read back exactly one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] jceBytes = jos.b();
        parcel.writeByteArray(jceBytes);
    }

    public int describeContents()
    {
        return 0;
    }

    public String className() {
        return "Nimo.CampTeam";
    }

    /**
     * Must match the package plus class name, so moving or renaming the class needs this string
     * edited by hand.
     */
    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.CampTeam";
    }

    /**
     * Rebuilds an instance from the one byte array written by writeToParcel. A fresh CampTeam
     * starts from the constructor's zero and empty values, and readFrom then overwrites them.
     */
    public static final Parcelable.Creator<CampTeam> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel) {
            return readCampTeam(parcel);
        }

        public CampTeam readCampTeam(Parcel parcel)
        {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(jceBytes);
            CampTeam jceStruct = new CampTeam();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public Object[] newArray(int size) {
            return newCampTeamArray(size);
        }

        public CampTeam[] newCampTeamArray(int size)
        {
            return new CampTeam[size];
        }
    };
}
