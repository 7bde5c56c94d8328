/*
 * Carries the request fields for a card page as eleven values, strings and numbers, and converts
 * them to and from bytes for Android Parcels. writeTo numbers the fields 0 to 10 in declaration
 * order and readFrom reads them back with the same numbers, so a field's number must match on both
 * sides. writeToParcel stores the written bytes as one array, and CREATOR rebuilds a request by
 * feeding that array to readFrom on a new instance. equals and hashCode cover all eleven fields.
 */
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
    public static final Parcelable.Creator<CardPageReq> CREATOR = new Parcelable.Creator()
    {
        // Reads the single byte array from writeToParcel; the parcel must have been written by
        // this class's writeToParcel for the layout to match.
        public CardPageReq readCardPageReq(Parcel parcel)
        {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            CardPageReq cardPageReq = new CardPageReq();
            cardPageReq.readFrom(jceInputStream);
            return cardPageReq;
        }

        public CardPageReq[] newCardPageReqArray(int size)
        {
            return new CardPageReq[size];
        }

        // With the raw Creator type these return Object, so they delegate to the typed helpers
        // above.
        public Object createFromParcel(Parcel parcel)
        {
            return readCardPageReq(parcel);
        }

        public Object[] newArray(int size)
        {
            return newCardPageReqArray(size);
        }
    };
    /**
     * Every String field starts as "" rather than null, so a default request writes all eleven
     * numbers; a string is left out of writeTo only after it is set to null.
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

    /**
     * Field number 10, the last one written, omitted from writeTo when null.
     */
    public String regionCode = "";

    /**
     * Re-applies each field's initial value through its setter: empty strings and zero numbers.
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
     * Argument order follows the field numbers 0 to 10 used by writeTo, from body to regionCode.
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

    /**
     * Returns a fixed dotted name that differs from the Java name returned by fullClassName; both
     * are plain constants.
     */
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
     * Compares the fields in writeTo order and stops at the first mismatch; every branch only sets
     * bool to false, so the result is true only when all eleven checks pass.
     */
    public boolean equals(Object obj)
    {
        boolean bool = true;
        if (this == obj)
        {
            return bool;
        }
        // A null or an object of a different runtime class, subclasses included, is never equal.
        if ((obj == null) || (getClass() != obj.getClass()))
        {
            bool = false;

        }
        else
        {

            CardPageReq cardPageReq = (CardPageReq)obj;
            if (!JceUtil.a(this.body, cardPageReq.body))
            {
                bool = false;

            }
            else
            {

                if (!JceUtil.a(this.mid, cardPageReq.mid))
                {
                    bool = false;

                }
                else
                {

                    if (!JceUtil.a(this.udbUserId, cardPageReq.udbUserId))
                    {
                        bool = false;

                    }
                    else
                    {

                        if (!JceUtil.a(this.auids, cardPageReq.auids))
                        {
                            bool = false;

                        }
                        else
                        {

                            if (!JceUtil.a(this.ABConfig, cardPageReq.ABConfig))
                            {
                                bool = false;

                            }
                            else
                            {

                                // For example, two requests that differ only in language fail here
                                // at the sixth check, and the checks for lcId through regionCode
                                // never run.
                                if (!JceUtil.a(this.language, cardPageReq.language))
                                {
                                    bool = false;

                                }
                                else
                                {

                                    if (!JceUtil.a(this.lcId, cardPageReq.lcId))
                                    {
                                        bool = false;

                                    }
                                    else
                                    {

                                        if (!JceUtil.a(this.countryCode, cardPageReq.countryCode))
                                        {
                                            bool = false;

                                        }
                                        else
                                        {

                                            if (!JceUtil.a(this.innerTest, cardPageReq.innerTest))
                                            {
                                                bool = false;

                                            }
                                            else
                                            {

                                                if (!JceUtil.a(this.sreOption, cardPageReq.sreOption))
                                                {
                                                    bool = false;

                                                }
                                                else
                                                {

                                                    if (!JceUtil.a(this.regionCode, cardPageReq.regionCode))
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
     * Draws on the same eleven fields in the same order as equals; a field added to one method
     * must be added to the other.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.body), JceUtil.a(this.mid), JceUtil.a(this.udbUserId), JceUtil.a(this.auids), JceUtil.a(this.ABConfig), JceUtil.a(this.language), JceUtil.a(this.lcId), JceUtil.a(this.countryCode), JceUtil.a(this.innerTest), JceUtil.a(this.sreOption), JceUtil.a(this.regionCode) });
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return null;
    }

    /**
     * Strings are written only when non-null and numbers always; a request whose mid and
     * regionCode are null writes numbers 0 and 2 to 9 and skips 1 and 10.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {

        if (this.body != null)
            jceOutputStream.c(this.body, 0);
        if (this.mid != null)
            jceOutputStream.c(this.mid, 1);
        // udbUserId is a long, written with number 2 whatever its value, including 0.
        jceOutputStream.a(this.udbUserId, 2);

        if (this.auids != null)
            jceOutputStream.c(this.auids, 3);
        if (this.ABConfig != null)
            jceOutputStream.c(this.ABConfig, 4);
        if (this.language != null)
            jceOutputStream.c(this.language, 5);
        // lcId, innerTest and sreOption are ints written with numbers 6, 8 and 9 whether or not
        // they are zero.
        jceOutputStream.a(this.lcId, 6);

        if (this.countryCode != null)
            jceOutputStream.c(this.countryCode, 7);
        jceOutputStream.a(this.innerTest, 8);
        jceOutputStream.a(this.sreOption, 9);

        if (this.regionCode != null)
            jceOutputStream.c(this.regionCode, 10);
    }

    /**
     * Fields are read in the same order and with the same numbers as writeTo; the number fields
     * pass their current value along with the number, while the string fields pass only the
     * number.
     */
    public void readFrom(JceInputStream jceInputStream)
    {

        // Each string setter takes the stream's result as is, replacing the "" default.
        setBody(jceInputStream.a(0, false));
        setMid(jceInputStream.a(1, false));
        // After the default constructor the value passed here is 0L, and for lcId, innerTest and
        // sreOption it is 0.
        setUdbUserId(jceInputStream.a(this.udbUserId, 2, false));
        setAuids(jceInputStream.a(3, false));
        setABConfig(jceInputStream.a(4, false));
        setLanguage(jceInputStream.a(5, false));
        setLcId(jceInputStream.a(this.lcId, 6, false));
        setCountryCode(jceInputStream.a(7, false));
        setInnerTest(jceInputStream.a(this.innerTest, 8, false));
        setSreOption(jceInputStream.a(this.sreOption, 9, false));
        setRegionCode(jceInputStream.a(10, false));
    }

    /**
     * Lists all eleven fields with their names in writeTo order.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.body, "body");
        jceDisplayer.a(this.mid, "mid");
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.auids, "auids");
        jceDisplayer.a(this.ABConfig, "ABConfig");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.lcId, "lcId");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.innerTest, "innerTest");
        jceDisplayer.a(this.sreOption, "sreOption");
        jceDisplayer.a(this.regionCode, "regionCode");
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Uses the same byte-array layout that readCardPageReq in CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
