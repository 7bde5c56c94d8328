/*
 * Carries a BaseParam, a game id, a region and a language through Jce streams and Android Parcels.
 * The fields use tags 0 to 3 in declaration order, and writeTo and readFrom must keep that
 * numbering for a value to survive the round trip. writeToParcel packs the writeTo output into a
 * single parcel byte array. CREATOR unpacks it into a new instance via readFrom, which relies on a
 * static BaseParam shared by all instances.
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

public class GetEntertainmentLableReq extends JceStruct
        implements Parcelable, Cloneable
{

    /**
     * String fields start as "", baseParam as null and gameId as 0. readFrom then passes the
     * current gameId, 0, to the stream when CREATOR builds an instance.
     */
    public GetEntertainmentLableReq()
    {
        baseParam = null;
        setBaseParam(baseParam);
        gameId = 0L;
        setGameId(gameId);
        region = "";
        setRegion(region);
        language = "";
        setLanguage(language);
    }

    /**
     * Each field is reset and then overwritten by its argument. The setters do no checks, so null
     * region or language stays null and is later skipped by writeTo.
     */
    public GetEntertainmentLableReq(BaseParam baseParam, long gameId, String region, String language)
    {
        this.baseParam = null;
        this.gameId = 0L;
        this.region = "";
        this.language = "";
        setBaseParam(baseParam);
        setGameId(gameId);
        setRegion(region);
        setLanguage(language);
    }

    public BaseParam getBaseParam()
    {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public long getGameId()
    {
        return gameId;
    }

    public void setGameId(long gameId)
    {
        this.gameId = gameId;
    }

    public String getRegion()
    {
        return region;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public String getLanguage()
    {
        return language;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetEntertainmentLableReq getentertainmentlablereq = (GetEntertainmentLableReq)obj;
        // The fields are compared in the same order hashCode uses. A class mismatch, including a
        // subclass, always gives false.
        return JceUtil.a(baseParam, getentertainmentlablereq.baseParam) && JceUtil.a(gameId, getentertainmentlablereq.gameId) && JceUtil.a(region, getentertainmentlablereq.region) && JceUtil.a(language, getentertainmentlablereq.language);
    }

    public int hashCode()
    {
        int hashes[] = new int[4];
        hashes[0] = JceUtil.a(baseParam);
        hashes[1] = JceUtil.a(gameId);
        hashes[2] = JceUtil.a(region);
        hashes[3] = JceUtil.a(language);
        // With four values the result is (((31+h0)*31+h1)*31+h2)*31+h3. If all four are 0, it
        // comes to 31^4 = 923521.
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
        // gameId is a primitive, so it is written under tag 1 even when it is 0. The object fields
        // are written only when non-null.
        jceoutputstream.a(gameId, 1);
        if(region != null)
            jceoutputstream.c(region, 2);
        if(language != null)
            jceoutputstream.c(language, 3);
    }

    /**
     * This static object is shared by every instance and every readFrom call. It is created on
     * first use and never replaced afterwards.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_baseParam == null)
            cache_baseParam = new BaseParam();
        setBaseParam((BaseParam)jceinputstream.b(cache_baseParam, 0, false));
        // The field's present value is passed alongside tag 1. On a fresh instance from CREATOR,
        // that value is 0.
        setGameId(jceinputstream.a(gameId, 1, false));
        setRegion(jceinputstream.a(2, false));
        setLanguage(jceinputstream.a(3, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(baseParam, "baseParam");
        jcedisplayer.a(gameId, "gameId");
        jcedisplayer.a(region, "region");
        jcedisplayer.a(language, "language");
    }

    public static final Parcelable.Creator<GetEntertainmentLableReq> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        // Builds a default instance first, then lets readFrom overwrite its fields from the
        // parcel's byte array.
        public GetEntertainmentLableReq readFromParcel(Parcel parcel)
        {
            JceInputStream jceinputstream = new JceInputStream();
            byte bytes[] = parcel.createByteArray();
            jceinputstream.a(bytes);
            GetEntertainmentLableReq getentertainmentlablereq = new GetEntertainmentLableReq();
            getentertainmentlablereq.readFrom(jceinputstream);
            return getentertainmentlablereq;
        }

        public GetEntertainmentLableReq[] createArray(int i)
        {
            return new GetEntertainmentLableReq[i];
        }

    };

    /**
     * The whole object goes into the parcel as one byte array. That is the form readFromParcel
     * takes back with createByteArray.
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
        return "NimoBuss.GetEntertainmentLableReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetEntertainmentLableReq";
    }

    public BaseParam baseParam;
    public long gameId;
    public String region;
    public String language;
}
