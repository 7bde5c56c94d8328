/*
 * Holds one user's record as eleven public fields and converts it to and from a byte stream
 * through the JCE stream classes. writeTo and readFrom walk the fields in the same order, and each
 * field is paired with a fixed index from 0 to 10. The Parcelable code reuses both: writeToParcel
 * serializes into a fresh JceOutputStream and writes its bytes to the Parcel, while CREATOR reads
 * those bytes back, builds a default McUser and calls readFrom. equals and hashCode cover all
 * eleven fields, and display prints each field under its own name.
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

/**
 * Extends JceStruct so instances can be passed to the JCE streams, and implements Parcelable so
 * Android can move them between components as a single byte array.
 */
public class McUser extends JceStruct implements Parcelable, Cloneable
{
    /**
     *uid
     */
    public long lUid = 0L;

    /**
     * Strings default to empty rather than null, but the setters accept null, which is why writeTo
     * checks each string before writing it.
     */
    public String sName = "";

    public String sImageUrl = "";

    public int iIndex = 0;

    /**
     * Held as a long and passed through the numeric calls at index 4 in both writeTo and readFrom.
     */
    public long sStreamKey = 0L;

    public int iSex = 0;

    public int iType = 0;

    public String sCountry = "";

    public String sAvatarBoxUrl = "";

    public int iRoyalLevel = 0;

    public String sDynamicAvatarBoxUrl = "";

