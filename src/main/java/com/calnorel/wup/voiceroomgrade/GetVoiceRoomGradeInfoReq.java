/*
 * Holds a request pairing a UserId with a long owner id, and moves both through Jce streams as
 * numbers 0 and 1 and through Android Parcels as that byte form. The order and numbers in writeTo
 * must match those in readFrom. Only tUser can be skipped on write, while lOwnerUid is always
 * written, even when it is 0. readFrom uses a static UserId that is shared by every instance of
 * this class.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetVoiceRoomGradeInfoReq extends JceStruct implements Parcelable,Cloneable
{
    public GetVoiceRoomGradeInfoReq()
    {
        // Field initializers have already run, so this body leaves tUser null and lOwnerUid at 0.
        setTUser(tUser);
        setLOwnerUid(lOwnerUid);
    }

    public GetVoiceRoomGradeInfoReq(UserId tUser, long lOwnerUid)
    {
        setTUser(tUser);
        setLOwnerUid(lOwnerUid);
    }

    public UserId tUser=null;
    public UserId getTUser()
    {
        return this.tUser;
    }
    public void setTUser(UserId tUser)
    {
        this.tUser=tUser;
    }

    public long lOwnerUid=0L;
    public long getLOwnerUid()
    {
        return this.lOwnerUid;
    }
    public void setLOwnerUid(long lOwnerUid)
    {
        this.lOwnerUid=lOwnerUid;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;
        GetVoiceRoomGradeInfoReq t = (GetVoiceRoomGradeInfoReq) o;

        // The && chain stops at the first field pair that JceUtil rejects, so lOwnerUid is only
        // checked after tUser passes.
        return (
                JceUtil.a(this.tUser, t.tUser)
                        &&  JceUtil.a(this.lOwnerUid, t.lOwnerUid) );
    }

    public int hashCode()
    {
        // Folding two per-field values gives 31*(31+h0)+h1. For example, h0=2 and h1=7 give
        // 31*33+7 = 1030.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.tUser)
                ,  JceUtil.a(this.lOwnerUid) } );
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
        // tUser is written only when it is non-null, but the owner id is written unconditionally
        // after it.
        if (null != this.tUser){
            jos.a(this.tUser, 0);
        }
        jos.a(this.lOwnerUid, 1);
    }


    /**
     * This static is shared across all instances. It is created on the first readFrom and reused
     * by each later call.
     */
    static UserId cache_tUser ;
    public void readFrom(JceInputStream jis)
    {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }

        // The user is read before the owner id, matching the order in writeTo. The current
        // lOwnerUid is passed into its read call alongside the number 1.
        setTUser( (UserId) jis.b(cache_tUser, 0, false) );
        setLOwnerUid( jis.a(this.lOwnerUid, 1, false) );
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.tUser, "tUser");
        jd.a(this.lOwnerUid, "lOwnerUid");
    }

    public String className()
    {
        return "Nimo.GetVoiceRoomGradeInfoReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int arg1)
    {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        // Both fields end up together in a single byte array in the Parcel, and the flags argument
        // is not used.
        out.writeByteArray(bos.b());
    }

    public static final Parcelable.Creator<GetVoiceRoomGradeInfoReq> CREATOR = new Parcelable.Creator<GetVoiceRoomGradeInfoReq>()
    {
        public GetVoiceRoomGradeInfoReq createFromParcel(Parcel in)
        {
            byte[] data = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(data);
            GetVoiceRoomGradeInfoReq ret = new GetVoiceRoomGradeInfoReq();
            ret.readFrom(bis);
            return ret;
        }

        public GetVoiceRoomGradeInfoReq[] newArray(int n)
        {
            return new GetVoiceRoomGradeInfoReq[n];
        }
    };
}
