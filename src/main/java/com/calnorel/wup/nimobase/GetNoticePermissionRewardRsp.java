/*
 * Holds a reward response made of a result code, an error message and a coin count, and converts
 * it between a JCE stream, an Android Parcel and a text dump. writeToParcel encodes the fields
 * with writeTo and stores the bytes as one byte array. CREATOR reads that array back, wraps it in
 * a JceInputStream and fills a fresh instance through readFrom. writeTo and readFrom pair iCode,
 * sErrMsg and iCoin with the numbers 0, 1 and 2, so a change to one method's numbers must be made
 * in the other too.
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

public class GetNoticePermissionRewardRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Rebuilds instances from a Parcel, and expects exactly the single byte array that
     * writeToParcel stores, so the two sides must stay paired.
     */
    public static final Parcelable.Creator<GetNoticePermissionRewardRsp> CREATOR = new Parcelable.Creator()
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

        public GetNoticePermissionRewardRsp parseFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetNoticePermissionRewardRsp rsp = new GetNoticePermissionRewardRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetNoticePermissionRewardRsp[] createArray(int size)
        {
            return new GetNoticePermissionRewardRsp[size];
        }
    };
    public int iCoin = 0;
    public int iCode = 0;
    public String sErrMsg = "";

    /**
     * Passes each field's initializer value through its setter, so a new instance starts with
     * iCode 0, an empty sErrMsg and iCoin 0.
     */
    public GetNoticePermissionRewardRsp()
    {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setICoin(this.iCoin);
    }

    public GetNoticePermissionRewardRsp(int code, String errMsg, int coin)
    {
        setICode(code);
        setSErrMsg(errMsg);
        setICoin(coin);
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned instead.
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
        return "Nimo.GetNoticePermissionRewardRsp";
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
        // Requires the exact same class, so an instance of a subclass never equals this one.
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetNoticePermissionRewardRsp rsp = (GetNoticePermissionRewardRsp)other;
        if ((!JceUtil.a(this.iCode, rsp.iCode)) || (!JceUtil.a(this.sErrMsg, rsp.sErrMsg)) || (!JceUtil.a(this.iCoin, rsp.iCoin)))
            same = false;
        return same;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp";
    }

    public int getICoin()
    {
        return this.iCoin;
    }

    public int getICode()
    {
        return this.iCode;
    }

    public String getSErrMsg()
    {
        return this.sErrMsg;
    }

    @Override
    public int hashCode()
    {
        // Uses one slot per field, in the same order as equals. Arrays.hashCode combines the slots
        // by position, so reordering them changes every hash.
        int[] hashes = new int[3];
        hashes[0] = JceUtil.a(this.iCode);
        hashes[1] = JceUtil.a(this.sErrMsg);
        hashes[2] = JceUtil.a(this.iCoin);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        setICode(stream.a(this.iCode, 0, false));
        setSErrMsg(stream.a(1, false));
        setICoin(stream.a(this.iCoin, 2, false));
    }

    public void setICoin(int iCoin)
    {
        this.iCoin = iCoin;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.iCode, 0);
        // A null message is left out of the output rather than written, while both ints are always
        // written, zero included.
        if (this.sErrMsg != null)
            stream.c(this.sErrMsg, 1);
        stream.a(this.iCoin, 2);
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sErrMsg, "sErrMsg");
        displayer.a(this.iCoin, "iCoin");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