    /**
     * The field initializers have already set every default, so passing each field back through
     * its setter leaves it unchanged. A new object therefore has zero numbers and empty strings,
     * which is the starting state CREATOR relies on before it calls readFrom.
     */
    public McUser()
    {
        this.setLUid(lUid);

        this.setSName(sName);

        this.setSImageUrl(sImageUrl);

        this.setIIndex(iIndex);

        this.setSStreamKey(sStreamKey);

        this.setISex(iSex);

        this.setIType(iType);

        this.setSCountry(sCountry);

        this.setSAvatarBoxUrl(sAvatarBoxUrl);

        this.setIRoyalLevel(iRoyalLevel);

        this.setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);

    }

    /**
     * Takes the values in field order, which is also index order 0 to 10; strings are stored as
     * given, including null.
     */
    public McUser(long lUid,String sName,String sImageUrl,int iIndex,long sStreamKey,int iSex,int iType,String sCountry,String sAvatarBoxUrl,int iRoyalLevel,String sDynamicAvatarBoxUrl)
    {
        this.setLUid(lUid);

        this.setSName(sName);

        this.setSImageUrl(sImageUrl);

        this.setIIndex(iIndex);

        this.setSStreamKey(sStreamKey);

        this.setISex(iSex);

        this.setIType(iType);

        this.setSCountry(sCountry);

        this.setSAvatarBoxUrl(sAvatarBoxUrl);

        this.setIRoyalLevel(iRoyalLevel);

        this.setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);

    }

    /**
     * Returns a fixed name string, while fullClassName below returns the Java class's full
     * package-qualified name.
     */
    public String className()
    {
        return "Nimo.McUser";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.McUser";
    }

    public long getLUid()
    {
        return this.lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public String getSName()
    {
        return this.sName;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    public String getSImageUrl()
    {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl)
    {
        this.sImageUrl = sImageUrl;
    }

    public int getIIndex()
    {
        return this.iIndex;
    }

    public void setIIndex(int iIndex)
    {
        this.iIndex = iIndex;
    }

    public long getSStreamKey()
    {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey)
    {
        this.sStreamKey = sStreamKey;
    }

    public int getISex()
    {
        return this.iSex;
    }

    public void setISex(int iSex)
    {
        this.iSex = iSex;
    }

    public int getIType()
    {
        return this.iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public String getSCountry()
    {
        return this.sCountry;
    }

    public void setSCountry(String sCountry)
    {
        this.sCountry = sCountry;
    }

    public String getSAvatarBoxUrl()
    {
        return this.sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl)
    {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public int getIRoyalLevel()
    {
        return this.iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel)
    {
        this.iRoyalLevel = iRoyalLevel;
    }

    public String getSDynamicAvatarBoxUrl()
    {
        return this.sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl)
    {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain McUser, in either direction.
        if (obj == null || (this.getClass() != obj.getClass()))
        {
            return false;
        }
        McUser other = (McUser) obj;
        // All eleven fields must match, and the && chain stops at the first field that differs.
        return (JceUtil.a(lUid, other.lUid)
        	&& JceUtil.a(sName, other.sName)
        	&& JceUtil.a(sImageUrl, other.sImageUrl)
        	&& JceUtil.a(iIndex, other.iIndex)
        	&& JceUtil.a(sStreamKey, other.sStreamKey)
        	&& JceUtil.a(iSex, other.iSex)
        	&& JceUtil.a(iType, other.iType)
        	&& JceUtil.a(sCountry, other.sCountry)
        	&& JceUtil.a(sAvatarBoxUrl, other.sAvatarBoxUrl)
        	&& JceUtil.a(iRoyalLevel, other.iRoyalLevel)
        	&& JceUtil.a(sDynamicAvatarBoxUrl, other.sDynamicAvatarBoxUrl)
        );
    }

    @Override
    public int hashCode()
    {
        // Each field is turned into one int and the eleven ints are combined by Arrays.hashCode,
        // so their order here affects the result; it lists the same fields as equals, so equal
        // objects give equal hashes.
        return Arrays.hashCode(new int[]{
            JceUtil.a(lUid),
            JceUtil.a(sName),
            JceUtil.a(sImageUrl),
            JceUtil.a(iIndex),
            JceUtil.a(sStreamKey),
            JceUtil.a(iSex),
            JceUtil.a(iType),
            JceUtil.a(sCountry),
            JceUtil.a(sAvatarBoxUrl),
            JceUtil.a(iRoyalLevel),
            JceUtil.a(sDynamicAvatarBoxUrl)
        });
    }

    /**
     * Returns whatever super.clone produces; if that call throws CloneNotSupportedException, the
     * exception is dropped and the caller gets null.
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
     * The index paired with each field here must be the same one readFrom uses for that field, or
     * values land in the wrong fields after a round trip through a Parcel.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(lUid, 0);
        // A null string is skipped entirely, so nothing is emitted at its index; the numeric
        // fields at 0, 3, 4, 5, 6 and 9 are written on every call.
        if(null != this.sName)
        {
            _os.c(sName, 1);
        }
        if(null != this.sImageUrl)
        {
            _os.c(sImageUrl, 2);
        }
        _os.a(iIndex, 3);
        _os.a(sStreamKey, 4);
        _os.a(iSex, 5);
        _os.a(iType, 6);
        if(null != this.sCountry)
        {
            _os.c(sCountry, 7);
        }
        if(null != this.sAvatarBoxUrl)
        {
            _os.c(sAvatarBoxUrl, 8);
        }
        _os.a(iRoyalLevel, 9);
        if(null != this.sDynamicAvatarBoxUrl)
        {
            _os.c(sDynamicAvatarBoxUrl, 10);
        }
    }

    /**
     * Reads in index order 0 to 10 and assigns each value through its setter. Numeric reads also
     * pass in the field's current value, while string reads pass only the index and the flag.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setLUid(_is.a(this.lUid, 0, false));
        this.setSName(_is.a(1, false));
        this.setSImageUrl(_is.a(2, false));
        this.setIIndex(_is.a(this.iIndex, 3, false));
        this.setSStreamKey(_is.a(this.sStreamKey, 4, false));
        this.setISex(_is.a(this.iSex, 5, false));
        this.setIType(_is.a(this.iType, 6, false));
        this.setSCountry(_is.a(7, false));
        this.setSAvatarBoxUrl(_is.a(8, false));
        this.setIRoyalLevel(_is.a(this.iRoyalLevel, 9, false));
        this.setSDynamicAvatarBoxUrl(_is.a(10, false));

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(sName, "sName");
        _ds.a(sImageUrl, "sImageUrl");
        _ds.a(iIndex, "iIndex");
        _ds.a(sStreamKey, "sStreamKey");
        _ds.a(iSex, "iSex");
        _ds.a(iType, "iType");
        _ds.a(sCountry, "sCountry");
        _ds.a(sAvatarBoxUrl, "sAvatarBoxUrl");
        _ds.a(iRoyalLevel, "iRoyalLevel");
        _ds.a(sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
    }

    /**
     * Rebuilds an object from the byte array that writeToParcel put into the Parcel, so the two
     * must stay paired.
     */
    public static final Parcelable.Creator<McUser> CREATOR = new Parcelable.Creator<McUser>() {
        @Override
        public McUser createFromParcel(Parcel parcel)
        {
            byte[] tempData = parcel.createByteArray();

            JceInputStream tempStream = new JceInputStream();
            tempStream.a(tempData);

            // A fresh instance starts from the defaults before readFrom overwrites its fields.
            McUser tempObj = new McUser();
            tempObj.readFrom(tempStream);

            return tempObj;
        }

		@Override
		public McUser[] newArray(int size) {
			// Only allocates the array, so every slot starts as null.
			return new McUser[size];
		}
	};

    @Override
    public int describeContents()
    {
        // Zero tells Android the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Serializes through writeTo into a new stream and writes the resulting bytes as one
        // array, which createFromParcel reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.b());
    }
}
