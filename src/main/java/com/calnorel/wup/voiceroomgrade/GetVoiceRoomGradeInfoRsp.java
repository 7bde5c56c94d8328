/*
 * Holds a reply with an int code, a message string and an int grade, and moves them through Jce
 * streams as numbers 0, 1 and 2 and through Android Parcels as that byte form. The two int fields
 * are always written, while the string is skipped when it is null. writeTo, readFrom, equals,
 * hashCode and display all visit the fields in the same order. Adding a field means updating each
 * of them, keeping a new number after 2.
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

public class GetVoiceRoomGradeInfoRsp extends JceStruct implements Parcelable,Cloneable
{
    /**
     * The fields already hold 0, an empty string and 0, so this body changes nothing.
     */
    public GetVoiceRoomGradeInfoRsp()
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setICurGrade(iCurGrade);
    }

    public GetVoiceRoomGradeInfoRsp(int iCode, String sErrMsg, int iCurGrade)
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setICurGrade(iCurGrade);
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

    public int iCurGrade=0;
    public int getICurGrade()
    {
        return this.iCurGrade;
    }
    public void setICurGrade(int iCurGrade)
    {
        this.iCurGrade=iCurGrade;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;
        GetVoiceRoomGradeInfoRsp t = (GetVoiceRoomGradeInfoRsp) o;

        // All three field pairs must pass for equality, and the comparison stops at the first one
        // that fails.
        return (
                JceUtil.a(this.iCode, t.iCode)
                        &&  JceUtil.a(this.sErrMsg, t.sErrMsg)
                        &&  JceUtil.a(this.iCurGrade, t.iCurGrade) );
    }

    public int hashCode()
    {
        // Three per-field values fold as 29791 + 961*h0 + 31*h1 + h2. For example, 0, 1 and 2 give
        // 29791+31+2 = 29824.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.iCode)
                ,  JceUtil.a(this.sErrMsg)
                ,  JceUtil.a(this.iCurGrade) } );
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
        jos.a(this.iCode, 0);
        // Skipping a null sErrMsg leaves a gap between numbers 0 and 2 in the output. iCurGrade is
        // still written after the gap.
        if (null != this.sErrMsg){
            jos.c(this.sErrMsg, 1);
        }
        jos.a(this.iCurGrade, 2);
    }

    public void readFrom(JceInputStream jis)
    {
        // The fields are read in the same order and with the same numbers as writeTo, and the
        // current int values are passed into their read calls.
        setICode( jis.a(this.iCode, 0, false) );
        setSErrMsg( jis.a(1, false) );
        setICurGrade( jis.a(this.iCurGrade, 2, false) );
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.iCode, "iCode");
        jd.a(this.sErrMsg, "sErrMsg");
        jd.a(this.iCurGrade, "iCurGrade");
    }

    public String className()
    {
        return "Nimo.GetVoiceRoomGradeInfoRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int arg1)
    {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        // The Parcel receives one byte array holding all three fields.
        out.writeByteArray(bos.b());
    }

    public static final Parcelable.Creator<GetVoiceRoomGradeInfoRsp> CREATOR = new Parcelable.Creator<GetVoiceRoomGradeInfoRsp>()
    {
        public GetVoiceRoomGradeInfoRsp createFromParcel(Parcel in)
        {
            byte[] data = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(data);
            // A new default instance reads the bytes, so the CREATOR never reuses an existing
            // object.
            GetVoiceRoomGradeInfoRsp ret = new GetVoiceRoomGradeInfoRsp();
            ret.readFrom(bis);
            return ret;
        }

        public GetVoiceRoomGradeInfoRsp[] newArray(int n)
        {
            return new GetVoiceRoomGradeInfoRsp[n];
        }
    };
}
