/*
 * Holds a reply carrying a list of GradeConfig entries, and moves it through Jce streams under the
 * number 0 and through Android Parcels. Reading depends on a static list shared by every instance,
 * which is built on the first readFrom with one default GradeConfig in it. writeTo omits a null
 * list, so a default-built reply writes nothing. Each GradeConfig in the list is itself a struct
 * with its own writeTo and readFrom.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVoiceRoomGradeConfigRsp extends JceStruct implements Parcelable,Cloneable
{
    public GetVoiceRoomGradeConfigRsp()
    {
        // vGradeConf is still null here, so a default-built reply has no list rather than an empty
        // one.
        setVGradeConf(vGradeConf);
    }

    public GetVoiceRoomGradeConfigRsp(ArrayList<GradeConfig> vGradeConf)
    {
        setVGradeConf(vGradeConf);
    }

    /**
     * This field is exposed both directly and through the getter and setter. The setter stores the
     * caller's list reference as it is.
     */
    public ArrayList<GradeConfig> vGradeConf=null;
    public ArrayList<GradeConfig> getVGradeConf()
    {
        return this.vGradeConf;
    }
    public void setVGradeConf(ArrayList<GradeConfig> vGradeConf)
    {
        this.vGradeConf=vGradeConf;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;
        GetVoiceRoomGradeConfigRsp t = (GetVoiceRoomGradeConfigRsp) o;

        // Equality requires the same runtime class, and then both lists are handed to JceUtil
        // together.
        return (
                JceUtil.a(this.vGradeConf, t.vGradeConf) );
    }

    public int hashCode()
    {
        // A single per-field value h gives 31+h from Arrays.hashCode.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.vGradeConf) } );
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
        // A null list is skipped, whereas an empty non-null list is still passed to the stream.
        if (null != this.vGradeConf){
            jos.a(this.vGradeConf, 0);
        }
    }


    /**
     * This static is shared by every instance, is created once within this class, and always holds
     * exactly one default GradeConfig after that first call.
     */
    static ArrayList<GradeConfig> cache_vGradeConf ;
    public void readFrom(JceInputStream jis)
    {
        if (null == cache_vGradeConf) {
            cache_vGradeConf = new ArrayList<GradeConfig>();
            GradeConfig tmp_0 = new GradeConfig();
            cache_vGradeConf.add(tmp_0);
        }

        // The shared one-element list is handed to the read call. The cast result becomes the new
        // vGradeConf and replaces the previous reference.
        setVGradeConf( (ArrayList<GradeConfig>) jis.a(cache_vGradeConf, 0, false) );
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.vGradeConf, "vGradeConf");
    }

    public String className()
    {
        return "Nimo.GetVoiceRoomGradeConfigRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int arg1)
    {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        // The struct, including the whole list, is flattened into one byte array inside the
        // Parcel.
        out.writeByteArray(bos.b());
    }

    public static final Parcelable.Creator<GetVoiceRoomGradeConfigRsp> CREATOR = new Parcelable.Creator<GetVoiceRoomGradeConfigRsp>()
    {
        public GetVoiceRoomGradeConfigRsp createFromParcel(Parcel in)
        {
            byte[] data = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(data);
            // A fresh default instance reads the bytes, so the result never shares the list of the
            // object that was written.
            GetVoiceRoomGradeConfigRsp ret = new GetVoiceRoomGradeConfigRsp();
            ret.readFrom(bis);
            return ret;
        }

        public GetVoiceRoomGradeConfigRsp[] newArray(int n)
        {
            return new GetVoiceRoomGradeConfigRsp[n];
        }
    };
}
