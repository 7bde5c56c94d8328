/*
 * Holds one card record made of an integer cardType and three optional lists of LiveRoomView,
 * LiveVideoView and LocalRedirect, and carries it through a JceOutputStream/JceInputStream pair
 * and an Android Parcel. writeTo and readFrom pass each field with the same number, 0 for cardType
 * through 3 for localRedirect, and the two must stay in step. writeToParcel runs writeTo and
 * stores the resulting bytes as one byte array, and CREATOR loads that array into a new
 * JceInputStream and calls readFrom on a default Card. readFrom builds the three static cache
 * lists lazily, and every instance shares them.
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

public class Card extends JceStruct implements Parcelable, Cloneable {

    public int cardType = 0;
    public ArrayList<LiveRoomView> liveRoomView = null;
    public ArrayList<LiveVideoView> liveVideoView = null;
    public ArrayList<LocalRedirect> localRedirect = null;

    /**
     * Leaves cardType at 0 and all three lists null; the setter calls only reassign the field
     * initializer values.
     */
    public Card() {
        setCardType(0);
        setLiveRoomView(liveRoomView);
        setLiveVideoView(liveVideoView);
        setLocalRedirect(localRedirect);
    }

    public Card(int cardType, ArrayList<LiveRoomView> liveRoomView, ArrayList<LiveVideoView> liveVideoView, ArrayList<LocalRedirect> localRedirect) {
        setCardType(cardType);
        setLiveRoomView(liveRoomView);
        setLiveVideoView(liveVideoView);
        setLocalRedirect(localRedirect);
    }

    public int getCardType() {
        return this.cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public ArrayList<LiveRoomView> getLiveRoomView() {
        return this.liveRoomView;
    }

    public void setLiveRoomView(ArrayList<LiveRoomView> liveRoomView) {
        this.liveRoomView = liveRoomView;
    }

    public ArrayList<LiveVideoView> getLiveVideoView() {
        return this.liveVideoView;
    }

    public void setLiveVideoView(ArrayList<LiveVideoView> liveVideoView) {
        this.liveVideoView = liveVideoView;
    }

    public ArrayList<LocalRedirect> getLocalRedirect() {
        return this.localRedirect;
    }

    public void setLocalRedirect(ArrayList<LocalRedirect> localRedirect) {
        this.localRedirect = localRedirect;
    }

    /**
     * Matches only an object of exactly the same class, so a subclass instance never compares
     * equal; the four fields are then compared through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Card card = (Card) o;
        if (!JceUtil.a(this.cardType, card.cardType) || !JceUtil.a(this.liveRoomView, card.liveRoomView) || !JceUtil.a(this.liveVideoView, card.liveVideoView) || !JceUtil.a(this.localRedirect, card.localRedirect)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same four fields as equals, one JceUtil.a result each, combined by Arrays.hashCode;
     * a field added to one method must be added to the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.cardType), JceUtil.a(this.liveRoomView), JceUtil.a(this.liveVideoView), JceUtil.a(this.localRedirect)});
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
     * callers must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // cardType is always passed, while each list below is passed only when non-null, so a null
        // list makes no call on the stream for its number.
        jceOutputStream.a(this.cardType, 0);
        ArrayList<LiveRoomView> liveRoomView = this.liveRoomView;
        if (liveRoomView != null) {
            jceOutputStream.a(liveRoomView, 1);
        }
        ArrayList<LiveVideoView> liveVideoView = this.liveVideoView;
        if (liveVideoView != null) {
            jceOutputStream.a(liveVideoView, 2);
        }
        ArrayList<LocalRedirect> localRedirect = this.localRedirect;
        if (localRedirect != null) {
            jceOutputStream.a(this.localRedirect, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current cardType is handed to the stream together with number 0, and whatever comes
        // back becomes the new value.
        setCardType(jceInputStream.a(this.cardType, 0, false));
        // Created on first use with one default LiveRoomView and then passed to the stream on
        // every read; the field is static, so all Card instances share it, and the same holds for
        // the two caches below.
        if (cache_liveRoomView == null) {
            cache_liveRoomView = new ArrayList<>();
            cache_liveRoomView.add(new LiveRoomView());
        }
        setLiveRoomView((ArrayList<LiveRoomView>) (ArrayList) jceInputStream.a(cache_liveRoomView, 1, false));
        if (cache_liveVideoView == null) {
            cache_liveVideoView = new ArrayList<>();
            cache_liveVideoView.add(new LiveVideoView());
        }
        setLiveVideoView((ArrayList<LiveVideoView>) (ArrayList) jceInputStream.a(cache_liveVideoView, 2, false));
        if (cache_localRedirect == null) {
            cache_localRedirect = new ArrayList<>();
            cache_localRedirect.add(new LocalRedirect());
        }
        setLocalRedirect((ArrayList<LocalRedirect>) (ArrayList) jceInputStream.a(cache_localRedirect, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.cardType, "cardType");
        jceDisplayer.a(this.liveRoomView, "liveRoomView");
        jceDisplayer.a(this.liveVideoView, "liveVideoView");
        jceDisplayer.a(this.localRedirect, "localRedirect");
    }

    public static final Creator<Card> CREATOR = new Creator() {
        public Card fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            Card card = new Card();
            card.readFrom(jceInputStream);
            return card;
        }

        public Card[] newCardArray(int i) {
            return new Card[i];
        }

        // createFromParcel and newArray are the Parcelable.Creator entry points and only forward
        // to the typed helpers above.
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newCardArray(i);
        }
    };

    static ArrayList<LiveRoomView> cache_liveRoomView;

    static ArrayList<LiveVideoView> cache_liveVideoView;

    static ArrayList<LocalRedirect> cache_localRedirect;

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.Card";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.Card";
    }
}
