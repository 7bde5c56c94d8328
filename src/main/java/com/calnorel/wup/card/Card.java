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
    /**
     * Android finds this field by the exact name CREATOR, and it must be public static final. It
     * rebuilds a Card from the single byte array that writeToParcel puts in the parcel.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator()
    {
        public Card readCard(Parcel paramParcel)
        {
            // Must read the same single byte array that writeToParcel writes. Any other layout in
            // the parcel would be misread.
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            Card localCard = new Card();
            localCard.readFrom(localJceInputStream);
            return localCard;
        }

        public Card[] newCardArray(int paramAnonymousInt)
        {
            return new Card[paramAnonymousInt];
        }

        public Object createFromParcel(Parcel paramAnonymousParcel)
        {
            return readCard(paramAnonymousParcel);
        }

        public Object[] newArray(int paramAnonymousInt)
        {
            return newCardArray(paramAnonymousInt);
        }
    };

    /**
     * Templates shared by every Card. Each is built on the first readFrom and then reused.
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
     * Leaves cardType at 0 and all three lists null. Each setter call assigns a field its own
     * current value.
     */
    public Card()
    {
        setCardType(0);
        setLiveRoomView(this.liveRoomView);
        setLiveVideoView(this.liveVideoView);
        setLiveVideoListView(this.liveVideoListView);
    }

    /**
     * Arguments in order are card type, live room views, video views and video list views. The
     * setters store the list references as given, without copying them.
     */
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
     * All four checks run even after a mismatch, and the result is false if any one fails. The
     * fields compared must stay the same as those hashed in hashCode.
     */
    public boolean equals(Object paramObject)
    {
        boolean bool = true;
        if (this == paramObject) {
            return bool;
        }
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        Card localCard = (Card)paramObject;
        if (!JceUtil.a(this.cardType, localCard.cardType)) {
            bool = false;
        }

        if (!JceUtil.a((Object) this.liveRoomView, (Object) localCard.liveRoomView)) {
            bool = false;
        }

        if (!JceUtil.a((Object) this.liveVideoView, (Object) localCard.liveVideoView)) {
            bool = false;
        }
        if (!JceUtil.a((Object) this.liveVideoListView, (Object) localCard.liveVideoListView)) {
            bool = false;
        }
        return bool;
    }
    /**
     * Hashes exactly the four fields that equals compares. If a field is added to one and not the
     * other, equal cards could hash differently.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.cardType), JceUtil.a(this.liveRoomView), JceUtil.a(this.liveVideoView), JceUtil.a(this.liveVideoListView) });
    }
    public Object clone()
    {
        try
        {
            Object localObject = super.clone();
            return localObject;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
        }
        return null;
    }

    /**
     * Tags 0 to 3 must match the tags readFrom uses for the same fields. A null list writes
     * nothing under its tag, while cardType is always written.
     */
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        paramJceOutputStream.a(this.cardType, 0);
        if (this.liveRoomView != null)
            paramJceOutputStream.a(this.liveRoomView, 1);
        if (this.liveVideoView != null)
            paramJceOutputStream.a(this.liveVideoView, 2);
        if (this.liveVideoListView != null)
            paramJceOutputStream.a(this.liveVideoListView, 3);
    }

    /**
     * Reads tags 0 to 3 in the same order writeTo writes them. Renumbering a tag on only one side
     * puts data into the wrong field.
     */
    public void readFrom(JceInputStream paramJceInputStream)
    {
        setCardType(paramJceInputStream.a(this.cardType, 0, false));

        // The template holds one default element, because Java erases the list's generic type at
        // runtime. It is created once and then shared by all readers.
        if (cache_liveRoomView == null)
        {
            cache_liveRoomView = new ArrayList();
            LiveRoomView localLiveRoomView = new LiveRoomView();
            cache_liveRoomView.add(localLiveRoomView);
        }
        setLiveRoomView((ArrayList)paramJceInputStream.a((Object) cache_liveRoomView, 1, false));

        if (cache_liveVideoView == null)
        {
            cache_liveVideoView = new ArrayList();
            LiveVideoView localLiveVideoView = new LiveVideoView();
            cache_liveVideoView.add(localLiveVideoView);
        }
        setLiveVideoView((ArrayList)paramJceInputStream.a((Object) cache_liveVideoView, 2, false));

        if (cache_liveVideoListView == null)
        {
            cache_liveVideoListView = new ArrayList();
            LiveVideoListView localLiveVideoListView = new LiveVideoListView();
            cache_liveVideoListView.add(localLiveVideoListView);
        }
        setLiveVideoListView((ArrayList)paramJceInputStream.a((Object) cache_liveVideoListView, 3, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.a(this.cardType, "cardType");
        localJceDisplayer.a(this.liveRoomView, "liveRoomView");
        localJceDisplayer.a(this.liveVideoView, "liveVideoView");
        localJceDisplayer.a(this.liveVideoListView, "liveVideoListView");
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The whole card goes into the parcel as one byte array built by writeTo. Only fields that
     * writeTo handles reach the receiving side.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
}
