/*
 * Holds a request that pairs a UserId with an AnchorInfo and moves it between Jce streams and
 * Android Parcels. writeTo and readFrom handle the two fields under numbers 0 and 1. writeToParcel
 * stores the output of writeTo as one byte array, and CREATOR rebuilds a fresh instance from that
 * array through readFrom. equals, hashCode and display cover the same two fields. readFrom uses
 * static cache objects that are built once and shared by every instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QuickChatReq  extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Both fields start as null, so writeTo on a default instance writes nothing.
     */
    public QuickChatReq()
    {
        setTUser(null);

        setTAnchorInfo(null);
    }

    public QuickChatReq(UserId tUser, AnchorInfo tAnchorInfo)
    {
        setTUser(tUser);

        setTAnchorInfo(tAnchorInfo);
    }

    public String className()
    {
        return "Nimo.QuickChatReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.QuickChatReq";
    }

    public UserId tUser;
    public UserId getTUser() { return tUser; }
    public void setTUser(UserId tUser) { this.tUser = tUser; }

    public AnchorInfo tAnchorInfo;
    public AnchorInfo getTAnchorInfo() { return tAnchorInfo; }
    public void setTAnchorInfo(AnchorInfo tAnchorInfo) { this.tAnchorInfo = tAnchorInfo; }

    /**
     * Because the check compares getClass, a subclass instance never equals an instance of this
     * class. The same two fields feed hashCode, so equal objects get equal hashes.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuickChatReq that = (QuickChatReq) o;
        return (
            JceUtil.a(tUser, that.tUser) &&
            JceUtil.a(tAnchorInfo, that.tAnchorInfo) &&
            true);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.a(tUser),
            JceUtil.a(tAnchorInfo),
        });
    }

    /**
     * No field is copied in this method. If super.clone throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
     */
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

    /**
     * A null field is skipped rather than written. The numbers 0 and 1 must stay in step with the
     * ones readFrom uses for the same fields.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != tUser)
        {
            _os.a(tUser, 0);
        }
        if (null != tAnchorInfo)
        {
            _os.a(tAnchorInfo, 1);
        }
    }

    /**
     * These are static and shared by every instance. Each is created on the first readFrom call of
     * any instance and reused after that.
     */
    static UserId cache_tUser;
    static AnchorInfo cache_tAnchorInfo;

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUser)
        {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));

        if (null == cache_tAnchorInfo)
        {
            cache_tAnchorInfo = new AnchorInfo();
        }
        setTAnchorInfo((AnchorInfo) _is.b(cache_tAnchorInfo, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(tAnchorInfo, "tAnchorInfo");
    }

    /**
     * Reading always starts from a default-constructed instance and calls readFrom, so the byte
     * array from writeToParcel is decoded with the same field numbering.
     */
    static public final Parcelable.Creator<QuickChatReq> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }

        public QuickChatReq fromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            QuickChatReq t = new QuickChatReq();
            t.readFrom(stream);
            return t;
        }

        public QuickChatReq[] newTypedArray(int size)
        {
            return new QuickChatReq[size];
        }
    };

    /**
     * Returns 0 because only a byte array goes into the Parcel, with no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag is ignored. The whole object becomes one byte array from writeTo, which fromParcel
     * later reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flag)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
