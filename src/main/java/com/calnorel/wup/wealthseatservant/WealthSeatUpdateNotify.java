/*
 * Holds a change notice for a wealth seat: an int change type, a WealthSeatDetailInfo with the
 * details, and a long version. writeTo and readFrom carry the three fields under the numbers 0, 1
 * and 2. writeToParcel and CREATOR wrap that same encoding in one byte array so a notice can cross
 * an Android Parcel. readFrom fills every field through the setters, and the nested details are
 * read against a static prototype that is created on the first call.
 */
package com.calnorel.wup.wealthseatservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WealthSeatUpdateNotify extends JceStruct implements Parcelable, Cloneable
{
    // 变更类型
    public int iType = 0;

    // 详细信息
    public WealthSeatDetailInfo tInfo = null;

    // 版本号
    public long lVersion = 0L;


    public WealthSeatUpdateNotify()
    {
        // The default constructor passes 0 and the fields' initial values through the setters, so
        // a new notice starts with type 0, null details and version 0.
        setIType(0);
        setTInfo(tInfo);
        setLVersion(lVersion);
    }

    public WealthSeatUpdateNotify(int iType, WealthSeatDetailInfo tInfo, long lVersion)
    {
        setIType(iType);
        setTInfo(tInfo);
        setLVersion(lVersion);
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public WealthSeatDetailInfo getTInfo()
    {
        return tInfo;
    }

    public void setTInfo(WealthSeatDetailInfo tInfo)
    {
        this.tInfo = tInfo;
    }

    public long getLVersion()
    {
        return lVersion;
    }

    public void setLVersion(long lVersion)
    {
        this.lVersion = lVersion;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a WealthSeatUpdateNotify.
        if (o == null || getClass() != o.getClass())
            return false;

        WealthSeatUpdateNotify other = (WealthSeatUpdateNotify) o;

        return (JceUtil.a(iType, other.iType))
            && (JceUtil.a(tInfo, other.tInfo))
            && (JceUtil.a(lVersion, other.lVersion));
    }

    public int hashCode()
    {
        // Each field is reduced to one int in the same order that equals compares them, and
        // Arrays.hashCode combines the three values.
        return Arrays.hashCode(new int[]{JceUtil.a(iType), JceUtil.a(tInfo), JceUtil.a(lVersion)});
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned, so callers get null rather than an exception.
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(iType, 0);
        // Null details are skipped, while the type and the version are written on every call.
        if (tInfo != null)
        {
            _os.a(tInfo, 1);
        }
        _os.a(lVersion, 2);
    }

    /**
     * This field is shared by every instance and is created lazily by the first readFrom. It is
     * then passed to the stream call for field 1 on each later read.
     */
    static WealthSeatDetailInfo cache_tInfo;

    public void readFrom(JceInputStream _is)
    {
        // The field numbers here must match those in writeTo (0, 1, 2), or values land in the
        // wrong field.
        setIType(_is.a(iType, 0, false));

        if (cache_tInfo == null)
        {
            cache_tInfo = new WealthSeatDetailInfo();
        }
        setTInfo((WealthSeatDetailInfo) _is.b(cache_tInfo, 1, false));

        setLVersion(_is.a(lVersion, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iType, "iType");
        _ds.a(tInfo, "tInfo");
        _ds.a(lVersion, "lVersion");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream osJW = new JceOutputStream();
        writeTo(osJW);
        parcel.writeByteArray(osJW.b());
    }

    public static final Parcelable.Creator<WealthSeatUpdateNotify> CREATOR = new Parcelable.Creator()
    {

        public Object createFromParcel(Parcel source)
        {
            return readFromParcel(source);
        }

        public WealthSeatUpdateNotify readFromParcel(Parcel in)
        {
            byte[] bytes = in.createByteArray();
            JceInputStream isJR = new JceInputStream();
            isJR.a(bytes);
            WealthSeatUpdateNotify JW = new WealthSeatUpdateNotify();
            JW.readFrom(isJR);
            return JW;
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public WealthSeatUpdateNotify[] createArray(int size)
        {
            return new WealthSeatUpdateNotify[size];
        }
    };


    public String className()
    {
        return "Nimo.WealthSeatUpdateNotify";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.wealthseatservant.WealthSeatUpdateNotify";
    }


}
