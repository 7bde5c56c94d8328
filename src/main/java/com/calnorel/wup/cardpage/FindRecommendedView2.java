/*
 * Holds five serialized values: the int isLastDate, a traceid string, a nested CardList and the
 * ints group and underABTest, and converts them to and from bytes for Android Parcels. writeTo
 * numbers these 0 to 4 and readFrom reads them back in that order. writeToParcel stores the bytes
 * as one array and CREATOR rebuilds the object through readFrom. Card data travels nested in this
 * struct: this object holds a CardList, whose list holds Card objects.
 */
package com.calnorel.wup.cardpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.card.CardList;

import java.util.Arrays;

public class FindRecommendedView2 extends JceStruct
        implements Parcelable, Cloneable
{
    public static final Parcelable.Creator<FindRecommendedView2> CREATOR = new Parcelable.Creator()
    {
        // Reads the one byte array from writeToParcel and rebuilds the object through readFrom.
        public FindRecommendedView2 readFindRecommendedView2(Parcel parcel)
        {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            FindRecommendedView2 findRecommendedView2 = new FindRecommendedView2();
            findRecommendedView2.readFrom(jceInputStream);
            return findRecommendedView2;
        }

        public FindRecommendedView2[] newFindRecommendedView2Array(int size)
        {
            return new FindRecommendedView2[size];
        }

        public Object createFromParcel(Parcel parcel)
        {
            return readFindRecommendedView2(parcel);
        }

        public Object[] newArray(int size)
        {
            return newFindRecommendedView2Array(size);
        }
    };

    /**
     * rspType, isError, isEmpty, isLoadRecommend and isRefresh are outside writeTo, readFrom,
     * equals, hashCode and display, so a Parcel round trip leaves them at 0 or false on the new
     * object.
     */
    public int rspType;

    public boolean isError = false;
    public boolean isEmpty = false;
    public int isLoadRecommend = 0;
    public int isLastDate = 0;

    public String traceid = "";

    public boolean isRefresh;

    /**
     * Shared by every instance, created as an empty CardList on the first readFrom and then passed
     * to the stream with number 2 on each later read.
     */
    static CardList cache_cardList;

    public CardList cardList = null;

    public int group = 0;

    public int underABTest = 0;

    /**
     * Re-applies the serialized fields' defaults: isLastDate, group and underABTest 0, traceid ""
     * and cardList null; the other fields keep their initializers.
     */
    public FindRecommendedView2()
    {
        setIsLastDate(this.isLastDate);
        setTraceid(this.traceid);
        setCardList(this.cardList);
        setGroup(this.group);
        setUnderABTest(this.underABTest);
    }

    public FindRecommendedView2(int isLastDate, String traceid, CardList cardList, int group, int underABTest) {
        setIsLastDate(isLastDate);
        setTraceid(traceid);
        setCardList(cardList);
        setGroup(group);
        setUnderABTest(underABTest);
    }

    public String className()
    {
        return "NimoCardPage.FindRecommendedView2";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.cardpage.FindRecommendedView2";
    }

    public int getIsLastDate()
    {
        return this.isLastDate;
    }

    public String getTraceid()
    {
        return this.traceid;
    }

    public CardList getCardList()
    {
        return this.cardList;
    }

    public int getGroup()
    {
        return this.group;
    }

    public int getUnderABTest()
    {
        return this.underABTest;
    }

    public void setIsLastDate(int isLastDate)
    {
        this.isLastDate = isLastDate;
    }

    public void setTraceid(String traceid)
    {
        this.traceid = traceid;
    }

    public void setCardList(CardList cardList)
    {
        this.cardList = cardList;
    }

    public void setGroup(int group)
    {
        this.group = group;
    }

    public void setUnderABTest(int underABTest)
    {
        this.underABTest = underABTest;
    }

    /**
     * Checks all five serialized fields without stopping early; fields outside serialization play
     * no part, so two objects that differ only in isError compare equal.
     */
    public boolean equals(Object obj)
    {
        boolean bool = true;
        if (this == obj)
            return bool;
        if ((obj == null) || (getClass() != obj.getClass()))
            return false;
        FindRecommendedView2 findRecommendedView2 = (FindRecommendedView2)obj;
        if (!JceUtil.a(this.isLastDate, findRecommendedView2.isLastDate))
            bool = false;

        if (!JceUtil.a(this.traceid, findRecommendedView2.traceid))
            bool = false;

        if (!JceUtil.a(this.cardList, findRecommendedView2.cardList))
            bool = false;

        if (!JceUtil.a(this.group, findRecommendedView2.group))
            bool = false;

        if (!JceUtil.a(this.underABTest, findRecommendedView2.underABTest))
            bool = false;

        return bool;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.isLastDate), JceUtil.a(this.traceid), JceUtil.a(this.cardList), JceUtil.a(this.group), JceUtil.a(this.underABTest) });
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
     * isLastDate, group and underABTest are always written, traceid and cardList only when
     * non-null; with cardList null the output carries numbers 0, 1, 3 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.a(this.isLastDate, 0);

        if (this.traceid != null)
            jceOutputStream.c(this.traceid, 1);
        if (this.cardList != null)
            jceOutputStream.a(this.cardList, 2);

        jceOutputStream.a(this.group, 3);
        jceOutputStream.a(this.underABTest, 4);
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        setIsLastDate(jceInputStream.a(this.isLastDate, 0, false));
        setTraceid(jceInputStream.a(1, false));

        // Unlike in Card and CardList, the cached value here is a struct rather than a list, and
        // it goes to the stream's b method rather than a.
        if (cache_cardList == null)
        {
            cache_cardList = new CardList();
        }
        // The result is cast to CardList and replaces the field, so whatever cardList held before
        // the read is dropped.
        setCardList((CardList)jceInputStream.b(cache_cardList, 2, false));
        setGroup(jceInputStream.a(this.group, 3, false));
        setUnderABTest(jceInputStream.a(this.underABTest, 4, false));
    }

    /**
     * Lists only the five serialized fields, in writeTo order.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.isLastDate, "isLastDate");
        jceDisplayer.a(this.traceid, "traceid");
        jceDisplayer.a(this.cardList, "cardList");
        jceDisplayer.a(this.group, "group");
        jceDisplayer.a(this.underABTest, "underABTest");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Same one-byte-array layout as the other structs here, which readFindRecommendedView2 in
     * CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
