package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPKRidiculeListReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Template handed to the stream when tUser is read. It is created lazily in readFrom and is
     * not reassigned after that.
     */
    static UserId cache_tUser;
    public static final Parcelable.Creator<GetPKRidiculeListReq> CREATOR = new Parcelable.Creator()
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public GetPKRidiculeListReq parseFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetPKRidiculeListReq req = new GetPKRidiculeListReq();
            req.readFrom(stream);
            return req;
        }

        public GetPKRidiculeListReq[] createArray(int size)
        {
            return new GetPKRidiculeListReq[size];
        }
    };
    public long lAnchorUID = 0L;
    public UserId tUser = null;

    /**
     * Leaves tUser null and lAnchorUID 0, so a request built this way writes no user field at all.
     */
    public GetPKRidiculeListReq()
    {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public GetPKRidiculeListReq(UserId user, long anchorUid)
    {
        setTUser(user);
        setLAnchorUID(anchorUid);
    }

    @Override
    public Object clone()
    {
        Object copy = null;
        try
        {
            Object cloned = super.clone();
            copy = cloned;
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public String className()
    {
        return "Nimo.GetPKRidiculeListReq";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object other)
    {
        boolean same = true;
        if (this == other)
            return true;
        // Requires the exact same class, so a subclass instance is never equal to this one.
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetPKRidiculeListReq req = (GetPKRidiculeListReq)other;
        // Both fields must match. A difference in either one makes the result false.
        if ((!JceUtil.a(this.tUser, req.tUser)) || (!JceUtil.a(this.lAnchorUID, req.lAnchorUID)))
            same = false;
        return same;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetPKRidiculeListReq";
    }

    public long getLAnchorUID()
    {
        return this.lAnchorUID;
    }

    public UserId getTUser()
    {
        return this.tUser;
    }

    @Override
    public int hashCode()
    {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.a(this.tUser);
        hashes[1] = JceUtil.a(this.lAnchorUID);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        // The template is created before the first read and reused on later reads. The returned
        // object is cast to UserId, so the stream must hand back that type.
        if (cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)stream.b(cache_tUser, 0, false));
        setLAnchorUID(stream.a(this.lAnchorUID, 1, false));
    }

    public void setLAnchorUID(long lAnchorUID)
    {
        this.lAnchorUID = lAnchorUID;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // A null user is skipped, while lAnchorUID is always written, zero included.
        if (this.tUser != null)
            stream.a(this.tUser, 0);
        stream.a(this.lAnchorUID, 1);
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lAnchorUID, "lAnchorUID");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
