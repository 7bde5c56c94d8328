/*
 * Holds a reply made of an int code and a message string, and moves it between Jce byte streams
 * and Android Parcels. writeTo and readFrom handle the fields in the same order with the same
 * numbers, 0 then 1, and writeToParcel and CREATOR carry exactly that byte form. Any new field
 * must therefore be added to both pairs in step. equals, hashCode and display walk the same two
 * fields in the same order.
 */
package com.calnorel.wup.voiceroomconvene;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartRoomConveneRsp extends JceStruct implements Parcelable,Cloneable
{
    /**
     * Field initializers run before this body, so these setters only store the defaults again,
     * leaving iCode at 0 and sErrMsg empty.
     */
    public StartRoomConveneRsp()
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public StartRoomConveneRsp(int iCode, String sErrMsg)
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public int iCode=0;
    public int getICode()
    {
        return this.iCode;
    }
    public void setICode(int iCode)
    {
        this.iCode=iCode;
    }

    public String sErrMsg="";
    public String getSErrMsg()
    {
        return this.sErrMsg;
    }
    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg=sErrMsg;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        // Equality requires the exact same runtime class, so an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass())
            return false;
        StartRoomConveneRsp t = (StartRoomConveneRsp) o;

        return (
                JceUtil.a(this.iCode, t.iCode)
                        &&  JceUtil.a(this.sErrMsg, t.sErrMsg) );
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the two per-field values h0 and h1 as 31*(31+h0)+h1. For example,
        // h0=3 and h1=5 give 31*34+5 = 1059.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.iCode)
                ,  JceUtil.a(this.sErrMsg) } );
    }

    public Object clone()
    {
        // Returns whatever super.clone yields, or null if it throws CloneNotSupportedException.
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
        jos.a(this.iCode, 0);
        // iCode is always written, but a null sErrMsg is skipped, so such an object produces
        // output holding only the value numbered 0.
        if (null != this.sErrMsg){
            jos.c(this.sErrMsg, 1);
        }
    }

    public void readFrom(JceInputStream jis)
    {
        setICode( jis.a(this.iCode, 0, false) );
        setSErrMsg( jis.a(1, false) );
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.iCode, "iCode");
        jd.a(this.sErrMsg, "sErrMsg");
    }

    public String className()
    {
        return "Nimo.StartRoomConveneRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomconvene.StartRoomConveneRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int arg1)
    {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        // The whole struct goes into the Parcel as one byte array and the flags argument is not
        // used. createFromParcel must read it back as a single array in the same position.
        out.writeByteArray(bos.b());
    }

    public static final Parcelable.Creator<StartRoomConveneRsp> CREATOR = new Parcelable.Creator<StartRoomConveneRsp>()
    {
        public StartRoomConveneRsp createFromParcel(Parcel in)
        {
            // Mirrors writeToParcel by taking one byte array, loading it into a fresh input
            // stream, and reading into a default-built instance.
            byte[] data = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(data);
            StartRoomConveneRsp ret = new StartRoomConveneRsp();
            ret.readFrom(bis);
            return ret;
        }

        public StartRoomConveneRsp[] newArray(int n)
        {
            return new StartRoomConveneRsp[n];
        }
    };
}
