/*
 * Wraps a list of Card objects so the list can be written as one struct and passed through Android
 * Parcels. writeToParcel writes the struct with writeTo into a byte array, and CREATOR reverses it
 * through readFrom on a new CardList, with the list using number 0 on both sides.
 * FindRecommendedView2 nests this struct as its cardList field.
 */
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
    public static final Parcelable.Creator<CardList> CREATOR = new Parcelable.Creator()
    {
        // Reads the single byte array written by writeToParcel and rebuilds the list through
        // readFrom.
        public CardList readCardList(Parcel parcel)
        {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            CardList cardList = new CardList();
            cardList.readFrom(jceInputStream);
            return cardList;
        }

        public CardList[] newCardListArray(int size)
        {
            return new CardList[size];
        }

        public Object createFromParcel(Parcel parcel)
        {
            return readCardList(parcel);
        }

        public Object[] newArray(int size)
        {
            return newCardListArray(size);
        }
    };

    /**
     * Shared by every CardList, created on the first readFrom with one new Card and then reused by
     * every later read.
     */
    static ArrayList<Card> cache_cardList;
    public ArrayList<Card> cardList = null;

    /**
     * Re-applies the null default through the setter, so a new CardList holds no list.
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

    /**
     * Equality and the hash both depend only on the cardList field.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if ((obj == null) || (getClass() != obj.getClass()))
            return false;
        CardList cardList = (CardList)obj;
        return JceUtil.a(this.cardList, cardList.cardList);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.cardList) });
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * A null list writes nothing at all, while an empty but non-null list is still written under
     * number 0.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        if (this.cardList != null)
            jceOutputStream.a(this.cardList, 0);
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        if (cache_cardList == null)
        {
            cache_cardList = new ArrayList();
            Card card = new Card();
            cache_cardList.add(card);
        }
        // The result is cast to a raw ArrayList and replaces the current list.
        setCardList((ArrayList)jceInputStream.a(cache_cardList, 0, false));
    }

    public void display(StringBuilder sb, int level)
    {
        new JceDisplayer(sb, level).a(this.cardList, "cardList");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Same byte-array layout as Card.writeToParcel, which CREATOR above expects.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
