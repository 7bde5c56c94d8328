/*
 * Describes a user in the wealth seat service: a long user id, a nickname, an avatar URL and a
 * ConditionInfo with pay details. writeTo emits these as fields 0 to 3, and readFrom reads them
 * back under the same numbers. The Parcelable side stores that encoding as one byte array, which
 * CREATOR rebuilds through a default instance and readFrom. Equality and hashing cover all four
 * fields.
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

public class WealthUserInfo extends JceStruct implements Parcelable, Cloneable
{
    // 用户id
    public long lUid = 0L;

    // 用户昵称
    public String sNick = "";

    // 用户头像
    public String sAvatarUrl = "";

    // 付费信息
    public ConditionInfo tPayInfo = null;


    public WealthUserInfo()
    {
        // Runs the setters with the field initialisers, so a default instance has id 0, empty nick
        // and avatar strings, and no pay info.
        setLUid(lUid);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setTPayInfo(tPayInfo);
    }

    public WealthUserInfo(long lUid, String sNick, String sAvatarUrl, ConditionInfo tPayInfo)
    {
        setLUid(lUid);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setTPayInfo(tPayInfo);
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public String getSNick()
    {
        return sNick;
    }

    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }

    public String getSAvatarUrl()
    {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl)
    {
        this.sAvatarUrl = sAvatarUrl;
    }

    public ConditionInfo getTPayInfo()
    {
        return tPayInfo;
    }

    public void setTPayInfo(ConditionInfo tPayInfo)
    {
        this.tPayInfo = tPayInfo;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        WealthUserInfo other = (WealthUserInfo) o;

        // All four fields must match. The && chain checks them in field order and stops at the
        // first mismatch.
        return (JceUtil.a(lUid, other.lUid))
            && (JceUtil.a(sNick, other.sNick))
            && (JceUtil.a(sAvatarUrl, other.sAvatarUrl))
            && (JceUtil.a(tPayInfo, other.tPayInfo));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.a(lUid), JceUtil.a(sNick), JceUtil.a(sAvatarUrl), JceUtil.a(tPayInfo)});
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
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.a(lUid, 0);
        // Each string and the pay info are written only when non-null. The id is written on every
        // call, so an all-default object still carries field 0.
        if (sNick != null)
        {
            _os.c(sNick, 1);
        }
        if (sAvatarUrl != null)
        {
            _os.c(sAvatarUrl, 2);
        }
        if (tPayInfo != null)
        {
            _os.a(tPayInfo, 3);
        }
    }

    /**
     * Static and created lazily, so one ConditionInfo instance is shared by every readFrom call
     * for field 3, on any instance.
     */
    static ConditionInfo cache_tPayInfo;

    public void readFrom(JceInputStream _is)
    {
        setLUid(_is.a(lUid, 0, false));
        // Unlike the id, the two strings are read with no current value passed in. Only the field
        // number and the flag are given.
        setSNick(_is.a(1, false));
        setSAvatarUrl(_is.a(2, false));

        if (cache_tPayInfo == null)
        {
            cache_tPayInfo = new ConditionInfo();
        }
        // The result is cast to ConditionInfo and stored through the setter, which replaces
        // whatever pay info this instance held.
        setTPayInfo((ConditionInfo) _is.b(cache_tPayInfo, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(sNick, "sNick");
        _ds.a(sAvatarUrl, "sAvatarUrl");
        _ds.a(tPayInfo, "tPayInfo");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream osJW = new JceOutputStream();
        writeTo(osJW);
        // The parcel gets a single byte array, which readFromParcel takes back with
        // createByteArray. The two sides must stay in step.
        parcel.writeByteArray(osJW.b());
    }

    public static final Parcelable.Creator<WealthUserInfo> CREATOR = new Parcelable.Creator()
    {

        public Object createFromParcel(Parcel source)
        {
            return readFromParcel(source);
        }

        public WealthUserInfo readFromParcel(Parcel in)
        {
            byte[] bytes = in.createByteArray();
            JceInputStream isJR = new JceInputStream();
            isJR.a(bytes);
            // A fresh default instance is built first and is then filled from the stream by
            // readFrom.
            WealthUserInfo JW = new WealthUserInfo();
            JW.readFrom(isJR);
            return JW;
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public WealthUserInfo[] createArray(int size)
        {
            return new WealthUserInfo[size];
        }
    };


    public String className()
    {
        return "Nimo.WealthUserInfo";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.wealthseatservant.WealthUserInfo";
    }


}
