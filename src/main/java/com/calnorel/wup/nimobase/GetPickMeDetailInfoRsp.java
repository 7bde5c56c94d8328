/*
 * Holds a response carrying an error code, a PickMe detail object and an error message. writeTo
 * and readFrom pair iErrCode, tPMDetailInfo and sErrMsg with the numbers 0, 1 and 2. The
 * Parcelable path stores the writeTo bytes as one byte array and rebuilds the object from them
 * through readFrom. Reading the detail object depends on a static PickMeDetailInfo template that
 * all instances share and that is made on the first read. Both object fields are left out of the
 * encoding when null.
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

public class GetPickMeDetailInfoRsp extends JceStruct implements Parcelable, Cloneable
{
    public static final Parcelable.Creator<GetPickMeDetailInfoRsp> CREATOR = new Parcelable.Creator()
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

        public GetPickMeDetailInfoRsp parseFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetPickMeDetailInfoRsp rsp = new GetPickMeDetailInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetPickMeDetailInfoRsp[] createArray(int size)
        {
            return new GetPickMeDetailInfoRsp[size];
        }
    };
    public int iErrCode = 0;
    public String sErrMsg = "";
    /**
     * Template passed to the stream for field number 1. It is created lazily by readFrom and
     * reused by every later read.
     */
    static PickMeDetailInfo cache_tPMDetailInfo;
    public PickMeDetailInfo tPMDetailInfo = null;

    /**
     * Leaves iErrCode 0, tPMDetailInfo null and sErrMsg empty.
     */
    public GetPickMeDetailInfoRsp()
    {
        setIErrCode(this.iErrCode);
        setTPMDetailInfo(this.tPMDetailInfo);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * The arguments follow the field numbers 0, 1, 2 rather than the order the fields are declared
     * in.
     */
    public GetPickMeDetailInfoRsp(int errCode, PickMeDetailInfo detailInfo, String errMsg)
    {
        setIErrCode(errCode);
        setTPMDetailInfo(detailInfo);
        setSErrMsg(errMsg);
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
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
        return "Nimo.GetPickMeDetailInfoRsp";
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
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetPickMeDetailInfoRsp rsp = (GetPickMeDetailInfoRsp)other;
        // Every one of the three fields must match, the nested detail object included.
        if ((!JceUtil.a(this.iErrCode, rsp.iErrCode)) || (!JceUtil.a(this.tPMDetailInfo, rsp.tPMDetailInfo)) || (!JceUtil.a(this.sErrMsg, rsp.sErrMsg)))
            same = false;
        return same;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetPickMeDetailInfoRsp";
    }

    public int getIErrCode()
    {
        return this.iErrCode;
    }

    public String getSErrMsg()
    {
        return this.sErrMsg;
    }

    public PickMeDetailInfo getTPMDetailInfo()
    {
        return this.tPMDetailInfo;
    }

    @Override
    public int hashCode()
    {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.a(this.iErrCode);
        hashes[1] = JceUtil.a(this.tPMDetailInfo);
        hashes[2] = JceUtil.a(this.sErrMsg);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        setIErrCode(stream.a(this.iErrCode, 0, false));
        // The template must exist before the read. The result is cast to PickMeDetailInfo, so the
        // stream has to return that type.
        if (cache_tPMDetailInfo == null)
            cache_tPMDetailInfo = new PickMeDetailInfo();
        setTPMDetailInfo((PickMeDetailInfo)stream.b(cache_tPMDetailInfo, 1, false));
        setSErrMsg(stream.a(2, false));
    }

    public void setIErrCode(int iErrCode)
    {
        this.iErrCode = iErrCode;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    public void setTPMDetailInfo(PickMeDetailInfo tPMDetailInfo)
    {
        this.tPMDetailInfo = tPMDetailInfo;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.iErrCode, 0);
        // Only iErrCode is always written. The detail object and the message each appear only when
        // non-null.
        if (this.tPMDetailInfo != null)
            stream.a(this.tPMDetailInfo, 1);
        if (this.sErrMsg != null)
            stream.c(this.sErrMsg, 2);
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iErrCode, "iErrCode");
        displayer.a(this.tPMDetailInfo, "tPMDetailInfo");
        displayer.a(this.sErrMsg, "sErrMsg");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
