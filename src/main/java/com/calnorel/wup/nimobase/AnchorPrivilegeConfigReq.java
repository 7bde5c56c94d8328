/*
 * Carries a request of two ints, a level and a language id, under JCE field numbers 0 and 1. It
 * passes through Android parcels as that same JCE encoding in one byte array. writeTo and readFrom
 * must keep the same numbering, and equals, hashCode and display cover both fields.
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

public class AnchorPrivilegeConfigReq extends JceStruct  implements Parcelable, Cloneable{
	/**
	 * Reads back the one byte array written by writeToParcel and lets readFrom fill a fresh
	 * default instance.
	 */
	public static final Parcelable.Creator<AnchorPrivilegeConfigReq> CREATOR = new Parcelable.Creator<AnchorPrivilegeConfigReq>() {
        @Override
        public AnchorPrivilegeConfigReq createFromParcel(Parcel in) {
        	byte[] data = in.createByteArray();
        	JceInputStream jis = new JceInputStream();
        	jis.a(data);
        	AnchorPrivilegeConfigReq res = new AnchorPrivilegeConfigReq();
        	res.readFrom(jis);
            return res;
        }
 
        @Override
        public AnchorPrivilegeConfigReq[] newArray(int size) {
            return new AnchorPrivilegeConfigReq[size];
        }
	};
	@Override
    public void writeToParcel(Parcel out, int arg1) {
		JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] binary = jos.b();
        out.writeByteArray(binary);		
	}

	public int describeContents() {
        return 0;
    }
	
	public String className()
    {
        return "Nimo.AnchorPrivilegeConfigReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.AnchorPrivilegeConfigReq";
    }

    /**
     * Both fields end at 0; each is assigned and then passed through its setter, which stores it
     * again.
     */
    public AnchorPrivilegeConfigReq()
    {
        iLevel = 0;
        setILevel(iLevel);
        iLangID = 0;
        setILangID(iLangID);
    }

    public AnchorPrivilegeConfigReq(int iLevel, int iLangID)
    {
        setILevel(iLevel);
        setILangID(iLangID);
    }

    public int getILevel()
    {
        return iLevel;
    }

    public void setILevel(int level)
    {
        iLevel = level;
    }

    public int getILangID()
    {
        return iLangID;
    }

    public void setILangID(int langID)
    {
        iLangID = langID;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        AnchorPrivilegeConfigReq e = (AnchorPrivilegeConfigReq)obj;
        // Both fields must match, and the exact-class check above means a subclass instance is
        // never equal.
        return JceUtil.a(iLevel, e.iLevel) && JceUtil.a(iLangID, e.iLangID);
    }

    public int hashCode()
    {
        // Arrays.hashCode weights each position differently, so swapping the iLevel and iLangID
        // values generally changes the hash.
        int result[] = {
            JceUtil.a(iLevel), JceUtil.a(iLangID)
        };
        return Arrays.hashCode(result);
    }

    /**
     * Returns null when the superclass throws CloneNotSupportedException, because the catch block
     * is empty.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) { }
        return o;
    }

    /**
     * Both ints are written unconditionally, so unlike the string fields of other messages there
     * is no null case to skip.
     */
    public void writeTo(JceOutputStream os)
    {
        os.a(iLevel, 0);
        os.a(iLangID, 1);
    }

    public void readFrom(JceInputStream is)
    {
        setILevel(is.a(iLevel, 0, false));
        setILangID(is.a(iLangID, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(iLevel, "iLevel");
        ds.a(iLangID, "iLangID");
    }

    public int iLevel;
    public int iLangID;
}
