/*
 * Describes one platform entry with an int type and three strings for the platform name, the
 * user's nickname there and a home page URL, and converts it to and from the JCE tagged encoding
 * under tags 0 to 3 and to Android parcels through that encoding. writeTo and readFrom keep the
 * same tag order, and CREATOR rebuilds an entry by running readFrom on a default-constructed
 * instance. No nested structs are present, so no static caches are used.
 */
package com.calnorel.wup.personalplatformservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PlatformInfo extends JceStruct implements Parcelable, Cloneable
{

    public String className()
    {
        return "Nimo.PlatformInfo";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.personalplatformservant.PlatformInfo";
    }

    /**
     * The default entry has type zero and three empty strings, and empty strings, unlike null
     * ones, are still written by writeTo.
     */
    public PlatformInfo()
    {
        iPlatformType = 0;
        sPlatformName = "";
        sPlatformUserNick = "";
        sHomePageUrl = "";
        setIPlatformType(iPlatformType);
        setSPlatformName(sPlatformName);
        setSPlatformUserNick(sPlatformUserNick);
        setSHomePageUrl(sHomePageUrl);
    }

    /**
     * Arguments are stored unchanged after the reset, so passing null for any string leaves that
     * field null.
     */
    public PlatformInfo(int platformType, String platformName, String platformUserNick, String homePageUrl)
    {
        iPlatformType = 0;
        sPlatformName = "";
        sPlatformUserNick = "";
        sHomePageUrl = "";
        setIPlatformType(platformType);
        setSPlatformName(platformName);
        setSPlatformUserNick(platformUserNick);
        setSHomePageUrl(homePageUrl);
    }

    public int getIPlatformType()
    {
        return iPlatformType;
    }

    public void setIPlatformType(int platformType)
    {
        iPlatformType = platformType;
    }

    public String getSPlatformName()
    {
        return sPlatformName;
    }

    public void setSPlatformName(String platformName)
    {
        sPlatformName = platformName;
    }

    public String getSPlatformUserNick()
    {
        return sPlatformUserNick;
    }

    public void setSPlatformUserNick(String platformUserNick)
    {
        sPlatformUserNick = platformUserNick;
    }

    public String getSHomePageUrl()
    {
        return sHomePageUrl;
    }

    public void setSHomePageUrl(String homePageUrl)
    {
        sHomePageUrl = homePageUrl;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        // Only an object of exactly this class can compare equal.
        if(other == null || getClass() != other.getClass())
            return false;
        PlatformInfo platforminfo = (PlatformInfo)other;
        // The type and the three strings must all pass their JceUtil checks, in field order.
        return JceUtil.a(iPlatformType, platforminfo.iPlatformType) && JceUtil.a(sPlatformName, platforminfo.sPlatformName) && JceUtil.a(sPlatformUserNick, platforminfo.sPlatformUserNick) && JceUtil.a(sHomePageUrl, platforminfo.sHomePageUrl);
    }

    public int hashCode()
    {
        // Fields are combined in the same order as equals through Arrays.hashCode.
        return Arrays.hashCode(new int[] {
            JceUtil.a(iPlatformType), JceUtil.a(sPlatformName), JceUtil.a(sPlatformUserNick), JceUtil.a(sHomePageUrl)
        });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return o;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The type is written on every call, and each null string drops its tag; new
        // PlatformInfo(2, null, null, null) encodes tag 0 alone, while the default entry encodes
        // all four tags.
        jceoutputstream.a(iPlatformType, 0);
        if(sPlatformName != null)
            jceoutputstream.c(sPlatformName, 1);
        if(sPlatformUserNick != null)
            jceoutputstream.c(sPlatformUserNick, 2);
        if(sHomePageUrl != null)
            jceoutputstream.c(sHomePageUrl, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The type read also receives the current iPlatformType value, while the three string
        // reads take only their tags 1 to 3.
        setIPlatformType(jceinputstream.a(iPlatformType, 0, false));
        setSPlatformName(jceinputstream.a(1, false));
        setSPlatformUserNick(jceinputstream.a(2, false));
        setSHomePageUrl(jceinputstream.a(3, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // Appends the four fields by name in tag order.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iPlatformType, "iPlatformType");
        jcedisplayer.a(sPlatformName, "sPlatformName");
        jcedisplayer.a(sPlatformUserNick, "sPlatformUserNick");
        jcedisplayer.a(sHomePageUrl, "sHomePageUrl");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo and puts the bytes into the parcel as one array.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public static final Parcelable.Creator<PlatformInfo> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

        public PlatformInfo decodeFromParcel(Parcel parcel)
        {
            // The byte array must be the one written by writeToParcel, so tags 0 to 3 match what
            // readFrom expects.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            PlatformInfo platforminfo = new PlatformInfo();
            platforminfo.readFrom(jceinputstream);
            return platforminfo;
        }

        public Object[] newArray(int i)
        {
            return newTypedArray(i);
        }

        public PlatformInfo[] newTypedArray(int i)
        {
            return new PlatformInfo[i];
        }

    }
;
    public int iPlatformType;
    public String sPlatformName;
    public String sPlatformUserNick;
    /**
     * Encoded under tag 3, and only when not null.
     */
    public String sHomePageUrl;
}
