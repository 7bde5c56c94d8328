/*
 * Holds a request whose only content is a UserId. It moves that value through Jce streams under
 * the number 0 and through Android Parcels as the byte form that writeTo produces. readFrom relies
 * on one static UserId that every instance of this class shares, which is created lazily on the
 * first read. Because writeTo skips a null tUser, a default-built request writes nothing at all.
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

public class GetVoiceRoomGradeConfigReq extends JceStruct implements Parcelable,Cloneable
{
    public GetVoiceRoomGradeConfigReq()
    {
        // tUser is still null at this point, so the default constructor leaves the request without
        // a user.
        setTUser(tUser);
    }

    public GetVoiceRoomGradeConfigReq(UserId tUser)
    {
        setTUser(tUser);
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

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;
        GetVoiceRoomGradeConfigReq t = (GetVoiceRoomGradeConfigReq) o;

        // Equality needs the same runtime class, and then the one tUser pair is handed to JceUtil.
        return (
                JceUtil.a(this.tUser, t.tUser) );
    }

    public int hashCode()
    {
        // With a single per-field value h, Arrays.hashCode yields 31+h. For example, h=10 gives
        // 41.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.tUser) } );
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
        // A null tUser is left out entirely, so nothing reaches the stream for number 0.
        if (null != this.tUser){
            jos.a(this.tUser, 0);
        }
    }


    /**
     * This static is shared by every instance of this class. Within this class it is assigned only
     * once, on the first readFrom, and is then reused by each later read.
     */
    static UserId cache_tUser ;
    public void readFrom(JceInputStream jis)
    {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }

        // The shared cache object is passed to the read call for number 0. The returned value is
        // cast to UserId and replaces the current tUser.
        setTUser( (UserId) jis.b(cache_tUser, 0, false) );
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.tUser, "tUser");
    }

    public String className()
    {
        return "Nimo.GetVoiceRoomGradeConfigReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int arg1)
    {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        // Stores the struct as one byte array, and CREATOR reads back exactly one array.
        out.writeByteArray(bos.b());
    }

    public static final Parcelable.Creator<GetVoiceRoomGradeConfigReq> CREATOR = new Parcelable.Creator<GetVoiceRoomGradeConfigReq>()
    {
        public GetVoiceRoomGradeConfigReq createFromParcel(Parcel in)
        {
            byte[] data = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(data);
            GetVoiceRoomGradeConfigReq ret = new GetVoiceRoomGradeConfigReq();
            ret.readFrom(bis);
            return ret;
        }

        public GetVoiceRoomGradeConfigReq[] newArray(int n)
        {
            return new GetVoiceRoomGradeConfigReq[n];
        }
    };
}
