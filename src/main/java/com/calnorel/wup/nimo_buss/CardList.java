/*
 * Wraps an optional list of Card records and moves it through the JCE streams and an Android
 * Parcel, with the list under number 0 in both writeTo and readFrom. writeToParcel stores the
 * bytes from writeTo as one byte array, and CREATOR loads them into a new JceInputStream and runs
 * readFrom on a CardList whose list starts null.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CardList extends JceStruct implements Parcelable, Cloneable {

    public ArrayList<Card> cardList = null;

    public CardList() {
        setCardList(null);
    }

    public CardList(ArrayList<Card> cardList) {
        setCardList(cardList);
    }

    public ArrayList<Card> getCardList() {
        return this.cardList;
    }

    public void setCardList(ArrayList<Card> cardList) {
        this.cardList = cardList;
    }

    /**
     * Only another object of exactly this class can match, compared on cardList through JceUtil.a,
     * the same single field that hashCode uses.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a(this.cardList, ((CardList) o).cardList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.cardList)});
    }

    /**
     * Returns null when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A CardList whose list is null makes no call on the stream; readFrom on such data still
        // runs and stores whatever the stream returns for number 0.
        ArrayList<Card> cardList = this.cardList;
        if (cardList != null) {
            jceOutputStream.a(cardList, 0);
        }
    }

    /**
     * Static and shared by all instances; readFrom fills it once with a single default Card
     * (cardType 0, all lists null) and passes it to the stream on every read.
     */
    static ArrayList<Card> cache_cardList;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_cardList == null) {
            cache_cardList = new ArrayList<>();
            cache_cardList.add(new Card());
        }
        setCardList((ArrayList<Card>) (ArrayList) jceInputStream.a(cache_cardList, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.cardList, "cardList");
    }

    public static final Creator<CardList> CREATOR = new Creator() {
        public CardList fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            CardList cardList = new CardList();
            cardList.readFrom(jceInputStream);
            return cardList;
        }

        public CardList[] newCardListArray(int i) {
            return new CardList[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newCardListArray(i);
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.CardList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CardList";
    }
}
