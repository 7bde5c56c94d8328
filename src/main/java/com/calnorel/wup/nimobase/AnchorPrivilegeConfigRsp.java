/*
 * Carries a response made of an int code and a list of AnchorPrivilegeConfig entries under JCE
 * field numbers 0 and 1. It passes through Android parcels as that JCE encoding in one byte array.
 * A static one-element template list is built on the first readFrom and shared by every instance.
 * equals, hashCode and display cover both fields.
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

public class AnchorPrivilegeConfigRsp extends JceStruct implements Parcelable, Cloneable{
	/**
	 * Rebuilds an instance from the single byte array written by writeToParcel, with readFrom
	 * filling a fresh default object.
	 */
	public static final Parcelable.Creator<AnchorPrivilegeConfigRsp> CREATOR = new Parcelable.Creator<AnchorPrivilegeConfigRsp>() {
        @Override
        public AnchorPrivilegeConfigRsp createFromParcel(Parcel in) {
        	byte[] data = in.createByteArray();
        	JceInputStream jis = new JceInputStream();
        	jis.a(data);
        	AnchorPrivilegeConfigRsp res = new AnchorPrivilegeConfigRsp();
        	res.readFrom(jis);
            return res;
        }
 
        @Override
        public AnchorPrivilegeConfigRsp[] newArray(int size) {
            return new AnchorPrivilegeConfigRsp[size];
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
        return "Nimo.AnchorPrivilegeConfigRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.AnchorPrivilegeConfigRsp";
    }

    /**
     * iCode becomes 0 and vPrivileges null, so a default instance writes only field 0.
     */
    public AnchorPrivilegeConfigRsp()
    {
        iCode = 0;
        setICode(iCode);
        vPrivileges = null;
        setVPrivileges(vPrivileges);
    }

    public AnchorPrivilegeConfigRsp(int iCode, ArrayList<AnchorPrivilegeConfig> vPrivileges)
    {
        setICode(iCode);
        setVPrivileges(vPrivileges);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int code)
    {
        iCode = code;
    }

    public ArrayList<AnchorPrivilegeConfig> getVPrivileges()
    {
        return vPrivileges;
    }

    public void setVPrivileges(ArrayList<AnchorPrivilegeConfig> privileges)
    {
        vPrivileges = privileges;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        AnchorPrivilegeConfigRsp e = (AnchorPrivilegeConfigRsp)obj;
        // Compares the code and the lists through JceUtil; the exact-class check above keeps
        // subclass instances unequal.
        return JceUtil.a(iCode, e.iCode) && JceUtil.a(vPrivileges, e.vPrivileges);
    }

    public int hashCode()
    {
        int result[] = {
            JceUtil.a(iCode), JceUtil.a(vPrivileges)
        };
        return Arrays.hashCode(result);
    }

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
     * iCode is always written. A null list is left out entirely, while an empty but non-null list
     * is still written under field 1.
     */
    public void writeTo(JceOutputStream os)
    {
        os.a(iCode, 0);
        if(vPrivileges != null)
            os.a(vPrivileges, 1);
    }

    public void readFrom(JceInputStream is)
    {
        setICode(is.a(iCode, 0, false));
        // The template list holds one default AnchorPrivilegeConfig and is created only once, then
        // reused by every later readFrom on any instance.
        if(cache_vPrivileges == null)
        {
            cache_vPrivileges = new ArrayList();
            AnchorPrivilegeConfig testElem = new AnchorPrivilegeConfig();
            cache_vPrivileges.add(testElem);
        }
        // The result is cast to a raw ArrayList, so the element type is not checked at this point.
        setVPrivileges((ArrayList)is.a(cache_vPrivileges, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(iCode, "iCode");
        ds.a(vPrivileges, "vPrivileges");
    }

    public int iCode;
    public ArrayList<AnchorPrivilegeConfig> vPrivileges;
    /**
     * Null until the first readFrom call, then kept for the life of the class.
     */
    static ArrayList<AnchorPrivilegeConfig> cache_vPrivileges;
}
