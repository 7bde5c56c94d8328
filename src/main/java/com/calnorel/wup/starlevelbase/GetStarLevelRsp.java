/*
 * Response message for a star level lookup that holds a result code, a StarLevelDetail, a
 * SeniorStarTaskDetail, the user id and a timestamp. writeTo emits these under JCE tags 0 to 4 in
 * field order, and readFrom reads the same tags back in the same order. Two static cache instances
 * give the stream the struct types for tags 1 and 2; they are created on the first read and shared
 * by all instances. The nested structs are optional on the wire, while the three numbers are
 * always written. writeToParcel and CREATOR carry the same bytes through an Android Parcel.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取明星等级信息
 */
public class GetStarLevelRsp extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Result code read from tag 0. A missing tag leaves the current value, which is 0 on a new
     * instance.
     */
    public int iCode = 0;
    public StarLevelDetail tLevelDetail = null;
    public SeniorStarTaskDetail tTaskDetail = null;
    public long lUid = 0L;
    public long lTimeStamp = 0L;

    public GetStarLevelRsp()
    {
        setICode(iCode);
        setTLevelDetail(tLevelDetail);
        setTTaskDetail(tTaskDetail);
        setLUid(lUid);
        setLTimeStamp(lTimeStamp);
    }

    public GetStarLevelRsp(int iCode, StarLevelDetail tLevelDetail, SeniorStarTaskDetail tTaskDetail, long lUid, long lTimeStamp)
    {
        setICode(iCode);
        setTLevelDetail(tLevelDetail);
        setTTaskDetail(tTaskDetail);
        setLUid(lUid);
        setLTimeStamp(lTimeStamp);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public StarLevelDetail getTLevelDetail()
    {
        return tLevelDetail;
    }

    public void setTLevelDetail(StarLevelDetail tLevelDetail)
    {
        this.tLevelDetail = tLevelDetail;
    }

    public SeniorStarTaskDetail getTTaskDetail()
    {
        return tTaskDetail;
    }

    public void setTTaskDetail(SeniorStarTaskDetail tTaskDetail)
    {
        this.tTaskDetail = tTaskDetail;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public long getLTimeStamp()
    {
        return lTimeStamp;
    }

    public void setLTimeStamp(long lTimeStamp)
    {
        this.lTimeStamp = lTimeStamp;
    }


    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        } else if(o != null && getClass() == o.getClass())
        {
            // Compares all five fields with JceUtil in their serialized order, and the first
            // mismatch ends the check.
            GetStarLevelRsp other = (GetStarLevelRsp) o;
            return JceUtil.equals(iCode, other.iCode)
                    && JceUtil.equals(tLevelDetail, other.tLevelDetail)
                    && JceUtil.equals(tTaskDetail, other.tTaskDetail)
                    && JceUtil.equals(lUid, other.lUid)
                    && JceUtil.equals(lTimeStamp, other.lTimeStamp);
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes over the same five fields that equals checks, which keeps the two methods
        // consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iCode),
                JceUtil.hashCode(tLevelDetail),
                JceUtil.hashCode(tTaskDetail),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(lTimeStamp)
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
        jceoutputstream.write(iCode, 0);

        // Null nested structs are skipped. A response with no details therefore writes only tags
        // 0, 3 and 4, with nothing for tags 1 or 2.
        if(tLevelDetail != null)
        {
            jceoutputstream.write(tLevelDetail, 1);
        }

        if(tTaskDetail != null)
        {
            jceoutputstream.write(tTaskDetail, 2);
        }

        jceoutputstream.write(lUid, 3);
        jceoutputstream.write(lTimeStamp, 4);
    }

    /**
     * Shared type templates for reading tags 1 and 2. readFrom creates them lazily and they are
     * held for the life of the class.
     */
    static StarLevelDetail cache_tLevelDetail;
    static SeniorStarTaskDetail cache_tTaskDetail;

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // Tags are read in ascending order to match writeTo. Each non-required numeric read falls
        // back to the value passed in when its tag is absent.
        setICode(jceinputstream
                .read(iCode, 0, false));

        if(cache_tLevelDetail == null)
        {
            cache_tLevelDetail = new StarLevelDetail();
        }

        // Because the flag is false, an absent tag 1 raises no error. This matches writeTo, which
        // leaves the tag out when tLevelDetail is null.
        setTLevelDetail(
                (StarLevelDetail) jceinputstream
                        .read(cache_tLevelDetail, 1, false));

        if(cache_tTaskDetail == null)
        {
            cache_tTaskDetail = new SeniorStarTaskDetail();
        }

        setTTaskDetail(
                (SeniorStarTaskDetail) jceinputstream
                        .read(cache_tTaskDetail, 2, false));

        setLUid(jceinputstream
                .read(lUid, 3, false));

        // For example, bytes holding only tags 0 and 3 leave lTimeStamp at its prior value, which
        // is 0 for an object built by CREATOR.
        setLTimeStamp(jceinputstream
                .read(lTimeStamp, 4, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iCode, "iCode");
        jcedisplayer.display(tLevelDetail, "tLevelDetail");
        jcedisplayer.display(tTaskDetail, "tTaskDetail");
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(lTimeStamp, "lTimeStamp");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        // The Parcel payload is only the JCE byte array. readRspFromParcel reverses this with
        // createByteArray, wrap and readFrom.
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Nimo.GetStarLevelRsp";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.starlevelbase.GetStarLevelRsp";
    }

    public static final Parcelable.Creator<GetStarLevelRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public GetStarLevelRsp createFromParcel(Parcel parcel)
        {
            return readRspFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createRspArray(i);
        }

        public GetStarLevelRsp readRspFromParcel(Parcel parcel)
        {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(buffer);
            // Reading into a newly constructed response keeps the constructor defaults for any
            // numeric tag that the bytes lack.
            GetStarLevelRsp strsp = new GetStarLevelRsp();
            strsp.readFrom(jceinputstream);
            return strsp;
        }

        public GetStarLevelRsp[] createRspArray(int i)
        {
            return new GetStarLevelRsp[i];
        }
    };
}
