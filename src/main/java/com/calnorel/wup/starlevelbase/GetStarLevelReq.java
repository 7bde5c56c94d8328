/*
 * Request message that holds a user struct and a numeric user id and asks for star level
 * information. writeTo puts the user at JCE tag 0 and the id at tag 1, and readFrom reads those
 * same tags back. writeToParcel and CREATOR carry that byte form through an Android Parcel. One
 * static cache_tUser instance is shared by every read of this class.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 获取明星等级信息
 */
public class GetStarLevelReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Optional field. When it is null, writeTo leaves tag 0 out entirely instead of writing an
     * empty struct.
     */
    public UserId tUser = null;
    public long lUid = 0L;

    public GetStarLevelReq()
    {
        setTUser(null);
        setLUid(lUid);
    }

    public GetStarLevelReq(UserId tUser, long lUid)
    {
        setTUser(tUser);
        setLUid(lUid);
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        } else if(o != null && getClass() == o.getClass())
        {
            // Uses getClass equality rather than instanceof, so a subclass instance never equals a
            // base instance even when its fields match.
            GetStarLevelReq other = (GetStarLevelReq) o;
            return JceUtil.equals(tUser, other.tUser)
                    && JceUtil.equals(lUid, other.lUid);
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Combines the same two fields that equals compares, so equal requests produce equal
        // hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUser),
                JceUtil.hashCode(lUid)
        });
    }

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        } catch(CloneNotSupportedException e)
        {

        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(tUser != null)
        {
            jceoutputstream.write(tUser, 0);
        }

        jceoutputstream.write(lUid, 1);
    }

    /**
     * Created lazily on the first readFrom and shared by all instances. It is passed to the stream
     * as the struct template expected at tag 0.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_tUser == null)
        {
            cache_tUser = new UserId();
        }

        setTUser(
                (UserId) jceinputstream
                        .read(cache_tUser, 0, false));

        // Passes the current lUid as the default. If tag 1 is absent the field keeps its value,
        // which is 0 on a freshly constructed object.
        setLUid(jceinputstream
                .read(lUid, 1, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tUser, "tUser");
        jcedisplayer.display(lUid, "lUid");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        // Writes the JCE bytes as a single length-prefixed array. readReqFromParcel reads them
        // back with createByteArray, so the two must stay paired.
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Nimo.GetStarLevelReq";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.starlevelbase.GetStarLevelReq";
    }

    public static final Parcelable.Creator<GetStarLevelReq> CREATOR = new Parcelable.Creator() {
        @Override
        public GetStarLevelReq createFromParcel(Parcel parcel)
        {
            return readReqFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createReqArray(i);
        }

        public GetStarLevelReq readReqFromParcel(Parcel parcel)
        {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(buffer);
            // A fresh default instance is filled from the stream, so a missing tag 1 leaves lUid
            // at its constructor value of 0.
            GetStarLevelReq streq = new GetStarLevelReq();
            streq.readFrom(jceinputstream);
            return streq;
        }

        public GetStarLevelReq[] createReqArray(int i)
        {
            return new GetStarLevelReq[i];
        }
    };


}
