package com.calnorel.wup.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CardList extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Same scheme as Card: the parcel carries one byte array that readFrom decodes.
     */
    public static final Parcelable.Creator<CardList> CREATOR = new Parcelable.Creator()
    {
        public CardList readCardList(Parcel paramParcel)
        {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            CardList localCardList = new CardList();
            localCardList.readFrom(localJceInputStream);
            return localCardList;
        }

        public CardList[] newCardListArray(int paramAnonymousInt)
        {
            return new CardList[paramAnonymousInt];
        }

        public Object createFromParcel(Parcel paramAnonymousParcel)
        {
            return readCardList(paramAnonymousParcel);
        }

        public Object[] newArray(int paramAnonymousInt)
        {
            return newCardListArray(paramAnonymousInt);
        }
    };

    /**
     * Template shared by all instances. It is built on the first readFrom with one default Card as
     * its only element.
     */
    static ArrayList<Card> cache_cardList;
    public ArrayList<Card> cardList = null;

    /**
     * Leaves cardList null, so writeTo writes nothing for tag 0.
     */
    public CardList()
    {
        setCardList(this.cardList);
    }

    public CardList(ArrayList<Card> cardList)
    {
        setCardList(cardList);
    }

    public String className()
    {
        return "NimoBussCard.CardList";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.card.CardList";
    }

    public ArrayList<Card> getCardList()
    {
        return this.cardList;
    }

    public void setCardList(ArrayList<Card> cardList)
    {
        this.cardList = cardList;
    }

    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass()))
            return false;
        CardList localCardList = (CardList)paramObject;
        return JceUtil.a((Object) this.cardList, (Object) localCardList.cardList);
    }

    /**
     * Hashes the single field that equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.cardList) });
    }

    public Object clone()
    {
        try
        {
            Object localObject = super.clone();
            return localObject;
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return null;
    }

    /**
     * A null list is skipped, so tag 0 is absent from the stream.
     */
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        if (this.cardList != null)
            paramJceOutputStream.a(this.cardList, 0);
    }

    /**
     * Tag 0 must match the one used in writeTo.
     */
    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_cardList == null)
        {
            cache_cardList = new ArrayList();
            Card localCard = new Card();
            cache_cardList.add(localCard);
        }
        setCardList((ArrayList)paramJceInputStream.a((Object) cache_cardList, 0, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        new JceDisplayer(paramStringBuilder, paramInt).a(this.cardList, "cardList");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
}
