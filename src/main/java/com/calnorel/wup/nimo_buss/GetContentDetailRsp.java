/*
 * Carries a message string and a PostInformationDetailVo through Jce streams and Android Parcels.
 * writeToParcel runs writeTo into a new JceOutputStream and stores the bytes as one byte array.
 * CREATOR reads that array back into a fresh instance through readFrom, so writeTo and readFrom
 * must keep the same tags: 0 for sMessage and 1 for postInformationDetailVo.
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
 * 获取资讯内容返回
 */
public class GetContentDetailRsp extends JceStruct
        implements Parcelable, Cloneable
{

    /**
     * Starts with an empty message and no detail object. CREATOR fills this state through
     * readFrom.
     */
    public GetContentDetailRsp()
    {
        sMessage = "";
        setSMessage(sMessage);
        postInformationDetailVo = null;
        setPostInformationDetailVo(postInformationDetailVo);
    }

    /**
     * The setters assign values as given, so a null argument leaves that field null even though it
     * was first set to "" or null.
     */
    public GetContentDetailRsp(String sMessage, PostInformationDetailVo postInformationDetailVo)
    {
        this.sMessage = "";
        this.postInformationDetailVo = null;
        setSMessage(sMessage);
        setPostInformationDetailVo(postInformationDetailVo);
    }

    public String getSMessage()
    {
        return sMessage;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public PostInformationDetailVo getPostInformationDetailVo()
    {
        return postInformationDetailVo;
    }

    public void setPostInformationDetailVo(PostInformationDetailVo postInformationDetailVo)
    {
        this.postInformationDetailVo = postInformationDetailVo;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetContentDetailRsp getcontentdetailrsp = (GetContentDetailRsp)obj;
        // Only an object of exactly this class can match, because getClass is compared. The &&
        // stops at the first field that differs.
        return JceUtil.a(sMessage, getcontentdetailrsp.sMessage) && JceUtil.a(postInformationDetailVo, getcontentdetailrsp.postInformationDetailVo);
    }

    public int hashCode()
    {
        int hashes[] = new int[2];
        hashes[0] = JceUtil.a(sMessage);
        hashes[1] = JceUtil.a(postInformationDetailVo);
        // Arrays.hashCode folds the two values as 31*(31+h0)+h1. For example, h0=1 and h1=2 gives
        // 31*32+2 = 994.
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
        // Returns null if super.clone throws CloneNotSupportedException.
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null field is skipped, so nothing is written under its tag.
        if(sMessage != null)
            jceoutputstream.c(sMessage, 0);
        if(postInformationDetailVo != null)
            jceoutputstream.a(postInformationDetailVo, 1);
    }

    /**
     * This field is static, so every instance and every readFrom call share this one object. It is
     * created on the first readFrom.
     */
    static PostInformationDetailVo cache_postInformationDetailVo;

    public void readFrom(JceInputStream jceinputstream)
    {
        setSMessage(jceinputstream.a(0, false));
        if(cache_postInformationDetailVo == null)
            cache_postInformationDetailVo = new PostInformationDetailVo();
        // The shared cached object goes in with tag 1. The returned value, cast to
        // PostInformationDetailVo, replaces the field.
        setPostInformationDetailVo((PostInformationDetailVo)jceinputstream.b(cache_postInformationDetailVo, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(sMessage, "sMessage");
        jcedisplayer.a(postInformationDetailVo, "postInformationDetailVo");
    }

    public static final Parcelable.Creator<GetContentDetailRsp> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public GetContentDetailRsp readFromParcel(Parcel parcel)
        {
            JceInputStream jceinputstream = new JceInputStream();
            byte bytes[] = parcel.createByteArray();
            jceinputstream.a(bytes);
            GetContentDetailRsp getcontentdetailrsp = new GetContentDetailRsp();
            getcontentdetailrsp.readFrom(jceinputstream);
            return getcontentdetailrsp;
        }

        public GetContentDetailRsp[] createArray(int i)
        {
            return new GetContentDetailRsp[i];
        }

    };

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte bytes[] = jceoutputstream.b();
        parcel.writeByteArray(bytes);
    }

    /**
     * 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "NimoBuss.GetContentDetailRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetContentDetailRsp";
    }

    public String sMessage;
    public PostInformationDetailVo postInformationDetailVo;
}
