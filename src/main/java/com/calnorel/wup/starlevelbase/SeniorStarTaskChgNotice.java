/*
 * Notice message that holds a user id, an optional SeniorStarTaskDetail and a timestamp. writeTo
 * places them at JCE tags 0, 1 and 2 and omits tag 1 when the detail is null. readFrom reads those
 * tags back in that order. A static SeniorStarTaskDetail is created on the first read, shared
 * across instances and used as the struct template for tag 1. writeToParcel and CREATOR wrap the
 * same bytes for Android Parcels.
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
 * 高级明星任务变更通知
 */
public class SeniorStarTaskChgNotice extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Always written at tag 0. On read, an absent tag leaves the current value, which is 0 for a
     * new instance.
     */
    public long lUid = 0L;
    public SeniorStarTaskDetail tTaskDetail = null;
    public long lTimeStamp = 0L;

    public SeniorStarTaskChgNotice()
    {
        setLUid(0L);
        setTTaskDetail(tTaskDetail);
        setLTimeStamp(lTimeStamp);
    }

    public SeniorStarTaskChgNotice(long lUid, SeniorStarTaskDetail tTaskDetail, long lTimeStamp)
    {
        setLUid(lUid);
        setTTaskDetail(tTaskDetail);
        setLTimeStamp(lTimeStamp);
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public SeniorStarTaskDetail getTTaskDetail()
    {
        return tTaskDetail;
    }

    public void setTTaskDetail(SeniorStarTaskDetail tTaskDetail)
    {
        this.tTaskDetail = tTaskDetail;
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
            // The class must match exactly. After that, the id, the detail and the timestamp are
            // compared in tag order.
            SeniorStarTaskChgNotice other = (SeniorStarTaskChgNotice) o;
            return JceUtil.equals(lUid, other.lUid)
                    && JceUtil.equals(tTaskDetail, other.tTaskDetail)
                    && JceUtil.equals(lTimeStamp, other.lTimeStamp);
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals uses, so equal notices hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(tTaskDetail),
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
        jceoutputstream.write(lUid, 0);

        // Skipping a null detail means a notice without one serializes as tags 0 and 2 only.
        if(tTaskDetail != null)
        {
            jceoutputstream.write(tTaskDetail, 1);
        }

        jceoutputstream.write(lTimeStamp, 2);
    }

    /**
     * This is separate from the static field of the same name in GetStarLevelRsp, because each
     * class keeps its own template.
     */
    static SeniorStarTaskDetail cache_tTaskDetail;

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        setLUid(jceinputstream
                .read(lUid, 0, false));

        if(cache_tTaskDetail == null)
        {
            cache_tTaskDetail = new SeniorStarTaskDetail();
        }

        // Tag 1 is read as non-required, so bytes written with a null detail load without an
        // error.
        setTTaskDetail(
                (SeniorStarTaskDetail) jceinputstream
                        .read(cache_tTaskDetail, 1, false));

        // Passes the current lTimeStamp as the default, so a missing tag 2 keeps the existing
        // value.
        setLTimeStamp(jceinputstream
                .read(lTimeStamp, 2, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(tTaskDetail, "tTaskDetail");
        jcedisplayer.display(lTimeStamp, "lTimeStamp");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        // Stores only the JCE bytes. readNoticeFromParcel must read them back with createByteArray
        // before calling readFrom.
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Nimo.SeniorStarTaskChgNotice";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.starlevelbase.SeniorStarTaskChgNotice";
    }

    public static final Parcelable.Creator<SeniorStarTaskChgNotice> CREATOR = new Parcelable.Creator() {
        @Override
        public SeniorStarTaskChgNotice createFromParcel(Parcel parcel)
        {
            return readNoticeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createNoticeArray(i);
        }

        public SeniorStarTaskChgNotice readNoticeFromParcel(Parcel parcel)
        {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(buffer);
            // A notice built with the default constructor is filled from the stream. Numeric
            // fields whose tags are missing keep 0 from the constructor.
            SeniorStarTaskChgNotice streq = new SeniorStarTaskChgNotice();
            streq.readFrom(jceinputstream);
            return streq;
        }

        public SeniorStarTaskChgNotice[] createNoticeArray(int i)
        {
            // Returns an array of the requested length whose elements all start null.
            return new SeniorStarTaskChgNotice[i];
        }
    };
}
