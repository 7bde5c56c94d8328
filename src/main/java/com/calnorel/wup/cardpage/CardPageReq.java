package com.calnorel.wup.cardpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CardPageReq extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * The parcel carries one byte array, produced by writeTo and decoded by readFrom.
     */
    public static final Parcelable.Creator<CardPageReq> CREATOR = new Parcelable.Creator()
    {
        public CardPageReq readCardPageReq(Parcel paramParcel)
        {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            CardPageReq localCardPageReq = new CardPageReq();
            localCardPageReq.readFrom(localJceInputStream);
            return localCardPageReq;
        }

        public CardPageReq[] newCardPageReqArray(int paramAnonymousInt)
        {
            return new CardPageReq[paramAnonymousInt];
        }

        public Object createFromParcel(Parcel paramAnonymousParcel)
        {
            return readCardPageReq(paramAnonymousParcel);
        }

        public Object[] newArray(int paramAnonymousInt)
        {
            return newCardPageReqArray(paramAnonymousInt);
        }
    };
    /**
     * Each field here has a fixed tag in writeTo and readFrom, numbered 0 to 10 in declaration
     * order. For example, body is tag 0 and regionCode is tag 10.
     */
    public String body = "";

    public String mid = "";
    /**
     * udb 用户id
     */
    public long udbUserId = 0L;

    public String auids = "";
    /**
     * a/b测试配置
     */
    public String ABConfig = "";
    /**
     * 语言
     */
    public String language = "";

    public int lcId = 0;
    /**
     * 国家
     */
    public String countryCode = "";
    /**
     * 内测开关
     */
    public int innerTest = 0;

    public int sreOption = 0;

    public String regionCode = "";

    /**
     * Keeps the declared defaults: empty strings and zero numbers.
     */
    public CardPageReq()
    {
        setBody(this.body);
        setMid(this.mid);
        setUdbUserId(this.udbUserId);
        setAuids(this.auids);
        setABConfig(this.ABConfig);
        setLanguage(this.language);
        setLcId(this.lcId);
        setCountryCode(this.countryCode);
        setInnerTest(this.innerTest);
        setSreOption(this.sreOption);
        setRegionCode(this.regionCode);
    }

    /**
     * Arguments follow tag order: body, mid, udbUserId, auids, ABConfig, language, lcId,
     * countryCode, innerTest, sreOption, regionCode. Most are plain Strings or ints, so swapping
     * two of the same type still compiles.
     */
    public CardPageReq(String body, String mid, long udbUserId, String auids, String ABConfig, String language, int lcId, String countryCode, int innerTest, int sreOption, String regionCode)
    {
        setBody(body);
        setMid(mid);
        setUdbUserId(udbUserId);
        setAuids(auids);
        setABConfig(ABConfig);
        setLanguage(language);
        setLcId(lcId);
        setCountryCode(countryCode);
        setInnerTest(innerTest);
        setSreOption(sreOption);
        setRegionCode(regionCode);
    }

    public String className()
    {
        return "NimoCardPage.CardPageReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.cardpage.CardPageReq";
    }

    public String getBody()
    {
        return this.body;
    }

    public String getMid()
    {
        return this.mid;
    }

    public long getUdbUserId()
    {
        return this.udbUserId;
    }

    public String getAuids()
    {
        return this.auids;
    }

    public String getABConfig()
    {
        return this.ABConfig;
    }

    public String getLanguage()
    {
        return this.language;
    }

    public int getLcId()
    {
        return this.lcId;
    }

    public String getCountryCode()
    {
        return this.countryCode;
    }

    public int getInnerTest()
    {
        return this.innerTest;
    }

    public int getSreOption()
    {
        return this.sreOption;
    }

    public String getRegionCode()
    {
        return this.regionCode;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    public void setMid(String mid)
    {
        this.mid = mid;
    }

    public void setUdbUserId(long udbUserId)
    {
        this.udbUserId = udbUserId;
    }

    public void setAuids(String auids)
    {
        this.auids = auids;
    }

    public void setABConfig(String ABConfig)
    {
        this.ABConfig = ABConfig;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setLcId(int lcId)
    {
        this.lcId = lcId;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setInnerTest(int innerTest)
    {
        this.innerTest = innerTest;
    }

    public void setSreOption(int sreOption)
    {
        this.sreOption = sreOption;
    }

    public void setRegionCode(String regionCode)
    {
        this.regionCode = regionCode;
    }

    /**
     * Compares all eleven fields in tag order and stops at the first difference. hashCode must
     * cover the same fields.
     */
    public boolean equals(Object paramObject)
    {
        boolean bool = true;
        if (this == paramObject)
        {
            return bool;
        }
        if ((paramObject == null) || (getClass() != paramObject.getClass()))
        {
            bool = false;

        }
        else
        {

            CardPageReq localCardPageReq = (CardPageReq)paramObject;
            if (!JceUtil.a((Object) this.body, (Object) localCardPageReq.body))
            {
                bool = false;

            }
            else
            {

                if (!JceUtil.a((Object) this.mid, (Object) localCardPageReq.mid))
                {
                    bool = false;

                }
                else
                {

                    if (!JceUtil.a(this.udbUserId, localCardPageReq.udbUserId))
                    {
                        bool = false;

                    }
                    else
                    {

                        if (!JceUtil.a((Object) this.auids, (Object) localCardPageReq.auids))
                        {
                            bool = false;

                        }
                        else
                        {

                            if (!JceUtil.a((Object) this.ABConfig, (Object) localCardPageReq.ABConfig))
                            {
                                bool = false;

                            }
                            else
                            {

                                if (!JceUtil.a((Object) this.language, (Object) localCardPageReq.language))
                                {
                                    bool = false;

                                }
                                else
                                {

                                    if (!JceUtil.a(this.lcId, localCardPageReq.lcId))
                                    {
                                        bool = false;

                                    }
                                    else
                                    {

                                        if (!JceUtil.a((Object) this.countryCode, (Object) localCardPageReq.countryCode))
                                        {
                                            bool = false;

                                        }
                                        else
                                        {

                                            if (!JceUtil.a(this.innerTest, localCardPageReq.innerTest))
                                            {
                                                bool = false;

                                            }
                                            else
                                            {

                                                if (!JceUtil.a(this.sreOption, localCardPageReq.sreOption))
                                                {
                                                    bool = false;

                                                }
                                                else
                                                {

                                                    if (!JceUtil.a((Object) this.regionCode, (Object) localCardPageReq.regionCode))
                                                        bool = false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return bool;
    }

    /**
     * Mixes the same eleven fields as equals, in the same order.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.body), JceUtil.a(this.mid), JceUtil.a(this.udbUserId), JceUtil.a(this.auids), JceUtil.a(this.ABConfig), JceUtil.a(this.language), JceUtil.a(this.lcId), JceUtil.a(this.countryCode), JceUtil.a(this.innerTest), JceUtil.a(this.sreOption), JceUtil.a(this.regionCode) });
    }

    public Object clone()
    {
        try
        {
            Object localObject = super.clone();
            return localObject;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException2)
        {
        }
        return null;
    }

    /**
     * Null strings are left out of the stream, while the long and int fields are always written.
     * An empty string is not null, so it is written.
     */
    public void writeTo(JceOutputStream paramJceOutputStream)
    {

        if (this.body != null)
            paramJceOutputStream.c(this.body, 0);
        if (this.mid != null)
            paramJceOutputStream.c(this.mid, 1);
        paramJceOutputStream.a(this.udbUserId, 2);

        if (this.auids != null)
            paramJceOutputStream.c(this.auids, 3);
        if (this.ABConfig != null)
            paramJceOutputStream.c(this.ABConfig, 4);
        if (this.language != null)
            paramJceOutputStream.c(this.language, 5);
        paramJceOutputStream.a(this.lcId, 6);

        if (this.countryCode != null)
            paramJceOutputStream.c(this.countryCode, 7);
        paramJceOutputStream.a(this.innerTest, 8);
        paramJceOutputStream.a(this.sreOption, 9);

        if (this.regionCode != null)
            paramJceOutputStream.c(this.regionCode, 10);
    }

    /**
     * Reads tags 0 to 10 in the same order writeTo writes them. A tag number changed on only one
     * side puts values into the wrong fields.
     */
    public void readFrom(JceInputStream paramJceInputStream)
    {

        setBody(paramJceInputStream.a(0, false));
        setMid(paramJceInputStream.a(1, false));
        // For numeric fields, the current value is passed along with the tag. On a new object from
        // CREATOR, that value is the declared default of 0.
        setUdbUserId(paramJceInputStream.a(this.udbUserId, 2, false));
        setAuids(paramJceInputStream.a(3, false));
        setABConfig(paramJceInputStream.a(4, false));
        setLanguage(paramJceInputStream.a(5, false));
        setLcId(paramJceInputStream.a(this.lcId, 6, false));
        setCountryCode(paramJceInputStream.a(7, false));
        setInnerTest(paramJceInputStream.a(this.innerTest, 8, false));
        setSreOption(paramJceInputStream.a(this.sreOption, 9, false));
        setRegionCode(paramJceInputStream.a(10, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.a(this.body, "body");
        localJceDisplayer.a(this.mid, "mid");
        localJceDisplayer.a(this.udbUserId, "udbUserId");
        localJceDisplayer.a(this.auids, "auids");
        localJceDisplayer.a(this.ABConfig, "ABConfig");
        localJceDisplayer.a(this.language, "language");
        localJceDisplayer.a(this.lcId, "lcId");
        localJceDisplayer.a(this.countryCode, "countryCode");
        localJceDisplayer.a(this.innerTest, "innerTest");
        localJceDisplayer.a(this.sreOption, "sreOption");
        localJceDisplayer.a(this.regionCode, "regionCode");
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The whole request goes into the parcel as one byte array built by writeTo.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
}
