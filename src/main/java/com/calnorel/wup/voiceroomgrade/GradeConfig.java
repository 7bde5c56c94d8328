/*
 * Holds one grade entry made of an int grade and three long values for price, maximum managers and
 * maximum members. It moves them through Jce streams as numbers 0 to 3 and through Android Parcels
 * as that byte form. GetVoiceRoomGradeConfigRsp carries a list of these entries and builds a
 * default one for its shared read cache. All four fields are primitives, so writeTo always writes
 * every one of them.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GradeConfig extends JceStruct implements Parcelable,Cloneable
{
    public GradeConfig()
    {
        // Field initializers have already set all four values to 0, and these calls just store
        // them again.
        setIGrade(iGrade);
        setLPrice(lPrice);
        setLMaxManagerCount(lMaxManagerCount);
        setLMaxMemberCount(lMaxMemberCount);
    }

    /**
     * The arguments are stored in the same order as the serialized numbers: grade, price, manager
     * limit, member limit.
     */
    public GradeConfig(int iGrade, long lPrice, long lMaxManagerCount, long lMaxMemberCount)
    {
        setIGrade(iGrade);
        setLPrice(lPrice);
        setLMaxManagerCount(lMaxManagerCount);
        setLMaxMemberCount(lMaxMemberCount);
    }

    public int iGrade=0;
    public int getIGrade()
    {
        return this.iGrade;
    }
    public void setIGrade(int iGrade)
    {
        this.iGrade=iGrade;
    }

    public long lPrice=0L;
    public long getLPrice()
    {
        return this.lPrice;
    }
    public void setLPrice(long lPrice)
    {
        this.lPrice=lPrice;
    }

    public long lMaxManagerCount=0L;
    public long getLMaxManagerCount()
    {
        return this.lMaxManagerCount;
    }
    public void setLMaxManagerCount(long lMaxManagerCount)
    {
        this.lMaxManagerCount=lMaxManagerCount;
    }

    public long lMaxMemberCount=0L;
    public long getLMaxMemberCount()
    {
        return this.lMaxMemberCount;
    }
    public void setLMaxMemberCount(long lMaxMemberCount)
    {
        this.lMaxMemberCount=lMaxMemberCount;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;
        GradeConfig t = (GradeConfig) o;

        // All four pairs are checked in order, and the && chain stops at the first mismatch.
        return (
                JceUtil.a(this.iGrade, t.iGrade)
                        &&  JceUtil.a(this.lPrice, t.lPrice)
                        &&  JceUtil.a(this.lMaxManagerCount, t.lMaxManagerCount)
                        &&  JceUtil.a(this.lMaxMemberCount, t.lMaxMemberCount) );
    }

    public int hashCode()
    {
        // Arrays.hashCode over four per-field values gives 923521 + 29791*a + 961*b + 31*c + d.
        // For values 1, 2, 3 and 4 that is 923521+29791+1922+93+4 = 955331.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.iGrade)
                ,  JceUtil.a(this.lPrice)
                ,  JceUtil.a(this.lMaxManagerCount)
                ,  JceUtil.a(this.lMaxMemberCount) } );
    }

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

    public void writeTo(JceOutputStream jos)
    {
        // No field here can be null, so unlike the other structs nothing is ever skipped,
        // including zero values.
        jos.a(this.iGrade, 0);
        jos.a(this.lPrice, 1);
        jos.a(this.lMaxManagerCount, 2);
        jos.a(this.lMaxMemberCount, 3);
    }

    public void readFrom(JceInputStream jis)
    {
        // Each read passes the current field value together with its number. The order 0 to 3 must
        // match writeTo.
        setIGrade( jis.a(this.iGrade, 0, false) );
        setLPrice( jis.a(this.lPrice, 1, false) );
        setLMaxManagerCount( jis.a(this.lMaxManagerCount, 2, false) );
        setLMaxMemberCount( jis.a(this.lMaxMemberCount, 3, false) );
    }

    public void display(StringBuilder sb, int level)
    {
        // Fields are displayed in serialization order, under their field names as labels.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.iGrade, "iGrade");
        jd.a(this.lPrice, "lPrice");
        jd.a(this.lMaxManagerCount, "lMaxManagerCount");
        jd.a(this.lMaxMemberCount, "lMaxMemberCount");
    }

    public String className()
    {
        return "Nimo.GradeConfig";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomgrade.GradeConfig";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int arg1)
    {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        // All four values go into one byte array in the Parcel.
        out.writeByteArray(bos.b());
    }

    public static final Parcelable.Creator<GradeConfig> CREATOR = new Parcelable.Creator<GradeConfig>()
    {
        public GradeConfig createFromParcel(Parcel in)
        {
            byte[] data = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(data);
            // A fresh default instance reads the single byte array written by writeToParcel.
            GradeConfig ret = new GradeConfig();
            ret.readFrom(bis);
            return ret;
        }

        public GradeConfig[] newArray(int n)
        {
            return new GradeConfig[n];
        }
    };
}
