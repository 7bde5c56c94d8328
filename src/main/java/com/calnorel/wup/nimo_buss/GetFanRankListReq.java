/*
 * Carries a BaseParam, an anchor id and two paging ints through Jce streams and Android Parcels,
 * tagged 0 to 3 in that order. writeTo and readFrom must keep the same tags for a value to come
 * back to the same field. writeToParcel wraps the writeTo output in one parcel byte array. CREATOR
 * unwraps it into a default instance through readFrom, which shares a static BaseParam among all
 * instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取粉丝榜单
 */
public class GetFanRankListReq extends JceStruct
        implements Parcelable, Cloneable
{

    /**
     * All numbers start at 0 and baseParam at null. readFrom passes these current values back to
     * the stream alongside their tags.
     */
    public GetFanRankListReq()
    {
        baseParam = null;
        setBaseParam(baseParam);
        anchorId = 0L;
        setAnchorId(anchorId);
        pageIndex = 0;
        setPageIndex(pageIndex);
        pageCount = 0;
        setPageCount(pageCount);
    }

    /**
     * Arguments replace the zeroed fields without checks, so negative page values or a null
     * baseParam are stored as given.
     */
    public GetFanRankListReq(BaseParam baseParam, long anchorId, int pageIndex, int pageCount)
    {
        this.baseParam = null;
        this.anchorId = 0L;
        this.pageIndex = 0;
        this.pageCount = 0;
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setPageIndex(pageIndex);
        setPageCount(pageCount);
    }

    public BaseParam getBaseParam()
    {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public long getAnchorId()
    {
        return anchorId;
    }

    public void setAnchorId(long anchorId)
    {
        this.anchorId = anchorId;
    }

    public int getPageIndex()
    {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public int getPageCount()
    {
        return pageCount;
    }

    public void setPageCount(int pageCount)
    {
        this.pageCount = pageCount;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetFanRankListReq getfanranklistreq = (GetFanRankListReq)obj;
        // Fields are compared in tag order. Any class other than exactly this one gives false.
        return JceUtil.a(baseParam, getfanranklistreq.baseParam) && JceUtil.a(anchorId, getfanranklistreq.anchorId) && JceUtil.a(pageIndex, getfanranklistreq.pageIndex) && JceUtil.a(pageCount, getfanranklistreq.pageCount);
    }

    public int hashCode()
    {
        int hashes[] = new int[4];
        hashes[0] = JceUtil.a(baseParam);
        hashes[1] = JceUtil.a(anchorId);
        hashes[2] = JceUtil.a(pageIndex);
        hashes[3] = JceUtil.a(pageCount);
        // Four values fold as (((31+h0)*31+h1)*31+h2)*31+h3. With h0=h1=0, h2=1 and h3=20, that is
        // 29791+31+20 = 29842.
        return Arrays.hashCode(hashes);
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(baseParam != null)
            jceoutputstream.a(baseParam, 0);
        // The three primitives are written under tags 1 to 3 on every call, even when they are 0.
        // Only baseParam may be left out.
        jceoutputstream.a(anchorId, 1);
        jceoutputstream.a(pageIndex, 2);
        jceoutputstream.a(pageCount, 3);
    }

    /**
     * This static object is shared by every instance and readFrom call. It is created lazily and
     * never reset.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_baseParam == null)
            cache_baseParam = new BaseParam();
        setBaseParam((BaseParam)jceinputstream.b(cache_baseParam, 0, false));
        // Each numeric read passes the field's present value with its tag, and the result
        // overwrites that same field.
        setAnchorId(jceinputstream.a(anchorId, 1, false));
        setPageIndex(jceinputstream.a(pageIndex, 2, false));
        setPageCount(jceinputstream.a(pageCount, 3, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(baseParam, "baseParam");
        jcedisplayer.a(anchorId, "anchorId");
        jcedisplayer.a(pageIndex, "pageIndex");
        jcedisplayer.a(pageCount, "pageCount");
    }

    public static final Parcelable.Creator<GetFanRankListReq> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        // A fresh default instance is filled by readFrom from the parcel's byte array.
        public GetFanRankListReq readFromParcel(Parcel parcel)
        {
            JceInputStream jceinputstream = new JceInputStream();
            byte bytes[] = parcel.createByteArray();
            jceinputstream.a(bytes);
            GetFanRankListReq getfanranklistreq = new GetFanRankListReq();
            getfanranklistreq.readFrom(jceinputstream);
            return getfanranklistreq;
        }

        public GetFanRankListReq[] createArray(int i)
        {
            return new GetFanRankListReq[i];
        }

    };

    /**
     * A single byte array holds the whole object in the parcel. That is the form readFromParcel
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte bytes[] = jceoutputstream.b();
        parcel.writeByteArray(bytes);
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "NimoBuss.GetFanRankListReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetFanRankListReq";
    }

    public BaseParam baseParam;
    public long anchorId;
    public int pageIndex;
    public int pageCount;
}
