/*
 * Reports that a channel was closed, carrying a room id and a user id, and converts itself to and
 * from Jce streams and Android Parcels. writeTo pairs the two fields with numbers 0 and 1,
 * readFrom uses the same pairing and order, and the Parcel methods wrap these two methods around
 * one byte array.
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

/**
 *频道关闭上报请求
 * */

public class ReportChannelCloseReq extends JceStruct implements Parcelable, Cloneable
{
    /** 房间id */
    public long lRoomId = 0;
    /** 用户id */
    public long lUid = 0;

    /**
     * Re-applies the zero initializers through the setters, so a default request has both ids at
     * 0.
     */
    public ReportChannelCloseReq()
    {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
    }

    public ReportChannelCloseReq(long lRoomId, long lUid)
    {
        setLRoomId(lRoomId);
        setLUid(lUid);
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public String className()
    {
        return "Nimo.ReportChannelCloseReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.ReportChannelCloseReq";
    }

    /**
     * Returns true only for an instance of exactly this class whose two fields both pass
     * JceUtil.a.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        ReportChannelCloseReq t = (ReportChannelCloseReq) o;

        return (JceUtil.a(this.lRoomId, t.lRoomId)) && (JceUtil.a(this.lUid, t.lUid));
    }

    /**
     * Arrays.hashCode starts at 1 and applies h = 31*h + x per entry, so entries x0 and x1 give
     * 961 + 31*x0 + x1; for example, x0 = 2 and x1 = 5 give 961 + 62 + 5 = 1028.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        { JceUtil.a(this.lRoomId), JceUtil.a(this.lUid) });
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

    /**
     * Both ids are primitives, so neither can be null and both are always written.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
    {
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLUid(_is.a(this.lUid, 1, false));
    }

    /**
     * Lists both ids with their names in the builder at the given level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Runs writeTo into a new JceOutputStream and stores the result of _os.b as one byte array;
     * flags is ignored.
     */
    public void writeToParcel(Parcel p, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] buffer = _os.b();

        p.writeByteArray(buffer);
    }

    public static final Parcelable.Creator<ReportChannelCloseReq> CREATOR = new Parcelable.Creator<ReportChannelCloseReq>()
    {
        public ReportChannelCloseReq createFromParcel(Parcel _p)
        {
            return (ReportChannelCloseReq) parseFromParcel(_p);
        }

        // Delegates to newReqArray, which returns an array of null references of the given length.
        public ReportChannelCloseReq[] newArray(int _s)
        {
            return newReqArray(_s);
        }

        // Mirrors writeToParcel step by step: reads the byte array back, hands it to _is.a on a
        // new JceInputStream, and fills a default instance with readFrom.
        public ReportChannelCloseReq parseFromParcel(Parcel _p)
        {
            byte[] tmp = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(tmp);
            ReportChannelCloseReq _r = new ReportChannelCloseReq();
            _r.readFrom(_is);
            return _r;
        }

        public ReportChannelCloseReq[] newReqArray(int _s)
        {
            return new ReportChannelCloseReq[_s];
        }
    };
}
