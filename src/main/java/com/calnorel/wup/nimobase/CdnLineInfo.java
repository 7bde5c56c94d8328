/*
 * Carries a record of three int fields and three string fields along three paths: out to a
 * JceOutputStream through writeTo, in from a JceInputStream through readFrom, and through an
 * Android Parcel with writeToParcel and CREATOR. writeTo and readFrom refer to each field by a
 * fixed number from 0 to 5, in declaration order, and those numbers are what link a written record
 * to the one read back. Parceling reuses writeTo: its bytes are stored as one byte array, and
 * CREATOR passes them to a new JceInputStream before calling readFrom on a freshly built instance.
 * equals, hashCode and display all cover the six fields.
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

public class CdnLineInfo extends JceStruct
        implements Parcelable, Cloneable
{
    public int iCdnType;
    public int iBitRate;
    public String sFlvUrl;
    public String sHlsUrl;
    public String sRtmpUrl;
    public int iNameCode;

    /**
     * Gives each field 0 or an empty string, then calls each setter with the value just set. The
     * setters only assign, so the result is the same as the plain assignments.
     */
    public CdnLineInfo()
    {
        this.iCdnType = 0;

        this.iBitRate = 0;

        this.sFlvUrl = "";

        this.sHlsUrl = "";

        this.sRtmpUrl = "";

        this.iNameCode = 0;
        setICdnType(this.iCdnType);
        setIBitRate(this.iBitRate);
        setSFlvUrl(this.sFlvUrl);
        setSHlsUrl(this.sHlsUrl);
        setSRtmpUrl(this.sRtmpUrl);
        setINameCode(this.iNameCode);
    }
    /**
     * Null string arguments are stored as null, unlike the empty strings from the no-argument
     * constructor. writeTo skips null strings, so such a field is not passed on at all.
     */
    public CdnLineInfo(int iCdnType, int iBitRate, String sFlvUrl, String sHlsUrl, String sRtmpUrl, int iNameCode) {
        this.iCdnType = 0;
        this.iBitRate = 0;
        this.sFlvUrl = "";
        this.sHlsUrl = "";
        this.sRtmpUrl = "";
        this.iNameCode = 0;
        setICdnType(iCdnType);
        setIBitRate(iBitRate);
        setSFlvUrl(sFlvUrl);
        setSHlsUrl(sHlsUrl);
        setSRtmpUrl(sRtmpUrl);
        setINameCode(iNameCode);
    }

    public int getICdnType() {
        return this.iCdnType;
    }
    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }
    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public String getSFlvUrl() {
        return this.sFlvUrl;
    }
    public void setSFlvUrl(String sFlvUrl) {
        this.sFlvUrl = sFlvUrl;
    }

    public String getSHlsUrl() {
        return this.sHlsUrl;
    }
    public void setSHlsUrl(String sHlsUrl) {
        this.sHlsUrl = sHlsUrl;
    }

    public String getSRtmpUrl() {
        return this.sRtmpUrl;
    }
    public void setSRtmpUrl(String sRtmpUrl) {
        this.sRtmpUrl = sRtmpUrl;
    }

    public int getINameCode() {
        return this.iNameCode;
    }
    public void setINameCode(int iNameCode) {
        this.iNameCode = iNameCode;
    }

    /**
     * The getClass test makes this return false for a subclass instance even when the values
     * match. The six fields checked here are the same six combined in hashCode, and both lists
     * must stay in step when fields change.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if ((null == obj) || (getClass() != obj.getClass()))
            return false;
        CdnLineInfo other = (CdnLineInfo)obj;
        return (JceUtil.a(this.iCdnType, other.iCdnType)) && (JceUtil.a(this.iBitRate, other.iBitRate)) && (JceUtil.a(this.sFlvUrl, other.sFlvUrl)) && (JceUtil.a(this.sHlsUrl, other.sHlsUrl)) && (JceUtil.a(this.sRtmpUrl, other.sRtmpUrl)) && (JceUtil.a(this.iNameCode, other.iNameCode));
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.iCdnType), JceUtil.a(this.iBitRate), JceUtil.a(this.sFlvUrl), JceUtil.a(this.sHlsUrl), JceUtil.a(this.sRtmpUrl), JceUtil.a(this.iNameCode) });
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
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
     * iCdnType, iBitRate and iNameCode are always passed, with numbers 0, 1 and 5. The three
     * strings, numbered 2, 3 and 4, are passed only when non-null, so those numbers can be absent
     * from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCdnType, 0);
        _os.a(this.iBitRate, 1);
        if (this.sFlvUrl != null)
            _os.c(this.sFlvUrl, 2);
        if (this.sHlsUrl != null)
            _os.c(this.sHlsUrl, 3);
        if (this.sRtmpUrl != null)
            _os.c(this.sRtmpUrl, 4);
        _os.a(this.iNameCode, 5);
    }

    /**
     * The int calls pass the field's current value together with its number, and on an instance
     * made by CREATOR that value is the constructor's 0. The numbers here must stay the same as in
     * writeTo.
     */
    public void readFrom(JceInputStream _is)
    {
        setICdnType(_is.a(this.iCdnType, 0, false));
        setIBitRate(_is.a(this.iBitRate, 1, false));
        setSFlvUrl(_is.a(2, false));
        setSHlsUrl(_is.a(3, false));
        setSRtmpUrl(_is.a(4, false));
        setINameCode(_is.a(this.iNameCode, 5, false));
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCdnType, "iCdnType");
        _ds.a(this.iBitRate, "iBitRate");
        _ds.a(this.sFlvUrl, "sFlvUrl");
        _ds.a(this.sHlsUrl, "sHlsUrl");
        _ds.a(this.sRtmpUrl, "sRtmpUrl");
        _ds.a(this.iNameCode, "iNameCode");
    }

    /**
     * The Parcel receives only the one byte array built by writeTo, so any change to writeTo also
     * changes what is parceled.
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
        return "Nimo.CdnLineInfo";
    }
    /**
     * Has to equal the package plus class name and must be edited by hand if the class moves.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CdnLineInfo";
    }
    /**
     * Reads back the single byte array written by writeToParcel and fills a new instance through
     * readFrom. newArray only creates an empty array of the requested size.
     */
    public static final Parcelable.Creator<CdnLineInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readCdnLineInfo(parcel);
        }

        public CdnLineInfo readCdnLineInfo(Parcel parcel)
        {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(jceBytes);
            CdnLineInfo jceStruct = new CdnLineInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public Object[] newArray(int size) {
            return newCdnLineInfoArray(size);
        }

        public CdnLineInfo[] newCdnLineInfoArray(int size)
        {
            return new CdnLineInfo[size];
        }
    };
}
