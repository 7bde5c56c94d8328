/*
 * Holds a pair made of an int and a string and converts it to and from a JceOutputStream, a
 * JceInputStream and an Android Parcel. writeTo and readFrom refer to the int as number 0 and the
 * string as number 1. writeToParcel stores the writeTo bytes as one byte array, which CREATOR
 * later hands to readFrom on a new instance.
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

public class CdnUrlInfo extends JceStruct
        implements Parcelable, Cloneable
{
    public int imediaType;
    public String smediaUrl;

    /**
     * Starts from 0 and an empty string and passes them through the setters, which only assign.
     */
    public CdnUrlInfo()
    {
        this.imediaType = 0;
        this.smediaUrl = "";
        setImediaType(this.imediaType);
        setSmediaUrl(this.smediaUrl);
    }

    /**
     * A null smediaUrl is kept as null and is then skipped by writeTo.
     */
    public CdnUrlInfo(int imediaType, String smediaUrl) {
        this.imediaType = 0;
        this.smediaUrl = "";
        setImediaType(imediaType);
        setSmediaUrl(smediaUrl);
    }

    public int getImediaType() {
        return this.imediaType;
    }
    public void setImediaType(int imediaType) {
        this.imediaType = imediaType;
    }

    public String getSmediaUrl() {
        return this.smediaUrl;
    }
    public void setSmediaUrl(String smediaUrl) {
        this.smediaUrl = smediaUrl;
    }

    /**
     * The getClass test makes this return false for subclass instances. Both fields are compared
     * here and also combined in hashCode, and the two methods must stay in step.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if ((null == obj) || (getClass() != obj.getClass()))
            return false;
        CdnUrlInfo other = (CdnUrlInfo)obj;
        return (JceUtil.a(this.imediaType, other.imediaType)) && (JceUtil.a(this.smediaUrl, other.smediaUrl));
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.imediaType), JceUtil.a(this.smediaUrl) });
    }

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
     * imediaType is always passed, but smediaUrl only when non-null, so a null string leaves
     * number 1 out.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.imediaType, 0);
        if (this.smediaUrl != null)
            _os.c(this.smediaUrl, 1);
    }

    /**
     * Passes the current imediaType with number 0, which on an instance built by CREATOR is the
     * constructor's 0. The numbers must match those in writeTo.
     */
    public void readFrom(JceInputStream _is)
    {
        setImediaType(_is.a(this.imediaType, 0, false));
        setSmediaUrl(_is.a(1, false));
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.imediaType, "imediaType");
        _ds.a(this.smediaUrl, "smediaUrl");
    }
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
        return "Nimo.CdnUrlInfo";
    }
    /**
     * Must match the package plus class name, and needs a manual edit if the class moves.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CdnUrlInfo";
    }
    /**
     * Turns the one byte array from writeToParcel back into a CdnUrlInfo by running readFrom on a
     * freshly constructed instance.
     */
    public static final Parcelable.Creator<CdnUrlInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readCdnUrlInfo(parcel);
        }

        public CdnUrlInfo readCdnUrlInfo(Parcel parcel)
        {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(jceBytes);
            CdnUrlInfo jceStruct = new CdnUrlInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public Object[] newArray(int size) {
            return newCdnUrlInfoArray(size);
        }

        public CdnUrlInfo[] newCdnUrlInfoArray(int size)
        {
            return new CdnUrlInfo[size];
        }
    };
}
