/*
 * Wraps a single UserId as a request struct, encoded under tag 0 of the JCE tagged format and
 * carried through Android parcels by that same encoding. readFrom relies on a static cache_tUser
 * that is created on the first decode and reused by every later decode on any instance.
 */
package com.calnorel.wup.personalplatformservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class CheckUserAuthReq extends JceStruct implements Parcelable, Cloneable
{

    public String className()
    {
        return "Nimo.CheckUserAuthReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.personalplatformservant.CheckUserAuthReq";
    }

    /**
     * tUser starts null, so a default request encodes to no fields at all.
     */
    public CheckUserAuthReq()
    {
        tUser = null;
        setTUser(tUser);
    }

    /**
     * The given UserId is stored by reference, and a null argument leaves tUser null.
     */
    public CheckUserAuthReq(UserId tuser)
    {
        tUser = null;
        setTUser(tuser);
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId tuser)
    {
        tUser = tuser;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        // A subclass instance never compares equal, because classes must match exactly.
        if(other == null || getClass() != other.getClass())
            return false;
        CheckUserAuthReq checkuserauthreq = (CheckUserAuthReq)other;
        // Equality rests on tUser alone, through a single JceUtil call.
        return JceUtil.a(tUser, checkuserauthreq.tUser);
    }

    public int hashCode()
    {
        // A one-element array still goes through Arrays.hashCode, so the result is not the raw
        // field hash.
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUser)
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
        // With a null tUser nothing is written, leaving the encoded body empty.
        if(tUser != null)
            jceoutputstream.a(tUser, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The cache is created only once and then passed to the stream on every decode; the value
        // returned is what tUser receives.
        if(cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)jceinputstream.b(cache_tUser, 0, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(tUser, "tUser");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel receives the encoded struct as one byte array.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public static final Parcelable.Creator<CheckUserAuthReq> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

        public CheckUserAuthReq decodeFromParcel(Parcel parcel)
        {
            // The byte array must come from writeToParcel so that tag 0 is where readFrom expects
            // it.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            CheckUserAuthReq checkuserauthreq = new CheckUserAuthReq();
            checkuserauthreq.readFrom(jceinputstream);
            return checkuserauthreq;
        }

        public Object[] newArray(int i)
        {
            return newTypedArray(i);
        }

        public CheckUserAuthReq[] newTypedArray(int i)
        {
            return new CheckUserAuthReq[i];
        }

    }
;
    public UserId tUser;
    /**
     * Static and shared by all instances, it stays null until the first readFrom.
     */
    static UserId cache_tUser;

}
