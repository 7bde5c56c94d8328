/*
 * Holds one privilege entry (id, type, enable level, text fields, photo strings and a string map
 * of extras) and moves it over two channels: a JCE stream through writeTo and readFrom, and
 * Android parcels, which carry that same JCE encoding as one byte array. writeTo and readFrom use
 * the same field numbers 0 to 8, so they must change together. A static template map, shared by
 * every instance, is built the first time readFrom runs.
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

public class AnchorPrivilegeConfig extends JceStruct implements Parcelable, Cloneable{
	/**
	 * Rebuilds an instance by reading back the single byte array that writeToParcel wrote and
	 * letting readFrom fill a fresh default-constructed object, so the parcel carries the JCE
	 * encoding and nothing else.
	 */
	public static final Parcelable.Creator<AnchorPrivilegeConfig> CREATOR = new Parcelable.Creator<AnchorPrivilegeConfig>() {
        @Override
        public AnchorPrivilegeConfig createFromParcel(Parcel in) {
        	byte[] data = in.createByteArray();
        	JceInputStream jis = new JceInputStream();
        	jis.a(data);
        	AnchorPrivilegeConfig res = new AnchorPrivilegeConfig();
        	res.readFrom(jis);
            return res;
        }
 
        @Override
        public AnchorPrivilegeConfig[] newArray(int size) {
            return new AnchorPrivilegeConfig[size];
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
        return "Nimo.AnchorPrivilegeConfig";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.AnchorPrivilegeConfig";
    }

    /**
     * Each field is assigned and then passed to its setter, which stores it again. The result is 0
     * for the ints, empty strings for the five text fields and null for mExt, which writeTo then
     * leaves out.
     */
    public AnchorPrivilegeConfig()
    {
        iID = 0;
        setIID(iID);
        iType = 0;
        setIType(iType);
        sName = "";
        setSName(sName);
        sDesc = "";
        setSDesc(sDesc);
        iEnableLevel = 0;
        setIEnableLevel(iEnableLevel);
        mExt = null;
        setMExt(mExt);
        sPhoto = "";
        setSPhoto(sPhoto);
        sDescDetail = "";
        setSDescDetail(sDescDetail);
        sPhotoDetail = "";
        setSPhotoDetail(sPhotoDetail);
    }

    /**
     * Stores the arguments as given; null strings or a null map are accepted, and writeTo skips
     * them.
     */
    public AnchorPrivilegeConfig(int iID, int iType, String sName, String sDesc, int iEnableLevel, Map<String, String> mExt, String sPhoto, String sDescDetail, String sPhotoDetail)
    {
        setIID(iID);
        setIType(iType);
        setSName(sName);
        setSDesc(sDesc);
        setIEnableLevel(iEnableLevel);
        setMExt(mExt);
        setSPhoto(sPhoto);
        setSDescDetail(sDescDetail);
        setSPhotoDetail(sPhotoDetail);
    }

    public int getIID()
    {
        return iID;
    }

    public void setIID(int id)
    {
        iID = id;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int type)
    {
        iType = type;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName(String name)
    {
        sName = name;
    }

    public String getSDesc()
    {
        return sDesc;
    }

    public void setSDesc(String desc)
    {
        sDesc = desc;
    }

    public int getIEnableLevel()
    {
        return iEnableLevel;
    }

    public void setIEnableLevel(int enableLevel)
    {
        iEnableLevel = enableLevel;
    }

    public Map<String, String> getMExt()
    {
        return mExt;
    }

    public void setMExt(Map<String, String> ext)
    {
        mExt = ext;
    }

    public String getSPhoto()
    {
        return sPhoto;
    }

    public void setSPhoto(String photo)
    {
        sPhoto = photo;
    }

    public String getSDescDetail()
    {
        return sDescDetail;
    }

    public void setSDescDetail(String descDetail)
    {
        sDescDetail = descDetail;
    }

    public String getSPhotoDetail()
    {
        return sPhotoDetail;
    }

    public void setSPhotoDetail(String photoDetail)
    {
        sPhotoDetail = photoDetail;
    }

    /**
     * Equal only to an object of exactly this class whose nine fields all match under JceUtil's
     * pairwise comparison, so a subclass instance never compares equal.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        AnchorPrivilegeConfig e = (AnchorPrivilegeConfig)obj;
        return JceUtil.a(iID, e.iID) && JceUtil.a(iType, e.iType) && JceUtil.a(sName, e.sName) && JceUtil.a(sDesc, e.sDesc) && JceUtil.a(iEnableLevel, e.iEnableLevel) && JceUtil.a(mExt, e.mExt) && JceUtil.a(sPhoto, e.sPhoto) && JceUtil.a(sDescDetail, e.sDescDetail) && JceUtil.a(sPhotoDetail, e.sPhotoDetail);
    }

    /**
     * Builds one JceUtil-derived int per field in declaration order and combines them with
     * Arrays.hashCode, so it covers the same nine fields as equals.
     */
    public int hashCode()
    {
        int result[] = {
            JceUtil.a(iID), JceUtil.a(iType), JceUtil.a(sName), JceUtil.a(sDesc), JceUtil.a(iEnableLevel), JceUtil.a(mExt), JceUtil.a(sPhoto), JceUtil.a(sDescDetail), JceUtil.a(sPhotoDetail)
        };
        return Arrays.hashCode(result);
    }

    /**
     * The catch block is empty, so this returns null instead of throwing if the superclass refuses
     * to clone; callers must check for null.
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
     * Writes each field under its fixed number. The three int fields are always written, while
     * null strings and a null mExt are left out of the output rather than written as empty.
     */
    public void writeTo(JceOutputStream os)
    {
        os.a(iID, 0);
        os.a(iType, 1);
        if(sName != null)
            os.c(sName, 2);
        if(sDesc != null)
            os.c(sDesc, 3);
        os.a(iEnableLevel, 4);
        if(mExt != null)
            os.a(mExt, 5);
        if(sPhoto != null)
            os.c(sPhoto, 6);
        if(sDescDetail != null)
            os.c(sDescDetail, 7);
        if(sPhotoDetail != null)
            os.c(sPhotoDetail, 8);
    }

    public void readFrom(JceInputStream is)
    {
        // Each read uses the same field number that writeTo used. The int reads also pass the
        // field's current value, and every read passes false.
        setIID(is.a(iID, 0, false));
        setIType(is.a(iType, 1, false));
        setSName(is.a(2, false));
        setSDesc(is.a(3, false));
        setIEnableLevel(is.a(iEnableLevel, 4, false));
        // The template map holds a single empty-string pair and is created only once, then reused
        // for field 5 by every later readFrom on any instance.
        if(cache_mExt == null)
        {
            cache_mExt = new HashMap();
            cache_mExt.put("", "");
        }
        setMExt((Map)is.a(cache_mExt, 5, false));
        setSPhoto(is.a(6, false));
        setSDescDetail(is.a(7, false));
        setSPhotoDetail(is.a(8, false));
    }

    /**
     * Hands every field and its name, in declaration order, to a JceDisplayer built on the
     * caller's builder and level.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(iID, "iID");
        ds.a(iType, "iType");
        ds.a(sName, "sName");
        ds.a(sDesc, "sDesc");
        ds.a(iEnableLevel, "iEnableLevel");
        ds.a(mExt, "mExt");
        ds.a(sPhoto, "sPhoto");
        ds.a(sDescDetail, "sDescDetail");
        ds.a(sPhotoDetail, "sPhotoDetail");
    }

    public int iID;
    public int iType;
    public String sName;
    public String sDesc;
    public int iEnableLevel;
    public Map<String, String> mExt;
    public String sPhoto;
    public String sDescDetail;
    public String sPhotoDetail;
    static Map<String, String> cache_mExt;
}
