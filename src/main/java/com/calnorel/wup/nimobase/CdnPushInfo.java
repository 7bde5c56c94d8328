/*
 * Carries a record of one int, three strings, two lists of strings and a boolean, and converts it
 * to and from a JceOutputStream, a JceInputStream and an Android Parcel. writeTo and readFrom tie
 * each field to a fixed number from 0 to 6. The Parcel form is just the writeTo bytes held as one
 * byte array, which CREATOR feeds back into readFrom on a new instance. readFrom also relies on
 * two static lists, cache_vUrlBases and cache_vQuicsUrlBases, which are built on first use and
 * then shared by all instances. equals, hashCode and display cover all seven fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CdnPushInfo extends JceStruct
        implements Parcelable, Cloneable
{
    public int iCdn;
    public String sUrlBase;
    public ArrayList<String> vUrlBases;
    public String sCode;
    public ArrayList<String> vQuicsUrlBases;
    public String sQuicSNI;
    public boolean bWebIpPushUrl;

    /**
     * The strings start empty, but both lists start as null, so a new instance has no list to add
     * to until one is set.
     */
    public CdnPushInfo()
    {
        this.iCdn = 0;

        this.sUrlBase = "";

        this.vUrlBases = null;

        this.sCode = "";

        this.vQuicsUrlBases = null;

        this.sQuicSNI = "";

        this.bWebIpPushUrl = false;
        setICdn(this.iCdn);
        setSUrlBase(this.sUrlBase);
        setVUrlBases(this.vUrlBases);
        setSCode(this.sCode);
        setVQuicsUrlBases(this.vQuicsUrlBases);
        setSQuicSNI(this.sQuicSNI);
        setBWebIpPushUrl(this.bWebIpPushUrl);
    }

    /**
     * The lists passed in are stored by reference with no copy, so later changes the caller makes
     * to them show up in this object. Null arguments stay null.
     */
    public CdnPushInfo(int iCdn, String sUrlBase, ArrayList<String> vUrlBases, String sCode, ArrayList<String> vQuicsUrlBases, String sQuicSNI, boolean bWebIpPushUrl) {
        this.iCdn = 0;
        this.sUrlBase = "";
        this.vUrlBases = null;
        this.sCode = "";
        this.vQuicsUrlBases = null;
        this.sQuicSNI = "";
        this.bWebIpPushUrl = false;
        setICdn(iCdn);
        setSUrlBase(sUrlBase);
        setVUrlBases(vUrlBases);
        setSCode(sCode);
        setVQuicsUrlBases(vQuicsUrlBases);
        setSQuicSNI(sQuicSNI);
        setBWebIpPushUrl(bWebIpPushUrl);
    }

    public int getICdn() {
        return this.iCdn;
    }
    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public String getSUrlBase() {
        return this.sUrlBase;
    }
    public void setSUrlBase(String sUrlBase) {
        this.sUrlBase = sUrlBase;
    }

    public ArrayList<String> getVUrlBases() {
        return this.vUrlBases;
    }
    public void setVUrlBases(ArrayList<String> vUrlBases) {
        this.vUrlBases = vUrlBases;
    }

    public String getSCode() {
        return this.sCode;
    }
    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public ArrayList<String> getVQuicsUrlBases() {
        return this.vQuicsUrlBases;
    }
    public void setVQuicsUrlBases(ArrayList<String> vQuicsUrlBases) {
        this.vQuicsUrlBases = vQuicsUrlBases;
    }

    public String getSQuicSNI() {
        return this.sQuicSNI;
    }
    public void setSQuicSNI(String sQuicSNI) {
        this.sQuicSNI = sQuicSNI;
    }

    public boolean getBWebIpPushUrl() {
        return this.bWebIpPushUrl;
    }
    public void setBWebIpPushUrl(boolean bWebIpPushUrl) {
        this.bWebIpPushUrl = bWebIpPushUrl;
    }

    /**
     * The getClass test makes this return false for subclass instances. All seven fields, both
     * lists included, are checked here and combined in hashCode, and the two methods must name the
     * same fields.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if ((null == obj) || (getClass() != obj.getClass()))
            return false;
        CdnPushInfo other = (CdnPushInfo)obj;
        return (JceUtil.a(this.iCdn, other.iCdn)) && (JceUtil.a(this.sUrlBase, other.sUrlBase)) && (JceUtil.a(this.vUrlBases, other.vUrlBases)) && (JceUtil.a(this.sCode, other.sCode)) && (JceUtil.a(this.vQuicsUrlBases, other.vQuicsUrlBases)) && (JceUtil.a(this.sQuicSNI, other.sQuicSNI)) && (JceUtil.a(this.bWebIpPushUrl, other.bWebIpPushUrl));
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.iCdn), JceUtil.a(this.sUrlBase), JceUtil.a(this.vUrlBases), JceUtil.a(this.sCode), JceUtil.a(this.vQuicsUrlBases), JceUtil.a(this.sQuicSNI), JceUtil.a(this.bWebIpPushUrl) });
    }

    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }
    /**
     * Only the int at 0 and the boolean at 6 are always passed. Each string and list is passed
     * only when non-null, so an instance from the no-argument constructor, whose lists are null,
     * passes nothing for 2 or 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCdn, 0);
        if (this.sUrlBase != null)
            _os.c(this.sUrlBase, 1);
        if (this.vUrlBases != null)
            _os.a(this.vUrlBases, 2);
        if (this.sCode != null)
            _os.c(this.sCode, 3);
        if (this.vQuicsUrlBases != null)
            _os.a(this.vQuicsUrlBases, 4);
        if (this.sQuicSNI != null)
            _os.c(this.sQuicSNI, 5);
        _os.a(this.bWebIpPushUrl, 6);
    }

    /**
     * The int and boolean calls pass the field's current value with the field number. On an
     * instance made by CREATOR these values are the constructor's 0 and false.
     */
    public void readFrom(JceInputStream _is)
    {
        setICdn(_is.a(this.iCdn, 0, false));
        setSUrlBase(_is.a(1, false));
        // The shared list is created on the first readFrom in the process, holding a single empty
        // string, and every later call reuses it. It is passed along with number 2, and the result
        // is cast to ArrayList.
        if (null == cache_vUrlBases) {
            cache_vUrlBases = new ArrayList();
            cache_vUrlBases.add("");
        }
        setVUrlBases((ArrayList)_is.a(cache_vUrlBases, 2, false));
        setSCode(_is.a(3, false));
        // Same one-time set-up as above, for the list passed with number 4.
        if (null == cache_vQuicsUrlBases) {
            cache_vQuicsUrlBases = new ArrayList();
            cache_vQuicsUrlBases.add("");
        }
        setVQuicsUrlBases((ArrayList)_is.a(cache_vQuicsUrlBases, 4, false));
        setSQuicSNI(_is.a(5, false));
        setBWebIpPushUrl(_is.a(this.bWebIpPushUrl, 6, false));
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCdn, "iCdn");
        _ds.a(this.sUrlBase, "sUrlBase");
        _ds.a(this.vUrlBases, "vUrlBases");
        _ds.a(this.sCode, "sCode");
        _ds.a(this.vQuicsUrlBases, "vQuicsUrlBases");
        _ds.a(this.sQuicSNI, "sQuicSNI");
        _ds.a(this.bWebIpPushUrl, "bWebIpPushUrl");
    }
    /**
     * All seven fields travel as one byte array produced by writeTo, so the Parcel form and the
     * writeTo form never drift apart.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] jceBytes = jos.b();
        parcel.writeByteArray(jceBytes);
    }

    public int describeContents() {
        return 0;
    }
    public String className() {
        return "Nimo.CdnPushInfo";
    }
    /**
     * Must equal the package plus class name and be updated by hand if the class is moved or
     * renamed.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CdnPushInfo";
    }
    /**
     * Static, so each list is a single object shared by every instance and every caller of
     * readFrom. Both stay null until readFrom first runs.
     */
    static ArrayList<String> cache_vUrlBases = null;
    static ArrayList<String> cache_vQuicsUrlBases = null;

    /**
     * Reads the single byte array written by writeToParcel and fills a fresh CdnPushInfo through
     * readFrom. Its lists stay null unless readFrom sets them.
     */
    public static final Parcelable.Creator<CdnPushInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readCdnPushInfo(parcel);
        }

        public CdnPushInfo readCdnPushInfo(Parcel parcel)
        {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(jceBytes);
            CdnPushInfo jceStruct = new CdnPushInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public Object[] newArray(int size) {
            return newCdnPushInfoArray(size);
        }

        public CdnPushInfo[] newCdnPushInfoArray(int size)
        {
            return new CdnPushInfo[size];
        }
    };
}
