/*
 * Holds one card as a type number plus three optional lists of view objects, and converts it to
 * and from bytes for Android Parcels. writeToParcel runs writeTo into a fresh output stream and
 * stores the result as a single byte array. CREATOR reads that array back, feeds it to a new input
 * stream and calls readFrom on a default-constructed Card. writeTo and readFrom must agree on the
 * numbers 0 to 3 that pair each field. readFrom shares three static lists across all instances,
 * each built on first use.
 */
package com.calnorel.wup.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 卡片单元
 */
public class Card extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator()
    {
        // Reverses writeToParcel: the whole Card arrives as one byte array, read with
        // createByteArray to match the writeByteArray call on the writing side.
        public Card readCard(Parcel parcel)
        {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            Card card = new Card();
            card.readFrom(jceInputStream);
            return card;
        }

        public Card[] newCardArray(int size)
        {
            return new Card[size];
        }

        // These are the raw Creator methods Parcelable calls; they delegate to the typed helpers
        // above.
        public Object createFromParcel(Parcel parcel)
        {
            return readCard(parcel);
        }

        public Object[] newArray(int size)
        {
            return newCardArray(size);
        }
    };

    /**
     * Static lists shared by every Card, each created on the first readFrom with one new view
     * object and then handed to the input stream alongside the field's number on every read.
     */
    static ArrayList<LiveRoomView> cache_liveRoomView;

    static ArrayList<LiveVideoView> cache_liveVideoView;

    static ArrayList<LiveVideoListView> cache_liveVideoListView;

    /**
     * 卡片类型
     */
    public int cardType = 0;

    /**
     * 直播间视图
     */
    public ArrayList<LiveRoomView> liveRoomView = null;

    /**
     * 视频视图
     */
    public ArrayList<LiveVideoView> liveVideoView = null;

    /**
     * 视频列表视图
     */
    public ArrayList<LiveVideoListView> liveVideoListView = null;

    /**
     * Re-applies the field defaults through the setters, leaving cardType 0 and all three lists
     * null; 0 matches none of the CardType values 1 to 3, so CardType.fromValue(0) returns null
     * for a default Card.
     */
    public Card()
    {
        setCardType(0);
        setLiveRoomView(this.liveRoomView);
        setLiveVideoView(this.liveVideoView);
        setLiveVideoListView(this.liveVideoListView);
    }

    public Card(int cardType, ArrayList<LiveRoomView> liveRoomView, ArrayList<LiveVideoView> liveVideoView, ArrayList<LiveVideoListView> liveVideoListView)
    {
        setCardType(cardType);
        setLiveRoomView(liveRoomView);
        setLiveVideoView(liveVideoView);
        setLiveVideoListView(liveVideoListView);
    }

    public String className()
    {
        return "NimoBussCard.Card";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.card.Card";
    }

    public int getCardType()
    {
        return this.cardType;
    }

    public ArrayList<LiveRoomView> getLiveRoomView()
    {
        return this.liveRoomView;
    }

    public ArrayList<LiveVideoView> getLiveVideoView()
    {
        return this.liveVideoView;
    }

    public ArrayList<LiveVideoListView> getLiveVideoListView()
    {
        return this.liveVideoListView;
    }

    public void setCardType(int cardType)
    {
        this.cardType = cardType;
    }

    public void setLiveRoomView(ArrayList<LiveRoomView> liveRoomView)
    {
        this.liveRoomView = liveRoomView;
    }

    public void setLiveVideoView(ArrayList<LiveVideoView> liveVideoView)
    {
        this.liveVideoView = liveVideoView;
    }

    public void setLiveVideoListView(ArrayList<LiveVideoListView> liveVideoListView)
    {
        this.liveVideoListView = liveVideoListView;
    }

    /**
     * All four fields are checked even after a mismatch, and the result stays true only if every
     * check passes; hashCode draws on the same four fields, so a field added to one method must be
     * added to the other.
     */
    public boolean equals(Object obj)
    {
        boolean bool = true;
        if (this == obj) {
            return bool;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        Card card = (Card)obj;
        if (!JceUtil.a(this.cardType, card.cardType)) {
            bool = false;
        }

        if (!JceUtil.a(this.liveRoomView, card.liveRoomView)) {
            bool = false;
        }

        if (!JceUtil.a(this.liveVideoView, card.liveVideoView)) {
            bool = false;
        }
        if (!JceUtil.a(this.liveVideoListView, card.liveVideoListView)) {
            bool = false;
        }
        return bool;
    }
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.cardType), JceUtil.a(this.liveRoomView), JceUtil.a(this.liveVideoView), JceUtil.a(this.liveVideoListView) });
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
     * cardType is always written with number 0, while each list is written only when non-null; a
     * Card with cardType 1 and only liveRoomView set emits numbers 0 and 1 and nothing for 2 or 3.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.a(this.cardType, 0);
        if (this.liveRoomView != null)
            jceOutputStream.a(this.liveRoomView, 1);
        if (this.liveVideoView != null)
            jceOutputStream.a(this.liveVideoView, 2);
        if (this.liveVideoListView != null)
            jceOutputStream.a(this.liveVideoListView, 3);
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        setCardType(jceInputStream.a(this.cardType, 0, false));

        // The null check passes only once, so the list built here on the first read of any Card is
        // reused by every later call.
        if (cache_liveRoomView == null)
        {
            cache_liveRoomView = new ArrayList();
            LiveRoomView liveRoomView = new LiveRoomView();
            cache_liveRoomView.add(liveRoomView);
        }
        // The stream's result is cast to a raw ArrayList and stored as is, replacing whatever
        // liveRoomView held before the read.
        setLiveRoomView((ArrayList)jceInputStream.a(cache_liveRoomView, 1, false));

        if (cache_liveVideoView == null)
        {
            cache_liveVideoView = new ArrayList();
            LiveVideoView liveVideoView = new LiveVideoView();
            cache_liveVideoView.add(liveVideoView);
        }
        setLiveVideoView((ArrayList)jceInputStream.a(cache_liveVideoView, 2, false));

        if (cache_liveVideoListView == null)
        {
            cache_liveVideoListView = new ArrayList();
            LiveVideoListView liveVideoListView = new LiveVideoListView();
            cache_liveVideoListView.add(liveVideoListView);
        }
        setLiveVideoListView((ArrayList)jceInputStream.a(cache_liveVideoListView, 3, false));
    }

    /**
     * Passes the four fields with their names to a displayer built on sb and level, in writeTo
     * order.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.cardType, "cardType");
        jceDisplayer.a(this.liveRoomView, "liveRoomView");
        jceDisplayer.a(this.liveVideoView, "liveVideoView");
        jceDisplayer.a(this.liveVideoListView, "liveVideoListView");
    }

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The whole struct goes into the parcel as one byte array, the layout CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
