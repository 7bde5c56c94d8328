/*
 * Holds a reply with a result code, an error message and two int auth values, and converts it to
 * and from the JCE tagged encoding under tags 0 to 3 and to Android parcels through that encoding.
 * writeTo and readFrom walk the tags in the same ascending order, and CREATOR rebuilds an instance
 * by running readFrom on a default-constructed one.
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

public class CheckUserAuthRsp extends JceStruct implements Parcelable, Cloneable
{

    public String className()
    {
        return "Nimo.CheckUserAuthRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.personalplatformservant.CheckUserAuthRsp";
    }

    /**
     * Zero codes and an empty message are the starting state, and parcel decoding begins from it.
     */
    public CheckUserAuthRsp()
    {
        iCode = 0;
        sErrMsg = "";
        iAuth = 0;
        iAuthLevel = 0;
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIAuth(iAuth);
        setIAuthLevel(iAuthLevel);
    }

    /**
     * Fields are reset first, then each argument is stored as given; a null errMsg stays null and
     * is left out of the encoding.
     */
    public CheckUserAuthRsp(int code, String errMsg, int auth, int authLevel)
    {
        iCode = 0;
        sErrMsg = "";
        iAuth = 0;
        iAuthLevel = 0;
        setICode(code);
        setSErrMsg(errMsg);
        setIAuth(auth);
        setIAuthLevel(authLevel);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int code)
    {
        iCode = code;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public void setSErrMsg(String errMsg)
    {
        sErrMsg = errMsg;
    }

    public int getIAuth()
    {
        return iAuth;
    }

    public void setIAuth(int auth)
    {
        iAuth = auth;
    }

    public int getIAuthLevel()
    {
        return iAuthLevel;
    }

    public void setIAuthLevel(int authLevel)
    {
        iAuthLevel = authLevel;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        // A getClass match is required, so null and subclasses both give false.
        if(other == null || getClass() != other.getClass())
            return false;
        CheckUserAuthRsp checkuserauthrsp = (CheckUserAuthRsp)other;
        // All four JceUtil calls must succeed, checked in field order.
        return JceUtil.a(iCode, checkuserauthrsp.iCode) && JceUtil.a(sErrMsg, checkuserauthrsp.sErrMsg) && JceUtil.a(iAuth, checkuserauthrsp.iAuth) && JceUtil.a(iAuthLevel, checkuserauthrsp.iAuthLevel);
    }

    public int hashCode()
    {
        // Field order here must match equals so that equal replies share a hash.
        return Arrays.hashCode(new int[] {
            JceUtil.a(iCode), JceUtil.a(sErrMsg), JceUtil.a(iAuth), JceUtil.a(iAuthLevel)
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
        // iCode, iAuth and iAuthLevel are written on every call; with a null sErrMsg the output
        // carries tags 0, 2 and 3 only.
        jceoutputstream.a(iCode, 0);
        if(sErrMsg != null)
            jceoutputstream.c(sErrMsg, 1);
        jceoutputstream.a(iAuth, 2);
        jceoutputstream.a(iAuthLevel, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Reads tags 0 to 3 in the order writeTo wrote them; numeric reads also receive the
        // field's current value.
        setICode(jceinputstream.a(iCode, 0, false));
        setSErrMsg(jceinputstream.a(1, false));
        setIAuth(jceinputstream.a(iAuth, 2, false));
        setIAuthLevel(jceinputstream.a(iAuthLevel, 3, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // Each field is appended under its own name in tag order.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iCode, "iCode");
        jcedisplayer.a(sErrMsg, "sErrMsg");
        jcedisplayer.a(iAuth, "iAuth");
        jcedisplayer.a(iAuthLevel, "iAuthLevel");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The struct is encoded once through writeTo and placed in the parcel as one byte array.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public static final Parcelable.Creator<CheckUserAuthRsp> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

        public CheckUserAuthRsp decodeFromParcel(Parcel parcel)
        {
            // Decodes only a byte array produced by writeToParcel, then fills a fresh default
            // instance through readFrom.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            CheckUserAuthRsp checkuserauthrsp = new CheckUserAuthRsp();
            checkuserauthrsp.readFrom(jceinputstream);
            return checkuserauthrsp;
        }

        public Object[] newArray(int i)
        {
            return newTypedArray(i);
        }

        public CheckUserAuthRsp[] newTypedArray(int i)
        {
            return new CheckUserAuthRsp[i];
        }

    }
;
    public int iCode;
    public String sErrMsg;
    public int iAuth;
    /**
     * Sent under tag 3, the last tag of this struct.
     */
    public int iAuthLevel;
}
