/*
 * Holds a create type, a clump type, a title and one more int, iREType, and converts them to and
 * from Jce streams and Android parcels. writeTo always sends the three ints and sends sTitle only
 * when it is non-null, at indexes 0 to 3 in declaration order. readFrom reads each int with its
 * current value and the title by index alone. readFrom keeps no static state, since every field is
 * an int or a String. writeToParcel stores the writeTo bytes as one byte array, and CREATOR passes
 * them to readFrom on a new default instance.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ClumpSettingInfo extends JceStruct implements Parcelable, Cloneable
{
    // 创建类型
    public int iCreateType = 0;

    // 组织类型
    public int iClumpType = 0;

    // 组织标题
    public String sTitle = "";

    /**
     * Always sent at index 3, after the optional title at index 2.
     */
    public int iREType = 0;

    public ClumpSettingInfo()
    {
        // setICreateType gets the literal 0 and the others get their own initial values, so a
        // default instance is all zeros with an empty title.
        setICreateType(0);
        setIClumpType(this.iClumpType);
        setSTitle(this.sTitle);
        setIREType(this.iREType);
    }

    public ClumpSettingInfo(int iCreateType, int iClumpType, String sTitle, int iREType)
    {
        setICreateType(iCreateType);
        setIClumpType(iClumpType);
        setSTitle(sTitle);
        setIREType(iREType);
    }

    public int getICreateType()
    {
        return this.iCreateType;
    }

    public void setICreateType(int iCreateType)
    {
        this.iCreateType = iCreateType;
    }

    public int getIClumpType()
    {
        return this.iClumpType;
    }

    public void setIClumpType(int iClumpType)
    {
        this.iClumpType = iClumpType;
    }

    public String getSTitle()
    {
        return this.sTitle;
    }

    public void setSTitle(String sTitle)
    {
        this.sTitle = sTitle;
    }

    public int getIREType()
    {
        return this.iREType;
    }

    public void setIREType(int iREType)
    {
        this.iREType = iREType;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Only objects of exactly this class can be equal, because getClass is compared rather
        // than checked with instanceof.
        if (o == null || this.getClass() != o.getClass())
        {
            return false;
        }
        ClumpSettingInfo t = (ClumpSettingInfo) o;
        // All four fields go through JceUtil.a, and && stops at the first false result.
        return (JceUtil.a(this.iCreateType, t.iCreateType) && JceUtil.a(this.iClumpType, t.iClumpType)
            && JceUtil.a(this.sTitle, t.sTitle) && JceUtil.a(this.iREType, t.iREType));
    }

    public int hashCode()
    {
        // The four per-field values go to Arrays.hashCode in declaration order, which matches the
        // fields used by equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCreateType), JceUtil.a(this.iClumpType), JceUtil.a(this.sTitle),
            JceUtil.a(this.iREType)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException from super.clone is caught and dropped, and clone then
            // returns null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The ints are sent with no null check; only sTitle at index 2 can be left out.
        _os.a(this.iCreateType, 0);
        _os.a(this.iClumpType, 1);
        if (this.sTitle != null)
        {
            _os.c(this.sTitle, 2);
        }
        _os.a(this.iREType, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        setICreateType(_is.a(this.iCreateType, 0, false));
        setIClumpType(_is.a(this.iClumpType, 1, false));
        // The title is read by index only, while the ints at indexes 0, 1 and 3 also pass their
        // current values.
        setSTitle(_is.a(2, false));
        setIREType(_is.a(this.iREType, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCreateType, "iCreateType");
        _ds.a(this.iClumpType, "iClumpType");
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.iREType, "iREType");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The parcel holds only these bytes, so writeTo and readFrom must agree on indexes 0 to 3.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<ClumpSettingInfo> CREATOR = new Creator() {
        public ClumpSettingInfo createFromParcel(Parcel source) {
            return readParcel(source);
        }

        public ClumpSettingInfo[] newArray(int size) {
                return createArray(size);
           }

        public ClumpSettingInfo readParcel(Parcel source)
        {
            // This array is the one that writeToParcel stored with writeByteArray.
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(b);
            ClumpSettingInfo my = new ClumpSettingInfo();
            my.readFrom(jis);
            return my;
        }
        public ClumpSettingInfo[] createArray(int size)
        {
            return new ClumpSettingInfo[size];
        }
    };

    public String fullClassName()
    {
        return "com.calnorel.wup.familyclumpservant.ClumpSettingInfo";
    }

    public String className()
    {
        // Returns a short dotted name, separate from the package path in fullClassName.
        return "Nimo.ClumpSettingInfo";
    }
}
